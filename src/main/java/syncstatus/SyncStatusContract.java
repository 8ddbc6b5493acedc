package syncstatus;

/** Sub-component type of the generated graph; its builder is the nested Listener. */
public interface SyncStatusContract {

  interface Listener {

  }
}
