/*
 * Holds a channel id and name that Gson maps to the JSON keys "channel_id" and "channel_name".
 * Either may be null, and equality, hashing and toString use both fields.
 */
package app.epg;

import cb.b0_2;
import com.google.gson.annotations.SerializedName;

public final class EpgBody {

   @SerializedName("channel_id")
   private String channelId;

   @SerializedName("channel_name")
   private String channelName;

   public EpgBody() {
      channelId = null;
      channelName = null;
   }

   public EpgBody(String channelId, String channelName) {
      this.channelId = channelId;
      this.channelName = channelName;
   }

   @Override // java.lang.Object
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof EpgBody)) {
         return false;
      }
      EpgBody other = (EpgBody) obj;
      return b0_2.h(channelId,
                    other.channelId) && b0_2.h(channelName, other.channelName);
   }

   @Override // java.lang.Object
   public int hashCode() {
      String str = channelId;
      int result = 0;
      // The hash is 31 times the id's hash plus the name's hash, and a null counts as 0. For id
      // "a" (hash 97) and a null name, this gives 97 * 31 = 3007.
      int hashCode = (str == null ? 0 : str.hashCode()) * 31;
      String str2 = channelName;
      if (str2 != null) {
         result = str2.hashCode();
      }
      return hashCode + result;
   }

   @Override // java.lang.Object
   public String toString() {
      return "EPGBody(channelId=" + channelId + ", channelName=" + channelName + ')';
   }
}
