/*
 * Declares an empty class whose instances carry no fields or methods.
 */
package guider.guaipin.com.guaipinguider.entity;

public class CommodityEventInfo {

}
