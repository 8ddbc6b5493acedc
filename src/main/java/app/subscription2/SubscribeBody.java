/*
 * Gson request body for a subscription call that carries an activation code, a MAC address, the
 * app version and an Ethernet MAC address. Each field is written under its SerializedName key.
 * equals, hashCode and toString all work on the same four fields.
 */
package app.subscription2;

import androidx.lifecycle.r_2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import lombok.val;

public final class SubscribeBody {
    @SerializedName("activeCode")
    private String activeCode = null;
    @SerializedName("macaddress")
    private String macAddress = null;
    @SerializedName("version")
    private String version = null;
    /**
     * Sent under macaddress_ethernet, separately from macaddress; either one may be null.
     */
    @SerializedName("macaddress_ethernet")
    private String ethernetMacAddress = null;

    public SubscribeBody() {
    }

    public SubscribeBody(String activeCode, String macAddress, String version, String ethernetMacAddress) {
        this.activeCode = activeCode;
        this.macAddress = macAddress;
        this.version = version;
        this.ethernetMacAddress = ethernetMacAddress;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubscribeBody)) {
            return false;
        }

        val subscribeBody = (SubscribeBody) o;
        // Fields are compared in declaration order, and the check stops at the first mismatch; two
        // nulls count as equal.
        if (!Intrinsics.areEqual(activeCode, subscribeBody.activeCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(macAddress, subscribeBody.macAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(version, subscribeBody.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(ethernetMacAddress, subscribeBody.ethernetMacAddress)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier chain with null as 0; for example, with only activeCode set, the
        // hash is activeCode.hashCode() * 29791, which is 31 cubed.
        int activeCodeHash = activeCode == null ? 0 : activeCode.hashCode();
        int macAddressHash = macAddress == null ? 0 : macAddress.hashCode();
        return ((((activeCodeHash * 31 + macAddressHash) * 31 + (version == null ? 0 : version.hashCode())) * 31) +
                (ethernetMacAddress == null ? 0 : ethernetMacAddress.hashCode()));
    }


    @Override
    public final String toString() {
        val builder = new StringBuilder();
        builder.append("SubscribeBody(activeCode=");
        builder.append(activeCode);
        builder.append(", macAddress=");
        builder.append(macAddress);
        builder.append(", version=");
        builder.append(version);
        builder.append(", ethernetMacAddress=");
        return r_2.a(builder, ethernetMacAddress, ')');
    }

}
