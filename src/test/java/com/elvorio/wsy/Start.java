/*
 * Command-line runner. main starts the mall server stub as the HTTP proxy and passes its arguments
 * through a system property. It then runs the single Robolectric test with JUnitCore. That test
 * may set the user, builds the named screen and lets the main looper run for about three seconds.
 * It prints the view tree with texts, image sizes and cache keys, then the last toast and whether
 * the screen is finishing. The exit code is 0 only when the test passed.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import mallserver.MallServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not part of the test suite: opens the screen named on the command line as Android
 * would, against the stubs/ mall server, and prints what it shows.
 * Arguments: SCREEN [USER_IDX USER_NAME [WEIXIN WEIXIN_QR_URL]], the user for myQRActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) throws Exception {
		MallServer server = new MallServer(new File("stubs/server/data"));
		server.useAsProxy();
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		// JUnit gives a test no arguments, so they travel joined by newlines and are split again
		// in open; an argument containing a newline would come apart.
		System.setProperty("start.args", String.join("\n", args));
		boolean ok = new JUnitCore().run(Start.class).wasSuccessful();
		server.stop();
		System.exit(ok ? 0 : 1);
	}

	@Test
	public void open() throws Exception {
		String[] args = System.getProperty("start.args").split("\n");
		if (args.length > 2) // sign-in stand-in: the login screen is not part of this code
			myglobal.user = new UserItem(Long.parseLong(args[1]), args[2], args.length > 3 ? args[3] : null,
					args.length > 4 ? args[4] : null);
		// args[0] is a simple class name within com.elvorio.wsy, such as myQRActivity.
		Activity activity = Robolectric.buildActivity(Class.forName("com.elvorio.wsy." + args[0])
				.asSubclass(Activity.class)).setup().get();
		// A fixed 30 rounds of 100 ms with no readiness check; each round runs the main looper's
		// queued work.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		print(activity.findViewById(android.R.id.content), "");
		System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
		System.out.println("finishing: " + activity.isFinishing());
	}

	private static void print(View v, String indent) {
		// Views with an id print their resource entry name, others their class name.
		String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
		// A hidden view prints one line and its children are skipped.
		if (v.getVisibility() != View.VISIBLE) {
			System.out.println(indent + name + " (hidden)");
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println(indent + name + ": " + ((TextView) v).getText());
		if (v instanceof ImageView) {
			Drawable d = ((ImageView) v).getDrawable();
			String shown = "no image";
			if (d instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
				shown = bitmap.getWidth() + "x" + bitmap.getHeight() + " image";
				// Finds, by object identity, every memory-cache key holding this very bitmap, to
				// show which entry the image came from.
				for (String key : ImageLoader.getInstance().getMemoryCache().keys())
					if (ImageLoader.getInstance().getMemoryCache().get(key) == bitmap)
						shown += " from " + key;
			}
			// Layout sizes print as set, so -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
			System.out.println(indent + name + " (" + v.getLayoutParams().width + "x" + v.getLayoutParams().height + "px): " + shown);
		}
		if (v instanceof ListView) {
			ListView list = (ListView) v;
			// Rows come from a fresh getView per adapter position rather than the list's child
			// views, so every row prints even when off screen.
			for (int i = 0; i < list.getAdapter().getCount(); i++)
				print(list.getAdapter().getView(i, null, list), indent + "  row " + i + ": ");
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
		}
	}
}
