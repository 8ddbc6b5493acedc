package app.home;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import app.data.dao.MessageDao;

import cb.b0_2;

import app.messages.TextDirection;
import com.weltaren.app.model.orca.ticker.TickerMessage;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TickerViewModel extends f0_2 {

   public MessageDao messageDao;

   public final t_2<List<TickerMessage>> messages;

   public TickerViewModel(MessageDao messageDao) {
      b0_2.m(messageDao, "messageDao");
      this.messageDao = messageDao;
      // messages is filled by TickerMessagesCollector; tickerMessage then shows the first one.
      this.messages = new t_2<>();
      this.tickerMessage.addSource(messages, list -> {
         tickerMessages = new ArrayList<>();
         for (TickerMessage message : list) {
            tickerMessages.add(new Pair<>(message.message, message.dir));
         }
         totalTickerMessages = tickerMessages.size();
         currTickerMessage = 0;
         if (totalTickerMessages > 0) {
            tickerMessage.setValue(tickerMessages.get(0).getFirst());
         }
      });
   }

   /** The stored messages (text and direction), the count and the index of the one shown. */
   public List<Pair<String, TextDirection>> tickerMessages = new ArrayList<>();
   public int totalTickerMessages;
   public int currTickerMessage;
   public final MediatorLiveData<String> tickerMessage = new MediatorLiveData<>();

   /** Reads the messages the ticker source stored (a suspend call). */
   public Object loadTickerMessages(Continuation<? super Unit> continuation) {
      return new TickerMessagesCollector(this).invoke(continuation);
   }
}
