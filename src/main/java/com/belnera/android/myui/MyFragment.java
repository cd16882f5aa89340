/*
 * Gives every page shared helpers and a stacked navigation scheme. onAttach builds the user,
 * config and request objects. onActivityCreated paints the theme background, attaches the loading
 * and number-keyboard overlays and starts listening to the back stack; onDestroyView and onDestroy
 * undo those steps. startFragment adds a page above the current one under a back stack name made
 * of the class name plus the identity hash, and close and popTo look that name up to pop the right
 * entry. Results go back to the opener through callback, and app-internal broadcasts reach a page
 * once it calls registerBroadcast.
 */
package com.belnera.android.myui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.belnera.android.R;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.inc.MyHandler;
import com.belnera.android.mode.APIRequest;
import com.belnera.android.mode.Config;
import com.belnera.android.mode.User;
import com.belnera.android.myui.dialog.LoadingDialog;
import com.belnera.android.myview.LoadingAnimationView;
import com.belnera.android.myview.MyNumEditText;
import com.belnera.android.myview.MyNumKeyboard;
import com.belnera.android.web.BlockChain;
import com.belnera.android.web.WebPage;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Base of every page. Pages are added on top of each other into the activity's
 * IndexPageFrameLayout, tagged with their class name; the fields below are ready from
 * onActivityCreated on. A bare instance with only fragmentManager and myContext set can still
 * start pages.
 */
public class MyFragment extends Fragment {

    static final String TAG = "MyFragment";
    /**
     * These actions are handled by the receiver that registerBroadcast sets up; sendBroadcast
     * keeps them inside this app's package.
     */
    public static final String ACTION_USER_LOGIN = "com.belnera.android.UserLogin";
    public static final String ACTION_SYSTEM_MESSAGE_REPLY = "com.belnera.android.SystemMessageReply";

    //region Fields

    public FragmentManager fragmentManager;
    /**
     * The hosting activity, set in onAttach; it is also the context for dialogs and broadcasts.
     */
    public Context myContext;
    public User user;
    public Config config;
    public APIRequest apiRequest;
    public MyFunction myFunc = new MyFunction();
    public MyHandler myHandler = new MyHandler();
    public LayoutInflater mInflater;
    /**
     * Inflated for every page in onActivityCreated, but attached only when overlayHost finds a
     * host.
     */
    public LoadingAnimationView loadingAnimationView;
    /**
     * Stays null unless the page's view holds a MyNumEditText somewhere in its tree.
     */
    public MyNumKeyboard myNumKeyboard;
    /** True until the page has been covered by another page or its view is rebuilt. */
    public boolean isFirstStart = true;
    /** Set by a page opened from this one when this page should reload. */
    public boolean isNeedToRefresh = false;
    /** The page that started this one. */
    public MyFragment fromFragment;

    /**
     * Null when the page was added without the back stack; close then removes the fragment
     * directly.
     */
    private String backStackName;
    private OnFragmentCallbackListener callbackListener;
    /**
     * Built on the first showLoadingDialog and reused for later ones.
     */
    private LoadingDialog.Builder loadBuilder;
    private BroadcastReceiver broadcastReceiver;
    /**
     * A method reference makes a new object each time it is evaluated, so the listener is kept in
     * one field; that way removal finds the same instance.
     */
    private final FragmentManager.OnBackStackChangedListener backStackListener = this::backStackChanged;

    /** Result channel from an opened page back to its opener. */
    public interface OnFragmentCallbackListener {
        void onFragmentCallback(MyFragment fragment, Object data);
    }

    //endregion

