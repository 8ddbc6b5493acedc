package app.update;

import app.response.BaseResponse;

import com.google.gson.annotations.SerializedName;

/** Reply of CatalogApi.getUpdate() (also named UpdateResponse and CheckUpdateResponse by its callers). */
public final class UpdateInfo extends BaseResponse {
    @SerializedName("updateAvailable")
    private Boolean updateAvailable;

    /** Where the new package is served (the update dialog downloads it). */
    @SerializedName("url")
    private String url;

    public Boolean getUpdateAvailable() {
        return updateAvailable;
    }

    public String getUrl() {
        return url;
    }
}
