/*
 * Presents flashcards for one chapter of a subject, or for a whole program file, read from raw
 * resources. onCreate wires the views; setup then reads the subject array and chapter number from
 * the intent and fills the parallel question and answer lists. random sets the display order, and
 * get_card_number restores a saved position. Prev and next step card_number through flash_card and
 * leave the screen at either end, while onPause saves the position in a per-chapter preferences
 * file. Dialogs offer jumping to a card, a web search and emailing a corrected answer.
 */
package my.all.com.nikhil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class Magic extends Activity implements View.OnClickListener {
	/**
	 * Parallel with answer: index i of each list holds one card's question and answer text.
	 */
	private List<String> question = new ArrayList<String>();
	private List<String> answer = new ArrayList<String>();
	/**
	 * Display order: flash_card[card_number] is the list index of the card on screen.
	 */
	int[] flash_card;
	/**
	 * Array passed from Chapter: [0] is the subject name used in the email subject, [9] the
	 * chapter resource and preferences prefix, [10] the program resource.
	 */
	String[] magic_subject;
	// variable names for data
	private String pgm_file = "c_programs";
	private String chap_file = "c_chapter";
	private String qa_delimiter = "~~~nik~~~";
	/**
	 * Wraps a chapter number to form its end marker, e.g. chapter 3 ends at "~~~3~~~".
	 */
	private String partial_chap_delimiter = "~~~";
	private int chap_size = 0;
	private int chap_no = 0;
	/**
	 * Zero-based position in flash_card; page_no shows it plus one.
	 */
	int card_number = 0;
	int answer_number = 0;
	/**
	 * True when the program file was loaded (chap_no 0); decides which screen is opened past the
	 * first or last card.
	 */
	Boolean program_id = false;
	TextView ques, ans, page_no;
	Button prev, next, get_ques, show_answer, review, search;
	Boolean call_next_act = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.magic);
		initilization();
		try {
			setup();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// Must follow setup, which sizes flash_card from chap_size.
		random(chap_size);
		// Assigned before set_question, which also prints card_number + 1 as the page number.
		card_number = get_card_number();
		set_question(flash_card[card_number]);

	}

	private void initilization() {
		Typeface font = Typeface.createFromAsset(getAssets(), "Chiller.ttf");
		ques = (TextView) findViewById(R.id.question);
		ans = (TextView) findViewById(R.id.answer);
		page_no = (TextView) findViewById(R.id.page_no);
		next = (Button) findViewById(R.id.next);
		prev = (Button) findViewById(R.id.prev);
		get_ques = (Button) findViewById(R.id.get_ques);
		show_answer = (Button) findViewById(R.id.show_answer);
		search = (Button) findViewById(R.id.search);
		review = (Button) findViewById(R.id.review);
		next.setOnClickListener(this);
		prev.setOnClickListener(this);
		get_ques.setOnClickListener(this);
		show_answer.setOnClickListener(this);
		review.setOnClickListener(this);
		search.setOnClickListener(this);

		ques.setMovementMethod(new ScrollingMovementMethod());
		ans.setMovementMethod(new ScrollingMovementMethod());
		show_answer.getBackground().setAlpha(0);
		next.getBackground().setAlpha(0);
		search.getBackground().setAlpha(0);
		review.getBackground().setAlpha(0);
		prev.getBackground().setAlpha(0);
		get_ques.getBackground().setAlpha(0);

		show_answer.setTypeface(font);
		page_no.setTypeface(font);
		get_ques.setTypeface(font);
	}

	private void setup() throws FileNotFoundException {// check the intent and
														// save

		try {
			if (!getIntent().getExtras().isEmpty()) {
				Bundle gotid = getIntent().getExtras();
				magic_subject = gotid.getStringArray("sub_details");
				// getInt gives 0 when "key" is absent, which selects program mode below.
				chap_no = gotid.getInt("key");
			}
		} catch (Exception e)// if any problem is there this method will call
		{
			e.getStackTrace();
		} finally {
			// location of file
			chap_file = magic_subject[9];
			// Index 9, assigned just above, names the chapter resource; index 10 names the program
			// resource.
			pgm_file = magic_subject[10];
			chap_size = 0;
			// compare chapter number
			// add question and answer into respective lists
			if (chap_no == 0) {
				add_program_to_list(qa_delimiter);
				program_id = true;
			} else
				add_chapter_to_list(chap_no);

			// create an array of the same size to hold the flash card order
			flash_card = new int[chap_size];
		}
	}

	/**
	 * Splits the whole program resource on delimiter and assigns tokens alternately to question
	 * and answer, counting questions. E.g. "Q1~~~nik~~~A1~~~nik~~~Q2" gives questions Q1 and Q2,
	 * answer A1 and chap_size 2.
	 */
	private void add_program_to_list(String delimiter)
			throws FileNotFoundException {
		// getting contents from file
		Boolean confused = true;
		Resources resources = getResources();
		// Looks up the resource by name at run time, so pgm_file must match a file in res/raw.
		int rID = resources.getIdentifier("my.all.com.nikhil:raw/" + pgm_file,
				null, null);
		InputStream stream = resources.openRawResource(rID);
		Scanner pgm = new Scanner(stream);
		pgm.useDelimiter(delimiter);
		while (pgm.hasNext()) {
			String str = pgm.next();
			if (confused == true) {
				question.add(str);
				chap_size++;
				confused = false;// now he's not confused
			} else {
				answer.add(str);
				confused = true;// i'm confused
			}
		}
		pgm.close();
	}

	/**
	 * Reads only one chapter from the chapter resource, in which each chapter's text ends at the
	 * marker ~~~N~~~. For chapter 3 it reads past "~~~2~~~", drops the rest of that marker's line,
	 * and takes the text up to "~~~3~~~". The text is then split as in add_program_to_list, except
	 * that chap_size counts answers.
	 */
	private void add_chapter_to_list(int chap_number)
			throws FileNotFoundException// requires Chapter number
	{
		Resources resources = getResources();
		String chap_delimiter = Integer.toString(chap_number);
		String prev_chap_delimiter = Integer.toString(chap_number - 1);
		Boolean confused = true;
		int rID = resources.getIdentifier("my.all.com.nikhil:raw/" + chap_file,
				null, null);
		InputStream stream = resources.openRawResource(rID);
		// stream to read chapter
		Scanner pgm = new Scanner(stream);
		// skip the previous chapter file
		pgm.useDelimiter(partial_chap_delimiter + prev_chap_delimiter
				+ partial_chap_delimiter);
		// Chapter 1 has no earlier marker to skip; for it the first token already is the chapter.
		if (pgm.hasNext() && chap_number != 1)
			pgm.next();// skip the chapter
		// go to required chapter and add them to list
		pgm.useDelimiter(partial_chap_delimiter + chap_delimiter
				+ partial_chap_delimiter);
		if (pgm.hasNext()) {
			// The Scanner stops just before the previous marker, so nextLine discards that marker
			// and the rest of its line.
			if (chap_number != 1)
				pgm.nextLine();
			String chap = pgm.next();
			// start scanning question and answer from page
			Scanner in_chap = new Scanner(chap);
			in_chap.useDelimiter(qa_delimiter);
			while (in_chap.hasNext()) {
				String str = in_chap.next();
				if (confused == true) {
					question.add(str);
					confused = false;// now he's not confused
				} else {
					answer.add(str);
					confused = true;// i'm confused, not annonymous
					chap_size++;
				}
			}
			// The chapter text is expected to leave one extra token after its last answer. That
			// token lands in question at index chap_size and is removed so both lists match: Q1,
			// A1, Q2, A2, tail gives chap_size 2 and drops tail.
			question.remove(chap_size);
		}// the chap file
		pgm.close();
	}

	private void update_answer() throws FileNotFoundException// requires Chapter
																// number
	{
		Resources resources = getResources();
		String chap_delimiter = Integer.toString(chap_no);
		String prev_chap_delimiter = Integer.toString(chap_no - 1);
		Boolean confused = true;
		int rID = resources.getIdentifier("my.all.com.nikhil:raw/" + chap_file,
				null, null);
		InputStream stream = resources.openRawResource(rID);
		// stream to read chapter
		Scanner pgm = new Scanner(stream);
		// skip the previous chapter file
		pgm.useDelimiter(partial_chap_delimiter + prev_chap_delimiter
				+ partial_chap_delimiter);
		if (pgm.hasNext() && chap_no != 1)
			pgm.next();// skip the chapter
		// go to required chapter and add them to list
		pgm.useDelimiter(partial_chap_delimiter + chap_delimiter
				+ partial_chap_delimiter);
		if (pgm.hasNext()) {
			if (chap_no != 1)
				pgm.nextLine();
			String chap = pgm.next();
			// start scanning question and answer from page
			Scanner in_chap = new Scanner(chap);
			in_chap.useDelimiter(qa_delimiter);
			while (in_chap.hasNext()) {
				String str = in_chap.next();
				if (confused == true) {
					question.add(str);
					confused = false;// now he's not confused
				} else {
					answer.add(str);
					confused = true;// i'm confused, not annonymous
					chap_size++;
				}
			}
			question.remove(chap_size);
		}// the chap file
		pgm.close();
	}

	/**
	 * Fills flash_card with 0..chap_size-1 in order, so cards show in file order.
	 */
	private void random(int chap_size)// requires the question and answer
	{
		List<Integer> index = new ArrayList<Integer>();

		for (int j = 0; j < chap_size; j++) {
			index.add(j);
		}

		for (int k = 0; k < chap_size; k++) {
			flash_card[k] = index.get(k);
		}
	}

	/**
	 * rand is a list index taken from flash_card, while the page number comes from card_number;
	 * card_number 4 of 12 shows "5/12".
	 */
	private void set_question(int rand) {
		ques.setText(question.get(rand));
		page_no.setText(Integer.toString(card_number + 1) + "/"
				+ Integer.toString(chap_size));
	}

	/**
	 * Called with card_number directly; because flash_card is the identity order, that is the same
	 * card as flash_card[card_number].
	 */
	private void set_answer(int rand) {
		ans.setText(answer.get(rand));

	}

	/**
	 * watermark is the edge index for the direction: 0 for previous, chap_size - 1 for next. At
	 * that edge the screen is left; otherwise card_number moves one step and the new card is
	 * shown. With a single card, both buttons leave at once.
	 */
	private void magically_get_next_question(int watermark) {
		if (card_number == watermark) {
			Intent select_one;
			if (program_id)
				select_one = new Intent("my.all.com.nikhil.MENU");
			else {
				Bundle all_sub = new Bundle();
				select_one = new Intent(this, Chapter.class);
				all_sub.putStringArray("sub_details", magic_subject);
				select_one.putExtras(all_sub);
			}
			// If the target is already in the task, the activities above it are closed instead of
			// another copy being stacked.
			select_one.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(select_one);
		} else {
			if (watermark == 0) {
				set_question(flash_card[--card_number]);
			} else
				set_question(flash_card[++card_number]);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.show_answer:
			set_answer(card_number);
			break;

		case R.id.search:
			google();
			break;

		case R.id.review:
			review();
			break;
		case R.id.prev:
			// Clears the answer so the next card starts hidden, then scrolls both views back to
			// the top.
			ans.setText("");
			magically_get_next_question(0);
			ques.scrollTo(0, 0);
			ans.scrollTo(0, 0);
			break;
		case R.id.next:
			ans.setText("");
			magically_get_next_question(chap_size - 1);
			ques.scrollTo(0, 0);
			ans.scrollTo(0, 0);
			break;
		case R.id.get_ques:
			goto_question_no();
			break;
		}
	}

	protected void onPause() {
		super.onPause();
		remember_chapter_number();
	}

	private void remember_chapter_number() {
		// Storing 0 when remembering is off, or when on the last card, makes the next visit start
		// at the first card. The shown card stays as it is.
		int card_no = card_number;
		if (check_if_set() == false)
			card_no = 0;
		if (card_no == chap_size - 1)
			card_no = 0;
		// getting shared preference file
		String filename = magic_subject[9] + chap_no + "niki";
		// Uses one preferences file per subject and chapter: "c_chapter" at [9] and chapter 2 give
		// "c_chapter2niki". get_card_number reads the same name.
		SharedPreferences shareddata = getSharedPreferences(filename, MODE_PRIVATE);
		SharedPreferences.Editor editor = shareddata.edit();
		editor.putInt("card_no", card_no);
		editor.commit();
	}

	private boolean check_if_set() {
		boolean set = false;
		try {
			// Reads the flag that Chapter's back button toggles; it is false if the button was
			// never pressed.
			SharedPreferences shareddata = getSharedPreferences(
					Chapter.filename, MODE_PRIVATE);
			set = shareddata.getBoolean("first", false);
		} catch (Exception e) {
			e.getMessage();
		}
		return set;
	}

	private int get_card_number() {
		int i = 0;
		// The saved position is used only when remembering is on; otherwise every visit starts at
		// card 0.
		if (check_if_set() == true) {
			String filename = magic_subject[9] + chap_no + "niki";
			SharedPreferences shareddata = getSharedPreferences(filename, MODE_PRIVATE);
			i = shareddata.getInt("card_no", 0);
		}
		return i;

	}

	/**
	 * Asks for a 1-based card number n and shows that card. n is stored as n - 2 and then advanced
	 * by one through magically_get_next_question, so valid n runs from 1 to chap_size. With 10
	 * cards, 1 → -1 → card 0, 10 → 8 → card 9, and 11 → 9 fails the check.
	 */
	private void goto_question_no() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle("Enter a number you want to go to");
		alert.setMessage("Total number of flashcards are " + chap_size);

		// Set an EditText view to get user input
		final EditText input = new EditText(this);
		alert.setView(input);

		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String str = input.getText().toString();
				Boolean valid;
				try {
					int number = Integer.parseInt(str) - 2;
					valid = check_if_card_no_is_valid(number);
					if (valid)
						card_number = number;
				} catch (NumberFormatException e) {
					// Empty or non-numeric input counts as invalid and turns the field red.
					valid = false;
				}
				if (valid) {
					ans.setText("");
					magically_get_next_question(chap_size - 1);
					ques.scrollTo(0, 0);
					ans.scrollTo(0, 0);
					dialog.cancel();
				} else
					input.setBackgroundColor(Color.RED);
			}

			// Its parameter shadows the card_number field; -1 is allowed because the following
			// step adds one.
			private Boolean check_if_card_no_is_valid(int card_number) {
				if (card_number < chap_size - 1 && card_number >= -1)
					return true;
				else
					return false;
			}
		});
		alert.show();
	}

	/**
	 * Opens a web search for the typed query, URL-encoding the text so spaces and symbols survive
	 * in q.
	 */
	private void google() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle("Want to look up something? ");
		alert.setMessage("Enter a query and I'll look up in google for you ");
		// Set an EditText view to get user input
		final EditText input = new EditText(this);
		alert.setView(input);

		alert.setPositiveButton("Search", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String str = input.getText().toString();
				try {
					Intent searchIntent = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://www.google.com/search?q="
									+ Uri.encode(str)));
					startActivity(searchIntent);
				} catch (ActivityNotFoundException e) {
					// Go to menu
					Intent menu = new Intent("my.all.com.nikhil.MENU");
					// Reached when no installed app can view the URL; the menu activity opens
					// instead.
					startActivity(menu);
				}
			}
		});

		alert.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Canceled.
						dialog.cancel();
					}
				});
		alert.show();
	}

	/**
	 * Emails a suggested answer for the card on screen, quoting its chapter number, question and
	 * current answer.
	 */
	private void review() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle("Got a better explanation? ");
		alert.setMessage("Tell me! I'll let the world know");
		// Set an EditText view to get user input
		final EditText input = new EditText(this);
		alert.setView(input);

		alert.setPositiveButton("Send update",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						String str = input.getText().toString();
						String[] email_address = { "app.feedback@mail.example" };
						Intent emailIntent = new Intent(
								android.content.Intent.ACTION_SEND);
						emailIntent.putExtra(Intent.EXTRA_EMAIL, email_address);
						emailIntent.putExtra(Intent.EXTRA_SUBJECT,
								"Update from user: sub is "
										+ magic_subject[0]);
						emailIntent.setType("plain/text");
						// The lines below the marker pick the card through
						// flash_card[card_number], the same way set_question does.
						emailIntent
								.putExtra(
										Intent.EXTRA_TEXT,
										"New answer: " + str
												+ "\n\n Do not modify anything below this! : \n\n"
												+ "chapter number is "
												+ chap_no
												+ "\n\nQuestion : "
												+ question
														.get(flash_card[card_number])
												+ "\n\nold Answer:"
												+ answer.get(flash_card[card_number]));

						startActivity(emailIntent);
					}

					
				});
		alert.show();
	}
}
