/*
 * Retrofit endpoints, each emitting one parsed ApiResponse as a Single. The lookups pass the
 * access token explicitly, which the client's interceptor then leaves alone. The two registrations
 * send device and locale details as form fields and get their token from the interceptor. An album
 * is named either by a serial string or by album_no together with serialnumber_no.
 */
package api;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @GET("user")
    Single<ApiResponse> getUserInfo(@Header("Authorization") String token, @Query("user_no") int userNo);

    @GET("album/serial")
    Single<ApiResponse> getAlbumInfoBySerial(@Header("Authorization") String token, @Query("serial") String serial);

    /**
     * Both query values are needed together to identify the album.
     */
    @GET("album/number")
    Single<ApiResponse> getAlbumInfo(@Header("Authorization") String token, @Query("album_no") int albumNo, @Query("serialnumber_no") int serialNumberNo);

    @FormUrlEncoded
    @POST("album/register/serial")
    Single<ApiResponse> registerAlbumBySerial(@Field("app") String app, @Field("os") String os, @Field("model") String model, @Field("os_version") String osVersion, @Field("app_version") String appVersion, @Field("device_id") String deviceId, @Field("language") String language, @Field("time_zone") String timeZone, @Field("serial") String serial);

    @FormUrlEncoded
    @POST("album/register/number")
    Single<ApiResponse> registerAlbumByNumber(@Field("app") String app, @Field("os") String os, @Field("model") String model, @Field("os_version") String osVersion, @Field("app_version") String appVersion, @Field("device_id") String deviceId, @Field("language") String language, @Field("time_zone") String timeZone, @Field("album_no") int albumNo, @Field("serialnumber_no") int serialNumberNo);
}
