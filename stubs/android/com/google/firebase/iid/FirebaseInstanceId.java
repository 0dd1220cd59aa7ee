// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid, which needs the device's
// Google Play services): gives this installation its own id and token, random UUIDs created on
// first use and kept in the app's SharedPreferences, as an already completed Task.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static final String PREFERENCES = "instance_id";
    private static final String KEY_ID = "id";
    private static final String KEY_TOKEN = "token";

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences preferences =
                applicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_ID, null);
        String token = preferences.getString(KEY_TOKEN, null);
        if (id == null || token == null) {
            id = UUID.randomUUID().toString();
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_ID, id).putString(KEY_TOKEN, token).commit();
        }
        return Tasks.forResult(new InstanceIdResult(id, token));
    }

    // getInstance() takes no Context, so the running application is asked for.
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
