// Stand-in for GalleryFinal (cn.finalteam.galleryfinal.CoreConfig): the configuration that
// GalleryFinal.init takes; the stand-in picker draws nothing, so only its presence counts.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {

    public static class Builder {

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig();
        }
    }
}
