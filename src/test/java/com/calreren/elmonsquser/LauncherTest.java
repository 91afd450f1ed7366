/*
 * Finds the launcher activity by resolving a MAIN and LAUNCHER intent for the app's package
 * instead of naming a class. It starts that activity with the same intent and checks that the
 * start, register and login controls are all shown.
 */
package com.calreren.elmonsquser;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherActivityStartsWithItsStartRegisterAndLoginControls() throws Exception {
        TestBackend.server();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // Fails if the manifest declares no launcher activity for this package.
        assertNotNull(launcher);

        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();

        for (int id : new int[]{R.id.btn_start_now, R.id.register_now, R.id.login_now}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }
}
