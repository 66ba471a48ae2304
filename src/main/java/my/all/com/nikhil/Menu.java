/*
 * Shows the menu for one subject picked on the subject list and passes that subject's details to
 * the next screen. onCreate must call setup before initilization. setup reads the int extra "key"
 * into sub_id and fills only row sub_id of subject_details from one of nine hard-coded init
 * methods. initilization then labels the title and buttons from that row. onClick sends the whole
 * row as the "sub_details" extra to Chapter or Magic. Back navigation finishes this screen and
 * starts the subject list again by its action string.
 */
package my.all.com.nikhil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileNotFoundException;

public class Menu extends Activity implements View.OnClickListener {

	TextView title;
	Button flashcard,program, quit;

	int max_subjects = 20,// Max
			// number of subjects that this Menu can handle
			subject_details_count = 12;// Number of detail entries kept per subject
	/**
	 * One row per subject id and one column per detail; only the row for sub_id is filled in, and
	 * the other rows stay null. Columns 0 to 8 follow the sub_* constants below, columns 9 and 10
	 * are written by number, and no init method writes column 11.
	 */
	String[][] subject_details = new String[max_subjects][subject_details_count];
	Animation animation;
	/**
	 * Index of the row in use; it stays at its default 0 when no usable "key" extra arrives, so
	 * subject 0 is set up in that case.
	 */
	int sub_id;

	/**
	 * Column indices into a subject row. The chapter indices are public static, so they can be
	 * read outside this class; for example sub_chap4 is column 6.
	 */
	final int sub_titlename = 0;
	final int sub_flashcard = 1;
	final int sub_pgm = 2;
	public static final int sub_chap1 = 3;
	public static final int sub_chap2 = 4;
	public static final int sub_chap3 = 5;
	public static final int sub_chap4 = 6;
	public static final int sub_chap5 = 7;
	public static final int sub_chap6 = 8;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initilization, since its findViewById calls look up views
		// in this layout.
		setContentView(R.layout.menu);
		try {
			// setup has to run first, because initilization reads subject_details[sub_id] and only
			// setup fills that row.
			setup();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		initilization();
	}

	/*
	 * Set the values for the buttons, background alpha and the font of the text
	 * depending on the subject id sent from Welcome
	 */
	private void initilization() {
		Typeface font = Typeface.createFromAsset(getAssets(), "Chiller.ttf");

		flashcard = (Button) findViewById(R.id.flashcard);
		flashcard.setOnClickListener(this);
		// Drawable alpha runs from 0 to 255, so 10 leaves the button background about 4% opaque
		// (10/255).
		flashcard.getBackground().setAlpha(10);
		flashcard.setTypeface(font);

		// Enable this if only the selected subject has programs
		if (!subject_details[sub_id][sub_pgm].equals("none")) {
			program = (Button) findViewById(R.id.programs);
			program.setOnClickListener(this);
			program.getBackground().setAlpha(10);
			program.setTypeface(font);
			program.setText(subject_details[sub_id][sub_pgm]);
			program.setVisibility(View.VISIBLE);
		}

		quit = (Button) findViewById(R.id.quit);
		quit.setOnClickListener(this);
		// Alpha 0 makes the quit button's background fully transparent, so only its text shows.
		quit.getBackground().setAlpha(0);
		quit.setTypeface(font);

		title = (TextView) findViewById(R.id.title);
		title.setTypeface(font);
		title.setText(subject_details[sub_id][sub_titlename]);
		flashcard.setText(subject_details[sub_id][sub_flashcard]);
	}

	private void setup() throws FileNotFoundException {
		try {
			// getExtras() returns null when the starting Intent carries no bundle. The call then
			// throws, the exception is caught below, and sub_id keeps 0, just as it does when the
			// bundle is empty.
			if (!this.getIntent().getExtras().isEmpty()) {
				sub_id = this.getIntent().getExtras().getInt("key");
			}
		} catch (Exception e) {
			e.getStackTrace();
		} finally {
			// TODO Handle all exceptions here instead of above
			switch (sub_id) {
			// These case numbers must match the keys Welcome puts for each subject button; for
			// example, Unix is 4 in both places.
			case 0:
				init_subject_c_details(sub_id);
				break;
			case 1:
				init_subject_java_details(sub_id);
				break;
			case 2:
				init_subject_datastructures_details(sub_id);
				break;
			case 3:
				init_subject_os_details(sub_id);
				break;
			case 4:
				init_subject_unix_details(sub_id);
				break;
			case 5:
				init_subject_cn_details(sub_id);
				break;
			case 6:
				init_subject_javascript_details(sub_id);
				break;
			case 7:
				init_subject_scripting_details(sub_id);
				break;
			case 8:
				init_subject_se_details(sub_id);
				break;
			default:
				break;
			}
		}
	}

