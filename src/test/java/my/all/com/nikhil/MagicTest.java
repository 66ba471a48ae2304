/*
 * Reaches the study screen, Magic, as a user would and tests it. study walks Menu to Chapter, or
 * straight to the programs, by clicking a button and passing Host.next to Host.start at each step.
 * answer fills in and confirms an input dialog. The tests cover card stepping, leaving past either
 * end, jumping to a card by number, the remembered position under the preference toggle, and the
 * search and mail intents.
 */
package my.all.com.nikhil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static my.all.com.nikhil.MenuTest.CHAPTERS;
import static my.all.com.nikhil.MenuTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The study screen, opened as Menu and Chapter open it. */
@RunWith(RobolectricTestRunner.class)
public class MagicTest {
	/** Chapter 1..6 of a subject through Menu and Chapter; chapter 0 is the subject's programs. */
	static ActivityController<? extends Activity> study(int subject, int chapter) throws Exception {
		Activity menu = MenuTest.menu(subject);
		// Chapter 0 skips the chapter list: the programs button opens the study screen directly.
		if (chapter == 0) {
			menu.findViewById(R.id.programs).performClick();
			return Host.start(Host.next(menu));
		}
		menu.findViewById(R.id.flashcard).performClick();
		Activity chapters = Host.open(Host.next(menu));
		// Chapter numbers start at 1 and CHAPTERS starts at 0, so chapter 3 clicks CHAPTERS[2],
		// the ch_3 button.
		chapters.findViewById(CHAPTERS[chapter - 1]).performClick();
		// Returns the controller rather than the screen so tests can pause and resume it.
		return Host.start(Host.next(chapters));
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	/** Types into the dialog that the button opens and presses its positive button. */
	static EditText answer(Activity screen, int button, String typed) {
		click(screen, button);
		// Takes the most recently shown dialog, so the click above must have opened one.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's custom view must be the EditText itself, or this cast throws.
		EditText input = (EditText) shadowOf(dialog).getView();
		input.setText(typed);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs work posted to the main looper by the positive click, such as started intents,
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return input;
	}

	@Test
	public void chapterStepsThroughItsCards() throws Exception {
		// Subject 0, chapter 3 holds two cards.
		Activity magic = study(0, 3).get();
		assertEquals("How does a do-while loop differ from a while loop?", text(magic, R.id.question));
		assertEquals("1/2", text(magic, R.id.page_no));
		click(magic, R.id.show_answer);
		assertEquals("A do-while tests its condition after the body, so the body runs at least once.",
				text(magic, R.id.answer));
		click(magic, R.id.next);
		assertEquals("What happens in a switch case without break?", text(magic, R.id.question));
		assertEquals("2/2", text(magic, R.id.page_no));
		// Stepping to the next card clears the shown answer.
		assertEquals("", text(magic, R.id.answer));
		// Next on the last card, 2/2, starts Chapter, and the screen stays usable: prev still
		// moves it from 2/2 to 1/2.
		click(magic, R.id.next);
		Intent chapter = Host.next(magic);
		assertEquals(Chapter.class.getName(), chapter.getComponent().getClassName());
		assertEquals("ctheworld", chapter.getStringArrayExtra("sub_details")[9]);
		click(magic, R.id.prev);
		assertEquals("1/2", text(magic, R.id.page_no));
		// Prev on the first card also returns to Chapter.
		click(magic, R.id.prev);
		assertEquals(Chapter.class.getName(), Host.next(magic).getComponent().getClassName());
	}

	@Test
	public void programsReadTheWholeProgramFile() throws Exception {
		// Subject 4, chapter 0 is a program list, and stepping past its last card starts the MENU
		// action instead of Chapter.
		Activity magic = study(4, 0).get();
		assertEquals("How do you count the lines of a file?", text(magic, R.id.question));
		assertEquals("1/2", text(magic, R.id.page_no));
		click(magic, R.id.next);
		click(magic, R.id.show_answer);
		assertEquals("find . -name '*.c'", text(magic, R.id.answer));
		click(magic, R.id.next);
		assertEquals("my.all.com.nikhil.MENU", Host.next(magic).getAction());
	}

	@Test
	public void everyChapterAndProgramListLoads() throws Exception {
		for (int subject = 0; subject < 9; subject++) {
			// Subjects 7 and 8 start at chapter 1 because their programs button is hidden, and
			// subject 7 stops at 3 because only three chapters are shown for it.
			for (int chapter = subject < 7 ? 0 : 1; chapter <= (subject == 7 ? 3 : 6); chapter++) {
				Activity magic = study(subject, chapter).get();
				String page = text(magic, R.id.page_no);
				// Accepts 1/2 to 1/9 or a total of two or more digits, so every list needs at
				// least two cards: 1/1 fails and 1/10 passes.
				assertTrue(subject + "/" + chapter + " " + page, page.matches("1/([2-9]|\\d\\d+)"));
				assertNotEquals("", text(magic, R.id.question).trim());
			}
		}
	}

	@Test
	public void goToCardJumpsOnlyForAValidNumber() throws Exception {
		Activity magic = study(0, 1).get();
		// Subject 0, chapter 1 has three cards, so 3 is valid and lands on the last.
		answer(magic, R.id.get_ques, "3");
		assertEquals("3/3", text(magic, R.id.page_no));
		assertEquals("What does #include <stdio.h> do?", text(magic, R.id.question));
		// Empty, zero, above the count and non-numeric input are all refused: the field turns red
		// and the page stays 3/3.
		for (String wrong : new String[] { "", "0", "4", "two" }) {
			EditText field = answer(magic, R.id.get_ques, wrong);
			assertEquals(Color.RED, ((ColorDrawable) field.getBackground()).getColor());
			assertEquals("3/3", text(magic, R.id.page_no));
		}
	}

	@Test
	public void rememberedCardIsKeptPerSubjectChapterWhileTheToggleIsOn() throws Exception {
		ActivityController<? extends Activity> first = study(0, 1);
		// The key first is the one that Chapter's toggle button writes.
		SharedPreferences toggle = RuntimeEnvironment.getApplication().getSharedPreferences(Chapter.filename, 0);
		toggle.edit().putBoolean("first", true).commit();
		click(first.get(), R.id.next);
		// After pausing at 2/3, a fresh study(0, 1) opens at 2/3 while subject 1, chapter 1 still
		// opens at 1/2, so the card is kept per subject and chapter.
		first.pause();
		assertEquals("2/3", text(study(0, 1).get(), R.id.page_no));
		assertEquals("1/2", text(study(1, 1).get(), R.id.page_no));

		// With the toggle off, a fresh screen starts at 1/3, but pausing and resuming the same
		// screen keeps its second card, whose answer is checked.
		toggle.edit().putBoolean("first", false).commit();
		ActivityController<? extends Activity> off = study(0, 1);
		assertEquals("1/3", text(off.get(), R.id.page_no));
		click(off.get(), R.id.next);
		off.pause().resume();
		click(off.get(), R.id.show_answer);
		assertEquals("main(); its int return value is the program's exit status.", text(off.get(), R.id.answer));
	}

	@Test
	public void searchSendsTheQueryToTheBrowser() throws Exception {
		Activity magic = study(0, 1).get();
		// The query, space included, comes back decoded from the q parameter of the search URI.
		answer(magic, R.id.search, "pointer arithmetic");
		Intent view = Host.next(magic);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		Uri uri = view.getData();
		assertEquals("www.google.com", uri.getHost());
		assertEquals("/search", uri.getPath());
		assertEquals("pointer arithmetic", uri.getQueryParameter("q"));
	}

	@Test
	public void reviewMailsTheCardAndTheNewAnswer() throws Exception {
		Activity magic = study(0, 2).get();
		// Moves to the second card so the mail carries that card's question and answer.
		click(magic, R.id.next);
		answer(magic, R.id.review, "Assignment versus comparison.");
		Intent mail = Host.next(magic);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("C, the world"));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		for (String part : new String[] { "New answer: Assignment versus comparison.", "chapter number is 2",
				"What is the difference between = and ==?", "= assigns a value; == compares two values for equality." })
			assertTrue(body, body.contains(part));
	}
}
