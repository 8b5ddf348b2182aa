/*
 * Declares reporting a play duration for a video and user, with no result value.
 */
package com.dalsaria.douyin.bll.contract;

import io.reactivex.Observable;

public interface VideoReportService {

    Observable<Void> reportPlayDuration(String vid, String uid, int duration);

}
