/*
 * Reply with an IsError flag, read through isIsError, and a Description string.
 */
package guider.guaipin.com.guaipinguider.entity;

public class TransmissionEntity {
    private boolean IsError;
    private String Description;

    public boolean isIsError() {
        return IsError;
    }

    public String getDescription() {
        return Description;
    }
}
