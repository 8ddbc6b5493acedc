package keymapping;

/** The remote-key shortcuts (key codes) that LivePlayerFragment reads from PREF_REMOTE_KEYS; null is unassigned. */
public final class KeyMapping {
    public Integer favorite;
    public Integer search;
    public Integer settings;
    public Integer history;
    public Integer info;

    // RemoteControlFragment sets the same shortcuts under these names; Gson stores the fields above.
    public Integer getFavKey() { return favorite; }
    public void setFavKey(Integer key) { favorite = key; }
    public Integer getSearchKey() { return search; }
    public void setSearchKey(Integer key) { search = key; }
    public Integer getSettingsKey() { return settings; }
    public void setSettingsKey(Integer key) { settings = key; }
    public Integer getHistoryKey() { return history; }
    public void setHistoryKey(Integer key) { history = key; }
    public Integer getInfoKey() { return info; }
    public void setInfoKey(Integer key) { info = key; }
}
