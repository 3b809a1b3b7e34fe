/*
 * Opens the image editor on a 400 by 400 picture and runs one session from end to end. The texture
 * folders load after a wait, an editable texture is placed on the image, its text is entered
 * against a length counter, and the next button hands the edited image back as a file path. setUp
 * signs in before each test, and Pages is reset around it so its shared state starts empty.
 */
package com.tmall.wireless.fun.posting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tmall.wireless.fun.FunRun;
import com.tmall.wireless.fun.activity.TMPostImageEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.ResourceIds17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The image editor (job 9.5): the textures of the app and of the server's sticker albums, an
 * editable texture's text, and the edited image handed back when no post follows.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageEditTest {
    @Before
    public void setUp() throws Exception {
        FunRun.install();
        Pages.reset();
        FunRun.login();
    }

    @After
    public void tearDown() throws Exception {
        Pages.reset();
    }

    @Test
    public void anEditableTextureGetsItsTextAndTheImageIsHandedBack() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TMPostImageEditActivity.class)
                .putExtra("extra-input", Pages.picture("edit.jpg", 400, 400, Color.GREEN));
        Activity edit = FunRun.start(open);
        // 1100 ms gives the editor time to load the server's albums before the folders are
        // counted.
        FunRun.wait(Duration.ofMillis(1100));
        ViewGroup folders = (ViewGroup) edit.findViewById(ResourceIds17.Id.ly_labelicons);
        // the app's folder first, then the server's two albums that have stickers
        assertEquals(3, folders.getChildCount());
        assertEquals(View.VISIBLE, edit.findViewById(ResourceIds17.Id.water_mark).getVisibility());
        // The first folder is the app's own, and it holds seven textures.
        folders.getChildAt(0).performClick();
        ViewGroup textures = (ViewGroup) edit.findViewById(ResourceIds17.Id.texture_folder_container);
        assertEquals(7, textures.getChildCount());
        // Picking the third texture hides the folder panel and adds the texture to the image,
        // which then has two children.
        textures.getChildAt(2).performClick();
        assertEquals(View.GONE, edit.findViewById(ResourceIds17.Id.texture_folder).getVisibility());

        ViewGroup image = (ViewGroup) edit.findViewById(ResourceIds17.Id.ly_image);
        assertEquals(2, image.getChildCount());
        ArrayList<View> texts = new ArrayList<>();
        image.findViewsWithText(texts, "你的背包", View.FIND_VIEWS_WITH_TEXT);
        // The texture is found by its default text; clicking that text opens the input bar for it.
        texts.get(0).performClick();
        FunRun.settle();
        assertEquals(View.VISIBLE, edit.findViewById(ResourceIds17.Id.input_bar).getVisibility());
        ((EditText) edit.findViewById(ResourceIds17.Id.input_edit_text)).setText("周末去唱歌");
        // The counter shows characters typed against a limit of 10, so five characters reads 5/10.
        assertEquals("5/10", ((TextView) edit.findViewById(ResourceIds17.Id.input_num_prompt)).getText().toString());
        // past the limit only the count's digits turn red, three of them at 100 characters
        ((EditText) edit.findViewById(ResourceIds17.Id.input_edit_text)).setText(new String(new char[100]).replace('\0', '歌'));
        Spanned count = (Spanned) ((TextView) edit.findViewById(ResourceIds17.Id.input_num_prompt)).getText();
        assertEquals(3, count.getSpanEnd(count.getSpans(0, count.length(), ForegroundColorSpan.class)[0]));
        ((EditText) edit.findViewById(ResourceIds17.Id.input_edit_text)).setText("周末去唱歌");
        // The text goes back to five characters before confirming, so the accepted text is within
        // the limit and shows on the texture.
        edit.findViewById(ResourceIds17.Id.confirm).performClick();
        assertEquals("周末去唱歌", ((TextView) texts.get(0)).getText().toString());

        // The intent carried only extra-input, so next finishes the editor and returns a file path
        // under extra-output.
        edit.findViewById(ResourceIds17.Id.txtv_next).performClick();
        FunRun.settle();
        assertTrue(edit.isFinishing());
        String output = shadowOf(edit).getResultIntent().getStringExtra("extra-output");
        // The saved image keeps the input's width of 400 pixels.
        assertEquals(400, BitmapFactory.decodeFile(output).getWidth());
    }
}
