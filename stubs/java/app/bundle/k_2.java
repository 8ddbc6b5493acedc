package app.bundle;

import androidx.room.RoomDatabase;

/**
 * Adapter: app.bundle.k_2 is the same R8-merged EntityInsertionAdapter /
 * EntityDeletionOrUpdateAdapter as e1.k_2, under a second minified name.
 */
public abstract class k_2<T> extends e1.k_2<T> {
    public k_2(RoomDatabase database) {
        super(database);
    }
}