	/*
	 * Check the value of button sent by the onclick and perform the
	 * corresponding event based on that if it is subjects move to the main
	 * class else start a new activity.
	 */
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// A fresh bundle is made on each click, and only the branch taken puts anything into it.
		Bundle nik_id = new Bundle();

		switch (v.getId()) {
		case R.id.subjects:
			Intent sub = new Intent("my.all.com.nikhil.SUBJECT");
			startActivity(sub);
			break;
		case R.id.programs:
			// Magic gets "key" set to 0, not the subject id. Everything about the chosen subject
			// reaches it only through the "sub_details" row.
			Intent nik_int = new Intent(Menu.this, Magic.class);
			nik_id.putInt("key", 0);
			nik_id.putStringArray("sub_details", subject_details[sub_id]);
			nik_int.putExtras(nik_id);
			startActivity(nik_int);
			break;
		case R.id.flashcard:
			// Chapter gets the same row but no "key" extra. This branch reuses the Intent variable
			// declared in the programs case, which Java allows because all cases of a switch share
			// one scope.
			nik_int = new Intent(Menu.this, Chapter.class);
			nik_id.putStringArray("sub_details", subject_details[sub_id]);
			nik_int.putExtras(nik_id);
			startActivity(nik_int);
			break;
		case R.id.quit:
			// Closes only this screen; unlike onBackPressed, it does not start the subject list
			// again.
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Each init method writes fixed text into columns 0 to 10 of row key. Columns 9 and 10 hold
	 * lowercase identifiers such as "ctheworld" and "ctheworld_pgm", and "none" marks an absent
	 * entry.
	 */
	private void init_subject_c_details(int key) {
		subject_details[key][sub_titlename] = "C, the world";
		subject_details[key][sub_flashcard] = "Flash cards";
		subject_details[key][sub_pgm] = "Code snippets";
		subject_details[key][sub_chap1] = "Chapter 1";
		subject_details[key][sub_chap2] = "Chapter 2";
		subject_details[key][sub_chap3] = "Chapter 3";
		subject_details[key][sub_chap4] = "Chapter 4";
		subject_details[key][sub_chap5] = "Chapter 5";
		subject_details[key][sub_chap6] = "Chapter 6";
		subject_details[key][9] = "ctheworld";
		subject_details[key][10] = "ctheworld_pgm";
	}

	private void init_subject_java_details(int key) {
		subject_details[key][sub_titlename] = "Java";
		subject_details[key][sub_flashcard] = "Flash cards";
		subject_details[key][sub_pgm] = "Questions";
		subject_details[key][sub_chap1] = "Introduction";
		subject_details[key][sub_chap2] = "Defintions";
		subject_details[key][sub_chap3] = "Interview ques";
		subject_details[key][sub_chap4] = "Interview ques contd";
		subject_details[key][sub_chap5] = "Random stuff";
		subject_details[key][sub_chap6] = "Flash cards";
		subject_details[key][9] = "java";
		subject_details[key][10] = "java_pgm";
	}

	private void init_subject_datastructures_details(int key) {
		subject_details[key][sub_titlename] = "Data structures";
		subject_details[key][sub_flashcard] = "Flash cards";
		subject_details[key][sub_pgm] = "Algorithms";
		subject_details[key][sub_chap1] = "Defintions- part1";
		subject_details[key][sub_chap2] = "Defintions- part2";
		subject_details[key][sub_chap3] = "Defintions- part3";
		subject_details[key][sub_chap4] = "Defintions- part4";
		subject_details[key][sub_chap5] = "More in depth";
		subject_details[key][sub_chap6] = "Run time";
		subject_details[key][9] = "datastructures";
		subject_details[key][10] = "datastructures_pgm";
	}

	private void init_subject_os_details(int key) {
		subject_details[key][sub_titlename] = "Operating Systems";
		subject_details[key][sub_flashcard] = "Flash cards";
		subject_details[key][sub_pgm] = "Objective questions";
		subject_details[key][sub_chap1] = "Chapter 1";
		subject_details[key][sub_chap2] = "Chapter 2";
		subject_details[key][sub_chap3] = "Chapter 3";
		subject_details[key][sub_chap4] = "Chapter 4";
		subject_details[key][sub_chap5] = "Chapter 5";
		subject_details[key][sub_chap6] = "Chapter 6";
		subject_details[key][9] = "os";
		subject_details[key][10] = "os_pgm";
	}

	private void init_subject_unix_details(int key) {
		subject_details[key][sub_titlename] = "Unix, the 'beast'";
		subject_details[key][sub_flashcard] = "Flash cards";
		subject_details[key][sub_pgm] = "Questions";
		subject_details[key][sub_chap1] = "Review";
		subject_details[key][sub_chap2] = "Commands";
		subject_details[key][sub_chap3] = "More commands";
		subject_details[key][sub_chap4] = "Core";
		subject_details[key][sub_chap5] = "System";
		subject_details[key][sub_chap6] = "All mix";
		subject_details[key][9] = "unix";
		subject_details[key][10] = "unix_pgm";
	}

	private void init_subject_cn_details(int key) {
		subject_details[key][sub_titlename] = "Computer networks";
		subject_details[key][sub_flashcard] = "Flash cards";
		subject_details[key][sub_pgm] = "Questions";
		subject_details[key][sub_chap1] = "OSI - 1";
		subject_details[key][sub_chap2] = "OSI - 2";
		subject_details[key][sub_chap3] = "Protocols";
		subject_details[key][sub_chap4] = "TCP/IP-1";
		subject_details[key][sub_chap5] = "TCP/IP-2";
		subject_details[key][sub_chap6] = "TCP/IP -contd";
		subject_details[key][9] = "cn";
		subject_details[key][10] = "cn_pgm";
	}

	private void init_subject_javascript_details(int key) {
		subject_details[key][sub_titlename] = "Java script";
		subject_details[key][sub_flashcard] = "Flash cards";
		subject_details[key][sub_pgm] = "Questions";
		subject_details[key][sub_chap1] = "flashcard - 1";
		subject_details[key][sub_chap2] = "flashcard - 2";
		subject_details[key][sub_chap3] = "flashcard - 3";
		subject_details[key][sub_chap4] = "flashcard - 4";
		subject_details[key][sub_chap5] = "flashcard - 5";
		subject_details[key][sub_chap6] = "flashcard - 6";
		subject_details[key][9] = "javascript";
		subject_details[key][10] = "javascript_pgm";
	}

	/**
	 * Both sub_pgm and column 10 are "none" here, which skips the programs button setup in
	 * initilization. Chapters 4 to 6 are also "none".
	 */
	private void init_subject_scripting_details(int key) {
		subject_details[key][sub_titlename] = "Scripting language";
		subject_details[key][sub_flashcard] = "Enter";
		subject_details[key][sub_pgm] = "none";
		subject_details[key][sub_chap1] = "Perl";
		subject_details[key][sub_chap2] = "Ruby";
		subject_details[key][sub_chap3] = "Python";
		subject_details[key][sub_chap4] = "none";
		subject_details[key][sub_chap5] = "none";
		subject_details[key][sub_chap6] = "none";
		subject_details[key][9] = "scripting";
		subject_details[key][10] = "none";
	}

	/**
	 * Uses "none" in sub_pgm and column 10 like the scripting row, but sets all six chapter
	 * labels.
	 */
	private void init_subject_se_details(int key) {
		subject_details[key][sub_titlename] = "Software Engineering";
		subject_details[key][sub_flashcard] = "Flashcards";
		subject_details[key][sub_pgm] = "none";
		subject_details[key][sub_chap1] = "flashcard - 1";
		subject_details[key][sub_chap2] = "flashcard - 2";
		subject_details[key][sub_chap3] = "flashcard - 3";
		subject_details[key][sub_chap4] = "flashcard - 4";
		subject_details[key][sub_chap5] = "flashcard - 5";
		subject_details[key][sub_chap6] = "flashcard - 6";
		subject_details[key][9] = "se";
		subject_details[key][10] = "none";
	}

	// Return to the subject selection screen
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity. The subject list is then started again by
		// action, because Welcome finishes itself before it opens this screen.
		super.onBackPressed();
		Intent start = new Intent("my.all.com.nikhil.WELCOME");
		startActivity(start);
	}

}
