package app.liveplayer.ui;

/** Sub-component type of the generated graph; its builder is the nested Listener. */
public interface LivePlayerContract {

  interface Listener {

  }
}
