/*
 * Holds one channel group as a mutable bean that Gson can fill from the JSON keys named in its
 * SerializedName annotations: group id, secure flag, security code, name, images and the list of
 * Channel objects. The public order and enabled fields have no annotation, getter or setter. Every
 * constructor path goes through the mask constructor, so the no-argument form yields an empty
 * ArrayList of channels with all other fields null. equals, hashCode and toString all read the
 * same eight fields.
 */
package com.weltaren.app.model.orca.livetv;

import cb.b0_2;

import app.images.GroupImages;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class Category {
    @SerializedName("group_id")
    private Integer groupId;

    @SerializedName("secure")
    private Boolean secure;

    @SerializedName("security_code")
    private String securityCode;

    @SerializedName("group_name")
    private String groupName;

    @SerializedName("group_images")
    private GroupImages groupImages;

    public Integer order;

    @SerializedName("channels")
    private List<Channel> channels;

    public Boolean enabled;

    public Category() {
        // 255 is binary 11111111, one bit for each of the eight arguments, so every argument is
        // replaced by its default.
        this(null, null, null, null, null, null, null, null, 255);
    }

    // Set bits of mask mark the arguments that take their default value.
    public Category(Integer groupId, Boolean secure, String securityCode, String groupName, GroupImages groupImages, Integer order, List channels, Boolean enabled, int mask) {
        // Bit to argument: 1 groupId, 2 secure, 4 securityCode, 8 groupName, 16 groupImages, 32
        // order, 64 channels, 128 enabled; for example mask 96 (64 + 32) discards the given order
        // and channels and keeps the other six arguments.
        if ((mask & 1) != 0) {
            groupId = null;
        }
        if ((mask & 2) != 0) {
            secure = null;
        }
        if ((mask & 8) != 0) {
            groupName = null;
        }
        if ((mask & 32) != 0) {
            order = null;
        }
        if ((mask & 64) != 0) {
            channels = new ArrayList();
        }
        // Runs after the mask checks, so with bit 64 set it sees the fresh empty list rather than
        // the argument passed in.
        b0_2.m(channels, "channels");
        this.groupId = groupId;
        this.secure = secure;
        // Bits 4, 16 and 128 are applied inline here instead of in the if blocks above, with the
        // same effect.
        this.securityCode = (mask & 4) != 0 ? null : securityCode;
        this.groupName = groupName;
        this.groupImages = (mask & 16) != 0 ? null : groupImages;
        this.order = order;
        this.channels = channels;
        this.enabled = (mask & 128) != 0 ? null : enabled;
    }

    public final List<Channel> getChannels() {
        return this.channels;
    }

    public final GroupImages getGroupImages() {
        return this.groupImages;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final Integer getGroupId() {
        return this.groupId;
    }

    public final Boolean getSecure() {
        return this.secure;
    }

    public final String getSecurityCode() {
        return this.securityCode;
    }

    public final void setChannels(List<Channel> list) {
        // The new list goes through the same b0_2.m call the constructor applies to channels
        // before it is stored.
        b0_2.m(list, "<set-?>");
        this.channels = list;
    }

    public final void setGroupImages(GroupImages categorySecurity) {
        this.groupImages = categorySecurity;
    }

    public final void setGroupName(String str) {
        this.groupName = str;
    }

    public final void setGroupId(Integer num) {
        this.groupId = num;
    }

    public final void setSecure(Boolean bool) {
        this.secure = bool;
    }

    public final void setSecurityCode(String str) {
        this.securityCode = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category category = (Category) obj;
        // Fields are checked in declaration order, and the first b0_2.h call that fails ends the
        // method with false.
        if (!b0_2.h(this.groupId, category.groupId)) {
            return false;
        }
        if (!b0_2.h(this.secure, category.secure)) {
            return false;
        }
        if (!b0_2.h(this.securityCode, category.securityCode)) {
            return false;
        }
        if (!b0_2.h(this.groupName, category.groupName)) {
            return false;
        }
        if (!b0_2.h(this.groupImages, category.groupImages)) {
            return false;
        }
        if (!b0_2.h(this.order, category.order)) {
            return false;
        }
        if (!b0_2.h(this.channels, category.channels)) {
            return false;
        }
        return b0_2.h(this.enabled, category.enabled);
    }

    @Override
    public int hashCode() {
        // Each field's hash is added to a running total that is then multiplied by 31, with null
        // counting as 0; for the no-argument object the total stays 0 until channels, whose empty
        // list hashes to 1, giving (0 + 1) * 31 = 31, and the null enabled adds 0.
        int i3 = 0;
        Integer num = this.groupId;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Boolean bool = this.secure;
        int hashCode2 = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        String str = this.securityCode;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.groupName;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        GroupImages categorySecurity = this.groupImages;
        int hashCode5 = (hashCode4 + (categorySecurity == null ? 0 : categorySecurity.hashCode())) * 31;
        Integer num2 = this.order;
        int hashCode6 = (hashCode5 + (num2 == null ? 0 : num2.hashCode())) * 31;
        int hashCode7 = (this.channels.hashCode() + hashCode6) * 31;
        Boolean bool2 = this.enabled;
        if (bool2 != null) {
            i3 = bool2.hashCode();
        }
        return hashCode7 + i3;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // groupId is labelled id and enabled is labelled isEnabled, so the output labels differ
        // from the field names.
        sb.append("Category(id=");
        sb.append(this.groupId);
        sb.append(", secure=");
        sb.append(this.secure);
        sb.append(", securityCode=");
        sb.append(this.securityCode);
        sb.append(", groupName=");
        sb.append(this.groupName);
        sb.append(", groupImages=");
        sb.append(this.groupImages);
        sb.append(", order=");
        sb.append(this.order);
        sb.append(", channels=");
        sb.append(this.channels);
        sb.append(", isEnabled=");
        sb.append(this.enabled);
        sb.append(')');
        return sb.toString();
    }
}
