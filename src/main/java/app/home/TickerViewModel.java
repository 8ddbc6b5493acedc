package app.home;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import app.data.dao.MessageDao;

import cb.b0_2;

import com.weltaren.app.model.orca.ticker.TickerMessage;

import java.util.List;

public final class TickerViewModel extends f0_2 {

   public MessageDao messageDao;

   public final t_2<List<TickerMessage>> messages;

   public TickerViewModel(MessageDao messageDao) {
      b0_2.m(messageDao, "messageDao");
      this.messageDao = messageDao;
      // messages is created here and never given a value by this class.
      this.messages = new t_2<>();
   }
}
