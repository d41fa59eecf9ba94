/*
 * Backs the home pager with prebuilt page views that are handed in. A page's view is added to the
 * container when the pager instantiates its position and removed when the pager destroys it. The
 * navigation list is stored beside the pages so the code that built them can look up the item a
 * page stands for; this adapter only stores and returns it.
 */
package com.solmelix.adpter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.solmelix.cache.NatigationpageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home pager's pages, and the navigation items they show.
 */
public class GuidePageAdapter extends PagerAdapter {
	private ArrayList<View> pageViews;
	private List<NatigationpageBean> list = new ArrayList<NatigationpageBean>();

	public GuidePageAdapter(ArrayList<View> pageViews) {
		this.pageViews = pageViews;
	}

	public void setdata(ArrayList<View> pageViews) {
		this.pageViews = pageViews;
	}

	public void setlist(List<NatigationpageBean> list) {
		this.list = list;
	}

	public List<NatigationpageBean> getlist() {
		return list;
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are matched by the view itself, which is the object instantiateItem returns.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = pageViews.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
