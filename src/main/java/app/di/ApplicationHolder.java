package app.di;

import android.app.Application;

/**
 * Small holder class that keeps hold of the Application instance.
 */
public final class ApplicationHolder {

    /**
     * ContextDatabaseFactory case 0 reads this field to return the application context.
     */
    public Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
