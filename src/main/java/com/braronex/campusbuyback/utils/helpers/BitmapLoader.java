package com.braronex.campusbuyback.utils.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.garrefen.base.core.DebugLog;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Produces a bitmap center-cropped to an exact target size and turned upright according to its
 * EXIF orientation.
 */
public class BitmapLoader {
    private static final String TAG = "a";

    /**
     * Load and re-scale to given max width and height a Bitmap image located in a path.
     *
     * @param path Path to the Bitmap image file
     * @param maxWidth max width
     * @param maxHeight max height
     * @return scaled Bitmap image within require size, or null on failure
     */
    public static Bitmap decodeSampledBitmap(String path, int maxWidth, int maxHeight) {
        Bitmap bitmap = null;
        try {
            // The file's pixels are stored unrotated: for 90 or 270 degrees they are cropped to the
            // swapped size, so the rotation at the end gives the target size.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                int targetWidth = maxWidth;
                maxWidth = maxHeight;
                maxHeight = targetWidth;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap origninal, resized, resizedCrop;
            // Read only the image bounds first
            options.inJustDecodeBounds = true;
            // This pass allocates no pixels. It only fills outWidth and outHeight.
            try (FileInputStream boundsStream = new FileInputStream(path)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }
            int outHeight = options.outHeight;
            int outWidth = options.outWidth;

            // New options so inJustDecodeBounds is false for the real decode.
            options = new BitmapFactory.Options();
            options.inTempStorage = new byte[16 * 1024];

            int scaleHeight = Math.round((float) outHeight / maxHeight);
            int scaleWidth = Math.round((float) outWidth / maxWidth);
            // The smaller ratio keeps more pixels. Example: 4000x3000 to 800x800 gives ratios 5
            // and 4, so a sample size of 4 decodes about 1000x750.
            options.inSampleSize = scaleHeight < scaleWidth ? scaleHeight : scaleWidth;

            options.inPurgeable = true;
            options.inDither = false;
            // RGB_565 uses two bytes per pixel and drops alpha.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            try (FileInputStream pixelStream = new FileInputStream(path)) {
                origninal = BitmapFactory.decodeStream(pixelStream, null, options);
            }

            // After decoding, outWidth and outHeight hold the sampled size, not the file size.
            float scaledWidth = options.outWidth;
            float scaledHeight = options.outHeight;
            float srcAspect = scaledWidth / scaledHeight;
            float dstAspect = (float) maxWidth / maxHeight;
            boolean needRecycleOriginal = false;
            // Scales so one side matches the target and the other overflows for the crop. Example:
            // 1000x750 into 800x800 takes the second branch, giving 1066x800.
            if (srcAspect < dstAspect) {
                scaleHeight = (int) (scaledHeight * ((float) maxWidth / scaledWidth));
                scaleWidth = maxWidth;
                needRecycleOriginal = true;
                resized = scaleBitmap(origninal, scaleWidth, scaleHeight);
            } else if (srcAspect > dstAspect) {
                scaleHeight = maxHeight;
                scaleWidth = (int) (scaledWidth * ((float) maxHeight / scaledHeight));
                needRecycleOriginal = true;
                resized = scaleBitmap(origninal, scaleWidth, scaleHeight);
            } else if (scaledWidth != maxWidth || scaledHeight != maxHeight) {
                needRecycleOriginal = true;
                resized = scaleBitmap(origninal, maxWidth, maxHeight);
            } else {
                resized = origninal;
            }

            int x = 0, y = 0;
            int resizedWidth = resized.getWidth();
            int resizedHeight = resized.getHeight();

            // Center crop with the excess split evenly. For 1066x800, x = (1066 - 800) / 2 = 133.
            if (resizedWidth > maxWidth) {
                x = (resizedWidth - maxWidth) / 2;
                resizedCrop = Bitmap.createBitmap(resized, x, y, maxWidth, maxHeight);
                resized.recycle();
            } else if (resizedHeight > maxHeight) {
                y = (resizedHeight - maxHeight) / 2;
                resizedCrop = Bitmap.createBitmap(resized, x, y, maxWidth, maxHeight);
                resized.recycle();
            } else {
                resizedCrop = resized;
            }

            // Only when a scaled copy was made. When the decode already has the target size,
            // resized is the original itself.
            if (needRecycleOriginal) {
                origninal.recycle();
            }

            // Rotation runs last, on the small cropped bitmap. For 90 or 270 degrees it swaps the
            // cropped width and height back to the target's.
            bitmap = applyExifRotation(resizedCrop, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when any step throws, including an unreadable file.
        return bitmap;
    }

    private static Bitmap applyExifRotation(Bitmap bitmap, String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // Only the three rotation values are handled. Mirrored or unknown orientations return
            // the input bitmap unchanged.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            DebugLog.debug(TAG, "bitmap-orientation " + orientation);
            Matrix matrix;
            Bitmap fixed;
            int angle = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
            }
            if (angle != 0) {
                matrix = new Matrix();
                matrix.postRotate(angle);
                fixed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                        matrix, true);
                return fixed;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.postScale((float) width / w, (float) height / h);
        // filter=false scales without smoothing.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, false);
    }
}
