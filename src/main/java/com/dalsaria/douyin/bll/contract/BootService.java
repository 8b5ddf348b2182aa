package com.dalsaria.douyin.bll.contract;

import b.a.y;

import com.dalsaria.douyin.dal.http.pojo.BootInfo;

/**
 * Contract for obtaining BootInfo. An implementation may answer from a cache.
 */
public interface BootService {

    y<BootInfo> fetchBootInfo();

}
