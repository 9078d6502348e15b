// Stand-in for the UpYun upload SDK (upyun.listener.UpProgressListener): bytes sent so far.
package upyun.listener;

public interface UpProgressListener {
    void onRequestProgress(long bytesWrite, long contentLength);
}
