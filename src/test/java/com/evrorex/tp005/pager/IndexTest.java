package com.evrorex.tp005.pager;

import static com.evrorex.tp005.pager.Home.await;
import static com.evrorex.tp005.pager.Home.group;
import static com.evrorex.tp005.pager.Home.list;
import static com.evrorex.tp005.pager.Home.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.shoppingcart.ShoppingCart;
import com.evrorex.tp005.view.RefreshListView;
import com.evrorex21829ys.templte.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

	private static boolean isCurrent(ViewGroup dots, int i) {
		return dots.getChildAt(i).getBackground().getConstantState() == dots.getContext()
				.getDrawable(R.drawable.btn_cur).getConstantState();
	}

	/** Takes the screen that the home page started, and starts it as the app would. */
	private static <T extends Activity> T opened(Activity home, Class<T> screen) {
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void click(Activity activity, int id, int position) {
		AdapterView<?> view = list(activity, id);
		view.performItemClick(view.getChildAt(position), position, position);
	}

	@Test
	public void startShowsTitleBar() throws Exception {
		assertEquals("首页", text(Home.start(), R.id.search));
	}

	@Test
	public void bannerDotsFollowTheReelAndItLoops() throws Exception {
		MainActivity a = Home.start();
		ViewGroup dots = group(a, R.id.ll);
		ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
		assertEquals(3, dots.getChildCount());
		assertTrue(isCurrent(dots, 0));
		pager.setCurrentItem(3, false);
		assertTrue(isCurrent(dots, 2) && !isCurrent(dots, 0));
		pager.setCurrentItem(4, false);
		await(() -> pager.getCurrentItem() == 1);
		assertTrue(isCurrent(dots, 0) && !isCurrent(dots, 2));
		pager.setCurrentItem(0, false);
		await(() -> pager.getCurrentItem() == 3);
		assertTrue(isCurrent(dots, 2));
	}

	@Test
	public void centreAdShowsFirstAd() throws Exception {
		assertEquals("本周特惠：全场八折", text(Home.start(), R.id.guanggaotitle));
	}

	@Test
	public void categoryPagesHoldEveryCategoryWithADotEach() throws Exception {
		MainActivity a = Home.start();
		ViewPager pager = (ViewPager) a.findViewById(R.id.myviewpager);
		ViewGroup dots = group(a, R.id.ll_points2);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(2, dots.getChildCount());
		pager.setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ((AdapterView<?>) pager.getChildAt(1)).getCount());
		assertTrue(isCurrent(dots, 1) && !isCurrent(dots, 0));
	}

	@Test
	public void mallCategoriesOpenMallList() throws Exception {
		MainActivity a = Home.start();
		assertEquals("服饰", text(a, R.id.title3));
		assertEquals(3, list(a, R.id.index2_gridview).getCount());
		click(a, R.id.index2_gridview, 0);
		assertEquals("家居", shadowOf(a).getNextStartedActivity().getStringExtra("name"));
		a.findViewById(R.id.onclickll1).performClick();
		MallList mallList = opened(a, MallList.class);
		ListView goods = (ListView) mallList.findViewById(R.id.list);
		await(() -> goods.getCount() == 2);
		assertEquals("家电", text(mallList, R.id.title));
		assertEquals("变频空调  ¥2599.00", goods.getItemAtPosition(0));
		Index early = new Index(a);
		View page = early.initView();
		early.setOnclick();
		page.findViewById(R.id.onclickll1).performClick();
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void hotGoodsOpenMallShow() throws Exception {
		MainActivity a = Home.start();
		assertEquals(4, list(a, R.id.index2_goods).getCount());
		click(a, R.id.index2_goods, 0);
		MallShow show = opened(a, MallShow.class);
		await(() -> text(show, R.id.title).length() > 0);
		assertEquals("蓝牙耳机", text(show, R.id.title));
		assertEquals("¥199.00", text(show, R.id.text));
	}

	@Test
	public void newsRowsOpenArticleShow() throws Exception {
		MainActivity a = Home.start();
		View pinned = Home.row(a, R.id.defult2list, 0);
		assertEquals(View.VISIBLE, pinned.findViewById(R.id.zhiding).getVisibility());
		assertEquals(View.GONE, pinned.findViewById(R.id.pinglun).getVisibility());
		assertEquals(View.VISIBLE, Home.row(a, R.id.defult2list, 2).findViewById(R.id.pinglun).getVisibility());
		click(a, R.id.defult2list, 0);
		ArticleShow show = opened(a, ArticleShow.class);
		await(() -> text(show, R.id.title).length() > 0);
		assertEquals("果蔬价格稳中有降", text(show, R.id.title));
		assertEquals("本地日报\n\n果蔬价格稳中有降，正文。", text(show, R.id.text));
	}

	@Test
	public void tickerFadesToNextArticleAndOpensIt() throws Exception {
		MainActivity a = Home.start();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals("看点2：春耕备耕全面展开", text(a, R.id.text));
		a.findViewById(R.id.lbtext).performClick();
		assertEquals("302", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void buttonsOpenTheirScreens() throws Exception {
		MainActivity a = Home.start();
		a.findViewById(R.id.imgv).performClick();
		assertEquals("我的", text(opened(a, Center_Index.class), R.id.title));
		a.findViewById(R.id.shoucang).performClick();
		assertEquals("购物车", text(opened(a, ShoppingCart.class), R.id.title));
		a.findViewById(R.id.lp).performClick();
		SerchFylist search = opened(a, SerchFylist.class);
		((EditText) search.findViewById(R.id.kw)).setText("茶");
		search.findViewById(R.id.search).performClick();
		ListView found = (ListView) search.findViewById(R.id.list);
		await(() -> found.getCount() > 0);
		assertEquals(1, found.getCount());
		assertEquals("茶园迎来采摘季", found.getItemAtPosition(0));
	}

	private static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			float y = fromY + (toY - fromY) * i / 10;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2400, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	@Test
	public void pullingDownRefreshesAndTheHeaderClosesAfterTheAnswer() throws Exception {
		MainActivity a = Home.start();
		RefreshListView list = (RefreshListView) a.findViewById(R.id.refresh_lv);
		View header = list.getChildAt(0);
		drag(list, 60, 300);
		assertEquals(0, header.getPaddingTop());
		await(() -> header.getPaddingTop() < 0);
	}

	@Test
	public void scrollingToTheEndLoadsMoreUntilAShortBatch() throws Exception {
		MainActivity a = Home.start();
		RefreshListView list = (RefreshListView) a.findViewById(R.id.refresh_lv);
		AdapterView<?> news = list(a, R.id.defult2list);
		for (int count : new int[] { 10, 12, 12 }) {
			for (int i = 0; i < 30 && list.getChildAt(list.getChildCount() - 1).getBottom() > list.getHeight(); i++) {
				drag(list, 400, 100);
				shadowOf(Looper.getMainLooper()).idle();
			}
			await(() -> news.getCount() == count);
		}
		assertEquals("抱歉，暂无相关数据", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void scrollingFadesInTheTitleBar() throws Exception {
		MainActivity a = Home.start();
		View image = a.findViewById(R.id.image);
		RefreshListView list = (RefreshListView) a.findViewById(R.id.refresh_lv);
		assertEquals(0f, image.getAlpha(), 0);
		drag(list, 400, 200);
		View page = list.getChildAt(list.getChildCount() - 1);
		assertTrue(page.getTop() < 0);
		assertEquals(-page.getTop() / 500f, image.getAlpha(), 0.001);
	}

	private Index index;
	private AdapterView<?> news;

	/** An Index of its own, so that the test can hand it answers; its first news answer is in. */
	private void loadIndex() throws Exception {
		index = new Index(Home.start());
		news = (AdapterView<?>) index.initView().findViewById(R.id.defult2list);
		await(() -> news.getAdapter() != null);
	}

	private View newsRow(long secondsAgo) {
		long addtime = System.currentTimeMillis() / 1000 - secondsAgo;
		index.onfinish("[{itemid:'1',title:'t',copyfrom:'c',comment:'0',top:'0',addtime:'" + addtime + "'}]", "list1");
		return news.getAdapter().getView(0, null, news);
	}

	@Test
	public void timeAgoCountsWholeMinutesAndHours() throws Exception {
		loadIndex();
		assertEquals("刚刚", text(newsRow(59), R.id.time));
		assertEquals("1分钟前", text(newsRow(60), R.id.time));
		assertEquals("1小时前", text(newsRow(3600), R.id.time));
		// 2025-12-01 12:00 UTC
		assertEquals("2025-12-01", text(newsRow(System.currentTimeMillis() / 1000 - 1764590400), R.id.time));
	}

	@Test
	public void shortOrEmptyNewsAnswersSayItIsTheEnd() throws Exception {
		loadIndex();
		newsRow(0);
		assertEquals("已经到底啦", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		index.onfinish("[]", "list1");
		assertEquals("已经到底啦", ShadowToast.getTextOfLatestToast());
		index.onfinish("", "more");
		assertEquals("抱歉，暂无相关数据", ShadowToast.getTextOfLatestToast());
	}
}
