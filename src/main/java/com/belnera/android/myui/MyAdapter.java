/*
 * Base list adapter over ContentValues records that keeps paging state in pageArr and can
 * interleave blank spacer rows between records. getCount, getView, isEnabled and getItem each work
 * out the row layout from hasBlankCell, hasNextPage and the record count. The layout adds a
 * trailing "more" row or an empty-list row where needed. Until pageArr holds a Page key, for
 * example after setPageArrDefault, the adapter reports zero rows.
 */
package com.belnera.android.myui;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belnera.android.R;
import com.belnera.android.imageloader.ImageLoader;
import com.belnera.android.inc.MyFunction;
import com.belnera.android.mode.DBCache;
import com.belnera.android.mode.User;

import java.util.List;

public class MyAdapter extends BaseAdapter {

  static final String TAG = "MyAdapter";

  public Context myContext;
  public LayoutInflater mInflater;

  public MyFragment callObject = null;

  public List<ContentValues> recordList;
  /**
   * Holds the Page, TotalPage and TotalCount keys; null means no page has been loaded yet.
   */
  public ContentValues pageArr = null;
  public Boolean hasBlankCell = false;
  /**
   * Measured in dp; getView converts it with dp2px and applies it as the spacer's top padding.
   */
  public Integer blankCellHeight = 15;

  public MyFunction myFunc;
  public DBCache dbCache;
  public User user;

  public int tag = -1;

  public ImageLoader imageLoader;

  public MyAdapter(Context context, List<ContentValues> list) {
    myContext = context;
    recordList = list;
    mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    myFunc = new MyFunction();
    dbCache = new DBCache(myContext);
    user = new User(myContext);
    
    imageLoader = MyFunction.getImageLoader(context);
  }

  public void setList(List<ContentValues> list) {
    recordList = list;
  }

  public void setPageArrDefault() {
    try {
      ContentValues values = new ContentValues();
      // Page and TotalPage are stored as the string "1"; getAsInteger parses them back, so
      // hasNextPage then sees 1 < 1 and returns false.
      values.put("TotalCount", recordList.size());
      values.put("Page", "1");
      values.put("TotalPage", "1");
      pageArr = values;
    } catch (Exception e) {
    }
  }

  public Boolean isFirstLoad() {
    try {
      if (pageArr != null && pageArr.containsKey("Page")) {
        return false;
      }
    } catch (Exception e) {
    }
    return true;
  }

  public Boolean hasNextPage() {
    try {
      // Paging also stops once 500 records are held. A missing key gives null, and unboxing it
      // throws, so the method returns false.
      if (pageArr != null && pageArr.getAsInteger("Page") < pageArr.getAsInteger("TotalPage") && recordList.size() < 500) {
        return true;
      } else {
        return false;
      }
    } catch (Exception e) {
      return false;
    }
  }

  public Boolean hasBlankCell() {
    return hasBlankCell;
  }

  public int getThisPage() {
    try {
      if (pageArr != null) {
        return pageArr.getAsInteger("Page");
      }
    } catch (Exception e) {
    }
    return 1;
  }

  public int getNextPage() {
    try {
      if (pageArr != null) {
        // Clamped to TotalPage: Page 2 of 3 gives 3, and Page 3 of 3 stays 3.
        return Math.min(pageArr.getAsInteger("Page") + 1, pageArr.getAsInteger("TotalPage"));
      }
    } catch (Exception e) {
    }
    return 1;
  }

  public int getTruePosition(int position) {
    try {
      if (hasBlankCell) {
        // With spacers, rows alternate blank, record, blank, and so on, so records sit at odd
        // positions; position 5 maps to record 2.
        return (position - 1) / 2;
      } else {
        return position;
      }
    } catch (Exception e) {
    }
    return position;
  }

  @Override
  public int getCount() {
    if (isFirstLoad()) {
      return 0;
    } else if (hasBlankCell()) {
      // N records give N record rows plus N+1 blanks; 3 records give 7 rows. No extra row is added
      // for "more" here, because getView puts it on the last blank at position 2N.
      return recordList.size() * 2 + 1;
    } else {
      if (hasNextPage()) {
        // One extra trailing row for the "more" cell.
        return recordList.size() + 1;
      } else {
        if (recordList.size() == 0) {
          // A single row for the no-content cell.
          return 1;
        } else {
          return recordList.size();
        }
      }
    }
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public ContentValues getItem(int position) {
    try {
      return recordList.get(getTruePosition(position));
    } catch (Exception e) {
    }
    return null;
  }

  @Override
  public boolean isEnabled(int position) {
    if (hasBlankCell) {
      // In spacer mode only odd positions, which hold records, can be selected, and none can when
      // the list is empty.
      if (position % 2 == 1 && recordList.size() > 0) {
        return true;
      } else {
        return false;
      }
    } else {
      // The trailing "more" or no-content row is never selectable.
      if (position < recordList.size() && recordList.size() > 0) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    View view = convertView;
    try {
      // A count of 1 with zero records occurs in both modes, since 2*0+1 is also 1.
      if (getCount() == 1 && recordList.size() == 0) {
        //没有内容
        view = getNoContentCellView(parent);
      } else if (hasNextPage() && (((hasBlankCell()) && (position == (recordList.size() * 2))) || ((!hasBlankCell()) && (position == recordList.size())))) {
        //底部的查看更多
        view = mInflater.inflate(R.layout.public_cell_more, parent, false);
      } else if (hasBlankCell() && (position % 2 == 0)) {
        //空白
        view = mInflater.inflate(R.layout.public_cell_blank, parent, false);
        view.setPadding(0, myFunc.dp2px(myContext, blankCellHeight), 0, 0);
      } else {
        //内容
        view = getContentCellView(position, view, parent);
      }
    } catch (Exception e) {
      // Any failure is logged, and the view passed in is returned unchanged.
      Log.e(TAG, "getView: ", e);
    }
    return view;
  }

  public View getContentCellView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    // convertView is not reused; a fresh default cell is inflated on each call.
    view = mInflater.inflate(R.layout.public_cell_default, parent, false);
    return view;
  }

  public View getNoContentCellView(ViewGroup parent) {
    View view;
    view = mInflater.inflate(R.layout.public_cell_nocontent, parent, false);
    return view;
  }

  public void checkAndWriteToArr(List<ContentValues> list, ContentValues values) {
    try {
      for (int i = 0; i < list.size(); i++) {
        // Skips values whose ID already appears in the list. A missing ID makes the comparison
        // throw, which is logged, and the values are not added.
        if (list.get(i).getAsInteger("ID").equals(values.getAsInteger("ID"))) {
          return;
        }
      }
      list.add(values);
    } catch (Exception e) {
      Log.e(TAG, "checkAndWriteToArr: ", e);
    }
  }
}
