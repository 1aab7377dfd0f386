package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Stand-in for Firebase datatransport's job service, which R8 merged into DeferredTask (branch 9):
 * only the members that branch names. The app never schedules it and the manifest declares none.
 */
public class JobInfoSchedulerService extends JobService {
    public static int q;

    @Override
    public boolean onStartJob(JobParameters params) {
        // Does no work and returns false; the Firebase service starts an upload here.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
