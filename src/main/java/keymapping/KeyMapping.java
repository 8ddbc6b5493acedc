package keymapping;

/** The remote-key shortcuts (key codes) that LivePlayerFragment reads from PREF_REMOTE_KEYS; null is unassigned. */
public final class KeyMapping {
    public Integer favorite;
    public Integer search;
    public Integer settings;
    public Integer history;
    public Integer info;
}
