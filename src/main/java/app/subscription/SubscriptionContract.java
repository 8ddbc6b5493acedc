package app.subscription;

/** Sub-component type of the generated graph; its builder is the nested Listener. */
public interface SubscriptionContract {

  interface Listener {

  }
}
