/*
 * Declares Retrofit endpoints that POST form-encoded fields to server pages, or GET any URL, each
 * returning an RxJava Observable that yields either the raw response body or an AesEntity
 * converted from it.
 */
package cn.garnetro.library.mvvmbase.net.api;

import cn.garnetro.library.mvvmbase.net.pojo.AesEntity;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface AppNetService {

    /**
     * Compile-time constants, so they can serve as annotation paths, as postNoToken and
     * postEncryptedData do; paths are relative to the Retrofit base URL.
     */
    String defaultPage = "default.aspx";
    String noTokenPage = "noToken.aspx";
    String encryptedPage = "encrypted.aspx";
    String tongjiPage = "tongji.aspx";
    String yiJianPage = "YiJian.aspx";

    @POST("default.aspx")
    @FormUrlEncoded
    Observable<ResponseBody> postDefault(@FieldMap Map<String, String> maps);//请求地址

    @POST("noToken.aspx")
    @FormUrlEncoded
    Observable<ResponseBody> postNoTokenForm(@FieldMap Map<String, String> maps);//请求地址

    @POST("encrypted.aspx")
    @FormUrlEncoded
    Observable<ResponseBody> postEncrypted(@FieldMap Map<String, String> maps);//请求地址

    @POST("tongji.aspx")
    @FormUrlEncoded
    Observable<ResponseBody> postStatistics(@FieldMap Map<String, String> maps);//请求地址

    @POST("YiJian.aspx")
    @FormUrlEncoded
    Observable<ResponseBody> postSuggestion(@FieldMap Map<String, String> maps);//请求地址

    /**
     * Posts to the same page as postNoToken, with the whole payload in the single form field "d",
     * but converts the reply to AesEntity.
     */
    @POST("noToken.aspx")
    @FormUrlEncoded
    Observable<AesEntity> postNoTokenEntity(@Field("d") String data);

    @POST(noTokenPage)
    @FormUrlEncoded
    Observable<ResponseBody> postNoToken(@Field("d") String data);

    @POST(encryptedPage)
    @FormUrlEncoded
    Observable<ResponseBody> postEncryptedData(@Field("d") String data);

    @POST("C_JiFen/JiFen")
    @FormUrlEncoded
    Observable<AesEntity> postPointsEntity(@FieldMap Map<String, String> maps);//积分

    @GET
    Observable<ResponseBody> getByUrl(@Url String link);



}
