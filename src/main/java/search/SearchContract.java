package search;

/** Sub-component type of the generated graph; its builder is the nested Listener. */
public interface SearchContract {

  interface Listener {

  }
}
