package app.update;

import app.response.BaseResponse;

import com.google.gson.annotations.SerializedName;

/** Reply of CatalogApi.getUpdate() (also named UpdateResponse and CheckUpdateResponse by its callers). */
public final class UpdateInfo extends BaseResponse {
    @SerializedName("updateAvailable")
    private Boolean updateAvailable;

    public Boolean getUpdateAvailable() {
        return updateAvailable;
    }
}
