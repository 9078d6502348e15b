/*
 * Gesture callbacks for PinchImageView: they turn flings and double taps into view actions and
 * forward long presses and confirmed single taps to the view's listeners.
 */
package weight;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PinchGestureListener extends GestureDetector.SimpleOnGestureListener {

    final PinchImageView pinchView;

    PinchGestureListener(PinchImageView pinchView) {
        this.pinchView = pinchView;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling moves the image only when pinchMode is 0 and no scale animation is running; true
        // is returned either way, so the fling counts as handled.
        if (pinchView.pinchMode != 0 || pinchView.scaleAnimator != null && pinchView.scaleAnimator.isRunning()) {
            return true;
        } else {
            pinchView.fling(velocityX, velocityY);
            return true;
        }
    }

    @Override
    public void onLongPress(MotionEvent event) {
        if (pinchView.longClickListener != null) {
            pinchView.longClickListener.onLongClick(pinchView);
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // A double tap zooms only when pinchMode is 1 and no scale animation is running; it is
        // reported as handled in every case.
        if (pinchView.pinchMode == 1 && (pinchView.scaleAnimator == null || !pinchView.scaleAnimator.isRunning())) {
            pinchView.doubleTap(event.getX(), event.getY());
        }

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (pinchView.clickListener != null) {
            pinchView.clickListener.onClick(pinchView);
        }

        return true;
    }
}
