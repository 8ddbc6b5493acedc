/*
 * Runs one of two DAO writes chosen by kind, casting receiver and argument to match. Kind 0 treats
 * receiver as a TickerMessageDaoImpl and argument as a TickerMessage array. It forwards both, with
 * the continuation, to MessageDao.DefaultImpls.insertTickerMessages and returns that result. Any
 * other kind writes a MoviePlayProgress through a PlayProgressDaoImpl and returns j_2.a.
 */
package app.data.dao;

import com.weltaren.app.model.orca.ticker.TickerMessage;
import com.weltaren.app.model.orca.vod.MoviePlayProgress;

import ka.j_2;

import kotlin.coroutines.Continuation;

import java.util.Objects;

public final class SuspendInvoker implements ta.l_2 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public SuspendInvoker(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object a(final Object completion) {
        switch (kind) {
            case 0: {
                final TickerMessageDaoImpl tickerDao = (TickerMessageDaoImpl) this.receiver;
                final TickerMessage[] messages = (TickerMessage[]) this.argument;
                final Continuation continuation = (Continuation) completion;
                Objects.requireNonNull(tickerDao);
                return MessageDao.DefaultImpls.insertTickerMessages(tickerDao, messages, continuation);
            }
            default: {
                final PlayProgressDaoImpl progressDao = (PlayProgressDaoImpl) this.receiver;
                final MoviePlayProgress moviePlayProgress = (MoviePlayProgress) this.argument;
                // An insert result of -1 falls back to updateMovieProgress with the same object;
                // any other result, such as 5, skips the update.
                if (progressDao.insertMovieProgress(moviePlayProgress) == -1L) {
                    progressDao.updateMovieProgress(moviePlayProgress);
                }

                return j_2.a;
            }
        }
    }
}
