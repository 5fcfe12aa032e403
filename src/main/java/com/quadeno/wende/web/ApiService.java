/*
 * Declares the server's HTTP endpoints as a Retrofit interface, so HttpManager can turn it into a
 * working client. Each method maps to a path relative to the base URL; @Query arguments become URL
 * parameters and @Body objects are serialized by the converters registered in HttpManager. Every
 * call returns an RxJava2 Observable, so no request is sent until something subscribes. Some paths
 * are shared: "login/" serves both password and code login, differing only in body type, and
 * "user/register/" is a GET for the code and a POST for confirmation.
 */
package com.quadeno.wende.web;

import com.quadeno.wende.app.login.model.LoginUser;
import com.quadeno.wende.app.login.model.RegisterNext;
import com.quadeno.wende.app.login.model.RegisterOne;
import com.quadeno.wende.app.login.model.VerificationCode;
import com.quadeno.wende.app.login.model.webmodel.LoginCodeWeb;
import com.quadeno.wende.app.login.model.webmodel.LoginWeb;
import com.quadeno.wende.app.login.model.webmodel.RegisterNextWeb;
import com.quadeno.wende.app.login.model.webmodel.RegisterOneWeb;
import com.quadeno.wende.app.login.model.webmodel.RegisterWeb;
import com.quadeno.wende.app.main.model.DeviceMapList;
import com.quadeno.wende.app.main.model.HomeData;
import com.quadeno.wende.app.main_in_home.model.CreditListData;
import com.quadeno.wende.app.main_in_home.model.DeliverList;
import com.quadeno.wende.app.main_in_home.model.ErWeiMaData;
import com.quadeno.wende.app.main_in_home.model.FriFriend;
import com.quadeno.wende.app.main_in_home.model.FriendSearch;
import com.quadeno.wende.app.main_in_home.model.GarbagedisposalData;
import com.quadeno.wende.app.main_in_home.model.GenderChange;
import com.quadeno.wende.app.main_in_home.model.HeadChange;
import com.quadeno.wende.app.main_in_home.model.LogoutData;
import com.quadeno.wende.app.main_in_home.model.NameChange;
import com.quadeno.wende.app.main_in_home.model.RankMy;
import com.quadeno.wende.app.main_in_home.model.RankUser;
import com.quadeno.wende.app.main_in_home.model.UserInformation;
import com.quadeno.wende.app.main_in_home.model.updateAppData;
import com.quadeno.wende.app.main_in_home.model.webmodel.ErWeiMaWeb;
import com.quadeno.wende.app.main_in_home.model.webmodel.ForgetWeb;
import com.quadeno.wende.app.main_in_home.model.webmodel.GarbagedisposalWeb;
import com.quadeno.wende.app.main_in_home.model.webmodel.GenderWeb;
import com.quadeno.wende.app.main_in_home.model.webmodel.HeadWeb;
import com.quadeno.wende.app.main_in_home.model.webmodel.LogoutWeb;
import com.quadeno.wende.app.main_in_home.model.webmodel.NameWeb;
import com.quadeno.wende.app.main_in_home.model.webmodel.RankMyWeb;
import com.quadeno.wende.app.main_in_home.model.webmodel.VerifyPwdWeb;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    //获取服务器列表（地图）
    @GET("server_manage/servermap")
    Observable<DeviceMapList> toGetDeviceList();

    //注册验证手机号码
    @POST("user/register/phone/")
    Observable<RegisterOne> toRegisterOne(@Body RegisterOneWeb bean);

    //注册：获取验证码
    @GET("user/register/")
    Observable<VerificationCode> toGetRegisterCode(@Query("cell_phone") String phone);

    //注册基本信息
    @POST("user/register/info/")
    Observable<RegisterNext> toRegisterNext(@Body RegisterNextWeb bean);

    //注册确认
    @POST("user/register/")
    Observable<RegisterNext> toRegister(@Body RegisterWeb bean);

    //密码登录
    @POST("login/")
    Observable<LoginUser> toLogin(@Body LoginWeb bean);

    //验证码登录
    @POST("login/")
    Observable<LoginUser> toLoginCode(@Body LoginCodeWeb bean);

    //登出（退出按钮）
    @POST("logout/")
    Observable<LogoutData> toLogout(@Body LogoutWeb bean);

    //获取短信验证码
    @GET("sms/")
    Observable<VerificationCode> toGetCode(@Query("cell_phone") String phone);

    //忘记密码：重置个人密码
    @POST("user/forget/")
    Observable<LogoutData> toForget(@Body ForgetWeb bean);

    //验证原密码
    @POST("user/password/")
    Observable<LogoutData> toVerifyPwd(@Body VerifyPwdWeb bean);

    //用户积分历史记录
    @GET("user/redit/history/")
    Observable<CreditListData> toGetCredit(@Query("u_id") String jpId);

    //用户投递历史记录
    @GET("user/put/history/")
    Observable<DeliverList> toGetDeliverList(@Query("u_id") String jpId,@Query("page") String page);

    //首页投递数据
    @GET("user/put/garbage/")
    Observable<HomeData> toGetHome(@Query("u_id") String uId);

    //处置申请
    @POST("server_manage/garbagedisposal/")
    Observable<GarbagedisposalData> toGarbagedisposal(@Body GarbagedisposalWeb bean);

    //修改昵称
    @POST("user/nickname/")
    Observable<NameChange> toChangeName(@Body NameWeb bean);

    //修改头像
    @POST("user/head/put/")
    Observable<HeadChange> toChangeHead(@Body HeadWeb bean);

    //修改性别
    @POST("user/gender/")
    Observable<GenderChange> toChangeGender(@Body GenderWeb bean);

    //投递用户排行
    @GET("rank/")
    Observable<RankUser> toGetUserRank(@Query("areas") String areas,@Query("start") String start,@Query("stop") String stop);

    //根据 Id 获取个人信息
    @GET("user/info/")
    Observable<UserInformation> toGetUserInformation(@Query("u_id") String uId);

    //个人排行
    @POST("user/rank/")
    Observable<RankMy> toGetMyRank(@Body RankMyWeb bean);

    //二维码绑定服务器
    @POST("server_manage/codeverification/")
    Observable<ErWeiMaData> toServerId(@Body ErWeiMaWeb bean);


    //好友模块--------------------------------------------------------------------------

    //好友列表展示
    @GET("community/neighbor/")
    Observable<FriFriend> toGetFriendList(@Query("street_id") String streetId, @Query("page_index") String index);

    //好友搜索
    @GET("community/search/")
    Observable<FriendSearch> toSearchFriendList(@Query("kw") String kw, @Query("page_index") String index, @Query("street_id") String streetId);


    //版本更新
    @GET("android/update/")
    Observable<updateAppData> toUpdate(@Query("version_num") int id);
}
