/*
 * Gson fills this BaseResponse subclass from the config reply's four keys. A key missing from the
 * JSON leaves its getter returning null.
 */
package app.config;

import app.response.BaseResponse;

import com.google.gson.annotations.SerializedName;

/** Reply of CatalogApi.getConfig(): the music and Quran hosts and the audio account. */
public final class Mp3Config extends BaseResponse {
    @SerializedName("musicHost")
    private String musicHost;
    @SerializedName("quranHost")
    private String quranHost;
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;

    public String getMusicHost() {
        return musicHost;
    }

    public String getQuranHost() {
        return quranHost;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
