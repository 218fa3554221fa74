/*
 * Runs as a WorkManager job that sends a live status of "0" to the server through a Presenter, for
 * the user ID held by the UserSession singleton. It returns success straight after making the
 * call, without checking that call's outcome.
 */
package com.priretia.mytarotadvisornet.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.priretia.mytarotadvisornet.helper.Presenter;
import com.priretia.mytarotadvisornet.helper.UserSession;

public class StatusWorkManager extends Worker {

    Presenter presenter;
    public StatusWorkManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        presenter = new Presenter(context);

    }


    @NonNull
    @Override
    public Result doWork() {

        presenter.UpdateLiveStatus(Constants.UPDATELIVESTATUS, "updateLiveStatus", UserSession.getInstance(getApplicationContext()).getUserId(), "0");

        return Result.success();
    }
}
