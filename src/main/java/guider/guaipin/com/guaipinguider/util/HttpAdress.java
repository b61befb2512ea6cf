/*
 * Holds the service base addresses and the request paths for the app's HTTP calls as compile-time
 * string constants. Paths that begin with "/" carry no host and need one of the base addresses in
 * front, while UploadPhoto, ORDER_URL and the two QR code entries are already complete. Entries
 * holding %s, such as CHECK_TOKEN, CHANGE_PWD and those ending in ADD_TOKEN, must go through
 * String.format before use. Because ADD_TOKEN is concatenated at declaration, its query string
 * sits at the end of those paths.
 */
package guider.guaipin.com.guaipinguider.util;

public class HttpAdress {
	/**导购API*/
	public static final String GP_API="http://test.market.example";
	/**
	 * Unlike GP_API, this base ends with a slash, while the relative paths below start with one.
	 */
	public static final String TESTGP_API="http://test.market.example/";


	/**主站API*/
	public static final String GUAIPING="http://www.market.example";

	/**买家端API*/
	public static final String GUAIPING_T="http://t.market.example";

	
	/**用户登陆地址*/
	public static final String LoGIN="/Account/SalesManLogin";
	
	/**上传本地图片的接口*/
	public static final String UploadPhoto=GUAIPING+"/SalesManMap/UploadPhoto/";
	
	/**检查token是否过期*/
	public static final String CHECK_TOKEN="/Account/CheckToken?greebytoken=%s";
	
	/**检查导购员token*/
	public static final String SALE_MAN_CHECK_TOKEN="/Account/SalesManCheckToken_V2";
	
	/**添加token*/
	public static final String ADD_TOKEN="?greebytoken=%s";
	
	/**用户评价统计*/
	public static final String EvaluateValueTimes="/GuiderStat/StatEvaluationsWithUser"+ADD_TOKEN;
	
	  /**添加拜访记录*/
	public static final String AddVisitRecord="/SalesMan/AddVisitRecord";
	
	/**订单*/
	public static final String  ORDER_URL="http://192.168.2.52:8082/Member/OrderList/0/552/1/1/";
	
//	订单列表
	public static final String OrderList="/Member/OrderList/";
	
	/**根据商品ID获取商品信息*/
	public static final String GRT_USERINFO_BY_ID="/product/GetProductInfoByPid/";
	
	/*收藏*/
	public static final String STAR="/Account/ProdSetFavorite";
	
	/**
	 * Ends with a slash, so whatever is appended becomes a further path segment.
	 */
	public static final String GetStar="/Account/Follow/";
	
	/*商品详情*/
	public static final String GOOD_DETAIL = "/Product/Details/";
	
	/*导购员的会员列表*/
	final public static String  GetMembersForSalesMan="/Member/GetMembersForSalesMan";
	
	/*二维码生成*/
	public static final String QRCODE_URL="http://s.jiathis.com/qrcode.php?url=%s";


	/*推荐二维码*/
	public static final String QRCODE_INVITE_URL="http://s.jiathis.com/qrcode.php?url=http://t.market.example/app/invite?code=%s";

	/*销售统计*/
	public static final String  StaSaleInfo="/GuiderStat/StatSaleInfo4App";
	
//	导购商品统计
	public static final String  StatGuiderProds="/GuiderStat/StatGuiderProds"+ADD_TOKEN;
	
	/**
	 * Also ends with a slash, as do GRT_USERINFO_BY_SELLERID and GetMemberInfoByUID, so an
	 * appended value becomes the last path segment.
	 */
	public static final String  GetMemberVisitList="/SalesMan/GetMemberVisitList/";
	
	public static final String GRT_USERINFO_BY_SELLERID="/member/GetUserInfoById/";

	public static final String GetMemberInfoByUID="/Member/GetMemberInfoByUID/";
	/*发送推送*/
	public static final String Transmission="/Push/TransmissionOne";
	/*查看推送*/
	public static final String GetLeaveSnsPushListByToUID="/Push/GetLeaveSnsPushListByToUID";
	/* 修改密码 */
	public static final String CHANGE_PWD = "/Account/ChangePwd?greebytoken=%s";

//	获取导购员个人信息
	public static final String GET_GUIDER_INFO = "/salesman/GetGuiderInfo4AppHome";
//	修改个人信息
	public static final String EDIT_PERSONAL_INFO = "/SalesMan/EditInfo";

	/**
	 * Sits beside EDIT_PERSONAL_INFO, and neither holds a token placeholder, unlike CHANGE_PWD.
	 */
	public static final String EDIT_PERSONAL_INFO_V2 = "/SalesMan/EditInfo_V2";



}
