package e1;

import androidx.room.RoomDatabase;

/**
 * Adapter: e1.u_2 is androidx.room.RoomDatabase under its minified name (app.bundle.u_2 is the
 * same class and extends this one); j = endTransaction.
 */
public abstract class u_2 extends RoomDatabase {
    public void j() {
        endTransaction();
    }
}
