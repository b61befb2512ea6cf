/*
 * Declares the Retrofit calls for this backend. Each path is relative to the base URL of the
 * Retrofit instance that builds this interface, and each method returns a Call that does no
 * network work until it is executed or enqueued. Three of the four calls pass the session token as
 * the greebytoken query parameter, while uploadPhoto sends only its body.
 */
package guider.guaipin.com.guaipinguider.ui.base;

import guider.guaipin.com.guaipinguider.entity.EditPersonalInfoEntity;
import guider.guaipin.com.guaipinguider.entity.FavEntity;
import guider.guaipin.com.guaipinguider.entity.ImageInfoEntity;
import guider.guaipin.com.guaipinguider.net.EditUserInfo;
import guider.guaipin.com.guaipinguider.net.StarInfo;
import guider.guaipin.com.guaipinguider.net.UploadPhotoInfo;

import java.util.List;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface GuaiPinApi {
    /**
     * The body object is serialized by the converter the Retrofit instance was built with, and the
     * token goes into the query string.
     */
    @POST("SalesMan/EditInfo_V2")
    Call<EditPersonalInfoEntity> uploadUserInfo(@Body EditUserInfo editUserInfo,@Query("greebytoken") String usertoken);


    //查看我收藏的列表
    @GET("Account/Follow/{pageSize}/{pageNo}")     //带参数pageSize，pageNo
    Call<List<FavEntity>> listFavRepos(@Path("pageSize") String pageSize, @Path("pageNo") String pageNo, @Query("greebytoken") String user);

    //上传轨迹照片
    @POST("SalesManMap/UploadPhoto/")
    Call<ImageInfoEntity> uploadPhoto(@Body UploadPhotoInfo uploadPhotoInfo);
    //用户收藏商品
    @POST("Account/ProdSetFavorite")
    Call<String> starGood(@Body StarInfo mstarInfo ,@Query("greebytoken") String user);

}
