package cache;

import android.content.Context;

import java.io.File;

import util.FileUtil;

/**
 * 带有效期的字符串缓存，每个 key 一个文件：首行是到期时间（毫秒），其后是内容
 */
public class DataCache {
    private static DataCache instance;
    private final File dir;

    private DataCache(Context context) {
        dir = new File(context.getCacheDir(), "DataCache");
    }

    public static DataCache get(Context context) {
        if (instance == null) {
            instance = new DataCache(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * saveTime 秒后过期
     */
    public void put(String key, String value, int saveTime) {
        long expiry = System.currentTimeMillis() + saveTime * 1000L;
        FileUtil.writeFile(new File(dir, key), expiry + "\n" + value, false);
    }

    /**
     * Null when the key was never stored or has expired; an expired entry is deleted.
     */
    public String getAsString(String key) {
        File file = new File(dir, key);
        String content = FileUtil.readFile(file, "UTF-8");
        if (content == null) {
            return null;
        }
        int lineEnd = content.indexOf('\n');
        if (System.currentTimeMillis() > Long.parseLong(content.substring(0, lineEnd))) {
            file.delete();
            return null;
        }
        return content.substring(lineEnd + 1);
    }
}
