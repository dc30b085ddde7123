/*
 * Creates one PackageHelper lazily on first request, under a lock on the static instance, and
 * returns that same helper on every later call.
 */
package unnamed;

import android.content.Context;

public final class DatabaseProvider {

    public PackageHelper database;
    public static  DatabaseProvider instance = new DatabaseProvider();

    public DatabaseProvider(){
       database = null;
    };
    public static PackageHelper getInstance(Context context){
        synchronized (instance){
            if (instance.database == null){
                // The application context outlives any Activity, so the shared helper does not
                // keep a short-lived context alive; the given context is used only when
                // getApplicationContext returns null.
                Context applicationContext = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
                instance.database = new PackageHelper(applicationContext);
            }

            return instance.database;
        }
    }
}
