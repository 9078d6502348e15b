/*
 * Shows a drawable that can be dragged, pinched, double-tapped and flung. The drawn matrix is a
 * fit-center base, recomputed from the drawable and view size, followed by userMatrix. Touch
 * handling, doubleTap, fling and both animators change only userMatrix and then call applyMatrix.
 * onTouchEvent tracks fingers in pinchMode, moves or scales userMatrix directly, and after a pinch
 * animates it toward a clamped or reset target with ScaleAnimator. Starting an animation cancels
 * any running one.
 */
package weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 可手势缩放的图片: 单指拖动, 双指缩放, 双击放大/还原, 松手惯性滑动.
 * 图片先按 fit-center 放入视图, 手势只改变其上的 userMatrix.
 */
public class PinchImageView extends ImageView {

    /**
     * Upper bound on the scale reached by pinching.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /** 0: 无手指, 1: 单指拖动, 2: 双指缩放 */
    int pinchMode = 0;
    /**
     * Kept so onTouchEvent can tell when a zoom animation is running and ignore drags until it
     * ends.
     */
    ScaleAnimator scaleAnimator;
    private FlingAnimator flingAnimator;
    OnClickListener clickListener;
    OnLongClickListener longClickListener;
    private final GestureDetector gestureDetector;
    /**
     * Gesture transform applied after the fit-center base; identity means fitted and centred. It
     * is reset whenever the drawable changes.
     */
    private final Matrix userMatrix = new Matrix();
    /**
     * Last finger position, or the midpoint of the two fingers while pinching; moves are applied
     * as differences from it.
     */
    private final PointF lastPoint = new PointF();
    /**
     * Finger spacing at the previous pinch event; 0 means there is no reference yet, so the next
     * move only records one.
     */
    private float lastDistance;

