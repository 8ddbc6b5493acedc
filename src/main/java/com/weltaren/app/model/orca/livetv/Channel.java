/*
 * Holds one live TV channel as a mutable bean that Gson can fill from the JSON keys in its
 * SerializedName annotations: two integer ids, name, URL and image strings, player number, EPG and
 * timeshift flags, category id, and a username and password. Two public fields without annotation,
 * favorite and timeShiftUrl, sit beside them. With no declared constructor, every annotated field
 * and timeShiftUrl start as null and favorite starts as false. equals, hashCode and toString each
 * cover all thirteen fields, so changing favorite or timeShiftUrl changes equality and hash.
 */
package com.weltaren.app.model.orca.livetv;

import androidx.lifecycle.r_2;

import cb.b0_2;

import com.google.gson.annotations.SerializedName;

public final class Channel {
    @SerializedName("id")
    private Integer id = null;

    @SerializedName("channel_name")
    private String channelName = null;

    @SerializedName("channel_url")
    private String channelUrl = null;

    @SerializedName("channel_image")
    private String channelImage = null;

    /**
     * channelPlayer is a plain Integer; the class attaches no meaning or range to its values.
     */
    @SerializedName("channel_player")
    private Integer channelPlayer = null;

    @SerializedName("have_epg")
    private Boolean haveEpg = null;

    @SerializedName("have_timeshift")
    private Boolean haveTimeshift = null;

    @SerializedName("channel_id")
    private Integer channelId = null;

    @SerializedName("category_id")
    private Integer categoryId = null;

    @SerializedName("username")
    private String username = null;

    @SerializedName("password")
    private String password = null;

    /**
     * favorite has no annotation, getter or setter; access goes through the public field.
     */
    public boolean favorite = false;

    /**
     * timeShiftUrl likewise has no annotation and no accessor methods.
     */
    public String timeShiftUrl = null;

    /**
     * The getters and setters below map one to one onto the eleven annotated fields and do no
     * checking of their own.
     */
    public final Integer getCategoryId() {
        return this.categoryId;
    }

    public final Integer getChannelId() {
        return this.channelId;
    }

    public final String getChannelImage() {
        return this.channelImage;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final Integer getChannelPlayer() {
        return this.channelPlayer;
    }

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    public final Boolean getHaveEpg() {
        return this.haveEpg;
    }

    public final Boolean getHaveTimeshift() {
        return this.haveTimeshift;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setCategoryId(Integer num) {
        this.categoryId = num;
    }

    public final void setChannelId(Integer num) {
        this.channelId = num;
    }

    public final void setChannelImage(String str) {
        this.channelImage = str;
    }

    public final void setChannelName(String str) {
        this.channelName = str;
    }

    public final void setChannelPlayer(Integer num) {
        this.channelPlayer = num;
    }

    public final void setChannelUrl(String str) {
        this.channelUrl = str;
    }

    public final void setHaveEpg(Boolean bool) {
        this.haveEpg = bool;
    }

    public final void setHaveTimeshift(Boolean bool) {
        this.haveTimeshift = bool;
    }

    public final void setId(Integer num) {
        this.id = num;
    }

    public final void setPassword(String str) {
        this.password = str;
    }

    public final void setUsername(String str) {
        this.username = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Channel)) {
            return false;
        }
        Channel channel = (Channel) obj;
        // Compares the eleven annotated fields in declaration order through b0_2.h, then favorite
        // with !=, then timeShiftUrl; the first mismatch returns false.
        if (!b0_2.h(this.id, channel.id)) {
            return false;
        }
        if (!b0_2.h(this.channelName, channel.channelName)) {
            return false;
        }
        if (!b0_2.h(this.channelUrl, channel.channelUrl)) {
            return false;
        }
        if (!b0_2.h(this.channelImage, channel.channelImage)) {
            return false;
        }
        if (!b0_2.h(this.channelPlayer, channel.channelPlayer)) {
            return false;
        }
        if (!b0_2.h(this.haveEpg, channel.haveEpg)) {
            return false;
        }
        if (!b0_2.h(this.haveTimeshift, channel.haveTimeshift)) {
            return false;
        }
        if (!b0_2.h(this.channelId, channel.channelId)) {
            return false;
        }
        if (!b0_2.h(this.categoryId, channel.categoryId)) {
            return false;
        }
        if (!b0_2.h(this.username, channel.username)) {
            return false;
        }
        if (!b0_2.h(this.password, channel.password)) {
            return false;
        }
        if (this.favorite != channel.favorite) {
            return false;
        }
        return b0_2.h(this.timeShiftUrl, channel.timeShiftUrl);
    }

    @Override
    public int hashCode() {
        // Uses the same running total as Category.hashCode, multiplying by 31 after each step,
        // over all thirteen fields with null counting as 0.
        int i2 = 0;
        Integer num = this.id;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.channelName;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.channelUrl;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.channelImage;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num2 = this.channelPlayer;
        int hashCode5 = (hashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Boolean bool = this.haveEpg;
        int hashCode6 = (hashCode5 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.haveTimeshift;
        int hashCode7 = (hashCode6 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Integer num3 = this.channelId;
        int hashCode8 = (hashCode7 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Integer num4 = this.categoryId;
        int hashCode9 = (hashCode8 + (num4 == null ? 0 : num4.hashCode())) * 31;
        String str4 = this.username;
        int hashCode10 = (hashCode9 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.password;
        int hashCode11 = (hashCode10 + (str5 == null ? 0 : str5.hashCode())) * 31;
        boolean z = this.favorite;
        // favorite adds 1 or 0 rather than a Boolean hash, so two channels equal except for
        // favorite get totals that differ by 1 before this multiply and by 31 after it, since
        // timeShiftUrl then adds the same amount to both.
        int i3 = (hashCode11 + (z ? 1 : 0)) * 31;
        String str6 = this.timeShiftUrl;
        if (str6 != null) {
            i2 = str6.hashCode();
        }
        return i3 + i2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output lists every field in declaration order, with favorite labelled isFavorite.
        sb.append("Channel(id=");
        sb.append(this.id);
        sb.append(", channelName=");
        sb.append(this.channelName);
        sb.append(", channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", channelImage=");
        sb.append(this.channelImage);
        sb.append(", channelPlayer=");
        sb.append(this.channelPlayer);
        sb.append(", haveEpg=");
        sb.append(this.haveEpg);
        sb.append(", haveTimeshift=");
        sb.append(this.haveTimeshift);
        sb.append(", channelId=");
        sb.append(this.channelId);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", isFavorite=");
        sb.append(this.favorite);
        sb.append(", timeShiftUrl=");
        // The last label is already in sb; r_2.a receives the builder, timeShiftUrl and the
        // closing ')', and its return value is the result, unlike the other toString methods here,
        // which append and call sb.toString() themselves.
        return r_2.a(sb, this.timeShiftUrl, ')');
    }
}
