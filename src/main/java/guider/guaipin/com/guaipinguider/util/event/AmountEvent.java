/*
 * Carries either a cart amount entity or a boolean flag as an event payload; each one-argument
 * constructor fills only one field, leaving the other null or false.
 */
package guider.guaipin.com.guaipinguider.util.event;

import guider.guaipin.com.guaipinguider.entity.AmountEntity;

public class AmountEvent {

    private AmountEntity amountEntity;
    private boolean flag;

    public AmountEvent() {
    }

    public AmountEvent(boolean flag) {
        this.flag = flag;
    }

    public AmountEvent(AmountEntity amountEntity) {
        this.amountEntity = amountEntity;
    }

    public AmountEntity getAmountEntity() {
        return amountEntity;
    }

    public void setAmountEntity(AmountEntity amountEntity) {
        this.amountEntity = amountEntity;
    }


    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
