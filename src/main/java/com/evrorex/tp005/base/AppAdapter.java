package com.evrorex.tp005.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrorex.tp005.domain.CateListBean;
import com.evrorex.tp005.utils.ImageLoadUtil;
import com.evrorex21829ys.templte.R;

import java.util.List;

/**
 * 分类页的适配器：第 page 页显示 4 个分类（最后一页可以不满）
 */
public class AppAdapter extends BaseAdapter {
	private static final int PAGE_SIZE = 4;
	private Context context;
	private List<CateListBean> mList;
	private int start;

	public AppAdapter(Context context, List<CateListBean> list, int page) {
		this.context = context;
		mList = list;
		start = page * PAGE_SIZE;
	}

	@Override
	public int getCount() {
		return Math.min(PAGE_SIZE, mList.size() - start);
	}

	@Override
	public Object getItem(int position) {
		return mList.get(start + position);
	}

	@Override
	public long getItemId(int position) {
		return start + position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = View.inflate(context, R.layout.index_tools_item, null);
		CateListBean bean = mList.get(start + position);
		new ImageLoadUtil().display(bean.thumb, (ImageView) view.findViewById(R.id.img), R.drawable.defaultbj);
		((TextView) view.findViewById(R.id.name)).setText(bean.catname);
		return view;
	}
}
