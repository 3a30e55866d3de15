/*
 * Walks each nested class of AppResources except Styleable and reads every static int field as a
 * resource id. Each id is looked up in the built resources, and every field whose name differs
 * from the entry name is collected. The test fails if any field differs.
 */
package com.media.mall;

import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each id pinned in AppResources resolves, in the built resources, to the resource of its name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppResourcesIdsTest {
    @Test
    public void pinnedIdsResolveToTheirNames() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<>();
        int checked = 0;
        for (Class<?> group : AppResources.class.getDeclaredClasses()) {
            if (group.getSimpleName().equals("Styleable")) continue;
            for (Field f : group.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                int id = f.getInt(null);
                String name;
                try {
                    // Entry names can contain dots, which field names cannot, so dots become
                    // underscores before the comparison.
                    name = res.getResourceEntryName(id).replace('.', '_');
                } catch (Resources.NotFoundException e) {
                    // An id with no resource gets a null name, which never equals a field name, so
                    // it is reported.
                    name = null;
                }
                checked++;
                if (!f.getName().equals(name)) {
                    wrong.add(group.getSimpleName() + "." + f.getName() + "=0x" + Integer.toHexString(id) + " -> " + name);
                }
            }
        }
        // This guards against the test passing with nothing checked, for example if the nested
        // classes held no int fields.
        assertTrue("nothing checked", checked > 2000);
        // At most the first 50 mismatches are listed in the failure message.
        assertTrue(wrong.size() + " pinned ids off:\n" + String.join("\n", wrong.subList(0, Math.min(50, wrong.size()))), wrong.isEmpty());
    }
}
