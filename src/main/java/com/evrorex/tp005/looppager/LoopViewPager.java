package com.evrorex.tp005.looppager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * 循环的 ViewPager：在首尾各多放一页（最后一页的副本在前，第一页的副本在后），滑到副本上时
 * 不带动画地跳到它所对应的真实页。监听器收到的位置是 0..count-1。
 */
public class LoopViewPager extends ViewPager {
	private OnPageChangeListener mOuterListener;
	private LoopPagerAdapter mAdapter;
	private boolean mBoundaryCaching;
	private int mScrollState = SCROLL_STATE_IDLE;
	private int mLastRealPosition = -1;

	private Runnable jumpFromCopy = new Runnable() {
		@Override
		public void run() {
			int position = getCurrentItem();
			if (mAdapter != null && (position == 0 || position == mAdapter.getCount() - 1)) {
				setCurrentItem(mAdapter.toReal(position) + 1, false);
			}
		}
	};

	private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			int realPosition = mAdapter.toReal(position);
			if (realPosition != mLastRealPosition) {
				mLastRealPosition = realPosition;
				if (mOuterListener != null) {
					mOuterListener.onPageSelected(realPosition);
				}
			}
			// 没有滑动时（setCurrentItem 不带动画）等这次切换完成再跳
			if (mScrollState == SCROLL_STATE_IDLE) {
				post(jumpFromCopy);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (mOuterListener != null) {
				mOuterListener.onPageScrolled(mAdapter.toReal(position), positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			mScrollState = state;
			if (state == SCROLL_STATE_IDLE) {
				jumpFromCopy.run();
			}
			if (mOuterListener != null) {
				mOuterListener.onPageScrollStateChanged(state);
			}
		}
	};

	public LoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnPageChangeListener(onPageChangeListener);
	}

	/** 首尾两页销毁时留下来，副本和真实页之间跳转时不再重建 */
	public void setBoundaryCaching(boolean flag) {
		mBoundaryCaching = flag;
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		mAdapter = new LoopPagerAdapter(adapter);
		mLastRealPosition = -1;
		super.setAdapter(mAdapter);
		setCurrentItem(1, false);
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		mOuterListener = listener;
	}

	private class LoopPagerAdapter extends PagerAdapter {
		private PagerAdapter mRealAdapter;
		private SparseArray<Object> mCache = new SparseArray<Object>();

		LoopPagerAdapter(PagerAdapter realAdapter) {
			mRealAdapter = realAdapter;
		}

		int toReal(int position) {
			int count = mRealAdapter.getCount();
			return ((position - 1) % count + count) % count;
		}

		private boolean isBoundary(int realPosition) {
			return mBoundaryCaching && (realPosition == 0 || realPosition == mRealAdapter.getCount() - 1);
		}

		@Override
		public int getCount() {
			return mRealAdapter.getCount() + 2;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			int realPosition = toReal(position);
			Object cached = mCache.get(realPosition);
			if (cached != null) {
				mCache.remove(realPosition);
				return cached;
			}
			return mRealAdapter.instantiateItem(container, realPosition);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			int realPosition = toReal(position);
			if (isBoundary(realPosition)) {
				mCache.put(realPosition, object);
			} else {
				mRealAdapter.destroyItem(container, realPosition, object);
			}
		}

		@Override
		public void startUpdate(ViewGroup container) {
			mRealAdapter.startUpdate(container);
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			mRealAdapter.finishUpdate(container);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return mRealAdapter.isViewFromObject(view, object);
		}
	}
}
