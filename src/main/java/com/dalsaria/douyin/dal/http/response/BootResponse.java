/*
 * The boot answer: the envelope plus a data object that is read back as BootInfo.
 */
package com.dalsaria.douyin.dal.http.response;

import com.dalsaria.douyin.dal.http.pojo.BootInfo;

public class BootResponse extends BaseHttpResponse {

    private BootInfo data;

    public BootInfo getBootInfo() {
        return data;
    }
}
