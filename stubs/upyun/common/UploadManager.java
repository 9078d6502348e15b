// Stand-in for the UpYun upload SDK (upyun.common.UploadManager), a storage service: formUpload copies
// the file into the folder named by the setting upload.dir (standin.StandInSettings) under its save
// key (Params.SAVE_KEY, else "/" + the file's name), reporting the bytes copied (from 0 on) to the
// progress listener, then hands the complete listener true and {"code":200,"url":save key}, or false
// and the error; all on the main looper.
package upyun.common;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import standin.StandInSettings;
import upyun.listener.UpCompleteListener;
import upyun.listener.UpProgressListener;

public class UploadManager {
    private static UploadManager instance;

    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    public void formUpload(final File file, Map<String, Object> params, String apiKey,
            final UpCompleteListener completeListener, final UpProgressListener progressListener) {
        Object saveKey = params == null ? null : params.get(Params.SAVE_KEY);
        final String key = saveKey != null ? saveKey.toString() : "/" + file.getName();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                File target = new File(StandInSettings.get("upload.dir"), key);
                long total = file.length();
                long sent = 0;
                target.getParentFile().mkdirs();
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n = 0; n >= 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                        sent += n;
                        if (progressListener != null) {
                            progressListener.onRequestProgress(sent, total);
                        }
                    }
                } catch (IOException e) {
                    completeListener.onComplete(false, e.toString());
                    return;
                }
                completeListener.onComplete(true, "{\"code\":200,\"url\":" + JSONObject.quote(key) + "}");
            }
        });
    }
}
