// Replacement of the IM kit for this project's local build: action that picks a picture and hands over a private copy of it.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.helper.VideoMessageHelper;

import java.io.File;

public abstract class PickImageAction extends BaseAction {
    private static final int PICK = 1;
    private final boolean multiSelect;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    /** file: a copy in the app's cache, which the action may change. */
    protected abstract void onPicked(File file);

    @Override
    public void onClick() {
        // Goes straight to the system content picker; the kit's PickImageAction first shows a
        // choice between taking a photo and picking from the album.
        getActivity().startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect), makeRequestCode(PICK));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                pick(data.getClipData().getItemAt(i).getUri());
            }
        } else {
            pick(data.getData());
        }
    }

    private void pick(android.net.Uri uri) {
        File f = VideoMessageHelper.copy(getActivity(), uri, "image");
        if (f != null) {
            onPicked(f);
        }
    }
}
