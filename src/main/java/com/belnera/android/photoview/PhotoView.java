/*
 * Image view that zooms with pinch or double tap and pans while zoomed, placing the picture itself
 * through the image matrix. The drawn matrix is baseMatrix, which fits the drawable centred in the
 * view and is rebuilt on a new drawable or size, followed by suppMatrix, which holds the user's
 * zoom and pan. Touches feed a ScaleGestureDetector and a GestureDetector. Their callbacks change
 * suppMatrix through zoom and drag, and every change ends in applyMatrix, which keeps the picture
 * against the view and sets the result. Each listener setter keeps only the latest listener.
 */
package com.belnera.android.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that can be zoomed by pinch or double tap (1x to 3x) and dragged while zoomed. The
 * picture is fitted to the view at 1x and never dragged past its edges.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Scales are relative to the fitted picture, so 1 is the fitted size and the picture never
     * shows smaller than fitted. Double tap toggles between MID_SCALE and MIN_SCALE.
     */
    private static final float MIN_SCALE = 1f, MID_SCALE = 2f, MAX_SCALE = 3f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch buffer that getScale reuses on every call to read suppMatrix.
     */
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    private OnMatrixChangedListener onMatrixChangedListener;
    private OnPhotoTapListener onPhotoTapListener;
    private OnOutsidePhotoTapListener onOutsidePhotoTapListener;
    private OnViewTapListener onViewTapListener;
    private OnScaleChangedListener onScaleChangedListener;
    private OnSingleFlingListener onSingleFlingListener;
    private OnViewDragListener onViewDragListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This calls super directly because the override below ignores every scale type;
        // setImageMatrix only takes effect under MATRIX.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is the change since the previous scale event, for example 1.05
                // for a small spread, and zoom multiplies it into the current scale.
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is skipped during a pinch, so two-finger movement only zooms. The
                // distances are the previous position minus the current one, hence the negation to
                // move the picture with the finger.
                if (!scaleDetector.isInProgress()) drag(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Without a fling listener this returns false, so the fling stays unhandled.
                return onSingleFlingListener != null && onSingleFlingListener.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x the tap zooms to 2x; otherwise it goes back to 1x. At 2.5x, for
                // example, the factor is 1/2.5 = 0.4, applied around the tap point.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                zoom(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Every confirmed single tap goes to the view-tap listener. After that, either the
                // photo-tap or the outside-tap listener fires, depending on whether the tap lies
                // inside the displayed picture.
                if (onViewTapListener != null) onViewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                RectF rect = getDisplayRect();
                if (rect != null && rect.contains(e.getX(), e.getY())) {
                    if (onPhotoTapListener != null) {
                        // The tap position is passed as a fraction of the displayed picture: a tap
                        // 50 px from the left of a 200 px wide rect gives 0.25.
                        onPhotoTapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    }
                } else if (onOutsidePhotoTapListener != null) {
                    onOutsidePhotoTapListener.onOutsidePhotoTap(PhotoView.this);
                }
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Always MATRIX: the view places the picture itself.
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable is refitted and loses any zoom or pan. A drawable set before layout is
        // skipped by resetMatrix's size check and fitted later in onSizeChanged.
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change refits the picture to the new bounds and drops the current zoom and pan.
        resetMatrix();
    }

    public float getScale() {
        // The scale comes from suppMatrix only, so 1 means fitted. sqrt(scaleX² + skewY²) equals
        // MSCALE_X when there is no rotation, for example 2 at double size.
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /**
     * The picture's bounds in view coordinates, or null without a picture.
     */
    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        // The rect is new on every call, so callers may keep it; drawMatrix serves only as scratch
        // here.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        // postConcat applies suppMatrix after baseMatrix, so zoom and pan act in view coordinates
        // on the already fitted picture.
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(rect);
        return rect;
    }

    private void resetMatrix() {
        Drawable d = getDrawable();
        // Without a drawable or before layout there is nothing to fit; onSizeChanged runs this
        // again once the view has a size.
        if (d == null || getWidth() == 0 || getHeight() == 0) return;
        // CENTER scales uniformly so the whole picture fits, then centres it. A 1000x500 picture
        // in a 500x500 view becomes 500x250, with its top at 125.
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        suppMatrix.reset();
        applyMatrix();
    }

    /**
     * Keeps the picture over the view where it is bigger than the view, and centred where smaller.
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect == null) return;
        float dx = 0, dy = 0;
        // A picture no wider than the view is centred. A wider one is shifted so that no gap shows
        // at its left or right: width 1000 in a 500 view with left at 20 gives dx -20.
        if (rect.width() <= getWidth()) dx = (getWidth() - rect.width()) / 2 - rect.left;
        else if (rect.left > 0) dx = -rect.left;
        else if (rect.right < getWidth()) dx = getWidth() - rect.right;
        // The same rule applies vertically, using top, bottom and the view height.
        if (rect.height() <= getHeight()) dy = (getHeight() - rect.height()) / 2 - rect.top;
        else if (rect.top > 0) dy = -rect.top;
        else if (rect.bottom < getHeight()) dy = getHeight() - rect.bottom;
        // The correction is stored in suppMatrix, so it carries into later gestures, before the
        // combined matrix is rebuilt and set.
        suppMatrix.postTranslate(dx, dy);
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
        if (onMatrixChangedListener != null) onMatrixChangedListener.onMatrixChanged(getDisplayRect());
    }

    private void drag(float dx, float dy) {
        // The raw move is applied first and then corrected by applyMatrix, so dragging past an
        // edge has no visible effect; the drag listener still receives the uncorrected deltas.
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
        if (onViewDragListener != null) onViewDragListener.onDrag(dx, dy);
        // While at the edge, let a parent (such as a pager) take the drag.
        RectF rect = getDisplayRect();
        if (getParent() != null && rect != null) {
            // This is true only while the picture overhangs both sides by more than 1 px, for
            // example left at -50 and right 50 past the view. At fitted size, or when touching
            // either edge, it is false.
            getParent().requestDisallowInterceptTouchEvent(rect.left < -1 && rect.right > getWidth() + 1);
        }
    }

    private void zoom(float scaleFactor, float focusX, float focusY) {
        // The resulting scale is clamped to 1..3 and then the factor actually applied is derived.
        // At 2.8x, a pinch of 1.2 would give 3.36, which is clamped to 3, so the factor is 3/2.8 ≈
        // 1.071.
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * scaleFactor));
        float factor = target / getScale();
        suppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
        // The listener receives the clamped factor, which is 1 when a limit has already been
        // reached.
        if (onScaleChangedListener != null) onScaleChangedListener.onScaleChange(factor, focusX, focusY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) return super.onTouchEvent(event);
        // Each new gesture starts by keeping the parent from intercepting, so moves reach this
        // view; drag may release the parent again.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The scale detector sees each event first, so isInProgress is already current when
        // onScroll checks it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true consumes the whole stream, which is needed to receive the move and up
        // events that follow.
        return true;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        onMatrixChangedListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        onOutsidePhotoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        onScaleChangedListener = listener;
    }

    public void setOnSingleFlingListener(OnSingleFlingListener listener) {
        onSingleFlingListener = listener;
    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        onViewDragListener = listener;
    }
}
