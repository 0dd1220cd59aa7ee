/*
 * Runs notification requests through the repository on an I/O thread and delivers their results on
 * the main thread as LiveData. Fetches for every page share one long-lived LiveData, while each
 * delete call returns its own new LiveData. Failures become Resource errors whose message holds
 * the ApiError text, which is what the fragment tests to choose the error screen. Every
 * subscription is kept in a CompositeDisposable that is disposed when the view model is cleared.
 */
package com.zenmelix.edustream.ui.main.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.Message
import com.zenmelix.edustream.data.apiModel.Notification
import com.zenmelix.edustream.data.db.remote.ApiService
import com.zenmelix.edustream.data.repositories.NotificationRepository
import com.zenmelix.edustream.utils.ApiError

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class NotificationViewModel @Inject constructor(apiService: ApiService): ViewModel() {
    private val notificationRepository = NotificationRepository(apiService)
    /**
     * Setting null adds nothing to the composite, so onComplete only clears the reference here.
     * The subscription itself stays tracked in the composite until onCleared.
     */
    private var disposable: Disposable? = null
        set(value) { value?.let { disposables.add(it) }; field = value }
    // Every subscription stored above is also kept here, and onCleared disposes them all.
    private val disposables = CompositeDisposable()


    /**
     * One instance is returned by every getNotifications call. The fragment sets its value to null
     * after consuming each page.
     */
    var notificationLiveData: MutableLiveData<Resource<ArrayList<Notification>?>> =
        MutableLiveData()



    /**
     * page and limit are passed to the repository as given, and either may be null. The fragment
     * supplies only page.
     */
    fun getNotifications(page: Int?=null, limit: Int?=null): MutableLiveData<Resource<ArrayList<Notification>?>> {
        notificationRepository.getNotifications(page,limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<ArrayList<Notification>?>>{
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }
                override fun onNext(apiResponse: Resource<ArrayList<Notification>?>) {
                    // Responses whose isLoaded is false are dropped, so observers see only loaded
                    // ones.
                    if (apiResponse.isLoaded){
                        notificationLiveData.value = apiResponse
                    }
                }
                override fun onError(e: Throwable) {
                    val errorMessage=ApiError(e).message
                    // The empty list as data lets the fragment's addAll run without appending
                    // anything.
                    val errorResponse: Resource<ArrayList<Notification>?> = Resource.error(
                        errorMessage,
                        ArrayList<Notification>()
                    )
                    // postValue hands the value to the main thread later, unlike the direct
                    // assignment in onNext.
                    notificationLiveData.postValue(errorResponse)
                }
                override fun onComplete() {
                    disposable = null
                }
            })
        return notificationLiveData
    }

    /**
     * A new LiveData is made on each call, so results from concurrent deletes never overwrite each
     * other.
     */
    fun deleteNotification(notification: Notification): MutableLiveData<Resource<Notification?>> {
        var deleteNotificationMessageLiveData =
            MutableLiveData<Resource<Notification?>>()
        notificationRepository.deleteNotificationById(notification.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<Message?>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }
                override fun onNext(messageResource:
                                    Resource<Message?>
                ) {
                    // On success, the server's message is ignored and the caller's own
                    // Notification is returned, so the fragment can remove that exact object from
                    // its list.
                    val successResource: Resource<Notification?> =
                        Resource.success(notification)
                    deleteNotificationMessageLiveData.postValue(
                        successResource
                    )
                }

                override fun onError(e: Throwable) {
                    val errorMessage=ApiError(e).message
                    val errorResponse: Resource<Notification?> =
                        Resource.error(
                            errorMessage, Notification(
                                0, "", "", "", null,
                                errorMessage)
                        )
                    deleteNotificationMessageLiveData.postValue(
                        errorResponse)
                }
                override fun onComplete() {
                    disposable = null
                }})
        return deleteNotificationMessageLiveData
    }

    fun deleteAllNotifications(): MutableLiveData<Resource<Message?>> {
        val deleteNotificationMessageLiveData =
            MutableLiveData<Resource<Message?>>()

        notificationRepository.deleteAllNotifications()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<Message?>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }
                override fun onNext(messageResource:
                                    Resource<Message?>
                ) {
                    // The posted value is the data of a success wrapped around the server's
                    // resource. The fragment only checks its message for null.
                    val successResource =
                        Resource.success(messageResource)
                    deleteNotificationMessageLiveData.postValue(
                        successResource.data
                    )
                }

                override fun onError(e: Throwable) {
                    val errorMessage=ApiError(e).message
                    val errorResponse: Resource<Message?> =
                        Resource.error(
                            errorMessage, Message(errorMessage)
                        )
                    deleteNotificationMessageLiveData.postValue(
                        errorResponse)
                }
                override fun onComplete() {
                    disposable = null
                }})
        return deleteNotificationMessageLiveData
    }

    override fun onCleared() {
        // Disposing stops any requests still in flight, so they never post to LiveData after the
        // view model is cleared.
        disposables.dispose()
    }
}
