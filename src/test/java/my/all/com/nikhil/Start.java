/*
 * Runs as a smoke run with no assertions. It waits on the splash for its hand-off intent, because
 * the splash starts the next screen some time after setup. NATIVE graphics mode makes draw produce
 * real pixels for the PNG.
 */
package my.all.com.nikhil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the host does: the launcher activity from the manifest, then the screen that
 * the splash hands off to. Prints that screen's labels and draws it into target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("my.all.com.nikhil");
		Activity splash = Host.open(launch);
		Intent handOff = null;
		// Polls every 100 ms for up to ten seconds. If nothing is started in that time, handOff
		// stays null and Host.open receives null.
		for (int waited = 0; handOff == null && waited < 10000; waited += 100) {
			Thread.sleep(100);
			handOff = Host.next(splash);
		}
		Activity screen = Host.open(handOff);
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		View root = screen.getWindow().getDecorView();
		print(root);
		// Width and height come from the layout pass during setup. A zero size would make
		// createBitmap throw IllegalArgumentException.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// The target directory must already exist, or FileOutputStream throws
		// FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/start.png");
	}

	private static void print(View view) {
		// Visibility is checked only on each TextView, so hidden groups are still walked and their
		// visible children are printed.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
