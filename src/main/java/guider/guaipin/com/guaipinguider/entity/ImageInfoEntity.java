/*
 * Reply that holds a Success flag and a Photo string, with getters only.
 */
package guider.guaipin.com.guaipinguider.entity;

public class ImageInfoEntity {
    private boolean Success;
    private String Photo;

    public boolean isSuccess() {
        return Success;
    }

    public String getPhoto() {
        return Photo;
    }
}
