/*
 * Pairs a Status with optional data and message. Companion.success builds SUCCESS with a null
 * message, while Companion.error builds ERROR with a required message and optional data.
 */
package app.resource;

import cb.b0_2;

/***
 * Represents resource of data, filled either with successfully result or failure information
 */
public final class Resource<T> {

   public enum Status {SUCCESS, ERROR;}

   public final Status status;

   public final T data;

   public final String message;

   public Resource(Status status, T data, String message) {
      b0_2.m(status, "status");
      this.status = status;
      this.data = data;
      this.message = message;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Resource)) return false;

      Resource<?> resource = (Resource<?>) o;

      if (status != resource.status) return false;
      // data and message use null-aware equals, where two nulls count as equal and a null never
      // equals a non-null value.
      if (data != null ? !data.equals(resource.data) : resource.data != null) return false;
      return message != null ? message.equals(resource.message) : resource.message == null;
   }

   @Override
   public int hashCode() {
      // Null data and a null message each add 0, so in that case the hash is 961 times the status
      // hash.
      int result = status.hashCode();
      result = 31 * result + (data != null ? data.hashCode() : 0);
      result = 31 * result + (message != null ? message.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "Resource(status=" + status +
             ", data=" + data +
             ", message=" + message +
             ')';
   }

   public static final Companion companion = new Companion();

   public static final class Companion {

      public final <T> Resource<T> success(T data) {
         return new Resource<>(Status.SUCCESS, data, null);
      }

      public final <T> Resource<T> error(String msg, T data) {
         b0_2.m(msg, "msg");
         return new Resource<>(Status.ERROR, data, msg);
      }
   }
}
