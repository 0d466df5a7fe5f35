package com.evrorex.tp005.pager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evrorex.tp005.index.MainActivity;
import com.evrorex21829ys.templte.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.function.BooleanSupplier;

import stub.ApiServer;

/** Starts the API stand-in and the app as its launcher does, and waits for the home page's answers. */
public class Home {

	public static MainActivity start() throws Exception {
		ApiServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_url)).getPort());
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		await(() -> text(activity, R.id.guanggaotitle).length() > 0 && text(activity, R.id.title3).length() > 0
				&& group(activity, R.id.ll).getChildCount() > 0 && group(activity, R.id.ll_points2).getChildCount() > 0
				&& list(activity, R.id.index2_goods).getAdapter() != null
				&& list(activity, R.id.defult2list).getAdapter() != null);
		return activity;
	}

	/** Runs the main looper's due tasks until the condition holds (10 s at most). */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("the app did not get its answers");
	}

	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	public static ViewGroup group(Activity activity, int id) {
		return (ViewGroup) activity.findViewById(id);
	}

	public static AdapterView<?> list(Activity activity, int id) {
		return (AdapterView<?>) activity.findViewById(id);
	}

	/** The rows that an adapter view shows, laid out. */
	public static View row(Activity activity, int id, int position) {
		return list(activity, id).getChildAt(position);
	}
}
