/*
 * Pairs a call's status with the data map it returned, both fixed at construction; the
 * package-private constructor means only classes in this package create one.
 */
package velvonor.com.footballwatchface.activity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataMap;

public class TeamDataResult {
    private final Status status;
    private final DataMap dataMap;

    TeamDataResult(Status status, DataMap dataMap) {
        this.status = status;
        this.dataMap = dataMap;
    }

    public Status getStatus() {
        return status;
    }

    public DataMap getDataMap() {
        return dataMap;
    }
}
