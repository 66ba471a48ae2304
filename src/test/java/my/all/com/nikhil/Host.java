/*
 * Test helper that acts as the host in Robolectric: start resolves an intent through the package
 * manager and runs the matching activity, open returns that live screen, and next reads the intent
 * a screen fired last, so tests chain screens by clicking and then passing next to open.
 */
package my.all.com.nikhil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Does the host's part: resolves an intent through the manifest and starts that screen. */
class Host {
	static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
		// If no activity matches the intent, resolveActivity returns null and the next line throws
		// NullPointerException.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		// setup takes the screen through create, start, resume and visible, so its views exist for
		// findViewById.
		return Robolectric.buildActivity(screen, intent).setup();
	}

	static Activity open(Intent intent) throws ClassNotFoundException {
		return start(intent).get();
	}

	/** The intent that the screen started last, or null. */
	static Intent next(Activity screen) {
		return shadowOf(screen).getNextStartedActivity();
	}
}
