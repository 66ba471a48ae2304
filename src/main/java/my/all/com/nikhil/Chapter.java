/*
 * Shows up to six chapter buttons for one subject, plus a toggle deciding whether flashcard
 * positions are remembered. onCreate first copies the "sub_details" string array from the
 * launching intent into subject. It then labels and shows each chapter button whose entry, picked
 * by an index field of Menu, is not "none". A chapter click starts Magic with the chapter number
 * 1–6 and the same array. The back button flips the "first" flag in the preferences file named by
 * filename, which Magic reads to decide whether to restore and save card positions.
 */
package my.all.com.nikhil;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileNotFoundException;

public class Chapter extends Activity implements View.OnClickListener 
{
	/**
	 * Public and static so that Magic's check_if_set reads the same preferences file that this
	 * class toggles.
	 */
	public static String filename= "remb_or_forget3"; 
	  TextView select_chap;
	  Button one,two,three,four,five,six,back;
	  /**
	   * The intent's array replaces this in setup, so the six-slot default is used only when no
	   * extras arrive.
	   */
	  String[] subject = new String[6];
	  
	  Boolean set_text = true;
	  
	      @Override
	protected void onCreate(Bundle savedInstanceState)
	      {	
	           super.onCreate(savedInstanceState);
	       
	     setContentView(R.layout.chapter);
	     // setup must run before initilization, because the button checks read subject.
	     try {setup();} catch (FileNotFoundException e1) {e1.printStackTrace();}            // get selected subject details
	     initilization();        
	      }
	   private void initilization()
	   {
		   Typeface font = Typeface.createFromAsset(getAssets(), "Chiller.ttf");    
		
	      // A button whose entry is "none" is never looked up, so its field stays null and it
	      // keeps the layout's visibility.
	      if(subject[Menu.sub_chap1].equals("none") != true)
		   {
		    one = (Button) findViewById(R.id.ch_1);
		   one.setOnClickListener(this);
		   one.getBackground().setAlpha(10);
		   one.setTypeface(font);
		   one.setText(subject[Menu.sub_chap1]);
		   one.setVisibility(View.VISIBLE);
		   }
	      if(subject[Menu.sub_chap2].equals("none") != true)
		   {
		   two = (Button) findViewById(R.id.ch_2);
		   two.getBackground().setAlpha(10);
		   two.setOnClickListener(this);
		   two.setTypeface(font);
		   two.setText(subject[Menu.sub_chap2]);
		   two.setVisibility(View.VISIBLE);
		   }
	      if(subject[Menu.sub_chap3].equals("none") != true)
		   {
		   three = (Button) findViewById(R.id.ch_3);
		   three.getBackground().setAlpha(10);
		   three.setOnClickListener(this);
		   three.setTypeface(font);
		   three.setText(subject[Menu.sub_chap3]);
		   three.setVisibility(View.VISIBLE);
		   }
	      if(subject[Menu.sub_chap4].equals("none") != true)
		   {
		   four = (Button) findViewById(R.id.ch_4);
		   four.setOnClickListener(this);
		   four.getBackground().setAlpha(10);
		   four.setTypeface(font);
		   four.setText(subject[Menu.sub_chap4]);
		   four.setVisibility(View.VISIBLE);
		   }
	      
	      if(subject[Menu.sub_chap5].equals("none") != true)
		   {
	    	  five = (Button) findViewById(R.id.ch_5);
		   five.setOnClickListener(this);
		   five.getBackground().setAlpha(10);
		   five.setTypeface(font);
		   five.setText(subject[Menu.sub_chap5]);
		   five.setVisibility(View.VISIBLE);
		   }
		   if(subject[Menu.sub_chap6].equals("none") != true)
		   {
		   six = (Button) findViewById(R.id.ch_6);
		   six.setOnClickListener(this);
		   six.getBackground().setAlpha(10);
		   six.setTypeface(font);
		   six.setText(subject[Menu.sub_chap6]);
		   six.setVisibility(View.VISIBLE);
		   }
		   
		   back = (Button) findViewById(R.id.back);
		   back.setOnClickListener(this);
		   back.getBackground().setAlpha(10);
		   back.setTypeface(font);
		   
		   select_chap = (TextView) findViewById(R.id.select_chap);
		   select_chap.setTypeface(font);
		   
		   // Runs last because set_text writes to back, which is assigned just above.
		   set_remeber_or_forget_text();
	   }
	   private void setup() throws FileNotFoundException
	  {
		   try 
		   {	
		    // With no extras, getExtras() returns null; the exception that follows is caught
		    // below, leaving subject unchanged.
		    if(!getIntent().getExtras().isEmpty())
	    	{
		    Bundle sub =getIntent().getExtras();
		     subject = sub.getStringArray("sub_details");  
		    }
		   } catch (Exception e)
	    { e.getStackTrace(); }         
	}

	   private void set_remeber_or_forget_text() 
	   {
		   SharedPreferences shareddata = getSharedPreferences(filename , MODE_PRIVATE);
           
		   // Defaults to false, so until the toggle is first pressed the label offers to remember.
		   Boolean set = shareddata.getBoolean("first", false);
		   set_text(set);		
	   }

	@Override
	public void onClick(View v) 
	{	
		switch (v.getId()) 
		{
	case R.id.ch_1 : 
		domagic(1);
		break;
		
	case R.id.ch_2 : 
		domagic(2);
		break;
		
	case R.id.ch_3 : 
		domagic(3);
		break;
		
	case R.id.ch_4 : 
		domagic(4);
		break;
		
	case R.id.ch_5 : 
		domagic(5);
		break;
		
	case R.id.ch_6 : 
		domagic(6);
		break;
		
	case R.id.back : 
		remember_or_forget();
		break;
		}
	}
	private void domagic(int id) 
	{
		Bundle nik_id = new Bundle();
		Intent nik_int = new Intent(this,Magic.class);	
		// Chapters go under "key" as 1–6; Magic treats 0, the value getInt gives when "key" is
		// absent, as program mode.
		nik_id.putInt("key", id);
		nik_id.putStringArray("sub_details", subject);
		nik_int.putExtras(nik_id);
		startActivity(nik_int);		
	}

private void remember_or_forget() 
    {	// toggle whether the last card of each chapter is remembered
	
		Boolean isset=false;
		  SharedPreferences shareddata = getSharedPreferences(filename , MODE_PRIVATE);
		  
		  SharedPreferences.Editor editor = shareddata.edit();
		   // On the first press the key is absent, so true is written and isset stays false; later
		   // presses invert the stored value.
		   if(shareddata.contains("first") != true)
		       {
		        editor.putBoolean("first", true); 
		        editor.commit();
		       }
		   else{
		        isset = shareddata.getBoolean("first", false);
		        editor.putBoolean("first", !isset);
			    editor.commit();
		       }
		   // !isset is the value just written: stored true → isset true → false written → label
		   // "Remember the chapter numbers".
		   set_text(!isset );
	}
void set_text(Boolean set)
{
	// The label offers the opposite of the current setting: true means positions are remembered,
	// so it offers to forget.
	if(set ==true)  { back.setText("Forget about the chapter numbers"); }
	else {back.setText("Remember the chapter numbers");}
}
}
