/*
 * Keeps each setting as a string under one fixed key in the private SharedPreferences file
 * "ORCA_PREFERENCE". Getters read with an empty-string default, so a key that was never written
 * reads as "". Setters put the value through the single editor made in the constructor and call
 * commit() at once, which writes synchronously before returning.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import cb.b0_2;

public final class SharedPreferenceStore implements PreferenceStore {
    public final SharedPreferences prefs;
    /**
     * One editor is shared by every setter, and each putString is followed by its own commit(), so
     * no change is left pending between calls.
     */
    public final SharedPreferences.Editor editor;

    public SharedPreferenceStore(Context context) {
        b0_2.m(context, "context");
        // MODE_PRIVATE keeps the file to this app, and every store built on this name reads and
        // writes the same stored values.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ORCA_PREFERENCE", Context.MODE_PRIVATE);
        b0_2.l(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
        this.editor = sharedPreferences.edit();
    }

    @Override
    public String getAudioUsername() {
        // A missing key yields the given default, so before setAudioUsername has ever run this
        // returns "".
        String string = this.prefs.getString("PREF_AUDIO_USERNAME", "");
        b0_2.j(string);
        return string;
    }

    @Override
    public void setOrcaActivationDate(String value) {
        // A null value reaches putString, which for SharedPreferences removes the key, so
        // getOrcaActivationDate afterwards returns "".
        this.editor.putString("PREF_ORCA_ACTIVATION_DATE", value);
        this.editor.commit();
    }

    @Override
    public boolean setAudioPassword(String value) {
        this.editor.putString("PREF_AUDIO_PASSWORD", value);
        // The boolean from commit() is not used, and this method returns true in every case.
        this.editor.commit();
        return true;
    }

    @Override
    public String getActivationCode() {
        String string = this.prefs.getString("PREF_ACTIVATION_CODE", "");
        b0_2.j(string);
        return string;
    }

    @Override
    public String getEspToken() {
        String string = this.prefs.getString("PREF_ESP_TOKEN", "");
        b0_2.j(string);
        return string;
    }

    @Override
    public void setOrcaExpDate(String value) {
        this.editor.putString("PREF_ORCA_EXP_DATE", value);
        // Expiry and activation dates are stored as the strings given, and no format is checked or
        // parsed here.
        this.editor.commit();
    }

    @Override
    public void setDeviceMacAuth(String msg) {
        b0_2.m(msg, "msg");
        this.editor.putString("PREF_DEVICE_MAC_AUTH", msg);
        this.editor.commit();
    }

    @Override
    public String getAppLocale() {
        String string = this.prefs.getString("PREF_APP_LOCALE", "");
        b0_2.j(string);
        return string;
    }

    @Override
    public String getOrcaActivationDate() {
        String string = this.prefs.getString("PREF_ORCA_ACTIVATION_DATE", "");
        b0_2.j(string);
        return string;
    }

    @Override
    public String getDeviceMacAuth() {
        String string = this.prefs.getString("PREF_DEVICE_MAC_AUTH", "");
        b0_2.j(string);
        return string;
    }

    @Override
    public String getDeviceMacEth() {
        String string = this.prefs.getString("PREF_DEVICE_MAC_ETH", "");
        b0_2.j(string);
        return string;
    }

    @Override
    public void setEspToken(String value) {
        this.editor.putString("PREF_ESP_TOKEN", value);
        this.editor.commit();
    }

    @Override
    public String getOrcaAccessToken() {
        String string = this.prefs.getString("PREF_ORCA_ACCESS_TOKEN", "");
        b0_2.j(string);
        return string;
    }

    @Override
    public void setActivationCode(String code) {
        b0_2.m(code, "code");
        this.editor.putString("PREF_ACTIVATION_CODE", code);
        this.editor.commit();
    }

    @Override
    public String getQuranHost() {
        String string = this.prefs.getString("PREF_QURAN_HOST", "");
        b0_2.j(string);
        return string;
    }

    @Override
    public void setMusicAccessToken(String value) {
        this.editor.putString("PREF_MUSIC_ACCESS_TOKEN", value);
        this.editor.commit();
    }

    @Override
    public void setQuranAccessToken(String value) {
        this.editor.putString("PREF_QURAN_ACCESS_TOKEN", value);
        this.editor.commit();
    }

    @Override
    public String getQuranAccessToken() {
        String string = this.prefs.getString("PREF_QURAN_ACCESS_TOKEN", "");
        b0_2.j(string);
        return string;
    }

    @Override
    public String getRemoteKeys() {
        String string = this.prefs.getString("PREF_REMOTE_KEYS", "");
        b0_2.j(string);
        return string;
    }

    @Override
    public boolean setQuranHost(String value) {
        this.editor.putString("PREF_QURAN_HOST", value);
        // As with the other boolean setters, true comes back whatever commit() reported.
        this.editor.commit();
        return true;
    }

    @Override
    public boolean setAudioUsername(String value) {
        this.editor.putString("PREF_AUDIO_USERNAME", value);
        this.editor.commit();
        return true;
    }

    @Override
    public void setOrcaAccessToken(String value) {
        this.editor.putString("PREF_ORCA_ACCESS_TOKEN", value);
        this.editor.commit();
    }

    @Override
    public String getMusicAccessToken() {
        // The music, Quran and Orca access tokens live under separate keys, so writing one leaves
        // the others unchanged.
        String string = this.prefs.getString("PREF_MUSIC_ACCESS_TOKEN", "");
        b0_2.j(string);
        return string;
    }

    @Override
    public boolean setRemoteKeys(String value) {
        this.editor.putString("PREF_REMOTE_KEYS", value);
        this.editor.commit();
        return true;
    }

    @Override
    public String getOrcaExpDate() {
        String string = this.prefs.getString("PREF_ORCA_EXP_DATE", "");
        b0_2.j(string);
        return string;
    }

    @Override
    public String getMusicHost() {
        String string = this.prefs.getString("PREF_MUSIC_HOST", "");
        b0_2.j(string);
        return string;
    }

    @Override
    public void setDeviceMacWifi(String msg) {
        b0_2.m(msg, "msg");
        this.editor.putString("PREF_DEVICE_MAC_WIFI", msg);
        this.editor.commit();
    }

    @Override
    public String getAudioPassword() {
        String string = this.prefs.getString("PREF_AUDIO_PASSWORD", "");
        b0_2.j(string);
        return string;
    }

    @Override
    public String getDeviceMacWifi() {
        String string = this.prefs.getString("PREF_DEVICE_MAC_WIFI", "");
        b0_2.j(string);
        return string;
    }

    @Override
    public boolean setMusicHost(String value) {
        this.editor.putString("PREF_MUSIC_HOST", value);
        this.editor.commit();
        return true;
    }

    @Override
    public void setOrcaUsername(String value) {
        this.editor.putString("PREF_ORCA_USERNAME", value);
        this.editor.commit();
    }

    @Override
    public void setDeviceMacEth(String msg) {
        b0_2.m(msg, "msg");
        // The Ethernet, Wi-Fi and auth MAC values each have their own key, so setting one does not
        // touch the other two.
        this.editor.putString("PREF_DEVICE_MAC_ETH", msg);
        this.editor.commit();
    }
}
