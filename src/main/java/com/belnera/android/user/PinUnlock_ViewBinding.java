/*
 * Connects PinUnlock's fields and click handler to its inflated layout. The constructor finds both
 * required views in source, stores them on the target and sends btnForget clicks through a
 * DebouncingOnClickListener to target.onClick. unbind reverses this, and a second call throws
 * IllegalStateException.
 */
package com.belnera.android.user;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnera.android.R;
import com.belnera.android.myview.PinInputView;

public class PinUnlock_ViewBinding implements Unbinder {
    private PinUnlock target;

    /**
     * Kept so that unbind can detach the click listener after the fragment's own field has been
     * nulled.
     */
    private View btnForgetView;

    @UiThread
    public PinUnlock_ViewBinding(PinUnlock target, View source) {
        this.target = target;

        target.pinInputView = Utils.findRequiredViewAsType(source, R.id.pinInputView, "field 'pinInputView'", PinInputView.class);
        View view;
        // findRequiredView throws if the id is absent. The description string only names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.btnForget, "field 'btnForget' and method 'onClick'");
        target.btnForget = Utils.castView(view, R.id.btnForget, "field 'btnForget'", Button.class);
        btnForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PinUnlock target = this.target;
        // A null target means unbind already ran; the throw stops the fields from being cleared
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pinInputView = null;
        target.btnForget = null;

        btnForgetView.setOnClickListener(null);
        btnForgetView = null;
    }
}
