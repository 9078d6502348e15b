/*
 * Reads and writes whole text files, saves bitmaps as JPEG and decodes pictures at reduced size.
 * The text methods catch IOException and report failure as null or a skipped write, while
 * saveBitmap lets it reach the caller. Streams are closed in finally blocks, through close for the
 * text methods.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写（城市、搜索历史的 JSON 缓存，头像图片）
 */
public class FileUtil {
    /** decodeFile keeps both sides of the image at or below this many pixels */
    private static final int MAX_IMAGE_SIDE = 1024;

    /**
     * Null when the file is missing or unreadable; Gson then parses null to null.
     */
    public static String readFile(File file, String charset) {
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // All bytes are gathered before decoding, so a multi-byte character split across two
            // reads still decodes correctly.
            return out.toString(charset);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    public static void writeFile(File file, String content, boolean append) {
        OutputStream out = null;
        try {
            // Parent folders are created first so the first write into a new folder succeeds.
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file, append);
            // Content is always written as UTF-8, so readFile needs "UTF-8" as charset to read it
            // back.
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 头像保存路径，每次一个新文件
     */
    public static String getSavePath() {
        return new File(Environment.getExternalStorageDirectory(), "head_" + System.currentTimeMillis() + ".jpg").getPath();
    }

    /**
     * Writes the bitmap as JPEG and returns the path written.
     */
    public static String saveBitmap(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            // The stream is closed even if compress throws; an error from close itself propagates.
            out.close();
        }
        return path;
    }

    /**
     * Decodes a picked photo, halved as often as needed to fit MAX_IMAGE_SIDE.
     */
    public static Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are loaded.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_IMAGE_SIDE || options.outHeight / sampleSize > MAX_IMAGE_SIDE) {
            // Example: 3000 x 2000 steps to 2 (1500 still too wide), then 4, giving 750 x 500
            // within the limit.
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
