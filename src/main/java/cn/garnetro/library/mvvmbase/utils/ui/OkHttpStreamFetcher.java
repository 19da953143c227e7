/*
 * A Glide DataFetcher that downloads an image URL through a supplied OkHttpClient. loadData copies
 * the GlideUrl headers onto a request, runs it synchronously on the calling thread, and returns
 * the body's byte stream wrapped with its declared length; cleanup later closes that stream and
 * then the body.
 */
package cn.garnetro.library.mvvmbase.utils.ui;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

class OkHttpStreamFetcher implements DataFetcher<InputStream> {
    private final OkHttpClient client;
    private final GlideUrl url;
    private InputStream responseStream;
    /**
     * Both fields are set by loadData and released by cleanup.
     */
    private ResponseBody responseBody;

    public OkHttpStreamFetcher(OkHttpClient client, GlideUrl url) {
        this.client = client;
        this.url = url;
    }

    public void cleanup() {
        try {
            if(responseStream!=null)
            responseStream.close();
        } catch (IOException e) {
            //ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
    }

    public String getId() {
        return url.getCacheKey();
    }

    public void cancel() {
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {

        Request.Builder requestBuilder = new Request.Builder()
                .url(url.toStringUrl());
        for (Map.Entry<String, String> headerEntry : url.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }

        Request request = requestBuilder.build();
        Response response = client.newCall(request).execute();
        // The body is stored before the status check, so a failed response still has its body
        // closed when cleanup runs.
        responseBody = response.body();
        if (!response.isSuccessful()) {
            throw new IOException("Request failed with code: " + response.code());
        }

        // OkHttp reports -1 when the length is unknown; the value is passed on to
        // ContentLengthInputStream unchanged.
        long contentLength = responseBody.contentLength();
        responseStream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
        return responseStream;
    }
}
