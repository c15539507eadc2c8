/*
 * Robolectric tests checking the generated resource class against the packaged resources. Each
 * public dimen and string field must resolve to a resource of the same type and entry name, and
 * qb_px_N dimens must hold N/2 dp.
 */
package com.fenvabex.libautosize;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /**
     * Resolves references and fails unless the value is in dip, so it returns the declared dp
     * number, unscaled by density.
     */
    private float dp(int id) {
        TypedValue value = new TypedValue();
        res.getValue(id, value, true);
        assertEquals(TypedValue.COMPLEX_UNIT_DIP, value.getComplexUnit());
        return TypedValue.complexToFloat(value.data);
    }

    @Test
    public void everyIdResolvesToItsResourceAndQbPxIsHalfADp() throws Exception {
        for (Class<?> type : new Class<?>[] {R.dimen.class, R.string.class}) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
                if (field.getName().startsWith("qb_px_")) {
                    // For example, qb_px_100 parses to 100 and must equal exactly 50.0 dp.
                    int n = Integer.parseInt(field.getName().substring("qb_px_".length()));
                    assertEquals(field.getName(), n / 2f, dp(id), 0f);
                }
            }
        }
    }

    @Test
    public void baseWidthAndAppName() {
        assertEquals(360f, dp(R.dimen.base_dpi), 0f);
        assertEquals("360", res.getString(R.string.base_dpi));
        assertEquals("libautosize", res.getString(R.string.app_name));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void qbPxIsOnePixelAtXhdpi() {
        // At xhdpi one dp is two pixels, so 50 dp gives 100 px and 360 dp gives 720 px.
        assertEquals(100, res.getDimensionPixelSize(R.dimen.qb_px_100));
        assertEquals(720, res.getDimensionPixelSize(R.dimen.base_dpi));
    }
}
