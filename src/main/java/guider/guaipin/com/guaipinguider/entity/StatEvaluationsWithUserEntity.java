/*
 * Rating statistics reply: Info is a list of InfoBean pairs of Score and count. Only CNT has a
 * getter, so readers can tell entries apart only by their position.
 */
package guider.guaipin.com.guaipinguider.entity;

import java.util.List;

/**
 * 评价统计：Info 依次为一星到五星的条数
 */
public class StatEvaluationsWithUserEntity {
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    public static class InfoBean {
        private int Score;
        private int CNT;

        public int getCNT() {
            return CNT;
        }
    }
}