    //region Lifecycle

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // requireActivity throws when there is no activity. The activity, not the passed context,
        // backs every helper below.
        FragmentActivity activity = requireActivity();
        myContext = activity;
        fragmentManager = activity.getSupportFragmentManager();
        mInflater = LayoutInflater.from(activity);
        user = new User(activity);
        config = new Config(activity);
        apiRequest = new APIRequest(activity, this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Null for a page that returned no view from onCreateView; both overlays are then inflated
        // but left detached.
        View root = getView();
        // pages are added over each other: each draws the theme's background over the one beneath
        if (root != null && root.getBackground() == null) {
            TypedValue background = new TypedValue();
            myContext.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
            root.setBackgroundColor(background.data);
        }
        ViewGroup host = overlayHost(root);
        loadingAnimationView = (LoadingAnimationView) addOverlay(host, R.layout.public_loadinganimationview, false);
        // The tree walk runs once per view creation, so a MyNumEditText added later gets no
        // keyboard.
        if (root instanceof ViewGroup && contains((ViewGroup) root, MyNumEditText.class)) {
            myNumKeyboard = (MyNumKeyboard) addOverlay(host, R.layout.public_mynumkeyboard, true);
        }
        // Removing first keeps the listener registered only once, even when the view is rebuilt
        // and this method runs again.
        fragmentManager.removeOnBackStackChangedListener(backStackListener);
        fragmentManager.addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onDestroyView() {
        if (fragmentManager != null) {
            fragmentManager.removeOnBackStackChangedListener(backStackListener);
        }
        // Overlays put into the page container go with the page.
        for (View overlay : new View[]{loadingAnimationView, myNumKeyboard}) {
            // An overlay whose parent is the page root goes with that root; only one sitting in
            // the outer frame has to be taken out by hand.
            if (overlay != null && overlay.getParent() instanceof ViewGroup && overlay.getParent() != getView()) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
        }
        // A page whose view is rebuilt no longer counts as first started.
        isFirstStart = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Closes the loading dialog so it does not outlive the page.
        dismissDialog();
        if (broadcastReceiver != null) {
            // Unregistered from the same application context it was registered on, then cleared so
            // registerBroadcast can run again.
            myContext.getApplicationContext().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Where the page overlays go: a page root that can stack children, else the plain FrameLayout
     * holding the page, else nowhere (tabs in the pager, scroll roots).
     */
    private static ViewGroup overlayHost(View root) {
        // The exact-class check leaves out FrameLayout subclasses such as ScrollView, which take a
        // single child and cannot stack an overlay over the content.
        if (root instanceof RelativeLayout || root instanceof ConstraintLayout || isPlainFrame(root)) {
            return (ViewGroup) root;
        }
        // A root that cannot host overlays falls back to its parent when that parent is a plain
        // FrameLayout; otherwise the host is null.
        return root != null && isPlainFrame((View) root.getParent()) ? (ViewGroup) root.getParent() : null;
    }

    private static boolean isPlainFrame(View view) {
        return view != null && view.getClass() == FrameLayout.class;
    }

    /**
     * Inflates a shared overlay (it hides itself) into host: filling it, or along its bottom.
     * Without a host the view stays detached, so callers can still use it.
     */
    private View addOverlay(ViewGroup host, int layout, boolean bottom) {
        // Passing host without attaching gives the view LayoutParams of the host's type, which the
        // bottom rules below need; with a null host no params are made.
        View view = mInflater.inflate(layout, host, false);
        if (host != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Bottom placement is applied only to RelativeLayout and FrameLayout params; the
            // loading overlay keeps the size its layout gives it.
            if (bottom && lp instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            } else if (bottom && lp instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) lp).gravity = Gravity.BOTTOM;
            }
            host.addView(view);
        }
        return view;
    }

    private static boolean contains(ViewGroup group, Class<?> type) {
        // Depth-first walk that stops at the first match; an empty group gives false.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child) || (child instanceof ViewGroup && contains((ViewGroup) child, type))) {
                return true;
            }
        }
        return false;
    }

    private void backStackChanged() {
        // The manager keeps calling until onDestroyView removes the listener; a page that is no
        // longer added ignores the call.
        if (!isAdded()) {
            return;
        }
        // Opening page B over A fires A's listener while A is no longer visible. A.isFirstStart
        // therefore becomes false and stays false after B closes.
        if (!isTrueVisible()) {
            isFirstStart = false;
        }
        onFragmentManagerBackStackChanged();
    }

    /** Called after every change of the back stack while the page has its view. */
    public void onFragmentManagerBackStackChanged() {
    }

    /**
     * The key reaches the top page first. Returning true lets the activity go on with its default
     * handling (back pops this page); the default sends back to onBackPressed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any other key returns true, so the activity handles it as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return onBackPressed();
        }
        return true;
    }

    /** Return false after handling back here; true lets the activity pop the page. */
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Whether the user sees this page: it is the topmost page over the tabs, or, with no page
     * over the tabs, it is the current tab.
     */
    public boolean isTrueVisible() {
        // A page that is hidden or not added, or a bare instance without a manager, is never
        // visible.
        if (!isAdded() || isHidden() || fragmentManager == null) {
            return false;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        // getFragments lists fragments in the order they were added, so walking from the end finds
        // the topmost page first. Tab pages, whose views sit in a ViewPager, are skipped: with
        // tabs A and B and a page C on top, only C is visible.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            View v = f.getView();
            if (f.isAdded() && !f.isHidden() && v != null && v.getVisibility() == View.VISIBLE
                    && !(v.getParent() instanceof ViewPager)) {
                return f == this;
            }
        }
        // With nothing over the tabs, a tab counts as visible when it is resumed and its
        // user-visible hint is set.
        return isResumed() && getUserVisibleHint();
    }

    //endregion

    //region Navigation

    public void startFragment(MyFragment fragment) {
        startFragment(fragment, null, 1, true);
    }

    public void startFragment(MyFragment fragment, Bundle args) {
        startFragment(fragment, args, 1, true);
    }

    /**
     * Adds the page on top, tagged with its class name.
     *
     * @param animType       1 slides the page in from the right; 0 shows it at once
     * @param addToBackStack true to let back (and closeFragment) pop it again
     */
    public void startFragment(MyFragment fragment, @Nullable Bundle args, int animType, boolean addToBackStack) {
        if (args != null) {
            fragment.setArguments(args);
        }
        // Lets the new page reach its opener, for instance to set isNeedToRefresh on it.
        fragment.fromFragment = this;
        String tag = fragment.getClass().getName();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (animType == 1) {
            // The enter animation slides the page in from the right, and the pop exit slides it
            // back out when the entry is popped. The page below is not animated either way.
            ft.setCustomAnimations(R.anim.public_right_enter, 0, 0, R.anim.public_right_exit);
        }
        // Two pages of the same class get the same tag; only the back stack name tells them apart.
        ft.add(containerId(), fragment, tag);
        if (addToBackStack) {
            // The identity hash keeps names distinct between instances, so closing one WebPage
            // pops its own entry and not another WebPage's.
            fragment.backStackName = tag + "@" + System.identityHashCode(fragment);
            ft.addToBackStack(fragment.backStackName);
        }
        // Allowing state loss lets a page open after the activity has saved its state, instead of
        // throwing. Such a transaction may be lost if the activity is restored.
        ft.commitAllowingStateLoss();
    }

    /** The activity's page container, or, where it has none, the container of this page. */
    private int containerId() {
        // getId() is the id of the container this page sits in, or 0 when it is not in a view. The
        // activity's own container wins whenever it exists, and a non-activity context always gets
        // IndexPageFrameLayout.
        if (myContext instanceof Activity && getId() != 0
                && ((Activity) myContext).findViewById(R.id.IndexPageFrameLayout) == null) {
            return getId();
        }
        return R.id.IndexPageFrameLayout;
    }

    /** Opens a web page of the site, e.g. push(title, "protocol"). */
    public void push(String title, String path) {
        Bundle bundle = new Bundle();
        bundle.putString("pageName", title);
        bundle.putString("pagePath", path);
        startFragment(new WebPage(), bundle, 1, true);
    }

    /** Closes this page (and any page above it). */
    public void closeFragment() {
        close(0);
    }

    /** Closes a page that came up from the bottom, sliding it down. */
    public void closeFragmentBottom() {
        close(R.anim.public_bottom_exit);
    }

    private void close(int exitAnim) {
        if (fragmentManager == null) {
            return;
        }
        if (fragmentManager.isDestroyed() && ActivityUtils.getTopActivity() instanceof FragmentActivity) {
            // the activity was built again (a language switch): its restored back stack holds this page
            fragmentManager = ((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager();
        }
        // Popping inclusively removes this page and everything added after it. If A opens B and B
        // opens C, B.closeFragment closes both B and C, using the pop animation set when they were
        // started.
        if (backStackName != null && findBackStackEntry(backStackName::equals) != null) {
            fragmentManager.popBackStack(backStackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (exitAnim != 0) {
                ft.setCustomAnimations(0, exitAnim);
            }
            ft.remove(this).commitAllowingStateLoss();
        }
    }

    /** Pops pages until the topmost page of the given class is on top. */
    public void popTo(Class<?> page) {
        // Matching the class name plus "@" keeps classes that only share a prefix apart: a page
        // class Foo does not match an entry of FooDetail.
        String name = findBackStackEntry(n -> n.startsWith(page.getName() + "@"));
        if (name != null) {
            // Flag 0 keeps the found entry, so that page stays and everything above it is popped;
            // a class with no entry changes nothing.
            fragmentManager.popBackStack(name, 0);
        }
    }

    private interface NameTest {
        boolean test(String name);
    }

    /** Name of the topmost back stack entry passing the test, or null. */
    private String findBackStackEntry(NameTest test) {
        // Walks from the newest entry down, so with two entries of one class the upper one is
        // returned.
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
            String name = fragmentManager.getBackStackEntryAt(i).getName();
            if (name != null && test.test(name)) {
                return name;
            }
        }
        return null;
    }

    /**
     * Returns this so the listener can be set inline while passing the page to startFragment.
     */
    public MyFragment setOnFragmentCallbackListener(OnFragmentCallbackListener listener) {
        this.callbackListener = listener;
        return this;
    }

    /** Hands a result to the opener's listener, if any. */
    public void callback(Object data) {
        // With no listener set, the result is dropped.
        if (callbackListener != null) {
            callbackListener.onFragmentCallback(this, data);
        }
    }

    /**
     * A link from page content: web addresses open in the web viewer; other links carry page
     * parameters in their query, handed to openByLinkUrl.
     */
    public void openLinkUrl(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Bundle bundle = new Bundle();
            bundle.putString("pageUrl", url);
            // http and https addresses open in the BlockChain page under the key pageUrl.
            startFragment(new BlockChain(), bundle, 1, true);
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            JSONObject dataInfo = new JSONObject();
            // Each query parameter becomes a string field, so a query
            // pagePath=protocol&pageName=Terms ends up as push("Terms", "protocol"). A repeated
            // key keeps its first value, and a link whose query cannot be read is logged and
            // dropped.
            for (String key : uri.getQueryParameterNames()) {
                dataInfo.put(key, uri.getQueryParameter(key));
            }
            openByLinkUrl(dataInfo);
        } catch (Exception e) {
            Log.e(TAG, "openLinkUrl: ", e);
        }
    }

    /** Opens the site page named by pagePath (title pageName), or the address in pageUrl. */
    public void openByLinkUrl(JSONObject dataInfo) {
        // pagePath wins when both keys are present. A pageUrl goes back through openLinkUrl, so
        // only http and https values open a page directly.
        if (dataInfo.has("pagePath")) {
            push(dataInfo.optString("pageName"), dataInfo.optString("pagePath"));
        } else if (dataInfo.has("pageUrl")) {
            openLinkUrl(dataInfo.optString("pageUrl"));
        }
    }

    //endregion

    //region Title bar and views

    public <T extends View> T findViewById(int id) {
        // Returns null before the view is created and after it is destroyed. The result is cast to
        // whatever type the caller assigns, so a wrong type fails at the caller.
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    public void setNavigationTitle(String title) {
        // Pages without a PageTitle view ignore the title.
        TextView titleView = findViewById(R.id.PageTitle);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** Shows the title bar's back button, which closes the page. */
    public ImageButton setNavigationBackButton() {
        ImageButton button = findViewById(R.id.PageLeftBtn);
        if (button != null) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v -> {
                // Hides the soft keyboard before closing, so it does not stay up over the page
                // below.
                hideKeyboard();
                closeFragment();
            });
        }
        return button;
    }

    public void showLoadingDialog() {
        showLoadingDialog(getString(R.string.t_loading));
    }

    public void showLoadingDialog(String message) {
        if (loadBuilder == null) {
            // Back cancels the dialog, but a touch outside it does not.
            loadBuilder = new LoadingDialog.Builder(myContext).setCancelable(true).setCancelOutside(false);
        }
        // While the dialog is shown, another call neither shows a second dialog nor changes the
        // message.
        if (!loadBuilder.isShowing()) {
            loadBuilder.show(message);
        }
    }

    public void dismissDialog() {
        if (loadBuilder != null && loadBuilder.isShowing()) {
            loadBuilder.cancel();
        }
    }

    public void hideKeyboard() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // Any view in the window supplies the token; the focused view is tried first, then the
        // page root.
        View view = focus != null ? focus : getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //endregion

    //region Broadcasts inside the app

    /** Sends an app-internal broadcast (e.g. ACTION_USER_LOGIN after a login). */
    public void sendBroadcast(Intent intent) {
        // Setting the package keeps the broadcast from reaching other apps' receivers.
        intent.setPackage(myContext.getPackageName());
        myContext.sendBroadcast(intent);
    }

    /** Starts delivering ACTION_USER_LOGIN and ACTION_SYSTEM_MESSAGE_REPLY to this page. */
    public void registerBroadcast() {
        // Calling again while registered does nothing, so each page holds at most one receiver.
        if (broadcastReceiver != null) {
            return;
        }
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (ACTION_USER_LOGIN.equals(intent.getAction())) {
                    receiveBroadcastUserLogin(context, intent);
                } else if (ACTION_SYSTEM_MESSAGE_REPLY.equals(intent.getAction())) {
                    receiveBroadcastSystemMessageReply(context, intent);
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_USER_LOGIN);
        filter.addAction(ACTION_SYSTEM_MESSAGE_REPLY);
        // Registered on the application context, so onDestroy unregisters it there rather than
        // with the activity.
        Context app = myContext.getApplicationContext();
        // From API 33 the not-exported flag is passed, so the receiver takes broadcasts only from
        // this app or the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(broadcastReceiver, filter);
        }
    }

    /**
     * Empty hooks for subclasses that call registerBroadcast.
     */
    protected void receiveBroadcastUserLogin(Context context, Intent intent) {
    }

    protected void receiveBroadcastSystemMessageReply(Context context, Intent intent) {
    }

    //endregion
}
