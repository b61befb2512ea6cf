/*
 * Serializable bean for a favourite product: the product id PID, Name and Images, all strings,
 * each with a getter and a setter and no checks on the values.
 */
package guider.guaipin.com.guaipinguider.entity;

import java.io.Serializable;

/**
 * 收藏的商品
 */
public class FavEntity implements Serializable {
    private String PID;
    private String Name;
    private String Images;

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String Images) {
        this.Images = Images;
    }
}
