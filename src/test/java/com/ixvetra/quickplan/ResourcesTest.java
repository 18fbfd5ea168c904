/*
 * Runs under Robolectric to check that R constants resolve to the expected resources, and that
 * every layout inflates with correctly typed views.
 */
package com.ixvetra.quickplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesAndDrawablesResolveThroughR() {
        Resources res = context.getResources();
        assertEquals("Are you sure?", context.getString(R.string.areyousure));
        assertEquals("pref_helicopter_key", context.getString(R.string.pref_helicopter_key));
        assertEquals(Color.argb(0x80, 0, 0, 0), context.getColor(R.color.semitrans));
        // getDimension returns pixels, so dividing by scaledDensity recovers the declared value,
        // which must be 16 within 0.01.
        assertEquals(16f, res.getDimension(R.dimen.blank_text_size) / res.getDisplayMetrics().scaledDensity, 0.01f);
        // The first entry of the formats array must equal the default format string.
        assertEquals(context.getString(R.string.pref_fplanformat_default), res.getStringArray(R.array.prefsFormatsValues)[0]);
        assertEquals(7, res.getInteger(R.integer.flightplan_type_enabled));
        assertEquals(1, context.getDrawable(R.drawable.icon).getIntrinsicWidth());
    }

    @Test
    public void eachLayoutInflatesWithItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        int found = 0;
        // Reads each static layout constant by reflection, so layouts added to R are covered
        // automatically.
        for (Field layout : R.layout.class.getFields()) {
            View root = inflater.inflate(layout.getInt(null), null);
            assertEquals(LinearLayout.class, root.getClass());
            for (Field id : R.id.class.getFields()) {
                View view = root.findViewById(id.getInt(null));
                if (view != null) {
                    // assertSame compares exact classes, so a subclass of the expected widget
                    // fails; the id name is the failure message.
                    assertSame(id.getName(), kindOf(id.getName()), view.getClass());
                    found++;
                }
            }
        }
        // Every layout's hits are summed, so this passes when the total number of ids found across
        // layouts equals the number of ids, for example each id in exactly one layout.
        assertEquals(R.id.class.getFields().length, found);
    }

    /**
     * Maps an id name to its widget class by prefix, checked in order: "btnSave" gives Button,
     * "layoutMain" gives LinearLayout, and an unmatched name gives FrameLayout.
     */
    private static Class<?> kindOf(String name) {
        if (name.startsWith("btn")) return Button.class;
        if (name.startsWith("txt") || name.startsWith("lbl")) return TextView.class;
        if (name.startsWith("img")) return ImageView.class;
        if (name.startsWith("chk")) return CheckBox.class;
        if (name.startsWith("spinner")) return Spinner.class;
        if (name.startsWith("progress")) return ProgressBar.class;
        if (name.startsWith("layout")) return LinearLayout.class;
        return FrameLayout.class;
    }
}
