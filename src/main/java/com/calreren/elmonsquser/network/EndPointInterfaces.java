/*
 * Declares the backend calls as a Retrofit interface: Retrofit generates the implementation, and
 * each method returns an unexecuted Call that the caller runs with execute() or enqueue() and
 * reads into the listed response model through the Gson converter. Requests take three shapes:
 * @FormUrlEncoded POSTs send each @Field as a form pair, GETs place @Path arguments into URL
 * segments, and the one @Multipart POST uploads a photo with its text parts. Two GETs also send a
 * Lang header chosen by the caller. Every path is relative, so it resolves under the base URL the
 * Retrofit instance was built with.
 */
package com.calreren.elmonsquser.network;

import com.calreren.elmonsquser.models.requestModels.StoryProductsResponse;
import com.calreren.elmonsquser.models.responseModels.AboutAppResponse;
import com.calreren.elmonsquser.models.responseModels.CategoriesResponseModel;
import com.calreren.elmonsquser.models.responseModels.CategoriesTypesResponse;
import com.calreren.elmonsquser.models.responseModels.CitiesResponse;
import com.calreren.elmonsquser.models.responseModels.ContactResponse;
import com.calreren.elmonsquser.models.responseModels.ConversionDetailsModel;
import com.calreren.elmonsquser.models.responseModels.ConversionModel;
import com.calreren.elmonsquser.models.responseModels.CountriesResponse;
import com.calreren.elmonsquser.models.responseModels.DefaultResponseModel;
import com.calreren.elmonsquser.models.responseModels.LoginResponse;
import com.calreren.elmonsquser.models.responseModels.MyOrdersResponseModel;
import com.calreren.elmonsquser.models.responseModels.NotificationResponse;
import com.calreren.elmonsquser.models.responseModels.ProfileResponseModel;
import com.calreren.elmonsquser.models.responseModels.ProvidersListResponseModel;
import com.calreren.elmonsquser.models.responseModels.RegisterResponseModel;
import com.calreren.elmonsquser.models.responseModels.ServiceRequestResponseModel;
import com.calreren.elmonsquser.models.responseModels.StorsResponseModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface EndPointInterfaces {

    /**
     * The form body carries the user id and the code entered by the user; reSendActivationCode
     * below posts the same id on its own.
     */
    @FormUrlEncoded
    @POST("active_user_code?")
    Call<DefaultResponseModel> activeAccount(@Field("id") int userId,
                                             @Field("code") String code
    );


    @GET("all_tech_accepted/{id}")
    Call<ProvidersListResponseModel> getAcceptedProviders(@Path("id") int reqID
    );


    /**
     * The country id is a String here, unlike the int ids elsewhere, and Retrofit URL-encodes it
     * as a single path segment.
     */
    @GET("cites/{country_id}")
    Call<CitiesResponse> getCitesPerCountryID(@Path("country_id") String id
    );

    /**
     * platform is sent as a decimal number and registrationid as text; an int field is always
     * present, while a null String field is left out of the form body.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(@Field("phone") String phone,
                              @Field("password") String password,
                              @Field("registrationid") String registrationid,
                              @Field("platform") int platform
    );

    @GET("page/{id}")
    Call<AboutAppResponse> getPagesById(@Path("id") int id
    );

    @GET("contact_data")
    Call<ContactResponse> getContacts(
    );

    @GET("countries")
    Call<CountriesResponse> getCountries(
    );

    /**
     * Ids are mixed: user_id and id are ints, tech_id and amount are Strings; Retrofit turns each
     * into text with toString, so the form looks the same either way.
     */
    @FormUrlEncoded
    @POST("user_rate")
    Call<DefaultResponseModel> addRate(
            @Field("user_id") int user_id,
            @Field("tech_id") String tech_id,
            @Field("rate") int rate,
            @Field("comment") String comment,
            @Field("amount") String amount,
            @Field("id") int id
    );


    @FormUrlEncoded
    @POST("resend_user_code?")
    Call<DefaultResponseModel> reSendActivationCode(
            @Field("id") int id
    );


    @GET("user_profile/{id}")
    Call<ProfileResponseModel> getProfile(@Path("id") int id
    );


    /**
     * All six fields are Strings, including user_id; a null one is dropped from the form rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("edit_user?")
    Call<DefaultResponseModel> editProfile(
            @Field("name") String name,
            @Field("user_name") String user_name,
            @Field("phone") String phone,
            @Field("email") String email,
            @Field("user_id") String user_id,
            @Field("password") String password
    );


    /**
     * Both values become path segments, phone first and then name, and Retrofit percent-encodes
     * them, so a space in a name is sent as %20.
     */
    @GET("forgot_pass_user/{phone}/{name}")
    Call<DefaultResponseModel>
    resetPassword(
            @Path("phone") String phone
            , @Path("name") String name
    );


    @GET("user_notifications/{user_id}")
    Call<NotificationResponse> getNotifications(
            @Path("user_id") int user_id
    );


    /**
     * Takes the same two ids as openNotificationScreen below and differs only in the first path
     * segment; user_type is an int written in decimal.
     */
    @GET("check_notifications/{user_id}/{user_type}")
    Call<DefaultResponseModel> checkNewNotification(
            @Path("user_id") int user_id
            , @Path("user_type") int user_type
    );

    @GET("open_notifications/{user_id}/{user_type}")
    Call<DefaultResponseModel> openNotificationScreen(
            @Path("user_id") int user_id
            , @Path("user_type") int user_type
    );


    /**
     * The four order lists share MyOrdersResponseModel and differ only in the path prefix, so a
     * screen can switch status just by choosing the method.
     */
    @GET("my_requests_wating/{id}")
    Call<MyOrdersResponseModel> myWaitingOrders(@Path("id") int id
    );


    @GET("my_requests_completed/{id}")
    Call<MyOrdersResponseModel> myDoneOrders(@Path("id") int id
    );

    @GET("my_requests_canceled/{id}")
    Call<MyOrdersResponseModel> myCanceledOrders(@Path("id") int id
    );

    @GET("my_requests_underpross/{id}")
    Call<MyOrdersResponseModel> myPUnderProcessOrders(@Path("id") int id
    );


    @GET("cats/{id}")
    Call<CategoriesTypesResponse> getServicesTypes(@Path("id") int id
    );

    /**
     * The Lang header is set per call; a null value leaves the header off the request.
     */
    @GET("usercats")
    Call<CategoriesResponseModel> getCategories(@Header("Lang") String lang
    );

    /**
     * Binding is by the annotation names, so requestId fills {req_id} and techId fills {tec_id}.
     */
    @GET("user_accept/{req_id}/{tec_id}")
    Call<DefaultResponseModel> acceptOnProvider(@Path("req_id") int requestId
                                                , @Path("tec_id") int techId
    );

    /**
     * Unlike acceptOnProvider, both ids are Strings, so an int id must be converted by the caller
     * before this call.
     */
    @GET("cancel_tec/{req_id}/{provider_id}")
    Call<DefaultResponseModel> cancelProviderSelected(@Path("req_id") String requestId
                                                      , @Path("provider_id") String techId
    );


    @GET("stors")
    Call<StorsResponseModel> getStors(@Header("Lang") String lang
    );


    @GET("stors_products/{id}")
    Call<StoryProductsResponse> getStoryDetails(@Path("id") int id
    );

    /**
     * Doubles are written in their Java string form, e.g. 30.0444 is sent as "30.0444";
     * total_price is an int, so a fractional price can't be sent through this method.
     */
    @FormUrlEncoded
    @POST("product_request")
    Call<DefaultResponseModel> productRequest(
            @Field("store_id") int store_id
            , @Field("product_id") int product_id
            , @Field("address") String address
            , @Field("map_lat") double map_lat
            , @Field("map_lng") double map_lng
            , @Field("member_id") int member_id
            , @Field("service_day") String service_day
            , @Field("service_time") String service_time
            , @Field("quntity") int quntity
            , @Field("total_price") int total_price
    );


    @Multipart
    @POST("service_request.php")
    Call<ServiceRequestResponseModel> RequestServices
            (
                    @Part MultipartBody.Part request_photo
                    , @Part("main_category") RequestBody main_category
                    , @Part("sub_category") RequestBody sub_category
                    , @Part("descrption") RequestBody descrption
                    , @Part("map_lat") RequestBody map_lat
                    , @Part("map_lng") RequestBody map_lng
                    , @Part("member_id") RequestBody member_id
                    , @Part("service_day") RequestBody service_day
                    , @Part("service_time") RequestBody service_time
                    , @Part("address") RequestBody address
                    , @Part("countryid") RequestBody countryid
                    , @Part("cityid") RequestBody cityid


            );


    /**
     * Coordinates go as Strings here while productRequest sends doubles, so the caller formats
     * them; platform is the only int field.
     */
    @FormUrlEncoded
    @POST("user_register")
    Call<RegisterResponseModel> register
            (
                    @Field("name") String name
                    , @Field("phone") String phone
                    , @Field("email") String email
                    , @Field("user_name") String user_name
                    , @Field("password") String password
                    , @Field("map_lat") String map_lat
                    , @Field("map_lng") String map_lng
                    , @Field("registrationid") String registrationid
                    , @Field("platform") int platform
                    , @Field("countryid") String countryid
                    , @Field("cityid") String cityid
            );

    @GET("delete_user_req/{req_id}/{user_id}/{reason_id}")
    Call<DefaultResponseModel> deleteRequest(
            @Path("req_id") String req_id
            , @Path("user_id") String user_id
            , @Path("reason_id") String reason_id
    );


    /**
     * user_id is an int and the other ids are Strings; msg_from and msg_to are plain text fields
     * chosen by the caller.
     */
    @FormUrlEncoded
    @POST("add_msg")
    Call<DefaultResponseModel> sendMessage(

            @Field("msg") String msg,
            @Field("user_id") int user_id,
            @Field("tech_id") String tech_id,
            @Field("msg_from") String msg_from,
            @Field("msg_to") String msg_to,
            @Field("req_id") String req_id
    );


    /**
     * The trailing 1 is fixed in the path, so only user_id varies between calls.
     */
    @GET("show_all_msg/{user_id}/1")
    Call<ConversionModel> allChats(@Path("user_id") int user_id
    );

    @GET("show_singl_msg/{user_id}/{tech_id}")
    Call<ConversionDetailsModel> chatDetails(@Path("user_id") int user_id
            , @Path("tech_id") String tech_id
    );

}
