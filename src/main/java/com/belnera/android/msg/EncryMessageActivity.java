/*
 * Runs a one-to-one chat screen for encrypted messages with the contact named by the "account"
 * intent extra. onCreate wires the header and registers observers that refresh the title and
 * online state; onDestroy unregisters them. fragment() builds an EncryMessageFragment from the
 * intent extras. On every resume, searchUserByImAccID fetches the contact's "PubKey" extension and
 * hands it to that fragment, and the screen finishes if no key is found. The current time is saved
 * under contactId + "last_time" when the state is saved and when the screen is destroyed.
 */
package com.belnera.android.msg;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.mode.User;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.preference.UserPreferences;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;
import java.util.Set;

public class EncryMessageActivity extends BaseMessageActivity {
	/**
	 * True between onResume and onStop. showCommandMessage checks it, so notifications are shown
	 * only while the screen is resumed.
	 */
	private boolean isResume = false;
	protected TextView tvUserName;
	private View ivMore;
	protected View ivBack;
	/**
	 * Read from the "account" extra. If that extra is missing, the preference key built from it
	 * becomes "nulllast_time" by string concatenation.
	 */
	protected String contactId;

	/**
	 * Passes on only P2P notifications whose session matches this chat.
	 */
	private Observer<CustomNotification> commandObserver = new Observer<CustomNotification>() {
		@Override
		public void onEvent(CustomNotification message) {
			if (!sessionId.equals(message.getSessionId()) || message.getSessionType() != SessionTypeEnum.P2P) {
				return;
			}
			showCommandMessage(message);
		}
	};

	/**
	 * Refreshes the title only when the changed accounts include this session's account.
	 */
	private UserInfoObserver userInfoObserver = new UserInfoObserver() {
		@Override
		public void onUserInfoChanged(List<String> accounts) {
			if (!accounts.contains(sessionId)) {
				return;
			}

			requestBuddyInfo();
		}
	};

