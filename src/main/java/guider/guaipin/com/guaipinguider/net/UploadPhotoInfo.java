/*
 * Request body of a long Id and a String Data, filled through setters only.
 */
package guider.guaipin.com.guaipinguider.net;

/**
 * 上传图片的请求体：Data 为 Base64 图片数据
 */
public class UploadPhotoInfo {
    private long Id;
    private String Data;

    public void setId(long Id) {
        this.Id = Id;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
