package f1;

import androidx.room.migration.Migration;

/** Adapter: f1.b_2 is androidx.room.migration.Migration under its minified name. */
public abstract class b_2 extends Migration {
    public b_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
