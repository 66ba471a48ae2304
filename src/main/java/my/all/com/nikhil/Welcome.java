/*
 * Lists nine subjects as animated, mostly transparent buttons and opens Menu for the one tapped. A
 * click maps the button's view id to a number from 0 to 8, stored under "key", and that number
 * picks the subject row in Menu.setup. The screen finishes itself as it launches Menu.
 */
package my.all.com.nikhil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

public class Welcome extends Activity implements View.OnClickListener {

	TextView title;
	Button c, java, os, unix, datastructures ;
	Button cn, javascript,scripting,se;
	TextView select;
	Animation animation, trans;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.welcome);
		initilization();

	}

	private void initilization() {
		Typeface font = Typeface.createFromAsset(getAssets(), "Chiller.ttf");
		// One translate animation, reset to its start, is shared by all nine subject buttons, so
		// they move in step.
		trans = AnimationUtils.loadAnimation(this, R.anim.translate);
		trans.reset();

		c = (Button) findViewById(R.id.sub_c);
		c.startAnimation(trans);
		c.setOnClickListener(this);
		// Alpha 30 out of 255 leaves each subject button's background about 12% opaque.
		c.getBackground().setAlpha(30);
		c.setTypeface(font);

		java = (Button) findViewById(R.id.sub_java);
		java.startAnimation(trans);
		java.setOnClickListener(this);
		java.getBackground().setAlpha(30);
		java.setTypeface(font);

		os = (Button) findViewById(R.id.sub_os);
		os.startAnimation(trans);
		os.setOnClickListener(this);
		os.getBackground().setAlpha(30);
		os.setTypeface(font);

		unix = (Button) findViewById(R.id.sub_unix);
		unix.startAnimation(trans);
		unix.setOnClickListener(this);
		unix.getBackground().setAlpha(30);
		unix.setTypeface(font);

		datastructures = (Button) findViewById(R.id.sub_datastructures);
		datastructures.startAnimation(trans);
		datastructures.setOnClickListener(this);
		datastructures.getBackground().setAlpha(30);
		datastructures.setTypeface(font);

		cn = (Button) findViewById(R.id.sub_cn);
		cn.startAnimation(trans);
		cn.setOnClickListener(this);
		cn.getBackground().setAlpha(30);
		cn.setTypeface(font);

		javascript = (Button) findViewById(R.id.sub_javascript);
		javascript.startAnimation(trans);
		javascript.setOnClickListener(this);
		javascript.getBackground().setAlpha(30);
		javascript.setTypeface(font);

		scripting = (Button) findViewById(R.id.sub_scripting);
		scripting.startAnimation(trans);
		scripting.setOnClickListener(this);
		scripting.getBackground().setAlpha(30);
		scripting.setTypeface(font);

		se = (Button) findViewById(R.id.sub_se);
		se.startAnimation(trans);
		se.setOnClickListener(this);
		se.getBackground().setAlpha(30);
		se.setTypeface(font);

		title = (TextView) findViewById(R.id.appname);
		title.setTypeface(font);

		select = (TextView) findViewById(R.id.select_chap);
		select.setTypeface(font);
	}

	@Override
	public void onClick(View v) {
		// A view id that matches no case leaves this bundle empty, and Menu then keeps its default
		// subject 0.
		Bundle sub_id = new Bundle();
		Intent nik_int = new Intent(Welcome.this, Menu.class);
		switch (v.getId()) {
		// These numbers are the ids Menu.setup switches on. Data structures is 2 and operating
		// systems is 3, which is not the order in which the buttons are set up above.
		case R.id.sub_c:
			sub_id.putInt("key", 0);
			break;
		case R.id.sub_java:
			sub_id.putInt("key", 1);
			break;
		case R.id.sub_datastructures:
			sub_id.putInt("key", 2);
			break;
		case R.id.sub_os:
			sub_id.putInt("key", 3);
			break;
		case R.id.sub_unix:
			sub_id.putInt("key", 4);
			break;
		case R.id.sub_cn:
			sub_id.putInt("key", 5);
			break;
		case R.id.sub_javascript:
			sub_id.putInt("key", 6);
			break;
		case R.id.sub_scripting:
			sub_id.putInt("key", 7);
			break;
		case R.id.sub_se:
			sub_id.putInt("key", 8);
			break;
		}
		nik_int.putExtras(sub_id);
		// finish() is called before startActivity, and the launch still goes ahead. Welcome is
		// therefore not kept under Menu, which is why Menu's back handler starts it again.
		finish();
		startActivity(nik_int);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
