// Stand-in for UpdateApp (me.shenfan:updateapp, not served here), written from the app's calls: the base of the
// app's own download service (UpdateServiceEx). Downloading the update is a device/network concern, so this base
// is a plain started service that binds nothing and does no work of its own.
package me.shenfan.updateapp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UpdateService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
