/*
 * Callback for S3Async: true after a completed upload, false after setup failure.
 */
package com.priretia.mytarotadvisornet.utils.Amazonutils;

public interface IAmazon {
    public void sendimagetoserver(boolean mStatus);
}
