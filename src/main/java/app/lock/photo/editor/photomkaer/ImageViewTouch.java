/*
 * Custom view that shows a picture only through a movable, scalable and rotatable mask, with an
 * optional frame drawn on top using the same transform. Touch events feed scale, move and rotate
 * detectors, whose listeners update the scale factor, angle and focus point. onDraw turns these
 * values into one matrix and composites the mask, picture and frame in an offscreen bitmap.
 * Callers must set the picture with setUiImage before setting a mask, because onDraw reads the
 * picture's size whenever a mask is present; setposition centres the mask on the picture.
 */
package app.lock.photo.editor.photomkaer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.technoapp.touchlistner.MoveGestureDetector;
import com.technoapp.touchlistner.RotateGestureDetector;

public class ImageViewTouch extends View {

    private ScaleGestureDetector mScaleDetector;
    /**
     * Kept within 0.1 to 20 by ScaleListener.
     */
    private float mScaleFactor = 1.f;
    private MoveGestureDetector mMoveDetector;
    private RotateGestureDetector mRotateDetector;
    private float mRotationDegrees = 0.f;
    /**
     * Point in view coordinates where the mask's scaled centre is placed.
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    private final Matrix mMatrix = new Matrix();
    Bitmap bitmapUi,mask ;
    Bitmap bitmapFrame = null;
    float ambientValue = 0.5f;
    float specularValue = 5f;
    float blurRadiusValue = 5f;
    EmbossMaskFilter embossMaskFilter ;
    Paint paint ;
    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context,AttributeSet attrs) {
        super(context,attrs);
        embossMaskFilter = new EmbossMaskFilter(new float[] { 1, 1, 1 }, ambientValue, specularValue, blurRadiusValue);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        mMoveDetector = new MoveGestureDetector(context, new MoveListener());
        mRotateDetector = new RotateGestureDetector(context, new RotateListener());
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event goes to all three detectors, so one two-finger gesture can move, scale and
        // rotate at once; returning true keeps the rest of the gesture coming to this view.
        mScaleDetector.onTouchEvent(ev);
        mMoveDetector.onTouchEvent(ev);
        mRotateDetector.onTouchEvent(ev);
        return true;
    }

    public void setUiImage(Bitmap image) {
        bitmapUi = image;
    }

    public void setMaskImage(Bitmap image) {
        mask = image;
    }

    public void setFrameImage(Bitmap image) {
        bitmapFrame = image;
    }

    /**
     * Integer halves: a picture 101 px wide gives a focus x of 50.
     */
    public void setposition() {
        mFocusX = (bitmapUi.getWidth() / 2);
        mFocusY = (bitmapUi.getHeight() / 2);
        invalidate();
    }

    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // Updates the angle that the next onDraw applies.
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }

    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;
            invalidate();
            return true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(mask != null) {
            // Scale about the origin, rotate about the scaled centre, then shift that centre onto
            // the focus. Example: a 200x100 mask at scale 2 has centre (200,100); with focus
            // (300,300) the shift is (100,200), so the mask spans x 100 to 500 and y 200 to 400
            // before rotation.
            float scaledImageCenterX = (mask.getWidth()*mScaleFactor)/2;
            float scaledImageCenterY = (mask.getHeight()*mScaleFactor)/2;

            mMatrix.reset();
            mMatrix.postScale(mScaleFactor, mScaleFactor);
            mMatrix.postRotate(mRotationDegrees, scaledImageCenterX, scaledImageCenterY);
            mMatrix.postTranslate(mFocusX - scaledImageCenterX, mFocusY - scaledImageCenterY);
            // A new bitmap the size of the picture is allocated on each draw, so any part of the
            // mask or frame outside the picture's bounds is cut off.
            Bitmap result = Bitmap.createBitmap(bitmapUi.getWidth(), bitmapUi.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(result);
            // SRC_IN keeps picture pixels only where the mask, drawn first, has alpha, scaled by
            // that alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

                mCanvas.drawBitmap(mask, mMatrix, null);
                mCanvas.drawBitmap(bitmapUi, 0, 0, paint);

           if (bitmapFrame != null) {

                mCanvas.drawBitmap(bitmapFrame, mMatrix, null);
            }

                // Cleared so that copying the result onto the view's canvas is a plain draw.
                paint.setXfermode(null);
                canvas.drawBitmap(result, 0, 0, paint);
        }


    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();
            // Example: 15 times a step of 1.5 gives 22.5, which is clamped to 20.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 20.f));
            invalidate();
            return true;
        }


    }
}
