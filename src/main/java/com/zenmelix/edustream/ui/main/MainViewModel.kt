/*
 * Holds the main screen's user role and education data, and starts repository requests whose
 * results reach the UI through LiveData. The role is read from SharedPreferences when the model is
 * built, changed in memory by the setters and written back only by updateUserType. Each request
 * runs on the io scheduler, is observed on the main thread and posts a Resource to LiveData. The
 * list getters read whatever Resource was last posted to educationsLiveData, so they return null
 * before the first load. Every subscription passes through one disposable field into a composite
 * that onCleared disposes.
 */
package com.zenmelix.edustream.ui.main

import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.ApiResponse
import com.zenmelix.edustream.data.apiModel.Education
import com.zenmelix.edustream.data.apiModel.Educations
import com.zenmelix.edustream.data.apiModel.LoginResponse
import com.zenmelix.edustream.data.apiModel.MainEducation
import com.zenmelix.edustream.data.apiModel.Video
import com.zenmelix.edustream.data.db.EducationDao
import com.zenmelix.edustream.data.db.remote.ApiService
import com.zenmelix.edustream.data.db.remote.VimeoApiService
import com.zenmelix.edustream.data.repositories.EducationRepository
import com.zenmelix.edustream.utils.ApiError

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class MainViewModel @Inject constructor(
    var sharedPreferences: SharedPreferences,
    educationDao: EducationDao,
    apiService: ApiService,
    vimeoApiService: VimeoApiService
) : ViewModel()
{
    var userType: MutableLiveData<String> = MutableLiveData()
    private val tokenLiveData: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()
    /**
     * Holds only the latest subscription. The setter also adds each non-null value to disposables,
     * so an overwritten earlier request is still disposed in onCleared. Setting null, as every
     * onComplete does, adds nothing.
     */
    private var disposable: Disposable? = null
        set(value) { value?.let { disposables.add(it) }; field = value }
    // Every subscription stored above is also kept here, and onCleared disposes them all.
    private val disposables = CompositeDisposable()
    /**
     * Kept in memory only and separate from userType; nothing here persists it.
     */
    private var profileType: String? = null
    /**
     * Shared by getAllEducations and every list getter below. Each load posts into this same
     * instance, so observers of an earlier call also see later results.
     */
    var educationsLiveData: MutableLiveData<Resource<Educations>> = MutableLiveData()
    private var educationLiveData: MutableLiveData<Resource<Education>> = MutableLiveData()
    private var mainRepository: EducationRepository = EducationRepository(educationDao, apiService, vimeoApiService)

    init {
        try{
            // getString throws ClassCastException when a non-string value is stored under
            // "profileT". The catch then falls back to "Educator", the same result as a missing
            // key.
            this.userType.value = sharedPreferences.getString("profileT","Educator") as String
        }
        catch (ex: Exception){
            this.userType.value = "Educator"
        }
    }

    fun getProfileType(): String?
    {
        return profileType;
    }

    fun setProfileType(profileType: String?)
    {
        this.profileType = profileType
    }

    fun setUserTypeToEducator()
    {
        userType.value = "Educator";
    }

    fun setUserTypeToLearner()
    {
        userType.value = "Learner";
    }

    fun updateUserType()
    {
        // Writes the in-memory role synchronously with commit. userType must hold a non-null value
        // here, or the cast throws.
        val editor = sharedPreferences.edit()
        editor.putString("profileT",userType.value as String)
        editor.commit()
    }

    fun getEducations(): Educations?
    {
        return educationsLiveData.value?.data;
    }

    val toDoList: ArrayList<MainEducation>? get()
    {
        return educationsLiveData.value?.data?.toDo
    }

    val finishedList: ArrayList<MainEducation>? get()
    {
        return educationsLiveData.value?.data?.finished
    }

    fun getInProgressList(): ArrayList<MainEducation>?
    {
        return educationsLiveData.value?.data?.inProgress
    }

    fun getMyVideosForHome(): ArrayList<MainEducation>?
    {
        // Returns the same list as getMyVideosList, typed as ArrayList rather than List.
        return educationsLiveData.value?.data?.educations
    }

    fun getMyVideosList(): List<MainEducation>?
    {
        return educationsLiveData.value?.data?.educations
    }

    fun getTop3List(): List<MainEducation>?
    {
        // Takes up to the first three published educations in list order. With 5 published it
        // returns the first 3; with 2 it returns both.
        return getPublishedEducations()?.take(3)
    }

    fun getUnpublishedEducation(): MainEducation?
    {
        // Returns the first education not yet published, or null if all are published.
        return educationsLiveData.value?.data?.educations?.find { education -> !education.published }
    }

    fun getCreatedEducation(): MainEducation?
    {
        // Both conditions must hold, so an unpublished item with status "created" is skipped.
        return educationsLiveData.value?.data?.educations?.find { education -> education.status == "created" && education.published }
    }

    fun getPublishedEducations(): List<MainEducation>?
    {
        return educationsLiveData.value?.data?.educations?.filter { education -> education.published }
    }

    fun getUnratedEducation(): MainEducation?
    {
        // The comparison with true also excludes a null completed flag. The result is the first
        // in-progress item that is finished but has no user rating.
        return educationsLiveData.value?.data?.inProgress?.find { education -> education.completed == true && education.userRating == null}
    }

    fun getHomeEducation(): MainEducation?
    {
        // Prefers the first in-progress item. Only when inProgress is null or empty does it fall
        // back to the first to-do item.
        return educationsLiveData.value?.data?.inProgress?.firstOrNull() ?: educationsLiveData.value?.data?.toDo?.firstOrNull()
    }

    fun getLatestEducations(): List<MainEducation>?
    {
        val toDo = educationsLiveData.value?.data?.toDo ?: return null
        // Skip the first item when there is more than one and it is on the main card
        val startIndex = if (1 >= toDo.size || getHomeEducation() != toDo[0]) 0 else 1
        return toDo.subList(startIndex, toDo.size);
    }

    val educationsResponse: MutableLiveData<Resource<Educations>> get()
    {
        return educationsLiveData
    }

    fun getAllEducations(
        role:String,
        status:String?,
        page:Int?,
        limit:Int?,
        sortBy:String?,
        includeCount: Boolean?
    ):MutableLiveData<Resource<Educations>>
    {
        // Non-loaded emissions are dropped, so observers receive only loaded results or errors.
        mainRepository.getAllEducations(role, status, page, limit, sortBy, includeCount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<Educations>>{
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(educations: Resource<Educations>)
                {
                    if(educations.isLoaded)
                    {
                        educationsLiveData.postValue(educations)
                        return
                    }
                }

                override fun onError(throwable: Throwable) {
                    val errorMessage = ApiError(throwable).message
                    // On failure, an Educations with null lists and zero counts is posted with the
                    // message, so data stays non-null for observers.
                    val errorResource = Resource.error(errorMessage,
                        Educations(null, null, null, null, null, 0, 0, 0, 0)
                    )
                    educationsLiveData.postValue(errorResource)
                }

                override fun onComplete() {
                    disposable = null
                }
            })
        return educationsLiveData
    }

    fun getAllVideosBy( educationId: Int ): MutableLiveData<Resource<ArrayList<Video>>>
    {
        // A fresh LiveData is made per call, so requests for different ids don't overwrite each
        // other. Every emission is posted, including non-loaded ones.
        val videosLiveData: MutableLiveData<Resource<ArrayList<Video>>> = MutableLiveData()
        mainRepository.getVideosBy( educationId )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Observer<Resource<ArrayList<Video>>> {

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(videos: Resource<ArrayList<Video>>) {
                    videosLiveData.postValue(videos)
                }

                // Failure is logged and reaches observers as an error resource without data.
                override fun onError(e: Throwable) {
                    val errorMessage = ApiError(e).message
                    Log.v( toString(), errorMessage )
                    videosLiveData.postValue(Resource.error(errorMessage, null))
                }

                override fun onComplete() {
                    disposable =  null
                }
            })
        return videosLiveData;
    }

    fun deleteEducation(id: Int ): MutableLiveData<Resource<ApiResponse>>
    {
        // A fresh LiveData is made per call. Only loaded responses are forwarded. On error, the
        // message is carried both in the Resource and in the ApiResponse body.
        val apiResponse: MutableLiveData<Resource<ApiResponse>> = MutableLiveData()
        mainRepository.deleteEducation( id )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Observer<Resource<ApiResponse>> {

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(response: Resource<ApiResponse>) {

                    if(response.isLoaded){
                        apiResponse.postValue(response)
                    }
                }

                override fun onError(e: Throwable) {
                    val errorMessage = ApiError(e).message;
                    val errorResource = Resource.error(errorMessage, ApiResponse(errorMessage))
                    apiResponse.postValue(errorResource)
                }

                override fun onComplete() {
                    disposable =  null
                }
            })
        return apiResponse;
    }

    fun getEducation( educationId: Int) : MutableLiveData<Resource<Education>>
    {
        // Posts into the shared educationLiveData, so every caller gets the same instance and sees
        // the latest loaded education, whichever id it asked for.
        mainRepository.getEducation(educationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<Education>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(education: Resource<Education>)
                {
                    if(education.isLoaded)
                    {
                        educationLiveData.postValue(education)
                        return
                    }
                }

                override fun onError(e: Throwable) {
                    val errorMessage = ApiError(e).message
                    // The error path posts an Education with empty fields and the message inside,
                    // so observers get non-null data.
                    val errorResource = Resource.error(errorMessage,
                        Education(null, null, null, false, 0, null, 0, null, null, null, 0L, null, null,
                            0, 0, errorMessage, null, null, null, null, null, null
                    ))
                    educationLiveData.postValue(errorResource)
                }

                override fun onComplete() {
                    disposable = null
                }
            })

        return educationLiveData
    }

    fun refreshToken( accessToken: String ): MutableLiveData<Resource<LoginResponse>>
    {
        // Posts into the shared tokenLiveData, and only loaded responses are forwarded. An error
        // becomes a LoginResponse that holds nothing but the message.
        mainRepository.refreshToken( accessToken )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<LoginResponse>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(response: Resource<LoginResponse>) {
                    if(response.isLoaded)
                        tokenLiveData.postValue(response)
                }

                override fun onError(throwable: Throwable) {
                    val errorMessage = ApiError(throwable).message;
                    val errorResponse = LoginResponse( null, null, null, errorMessage )
                    val result = Resource.error( errorMessage,errorResponse )
                    tokenLiveData.postValue(result)
                }

                override fun onComplete() {
                    disposable = null
                }
            })

        return tokenLiveData;
    }

    override fun onCleared() {
        // Disposes every subscription added through the disposable setter, ending pending requests
        // so they post nothing further.
        disposables.dispose()
    }
}
