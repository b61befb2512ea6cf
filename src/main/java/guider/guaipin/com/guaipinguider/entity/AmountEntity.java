/*
 * Carries two sales totals as Strings, so any arithmetic or comparison needs parsing first. Both
 * are null until set.
 */
package guider.guaipin.com.guaipinguider.entity;

/**
 * description: 总销售额
 */
public class AmountEntity {
    private String totalSales;
    private String totalTb;

    public String getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(String totalSales) {
        this.totalSales = totalSales;
    }

    public String getTotalTb() {
        return totalTb;
    }

    public void setTotalTb(String totalTb) {
        this.totalTb = totalTb;
    }
}
