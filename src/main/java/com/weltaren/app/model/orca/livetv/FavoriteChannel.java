/*
 * Wraps a channel id with an optional Integer id; equals and hashCode both compare the two fields.
 */
package com.weltaren.app.model.orca.livetv;

import cb.b0_2;

public final class FavoriteChannel {
    public int channelId;

    public Integer id;

    // The id always starts out empty here.
    public FavoriteChannel(int channelId, Integer id, int mask) {
        this.channelId = channelId;
        this.id = null;
    }

    /**
     * Stores both arguments as given, so unlike the three-argument form this one keeps the passed
     * id.
     */
    public FavoriteChannel(int i, Integer num) {
        this.channelId = i;
        this.id = num;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteChannel)) {
            return false;
        }
        FavoriteChannel favoriteChannel = (FavoriteChannel) obj;
        if (this.channelId != favoriteChannel.channelId) {
            return false;
        }
        return b0_2.h(this.id, favoriteChannel.id);
    }

    @Override
    public int hashCode() {
        // For channelId 5 and a null id the result is 5 * 31 + 0 = 155; an id of 2 would make it
        // 157.
        int i = this.channelId * 31;
        Integer num = this.id;
        return i + (num == null ? 0 : num.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FavoriteChannel(channelId=");
        sb.append(this.channelId);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }
}
