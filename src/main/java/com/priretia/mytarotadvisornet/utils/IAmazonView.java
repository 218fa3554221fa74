package com.priretia.mytarotadvisornet.utils;

/**
 * Progress callbacks of an S3_utitlity upload.
 */
public interface IAmazonView {
    void showProgress();

    void hideProgress();
}
