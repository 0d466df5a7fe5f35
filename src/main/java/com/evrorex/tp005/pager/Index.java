/*
 * Builds and fills the home page: a pull-to-refresh list whose rows come only from an inflated
 * header holding an image carousel, paged category grids, three featured category blocks, a
 * further category grid, a goods grid, an ad and an article list. initView looks up the widgets,
 * sets up the carousel and the image loader, then calls inData, which sends the requests. Each
 * request is sent through setRequst with a tag string, and onfinish compares threadName against
 * those same strings to parse the JSON answer into the matching list and fill the widgets.
 * Pull-to-refresh reruns inData, and load-more fetches further article pages that are appended to
 * artiList. Once the first articles arrive, a Handler timer swaps the shown article intro every 3
 * seconds, and taps open other activities with ids taken from the loaded lists.
 */
package com.evrorex.tp005.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.Article.ArticleListBean;
import com.evrorex.tp005.Article.ArticleShow;
import com.evrorex.tp005.Personal_Center.Center_Index;
import com.evrorex.tp005.base.AppAdapter;
import com.evrorex.tp005.base.BasePager;
import com.evrorex.tp005.base.MyBaseAdapter;
import com.evrorex.tp005.base.MyViewPagerAdapter;
import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.domain.Def1LbtBean;
import com.evrorex.tp005.enterprise.EnterpriseBean;
import com.evrorex.tp005.enterprise.StoreAttImglistBean;
import com.evrorex.tp005.index.MainActivity;
import com.evrorex.tp005.looppager.LazyViewPager;
import com.evrorex.tp005.looppager.LoopViewPager;
import com.evrorex.tp005.mall.MallBean;
import com.evrorex.tp005.mall.MallList;
import com.evrorex.tp005.mall.MallShow;
import com.evrorex.tp005.other.SerchFylist;
import com.evrorex.tp005.shoppingcart.ShoppingCart;
import com.evrorex.tp005.utils.DateTimeUtil;
import com.evrorex.tp005.utils.Dp2pxUtil;
import com.evrorex.tp005.utils.ScreenUtils;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyGridView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex.tp005.view.RefreshListView;
import com.evrorex21829ys.templte.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页面--首页
 */