    public PinchImageView(Context context) {
        super(context);
        // Calls super directly because this class's own setScaleType ignores every call, which
        // keeps drawing on the image matrix.
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new PinchGestureListener(this));
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // 始终用矩阵绘制
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        longClickListener = l;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        cancelAnimators();
        // A new image starts fitted and centred, with no pan or zoom left over from the old one.
        userMatrix.reset();
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit-center base depends on the view size, so the matrix is rebuilt when the size
        // changes.
        applyMatrix();
    }

    /** fit-center 基础矩阵乘以手势矩阵 */
    private Matrix currentMatrix(Matrix user) {
        // Without a drawable of positive intrinsic size, or before the view has a size, the base
        // stays identity and only the user matrix applies.
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        // postConcat applies the user matrix after the base, so user translations are in view
        // pixels.
        matrix.postConcat(user);
        return matrix;
    }

    /**
     * Returns the drawable's rectangle in view coordinates under the given user matrix, or an
     * empty rectangle when there is no drawable.
     */
    private RectF imageBounds(Matrix user) {
        RectF rect = new RectF();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            currentMatrix(user).mapRect(rect);
        }
        return rect;
    }

    private void applyMatrix() {
        setImageMatrix(currentMatrix(userMatrix));
    }

    private float userScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        // Reads only the x scale; userMatrix is built only from translations and equal x/y scales,
        // so this is its zoom factor.
        return values[Matrix.MSCALE_X];
    }

    private void cancelAnimators() {
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        if (flingAnimator != null) {
            flingAnimator.cancel();
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // During a pinch it always reports that it can scroll, so a parent that checks this leaves
        // the gesture to this view.
        if (pinchMode == 2) {
            return true;
        }
        RectF bounds = imageBounds(userMatrix);
        if (bounds.isEmpty()) {
            return false;
        }
        // The half-pixel margin absorbs float rounding, so an image flush with an edge does not
        // count as scrollable.
        return direction > 0 ? bounds.right > getWidth() + 0.5f : bounds.left < -0.5f;
    }

    /**
     * 平移, 不让图片边缘离开视图; 图片比视图小的方向不移动. 返回是否移动了.
     */
    private boolean scrollBy(float dx, float dy) {
        RectF bounds = imageBounds(userMatrix);
        if (bounds.isEmpty()) {
            return false;
        }
        // Example: width 1000, bounds left -300 and right 1500, dx 500: min(500, 300) = 300, then
        // max(300, -500) = 300, so the left edge stops at the view's left.
        dx = bounds.width() <= getWidth() ? 0 : Math.max(Math.min(dx, -bounds.left), getWidth() - bounds.right);
        dy = bounds.height() <= getHeight() ? 0 : Math.max(Math.min(dy, -bounds.top), getHeight() - bounds.bottom);
        userMatrix.postTranslate(dx, dy);
        applyMatrix();
        // The fling animator stops on false.
        return dx != 0 || dy != 0;
    }

    /** 图片小于视图的方向居中, 大于视图的方向贴边 */
    private Matrix clampedMatrix(Matrix user) {
        Matrix result = new Matrix(user);
        RectF bounds = imageBounds(user);
        float dx = 0;
        float dy = 0;
        if (bounds.width() <= getWidth()) {
            // Centres a narrow image; for a wide one, a gap on either side is closed by moving
            // that edge to the view edge. Example: view 1000, image 600 at left 100 gives dx = 200
            // - 100 = 100.
            dx = (getWidth() - bounds.width()) / 2 - bounds.left;
        } else if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < getWidth()) {
            dx = getWidth() - bounds.right;
        }
        if (bounds.height() <= getHeight()) {
            dy = (getHeight() - bounds.height()) / 2 - bounds.top;
        } else if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < getHeight()) {
            dy = getHeight() - bounds.bottom;
        }
        result.postTranslate(dx, dy);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // While a zoom animation runs, a down does not start a drag and moves are ignored, so the
        // finger does not fight the animation.
        boolean animating = scaleAnimator != null && scaleAnimator.isRunning();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (pinchMode == 2) {
                // Only a pinch needs settling, because drags go through scrollBy, which already
                // keeps the image in bounds.
                scaleEnd();
            }
            pinchMode = 0;
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            if (pinchMode == 2 && event.getPointerCount() == 2) {
                // 剩下的手指继续拖动
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                // getActionIndex is the lifting finger, so the other one is index 1 when index 0
                // lifts and 0 otherwise; starting from its position avoids a jump in the next drag
                // step.
                lastPoint.set(event.getX(remaining), event.getY(remaining));
                scaleEnd();
                pinchMode = 1;
            } else {
                // 换了一对手指, 下次移动重新取起点
                lastDistance = 0;
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            if (!animating) {
                cancelAnimators();
                pinchMode = 1;
                lastPoint.set(event.getX(), event.getY());
            }
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            cancelAnimators();
            pinchMode = 2;
            lastDistance = distance(event);
            lastPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
            if (getParent() != null) {
                // Keeps the parent from intercepting the rest of the gesture once a second finger
                // lands.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (action == MotionEvent.ACTION_MOVE && !animating) {
            if (pinchMode == 1) {
                scrollBy(event.getX() - lastPoint.x, event.getY() - lastPoint.y);
                lastPoint.set(event.getX(), event.getY());
            } else if (pinchMode == 2 && event.getPointerCount() > 1) {
                float distance = distance(event);
                float midX = (event.getX(0) + event.getX(1)) / 2;
                float midY = (event.getY(0) + event.getY(1)) / 2;
                if (lastDistance > 0) {
                    float scale = userScale();
                    // Caps the total scale at MAX_SCALE; e.g. scale 3 with the fingers spreading
                    // 1.5 times would give 4.5, so factor becomes 4/3. There is no lower bound
                    // here; scaleEnd handles shrunken images.
                    float factor = Math.min(distance / lastDistance * scale, MAX_SCALE) / scale;
                    // The pan follows the midpoint first, then the zoom is taken around the new
                    // midpoint, so the content under the fingers follows them.
                    userMatrix.postTranslate(midX - lastPoint.x, midY - lastPoint.y);
                    userMatrix.postScale(factor, factor, midX, midY);
                    applyMatrix();
                }
                lastDistance = distance;
                lastPoint.set(midX, midY);
            }
        }
        // The detector sees every event, including those ignored above, and returning true keeps
        // the rest of each gesture coming to this view.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** 缩放结束: 比原图小时回到原大小, 否则让图片回到边界内 */
    private void scaleEnd() {
        // Below scale 1 the target is identity, the fitted image; otherwise only the position is
        // corrected.
        Matrix target = userScale() < 1 ? new Matrix() : clampedMatrix(userMatrix);
        startScaleAnimation(target);
    }

    void doubleTap(float x, float y) {
        Matrix target = new Matrix();
        // At or above DOUBLE_TAP_SCALE the target stays identity, so a second double-tap zooms
        // back out. Scale 1 gives factor 2 around the tap point, and scale 1.5 gives 4/3; the
        // result is then clamped.
        if (userScale() < DOUBLE_TAP_SCALE) {
            target.set(userMatrix);
            float factor = DOUBLE_TAP_SCALE / userScale();
            target.postScale(factor, factor, x, y);
            target = clampedMatrix(target);
        }
        startScaleAnimation(target);
    }

    void fling(float velocityX, float velocityY) {
        cancelAnimators();
        flingAnimator = new FlingAnimator(velocityX, velocityY);
        flingAnimator.start();
    }

    private void startScaleAnimation(Matrix target) {
        cancelAnimators();
        // Starts from userMatrix's current values, so the animation continues from where the
        // gesture left off.
        scaleAnimator = new ScaleAnimator(userMatrix, target);
        scaleAnimator.start();
    }

    /** 手势矩阵从当前值逐项过渡到目标值 */
    class ScaleAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        private final float[] start = new float[9];
        private final float[] end = new float[9];
        private final float[] value = new float[9];

        ScaleAnimator(Matrix from, Matrix to) {
            from.getValues(start);
            to.getValues(end);
            setFloatValues(0f, 1f);
            // All nine matrix entries move linearly from start to end over 200 ms.
            setDuration(200);
            addUpdateListener(this);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float fraction = (Float) animation.getAnimatedValue();
            for (int i = 0; i < 9; i++) {
                value[i] = start[i] + (end[i] - start[i]) * fraction;
            }
            userMatrix.setValues(value);
            applyMatrix();
        }
    }

    /** 惯性滑动: 速度每帧衰减, 到边或速度很小时停止 */
    private class FlingAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        private float velocityX;
        private float velocityY;
        private long lastTime;

        FlingAnimator(float velocityX, float velocityY) {
            this.velocityX = velocityX;
            this.velocityY = velocityY;
            setFloatValues(0f, 1f);
            // The very long duration keeps the animator running until cancel below stops it.
            setDuration(1000000);
            addUpdateListener(this);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // lastTime starts at 0, so the first update covers the time since the start; a zero
            // interval is skipped, so velocity never decays without movement.
            long now = animation.getCurrentPlayTime();
            float seconds = (now - lastTime) / 1000f;
            lastTime = now;
            if (seconds <= 0) {
                return;
            }
            boolean moved = scrollBy(velocityX * seconds, velocityY * seconds);
            // The decay is per update, not per second; each update keeps 90% of the velocity.
            velocityX *= 0.9f;
            velocityY *= 0.9f;
            // Stops when scrollBy could move in neither direction, or when the combined speed
            // drops below 50 per second.
            if (!moved || Math.abs(velocityX) + Math.abs(velocityY) < 50) {
                cancel();
            }
        }
    }
}
