/*
 * Replaces the add and remove animations of a RecyclerView item animator with horizontal slides,
 * leaving moves and changes to the default animator. animateAdd and animateRemove only queue
 * holders. runPendingAnimations starts the default work, then slides removals off to the left and
 * additions in from the left. Holders move from the pending lists into running; each finished
 * slide reports its holder and, once no list and no default animation is busy, reports that
 * everything finished. endAnimation and endAnimations jump queued holders to their end state and
 * cancel running slides.
 */
package com.belnera.android.myview.SideBar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator where added rows slide in from the left and removed rows slide out to the left.
 * Moves and changes keep the default animations.
 */
public class SlideInOutLeftItemAnimator extends DefaultItemAnimator {

    /**
     * Its width sets the slide distance, so rows start or end exactly one list width to the left.
     */
    private final RecyclerView recyclerView;
    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingRemoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> running = new ArrayList<>();

    public SlideInOutLeftItemAnimator(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        // The row is moved off screen at once so it is not seen in its final place before the
        // slide starts.
        holder.itemView.setTranslationX(-recyclerView.getWidth());
        pendingAdds.add(holder);
        // Returning true makes RecyclerView wait for runPendingAnimations and the later finish
        // dispatch.
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        pendingRemoves.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        for (RecyclerView.ViewHolder holder : pendingRemoves) slide(holder, -recyclerView.getWidth(), false);
        for (RecyclerView.ViewHolder holder : pendingAdds) slide(holder, 0, true);
        pendingRemoves.clear();
        pendingAdds.clear();
    }

    private void slide(RecyclerView.ViewHolder holder, float toX, boolean add) {
        View view = holder.itemView;
        running.add(holder);
        view.animate().translationX(toX).setDuration(add ? getAddDuration() : getRemoveDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        // The offset is reset because the view can be reused: a removed row left
                        // at -width would stay off screen when recycled.
                        view.setTranslationX(0);
                        running.remove(holder);
                        if (add) dispatchAddFinished(holder);
                        else dispatchRemoveFinished(holder);
                        // isRunning also asks the default animator, so the final finished signal
                        // waits for moves and changes as well.
                        if (!isRunning()) dispatchAnimationsFinished();
                    }
                }).start();
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        item.itemView.animate().cancel();
        if (pendingAdds.remove(item)) {
            item.itemView.setTranslationX(0);
            dispatchAddFinished(item);
        }
        // Queued holders whose slide never started are reported here, since no slide listener
        // exists for them.
        if (pendingRemoves.remove(item)) dispatchRemoveFinished(item);
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        // Iterates over copies because endAnimation and the slide listeners remove holders from
        // the lists being walked.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdds)) endAnimation(holder);
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemoves)) endAnimation(holder);
        // Cancelling ends each slide through its listener, which resets the offset and dispatches
        // the finish.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(running)) holder.itemView.animate().cancel();
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdds.isEmpty() || !pendingRemoves.isEmpty() || !running.isEmpty() || super.isRunning();
    }
}
