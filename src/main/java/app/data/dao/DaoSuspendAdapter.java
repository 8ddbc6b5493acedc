/*
 * Wraps one DAO write as a one-argument function that takes a coroutine Continuation; the switch
 * id given at construction picks which write runs.
 */
package app.data.dao;

import com.weltaren.app.model.orca.livetv.ChannelHistory;
import com.weltaren.app.model.orca.vod.SeriePlayProgress;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

public final class DaoSuspendAdapter implements Function1 {
   // selects which DAO call this function runs
   public final int switchId;
   public final Object dao;
   public final Object argument;

   public DaoSuspendAdapter(Object dao, Object argument, int argId) {
      this.switchId = argId;
      this.dao = dao;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object arg) {
      // Any id other than 0 falls to the default branch, the progress write.
      switch (this.switchId) {
         case 0: {
            ChannelDaoImpl dao = (ChannelDaoImpl)this.dao;
            ChannelHistory[] histories = (ChannelHistory[])this.argument;
            Continuation<? super Unit> continuation = (Continuation)arg;
            Objects.requireNonNull(dao);
            // Returns whatever insertHistory returns for this continuation.
            return ChannelDao.DefaultImpls.insertHistory(dao, histories, continuation);
         }
         default: {
            // Both casts are unchecked; a mismatched dao or argument throws ClassCastException
            // here.
            PlayProgressDaoImpl dao = (PlayProgressDaoImpl)this.dao;
            SeriePlayProgress progress = (SeriePlayProgress)this.argument;
            Continuation<? super Unit> continuation = (Continuation)arg;
            // Inserts first; a result of -1L passes the same progress to updateSerieProgress, and
            // Unit.INSTANCE is returned directly.
            if (dao.insertSerieProgress(progress) == -1L) {
               dao.updateSerieProgress(progress);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
