/*
 * Checks under Robolectric that the app's generated resource ids and packaged resources agree. All
 * four tests read from one shared application context: ids against the resource table, the
 * manifest label against the app name, the notification layout's views, and whether a raw sound
 * and a drawable load.
 */
package com.bellerio.laji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * Robolectric runs these tests on an emulated SDK 29 framework, with its Conscrypt security
 * provider switched off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 29)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        Resources resources = context.getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "/" + field.getName();
                // Each nested class's simple name, such as "string" or "layout", doubles as the
                // resource type, so getIdentifier should return the field's own value; the
                // type/name string labels any mismatch.
                assertEquals(name, field.getInt(null),
                        resources.getIdentifier(field.getName(), type.getSimpleName(), "com.bellerio.laji"));
            }
        }
    }

    @Test
    public void manifestLabelIsAppName() {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        assertEquals(context.getString(R.string.app_name), label.toString());
    }

    @Test
    public void notificationLayoutHoldsImageAndText() {
        View view = LayoutInflater.from(context).inflate(R.layout.notification_message_pic, null);
        assertTrue(view.findViewById(R.id.notification_img) instanceof ImageView);
        assertTrue(view.findViewById(R.id.notification_content) instanceof TextView);
    }

    @Test
    public void soundOpensAndDrawableLoads() throws Exception {
        try (InputStream sound = context.getResources().openRawResource(R.raw.opening_sound)) {
            // read returns -1 at end of stream, so a non-negative value shows the raw file holds
            // at least one byte.
            assertTrue(sound.read() >= 0);
        }
        assertNotNull(context.getDrawable(R.drawable.icon));
    }
}
