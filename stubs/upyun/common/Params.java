// Stand-in for the UpYun upload SDK (upyun.common.Params): keys of the upload parameters.
package upyun.common;

public class Params {
    public static final String BUCKET = "bucket";
    public static final String SAVE_KEY = "save-key";
}
