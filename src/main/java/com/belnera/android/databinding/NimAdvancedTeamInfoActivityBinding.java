/*
 * Inflates a layout with a RelativeLayout root and gathers its fourteen required child views into
 * final public fields, so callers reach them without calling findViewById themselves. Both inflate
 * overloads end in bind. bind is the only place where views are looked up and checked, and it can
 * also be called alone on a tree inflated elsewhere. Four children are kept as
 * NimAdvancedTeamInfoDividerItemBinding objects rather than raw views. Every field is set once in
 * the private constructor, so the binding stays tied to one inflated tree.
 */
package com.belnera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnera.android.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nim.uikit.business.team.ui.TeamInfoGridView;
import com.netease.nim.uikit.databinding.NimAdvancedTeamInfoDividerItemBinding;

public final class NimAdvancedTeamInfoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemDetail;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final SwitchButton muteBtn;

  @NonNull
  public final RelativeLayout rlPinMsg;

  @NonNull
  public final SwitchButton sbPinChat;

  @NonNull
  public final LinearLayout teamAnnouncementLayout;

  @NonNull
  public final NimAdvancedTeamInfoDividerItemBinding teamClearLayout;

  @NonNull
  public final TeamInfoGridView teamMemberGridView;

  @NonNull
  public final RelativeLayout teamMemeberLayout;

  @NonNull
  public final NimAdvancedTeamInfoDividerItemBinding teamMimeLayout;

  @NonNull
  public final NimAdvancedTeamInfoDividerItemBinding teamNameLayout;

  @NonNull
  public final NimAdvancedTeamInfoDividerItemBinding teamTimeLayout;

  @NonNull
  public final TextView timeMarkTV;

  @NonNull
  public final TextView tvQuit;

  /**
   * Private, so instances come only from bind, which passes in views it has already found and
   * checked for null.
   */
  private NimAdvancedTeamInfoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemDetail, @NonNull TextView itemTitle, @NonNull SwitchButton muteBtn,
      @NonNull RelativeLayout rlPinMsg, @NonNull SwitchButton sbPinChat,
      @NonNull LinearLayout teamAnnouncementLayout,
      @NonNull NimAdvancedTeamInfoDividerItemBinding teamClearLayout,
      @NonNull TeamInfoGridView teamMemberGridView, @NonNull RelativeLayout teamMemeberLayout,
      @NonNull NimAdvancedTeamInfoDividerItemBinding teamMimeLayout,
      @NonNull NimAdvancedTeamInfoDividerItemBinding teamNameLayout,
      @NonNull NimAdvancedTeamInfoDividerItemBinding teamTimeLayout, @NonNull TextView timeMarkTV,
      @NonNull TextView tvQuit) {
    this.rootView = rootView;
    this.itemDetail = itemDetail;
    this.itemTitle = itemTitle;
    this.muteBtn = muteBtn;
    this.rlPinMsg = rlPinMsg;
    this.sbPinChat = sbPinChat;
    this.teamAnnouncementLayout = teamAnnouncementLayout;
    this.teamClearLayout = teamClearLayout;
    this.teamMemberGridView = teamMemberGridView;
    this.teamMemeberLayout = teamMemeberLayout;
    this.teamMimeLayout = teamMimeLayout;
    this.teamNameLayout = teamNameLayout;
    this.teamTimeLayout = teamTimeLayout;
    this.timeMarkTV = timeMarkTV;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimAdvancedTeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimAdvancedTeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so this call returns the inflated root rather
    // than parent; parent only supplies layout params here, and the root is added by hand below.
    View root = inflater.inflate(R.layout.nim_advanced_team_info_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimAdvancedTeamInfoActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Returning from inside this labeled block means success; any break falls through to the throw
    // after it.
    missingId: {
      // id is written before each lookup, so after a break it still holds the id that was not
      // found; for example, if item_detail is found but item_title is not, the exception names
      // item_title and the later lookups never run.
      id = R.id.item_detail;
      // findChildViewById searches the views below rootView, not rootView itself; a view of
      // another class under this id fails with ClassCastException at this assignment.
      TextView itemDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemDetail == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.muteBtn;
      SwitchButton muteBtn = ViewBindings.findChildViewById(rootView, id);
      if (muteBtn == null) {
        break missingId;
      }

      id = R.id.rlPinMsg;
      RelativeLayout rlPinMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlPinMsg == null) {
        break missingId;
      }

      id = R.id.sbPinChat;
      SwitchButton sbPinChat = ViewBindings.findChildViewById(rootView, id);
      if (sbPinChat == null) {
        break missingId;
      }

      id = R.id.team_announcement_layout;
      LinearLayout teamAnnouncementLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamAnnouncementLayout == null) {
        break missingId;
      }

      id = R.id.team_clear_layout;
      // Included layouts are looked up as plain View, because the nested binding's bind gives them
      // their type.
      View teamClearLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamClearLayout == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind never receives null; any exception
      // it throws leaves this method unchanged.
      NimAdvancedTeamInfoDividerItemBinding binding_teamClearLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamClearLayout);

      id = R.id.team_member_grid_view;
      TeamInfoGridView teamMemberGridView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberGridView == null) {
        break missingId;
      }

      id = R.id.team_memeber_layout;
      RelativeLayout teamMemeberLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamMemeberLayout == null) {
        break missingId;
      }

      id = R.id.team_mime_layout;
      View teamMimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamMimeLayout == null) {
        break missingId;
      }
      NimAdvancedTeamInfoDividerItemBinding binding_teamMimeLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamMimeLayout);

      id = R.id.team_name_layout;
      View teamNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamNameLayout == null) {
        break missingId;
      }
      NimAdvancedTeamInfoDividerItemBinding binding_teamNameLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamNameLayout);

      id = R.id.team_time_layout;
      View teamTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamTimeLayout == null) {
        break missingId;
      }
      NimAdvancedTeamInfoDividerItemBinding binding_teamTimeLayout = NimAdvancedTeamInfoDividerItemBinding.bind(teamTimeLayout);

      id = R.id.timeMarkTV;
      TextView timeMarkTV = ViewBindings.findChildViewById(rootView, id);
      if (timeMarkTV == null) {
        break missingId;
      }

      id = R.id.tvQuit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new NimAdvancedTeamInfoActivityBinding((RelativeLayout) rootView, itemDetail,
          itemTitle, muteBtn, rlPinMsg, sbPinChat, teamAnnouncementLayout, binding_teamClearLayout,
          teamMemberGridView, teamMemeberLayout, binding_teamMimeLayout, binding_teamNameLayout,
          binding_teamTimeLayout, timeMarkTV, tvQuit);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry for the
    // message; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups stop at the first missing view, so the message names one id even when several
    // views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
