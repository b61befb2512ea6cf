package guider.guaipin.com.guaipinguider.entity;

/**
 * 左侧一级分类
 */
public class KindLeft {
}
