package tickerwidget;

/** What Ticker.setOnChangeListener takes; nothing in the app calls it back. */
public interface TickerChangeListener {
}
