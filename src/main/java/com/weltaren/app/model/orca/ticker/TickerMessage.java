/*
 * Holds one ticker text with its direction and an optional integer id. Equality, hash and string
 * form all cover the three fields.
 */
package com.weltaren.app.model.orca.ticker;

import cb.b0_2;

import app.messages.TextDirection;

public final class TickerMessage {

    public String message;
    public TextDirection dir;
    public Integer id;

    // Defaults constructor: the given id is ignored and the id always starts out unset.
    public TickerMessage(
      String message,
      TextDirection dir,
      Integer ignoredId,
      int defaultsMask
    ) {
        // The defaults-mask value is never read here; message and dir pass through the same b0_2.m
        // calls as in the full constructor.
        b0_2.m(message, "message");
        b0_2.m(dir, "dir");
        this.message = message;
        this.dir = dir;
        this.id = null;
    }

    public TickerMessage(
      String message,
      TextDirection dir,
      Integer id
    ) {
        b0_2.m(message, "message");
        b0_2.m(dir, "dir");
        this.message = message;
        this.dir = dir;
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TickerMessage)) {
            return false;
        }
        TickerMessage tickerMessage = (TickerMessage) other;
        if (!b0_2.h(this.message, tickerMessage.message)) {
            return false;
        }
        if (this.dir != tickerMessage.dir) {
            return false;
        }
        if (!b0_2.h(this.id, tickerMessage.id)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. For message hash m, dir hash d
        // and a null id the result is (m*31 + d)*31 + 0 = 961m + 31d, wrapping on int overflow.
        int hash = this.message.hashCode() * 31;
        hash = (hash + this.dir.hashCode()) * 31;
        Integer num = this.id;
        return hash + (num == null ? 0 : num.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        return "TickerMessage(message=" + this.message + ", dir=" + this.dir + ", id=" + this.id + ')';
    }
}
