/*
 * Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker), which the package
 * registry here does not serve. Written from the app's caller (ui/caxton_module/DisputeIssuing):
 * only the members the app uses. A plain picker: it opens the system gallery/camera chooser and
 * hands back the picked image as a file:// Uri, scaled down and compressed as asked. There is no
 * crop screen: an image asked to be cropped comes back whole.
 * The invisible activity between the app and the system chooser: it opens the chooser (gallery,
 * with the camera offered beside it), reads the picked image (or the camera's picture), turns it
 * upright, scales it to the asked bounds, writes it as a JPEG within the asked size into the
 * app's files and returns that file's Uri. Cancel or an unreadable image return RESULT_CANCELED.
 * The app's manifest must declare it.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity {

    private static final String TAG = "ImagePicker";
    private static final int REQUEST_PICK = 4101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            Intent chooser = Intent.createChooser(gallery, null)
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            try {
                startActivityForResult(chooser, REQUEST_PICK);
            } catch (RuntimeException e) {
                Log.e(TAG, "no picker available", e);
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            Bitmap picked = read(data);
            if (picked == null) throw new IOException("the picked item is no image");
            File file = write(scale(picked));
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "could not read the picked image", e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private int maxWidth() {
        return getIntent().getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0);
    }

    private int maxHeight() {
        return getIntent().getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0);
    }

    /** The picked image: from the returned Uri, else the camera's picture in the "data" extra. */
    private Bitmap read(Intent data) throws IOException {
        Uri uri = data.getData();
        if (uri == null) {
            Bundle extras = data.getExtras();
            Object thumbnail = extras != null ? extras.get("data") : null;
            return thumbnail instanceof Bitmap ? (Bitmap) thumbnail : null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = in != null ? BitmapFactory.decodeStream(in, null, options) : null;
        }
        if (bitmap == null) return null;
        int rotation = 0;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in != null) rotation = new ExifInterface(in).getRotationDegrees();
        } catch (IOException e) {
            Log.w(TAG, "no orientation in the picked image", e);
        }
        if (rotation == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The largest power of two that keeps the decoded image at least as large as the bounds. */
    private int sampleSize(int width, int height) {
        int maxW = maxWidth(), maxH = maxHeight();
        int sample = 1;
        if (maxW <= 0 || maxH <= 0 || width <= 0 || height <= 0) return sample;
        while (width / (sample * 2) >= maxW && height / (sample * 2) >= maxH) sample *= 2;
        return sample;
    }

    /** Scales the image down (keeping its proportions) to fit within the asked bounds. */
    private Bitmap scale(Bitmap bitmap) {
        int maxW = maxWidth(), maxH = maxHeight();
        if (maxW <= 0 || maxH <= 0) return bitmap;
        float ratio = Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight());
        if (ratio >= 1f) return bitmap;
        int w = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int h = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** Writes a JPEG, lowering the quality until it is within the asked size (or at the lowest quality). */
    private File write(Bitmap bitmap) throws IOException {
        long maxBytes = getIntent().getLongExtra(ImagePicker.EXTRA_MAX_SIZE_KB, 0) * 1024L;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxBytes > 0 && bytes.size() > maxBytes && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(getFilesDir(), "picked");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return file;
    }
}
