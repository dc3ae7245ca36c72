/*
 * Walks through the selfie editor with real pixel rendering. A 30 by 40 blue PNG is served from a
 * content URI and returned through the GET_CONTENT result, and the selfie screen passes its URI to
 * the editor as put_uri. The editor's fragment loads the image and draws a partly transparent
 * label. A sticker adds one layer. Taking a picture fills ImageUtils.resultBitmap and opens the
 * result screen, the album button opens the gallery, and a recreated editor holds a single
 * fragment.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.zallalin.f.fake.messenger.base.AppHost;
import com.zallalin.f.fake.messenger.blackpink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.stream.IntStream;

import app.imagecrop.LabelView;
import app.selfie.ui.EditImageFragment;
import app.selfie.ui.StickerFragment;
import app.util.ImageUtils;

/**
 * NATIVE graphics mode makes bitmaps hold real pixels, which the colour and alpha checks read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageJobTest {
    @Test
    public void pickedImageLoadsTakesPictureAndOpensAlbum() throws Exception {
        Application app = SelfieHost.start();
        // A solid blue fill gives a pixel value that can still be checked after decoding and after
        // the picture is composed.
        Bitmap photo = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://com.example.files/picked.png");
        // Each open of the URI gets a new stream over the same bytes, so it can be read more than
        // once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));

        SelfieActivity selfie = Robolectric.setupActivity(SelfieActivity.class);
        selfie.findViewById(R.id.buttonChooseImage).performClick();
        Intent request = shadowOf(selfie).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // Delivers RESULT_OK with the picked URI to the selfie screen, which answers by starting
        // the editor.
        shadowOf(selfie).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
        Intent open = shadowOf(selfie).getNextStartedActivity();
        assertEquals(picked.toString(), open.getStringExtra("put_uri"));

        EditImageActivity edit = Robolectric.buildActivity(EditImageActivity.class, open).setup().get();
        EditImageFragment fragment = (EditImageFragment) edit.getSupportFragmentManager().findFragmentByTag(EditImageFragment.TAG);
        ImageView image = fragment.imageView;
        // Decoding runs off the main thread, so await keeps stepping until the drawable is a
        // bitmap of the source width, 30.
        AppHost.await(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 30);
        // (15, 20) is the centre of the 30 by 40 source.
        assertEquals(Color.BLUE, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(15, 20));
        // The app-name label is drawn with its alpha of 100 over a faint box.
        LabelView label = (LabelView) fragment.cameraContainer.getChildAt(1);
        // Draws the label into a bitmap of its own size so that the alpha it really paints can be
        // read.
        Bitmap drawn = Bitmap.createBitmap(label.getWidth(), label.getHeight(), Bitmap.Config.ARGB_8888);
        label.draw(new Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        // The highest alpha of all the pixels. A value above 100 and below 160 means the text over
        // its box is drawn, but not opaque.
        int most = IntStream.of(pixels).map(Color::alpha).max().getAsInt();
        assertTrue("alpha " + most, most > 100 && most < 160);

        edit.findViewById(R.id.buttonSticker).performClick();
        // Idling commits the fragment transaction so that the sticker fragment can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        StickerFragment stickers = (StickerFragment) edit.getSupportFragmentManager().findFragmentByTag(StickerFragment.TAG);
        AppHost.await(() -> stickers.stickerList.getChildCount() > 1);
        // Child 1 is a sticker; picking it adds exactly one layer to the camera preview.
        stickers.stickerList.getChildAt(1).findViewById(R.id.layoutSelectedSticker).performClick();
        assertEquals(1, fragment.cameraPreview.layers.size());

        edit.findViewById(R.id.buttonTakePicture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShowResultPictureActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // The result has the image view's width, so the picture is rendered at view size and not
        // at the source's 30 pixels.
        assertEquals(image.getWidth(), ImageUtils.resultBitmap.getWidth());
        // Source point (15, 1), near the top middle, is mapped through the view's image matrix to
        // its place in the result, which must still be blue.
        float[] top = {15, 1};
        image.getImageMatrix().mapPoints(top);
        assertEquals(Color.BLUE, ImageUtils.resultBitmap.getPixel((int) top[0], (int) top[1]));
        edit.findViewById(R.id.buttonAlbum).performClick();
        assertEquals(ImageGallaryActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());

        // recreate goes through save and restore, and the editor must not stack a second fragment
        // on the restored one.
        EditImageActivity recreated = Robolectric.buildActivity(EditImageActivity.class, open).setup().recreate().get();
        assertEquals(1, recreated.getSupportFragmentManager().getFragments().size());
    }
}
