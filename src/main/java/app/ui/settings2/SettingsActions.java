package app.ui.settings2;

/**
 * Declares only an empty nested Callback interface and no other members.
 */
public interface SettingsActions {
  public interface Callback {

  }
}
