// Stand-in for the UpYun upload SDK (upyun.listener.UpCompleteListener): the end of an upload; on
// success result is the service's JSON answer (code, url).
package upyun.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
