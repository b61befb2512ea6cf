/*
 * Event payload pairing an integer flag with a favourite entity; the two-argument constructor sets
 * both, while the no-argument one leaves the flag at 0 and the entity null until the setters run.
 */
package guider.guaipin.com.guaipinguider.util.event;

import guider.guaipin.com.guaipinguider.entity.FavEntity;

public class FavEvent {
    private int flag;
    private FavEntity mFavEntity;

    public FavEvent() {
    }

    public FavEvent(int flag, FavEntity favEntity) {
        this.flag = flag;
        mFavEntity = favEntity;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public FavEntity getFavEntity() {
        return mFavEntity;
    }

    public void setFavEntity(FavEntity favEntity) {
        mFavEntity = favEntity;
    }
}
