/*
 * Declares how callers obtain boot information as an observable stream.
 */
package com.dalsaria.douyin.bll.contract;

import io.reactivex.Observable;

import com.dalsaria.douyin.dal.http.pojo.BootInfo;

public interface BootService {

    Observable<BootInfo> fetchBootInfo();

}
