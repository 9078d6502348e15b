// Stand-in for the UpYun upload SDK (upyun.common.ResultBean): the JSON answer of an upload, read with
// Gson: code 200 and the stored file's path (url) in the bucket.
package upyun.common;

public class ResultBean {
    private int code;
    private String url;

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
