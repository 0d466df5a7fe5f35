import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evrorex.tp005.pager.Home;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex21829ys.templte.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start command: runs the app's home screen against the API stand-in and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		MainActivity a = Home.start();
		System.out.println("Title bar: " + Home.text(a, R.id.search));
		System.out.println("Banner dots: " + Home.group(a, R.id.ll).getChildCount());
		ViewGroup pages = Home.group(a, R.id.myviewpager);
		System.out.println("Category pages: " + Home.group(a, R.id.ll_points2).getChildCount());
		for (int i = 0; i < pages.getChildCount(); i++) {
			System.out.println("  page: " + texts((ViewGroup) pages.getChildAt(i)));
		}
		for (int id : new int[] { R.id.title1, R.id.title2, R.id.title3 }) {
			System.out.println("Header block: " + Home.text(a, id));
		}
		System.out.println("More categories: " + texts(Home.group(a, R.id.index2_gridview)));
		System.out.println("Centre ad: " + Home.text(a, R.id.guanggaotitle));
		System.out.println("Hot goods: " + texts(Home.group(a, R.id.index2_goods)));
		AdapterView<?> news = Home.list(a, R.id.defult2list);
		for (int i = 0; i < news.getChildCount(); i++) {
			System.out.println("News: " + texts((ViewGroup) news.getChildAt(i)));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		System.out.println("Ticker (after 4 s): " + Home.text(a, R.id.text));
	}

	private static String texts(ViewGroup group) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i) instanceof ViewGroup) {
				out.append(texts((ViewGroup) group.getChildAt(i)));
			} else if (group.getChildAt(i) instanceof TextView && group.getChildAt(i).getVisibility() == View.VISIBLE) {
				out.append(((TextView) group.getChildAt(i)).getText()).append(" | ");
			}
		}
		return out.toString();
	}
}
