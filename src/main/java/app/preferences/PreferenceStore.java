/*
 * Declares the string settings the app reads and writes: audio, music and Quran hosts and
 * credentials, Orca and ESP tokens, the activation code and dates, device MAC addresses, remote
 * keys and the app locale. Most values come as a getter and setter pair, and SharedPreferenceStore
 * is the implementation shown here.
 */
package app.preferences;

public interface PreferenceStore {
    String getAudioUsername();
    void setOrcaActivationDate(String value);
    /**
     * Some setters return boolean and others void; in SharedPreferenceStore every boolean setter
     * returns true.
     */
    boolean setAudioPassword(String value);
    String getActivationCode();
    String getEspToken();
    void setOrcaExpDate(String value);
    void setDeviceMacAuth(String msg);
    String getAppLocale();
    String getOrcaActivationDate();
    String getDeviceMacAuth();
    String getDeviceMacEth();
    void setEspToken(String value);
    String getOrcaAccessToken();
    void setActivationCode(String code);
    String getQuranHost();
    void setMusicAccessToken(String value);
    void setQuranAccessToken(String value);
    String getQuranAccessToken();
    String getRemoteKeys();
    boolean setQuranHost(String value);
    boolean setAudioUsername(String value);
    void setOrcaAccessToken(String value);
    String getMusicAccessToken();
    boolean setRemoteKeys(String value);
    String getOrcaExpDate();
    String getMusicHost();
    void setDeviceMacWifi(String msg);
    String getAudioPassword();
    String getDeviceMacWifi();
    boolean setMusicHost(String value);
    void setOrcaUsername(String value);
    void setDeviceMacEth(String msg);
}
