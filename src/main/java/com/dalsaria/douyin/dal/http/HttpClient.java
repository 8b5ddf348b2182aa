/*
 * Wraps one OkHttpClient and one Gson. request(url) starts a RequestBuilder that collects the
 * method and parameters. toObservable turns it into a cold Observable. On each subscription it
 * builds the request, runs it blocking on the subscribing thread, and parses the body into the
 * given type. No scheduler is set here, so the caller decides where the blocking call runs.
 */
package com.dalsaria.douyin.dal.http;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Builds API calls on OkHttp and parses their JSON bodies with Gson.
 */
public class HttpClient {

    /**
     * One client for all requests, so connections and threads are pooled across calls.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public RequestBuilder request(String url) {
        return new RequestBuilder(url);
    }

    /**
     * A GET unless post() is called; parameters go into the query of a GET and into the form body
     * of a POST.
     */
    public class RequestBuilder {

        private final String url;
        /**
         * Insertion order carries into the query or form; adding a name twice keeps only the last
         * value, at its first position.
         */
        private final Map<String, String> parameters = new LinkedHashMap<>();
        private boolean post;

        RequestBuilder(String url) {
            this.url = url;
        }

        public RequestBuilder get() {
            post = false;
            return this;
        }

        public RequestBuilder post() {
            post = true;
            return this;
        }

        public RequestBuilder addParameter(String name, String value) {
            parameters.put(name, value);
            return this;
        }

        public RequestBuilder addParameter(String name, int value) {
            return addParameter(name, String.valueOf(value));
        }

        /**
         * The call is made when the Observable is subscribed. A non-2xx status, an empty or broken
         * body arrives as onError.
         */
        public <T> Observable<T> toObservable(Class<T> type) {
            return Observable.fromCallable(() -> {
                // try-with-resources closes the response and its body on every path, including the
                // throws below.
                try (Response response = client.newCall(build()).execute()) {
                    ResponseBody body = response.body();
                    // Example: a 404 becomes IOException "HTTP 404 " plus the url, which the
                    // subscriber receives as onError.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    // Reads the stream directly; malformed JSON makes Gson throw, which also ends
                    // in onError.
                    T value = gson.fromJson(body.charStream(), type);
                    // Gson yields null for an empty body; RxJava 2 forbids emitting null, so that
                    // case becomes an error instead.
                    if (value == null) {
                        throw new IOException("Empty body " + url);
                    }
                    return value;
                }
            });
        }

        private Request build() {
            if (post) {
                // Form entries are encoded in map order as application/x-www-form-urlencoded.
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                    form.add(parameter.getKey(), parameter.getValue());
                }
                return new Request.Builder().url(url).post(form.build()).build();
            }
            // HttpUrl.get throws on a malformed url; the exception reaches the subscriber as
            // onError.
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                // Names and values are percent-encoded and added after any query the url already
                // has.
                query.addQueryParameter(parameter.getKey(), parameter.getValue());
            }
            return new Request.Builder().url(query.build()).build();
        }
    }
}
