// Stand-in for GalleryFinal (cn.finalteam.galleryfinal.FunctionConfig): the picker's features
// (camera, edit, crop, rotate, preview). The stand-in picker hands back the file as it is, so they
// are accepted and not kept.
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    public static class Builder {

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            return this;
        }

        public Builder setCropSquare(boolean square) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig();
        }
    }
}
