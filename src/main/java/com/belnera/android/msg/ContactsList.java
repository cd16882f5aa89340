/*
 * Builds the contacts page once the activity exists. It sets up a friend adapter, one header row
 * per function item, and a row click that opens a profile. Two NIM observers keep the list
 * current: profile updates redraw rows, and friend additions or deletions reload it. A back-stack
 * change also reloads while the page is visible. Observers are registered at the end of
 * onActivityCreated and removed in onDestroy, so the adapter exists before any of them fires.
 */
package com.belnera.android.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.ImGroupListBinding;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.nim.contacts.FuncViewHolder;
import com.belnera.android.utils.Constants;
import com.belnera.android.utils.NimManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nim.uikit.business.contact.core.viewholder.ContactHolder;

import java.util.List;

/**
 * 通讯录：新的朋友、群组、黑名单三个入口，下面是好友列表
 */
public class ContactsList extends MyFragment {

	// 好友条目类型
	private static final int FRIEND = 1;

	/**
	 * Created in onActivityCreated. The observers use it without a null check; only the back-stack
	 * hook checks it.
	 */
	private ContactDataAdapter adapter;

	private ImGroupListBinding mBind;

	// 用户资料到达时重绘好友名称
	private final UserInfoObserver userInfoObserver = accounts -> adapter.notifyDataSetChanged();

	// 好友增删时重新加载列表
	private final ContactChangedObserver friendChangedObserver = new ContactChangedObserver() {
		@Override
		public void onAddedOrUpdatedFriends(List<String> accounts) {
			// load(true) reloads the whole list; the changed accounts themselves are not used.
			adapter.load(true);
		}

		@Override
		public void onDeletedFriends(List<String> accounts) {
			adapter.load(true);
		}

		// Blacklist changes leave the list untouched here.
		@Override
		public void onAddUserToBlackList(List<String> accounts) {
		}

		@Override
		public void onRemoveUserFromBlackList(List<String> accounts) {
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBind = ImGroupListBinding.inflate(inflater, container, false);
		return mBind.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setNavigationTitle(getString(R.string.im_contacts));
		setNavigationBackButton();
		NimManager.INSTANCE.setContactEventListener();
		// FRIEND is both the data type the provider loads and the item type bound to ContactHolder
		// on the next line.
		adapter = new ContactDataAdapter(myContext, new ContactGroupStrategy(), new ContactDataProvider(FRIEND));
		adapter.addViewHolder(FRIEND, ContactHolder.class);
		// 入口放在列表头部
		for (AbsContactItem item : FuncViewHolder.FuncItem.provide()) {
			FuncViewHolder holder = new FuncViewHolder();
			View view = holder.inflate(getLayoutInflater());
			// Headers sit outside the adapter's rows, so this single refresh at position 0 is what
			// fills each one.
			holder.refresh(adapter, 0, (FuncViewHolder.FuncItem) item);
			// Each header captures its own item from this loop pass and hands it to
			// FuncItem.handle when clicked.
			view.setOnClickListener(v -> FuncViewHolder.FuncItem.handle(item));
			// All headers are added before setAdapter, which older ListView versions require.
			mBind.groupList.addHeaderView(view);
		}
		mBind.groupList.setAdapter(adapter);
		mBind.groupList.setOnItemClickListener((adapterView, view, position, id) -> {
			Object item = adapterView.getItemAtPosition(position);
			// getItemAtPosition covers header positions too; the type check lets only friend rows
			// open a profile.
			if (item instanceof ContactItem) {
				Bundle bundle = new Bundle();
				bundle.putString("imAccid", ((ContactItem) item).getContact().getContactId());
				bundle.putInt(Constants.NIM_USER_PAGE, 1);
				ActivityUtils.startActivity(bundle, NimUserProfileActivity.class);
			}
		});
		// The empty layout stays hidden even when the list loads with no friends.
		mBind.layoutEmpty.setVisibility(View.GONE);
		adapter.load(true);
		// Registered last, so no callback reaches a half-built page; true here pairs with false in
		// onDestroy.
		NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
		NimUIKit.getContactChangedObservable().registerObserver(friendChangedObserver, true);
	}

	@Override
	public void onFragmentManagerBackStackChanged() {
		// 从新的朋友等页面返回时刷新好友
		if (adapter != null && isTrueVisible()) {
			adapter.load(true);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// These calls undo the registrations from onActivityCreated, so no callback reaches the
		// adapter after the fragment is gone.
		FuncViewHolder.unRegisterUnreadNumChangedCallback();
		NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
		NimUIKit.getContactChangedObservable().registerObserver(friendChangedObserver, false);
	}
}
