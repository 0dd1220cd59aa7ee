/*
 * Forwards notification calls to ApiService and hands each emitted response to subscribers wrapped
 * as a success Resource. Each method passes its arguments straight to the matching ApiService call
 * and maps every emission through flatMap. Nothing is cached, and the methods share no state
 * besides apiService.
 */
package com.zenmelix.edustream.data.repositories

import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.Message
import com.zenmelix.edustream.data.apiModel.Notification
import com.zenmelix.edustream.data.db.remote.ApiService

import io.reactivex.Observable

import java.util.ArrayList

import javax.inject.Singleton

import okhttp3.ResponseBody

@Singleton
class NotificationRepository(private val apiService: ApiService) {

    fun registerDeviceToken(
        userId: Int,
        deviceToken: String
    ): Observable<Resource<ResponseBody>> {
        // Errors raised by the API Observable skip the flatMap lambda and reach subscribers
        // through onError, not as a Resource.
        return apiService.registerDeviceToken(userId, deviceToken)
            .flatMap { response ->
                Observable.just(Resource.success(response))
            }
    }

    fun getNotifications(
        page: Int?,
        limit: Int?
    ): Observable<Resource<ArrayList<Notification>>> {
        // page and limit are passed on unchanged, null included; no defaults are applied here.
        return apiService.getNotifications(page, limit)
            .flatMap { notifications ->
                Observable.just(Resource.success(notifications))
            }
    }

    fun deleteNotificationById(id: Int): Observable<Resource<Message>> {
        return apiService.deleteNotificationById(id)
            .flatMap { message ->
                Observable.just(Resource.success(message))
            }
    }

    fun deleteAllNotifications(): Observable<Resource<Message>> {
        return apiService.deleteAllNotifications()
            .flatMap { message ->
                Observable.just(Resource.success(message))
            }
    }
}
