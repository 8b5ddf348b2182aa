/*
 * Builds an endpoint address by prefixing the path with the base, read on every call from the
 * system property or a fixed local default.
 */
package com.dalsaria.douyin.dal.http.api;

/**
 * API addresses. The base address is the system property "douyin.api.base"; a run points it at
 * the API server it uses.
 */
public class ApiUrls {

    public static final String BASE_URL_PROPERTY = "douyin.api.base";

    public static String getUrl(String path) {
        return System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080") + path;
    }
}
