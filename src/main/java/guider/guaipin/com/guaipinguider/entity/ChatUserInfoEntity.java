/*
 * Wraps a response with an int Code, an Object Desc and a list of ContentEntity user records, each
 * holding a UID, a photo string and a nickname. Nothing here validates or links these values.
 */
package guider.guaipin.com.guaipinguider.entity;

import java.util.List;

public class ChatUserInfoEntity {

    private int Code;
    /**
     * Desc is typed Object, so any value fits; check its type before casting.
     */
    private Object Desc;
    private List<ContentEntity> Content;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public Object getDesc() {
        return Desc;
    }

    public void setDesc(Object Desc) {
        this.Desc = Desc;
    }

    public List<ContentEntity> getContent() {
        return Content;
    }

    public void setContent(List<ContentEntity> Content) {
        this.Content = Content;
    }

    public static class ContentEntity {
        /**
         * UID is a long, unlike the int IDs in the other entities, so values above 2147483647 fit
         * without overflow.
         */
        private long UID;
        private String Photo;
        private String NickName;

        public long getUID() {
            return UID;
        }

        public void setUID(long UID) {
            this.UID = UID;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }
    }
}
