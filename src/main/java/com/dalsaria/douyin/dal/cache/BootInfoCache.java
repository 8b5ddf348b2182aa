/*
 * One volatile field: a save from any thread is seen by later reads elsewhere; null before the
 * first save.
 */
package com.dalsaria.douyin.dal.cache;

import com.dalsaria.douyin.dal.http.pojo.BootInfo;

/**
 * Keeps the boot information in memory for the rest of the process.
 */
public class BootInfoCache {

    private volatile BootInfo bootInfo;

    public BootInfo getBootInfo() {
        return bootInfo;
    }

    public void saveBootInfo(BootInfo bootInfo) {
        this.bootInfo = bootInfo;
    }
}
