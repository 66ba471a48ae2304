/*
 * Shows the main layout as a splash screen, and a background thread opens the activity for the
 * "my.all.com.nikhil.WELCOME" action after three seconds. onPause marks the screen paused and
 * finishes it, so leaving early cancels the launch. Starting the welcome screen also pauses this
 * activity, so the splash does not stay behind it.
 */
package my.all.com.nikhil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Ctheworld extends Activity
{
	
	Thread timer;
	Boolean paused=false;
	/**
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	super.onCreate(savedInstanceState);  
	setContentView(R.layout.main);
	 
	   //Code For splash ON, Yeah Finally
	     timer = new Thread()
	 {
	               public void run ()
	               {
	                  try
	                  {
	                     sleep(3000);
	                  }
	                  catch (InterruptedException e)
	                  {
	                     e.printStackTrace();
	                  }
	                  finally
	                  {
	                     //Code Be executed after Splash
	                 	if(!paused)
	            		   {   
	            		  //Open the welcome screen
		                    Intent openStarting = new Intent("my.all.com.nikhil.WELCOME");
		                    startActivity(openStarting);   
		                   }
	                              }
	               }
	            };
	        
	           timer.start();
	//END OF TIMER CODE
	}   
	         @Override
	         protected void onPause()
	         {
	             super.onPause();
	             // The timer thread reads this flag after its sleep; once it is set, the delayed
	             // launch is skipped.
	             paused = true;
	             finish();
	         }

}
