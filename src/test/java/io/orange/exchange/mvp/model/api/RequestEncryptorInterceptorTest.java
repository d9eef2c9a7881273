/*
 * Drives requests through a Retrofit Probe interface over an OkHttp client that runs
 * FormBodyInterceptor and then RequestEncryptorInterceptor, and inspects what the server's
 * "corec/probe" route received. setUp adds that route once per JVM, saves a login token and builds
 * a fresh client and Probe for each test. The route stores every arriving Call in the shared
 * static arrived reference. Each test makes one blocking call and only then reads arrived.get(),
 * so the assertions see that call's request. assertSealed checks the shape of the sealed text, and
 * assertSignedHeaders checks the headers that every signed request carries.
 */
package io.orange.exchange.mvp.model.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mix.app.server.Call;
import com.mix.app.server.StandInServer;

import io.orange.exchange.StandIn;
import io.orange.exchange.mvp.entity.BaseResponse;
import io.orange.exchange.utils.SharedPreferenceInstance;
import io.reactivex.Observable;

import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The request forms GlobalConfiguration's interceptors (FormBodyInterceptor, then RequestEncryptorInterceptor)
 * give, as they arrive at the server stand-in: parameters sealed in "data" (GET query, POST JSON body, multipart
 * part beside the file parts), NOT_SIGN requests plain.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestEncryptorInterceptorTest {

    /** Declared as the app's API interfaces declare their endpoints. */
    interface Probe {
        /**
         * Two query parameters, used to check that a signed GET carries nothing but "data".
         */
        @GET("corec/probe")
        @Headers("Domain-Name:orangex_host")
        Observable<BaseResponse<String>> get(@Query("symbol") String symbol, @Query("type") String type);

        /**
         * No parameters at all: the signed GET still gets a "data" query, left empty.
         */
        @GET("corec/probe")
        @Headers("Domain-Name:orangex_host")
        Observable<BaseResponse<String>> getBare();

        /**
         * The NOT_SIGN:true header is what notSignGoesPlain relies on to keep the query unsealed
         * and the RsaAess header absent.
         */
        @GET("corec/probe")
        @Headers({"Domain-Name:orangex_host", "NOT_SIGN:true"})
        Observable<BaseResponse<String>> getPlain(@Query("keyWord") String keyWord);

        /**
         * Gson writes the map as a JSON body, which the test expects to be replaced by a
         * {"data":"..."} body.
         */
        @POST("corec/probe")
        @Headers("Domain-Name:orangex_host")
        Observable<BaseResponse<String>> post(@Body Map<String, String> body);

        /**
         * Form-encoded fields; formFieldsAreSealedAsJsonPost expects them to arrive as a sealed
         * JSON body instead.
         */
        @FormUrlEncoded
        @POST("corec/probe")
        @Headers("Domain-Name:orangex_host")
        Observable<BaseResponse<String>> form(@Field("stopOrderNo") String stopOrderNo, @Field("baseSymbol") String baseSymbol);

        /**
         * Multipart: the text part should be sealed into a "data" part while the file part passes
         * through as sent.
         */
        @Multipart
        @POST("corec/probe")
        @Headers("Domain-Name:orangex_host")
        Observable<BaseResponse<String>> upload(@Part("nickName") RequestBody nickName, @Part MultipartBody.Part file);
    }

    /** What the probe route got last (one route for the JVM's stand-in: the first registered wins). */
    private static final AtomicReference<Call> arrived = new AtomicReference<>();
    /**
     * Static, so only the first setUp in the JVM adds the route; later test instances reuse it and
     * the same arrived reference.
     */
    private static boolean routed;
    private Probe probe;

    @Before
    public void setUp() {
        StandInServer server = StandIn.pointApp();
        if (!routed) {
            // The handler records the Call and answers "ok", which signedGetSendsOnlyData reads
            // back through BaseResponse.getData().
            server.router().any("corec/probe", c -> {
                arrived.set(c);
                return "ok";
            });
            routed = true;
        }
        // assertSignedHeaders expects this token to come back as "bearer tok-corec" in the
        // Authorization header.
        SharedPreferenceInstance.Companion.getINSTANCE().saveLoginInfo("tok-corec");
        // Order matters: FormBodyInterceptor runs before RequestEncryptorInterceptor, and the form
        // and multipart tests depend on the encryptor seeing its output.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new FormBodyInterceptor())
                .addInterceptor(new RequestEncryptorInterceptor())
                .build();
        probe = new Retrofit.Builder().baseUrl(server.httpUrl()).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(Probe.class);
    }

    /** Sealed with the server's 2048-bit RSA key: whole 256-byte blocks of Base64 (the encoder breaks lines). */
    private static void assertSealed(String data) {
        assertNotNull(data);
        // The MIME decoder is used because it accepts the line breaks the encoder puts into the
        // text.
        byte[] bytes = Base64.getMimeDecoder().decode(data);
        // A 2048-bit key seals into 256-byte blocks, so a length of 256 or 512 passes and a length
        // of 300 fails.
        assertTrue(bytes.length > 0 && bytes.length % 256 == 0);
    }

    private static void assertSignedHeaders(Call c) {
        assertTrue(c.header("RsaAess").startsWith("1-"));
        assertEquals("android", c.header("sys"));
        assertEquals("Android", c.header("User-Agent"));
        assertEquals("bearer tok-corec", c.header("Authorization"));
    }

    @Test
    public void signedGetSendsOnlyData() {
        // blockingFirst waits for the response, so arrived already holds this request when it is
        // read.
        assertEquals("ok", probe.get("BTC_USDT", "2024-05-02 08:00:00").blockingFirst().getData());
        Call c = arrived.get();
        assertEquals("GET", c.method);
        assertEquals(Collections.singleton("data"), c.query.keySet());
        assertSealed(c.query("data"));
        // param reads the opened "data" contents, so the value with its space and colons must
        // survive sealing unchanged.
        assertEquals("2024-05-02 08:00:00", c.param("type")); // sealed with the line's key, so its server opens it
        assertSignedHeaders(c);
    }

    @Test
    public void signedGetWithoutParametersSendsEmptyData() {
        probe.getBare().blockingFirst();
        // An empty string, not a missing key: the "data" query is present even when there is
        // nothing to seal.
        assertEquals("", arrived.get().query("data"));
        assertSignedHeaders(arrived.get());
    }

    @Test
    public void signedPostSendsDataBody() {
        probe.post(Collections.singletonMap("symbol", "BTC")).blockingFirst();
        Call c = arrived.get();
        assertEquals("POST", c.method);
        String body = c.bodyText();
        assertFalse(body.contains("symbol"));
        assertTrue(body.startsWith("{\"data\":\"") && body.endsWith("\"}"));
        // 9 is the length of the {"data":" prefix and 2 is the length of the closing "} suffix,
        // which leaves just the sealed text.
        assertSealed(body.substring(9, body.length() - 2));
        assertEquals("BTC", c.param("symbol"));
        assertSignedHeaders(c);
    }

    @Test
    public void signedPostKeepsPlusSigns() {
        probe.post(Collections.singletonMap("email", "neo+1@example.com")).blockingFirst();
        // Form-style decoding would turn a plus into a space, so this checks that the value
        // arrives exactly as typed.
        assertEquals("neo+1@example.com", arrived.get().param("email"));
    }

    @Test
    public void formFieldsAreSealedAsJsonPost() {
        probe.form("42", "USDT").blockingFirst();
        Call c = arrived.get();
        String body = c.bodyText();
        assertFalse(body.contains("stopOrderNo"));
        assertSealed(body.substring(9, body.length() - 2));
        // The form body was rewritten as JSON, so its Content-Type changed from form-encoded to
        // application/json.
        assertTrue(c.header("Content-Type").startsWith("application/json"));
    }

    @Test
    public void multipartSealsFieldsBesideFileParts() {
        byte[] png = {1, 2, 3, 4};
        probe.upload(RequestBody.create(MediaType.parse("text/plain"), "Neo"),
                MultipartBody.Part.createFormData("file", "face.png", RequestBody.create(MediaType.parse("image/png"), png)))
                .blockingFirst();
        Map<String, Call.Part> parts = arrived.get().parts();
        // Only two parts remain: the file and "data". The nickName part was folded into the sealed
        // data.
        assertEquals(2, parts.size());
        assertEquals("face.png", parts.get("file").fileName());
        assertEquals(4, parts.get("file").bytes().length);
        assertSealed(parts.get("data").text());
        // The nickName value is read out of the opened "data" part, not from a part of its own.
        assertEquals("Neo", arrived.get().param("nickName"));
        assertSignedHeaders(arrived.get());
    }

    @Test
    public void notSignGoesPlain() {
        probe.getPlain("Chin a").blockingFirst();
        Call c = arrived.get();
        assertEquals("Chin a", c.query("keyWord"));
        // A NOT_SIGN request has no "data" query and no RsaAess header, yet it still sends
        // Authorization.
        assertNull(c.query("data"));
        assertNull(c.header("RsaAess"));
        assertEquals("bearer tok-corec", c.header("Authorization"));
    }
}