	/**
	 * All four callbacks run the same title refresh, whichever accounts changed.
	 */
	private ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
		@Override
		public void onAddedOrUpdatedFriends(List<String> accounts) {
			setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P),
					UserInfoHelper.getUserLevel(sessionId, SessionTypeEnum.P2P));
		}

		@Override
		public void onDeletedFriends(List<String> accounts) {
			setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P),
					UserInfoHelper.getUserLevel(sessionId, SessionTypeEnum.P2P));
		}

		@Override
		public void onAddUserToBlackList(List<String> account) {
			setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P),
					UserInfoHelper.getUserLevel(sessionId, SessionTypeEnum.P2P));
		}

		@Override
		public void onRemoveUserFromBlackList(List<String> account) {
			setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P),
					UserInfoHelper.getUserLevel(sessionId, SessionTypeEnum.P2P));
		}
	};

	private OnlineStateChangeObserver onlineStateChangeObserver = new OnlineStateChangeObserver() {
		@Override
		public void onOnlineStateChange(Set<String> accounts) {
			if (!accounts.contains(sessionId)) {
				return;
			}
			displayOnlineState();
		}
	};

	@Override
	protected boolean enableSensor() {
		return true;
	}

	@Override
	protected int getContentViewId() {
		return R.layout.nim_encry_message_activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tvUserName = (TextView) findViewById(R.id.tvUserName);
		contactId = getIntent().getStringExtra("account");
		ivBack = findViewById(R.id.iv_back);
		ivMore = findViewById(R.id.ivMore);
		initTitle();
		requestBuddyInfo();
		displayOnlineState();
		// Matched by registerObservers(false) in onDestroy.
		registerObservers(true);
		SPUtils.getInstance().remove(contactId);

		ivBack.setOnClickListener(v -> {
			onBackPressed();
		});
		// Reads the "account" extra again and passes it on as "account" to ChatSettingActivity.
		ivMore.setOnClickListener(v -> {
			String sessionId = getIntent().getStringExtra("account");
			Bundle bundle = new Bundle();
			bundle.putString("account", sessionId);
			ActivityUtils.startActivity(bundle, ChatSettingActivity.class);
		});
	}

	/**
	 * Tries the cached user info first. If the cache has no "PubKey" extension, it fetches the
	 * user asynchronously, then reads the cache again instead of using the callback result. If the
	 * key is still missing, or anything throws (for example the NimUserInfo cast), it shows im_err
	 * and finishes the activity.
	 */
	private void searchUserByImAccID(String imAccID) {
		try {
			NimUserInfo userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(imAccID);
			if (null != userInfo && null != userInfo.getExtensionMap() && userInfo.getExtensionMap().containsKey("PubKey")) {
				String PubKey = (String) userInfo.getExtensionMap().get("PubKey");
				messageFragment.setPublicKey(PubKey);
			} else {
				NimUIKit.getUserInfoProvider().getUserInfoAsync(imAccID, (success, result, code) -> {
					NimUserInfo userInfo2 = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(imAccID);
					if (null == userInfo2 || null == userInfo2.getExtensionMap() || !userInfo2.getExtensionMap().containsKey("PubKey")) {
						ToastUtils.showShort(R.string.im_err);
						finish();
						return;
					}
					String PubKey = (String) userInfo2.getExtensionMap().get("PubKey");
					messageFragment.setPublicKey(PubKey);
				});
			}
		} catch (Exception e) {
			ToastUtils.showShort(R.string.im_err);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		registerObservers(false);
		UserPreferences.saveLong(contactId + "last_time", TimeUtils.getNowMills());
	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
		UserPreferences.saveLong(contactId + "last_time", TimeUtils.getNowMills());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The key is fetched again on every resume, so a changed key takes effect the next time
		// the screen comes back.
		searchUserByImAccID(contactId);
		isResume = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		isResume = false;
	}

	private void requestBuddyInfo() {
		setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P),
				UserInfoHelper.getUserLevel(sessionId, SessionTypeEnum.P2P));
	}

	private void displayOnlineState() {
		if (!NimUIKitImpl.enableOnlineState()) {
			return;
		}
		String detailContent = NimUIKitImpl.getOnlineStateContentProvider().getDetailDisplay(sessionId);
		setSubTitle(detailContent);
	}

	/**
	 * The same method subscribes or unsubscribes depending on the flag. The online-state listener
	 * is touched only when online state is enabled.
	 */
	private void registerObservers(boolean register) {
		NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register);
		NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
		if (NimUIKit.enableOnlineState()) {
			NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateChangeObserver, register);
		}
	}

	/**
	 * Parses the content as JSON. getIntValue yields 0 when "id" is absent. For example, {"id":1}
	 * shows the fixed long toast, while {"id":2} shows "command: {"id":2}". Content that cannot be
	 * parsed is ignored.
	 */
	protected void showCommandMessage(CustomNotification message) {
		if (!isResume) {
			return;
		}

		String content = message.getContent();
		try {
			JSONObject json = JSON.parseObject(content);
			int id = json.getIntValue("id");
			if (id == 1) {
				ToastHelper.showToastLong(this, "对方正在输入...");
			} else {
				ToastHelper.showToast(this, "command: " + content);
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected MessageFragment fragment() {
		// Needs the intent to carry extras; they are reused as the fragment's arguments with
		// "type" forced to P2P.
		Bundle extras = getIntent().getExtras();
		extras.putSerializable("type", SessionTypeEnum.P2P);
		MessageFragment fragment = new EncryMessageFragment();
		fragment.setArguments(extras);
		fragment.setContainerId(R.id.message_fragment_container);
		return fragment;
	}

	/**
	 * Left empty because the header views from this layout (tvUserName, iv_back, ivMore) are wired
	 * in onCreate instead.
	 */
	@Override
	protected void initToolBar() {

	}

	/**
	 * level is used as a drawable resource id. The badge is set only on the full version and when
	 * level is non-zero. The null check covers only the text, not the badge line.
	 */
	private void setTitle(String title, int level) {
		if (tvUserName != null) {
			tvUserName.setText(title);
		}
		User user = new User(MyApp.getContext());
		if(user.isFullVersion()) {
			if (level != 0) {
				tvUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, level), null);
			}
		}
	}
}
