/*
 * Adapter for the system message list that, after the base class builds or reuses a row, hands
 * SystemMessageListener to that row's SystemMessageViewHolder, so agree, reject and long-press
 * reach ImSystemMessage.
 */
package com.belnera.android.msg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.adapter.TAdapter;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;

import java.util.List;

public class ImSystemMessageAdapter extends TAdapter {

	private SystemMessageViewHolder.SystemMessageListener systemMessageListener;

	public ImSystemMessageAdapter(Context context, List<?> items, TAdapterDelegate delegate, SystemMessageViewHolder.SystemMessageListener systemMessageListener) {
		super(context, items, delegate);
		this.systemMessageListener = systemMessageListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = super.getView(position, convertView, parent);
		// 添加消息监听
		if (systemMessageListener != null) {
			// The row tag is cast to SystemMessageViewHolder, which ImSystemMessage's delegate
			// returns for every position.
			SystemMessageViewHolder viewHolder = (SystemMessageViewHolder) convertView.getTag();
			viewHolder.setListener(systemMessageListener);
		}
		return convertView;
	}


}
