/*
 * Opens the crop page directly with a picture path under extra-input_path. It checks that a finger
 * dragged over the v_touch overlay moves the image by the same distance through its image matrix,
 * and that a null path closes the page at once.
 */
package com.tmall.wireless.fun.posting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMPostImageCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The crop view page (job 9.4): the picture dragged with a finger; without a picture the page
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CropViewTest {
    @Before
    public void setUp() {
        FunRun.install();
    }

    private Activity open(String path) throws Exception {
        // The path may be null, in which case the extra carries no value.
        return FunRun.start(new Intent(RuntimeEnvironment.getApplication(), TMPostImageCropActivity.class).putExtra("extra-input_path", path));
    }

    @Test
    public void aDragMovesThePicture() throws Exception {
        Activity page = open(Pages.picture("crop.jpg", 200, 100, Color.YELLOW));
        ImageView image = (ImageView) page.findViewById(ResourceIds17.Id.imv_content);
        assertNotNull(image.getDrawable());
        View touch = page.findViewById(ResourceIds17.Id.v_touch);
        long t = SystemClock.uptimeMillis();
        // Down at (50,50), move to (80,90), then up there: the finger travels 30 to the right and
        // 40 down.
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 80, 90, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 80, 90, 0));
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // The matrix translation ends at exactly the finger's travel, 80−50=30 and 90−50=40, so
        // the drag moves the picture one to one.
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(40f, values[Matrix.MTRANS_Y], 0.01f);
    }

    @Test
    public void withoutAPictureThePageCloses() throws Exception {
        // With no picture the page finishes during its start, before any touch.
        assertTrue(open(null).isFinishing());
    }
}
