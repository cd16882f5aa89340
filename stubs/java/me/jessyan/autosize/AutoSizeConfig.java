// Replacement written for this project's local build: stands in for the unserved
// me.jessyan.autosize.AutoSizeConfig. Scales the display density of the application and of every
// activity so that the screen width (or height) spans the design size in dp.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

public class AutoSizeConfig implements Application.ActivityLifecycleCallbacks {
    private static AutoSizeConfig instance;
    private Application app;
    private boolean baseOnWidth = true, excludeFontScale;
    /**
     * These design sizes are fixed here, while the library reads them from the manifest's
     * design_width_in_dp and design_height_in_dp meta-data.
     */
    private int designWidthInDp = 360, designHeightInDp = 640;

    public static synchronized AutoSizeConfig getInstance() {
        if (instance == null) instance = new AutoSizeConfig();
        try {
            // The application is taken from the running process; the caller passes none.
            Application a = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (a != null && a != instance.app) {
                instance.app = a;
                a.registerActivityLifecycleCallbacks(instance);
            }
        } catch (Exception e) {
            Log.w("AutoSizeConfig", "no application", e);
        }
        return instance;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        // Re-scales the application at once, while the library's setter only stores the value for
        // later adaptation.
        return apply(app);
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return apply(app);
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
        return apply(app);
    }

    private AutoSizeConfig apply(Context c) {
        if (c == null) return this;
        DisplayMetrics sys = Resources.getSystem().getDisplayMetrics(), dm = c.getResources().getDisplayMetrics();
        float density = baseOnWidth ? (float) dm.widthPixels / designWidthInDp : (float) dm.heightPixels / designHeightInDp;
        dm.density = density;
        dm.scaledDensity = excludeFontScale ? density : density * sys.scaledDensity / sys.density;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        return this;
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { apply(a); }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityResumed(Activity a) { }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityDestroyed(Activity a) { }
}
