/*
 * Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker), which the package
 * registry here does not serve. Written from the app's caller (ui/caxton_module/DisputeIssuing):
 * only the members the app uses. A plain picker: it opens the system gallery/camera chooser and
 * hands back the picked image as a file:// Uri, scaled down and compressed as asked. There is no
 * crop screen: an image asked to be cropped comes back whole.
 * ImagePicker.with(activity) starts a chain; start(requestCode) opens ImagePickerActivity, whose
 * result (RESULT_OK, data = file Uri) reaches the activity's onActivityResult with that code.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public final class ImagePicker {

    static final String EXTRA_CROP = "imagepicker.crop";
    static final String EXTRA_MAX_SIZE_KB = "imagepicker.maxSizeKb";
    static final String EXTRA_MAX_WIDTH = "imagepicker.maxWidth";
    static final String EXTRA_MAX_HEIGHT = "imagepicker.maxHeight";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private boolean crop = false;
        private long maxSizeKb = 0;
        private int maxWidth = 0;
        private int maxHeight = 0;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Asks for a crop (the stand-in has no crop screen: the picked image is kept whole). */
        public Builder crop() {
            this.crop = true;
            return this;
        }

        /** The returned file is at most this many KB (JPEG quality is lowered until it fits). */
        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        /** The returned image is scaled down to fit within these pixel bounds. */
        public Builder maxResultSize(int width, int height) {
            this.maxWidth = width;
            this.maxHeight = height;
            return this;
        }

        /** Opens the picker; the result comes to the activity's onActivityResult with requestCode. */
        public void start(int requestCode) {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra(EXTRA_CROP, crop)
                    .putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb)
                    .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
