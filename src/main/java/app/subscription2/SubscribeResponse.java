/*
 * Gson response model for the subscription call that adds a user name, an expiry date, an
 * activation code, a pack and two tokens to the fields kept by BaseResponse. There is no setter or
 * field constructor, so values come only from deserialization, and the no-argument constructor
 * passes null, null and 3 to BaseResponse. Getters expose every field except pack. equals,
 * hashCode and toString cover only the six fields declared here, not the BaseResponse state.
 */
package app.subscription2;

import androidx.lifecycle.r_2;

import app.response.BaseResponse;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import lombok.val;

public final class SubscribeResponse extends BaseResponse {
    @SerializedName("username")
    private String username = null;
    /**
     * The key is expire_Date with a capital D, and the value is kept as a raw string with no date
     * parsing.
     */
    @SerializedName("expire_Date")
    private String expireDate = null;
    /**
     * Read from the JSON key code, not activationCode.
     */
    @SerializedName("code")
    private String activationCode = null;
    @SerializedName("pack")
    private String pack = null;
    @SerializedName("access_token")
    private String accessToken = null;
    @SerializedName("esp_token")
    private String espToken = null;

    public SubscribeResponse() {
        super(null, null, 3);
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final String getActivationCode() {
        return activationCode;
    }

    public final String getEspToken() {
        return espToken;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubscribeResponse)) {
            return false;
        }

        val subscribeResponse = (SubscribeResponse) o;
        // Fields are compared in declaration order, and the check stops at the first mismatch; two
        // nulls count as equal.
        if (!Intrinsics.areEqual(username, subscribeResponse.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(expireDate, subscribeResponse.expireDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(activationCode, subscribeResponse.activationCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(pack, subscribeResponse.pack)) {
            return false;
        }
        if (!Intrinsics.areEqual(accessToken, subscribeResponse.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(espToken, subscribeResponse.espToken)) {
            return false;
        }

        return true;
    }

    public final String getExpireDate() {
        return expireDate;
    }

    public final String getUsername() {
        return username;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based chain over six fields with null as 0; for example, with only
        // espToken set, the hash is espToken.hashCode() alone, since it is added last without a
        // multiplier.
        int usernameHash = username == null ? 0 : username.hashCode();
        int expireDateHash = expireDate == null ? 0 : expireDate.hashCode();
        int activationCodeHash = activationCode == null ? 0 : activationCode.hashCode();
        int packHash = pack == null ? 0 : pack.hashCode();
        return (((((usernameHash * 31 + expireDateHash) * 31 + activationCodeHash) * 31 + packHash) * 31 +
                (accessToken == null ? 0 : accessToken.hashCode())) * 31) +
                (espToken == null ? 0 : espToken.hashCode());
    }

    @Override
    public final String toString() {
        val builder = new StringBuilder();
        builder.append("SubscribeResponse(username=");
        builder.append(username);
        builder.append(", expireDate=");
        builder.append(expireDate);
        builder.append(", activationCode=");
        builder.append(activationCode);
        builder.append(", pack=");
        builder.append(pack);
        // Both tokens are printed in full, so any log of this object includes their values.
        builder.append(", accessToken=");
        builder.append(accessToken);
        builder.append(", espToken=");
        return r_2.a(builder, espToken, ')');
    }
}
