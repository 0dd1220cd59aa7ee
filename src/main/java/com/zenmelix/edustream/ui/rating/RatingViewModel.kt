/*
 * Sends a rating, with an optional comment, for an education through the repository and hands the
 * result to the UI as LiveData. The request runs on the IO scheduler, and its results are
 * delivered on the main thread. Each call returns its own LiveData, which receives only loaded
 * results, or null if the stream fails. Subscriptions are collected so that clearing the ViewModel
 * cancels any request still running.
 */
package com.zenmelix.edustream.ui.rating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.RatingResponse
import com.zenmelix.edustream.data.db.EducationDao
import com.zenmelix.edustream.data.db.remote.ApiService
import com.zenmelix.edustream.data.db.remote.VimeoApiService
import com.zenmelix.edustream.data.repositories.EducationRepository

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class RatingViewModel @Inject constructor(
    educationDao: EducationDao,
    apiService: ApiService,
    vimeoApiService: VimeoApiService
) : ViewModel() {
    private var disposable: Disposable? = null
        set(value) { value?.let { disposables.add(it) }; field = value }
    // Every subscription stored above is also kept here, and onCleared disposes them all.
    private val disposables = CompositeDisposable()
    private val educationRepository: EducationRepository
    /**
     * Starts at -1, and rateEducation takes its id as a parameter instead of reading this
     * property.
     */
    var educationId: Int = -1

    init {
        educationRepository = EducationRepository(educationDao, apiService, vimeoApiService)
    }

    fun rateEducation(
        educationId: Int,
        educationRating: Int,
        educationRatingComment: String?
    ): MutableLiveData<Resource<RatingResponse?>> {
        val rateResponseLiveData: MutableLiveData<Resource<RatingResponse?>> = MutableLiveData()

        educationRepository.rateEducation(educationId, educationRating, educationRatingComment)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<RatingResponse?>> {
                override fun onSubscribe(d: Disposable) {
                    // The field keeps only the latest subscription; its setter also adds it to disposables.
                    disposable = d
                }

                // A Resource whose isLoaded is false is dropped here, so observers of the returned
                // LiveData see only loaded results.
                override fun onNext(response: Resource<RatingResponse?>) {
                    if (response.isLoaded) {
                        rateResponseLiveData.postValue(response)
                    }
                }

                override fun onError(e: Throwable) {
                    // Observers get null rather than a Resource, so a null value is how they learn
                    // the request failed.
                    rateResponseLiveData.postValue(null)
                }

                override fun onComplete() {
                    // This clears only the field; the finished subscription stays in disposables
                    // until onCleared.
                    disposable = null
                }
            })

        return rateResponseLiveData
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
