package com.dalsaria.douyin.bll.contract;

import b.a.y;

public interface VideoReportService {

    /**
     * Reports a play duration for vid and uid. No data value comes back.
     */
    y<Void> reportPlayDuration(String vid, String uid, int duration);

}
