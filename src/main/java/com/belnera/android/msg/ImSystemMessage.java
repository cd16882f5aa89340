/*
 * Shows the user's system messages (friend requests, team invites and join applications) in a
 * paged list, lets the user agree or reject, and adds new ones as they arrive. onActivityCreated
 * builds the adapter over the shared items list, loads the first page and registers a receive
 * observer that onDestroy removes. loadMessages pages through the SDK store by loadOffset, while
 * duplicateFilter and addFriendVerifyFilter keep each message id once and one verify request per
 * account. Agree and reject go to TeamService or FriendService, and their results are written to
 * the store and the in-memory message before the row is redrawn. Sender info that is missing is
 * fetched, and the list is redrawn when it arrives.
 */
package com.belnera.android.msg;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.nim.event.UnReadEvent;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.common.ui.listview.AutoRefreshListView;
import com.netease.nim.uikit.common.ui.listview.ListViewUtil;
import com.netease.nim.uikit.common.ui.listview.MessageListView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ImSystemMessage extends MyFragment implements TAdapterDelegate, AutoRefreshListView.OnRefreshListener, SystemMessageViewHolder.SystemMessageListener {

	static final String TAG = "ImSystemMessage";

	/**
	 * Because this is true, addFriendVerifyFilter merges verify requests per sender; false would
	 * let every AddFriend message through.
	 */
	private static final boolean MERGE_ADD_FRIEND_VERIFY = true;

	/**
	 * Page size for each SDK query and also the number of new rows one loadMessages call aims to
	 * add.
	 */
	private static final int LOAD_MESSAGE_COUNT = 10;

	@BindView(R.id.layout_empty)
	View layoutEmpty;
	@BindView(R.id.PageRightImgBtn)
	ImageButton rightBtn;
	private MessageListView listView;

	private ImSystemMessageAdapter adapter;

	/**
	 * Store offset of the next query: raised by the rows read, lowered to the rows actually kept
	 * when a page stops early, and raised by one for each incoming message placed at the head of
	 * items.
	 */
	private int loadOffset = 0;

	/**
	 * Senders whose first verify request has already been kept.
	 */
	private Set<String> addFriendVerifyRequestAccounts = new HashSet<>();

	/**
	 * The adapter's backing list, newest first; every insert or removal here must be followed by
	 * refresh().
	 */
	private List<SystemMessage> items = new ArrayList<>();

	/**
	 * Ids seen by loadMessages; onIncomingMessage does not add to this set.
	 */
	private Set<Long> itemIds = new HashSet<>();

	protected Unbinder unbinder;

	List<UserInfo> data;

	/**
	 * Set false after the first loadMessages, so only that call scrolls to the top.
	 */
	private boolean firstLoad = true;

	// kept as one instance so that unregistering removes the same observer
	private final Observer<SystemMessage> systemMessageObserver = systemMessage -> onIncomingMessage(systemMessage);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.im_system_message, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (isFirstStart) {
			data = new ArrayList<>();
		}
		initView();
		initAdapter();
		initListView();
		loadMessages();
		registerSystemObserver(true);
		EventBus.getDefault().post(new UnReadEvent(0, 1));
	}

	private void initView() {
		setNavigationTitle(getString(R.string.im_menu_chat));
		setNavigationBackButton();
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setImageResource(R.mipmap.nim_ic_nim_add);
	}

	@OnClick({R.id.PageRightImgBtn})
	public void onClick(View view) {
		int i = view.getId();
		if (i == R.id.PageRightImgBtn) {
			startFragment(new AddFriend());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so the SDK unread count is cleared each time
		// the page becomes visible.
		NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCount();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Passes the same systemMessageObserver instance that registerSystemObserver(true) added.
		registerSystemObserver(false);
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public Class<? extends TViewHolder> viewHolderAtPosition(int position) {
		return SystemMessageViewHolder.class;
	}

	@Override
	public boolean enabled(int position) {
		// Rows are not clickable as list items; actions reach this class through the holder's
		// agree, reject and long-press listener calls.
		return false;
	}

	@Override
	public void onRefreshFromStart() {
	}

	@Override
	public void onRefreshFromEnd() {
		loadMessages();
	}

	@Override
	public void onAgree(SystemMessage message) {
		onSystemNotificationDeal(message, true);
	}

	@Override
	public void onReject(SystemMessage message) {
		onSystemNotificationDeal(message, false);
	}

	@Override
	public void onLongPressed(SystemMessage message) {
		// Expired messages ignore the long press; init ones open ImFriendVerify with the message
		// under "data", and any other status opens the profile with the sender under "imAccid".
		if (SystemMessageStatus.expired != message.getStatus()) {
			if (SystemMessageStatus.init == message.getStatus()) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("data", message);
				startFragment(new ImFriendVerify(), bundle);
			} else {
				Bundle bundle = new Bundle();
				bundle.putSerializable("imAccid", message.getFromAccount());
				ActivityUtils.startActivity(bundle, NimUserProfileActivity.class);
			}
		}
	}

	private void initAdapter() {
		// This fragment serves as both the delegate (one SystemMessageViewHolder type) and the row
		// listener.
		adapter = new ImSystemMessageAdapter(myContext, items, this, this);
	}

	private void initListView() {
		listView = (MessageListView) findViewById(R.id.messageListView);
		listView.setMode(AutoRefreshListView.Mode.END);
		if (Build.VERSION.SDK_INT >= 9) {
			listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
	}

	private void registerSystemObserver(boolean register) {
		NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, register);
	}

	private void onIncomingMessage(SystemMessage message) {
		// When the filter says skip, the new message still goes in, and an older verify request
		// from the same sender is taken out first. A second request from account A therefore
		// replaces A's earlier row instead of adding a second one.
		if (addFriendVerifyFilter(message)) {
			SystemMessage oldMessage = null;
			for (SystemMessage m : items) {
				if (m.getFromAccount().equals(message.getFromAccount()) && m.getType() == SystemMessageType.AddFriend) {
					AddFriendNotify attachObject = (AddFriendNotify) m.getAttachObject();
					if (attachObject != null && attachObject.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
						oldMessage = m;
						break;
					}
				}
			}
			if (oldMessage != null) {
				items.remove(oldMessage);
			}
		}

		// The new row sits ahead of the stored pages, so the offset moves by one to keep the next
		// query from reading an already shown message again.
		loadOffset++;
		items.add(0, message);
		Log.e(TAG, "system message , customInfo = " + message.getCustomInfo());
		Log.e(TAG, "system message , content = " + message.getContent());

		refresh();

		List<String> accounts = new ArrayList<>(1);
		accounts.add(message.getFromAccount());
		collectAndRequestUnknownUserInfo(accounts);
	}

	private void loadMessages() {
		// Queries pages of 10 until 10 new rows are kept or a page comes back short. Example: from
		// offset 0 a full page of 10 keeps 7, offset 10; the next page's first three are kept, so
		// newAdd reaches 10 and offset becomes 20 - 10 + 3 = 13.
		listView.onRefreshStart(AutoRefreshListView.Mode.END);

		int newAdd = 0;
		List<String> unknownAccounts = new ArrayList<>(LOAD_MESSAGE_COUNT);
		while (true) {
			List<SystemMessage> messages = NIMClient.getService(SystemMessageService.class).querySystemMessagesBlock(loadOffset, LOAD_MESSAGE_COUNT);
			// A null result counts as an empty page, which is short and ends the loop.
			if (messages == null) {
				messages = new ArrayList<>();
			}
			loadOffset += messages.size();
			boolean messages_query_end = messages.size() < LOAD_MESSAGE_COUNT;
			int i = 0;
			for (SystemMessage message : messages) {
				// Both filters record what they see, so the same message cannot be kept twice
				// across calls.
				if (duplicateFilter(message) || addFriendVerifyFilter(message)) {
					continue;
				}

				items.add(message);
				i += 1;

				if (!unknownAccounts.contains(message.getFromAccount())) {
					unknownAccounts.add(message.getFromAccount());
				}

				if (++newAdd >= LOAD_MESSAGE_COUNT) {
					loadOffset -= messages.size();
					loadOffset += i;
					messages_query_end = true;
					break;
				}
			}
			if (messages_query_end) {
				break;
			}
		}

		refresh();
		// Reads and clears the flag before the scroll so that later pages keep the user's
		// position.
		boolean firstLoad = this.firstLoad;
		this.firstLoad = false;
		if (firstLoad) {
			ListViewUtil.scrollToPosition(listView, 0, 0);
		}

		// Tells the list view how many rows were added against the page size of 10.
		listView.onRefreshComplete(newAdd, LOAD_MESSAGE_COUNT, true);

		collectAndRequestUnknownUserInfo(unknownAccounts);
	}

	/**
	 * TeamInvite uses accept or decline and ApplyJoinTeam uses pass or reject, both with an empty
	 * reason, while AddFriend acks with pass. Any other type sends nothing, so no callback runs.
	 */
	private void onSystemNotificationDeal(final SystemMessage message, final boolean pass) {
		RequestCallback<Void> callback = new RequestCallback<Void>() {
			@Override
			public void onSuccess(Void aVoid) {
				onProcessSuccess(pass, message);
			}

			@Override
			public void onFailed(int code) {
				onProcessFailed(code, message);
			}

			@Override
			public void onException(Throwable exception) {

			}
		};
		if (message.getType() == SystemMessageType.TeamInvite) {
			if (pass) {
				NIMClient.getService(TeamService.class).acceptInvite(message.getTargetId(), message.getFromAccount()).setCallback(callback);
			} else {
				NIMClient.getService(TeamService.class).declineInvite(message.getTargetId(), message.getFromAccount(), "").setCallback(callback);
			}
		} else if (message.getType() == SystemMessageType.ApplyJoinTeam) {
			if (pass) {
				NIMClient.getService(TeamService.class).passApply(message.getTargetId(), message.getFromAccount()).setCallback(callback);
			} else {
				NIMClient.getService(TeamService.class).rejectApply(message.getTargetId(), message.getFromAccount(), "").setCallback(callback);
			}
		} else if (message.getType() == SystemMessageType.AddFriend) {
			NIMClient.getService(FriendService.class).ackAddFriendRequest(message.getFromAccount(), pass).setCallback(callback);
		}
	}

	private void onProcessSuccess(boolean pass, SystemMessage message) {
		// The SDK store and the in-memory object both get the status, so the row and any later
		// reload agree.
		SystemMessageStatus status = pass ? SystemMessageStatus.passed : SystemMessageStatus.declined;
		NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(message.getMessageId(), status);
		message.setStatus(status);
		refreshViewHolder(message);

		// Only an accepted friend request goes on to insert a tip message into the peer-to-peer
		// session.
		if (!pass || message.getType() != SystemMessageType.AddFriend) {
			return;
		}

		// 构造 tip message
		IMMessage tip = MessageBuilder.createTipMessage(message.getFromAccount(), SessionTypeEnum.P2P);
		tip.setContent(getString(R.string.im_friend_add_finish));
		CustomMessageConfig config = new CustomMessageConfig();
		// The tip does not raise the session's unread count.
		config.enableUnreadCount = false;
		tip.setConfig(config);
		tip.setStatus(MsgStatusEnum.success);
		NIMClient.getService(MsgService.class).sendMessage(tip, true);
	}

	private void onProcessFailed(int code, SystemMessage message) {
		ToastHelper.showToastLong(myContext, "failed, error code=" + code);

		// A timeout only shows the toast and keeps the status. Any other failure marks the message
		// expired.
		if (code == ResponseCode.RES_ETIMEOUT) {
			return;
		}

		SystemMessageStatus status = SystemMessageStatus.expired;

		NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(message.getMessageId(), status);
		message.setStatus(status);
		refreshViewHolder(message);
	}

	private void refresh() {
		// Posted to myHandler so it can be called from SDK callbacks; the empty layout follows the
		// adapter's count at the time the post runs.
		myHandler.post(() -> {
			adapter.notifyDataSetChanged();
			if (adapter.getCount() == 0) {
				layoutEmpty.setVisibility(View.VISIBLE);
			} else {
				layoutEmpty.setVisibility(View.GONE);
			}
		});
	}

	private void refreshViewHolder(final SystemMessage message) {
		final long messageId = message.getMessageId();
		int position = -1;
		// Looks up the row by message id; a message that is not in items leaves the view
		// untouched.
		for (int i = 0; i < items.size(); i++) {
			if (messageId == items.get(i).getMessageId()) {
				position = i;
				break;
			}
		}
		if (position < 0) {
			return;
		}

		final int index = position;
		myHandler.post(() -> {
			if (index < 0) {
				return;
			}
			Object tag = ListViewUtil.getViewHolderByIndex(listView, index);
			// If the holder for that index is not found, nothing is redrawn now, but the new
			// status is already on the message object in items.
			if (tag instanceof SystemMessageViewHolder) {
				((SystemMessageViewHolder) tag).refreshDirectly(message);
			}
		});
	}

	private void collectAndRequestUnknownUserInfo(List<String> accounts) {
		List<String> unknownAccounts = new ArrayList<>();
		for (String account : accounts) {
			// Keeps only accounts the user-info provider has no cached entry for.
			if (null == NimUIKit.getUserInfoProvider().getUserInfo(account)) {
				unknownAccounts.add(account);
			}
		}
		if (!unknownAccounts.isEmpty()) {
			requestUnknownUser(unknownAccounts);
		}
	}

	private void requestUnknownUser(List<String> accounts) {
		NimUIKit.getUserInfoProvider().getUserInfoAsync(accounts, (success, result, code) -> {
			// Redraws only on success with a non-empty result, so that names and avatars refresh.
			if (code == ResponseCode.RES_SUCCESS && result != null && !result.isEmpty()) {
				refresh();
			}
		});
	}

	private boolean duplicateFilter(SystemMessage message) {
		// Records the id on first sight and returns true on every later sight.
		if (itemIds.contains(message.getMessageId())) {
			return true;
		}

		itemIds.add(message.getMessageId());
		return false;
	}

	/**
	 * True means skip. That covers AddFriend without attachment and a repeat verify request.
	 * Non-AddFriend messages and other AddFriend events pass, and the first verify request per
	 * account is recorded and passes.
	 */
	private boolean addFriendVerifyFilter(SystemMessage message) {
		if (!MERGE_ADD_FRIEND_VERIFY || (message.getType() != SystemMessageType.AddFriend)) {
			return false;
		}

		AddFriendNotify attachObject = (AddFriendNotify) message.getAttachObject();
		if (attachObject == null) {
			return true;
		}

		if (attachObject.getEvent() != AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
			return false;
		}

		if (addFriendVerifyRequestAccounts.contains(message.getFromAccount())) {
			return true;
		}

		addFriendVerifyRequestAccounts.add(message.getFromAccount());
		return false;
	}

}
