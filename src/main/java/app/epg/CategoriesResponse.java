/*
 * Models a response whose JSON "data" array is read into a list of Category objects, on top of
 * BaseResponse. Equality, hashing and the text form all come from that list alone.
 */
package app.epg;

import app.response.BaseResponse;

import cb.b0_2;

import com.weltaren.app.model.orca.livetv.Category;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

public final class CategoriesResponse extends BaseResponse {

   @SerializedName("data")
   private ArrayList<Category> categories;

   // constructor
   public CategoriesResponse() {
      super(null, null, 3);
      // Starts as an empty list, so getCategories on a fresh instance returns an empty list rather
      // than null.
      categories = new ArrayList<>();
   }

   // getters

   public final ArrayList<Category> getCategories() {
      return categories;
   }

   @Override // java.lang.Object
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof CategoriesResponse)) {
         return false;
      }
      CategoriesResponse other = (CategoriesResponse) obj;
      // Only categories are compared, through b0_2.h. No BaseResponse state takes part, which
      // matches hashCode.
      return b0_2.h(categories, other.categories);
   }

   @Override // java.lang.Object
   public int hashCode() {
      return categories.hashCode();
   }

   @Override // java.lang.Object
   public String toString() {
      return "CategoriesResponse(data=" + categories + ')';
   }
}
