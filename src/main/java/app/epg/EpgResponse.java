/*
 * Models a response carrying a channel id and name plus the current and next EpgProgram, added to
 * BaseResponse and filled from JSON by Gson. Only the two programs have getters, so the id and
 * name are reached only through equals, hashCode and toString. Equality checks all four fields in
 * turn through b0_2.h.
 */
package app.epg;

import cb.b0_2;

import app.epg.model.EpgProgram;
import app.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public final class EpgResponse extends BaseResponse {

   /**
    * Gson matches these keys exactly as written, including their capitals and spellings. Changing
    * any annotation value changes which JSON field fills the member.
    */
   @SerializedName("channel_Id")
   private String channelId = null;

   @SerializedName("channel_Name")
   private String channelName = null;

   @SerializedName("chanel_Program_Now")
   private EpgProgram currentProgram = null;

   @SerializedName("chanel_Program_Next")
   private EpgProgram nextProgram = null;

   // constructor

   public EpgResponse() {
      super(null, null, 3);
   }

   // getters

   public final EpgProgram getCurrentProgram() {
      return currentProgram;
   }

   public final EpgProgram getNextProgram() {
      return nextProgram;
   }

   @Override // java.lang.Object
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof EpgResponse)) {
         return false;
      }
      EpgResponse other = (EpgResponse) obj;
      return b0_2.h(channelId, other.channelId) && b0_2.h(
         channelName,
         other.channelName) && b0_2.h(currentProgram,
                                      other.currentProgram) && b0_2.h(nextProgram,
                                                                      other.nextProgram);
   }

   @Override // java.lang.Object
   public int hashCode() {
      String str = channelId;
      int result = 0;
      // Each field but the last is folded in as (previous + hash) * 31, with a null adding 0.
      // Hashes a, b, c, d give ((a*31 + b)*31 + c)*31 + d, and all four null give 0.
      int hashCode = (str == null ? 0 : str.hashCode()) * 31;
      String str2 = channelName;
      int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
      EpgProgram current = currentProgram;
      int hashCode3 = (hashCode2 + (current == null ? 0 : current.hashCode())) * 31;
      EpgProgram next = nextProgram;
      if (next != null) {
         result = next.hashCode();
      }
      return hashCode3 + result;
   }

   @Override // java.lang.Object
   public String toString() {
      return "EPGResponse(channelId=" + channelId + ", channelName=" + channelName + ", currentProgram=" + currentProgram + ", nextProgram=" + nextProgram + ')';
   }
}
