/*
 * Shows a country picker. Countries are read from assets/country.json, named and tagged by first
 * letter in Chinese or English depending on UserUtils.isChinese, and sorted by tag. They are shown
 * with letter headers from CountryDecoration and a letter SideBar. initData fills countryList, the
 * side bar tags, the decoration and the adapter from the same sorted list, so positions agree
 * across all four. Tapping a row passes its CountryBean to callback.
 */
package com.belnera.android.user;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnera.android.R;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.myview.SideBar.SideBar;
import com.belnera.android.myview.SideBar.SlideInOutLeftItemAnimator;
import com.belnera.android.myview.WrapRecyclerView;
import com.belnera.android.utils.UserUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

public class CountryList extends MyFragment {
    @BindView(R.id.rvList)
    WrapRecyclerView rvList;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    private CountryListAdapter mAdapter;
    private List<CountryBean> countryList = new ArrayList<>();
    private CountryDecoration decoration;
    private LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.country_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();

    }

    public void initViews() {

        //添加返回按钮及title
        setNavigationTitle(getString(R.string.country));
        setNavigationBackButton();

        layoutManager = new LinearLayoutManager(myContext);
        rvList.setLayoutManager(layoutManager);
        decoration = new CountryDecoration(myContext);
        rvList.addItemDecoration(decoration);

        rvList.setItemAnimator(new SlideInOutLeftItemAnimator(rvList));

        mAdapter = new CountryListAdapter(myContext);
        // Data is loaded before the adapter is attached, so the first layout already has the full
        // list.
        initData();
        rvList.setAdapter(mAdapter);

        // The tapped row's CountryBean is looked up by index in the adapter's list.
        rvList.setOnItemClickListener((view, i) -> callback(mAdapter.getList().get(i)));

        // Scrolls so the first country with the touched letter sits at the top. Letters with no
        // country do nothing.
        sideBar.setIndexChangeListener(text -> {
            if (!TextUtils.isEmpty(text) && countryList.size() > 0) {

                for (int i = 0; i < countryList.size(); i++) {
                    if (text.equals(countryList.get(i).getIndexTag())) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }

            }
        });
    }

    private void initData() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ClassLoader loader = myContext.getClass().getClassLoader();
            // The JSON is read through the class loader as a resource under assets/, in 1024-byte
            // chunks, and decoded as UTF-8.
            InputStream in = Objects.requireNonNull(loader).getResourceAsStream("assets/country.json");
            byte[] buffer = new byte[1024];
            int len = -1;

            while ((len = in.read(buffer)) != -1) {

                bos.write(buffer, 0, len);

            }
            in.close();

            JSONArray arr = new JSONArray(new String(bos.toByteArray(), StandardCharsets.UTF_8));

            List<ContentValues> noticeList = myFunc.jsonArrToListContentValues(arr);
            countryList.clear();

            for (ContentValues item : noticeList) {
                CountryBean mContactBean = new CountryBean();

                //set name
                String tag;
                // Chinese users see the cn name, grouped by the first letter of its pinyin. All
                // others see the en name, grouped by its own first letter.
                if (UserUtils.INSTANCE.isChinese(myContext)) {
                    mContactBean.setName(item.getAsString("cn"));
                    tag = item.getAsString("pinyin").substring(0, 1).toUpperCase();
                } else {
                    mContactBean.setName(item.getAsString("en"));
                    tag = item.getAsString("en").substring(0, 1).toUpperCase();
                }
                // The tag is one uppercased character, and anything but A–Z, such as a digit, goes
                // under "#".
                if (tag.matches("[A-Z]")) {
                    //是否是字母
                    mContactBean.setIndexTag(tag);
                } else {
                    mContactBean.setIndexTag("#");
                }

                //set code
                mContactBean.setCode(item.getAsString("code"));

                //set icon
                mContactBean.setIcon(item.getAsString("icon"));

                //set pinyin
                mContactBean.setPinyin(item.getAsString("pinyin"));

                countryList.add(mContactBean);
            }

            // Tags sort alphabetically with "#" after every letter, so B, #, A becomes A, B, #.
            Collections.sort(countryList, (lhs, rhs) -> {
                if ("#".equals(lhs.getIndexTag())) {
                    return 1;
                } else if ("#".equals(rhs.getIndexTag())) {
                    return -1;
                }
                return lhs.getIndexTag().compareTo(rhs.getIndexTag());
            });
        } catch (Exception ignored) {
        }

        //设置右侧Tag
        String tagStr = getTags(countryList);
        // Any read or parse failure above is swallowed. The side bar, decoration and adapter then
        // get whatever entries were built, possibly none.
        sideBar.setIndexStr(tagStr);
        //悬浮标题设置
        decoration.setDatas(countryList, tagStr);
        mAdapter.addAll(countryList);
    }

    /**
     * Collects each distinct tag once, in list order, so tags A, A, B, # give "AB#". contains
     * works as a membership test because every tag is one character.
     */
    private static String getTags(List<CountryBean> mDatas) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mDatas.size(); i++) {
            if (!builder.toString().contains(mDatas.get(i).getIndexTag())) {
                builder.append(mDatas.get(i).getIndexTag());
            }
        }
        return builder.toString();
    }
}
