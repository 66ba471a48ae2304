/*
 * Tests the splash, Ctheworld, and the subject picker, Welcome. The splash starts the picker from
 * its timer thread. Instead of sleeping, the tests interrupt that thread and join it, so the
 * thread's work is done before they read the next started intent.
 */
package my.all.com.nikhil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The splash, and the subject picker that it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private static final Intent LAUNCH = new Intent(Intent.ACTION_MAIN)
			.addCategory(Intent.CATEGORY_LAUNCHER).setPackage("my.all.com.nikhil");

	@Test
	public void splashHandsOffToTheSubjectPicker() throws Exception {
		Ctheworld splash = (Ctheworld) Host.open(LAUNCH);
		// The interrupt cuts the splash's wait short, and join blocks until the thread ends, so
		// its intent is recorded before Host.next.
		splash.timer.interrupt();
		splash.timer.join();
		Intent handOff = Host.next(splash);
		assertEquals("my.all.com.nikhil.WELCOME", handOff.getAction());
		assertTrue(Host.open(handOff) instanceof Welcome);
	}

	@Test
	public void leavingTheSplashFirstOpensNothing() throws Exception {
		// The splash is paused before its timer ends, so it starts nothing and only finishes.
		ActivityController<Ctheworld> splash = Robolectric.buildActivity(Ctheworld.class).setup().pause();
		splash.get().timer.interrupt();
		splash.get().timer.join();
		assertNull(Host.next(splash.get()));
		assertTrue(splash.get().isFinishing());
	}

	@Test
	public void eachSubjectOpensMenuWithItsKey() throws Exception {
		int[] buttons = { R.id.sub_c, R.id.sub_java, R.id.sub_datastructures, R.id.sub_os, R.id.sub_unix,
				R.id.sub_cn, R.id.sub_javascript, R.id.sub_scripting, R.id.sub_se };
		// A button's position in the array is the key that Menu receives. A new Welcome is built
		// each time because each click finishes the current one.
		for (int key = 0; key < buttons.length; key++) {
			Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
			welcome.findViewById(buttons[key]).performClick();
			Intent menu = Host.next(welcome);
			assertEquals(Menu.class.getName(), menu.getComponent().getClassName());
			assertEquals(key, menu.getIntExtra("key", -1));
			assertTrue(welcome.isFinishing());
		}
		Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
		// Back finishes the picker.
		welcome.onBackPressed();
		assertTrue(welcome.isFinishing());
	}
}
