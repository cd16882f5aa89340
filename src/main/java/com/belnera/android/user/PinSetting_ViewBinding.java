/*
 * Connects PinSetting's annotated view fields to the inflated layout and later clears them. The
 * constructor looks up tvTitle and pinInputView in the source view and assigns them to the target
 * fragment. unbind nulls both fields and drops the target, so it may run only once.
 */
package com.belnera.android.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnera.android.R;
import com.belnera.android.myview.PinInputView;

public class PinSetting_ViewBinding implements Unbinder {
    private PinSetting target;

    public PinSetting_ViewBinding(PinSetting target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has the wrong type, so the
        // layout must contain both views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.pinInputView = Utils.findRequiredViewAsType(source, R.id.pinInputView, "field 'pinInputView'", PinInputView.class);
    }

    @Override
    public void unbind() {
        PinSetting target = this.target;
        // The target is cleared after the first unbind, so a second call throws rather than
        // failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.pinInputView = null;
    }
}
