// Stand-in for GalleryFinal (cn.finalteam.galleryfinal.model.PhotoInfo): one picked photo.
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String path) {
        photoPath = path;
    }
}
