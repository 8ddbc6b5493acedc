/*
 * Gson request body that carries a device model, a serial number, an app version and a MAC
 * address, with value semantics over all four fields. Each field is written under its
 * SerializedName key, so renaming a Java field does not change the JSON. equals, hashCode and
 * toString all work on the same four fields, so a field added later has to be added to all three.
 */
package app.subscription2;

import androidx.lifecycle.r_2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import lombok.val;

public final class CheckMacBody {
    /**
     * All fields default to null, and the no-argument constructor leaves them so; Gson can use it
     * when building the object from JSON.
     */
    @SerializedName("deviceModel")
    private String deviceModel = null;
    @SerializedName("serialNumber")
    private String serialNumber = null;
    @SerializedName("version")
    private String version = null;
    /**
     * The JSON key is the all-lowercase macaddress, not the field name.
     */
    @SerializedName("macaddress")
    private String macAddress = null;

    public CheckMacBody() {
    }

    public CheckMacBody(String deviceModel, String serialNumber, String version, String macAddress) {
        this.deviceModel = deviceModel;
        this.serialNumber = serialNumber;
        this.version = version;
        this.macAddress = macAddress;
    }

    /**
     * Fields are compared in declaration order, and the check stops at the first difference;
     * Intrinsics.areEqual treats two nulls as equal.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckMacBody)) {
            return false;
        }

        val checkMacBody = (CheckMacBody) o;
        if (!Intrinsics.areEqual(deviceModel, checkMacBody.deviceModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(serialNumber, checkMacBody.serialNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(version, checkMacBody.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(macAddress, checkMacBody.macAddress)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain, with null counting as 0; for example, with only
        // version set, the hash is version.hashCode() * 31.
        int deviceModelHash = deviceModel == null ? 0 : deviceModel.hashCode();
        int serialNumberHash = serialNumber == null ? 0 : serialNumber.hashCode();
        return ((((deviceModelHash * 31 + serialNumberHash) * 31 + (version == null ? 0 : version.hashCode())) * 31) +
                (macAddress == null ? 0 : macAddress.hashCode()));
    }

    @Override
    public final String toString() {
        val builder = new StringBuilder();
        builder.append("CheckMacBody(deviceModel=");
        builder.append(deviceModel);
        builder.append(", serialNumber=");
        builder.append(serialNumber);
        builder.append(", version=");
        builder.append(version);
        builder.append(", macaddress=");
        return r_2.a(builder, macAddress, ')');
    }
}
