/*
 * Hands out values held elsewhere rather than creating them: case 0 reads the application context
 * through an ApplicationHolder, and any other index returns the Room database already built by a
 * DatabaseProvider.
 */
package app.di;

import com.weltaren.app.data.datasource.db.OrcaDatabase;

import java.util.Objects;

import ja.a_2;

/// Provides the application context or the database, chosen by the case index.
public final class ContextDatabaseFactory implements a_2 {

    public final  int caseIndex;
    public final Object source;


    public ContextDatabaseFactory(Object source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (caseIndex){
            case 0:
                return ((ApplicationHolder) source).application.getApplicationContext();
            default:
                OrcaDatabase database = ((DatabaseProvider) source).database;
                // A null database fails here with this message instead of reaching callers.
                Objects.requireNonNull(database, "Cannot return null from a non-@Nullable @Provides method");
                return database;
        }
    }

}
