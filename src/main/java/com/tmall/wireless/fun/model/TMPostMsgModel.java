/*
 * Wires the message page once init runs: a logged-out user gets only the login request, otherwise
 * the two title views and a two-page ViewPager are tied together so that tapping a title switches
 * the page and swiping a page highlights its title. Both directions end in showTab, which marks a
 * title selected only when the current position equals its page constant.
 */
package com.tmall.wireless.fun.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tmall.wireless.fun.activity.TMPostMsgFragment;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;

import unnamed.ResourceIds17;

/**
 * 消息页: without login it asks the page to log in (msg 102); logged in, it shows the two tabs,
 * "about me" and system, each a TMPostMsgFragment whose row and avatar taps come back to the page
 * as msgs 101 (the message's action) and 103 (the sender's profile).
 */
public class TMPostMsgModel extends TMModel implements View.OnClickListener {

	private ViewPager pager;
	private View aboutTab;
	private View systemTab;

	public TMPostMsgModel(TMActivity activity) {
		super(activity, new TMModel.BinderInfo[] {});
	}

	public void init() {
		if (!activity.getAccountManager().isLogin()) {
			sendMessage(102, null);
			// Returning here leaves the tabs and pager unset and attaches no listener, so no other
			// method of this model runs for a logged-out page.
			return;
		}
		aboutTab = activity.findViewById(ResourceIds17.Id.about_title_view);
		systemTab = activity.findViewById(ResourceIds17.Id.system_title_view);
		aboutTab.setOnClickListener(this);
		systemTab.setOnClickListener(this);
		pager = (ViewPager) activity.findViewById(ResourceIds17.Id.pager);
		pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				Bundle args = new Bundle();
				// Both pages get the same two codes; only ARG_POS tells them apart.
				args.putInt(TMPostMsgFragment.ARG_TRIGGER_EVENT, 101);
				args.putInt(TMPostMsgFragment.ARG_OWNER_DETAIL, 103);
				args.putInt(TMPostMsgFragment.ARG_POS, position);
				Fragment fragment = new TMPostMsgFragment();
				fragment.setArguments(args);
				return fragment;
			}

			@Override
			public int getCount() {
				return 2;
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showTab(position);
			}
		});
		// Sets the highlight for the page already showing, since onPageSelected fires only on
		// later changes.
		showTab(pager.getCurrentItem());
	}

	private void showTab(int position) {
		aboutTab.setSelected(position == TMPostMsgFragment.FRAGMENT_ABOUT);
		systemTab.setSelected(position == TMPostMsgFragment.FRAGMENT_SYSTEM);
	}

	@Override
	public void onClick(View v) {
		// Any view other than aboutTab, here only systemTab, leads to the system page.
		pager.setCurrentItem(v == aboutTab ? TMPostMsgFragment.FRAGMENT_ABOUT : TMPostMsgFragment.FRAGMENT_SYSTEM);
	}
}
