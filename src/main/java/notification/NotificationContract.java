package notification;

/** Sub-component type of the generated graph; its builder is the nested Listener. */
public interface NotificationContract {

  /** Sets the VOD player fragment's view-model factory. */
  void inject(Object vodPlayerFragment);

  interface Listener {

  }
}
