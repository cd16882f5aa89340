/*
 * Lists the user's teams through the NIM UIKit contact adapter and opens a team session when a
 * team row is tapped. initView wires a ContactDataProvider and a GroupStrategy into a
 * ContactDataAdapter, loads it, and registers a team-change observer. The observer reruns
 * showEmpty and adapter.load(true) when teams are updated or removed, and onDestroyView
 * unregisters it. The empty layout is driven by a TeamService count of Advanced teams, not by the
 * adapter's rows.
 */
package com.belnera.android.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.belnera.android.R;
import com.belnera.android.databinding.ImGroupListBinding;
import com.belnera.android.myui.MyFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nim.uikit.business.contact.core.viewholder.ContactHolder;
import com.netease.nim.uikit.business.contact.core.viewholder.LabelHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public class ImGroupList extends MyFragment {

	private ContactDataAdapter adapter;

	private ImGroupListBinding mBind;

	/**
	 * Created once and reused, so the unregister call in onDestroyView passes the same instance
	 * that was registered.
	 */
	private TeamDataChangedObserver teamObserver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBind = ImGroupListBinding.inflate(inflater, container, false);
		return mBind.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	@Override
	public void onDestroyView() {
		registerTeamUpdateObserver(false);
		super.onDestroyView();
	}

	private void initView() {
		setNavigationTitle(getString(R.string.im_team_list));
		setNavigationBackButton();
		GroupStrategy strategy = new GroupStrategy();
		ContactDataProvider provider = new ContactDataProvider(131074);
		adapter = new ContactDataAdapter(myContext, strategy, provider);
		// View type -1 is drawn with LabelHolder and type 2 with ContactHolder; the click handler
		// and GroupStrategy test for the same value 2.
		adapter.addViewHolder(-1, LabelHolder.class);
		adapter.addViewHolder(2, ContactHolder.class);
		mBind.groupList.setAdapter(adapter);
		mBind.groupList.setOnItemClickListener((adapterView, view, position, id) -> {
			AbsContactItem item = (AbsContactItem) ImGroupList.this.adapter.getItem(position);
			// Only type-2 rows are cast to ContactItem for their contact id; label rows ignore
			// taps.
			if (item.getItemType() == 2) {
				NimUIKit.startTeamSession(myContext, ((ContactItem) item).getContact().getContactId());
			}
		});
		// showEmpty runs before load and queries the SDK itself, so the empty state does not wait
		// for the adapter to fill.
		showEmpty();
		adapter.load(true);
		registerTeamUpdateObserver(true);
	}

	private void registerTeamUpdateObserver(Boolean isRegister) {
		if (teamObserver == null) {
			teamObserver = new TeamDataChangedObserver() {
			@Override
			public void onUpdateTeams(List<Team> teams) {
				showEmpty();
				adapter.load(true);
			}

			@Override
			public void onRemoveTeam(Team team) {
				showEmpty();
				adapter.load(true);
			}
			};
		}
		// true adds the observer and false removes it.
		NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamObserver, isRegister);
	}

	private void showEmpty() {
		TeamService service = NIMClient.getService(TeamService.class);
		// This is a blocking query on the calling thread and counts only TeamTypeEnum.Advanced
		// teams; a count of 0 shows a long toast and the empty layout.
		int count = service.queryTeamCountByTypeBlock(TeamTypeEnum.Advanced);
		if (count == 0) {
			ToastUtils.showLong(R.string.im_team_empty);
			mBind.layoutEmpty.setVisibility(View.VISIBLE);
		} else {
			mBind.layoutEmpty.setVisibility(View.GONE);
		}
	}

	private class GroupStrategy extends ContactGroupStrategy {

		GroupStrategy() {
		}

		@Override
		public String belongs(AbsContactItem item) {
			// Type-2 items all fall into group "?", and every other item gets "".
			return item.getItemType() != 2 ? "" : "?";
		}
	}

}
