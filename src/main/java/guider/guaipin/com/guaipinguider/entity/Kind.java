/*
 * Three-level category tree read from a reply: each DataBean holds a name and SubBeans, and each
 * SubBean holds a name and ChildBeans.
 */
package guider.guaipin.com.guaipinguider.entity;

import java.util.List;

/**
 * 分类：一级分类 data，各带二级分类 list，二级分类各带三级分类 list
 */
public class Kind {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String Name;
        /**
         * DataBean and SubBean both name their child list list, though the element types differ.
         */
        private List<SubBean> list;

        public String getName() {
            return Name;
        }

        public List<SubBean> getList() {
            return list;
        }
    }

    public static class SubBean {
        private String Name;
        private List<ChildBean> list;

        public String getName() {
            return Name;
        }

        public List<ChildBean> getList() {
            return list;
        }
    }

    public static class ChildBean {
        /**
         * kindRightChildAdapter passes this int ID as the id extra when it opens CommodityListAty.
         */
        private int ID;
        private String Name;
        private String Images;

        public int getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getImages() {
            return Images;
        }
    }
}
