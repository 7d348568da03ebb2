package rtad.sh.com.rtad.api;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetRetrofit {

    private static final OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();

    /**
     * Builds a new Retrofit and OkHttpClient on each call; Retrofit requires the base URL's
     * trailing slash. The system property rtad.baseurl points it at another server.
     */
    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("rtad.baseurl", "https://rtad.gov.mm/"))
                .client(okHttpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
