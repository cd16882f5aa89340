/*
 * Checks every generated binding class in the app's package and in the UI kit's package against
 * its layout. Class files are found through the class loader's resource directories. Each binding
 * is inflated by reflection, and its root is walked for clickable buttons that show neither text
 * nor image. Problems are collected rather than thrown, so one run reports every failing layout.
 * The run also checks that exactly the expected number of bindings was seen.
 */
package com.belnera.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout inflates through its committed binding class, so a missing or mistyped view fails;
 * and every shown button in it shows its word or image.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A set-up AppCompatActivity supplies a themed context, so layouts that use AppCompat
        // attributes can inflate.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        int count = 0;
        // Keys combine the package and the file name, so a class reached through two resource URLs
        // is counted only once.
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (String pkg : new String[]{"com.belnera.android.databinding", "com.netease.nim.uikit.databinding"}) {
            for (java.net.URL url : java.util.Collections.list(getClass().getClassLoader().getResources(pkg.replace('.', '/'))))
            for (String name : new File(url.toURI()).list()) {
                if (!name.endsWith("Binding.class") || !seen.add(pkg + name)) continue;
                Class<?> binding = Class.forName(pkg + "." + name.replace(".class", ""));
                try {
                    Object bound;
                    try {
                        Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        // A binding whose required view is absent throws from bind inside this
                        // call. Reflection wraps that exception in an InvocationTargetException,
                        // which is caught below.
                        bound = inflate.invoke(null, inflater, null, false);
                    } catch (NoSuchMethodException merge) {
                        // a <merge> root inflates into its parent
                        Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                        bound = inflate.invoke(null, inflater, new FrameLayout(activity));
                    }
                    assertNotNull(bound);
                    View root = (View) binding.getMethod("getRoot").invoke(bound);
                    for (String control : wordless(root)) {
                        failed.add(binding.getSimpleName() + ": " + control + " shows no word or image");
                    }
                } catch (Exception e) {
                    // The cause is reported, such as the NullPointerException naming the missing
                    // id, instead of the reflection wrapper.
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    failed.add(binding.getSimpleName() + ": " + cause);
                }
                count++;
            }
        }
        // The count must match exactly, so adding or removing a binding class requires changing
        // this number.
        assertEquals(175, count);
        // Comparing against an empty list makes a failure print every collected problem at once.
        assertEquals(new ArrayList<String>(), failed);
    }

    /**
     * The shown buttons the user taps that have no text (a switch or check box has its label beside
     * it) and image buttons that have no image, under view.
     */
    private static List<String> wordless(View view) {
        List<String> out = new ArrayList<>();
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Only clickable views that have an id are checked, because the report names them by id
        // entry. A plain Button is empty when its text has length 0. Any other view is empty only
        // when it is an ImageButton without a drawable, so switches and check boxes never count.
        boolean empty = view.getId() != View.NO_ID && view.isClickable() && (view instanceof Button && !(view instanceof CompoundButton) ? ((Button) view).length() == 0
                : view instanceof ImageButton && ((ImageButton) view).getDrawable() == null);
        if (empty) {
            out.add(view.getResources().getResourceEntryName(view.getId()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(wordless(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
