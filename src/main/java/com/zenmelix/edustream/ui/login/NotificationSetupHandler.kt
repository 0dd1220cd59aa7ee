/*
 * Gives any implementing class default methods to check a Google Play services status code and to
 * fetch the Firebase instance ID token. checkGooglePlayServices only compares the code with
 * ConnectionResult.SUCCESS and logs the outcome; it does not try to resolve a failing status.
 * retrieveFirebaseToken is asynchronous, and its callback runs later from the task's completion
 * listener.
 */
package com.zenmelix.edustream.ui.login

import android.content.ContentValues.TAG
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

interface NotificationSetupHandler {

    /**
     * Verifies if google play services are updated
     *
     * @param status Google Play services status code
     * @return Boolean value
     */
    fun checkGooglePlayServices(status: Int): Boolean {
        var canContinue = true
        // Any code other than SUCCESS returns false.
        if (status != ConnectionResult.SUCCESS) {
            Log.e(TAG, "Error")
            canContinue = false
        } else {
            Log.i(TAG, "Google play services updated")

        }
        return canContinue
    }

    /**
     * Retrieves the firebase token from firebase api
     *
     * @param onCompleteFunction - function to pass
     */
    fun retrieveFirebaseToken(
        onCompleteFunction: (String?) -> Unit
    ) {
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                override fun onComplete(task: Task<InstanceIdResult>) {
                    // On failure only a warning is logged and onCompleteFunction is never invoked,
                    // so the caller gets no callback at all. On success the token can still be
                    // null, and it is passed on as is.
                    if (!task.isSuccessful) {
                        Log.w(TAG, "getInstanceId failed", task.exception)
                        return
                    } else {
                        val firebaseToken = task.result?.token
                        onCompleteFunction.invoke(firebaseToken)
                    }
                }
            })
    }
}
