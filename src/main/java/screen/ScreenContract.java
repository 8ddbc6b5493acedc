package screen;

/** Sub-component type of the generated graph; its builder is the nested Listener. */
public interface ScreenContract {

  interface Listener {

  }
}
