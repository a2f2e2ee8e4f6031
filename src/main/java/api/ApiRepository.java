/*
 * Builds the ApiService that MainViewModel calls, over an OkHttp client that adds the session's
 * access token to requests lacking an Authorization header.
 */
package api;

import android.content.Context;

import config.UserSession;
import io.zenderen.zenderen.R;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiRepository {
    public final ApiService service;

    public ApiRepository(Context context) {
        // A registration names no token: it is the signed-in user's
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().header("Authorization") != null
                ? chain.request() : chain.request().newBuilder().header("Authorization", UserSession.getInstance().getAccessToken()).build())).build();
        service = new Retrofit.Builder().baseUrl(context.getString(R.string.api_base_url)).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build().create(ApiService.class);
    }
}
