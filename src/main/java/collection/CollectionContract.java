package collection;

/** Sub-component type of the generated graph; its builder is the nested Listener. */
public interface CollectionContract {

  interface Listener {

  }
}
