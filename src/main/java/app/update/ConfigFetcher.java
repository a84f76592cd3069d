/*
 * Fetches a remote text configuration over HTTPS and hands the result to a FetchListener. The
 * constructor decodes a built-in address and passes it to fetchConfig. fetchConfig rewrites the
 * URL, pins three certificate hashes to its host, adds two CBC suites to the modern TLS list, and
 * enqueues one asynchronous GET with 10-second timeouts. The callback reads the public listener
 * field on a background thread, so that field must be assigned before the request completes.
 */
package app.update;

import android.content.Context;

import app.strings.StringDecryptor;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ConfigFetcher {

    /**
     * Called when the request finishes, so it must be set before then.
     */
    public FetchListener listener;

    public ConfigFetcher(Context context) {
        try {
            // Any exception from decoding or fetchConfig, such as a URISyntaxException for a
            // malformed address, is swallowed here. In that case the object is still built, but no
            // request is sent and no callback is made.
            fetchConfig(StringDecryptor.decrypt(-7190351669774L));
        } catch (Exception ignored) { }
    }

    public final void fetchConfig(String url) throws URISyntaxException {
        // The regex replacement runs on the whole URL before parsing, so the pins below are bound
        // to the host of the rewritten URL.
        url = url.replaceAll(StringDecryptor.decrypt(-7323495655950L), StringDecryptor.decrypt(-7332085590542L));
        String host = new URI(url).getHost();
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add(host, StringDecryptor.decrypt(-7349265459726L))
                .add(host, StringDecryptor.decrypt(-7572603759118L))
                .add(host, StringDecryptor.decrypt(-7795942058510L))
                .build();

        List<CipherSuite> cipherSuites = new ArrayList<>();
        // Starting from OkHttp's modern TLS suites and appending two ECDSA CBC suites lets servers
        // that offer only those suites still negotiate.
        cipherSuites.addAll(ConnectionSpec.MODERN_TLS.cipherSuites());
        cipherSuites.add(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA);
        cipherSuites.add(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA);

        ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .cipherSuites(cipherSuites.toArray(new CipherSuite[0]))
                .build();

        OkHttpClient client = new OkHttpClient();
        // Listing CLEARTEXT next to the TLS spec lets this client also make plain http requests.
        // The 10-second limit applies separately to connecting, writing and reading.
        client = client.newBuilder()
                .connectionSpecs(Arrays.asList(spec, ConnectionSpec.CLEARTEXT))
                .certificatePinner(certificatePinner)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .addHeader(StringDecryptor.decrypt(-8019280357902L), StringDecryptor.decrypt(-8066524998158L))
                .url(url)
                .build();
        // enqueue returns at once, and OkHttp calls one of the two callbacks later on its own
        // dispatcher thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failures, such as timeouts or refused connections, report the
                // fixed code 999 instead of an HTTP status.
                listener.onFailure(999);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only status 200 counts as success. Any other code, including other 2xx codes,
                // goes to onFailure.
                if (response.code() == 200) {
                    // string() reads the whole body into memory before it is passed on.
                    listener.onConfigReceived(response.body().string());
                } else {
                    // The body is closed before reporting so the connection can be released.
                    // code() still works after that, because the status was read with the headers.
                    response.close();
                    listener.onFailure(response.code());
                }
            }
        });
    }

    /**
     * Receives the outcome of fetchConfig: the body text on status 200, or otherwise the HTTP
     * status or 999.
     */
    public interface FetchListener {

        void onConfigReceived(String str);

        void onFailure(int errorCode);
    }
}
