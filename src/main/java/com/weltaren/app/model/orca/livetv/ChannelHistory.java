/*
 * Pairs a channel id with a Date and an optional Integer id; the public channel field is not read
 * by equals, hashCode or toString.
 */
package com.weltaren.app.model.orca.livetv;

import cb.b0_2;

import java.util.Date;

public final class ChannelHistory {
    public Channel channel;

    public Date date;
    public int channelId;

    public Integer id;

    // Bit 1 of mask means the current time is used as the date.
    public ChannelHistory(Date date, int channelId, Integer id, int mask) {
        this.date = (mask & 1) != 0 ? new Date() : date;
        this.channelId = channelId;
        this.id = null;
    }

    public ChannelHistory(Date date, int i, Integer num) {
        // date passes through b0_2.m before being stored, while num is stored as given.
        b0_2.m(date, "date");
        this.date = date;
        this.channelId = i;
        this.id = num;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelHistory)) {
            return false;
        }
        ChannelHistory channelHistory = (ChannelHistory) obj;
        if (!b0_2.h(this.date, channelHistory.date)) {
            return false;
        }
        if (this.channelId != channelHistory.channelId) {
            return false;
        }
        return b0_2.h(this.id, channelHistory.id);
    }

    @Override
    public int hashCode() {
        // channelId enters as its own int value, and a null id adds 0: a date hash h, channelId 4
        // and a null id give (h * 31 + 4) * 31.
        int hashCode = ((this.date.hashCode() * 31) + this.channelId) * 31;
        Integer num = this.id;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChannelHistory(date=");
        sb.append(this.date);
        sb.append(", channelId=");
        sb.append(this.channelId);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }
}
