/*
 * Reply that holds the filter conditions of a category, each with its id, name and chosen value.
 */
package guider.guaipin.com.guaipinguider.entity;

import java.util.List;

/**
 * 分类的筛选条件；Content 为选中的条件值名称
 */
public class CommoditySearchInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int ConditionId;
        private String ConditionName;
        private String Content;

        public int getConditionId() {
            return ConditionId;
        }

        public String getConditionName() {
            return ConditionName;
        }

        public String getContent() {
            return Content;
        }

        /**
         * The only setter, so the chosen value is the one field that changes after parsing; a null
         * Content shows as all.
         */
        public void setContent(String Content) {
            this.Content = Content;
        }
    }
}
