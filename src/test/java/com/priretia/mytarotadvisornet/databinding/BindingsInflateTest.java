/*
 * Checks that each generated view-binding class among the compiled classes inflates its layout on
 * Robolectric, collecting every failure before asserting instead of stopping at the first.
 */
package com.priretia.mytarotadvisornet.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import androidx.appcompat.app.AppCompatActivity;
import com.priretia.mytarotadvisornet.R;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInTheBuildInflatesAgainstItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        // The app's theme is set before inflating, so layouts using AppCompat widgets or theme
        // attributes resolve as they do in the app.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Lists compiled files on disk, so it sees every binding the build produced. If the
        // directory is absent, list() returns null and the loop throws.
        String[] classes = new File("target/classes/com/priretia/mytarotadvisornet/databinding").list();
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (String file : classes) {
            if (!file.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + file.replace(".class", ""));
            try {
                // inflate is static, hence the null receiver; for example, FooBinding.class loads
                // FooBinding. A layout error arrives wrapped in InvocationTargetException.
                assertTrue(binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater) != null);
                inflated++;
            } catch (InvocationTargetException e) {
                failed.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // Comparing against an empty list puts every failing binding and its cause into the
        // failure message.
        assertEquals(new ArrayList<String>(), failed);
        // Keeps an empty or binding-free directory from passing.
        assertTrue(inflated > 0);
    }
}
