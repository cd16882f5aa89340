/*
 * Shows the signed-in user's VIP page: points, progress toward the next level, maker and taker fee
 * rates per tier, total fee savings, and a switch that shows or hides a special sign. On activity
 * creation it sends a grid-maker request and a VIP request. A successful VIP response stores the
 * kind, points and settings, then chains a second request whose response fills rowInfo and calls
 * drawView. Each request names a callback method of this class, and every callback posts its work
 * to myHandler before touching fields or views. The switch flips isShow at once, animates, then
 * posts the new status, and a failing response flips it back.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myui.dialog.BottomTipDialog;
import com.belnera.android.myui.dialog.TipDialog;
import com.belnera.android.myview.MyColorString;
import com.belnera.android.trade.LockProjectList;
import com.belnera.android.utils.CoinUtil;
import com.belnera.android.utils.UrlUnit;
import com.bumptech.glide.Glide;
import com.lihang.ShadowLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class VipCenter extends MyFragment implements View.OnClickListener {

  static final String TAG = "VipCenter";

  /**
   * Filled only by loadInfoCall. drawView draws nothing while it is empty, and the CellOrder4TV
   * click reads its CurrentCustomBoolID entry.
   */
  ContentValues rowInfo;

  /**
   * Level index from the VIP response. 0, 1 and 2 pick the drawView branch; any other value skips
   * level styling.
   */
  Integer currentKind;
  Integer currentPoints;
  /**
   * Read by key: VIPLine and SVIPLine set the progress bar; the three Per amounts fill the
   * points-rule dialog. An empty map blocks drawView and both info dialogs.
   */
  ContentValues pointsSetting;
  /**
   * Both fee maps are read with the keys Normal, VIP and SVIP as fractions, and drawView
   * multiplies each by 100 for display.
   */
  ContentValues makerFeeRateSetting;
  ContentValues takerFeeRateSetting;

  @BindView(R.id.refreshLayout)
  RefreshLayout mRefreshLayout;

  @BindView(R.id.UserInfoLay)
  RelativeLayout userInfoLay;
  @BindView(R.id.PhotoView)
  View photoView;
  @BindView(R.id.ivUserPhoto)
  ImageFilterView userPhotoImg;
  @BindView(R.id.CellName)
  TextView cellName;
  @BindView(R.id.CellVip)
  ImageView cellVip;
  @BindView(R.id.CellBoolID)
  TextView cellBoolID;
  @BindView(R.id.pointsTV)
  TextView pointsTV;

  /**
   * Kept as the server string, then formatted to two places and converted into the user's legal
   * currency as a USDT amount in drawView.
   */
  String savingFeeNotional;
  @BindView(R.id.SavingFeeTV)
  TextView savingFeeTV;
  @BindView(R.id.ShadowLay)
  ShadowLayout shadowLay;

  @BindView(R.id.LevelLab)
  TextView levelLab;

  @BindView(R.id.KindBar)
  ProgressBar kindBar;
  @BindView(R.id.leftKindTV)
  TextView leftKindTV;
  @BindView(R.id.rightKindTV)
  TextView rightKindTV;

  @BindView(R.id.Kind0)
  TextView kind0;
  @BindView(R.id.Kind1)
  TextView kind1;
  @BindView(R.id.Kind2)
  TextView kind2;

  @BindView(R.id.MKind0)
  TextView mKind0;
  @BindView(R.id.MKind1)
  TextView mKind1;
  @BindView(R.id.MKind2)
  TextView mKind2;

  @BindView(R.id.TKind0)
  TextView tKind0;
  @BindView(R.id.TKind1)
  TextView tKind1;
  @BindView(R.id.TKind2)
  TextView tKind2;

  @BindView(R.id.PageRightBtn)
  Button pageRightBtn;
  @BindView(R.id.markTV)
  TextView markTV;
  @BindView(R.id.ibLevelTip)
  ImageButton aboutIB;
  @BindView(R.id.rlSwitch)
  RelativeLayout rlSwitch;
  @BindView(R.id.vSwitchSlider)
  View vSwitchSlider;
  @BindView(R.id.tvSwitchHide)
  TextView tvSwitchHide;
  @BindView(R.id.tvSwitchDisplay)
  TextView tvSwitchDisplay;
  /**
   * Local switch state, meant to match IMSpecialSignStatus == 1. drawView resyncs it from the user
   * detail, and clicks flip it before the server confirms.
   */
  boolean isShow = false;
  @BindView(R.id.ivIconTip)
  ImageView ivIconTip;
  @BindView(R.id.tvIconTip)
  TextView tvIconTip;

  /**
   * Set only by loadGridMakerCall, so it stays false until that response arrives. It lets
   * CellOrder6TV open grid trading even when user.gridMaker() is false.
   */
  private boolean hasGridTradingData = false;

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.vip_center, container, false);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  /**
   * Fields are reset only when isFirstStart is true, so a recreated view keeps earlier values.
   * initView must run first, because loadDataCall later calls finishRefresh on the layout it
   * configures.
   */
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (isFirstStart) {
      currentKind = 0;
      currentPoints = 0;
      savingFeeNotional = "0";
      pointsSetting = new ContentValues();
      makerFeeRateSetting = new ContentValues();
      takerFeeRateSetting = new ContentValues();
      rowInfo = new ContentValues();
      isShow = false;
      hasGridTradingData = false;
    }

    initView();
    loadGridMaker();
    loadData(true);
  }


  /**
   * Reloads only when the page is visible and isNeedToRefresh is set. The flag is cleared inside
   * the task delayed by 300 ms, not before posting it.
   */
  public void onFragmentManagerBackStackChanged() {
    super.onFragmentManagerBackStackChanged();
    if (!isTrueVisible() || !this.isNeedToRefresh) {
      return;
    }
    myHandler.postDelayed(() -> {
      VipCenter.this.isNeedToRefresh = false;
      VipCenter.this.loadData(true);
    }, 300L);
  }


  /**
   * Pull-to-refresh calls loadData(false), so no loading animation starts. loadDataCall ends the
   * refresh on every path through its try block.
   */
  public void initView() {
    setNavigationTitle("VIP");
    setNavigationBackButton();

    pageRightBtn.setVisibility(View.VISIBLE);
    pageRightBtn.setText(R.string.vip_center_redeem);
    pageRightBtn.setTextColor(getResources().getColor(R.color.main_color));

    mRefreshLayout.setEnableLoadMore(false);
    mRefreshLayout.setOnRefreshListener(refreshlayout -> loadData(false));
  }


  /**
   * Both maps must be filled, so drawing happens only after loadInfoCall. Any exception, such as a
   * missing key unboxed to null, is logged and ends drawing where it stopped.
   */
  public void drawView() {
    if (!user.isLogin()) {
      return;
    } else if (pointsSetting.size() == 0 || rowInfo.size() == 0) {
      return;
    }
    try {
      ContentValues userDic = user.detail();

      // Turning the sign on moves the slider with a 50 ms animation, while turning it off only
      // recolors the labels. A missing IMSpecialSignStatus throws and is caught below.
      boolean needInitSwitch = isShow != (userDic.getAsInteger("IMSpecialSignStatus") == 1);
      if (needInitSwitch) {
        isShow = !isShow;
        if (isShow) {
          drawSwitch(false);
        } else {
          initSwitch();
        }
      }

      Glide.with(myContext).load(new UrlUnit().getImgUrl() + userDic.getAsString("Photo"))
          .error(R.mipmap.user_ic_portrait)
          .placeholder(R.mipmap.user_ic_portrait)
          .fallback(R.mipmap.user_ic_portrait)
          .into(userPhotoImg);
      cellName.setText(userDic.getAsString("Name"));

      cellBoolID.setText("ID: " + userDic.getAsString("BoolID"));

      pointsTV.setText(currentPoints.toString());

      // Rates are fractions, so 0.002 becomes 0.2 after scaling and removeMoneyZero, giving
      // "0.2%". The SVIP taker cell is the fixed text "0%*".
      mKind2.setText(myFunc.removeMoneyZero(makerFeeRateSetting.getAsDouble("SVIP") * 100) + "%");
      tKind2.setText("0%*");
      mKind1.setText(myFunc.removeMoneyZero(makerFeeRateSetting.getAsDouble("VIP") * 100) + "%");
      tKind1.setText(myFunc.removeMoneyZero(takerFeeRateSetting.getAsDouble("VIP") * 100) + "%");
      // A zero Normal maker rate gets the free label appended after "0%".
      mKind0.setText(myFunc.removeMoneyZero(makerFeeRateSetting.getAsDouble("Normal") * 100)
          + "%" + (makerFeeRateSetting.getAsDouble("Normal") == 0 ?
          getString(R.string.vip_trade_fee_rate_free) : ""));
      tKind0.setText(myFunc.removeMoneyZero(takerFeeRateSetting.getAsDouble("Normal") * 100) + "%");

      boolean isTemp = false;
      // For the two temporary levels markTV shows the expiry date, and each branch below skips its
      // next-level tip so that text stays.
      if (user.levelSign().equals("TempVIP")
          || user.levelSign().equals("TempSVIP")) {
        isTemp = true;
        markTV.setText(getString(R.string.vip_expired_date,
            user.imSpecialSign(),
            myFunc.timeStampToDate(userDic.getAsInteger("KindToTime"))));
      }
      tvIconTip.setText(user.imSpecialSign() + MyApp.getString_(R.string.vip_im_mark));
      int vipColor = getResources().getColor(R.color.greenColor);
      // Case 0 runs the bar from 0 to VIPLine. With VIPLine 1000 and 300 points: max 1000,
      // progress 300, tip 700. Math.max keeps the tip at 0 once points pass the line.
      switch (currentKind) {
        case 0:
          cellVip.setVisibility(View.GONE);
          leftKindTV.setText(getString(R.string.vip_level_normal));
          rightKindTV.setText(getString(R.string.vip_level_vip));
          kindBar.setMax(pointsSetting.getAsInteger("VIPLine"));
          kindBar.setProgress(currentPoints);
          if (!isTemp) {
            markTV.setText(getString(R.string.vip_level_next_tips,
                Math.max(pointsSetting.getAsInteger("VIPLine") - currentPoints, 0)));
          }
          kind0.setTextColor(vipColor);
          mKind0.setTextColor(vipColor);
          tKind0.setTextColor(vipColor);
          break;
        case 1:
          cellVip.setImageResource(R.mipmap.user_ic_vip);
          cellVip.setVisibility(View.VISIBLE);
          leftKindTV.setText(getString(R.string.vip_level_vip));
          rightKindTV.setText(getString(R.string.vip_level_svip));
          // The bar covers only the span between the lines. With VIPLine 1000, SVIPLine 5000 and
          // 2500 points: max 4000, progress 1500, and the tip shows 2500 left to SVIP.
          kindBar.setMax(pointsSetting.getAsInteger("SVIPLine") - pointsSetting.getAsInteger("VIPLine"));
          kindBar.setProgress(currentPoints - pointsSetting.getAsInteger("VIPLine"));
          if (!isTemp) {
            markTV.setText(getString(R.string.vip_level_next_tips,
                Math.max(pointsSetting.getAsInteger("SVIPLine") - currentPoints, 0)));
          }
          kind1.setTextColor(vipColor);
          mKind1.setTextColor(vipColor);
          tKind1.setTextColor(vipColor);
          break;
        case 2:
          leftKindTV.setText(getString(R.string.vip_level_vip));
          rightKindTV.setText(getString(R.string.vip_level_svip));
          // The top level shows a full bar. The golden restyle and golden highlight color apply
          // unless the special sign is Official.
          kindBar.setMax(100);
          kindBar.setProgress(100);
          if (!isTemp) {
            markTV.setText(R.string.vip_level_top);
          }
          if (!user.imSpecialSign().equals("Official")) {
            pageRightBtn.setTextColor(getResources().getColor(R.color.goldenColor));
            userInfoLay.setBackgroundResource(R.mipmap.user_bg_svip);
            photoView.setBackgroundResource(R.drawable.shape_svip_photo_bg);
            shadowLay.setShadowColor(Color.parseColor("#992A2A2A"));
            rlSwitch.setBackgroundResource(R.drawable.shape_switch_bg_svip);
            cellVip.setImageResource(R.mipmap.user_ic_svip);
            cellVip.setVisibility(View.VISIBLE);
            levelLab.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(myContext , R.mipmap.user_ic_svip_arrow), null);
            kindBar.setProgressDrawable(AppCompatResources.getDrawable(myContext, R.drawable.svip_bg_pro));
            leftKindTV.setTextColor(Color.parseColor("#FDFFFD"));
            rightKindTV.setTextColor(MyApp.getColor_(R.color.goldenColor));
            Glide.with(myContext)
                .load(R.mipmap.user_ic_svip_points_info)
                .into(aboutIB);
            Glide.with(myContext)
                .load(R.mipmap.user_ic_svip_points_info)
                .into(ivIconTip);
            vipColor = getResources().getColor(R.color.goldenColor);
          }
          kind2.setTextColor(vipColor);
          mKind2.setTextColor(vipColor);
          tKind2.setTextColor(vipColor);
          break;
        default:
          break;
      }
      // An Official sign replaces the badge at every level, including level 0, which hid it above.
      if (user.imSpecialSign().equals("Official")) {
        cellVip.setVisibility(View.VISIBLE);
        cellVip.setImageResource(R.mipmap.user_ic_official);
      }

      // vipColor is whatever the branch above left, so the numbers are golden only on a
      // non-Official SVIP page.
      String usdtFee = user.coinToLegal(savingFeeNotional, "USDT");
      MyColorString saveTv = new MyColorString();
      saveTv.append(getString(R.string.vip_trade_fee_save_title));
      saveTv.append(CoinUtil.getFormatTo2(savingFeeNotional), vipColor);
      saveTv.append(getString(R.string.vip_trade_fee_save_value));
      saveTv.append(user.getLegalUnitName());
      saveTv.append(" ");
      saveTv.append(user.getSymbol() + " " + CoinUtil.getFormatTo2(usdtFee), vipColor);
      savingFeeTV.setText(saveTv.getString());

    } catch (Exception e) {
      Log.e(TAG, "drawView: ", e);
    }
  }

  /**
   * Direction follows isShow, so callers must set it first: true slides from 0 to 42 dp, false
   * slides back. setFillAfter keeps the slider where it stops, and the labels are recolored only
   * when the animation ends.
   */
  private void drawSwitch(boolean withAn) {
    AnimationSet animSet = new AnimationSet(true);
    float toMove = myFunc.dp2px(myContext, 42);
    TranslateAnimation toNewAn = new TranslateAnimation(0, toMove, 0, 0);
    TranslateAnimation toOriginAn = new TranslateAnimation(toMove, 0, 0, 0);
    Animation moveAn = !isShow ? toOriginAn : toNewAn;

    animSet.addAnimation(moveAn);
    animSet.setFillBefore(true);
    animSet.setFillAfter(true);
    // 300 ms for a user toggle, 50 ms when drawView syncs the state.
    animSet.setDuration(withAn ? 300 : 50);
    animSet.setAnimationListener(new Animation.AnimationListener() {
      public void onAnimationStart(Animation animation) { }

      public void onAnimationRepeat(Animation animation) { }

      public void onAnimationEnd(Animation animation) {
        initSwitch();
      }
    });
    vSwitchSlider.startAnimation(animSet);
  }

  /**
   * The active label is golden and the other white. Called when the slide ends and directly by
   * drawView when turning off.
   */
  private void initSwitch() {
    if (isShow) {
      tvSwitchHide.setTextColor(Color.WHITE);
      tvSwitchDisplay.setTextColor(MyApp.getColor_(R.color.goldenColor));
    } else {
      tvSwitchHide.setTextColor(MyApp.getColor_(R.color.goldenColor));
      tvSwitchDisplay.setTextColor(Color.WHITE);
    }
  }

  @OnClick({
      R.id.PageRightBtn,
      R.id.ibLevelTip,
      R.id.CellOrder1TV,
      R.id.CellOrder2TV,
      R.id.CellOrder3TV,
      R.id.CellOrder4TV,
      R.id.CellOrder5TV,
      R.id.CellOrder6TV,
      R.id.rlSwitch,
      R.id.ivIconTip})
  public void onClick(View v) {
    // Dialog-only rows open a BottomTipDialog. Only the lock row passes true and a handler that
    // opens LockProjectList.
    switch (v.getId()) {
      case R.id.CellOrder1TV:
        new BottomTipDialog(
            myContext,
            getString(R.string.vip_center_fee_v),
            getString(R.string.vip_center_fee),
            getString(R.string.t_know),
            false,
            null).show();
        break;
      case R.id.CellOrder2TV:
        new BottomTipDialog(
            myContext,
            getString(R.string.vip_center_lock_v),
            getString(R.string.vip_center_lock),
            getString(R.string.vip_look_lock),
            true,
            index -> startFragment(new LockProjectList())).show();
        break;
      case R.id.CellOrder3TV:
        new BottomTipDialog(
            myContext,
            getString(R.string.vip_center_serve_v),
            getString(R.string.vip_center_serve),
            getString(R.string.t_know),
            false,
            null).show();
        break;
      case R.id.CellOrder4TV:
        // Nothing happens until rowInfo loads. A non-empty CurrentCustomBoolID means an ID was
        // already customized, so a toast is shown. Otherwise customBoolID 1 opens CheckBool, 2
        // opens SettingBool, and any other value shows the privilege dialog.
        if (rowInfo == null || rowInfo.size() == 0) {
          return;
        } else if (!rowInfo.getAsString("CurrentCustomBoolID").isEmpty()) {
          ToastUtils.showShort(R.string.vip_id_modified_error);
          break;
        }
        int customBoolID = user.customBoolID();
        if (customBoolID == 1) {
          startFragment(new CheckBool());
        } else if (customBoolID == 2) {
          startFragment(new SettingBool());
        } else {
          new TipDialog(myContext, getString(R.string.vip_vip_privilege), "", true).show();
        }
        break;
      case R.id.CellOrder5TV:
        // An invitation-code value of 0 blocks the code list with a toast.
        if (user.vipInvitationCode() == 0) {
          ToastUtils.showShort(R.string.vip_redeem_code_error);
          break;
        }
        startFragment(new UserCodeList());
        break;
      case R.id.CellOrder6TV:
        // Allowed for a grid maker or when the search found existing results. A tap before
        // loadGridMakerCall responds counts as no results.
        if (!user.gridMaker() && !hasGridTradingData) {
          ToastUtils.showShort(R.string.vip_redeem_code_error);
          break;
        }
        push(getString(R.string.trade_smart_grid_trading), "grid_trading");
        break;
      case R.id.PageRightBtn:
        String levelSign = user.levelSign();
        // Temporary levels cannot redeem codes. Both checks use the same level-sign strings as
        // drawView.
        if (levelSign.equals("TempVIP") || levelSign.equals("TempSVIP")) {
          ToastUtils.showShort(R.string.vip_redeem_code_user_err);
          return;
        }
        startFragment(new UseCode());
        break;
      case R.id.ibLevelTip:
        // The five settings fill the rule text in order: assets, USDT, trade amount per point,
        // then the two level lines.
        if (pointsSetting == null || pointsSetting.size() == 0) {
          return;
        }
        new BottomTipDialog(
            myContext,
            String.format(getString(R.string.vip_center_points_rule_v),
                myFunc.formatMoneyText(pointsSetting.getAsString("AssetsAmountPer")),
                myFunc.formatMoneyText(pointsSetting.getAsString("USDTAmountPer")),
                myFunc.formatMoneyText(pointsSetting.getAsString("TradeAmountPer")),
                myFunc.formatMoneyText(pointsSetting.getAsString("VIPLine")),
                myFunc.formatMoneyText(pointsSetting.getAsString("SVIPLine"))),
            getString(R.string.vip_center_points_rule),
            getString(R.string.t_know),
            false,
            null).show();
        break;
      case R.id.rlSwitch:
        // The flip happens before the request. updateSignCall restores the old value from the sent
        // status if the server rejects it.
        isShow = !isShow;
        VibrateUtils.vibrate(10);
        drawSwitch(true);
        updateSign();
        break;
      case R.id.ivIconTip:
        // The guard checks pointsSetting, although the dialog text uses only the special sign.
        if (pointsSetting == null || pointsSetting.size() == 0) {
          return;
        }
        new BottomTipDialog(
            myContext,
            getString(R.string.vip_icon_content, user.imSpecialSign()),
            user.imSpecialSign() + MyApp.getString_(R.string.vip_im_mark),
            getString(R.string.t_know),
            false,
            null).show();
        break;
      default:
        break;
    }
  }


  /**
   * Only the request is sent here. State changes happen in loadDataCall, which also stops the
   * loading animation.
   */
  public void loadData(boolean showLoading) {
    if (!user.isLogin()) {
      return;
    }

    if (showLoading) {
      loadingAnimationView.startAnimation();
    }
    ContentValues postData = new ContentValues();
    postData.put("ScriptPath", "accounts/vip");
    apiRequest.post(postData, "loadDataCall");
  }

  /**
   * The animation stops on every response. Because the empty-body return sits inside try, finally
   * still ends the refresh. Code 200 with Data stores the fields and calls loadInfo, so the view
   * redraws only after the second response. Code 202 clears the user and asks for login; any other
   * code shows Msg.
   */
  public void loadDataCall(ContentValues postData, final String callData) {
    myHandler.post(() -> {
      loadingAnimationView.stopAnimation();
      try {
        if (TextUtils.isEmpty(callData)) {
          return;
        }
        JSONObject json = new JSONObject(callData);
        if (!json.has("Code")) {
          return;
        } else if (json.getInt("Code") == 200) {
          if (json.has("Data")) {
            JSONObject data = myFunc.getJsonObject(json, "Data");
            // getInt throws when a key is missing. The catch logs it, and fields already assigned
            // stay updated.
            currentKind = data.getInt("CurrentKind");
            currentPoints = data.getInt("CurrentPoints");
            savingFeeNotional = data.getString("TradeSumSavingFeeNotional");
            pointsSetting = myFunc.jsonObjectToContentValues(data.getString("PointsSetting"));
            makerFeeRateSetting = myFunc.jsonObjectToContentValues(data.getString("TradeMakerFeeRateSetting"));
            takerFeeRateSetting = myFunc.jsonObjectToContentValues(data.getString("TradeTakerFeeRateSetting"));
            loadInfo();
          }
          return;
        } else if (json.getInt("Code") == 202) {
          user.clearUserDic();
          user.checkLogin(fragmentManager);
        } else {
          ToastUtils.showShort(json.getString("Msg"));
          return;
        }
      } catch (JSONException e) {
        Log.e(TAG, "loadDataCall: ", e);
      } finally {
        mRefreshLayout.finishRefresh(true);
      }
    });
  }

  public void loadInfo() {
    if (!user.isLogin()) {
      return;
    }
    ContentValues postData = new ContentValues();
    postData.put("ScriptPath", "accounts/boolid_created_info");
    apiRequest.post(postData, "loadInfoCall");
  }

  /**
   * An empty body returns before try, and no refresh is ended here. drawView runs only after
   * rowInfo is replaced from Data.
   */
  public void loadInfoCall(ContentValues postData, final String callData) {
    myHandler.post(() -> {
      if (TextUtils.isEmpty(callData)) {
        return;
      }
      try {
        JSONObject json = new JSONObject(callData);
        if (!json.has("Code")) {
          return;
        } else if (json.getInt("Code") == 200) {
          if (json.has("Data")) {
            rowInfo = myFunc.jsonObjectToContentValues(json.getString("Data"));
            drawView();
          }
          return;
        } else if (json.getInt("Code") == 202) {
          user.clearUserDic();
          user.checkLogin(fragmentManager);
        } else {
          ToastUtils.showShort(json.getString("Msg"));
          return;
        }
      } catch (JSONException e) {
        Log.e(TAG, "loadInfoCall: ", e);
      }
    });
  }

  /**
   * InStatus asks the search for the statuses 0, 1 and 2 together as one comma-separated value.
   */
  public void loadGridMaker() {
    if (!user.isLogin()) {
      return;
    }
    ContentValues postData = new ContentValues();
    postData.put("ScriptPath", "grid_maker/search");
    postData.put("InStatus", "0,1,2");
    apiRequest.post(postData, "loadGridMakerCall");
  }

  public void loadGridMakerCall(ContentValues postData, final String callData) {
    myHandler.post(() -> {
      try {
        if (TextUtils.isEmpty(callData)) {
          return;
        }
        JSONObject json = new JSONObject(callData);
        if (!json.has("Code")) {
          return;
        } else if (json.getInt("Code") == 200) {
          // Only a non-empty Results array sets the flag. An empty array sets it back to false.
          if (json.has("Data")) {
            hasGridTradingData = json.getJSONObject("Data")
                .getJSONArray("Results")
                .length() > 0;
          }
          return;
        } else if (json.getInt("Code") == 202) {
          user.clearUserDic();
          user.checkLogin(fragmentManager);
        } else {
          ToastUtils.showShort(json.getString("Msg"));
          return;
        }
      } catch (JSONException e) {
        Log.e(TAG, "loadGridMakerCall: ", e);
      }
    });
  }

  /**
   * Sends the state isShow holds now, so callers flip isShow before calling.
   */
  private void updateSign() {
    if (!user.isLogin()) {
      return;
    }
    ContentValues postData = new ContentValues();
    postData.put("ScriptPath", "accounts/update_im_special_sign_status");
    // 1 shows the special sign, 2 hides it
    postData.put("IMSpecialSignStatus", isShow ? 1 : 2);
    apiRequest.post(postData, "updateSignCall");
  }

  /**
   * On code 200 the returned Data is written to the user store, which drawView reads for
   * IMSpecialSignStatus on its next pass.
   */
  public void updateSignCall(ContentValues postData, final String callData) {
    myHandler.post(() -> {
      if (TextUtils.isEmpty(callData)) {
        return;
      }
      try {
        JSONObject json = new JSONObject(callData);
        if (!json.has("Code")) {
          return;
        } else if (json.getInt("Code") == 200) {
          if (json.has("Data")) {
            user.writeUserDic(json.getJSONObject("Data"));
          }
          return;
        } else if (json.getInt("Code") == 202) {
          user.clearUserDic();
          user.checkLogin(fragmentManager);
        } else {
          // Sent 1 gives false and sent 2 gives true, which undoes the click's flip. The slider
          // then animates back. Code 202 takes another path and does not revert.
          isShow = postData.getAsInteger("IMSpecialSignStatus") != 1;
          drawSwitch(true);
          ToastUtils.showShort(json.getString("Msg"));
          return;
        }
      } catch (JSONException e) {
        Log.e(TAG, "updateSignCall: ", e);
      }
    });
  }
}
