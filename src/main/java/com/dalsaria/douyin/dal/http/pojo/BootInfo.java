/*
 * Gson fills both private fields by matching JSON names.
 */
package com.dalsaria.douyin.dal.http.pojo;

/**
 * The start-up information the server hands out, as /v8/boot answers it.
 */
public class BootInfo {

    private String version;
    private String notice;
}
