/*
 * Captures the four arguments of ConfigLoader.load so the load can run later as a Callable, for
 * example on an executor; call forwards them unchanged and returns the result.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ConfigLoadTask implements Callable {
   public final String name;
   public final Context context;
   public final LoadConfig config;
   public final int mode;

   public ConfigLoadTask(String name, Context context, LoadConfig config, int mode) {
      this.name = name;
      this.context = context;
      this.config = config;
      this.mode = mode;
   }

   @Override
   public final Object call() throws Exception {
      return ConfigLoader.load(this.name, this.context, this.config, this.mode);
   }
}
