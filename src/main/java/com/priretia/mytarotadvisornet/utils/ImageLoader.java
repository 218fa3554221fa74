/*
 * Loads an image from a path or URL string into an ImageView through Picasso's shared instance.
 * There are three variants: scaled to the view's own size, resized to given pixel dimensions, or
 * scaled to the view with the disk cache bypassed. Each variant first drops null or empty strings
 * and any string without a slash, then starts an asynchronous load whose result callbacks are
 * empty.
 */
package com.priretia.mytarotadvisornet.utils;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class ImageLoader {
    // to fit only single size of image
    public static void loadImage(String image, ImageView imageView) {
        // A value such as "card.png" has no slash and is skipped, while "images/card.png" is
        // loaded; in the skipped case the ImageView is left untouched.
        if (image == null || image.isEmpty() || !image.contains("/")) return;

        Picasso.get()
                .load(image)
                .fit()
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }


    // fit with dimension
    public static void loadImage(String image, ImageView imageView, int w, int h) {
        if (image == null || image.isEmpty() || !image.contains("/")) return;

        Picasso.get()
                .load(image)
                .resize(w, h)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    // no cache/store
    public static void loadImage(String image, ImageView imageView, boolean n) {
        if (image == null || image.isEmpty() || !image.contains("/")) return;

        if (n)
            Picasso.get()
                    .load(image)
                    .fit()
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_STORE)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
    }
}
