/*
 * Opens a subject's Menu by its custom action with an int key extra. The tests check its labels,
 * the intents its buttons fire, and the chapter list with its remember toggle. menu, text and
 * CHAPTERS are shared with MagicTest, which uses them to walk to study screens.
 */
package my.all.com.nikhil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A subject's menu, and its chapter list. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * The chapter buttons in order: index i is chapter i + 1.
	 */
	static final int[] CHAPTERS = { R.id.ch_1, R.id.ch_2, R.id.ch_3, R.id.ch_4, R.id.ch_5, R.id.ch_6 };

	static Activity menu(int key) throws Exception {
		// Resolved through the manifest by action, so the intent filter is tested too. The key is
		// the subject index that Welcome's buttons send, 0 to 8.
		return Host.open(new Intent("my.all.com.nikhil.MENU").putExtra("key", key));
	}

	static String text(Activity screen, int id) {
		// Throws ClassCastException unless the view is a TextView. A Button passes because it
		// extends TextView.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void menuShowsTheSubjectAndOpensItsScreens() throws Exception {
		Activity java = menu(1);
		assertEquals("Java", text(java, R.id.title));
		assertEquals("Flash cards", text(java, R.id.flashcard));
		assertEquals("Questions", text(java, R.id.programs));
		assertEquals(View.VISIBLE, java.findViewById(R.id.programs).getVisibility());

		java.findViewById(R.id.flashcard).performClick();
		Intent chapter = Host.next(java);
		assertEquals(Chapter.class.getName(), chapter.getComponent().getClassName());
		assertEquals("java", chapter.getStringArrayExtra("sub_details")[9]);

		java.findViewById(R.id.programs).performClick();
		Intent programs = Host.next(java);
		assertEquals(Magic.class.getName(), programs.getComponent().getClassName());
		// Magic receives the chapter number as key, and the programs button sends 0, matching
		// chapter 0 in MagicTest.study. Index 10 of sub_details is checked here, while index 9 is
		// checked for chapters.
		assertEquals(0, programs.getIntExtra("key", -1));
		assertEquals("java_pgm", programs.getStringArrayExtra("sub_details")[10]);

		java.findViewById(R.id.subjects).performClick();
		assertTrue(Host.open(Host.next(java)) instanceof Welcome);

		// Quit finishes the menu itself without starting another screen.
		java.findViewById(R.id.quit).performClick();
		assertTrue(java.isFinishing());

		Activity back = menu(1);
		// Back both finishes the menu and starts the WELCOME action.
		back.onBackPressed();
		assertTrue(back.isFinishing());
		assertEquals("my.all.com.nikhil.WELCOME", Host.next(back).getAction());
	}

	@Test
	public void subjectsWithoutProgramsHideTheButton() throws Exception {
		// GONE rather than INVISIBLE, so the hidden button takes no layout space.
		for (int key : new int[] { 7, 8 })
			assertEquals(View.GONE, menu(key).findViewById(R.id.programs).getVisibility());
	}

	@Test
	public void chapterListShowsNamedChaptersAndTogglesRemembering() throws Exception {
		Activity scripting = menu(7);
		scripting.findViewById(R.id.flashcard).performClick();
		Activity chapter = Host.open(Host.next(scripting));
		String[] shown = new String[6];
		for (int i = 0; i < 6; i++)
			shown[i] = chapter.findViewById(CHAPTERS[i]).getVisibility() == View.VISIBLE ? text(chapter, CHAPTERS[i]) : null;
		assertArrayEquals(new String[] { "Perl", "Ruby", "Python", null, null, null }, shown);

		chapter.findViewById(R.id.ch_2).performClick();
		Intent magic = Host.next(chapter);
		assertEquals(Magic.class.getName(), magic.getComponent().getClassName());
		assertEquals(2, magic.getIntExtra("key", -1));
		assertEquals("scripting", magic.getStringArrayExtra("sub_details")[9]);

		Button toggle = chapter.findViewById(R.id.back);
		// The toggle's state lives in this preference file under first, and each click flips both
		// the stored value and the button label.
		SharedPreferences prefs = chapter.getSharedPreferences("remb_or_forget3", 0);
		assertEquals("Remember the chapter numbers", toggle.getText().toString());
		toggle.performClick();
		assertEquals("Forget about the chapter numbers", toggle.getText().toString());
		assertTrue(prefs.getBoolean("first", false));
		toggle.performClick();
		assertEquals("Remember the chapter numbers", toggle.getText().toString());
		// Passing true as the default proves that false was written, not merely that the key is
		// missing.
		assertEquals(false, prefs.getBoolean("first", true));
	}
}
