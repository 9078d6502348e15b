// Stand-in for the Umeng share SDK (com.umeng.socialize.media.UMImage): the picture of a share; no
// share is ever sent, so the picture is not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }
}