public class Index extends BasePager implements RefreshListView.OnRefreshListener, LazyViewPager.OnPageChangeListener,
		RefreshListView.OnLoadMoreListener, ViewPager.OnPageChangeListener {
	private int i = 0;
	private int clickindex = 0;
	/**
	 * Position most recently selected in the carousel, as passed to onPageSelected.
	 */
	private int currentItem;
	/**
	 * Previously selected carousel position; onPageSelected resets the dot at this index before
	 * highlighting the new one, so it must always name an existing child of ll.
	 */
	private int oldPosition;
	private ImageView image;
	/**
	 * Categories from the "zxcate" answer; read by ToolsViewAdapter and SxGridViewAdapter by
	 * position, and by the article click handler for its catid extra.
	 */
	private List<CateListBean> cateList;
	private MyViewPagerAdapter mygoodPageradapter;
	private LoopViewPager loopViewPager;
	/**
	 * One GridView per category page, handed to MyViewPagerAdapter for viewPager2.
	 */
	private ArrayList<GridView> array;
	private TextView yes;
	/**
	 * Carousel entries from the "lbt" answer; each one gets a page in MyAdapter and a dot in ll.
	 */
	private List<Def1LbtBean> lbtList;
	/**
	 * Ad entries from the "guangGao" answer; only the first entry is displayed.
	 */
	private List<Def1LbtBean> guanggaoList;
	private MyGridView toolsView, index2_gridview,index2_goods;
	private RefreshListView refresh_lv;
	private TextView guanggaotitle, search, end, chongzhi, start, title, title1, title2, title3,
			intro1, intro2, intro3;
	private EditText edit;
	private View reFview;
	private MyListView hot_goods1, hot_goods2, defult2List;
	private ToolsViewAdapter toolsViewAdapter;
	private ArrayList<String> imageUris;
	private ImageView guanggao, guanggao2, image1, image2, image3, fbgy, fbqg;
	private LinearLayout lbtext;
	private ImageButton btn_right, saixuan;
	private HorizontalListView dp_tj;
	private LinearLayout ll, onclickll1, onclickll2, onclickll3;
	private PopupWindow window1;
	private LinearLayout llPoints2;
	/**
	 * Cell that SxGridViewAdapter draws as selected; starts at the first cell.
	 */
	private int clickIndex = 0;
	private List<MallBean> mallList;
	/**
	 * Categories from the "mcate" answer: entries 0 to 2 fill the three featured blocks, and
	 * entries from index 3 onward fill index2_gridview.
	 */
	private List<CateListBean> mCateList;
	private TextView text, titleText;
	private ViewPager viewPager2;
	private ImageView saixuan1;
	private List<EnterpriseBean> storeList;
	private List<CateListBean> mallCateList;
	private View point;
	private String catid2 = "";

	/**
	 * The "mcate" category request is sent here, before the first inData call, and inData sends it
	 * again only while mCateList holds at most one entry.
	 */
	public Index(Context context) {
		super(context);
		cateRequest();
	}

	/**
	 * Last tab index passed to inData; onRefresh passes it back in so a refresh keeps the same
	 * title.
	 */
	private int mPosition;
	/**
	 * Eight fallback icons that ToolsViewAdapter picks by cell position when a category has no
	 * thumb.
	 */
	private int[] toolsids = { R.drawable.sy_icon1, R.drawable.sy_icon2, R.drawable.sy_icon3, R.drawable.sy_icon4,
			R.drawable.sy_icon5, R.drawable.sy_icon6, R.drawable.sy_icon7, R.drawable.sy_icon8 };

	/**
	 * Row position of the store liked most recently in MyListAdapter.
	 */
	private int itemid;
	private MyListAdapter myListAdapter;
	private GridViewAdapter<Object, ArticleListBean> gridViewAdapter;
	private String moduleid;
	/**
	 * Article page counter for load-more; onLoadMore increments it before each request, so the
	 * first load-more asks for page 2 because zxListRequest already fetched page 1.
	 */
	private int page = 1;
	/**
	 * Category id sent with article requests; the empty string is what inData and onLoadMore send.
	 */
	private String mCatid = "";
	private SxGridViewAdapter sxGridViewAdapter;
	private Animation animation;
	/**
	 * Index into artiList of the article whose intro lbtext shows; the timer advances it, and a
	 * tap on lbtext opens that article.
	 */
	private int lbindex = 0;
	// 是否开启轮播
	private boolean islubo = true;
	/**
	 * Article list shared by defult2List's adapter, the intro timer and the click handlers; "more"
	 * answers are appended to this same list.
	 */
	private List<ArticleListBean> artiList;
	private int height, width;
	/**
	 * Preferences file "dianzan", where MyListAdapter looks up whether a store was already liked.
	 */
	private SharedPrefUtil prefUtil;

	/**
	 * Builds the view tree in a fixed order: widgets are found first, initViews sets up the
	 * carousel and image loader, initRefresh_lv attaches the list adapter, and only then does
	 * inData send requests whose answers write into those widgets. The header is added before
	 * initRefresh_lv sets the adapter, since older Android versions accept addHeaderView only
	 * before setAdapter.
	 */
	@SuppressLint("NewApi")
	@Override
	public View initView() {
		prefUtil = new SharedPrefUtil(context, "dianzan");
		WindowManager wm = ((MainActivity) context).getWindowManager();

		height = wm.getDefaultDisplay().getHeight();
		width = wm.getDefaultDisplay().getWidth();

		View view = View.inflate(context, gRes.getLayoutId("index2"), null);
		refresh_lv = (RefreshListView) view.findViewById(gRes.getViewId("refresh_lv"));
		btn_right = (ImageButton) view.findViewById(gRes.getViewId("imgv"));
		saixuan = (ImageButton) view.findViewById(gRes.getViewId("shoucang"));
		titleText = (TextView) view.findViewById(gRes.getViewId("search"));
		image = (ImageView) view.findViewById(gRes.getViewId("image"));
		// The title-bar background starts fully transparent; the scroll listener in initRefresh_lv
		// raises its alpha as the list scrolls.
		image.setAlpha(0f);
		reFview = View.inflate(context, gRes.getLayoutId("pager_index2"), null);
		refresh_lv.addHeaderView(reFview);
		toolsView = (MyGridView) view.findViewById(gRes.getViewId("tools"));
		defult2List = (MyListView) reFview.findViewById(gRes.getViewId("defult2list"));
		title = (TextView) reFview.findViewById(gRes.getViewId("title"));
		title1 = (TextView) reFview.findViewById(gRes.getViewId("title1"));
		title2 = (TextView) reFview.findViewById(gRes.getViewId("title2"));
		title3 = (TextView) reFview.findViewById(gRes.getViewId("title3"));
		intro1 = (TextView) reFview.findViewById(gRes.getViewId("intro1"));
		intro2 = (TextView) reFview.findViewById(gRes.getViewId("intro2"));
		intro3 = (TextView) reFview.findViewById(gRes.getViewId("intro3"));
		onclickll1 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll1"));
		onclickll2 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll2"));
		onclickll3 = (LinearLayout) reFview.findViewById(gRes.getViewId("onclickll3"));
		search = (TextView) view.findViewById(gRes.getViewId("search"));
		viewPager2 = (ViewPager) reFview.findViewById(gRes.getViewId("myviewpager"));
		fbgy = (ImageView) reFview.findViewById(gRes.getViewId("fbgy"));
		fbqg = (ImageView) reFview.findViewById(gRes.getViewId("fbqg"));
		image1 = (ImageView) reFview.findViewById(gRes.getViewId("image1"));
		image2 = (ImageView) reFview.findViewById(gRes.getViewId("image2"));
		image3 = (ImageView) reFview.findViewById(gRes.getViewId("image3"));
		guanggao = (ImageView) reFview.findViewById(gRes.getViewId("guanggaowei"));
		guanggao2 = (ImageView) reFview.findViewById(gRes.getViewId("guanggaowei2"));
		text = (TextView) reFview.findViewById(gRes.getViewId("text"));
		// search is assigned again here, so setOnclick attaches the search click to the header's
		// "lp" view rather than the title bar's "search" view found above.
		search = (TextView) reFview.findViewById(gRes.getViewId("lp"));
		guanggaotitle = (TextView) reFview.findViewById(gRes.getViewId("guanggaotitle"));
		mall_cate = (MyGridView) reFview.findViewById(gRes.getViewId("mall_cate"));
		index2_goods = (MyGridView) reFview.findViewById(gRes.getViewId("index2_goods"));
		index2_gridview = (MyGridView) reFview.findViewById(gRes.getViewId("index2_gridview"));
		hot_goods1 = (MyListView) reFview.findViewById(gRes.getViewId("hot_goods1"));
		hot_goods2 = (MyListView) reFview.findViewById(gRes.getViewId("hot_goods2"));
		lbtext = (LinearLayout) reFview.findViewById(gRes.getViewId("lbtext"));
		dp_tj = (HorizontalListView) reFview.findViewById(gRes.getViewId("dp_tj"));
		ll = (LinearLayout) reFview.findViewById(gRes.getViewId("ll"));
		saixuan1 = (ImageView) view.findViewById(gRes.getViewId("saixuan"));
		llPoints2 = (LinearLayout) reFview.findViewById(gRes.getViewId("ll_points2"));
		// Must run before inData, because the answers use loopViewPager and the ImageLoader that
		// initViews configures.
		initViews(reFview);
		initRefresh_lv();
		inData(mPosition);
		return view;
	}

	private MyGridView mall_cate;

	@Override
	public void inData(int position) {
		mPosition = position;
		switch (position) {
		case 0:
			String anniu1 = context.getResources().getString(R.string.anniu1);
			titleText.setText(anniu1);
			break;

		case 1:
			String anniu2 = context.getResources().getString(R.string.anniu2);
			titleText.setText(anniu2);
			break;

		case 2:
			String anniu3 = context.getResources().getString(R.string.anniu3);
			titleText.setText(anniu3);
			break;

		case 3:
			String anniu4 = context.getResources().getString(R.string.anniu4);
			titleText.setText(anniu4);
			break;

		case 4:
			String anniu5 = context.getResources().getString(R.string.anniu5);
			titleText.setText(anniu5);
			break;
		}
		GoodsListRequest();
		guangGaoRequest();
		cateClassRequest();

		// onfinish adds one dot per carousel image to ll without removing the old ones, so the
		// carousel is requested only while ll has no dots; otherwise each refresh would append a
		// second set of dots.
		if (ll == null || ll.getChildCount() <= 0) {
			lbtRequest();
		}

		// Repeated only while the list is missing or holds at most one entry; onfinish fills the
		// blocks and grid only when the answer has 3 or more.
		if (mCateList == null || mCateList.size() <= 1) {
			cateRequest();
		}
		// Articles are requested only while none are held, so after the first non-empty answer a
		// refresh keeps the current list and its load-more state.
		if (artiList == null || artiList.size() <= 0) {
			zxListRequest(mCatid, "");
		}
	}

	/**
	 * The list gets an adapter with zero rows, so the only content it scrolls is the header
	 * reFview added in initView; refresh and load-more events come back to this pager.
	 */
	private void initRefresh_lv() {
		refresh_lv.setAdapter(new BaseAdapter() {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public int getCount() {
				return 0;
			}
		});
		refresh_lv.setOnRefreshListener(this);
		refresh_lv.setOnLoadMoreListener(this);
		refresh_lv.setScrollViewListener(new RefreshListView.ScrollViewListener() {

			@SuppressLint("NewApi")
			@Override
			public void onScrollChanged(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount,
					int pTotalItemCount) {
				// Maps the estimated scroll distance to alpha over 500 pixels: 250 px gives 0.5
				// and 500 px gives 1. While the first row is still on screen the estimate is
				// negative (see getScrollY), so the bar stays transparent.
				image.setAlpha(getScrollY() / 500f);
			}
		});

	}

	// 估算列表滚动距离，用于标题栏背景渐显
	public int getScrollY() {
		// Treats every row as having the height of the first visible child. Example: first visible
		// position 2, child top -100 and height 400 give 100 + 800 - 400 = 500. At position 0 with
		// top 0 the result is -400.
		View c = refresh_lv.getChildAt(0);
		if (c == null) {
			return 0;
		}
		int firstVisiblePosition = refresh_lv.getFirstVisiblePosition();
		int top = c.getTop();

		return -top + firstVisiblePosition * c.getHeight() - c.getHeight();
	}

	/**
	 * Sizes the carousel to a third of the screen height divided by 3.15, for example 1920 / 3.15
	 * = 609 px, then configures the shared ImageLoader with 3 threads, LIFO order so the newest
	 * requests load first, a 50 MB disc cache named by MD5 and a 4 MB frequency-limited memory
	 * cache.
	 */
	private void initViews(View view) {
		imageUris = new ArrayList<String>();
		loopViewPager = (LoopViewPager) view.findViewById(gRes.getViewId("pager"));
		// The cast requires the carousel's parent in the layout to be a RelativeLayout; any other
		// parent throws ClassCastException here.
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) loopViewPager.getLayoutParams();
		linearParams.height = (int) (ScreenUtils.getScreenHeight(context) / 3.15f);
		loopViewPager.setLayoutParams(linearParams);
		// Keeps 2 pages on each side alive; MyAdapter.destroyItem removes the views of the others.
		loopViewPager.setOffscreenPageLimit(2);
		loopViewPager.setBoundaryCaching(true);
		// This pager receives the carousel page changes and moves the highlighted dot in ll.
		loopViewPager.setOnPageChangeListener(this);

		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		config.threadPriority(3);
		config.denyCacheImageMultipleSizesInMemory();
		config.discCacheFileNameGenerator(new Md5FileNameGenerator());
		config.discCacheSize(50 * 1024 * 1024);
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.threadPoolSize(3);
		config.writeDebugLogs();
		config.memoryCache(new UsingFreqLimitedMemoryCache(4 * 1024 * 1024)).memoryCacheSize(
				4 * 1024 * 1024);
		// Must come before any ImageLoader.getInstance().displayImage call, such as those in
		// MyAdapter and GridViewAdapter.
		ImageLoader.getInstance().init(config.build());
	}

	/**
	 * Requests the carousel ads named "APP"; onfinish's "lbt" branch builds the dots and pages.
	 */
	private void lbtRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "APP");
		setRequst(params, "lbt");
	}

	/**
	 * Requests the "index_center" ad; the "guangGao" branch shows its first entry.
	 */
	private void guangGaoRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "ad");
		params.put("name", "index_center");
		setRequst(params, "guangGao");
	}

	/**
	 * First page of 5 articles from module 21, pinned ones first and then by hits, both
	 * descending; keywords go in as kw. A short answer in "list1" turns load-more off.
	 */
	private void zxListRequest(String catid, String keywords) {// 资讯请求
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("page", "1");
		params.put("catid", catid);
		params.put("kw", keywords);
		params.put("ordertype", "top|hits");
		params.put("orderby", "desc|desc");
		params.put("pagenum", "5");

		setRequst(params, "list1");
	}

	/**
	 * Fetches 4 goods from module 16 by hits, descending; the "goodsList" branch shows them in
	 * index2_goods.
	 */
	private void GoodsListRequest() {
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "16");
		params.put("page", "1");
		params.put("ordertype", "hits");
		params.put("orderby", "desc");
		params.put("pagenum", "4");

		setRequst(params, "goodsList");
	}
	/**
	 * Further article pages of 5 from module 21, ordered by pinned flag and then add time rather
	 * than hits, and sent without kw; the "more" branch appends them to artiList.
	 */
	private void listMoreRequest(String catid, String page) {// 资讯请求
		RequestParams params = new RequestParams();
		params.put("act", "list");
		params.put("mid", "21");
		params.put("page", page);
		params.put("catid", catid);
		params.put("pagenum", "5");
		params.put("ordertype", "top|addtime");
		params.put("orderby", "desc|desc");
		setRequst(params, "more");
	}
	/**
	 * Column list of module 16 with ctype 2; the "mcate" branch uses it for the featured blocks
	 * and index2_gridview.
	 */
	private void cateRequest() {
		RequestParams params = new RequestParams();

		params.put("act", "column");
		params.put("mid", "16");
		params.put("ctype", "2");
		setRequst(params, "mcate");

	}

	
	/**
	 * Category list for "mall" with ctype 1; the "zxcate" branch pages it four to a GridView in
	 * viewPager2.
	 */
	private void cateClassRequest() {
		RequestParams params = new RequestParams();
		
		params.put("act", "my_type");
		params.put("mname", "mall");
		params.put("ctype", "1");
		setRequst(params, "zxcate");

	}

	/**
	 * Sends a like (op 1) to module 4 for the given user id; onfinish takes no action for its
	 * "aritclezc" answer beyond ending the refresh.
	 */
	private void zcRequest(String user_id) {
		RequestParams params = new RequestParams();
		params.put("act", "clike");
		params.put("mid", "4");
		params.put("itemid", user_id);
		params.put("op", "1");
		setRequst(params, "aritclezc");
	}

	@Override
	public void setOnclick() {
		onclickll1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The blocks stay empty until an answer with 3 or more categories (see setData).
				if (mCateList == null || mCateList.size() < 3) {
					return;
				}
				Intent intent = new Intent(context, MallList.class);
				intent.putExtra("id", mCateList.get(0).catid);
				intent.putExtra("name", mCateList.get(0).catname);
				context.startActivity(intent);
			}
		});

		index2_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A grid cell at position p shows category p + 3, so that entry must exist; for
				// example 8 categories give cells 0 to 4 mapping to indexes 3 to 7.
				if (mCateList == null || mCateList.size() <= position + 3) {
					return;
				}
				Intent intent = new Intent(context, MallList.class);
				// The grid shows categories offset by 3 (see IndexGridViewAdapter), so the clicked
				// cell maps to index position + 3.
				intent.putExtra("id", mCateList.get(position+3).catid);
				intent.putExtra("name", mCateList.get(position+3).catname);
				context.startActivity(intent);
			}
		});

		onclickll2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mCateList == null || mCateList.size() < 3) {
					return;
				}
				Intent intent = new Intent(context, MallList.class);
				intent.putExtra("id", mCateList.get(1).catid);
				intent.putExtra("name", mCateList.get(1).catname);
				context.startActivity(intent);
			}
		});
		onclickll3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mCateList == null || mCateList.size() < 3) {
					return;
				}
				Intent intent = new Intent(context, MallList.class);
				intent.putExtra("id", mCateList.get(2).catid);
				intent.putExtra("name", mCateList.get(2).catname);
				context.startActivity(intent);
			}
		});

		index2_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes mallList, which the "goodsList" branch fills and uses to
				// build this grid's adapter.
				Intent intent = new Intent(context, MallShow.class);
				intent.putExtra("id", mallList.get(position).itemid);
				context.startActivity(intent);
			}
		});
		btn_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the personal center.
				Intent intent = new Intent(context, Center_Index.class);
				context.startActivity(intent);
			}
		});

		defult2List.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Any exception, for example cateList still null before the "zxcate" answer, is
				// caught and the tap then does nothing. The catid extra comes from the first
				// "zxcate" category, not from the article itself.
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(position).itemid);
					intent.putExtra("catid", cateList.get(0).catid);
					context.startActivity(intent);
				} catch (Exception e) {
				}
			}
		});

		lbtext.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {
				// Opens the article whose intro the timer is currently showing; before the first
				// "list1" answer the lookup fails and the tap is ignored.
				try {
					Intent intent = new Intent(context, ArticleShow.class);
					intent.putExtra("id", artiList.get(lbindex).itemid);
					context.startActivity(intent);
				} catch (Exception e) {
				}
			}
		});

		search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the search screen.
				Intent intent = new Intent(context, SerchFylist.class);
				context.startActivity(intent);
			}
		});

		saixuan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the shopping cart.
				Intent intent = new Intent(context, ShoppingCart.class);
				context.startActivity(intent);
			}
		});
	}

	@Override
	protected void onfinish(String content, String threadName) {

		if (threadName.equals("lbt")) {

			// The null check covers an answer that parses to nothing; an empty list builds neither
			// dots nor pages.
			lbtList = JSON.parseArray(content, Def1LbtBean.class);
			if (null != lbtList) {
				if (lbtList != null && lbtList.size() > 0) {

					// One dot per carousel entry, drawn with btn and spaced by a 10 px left
					// margin; onPageSelected switches the current one to btn_cur.
					for (Def1LbtBean bean : lbtList) {

						ImageView imageView = new ImageView(context);
						imageView.setBackgroundResource(R.drawable.btn);
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						lp.setMargins(10, 0, 0, 0);
						imageView.setLayoutParams(lp);
						ll.addView(imageView);
						ll.setGravity(Gravity.CENTER);
					}
					
					// Pages are inflated with the application context rather than the activity
					// passed to this pager.
					loopViewPager.setAdapter(new MyAdapter(context.getApplicationContext(),lbtList));
				}
			}
		}
		if (threadName.equals("guangGao")) {
			guanggaoList = JSON.parseArray(content, Def1LbtBean.class);
			if (null != guanggaoList) {
				if (guanggaoList != null && guanggaoList.size() > 0) {
					// Only the first ad is used, shown in both ad image views, with its title
					// below.
					imageLoadUtil.display(guanggaoList.get(0).thumb, guanggao, R.drawable.defaultbj);
					imageLoadUtil.display(guanggaoList.get(0).thumb, guanggao2, R.drawable.defaultbj);
					 guanggaotitle.setText(guanggaoList.get(0).title);
				}
			}
		} else if (threadName.equals("zxcate")) {

			cateList = JSON.parseArray(content, CateListBean.class);
			
			if (null != cateList && cateList.size() > 0) {
				// Four categories a page, and a last page for the rest. Example: 10 categories give
				// ceil(10 / 4.0) = 3 pages, the last with 2 categories.
				int pageCount = (int) Math.ceil(cateList.size() / 4.0 );
				array = new ArrayList<GridView>();

				// One holder is reused, but each pass stores a new GridView in it, so array ends
				// up with a distinct grid per page; AppAdapter receives the page index i.
				hoder hoder = new hoder();
				for (int i = 0; i < pageCount; i++) {

					hoder.gv = new GridView(context);
					hoder.gv.setAdapter(new AppAdapter(context, cateList, i));
					hoder.gv.setNumColumns(4);
					hoder.gv.setHorizontalSpacing(1);

					array.add(hoder.gv);
				}
				mygoodPageradapter = new MyViewPagerAdapter(context, array);
				viewPager2.setAdapter(mygoodPageradapter);
				// Rebuilds the page dots to match the new page count, for example 3 dots for 10
				// categories.
				setpoint(pageCount);
			}
		} else if (threadName.equals("mcate")) {

			mCateList = JSON.parseArray(content, CateListBean.class);

			// Answers with fewer than 3 categories leave the blocks and grid as they were, which
			// keeps setData's indexes 0 to 2 and the grid adapter's count of size - 3 valid.
			if (null != mCateList && mCateList.size()>=3) {
				setData(mCateList);
				IndexGridViewAdapter indexGridViewAdapter = new IndexGridViewAdapter(mCateList);
				index2_gridview.setAdapter(indexGridViewAdapter);
			}
		}

		else if (threadName.equals("mallcate")) {
		} else {

			if (threadName.equals("list1")) {

				// The first article page: starts the intro timer once, binds defult2List, and
				// turns load-more off when fewer than 5 come back. Example: 3 articles show the
				// end-of-list toast; exactly 5 keep load-more on.
				artiList = JSON.parseArray(content, ArticleListBean.class);

				if (artiList != null && artiList.size() > 0) {
					if (islubo) {
						mHandler.postDelayed(mImageTimerTask, 3000);// 开始轮播
						islubo = false;
					}
					gridViewAdapter = new GridViewAdapter(artiList, context);

					defult2List.setAdapter(gridViewAdapter);
					if (artiList.size() < 5) {
						alertToast("已经到底啦");
						refresh_lv.onLoadMoreComplete();
						refresh_lv.setCanLoadMore(false);
					}
				} else {
					alertToast("已经到底啦");
					refresh_lv.onLoadMoreComplete();
					refresh_lv.setCanLoadMore(false);

				}
			}else if (threadName.equals("more")) {

				// A null parse result is treated as an empty page, so the loop below adds nothing.
				List<ArticleListBean> moreList = JSON.parseArray(content, ArticleListBean.class);
				if (moreList == null) {
					moreList = new ArrayList<ArticleListBean>();
				}

				// Any page that is not exactly 5 items long is treated as the last one: 2 items
				// show the toast and disable load-more, but are still appended below.
				if (moreList.size()!=5) {
					alertToast("抱歉，暂无相关数据");
					refresh_lv.setCanLoadMore(false);
				}
				for (ArticleListBean articleListBean : moreList) {
					// The adapter reads artiList directly, so appending here and then notifying is
					// enough for the new rows to appear.
					artiList.add(articleListBean);
				}
				
				gridViewAdapter.notifyDataSetChanged();
				refresh_lv.onLoadMoreComplete();
			}
			
			else if (threadName.equals("aritclezc")) {
			} else if (threadName.equals("storeList")) {
			} else if (threadName.equals("goodsList")) {
				
				try {
					// A parse error is swallowed and leaves mallList with its previous value, so
					// the grid keeps the last goods shown.
					mallList = JSON.parseArray(content, MallBean.class);

				} catch (Exception e) {
				}

				// An empty or missing goods answer keeps the current grid adapter.
				if (null != mallList && mallList.size() > 0) {
					MallListAdapter mallListAdapter = new MallListAdapter(mallList);
					
					index2_goods.setAdapter(mallListAdapter);
				}
			}

		}

		refresh_lv.onRefreshComplete();
	}

	/**
	 * Needs at least 3 entries: categories 0, 1 and 2 fill the three featured blocks' titles,
	 * introductions and images, drawn with displayYuan and defaultbj until each image loads.
	 */
	private void setData(List<CateListBean> categories) {
		title1.setText(categories.get(0).catname);
		title2.setText(categories.get(1).catname);
		title3.setText(categories.get(2).catname);
		intro1.setText(categories.get(0).introduce);
		intro2.setText(categories.get(1).introduce);
		intro3.setText(categories.get(2).introduce);
		
		
		imageLoadUtil.displayYuan(categories.get(0).thumb, image1, R.drawable.defaultbj);
		imageLoadUtil.displayYuan(categories.get(1).thumb, image2, R.drawable.defaultbj);
		imageLoadUtil.displayYuan(categories.get(2).thumb, image3, R.drawable.defaultbj);
	}

	/**
	 * Clears and recreates one 8 dp square dot per page with an 18 px left margin, the first drawn
	 * as selected. A new listener is set each time, so its remembered previous page starts at 0,
	 * matching the freshly highlighted first dot.
	 */
	private void setpoint(int pageCount) {
		llPoints2.removeAllViews();
		for (int i = 0; i < pageCount; i++) {
			point = new View(context);
			int dip = 8;
			int px = Dp2pxUtil.dip2px(context, dip);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(px, px);

			params.leftMargin = 18;
			point.setLayoutParams(params);
			point.setEnabled(false);

			llPoints2.addView(point);

			if (i == 0) {// 表示是第一个点，要改变颜色
				llPoints2.getChildAt(i).setBackgroundResource(R.drawable.btn_cur);
			} else {
				llPoints2.getChildAt(i).setBackgroundResource(R.drawable.btn);

			}

		}
		viewPager2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			// 滚动状态改变时调用
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			private int currentItem2;
			private int oldPosition2;

			// 当页面被选中时调用
			@Override
			public void onPageSelected(int position) {
				// 把上一个点设置为正常
				llPoints2.getChildAt(oldPosition2).setBackgroundResource(R.drawable.btn);

				// 找到当前下标的点，设置为选中状态
				llPoints2.getChildAt(position).setBackgroundResource(R.drawable.btn_cur);

				currentItem2 = position;
				oldPosition2 = position;
			}

			// 当页面被滑动时调用
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

		});

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		/* 把上一个点设置为正常 */
		ll.getChildAt(oldPosition).setBackgroundResource(R.drawable.btn);
		/* 找到当前下标的点，设置为选中状态 */
		ll.getChildAt(position).setBackgroundResource(R.drawable.btn_cur);
		currentItem = position;

		oldPosition = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onRefresh() {
		inData(mPosition);
	}

	@Override
	public void onLoadMore() {
		page++;
		listMoreRequest(mCatid, "" + page);
	}

	// 淡出后切换资讯文字，再淡入
	protected void alphaText(final View newscontent, final int i) {
		animation = AnimationUtils.loadAnimation(context, R.anim.anim1to0);
		animation.setFillAfter(true);
		newscontent.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {

			private Animation animation2;

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				newscontent.setVisibility(View.VISIBLE);
				text.setText(artiList.get(i).introduce);
				animation2 = AnimationUtils.loadAnimation(context, R.anim.anim0to1);
				newscontent.startAnimation(animation2);
			}
		});
	}

	/**
	 * Created with the pager, so its posts run on the thread that built this page.
	 */
	private Handler mHandler = new Handler();

	/**
	 * Advances lbindex and wraps to 0 after the last article: with 5 articles it runs 1, 2, 3, 4,
	 * 0. It reposts itself every 3 seconds; because load-more appends to artiList, later rounds
	 * also cover the appended articles.
	 */
	private Runnable mImageTimerTask = new Runnable() {
		@Override
		public void run() {
			if (lbtext != null) {
				if (lbindex < artiList.size() - 1) {
					lbindex++;
				} else {
					lbindex = 0;
				}
				alphaText(lbtext, lbindex);
				mHandler.postDelayed(mImageTimerTask, 3000);
			}
		}
	};

	/**
	 * Shows mCateList from index 3 onward, since entries 0 to 2 fill the featured blocks: 8
	 * categories give 5 cells for indexes 3 to 7. Cells 0 to 2 use the item_index__goods_cate2
	 * layout; later cells use item_index__goods_cate and a title color picked by position, one for
	 * 4, another for 5 and a third for 3 and 6 onward.
	 */
	class IndexGridViewAdapter extends BaseAdapter {
		List<CateListBean> mCateList;

		public IndexGridViewAdapter(List<CateListBean> mCateList) {
			super();
			this.mCateList = mCateList;
		}

		@Override
		public int getCount() {

			// onfinish builds this adapter only from lists of 3 or more, so the count is never
			// negative.
			return mCateList.size() - 3;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Each getView call inflates a new row into this field and returns it; convertView is not
		 * reused.
		 */
		private View inflate;

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			if (position < 3) {

				inflate = View.inflate(context, gRes.getLayoutId("item_index__goods_cate2"), null);

				ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));

				TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));

				TextView mintro = (TextView) inflate.findViewById(gRes.getViewId("mintro"));

				mtitile.setText(mCateList.get(position + 3).catname);
				mintro.setText(mCateList.get(position + 3).introduce);

				imageLoadUtil.display(mCateList.get(position + 3).thumb, thumb, R.drawable.defaultbj);

			} else {

				inflate = View.inflate(context, gRes.getLayoutId("item_index__goods_cate"), null);

				ImageView thumb = (ImageView) inflate.findViewById(gRes.getViewId("thumb2"));

				TextView mtitile = (TextView) inflate.findViewById(gRes.getViewId("mtitile"));

				TextView mintro = (TextView) inflate.findViewById(gRes.getViewId("mintro"));

				mtitile.setText(mCateList.get(position + 3).catname);
				mintro.setText(mCateList.get(position + 3).introduce);
				if (position == 4) {
					mtitile.setTextColor(android.graphics.Color.parseColor("#e43f50"));
				} else if (position == 5) {
					mtitile.setTextColor(android.graphics.Color.parseColor("#538db7"));

				} else {
					mtitile.setTextColor(android.graphics.Color.parseColor("#e48712"));

				}
				imageLoadUtil.display(mCateList.get(position + 3).thumb, thumb, R.drawable.defaultbj);
			}

			return inflate;
		}
	}

	/**
	 * 轮播图
	 */

	private class MyAdapter extends PagerAdapter {

		private ArrayList<View> mAdView = new ArrayList<View>();
		private Context mContext;
		private DisplayImageOptions mOptions;
		private List<Def1LbtBean> lbtList;

		public MyAdapter(Context context, List<Def1LbtBean> lbtList) {

			mContext = context;
			this.lbtList = lbtList;
		}

		@Override
		public int getCount() {

			return lbtList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// Matches instantiateItem, which returns the page view itself as the key object.
			return view == obj;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			String imageUrl = lbtList.get(position).getThumb();

			View view = LayoutInflater.from(mContext).inflate(gRes.getLayoutId("header_viewpager"), null);
			ImageView imageView = (ImageView) view.findViewById(gRes.getViewId("header_imageview"));
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			ImageLoader.getInstance().displayImage(imageUrl, imageView, mOptions);
			mAdView.add(view);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
			mAdView.remove(object);
		}
	}

	/**
	 * Row adapter for defult2List. getView reads the outer artiList by position; onfinish passes
	 * that same list to the constructor, so items appended by "more" show after
	 * notifyDataSetChanged.
	 */
	class GridViewAdapter<Q, T> extends MyBaseAdapter<T, Q> {
		private ImageView zhiding;
		private LinearLayout ll;
		private TextView title;
		private TextView pinglun;

		private TextView author;

		private TextView time;

		private ImageView image;

		public GridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = View.inflate(context, gRes.getLayoutId("zx_gridview_item"), null);
			image = (ImageView) view.findViewById(gRes.getViewId("img"));
			zhiding = (ImageView) view.findViewById(gRes.getViewId("zhiding"));
			ll = (LinearLayout) view.findViewById(gRes.getViewId("ll"));
			title = (TextView) view.findViewById(gRes.getViewId("title"));
			author = (TextView) view.findViewById(gRes.getViewId("copyfrom"));
			time = (TextView) view.findViewById(gRes.getViewId("time"));
			pinglun = (TextView) view.findViewById(gRes.getViewId("pinglun"));
			pinglun.setText(artiList.get(position).comment);
			// The image area is shown only for a non-empty thumb; otherwise it is removed from the
			// layout.
			if (artiList.get(position).thumb != null && !artiList.get(position).thumb.equals("")) {
				ImageLoader.getInstance().displayImage(artiList.get(position).thumb, image, mOptions);
				ll.setVisibility(View.VISIBLE);
			} else {
				ll.setVisibility(View.GONE);

			}
			// Pinned articles (top "1") show the pinned marker in place of the comment count; top
			// must not be null here.
			if (artiList.get(position).top.equals("1")) {
				zhiding.setVisibility(View.VISIBLE);
				pinglun.setVisibility(View.GONE);
			} else {
				zhiding.setVisibility(View.GONE);
				pinglun.setVisibility(View.VISIBLE);
			}

			title.setText(artiList.get(position).title);
			author.setText(artiList.get(position).copyfrom);
			String addtime = artiList.get(position).addtime;
			long dqtime = System.currentTimeMillis();
			// addtime is a Unix time in seconds; it is turned into milliseconds, subtracted from
			// now and turned back into seconds. Example: an article added 7300 s ago gives seconds
			// = 7300, which falls in the hours branch.
			long seconds = (dqtime - Long.parseLong(addtime) * 1000) / 1000;
			// Under 60 s shows "刚刚", under an hour shows minutes, and under a day shows hours.
			// Anything else shows the date. Exactly 60 s shows 1 minute, exactly 3600 s 1 hour.
			if (seconds < 60) {
				time.setText("刚刚");
			} else if ((seconds >= 60) && (seconds < 60 * 60)) {
				String formatTime = DateTimeUtil.formatTime(seconds);
				time.setText(formatTime + "分钟前");

			} else if ((seconds >= 60 * 60) && (seconds < 60 * 60 * 24)) {
				// Integer division rounds down: 7300 s gives 2 hours.
				time.setText(seconds / 3600 + "小时前");
			} else {
				// Older than a day shows the calendar date, formatted in the device's default time
				// zone.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				java.util.Date date = new java.util.Date(Long.parseLong(addtime) * 1000);
				String formatTime = sdf.format(date);

				time.setText(formatTime);
			}
			return view;
		}
	}

	/**
	 * Plain bag of row views shared by the row adapters; each getView makes a new one and fills
	 * only the fields its layout uses, without storing it as a view tag.
	 */
	public class viewHolder {
		TextView title;
		public TextView tejia;
		public ImageView thumb;

		public TextView price;

		public ImageView store_img;

		public TextView fans;

		public TextView update;

		public TextView address;
		public TextView ind;

		public LinearLayout ll;
		public ImageView logo;
		public TextView storeName;

		ImageView image;

		public HorizontalListView horizon_list;

		TextView author;
		TextView time;
		TextView pinglun;
		public TextView yishou;
		public TextView hits;
		public TextView dianzan;
		public TextView zxzx;
	}

	// 索引商城
	class MallCateAdapter extends BaseAdapter {

		private List<CateListBean> mList;

		public MallCateAdapter(List<CateListBean> mallCateList) {

			mList = mallCateList;
		}

		@Override
		public int getCount() {
			// Shows at most two categories: 5 entries give 2 rows, 1 entry gives 1.
			return mList.size() > 2 ? 2 : mList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context, gRes.getLayoutId("item_index_mallcate_list"), null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			viewHolder.ind = (TextView) v.findViewById(gRes.getViewId("ind"));
			viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
			final CateListBean cateBean = mList.get(position);
			if (cateBean != null) {
				imageLoadUtil.display(cateBean.thumb, viewHolder.thumb, R.drawable.defaultbj);
				viewHolder.ind.setText(cateBean.introduce);
				viewHolder.title.setText(cateBean.catname);
			}
			return v;
		}

	}
	// 商城商品例表item
	class MallListAdapter extends BaseAdapter {

		private List<MallBean> mList;

		public MallListAdapter(List<MallBean> mallList) {

			mList = mallList;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context, gRes.getLayoutId("item_index__goods_list2"), null);
			viewHolder.thumb = (ImageView) v.findViewById(gRes.getViewId("thumb"));
			viewHolder.price = (TextView) v.findViewById(gRes.getViewId("price"));
			viewHolder.title = (TextView) v.findViewById(gRes.getViewId("title"));
			final MallBean mallBean = mList.get(position);
			if (mallBean != null) {
				imageLoadUtil.display(mallBean.thumb, viewHolder.thumb, R.drawable.defaultbj);
				// The price is prefixed with a yen sign; string concatenation turns a null price
				// or title into the text "null".
				viewHolder.price.setText("¥"+mallBean.price);
				viewHolder.title.setText(""+mallBean.title);
			}
			return v;
		}

	}
	// 入驻商家listitem
	class MyListAdapter extends BaseAdapter {

		private List<EnterpriseBean> mList;

		public MyListAdapter(List<EnterpriseBean> mList) {

			this.mList = mList;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final viewHolder viewHolder = new viewHolder();
			View v = View.inflate(context, gRes.getLayoutId("item_index__store_list"), null);
			viewHolder.logo = (ImageView) v.findViewById(gRes.getViewId("storeatt_item_img"));
			viewHolder.store_img = (ImageView) v.findViewById(gRes.getViewId("store_img"));
			viewHolder.ll = (LinearLayout) v.findViewById(gRes.getViewId("ll"));

			viewHolder.storeName = (TextView) v.findViewById(gRes.getViewId("store_name"));
			viewHolder.update = (TextView) v.findViewById(gRes.getViewId("update"));

			viewHolder.fans = (TextView) v.findViewById(gRes.getViewId("fans"));
			viewHolder.tejia = (TextView) v.findViewById(gRes.getViewId("tejia"));
			viewHolder.address = (TextView) v.findViewById(gRes.getViewId("address"));

			viewHolder.dianzan = (TextView) v.findViewById(gRes.getViewId("storeatt_item_dianzan_tv"));
			// The row position is stored on the like view so the click handler can find its store
			// entry.
			viewHolder.dianzan.setTag(Integer.valueOf(position));
			ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
			layoutParams.width = ScreenUtils.getScreenWidth(Index.this.context) - 120;
			ll.setLayoutParams(layoutParams);

			final EnterpriseBean enterpriseBean = mList.get(position);
			if (enterpriseBean != null) {
				imageLoadUtil.display(enterpriseBean.thumb, viewHolder.logo, R.drawable.defaultbj);
				imageLoadUtil.display(enterpriseBean.bgimg, viewHolder.store_img,
						R.drawable.defaultbj);
				viewHolder.storeName.setText(enterpriseBean.company);
				viewHolder.fans.setText((enterpriseBean.fans) + "\n粉丝");
				viewHolder.update.setText(DateTimeUtil.getnextFormatDate(enterpriseBean.logintime));
				viewHolder.address
						.setText((enterpriseBean.area + "|" + enterpriseBean.address));
				viewHolder.tejia
				.setText((enterpriseBean.new_title));
				List<StoreAttImglistBean> mall_thumb = enterpriseBean.mall_thumb;

				String dianzan = prefUtil.getString(mList.get(position).userid + "dianzan/dp",
						"");
				// A stored value shows the selected like icon; bounds are set by hand because
				// setCompoundDrawables, unlike the WithIntrinsicBounds variant, does not size the
				// drawable.
				if (!dianzan.equals("")) {
					Drawable nav_up = context.getResources().getDrawable(R.drawable.dp_zan_sel);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					viewHolder.dianzan.setCompoundDrawables(nav_up, null, null, null);

				} else {
					Drawable nav_up = context.getResources().getDrawable(R.drawable.zan_pingdefult);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					viewHolder.dianzan.setCompoundDrawables(nav_up, null, null, null);
				}
				viewHolder.dianzan.setText(mList.get(position).agree);

			}
			viewHolder.dianzan.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reads the row from the tag set in getView. If not yet liked, it shows agree
					// + 1 locally, for example "7" becomes 8, switches to the selected icon and
					// sends the like request; agree must be a decimal integer string or parseInt
					// throws.
					int tag = (Integer) v.getTag();
					String dianzan = prefUtil.getString(mList.get(tag).userid + "dianzan/dp", "");
					if (!(dianzan.equals(""))) {
						// 已经点赞过
						alertToast("您已经赞过");
					} else {
						// 没有赞过，请求网络，刷新数据
						viewHolder.dianzan.setText((Integer.parseInt(mList.get(tag).agree) + 1)
								+ "");
						Drawable nav_up = context.getResources().getDrawable(
								R.drawable.dp_zan_sel);
						nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
						viewHolder.dianzan.setCompoundDrawables(nav_up, null, null, null);
						zcRequest(mList.get(tag).userid);
						itemid = tag;

					}

				}
			});
			return v;
		}
	}

	/**
	 * Holder used by the "zxcate" branch to create each page's GridView.
	 */
	class hoder {

		GridView gv;

		GridView gv1;

	}

	/**
	 * gridview适配器
	 * 
	 */
	class ToolsViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {

		public ToolsViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		private TextPaint tp;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(context, gRes.getLayoutId("index_tools_item"), null);
			TextView name = (TextView) view.findViewById(gRes.getViewId("name"));
			ImageView img = (ImageView) view.findViewById(gRes.getViewId("img"));
			String thumb = cateList.get(position).thumb;
			if (thumb != null) {
				if (thumb.equals("")) {
					img.setImageResource(toolsids[position]);
				} else {
					imageLoadUtil.display(thumb, img, R.drawable.defaultbj);
				}
			} else
				img.setImageResource(toolsids[position]);
			name.setText(cateList.get(position).catname);
			return view;
		}
	}

	/**
	 * Filter grid cells labeled from cateList; the cell at clickIndex gets the border background,
	 * a visible icon and red text, and every other cell gets the plain background, a hidden icon
	 * and gray text.
	 */
	class SxGridViewAdapter<T, Q> extends MyBaseAdapter<T, Q> {

		public SxGridViewAdapter(List<T> rootMdatas, Context context) {
			super(rootMdatas, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = View.inflate(context, gRes.getLayoutId("sx_gridview_item"), null);
			ImageView iv = (ImageView) view.findViewById(gRes.getViewId("iv"));
			RelativeLayout rl_bj = (RelativeLayout) view.findViewById(gRes.getViewId("rl_bj"));
			TextView tv = (TextView) view.findViewById(gRes.getViewId("tv"));
			tv.setText(cateList.get(position).name);
			if (position == clickIndex) {
				rl_bj.setBackgroundResource(R.drawable.border);
				iv.setVisibility(View.VISIBLE);
				tv.setTextColor(android.graphics.Color.RED);
			} else {
				rl_bj.setBackgroundResource(R.drawable.shaixuan_drawpict);
				iv.setVisibility(View.GONE);
				tv.setTextColor(context.getResources().getColor(R.color.textcolor_gray));
			}
			return view;
		}
	}
}
