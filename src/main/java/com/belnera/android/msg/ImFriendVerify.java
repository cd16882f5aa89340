/*
 * Shows the sender of one system message and lets the user add or remove that account on the SDK
 * blacklist. onActivityCreated takes the message from the "data" argument, fills the avatar,
 * display name, "ID：" line and verify text in initView, and posts an UnReadEvent. Switching on
 * first asks for confirmation in a dialog, while switching off calls addToBlockList at once.
 * Cancelling the dialog, or any failed or exception SDK callback, flips the switch back without
 * firing its listener.
 */
package com.belnera.android.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.CommonDialog;
import com.belnera.android.nim.event.UnReadEvent;
import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class ImFriendVerify extends MyFragment {

	/**
	 * Every view and blacklist call reads getFromAccount() from this message; it is replaced by
	 * the "data" argument when one is present.
	 */
	SystemMessage systemMessage;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.im_friend_verify, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// On a first start the field gets an empty SystemMessage, so it is non-null before the
		// arguments are read.
		if (isFirstStart) {
			systemMessage = new SystemMessage();
		}
		setNavigationTitle(getString(R.string.im_profile));
		setNavigationBackButton();
		Bundle bundle = getArguments();
		// "data" is the key ImSystemMessage.onLongPressed uses when it opens this fragment for a
		// message still in init status.
		if (bundle != null && bundle.containsKey("data")) {
			Serializable serializable = bundle.getSerializable("data");
			if (serializable != null) {
				systemMessage = (SystemMessage) serializable;
				initView();
			}
		}
		initView();
		EventBus.getDefault().post(new UnReadEvent(0, 1));
	}

	private void initView() {
		HeadImageView headImageView = (HeadImageView) findViewById(R.id.ivAvator);
		headImageView.loadBuddyAvatar(systemMessage.getFromAccount());

		TextView tvName = (TextView) findViewById(R.id.tvName);
		String fromAccount = systemMessage.getFromAccount();
		String name = UserInfoHelper.getUserDisplayNameEx(fromAccount, getString(R.string.t190));
		tvName.setText(name);

		TextView tvId = (TextView) findViewById(R.id.tvID);
		tvId.setText("ID：" + fromAccount);

		TextView tvMsg = (TextView) findViewById(R.id.tvMark);
		tvMsg.setText(MessageHelper.getVerifyNotificationText(systemMessage));

		boolean inBlackList = NIMClient.getService(FriendService.class).isInBlackList(systemMessage.getFromAccount());
		SwitchButton switchButton = (SwitchButton) findViewById(R.id.switchButton);
		// Setting the state without an event keeps the initial blacklist lookup from starting an
		// add or remove call.
		switchButton.setCheckedImmediatelyNoEvent(inBlackList);
		// isChecked is the new state: true goes through the confirm dialog, false goes straight to
		// addToBlockList.
		switchButton.setOnCheckedChangeListener((b, isChecked) -> {
			if (isChecked) {
				new CommonDialog.Builder(myContext)
					.setTitle(getString(R.string.t309))
					.setContentText(getString(R.string.t310))
					.setLeftText(getString(R.string.t_cancel))
					.setRightText(getString(R.string.t_confirm))
					.setCancelable(false)
					.setListener(which -> {
						if (which == CommonDialog.CLICK_POS_RIGHT) {
							addToBlockList(isChecked, switchButton);
						} else {
							// On cancel isChecked is true, so this silently turns the switch back
							// off.
							switchButton.setCheckedImmediatelyNoEvent(!isChecked);
						}
					})
					.show();
			} else {
				addToBlockList(isChecked, switchButton);
			}
		});
	}

	/**
	 * isChecked picks add or remove, and switchButton is passed in so the callbacks can roll it
	 * back; onSuccess does nothing because the switch already shows the new state.
	 */
	private void addToBlockList(Boolean isChecked, SwitchButton switchButton) {
		String account = systemMessage.getFromAccount();
		if (isChecked) {
			NIMClient.getService(FriendService.class)
					.addToBlackList(account)
					.setCallback(new RequestCallback<Void>() {
						@Override
						public void onSuccess(Void aVoid) {
						}

						@Override
						public void onFailed(int i) {
							// Flips whatever the switch now shows: a confirmed add that fails
							// turns it from on back to off.
							switchButton.setCheckedImmediatelyNoEvent(!switchButton.isChecked());
						}

						@Override
						public void onException(Throwable throwable) {
							switchButton.setCheckedImmediatelyNoEvent(!switchButton.isChecked());
						}
					});
		} else {
			NIMClient.getService(FriendService.class).removeFromBlackList(account)
					.setCallback(new RequestCallback<Void>() {
						@Override
						public void onSuccess(Void aVoid) {
						}

						@Override
						public void onFailed(int i) {
							// Same rollback for removal: a failed remove turns the switch from off
							// back to on.
							switchButton.setCheckedImmediatelyNoEvent(!switchButton.isChecked());
						}

						@Override
						public void onException(Throwable throwable) {
							switchButton.setCheckedImmediatelyNoEvent(!switchButton.isChecked());
						}
					});
		}
	}


}
