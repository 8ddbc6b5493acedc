package notification;

/** Sub-component type of the generated graph; its builder is the nested Listener. */
public interface NotificationContract {

  interface Listener {

  }
}
