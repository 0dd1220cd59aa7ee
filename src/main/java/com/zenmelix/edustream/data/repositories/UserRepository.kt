/*
 * Wraps a local user DAO and a remote API service behind one object. The one-line methods pass
 * straight to the DAO for local registration, login and lookup, while the rest call the API and
 * turn each emitted response into a Resource. Only createUser and loginUser inspect the response,
 * mapping a non-null message to an error Resource; every other API method marks whatever it
 * receives as success. Errors raised by the API observables are not caught here, so they reach
 * subscribers as Rx errors.
 */
package com.zenmelix.edustream.data.repositories

import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.ChangePasswordResponse
import com.zenmelix.edustream.data.apiModel.DeviceToken
import com.zenmelix.edustream.data.apiModel.LoginResponse
import com.zenmelix.edustream.data.apiModel.Metrics
import com.zenmelix.edustream.data.apiModel.User
import com.zenmelix.edustream.data.apiModel.UserDTO
import com.zenmelix.edustream.data.db.UserDao
import com.zenmelix.edustream.data.db.remote.ApiService
import com.zenmelix.edustream.data.model.UserEntity
import io.reactivex.Observable
import javax.inject.Singleton
import okhttp3.ResponseBody

@Singleton
class UserRepository(private val userDao: UserDao, private val apiService: ApiService) {
    // save user in DB
    fun registerPeople(userEntity: UserEntity) = userDao.register(userEntity)
    fun login(username: String, password: String) = userDao.login(username, password)
    /**
     * Only the entity's id reaches the DAO; any other fields set on it are ignored.
     */
    fun setLoggedIn(userEntity: UserEntity) = userDao.setLoggedIn(userEntity.id)
    fun findPersonByUsername(username: String) = userDao.findByUsername(username)

    fun createUser(password: String,
                   email: String,
                   magicLink: String,
                   firstName: String,
                   lastName: String): Observable<Resource<LoginResponse>> {
        // A response whose message is "X" becomes an error with text "X" and a LoginResponse
        // holding only "X" in its last slot, so observers see the message both as the error text
        // and in the data; a null message passes the full response through as success.
        return apiService.createUser(password, email, magicLink, firstName,
                lastName)
                .flatMap {loginWithMagicLinkApiResponse ->
                    Observable.just( if (loginWithMagicLinkApiResponse.message != null) Resource.error(loginWithMagicLinkApiResponse.message,
                            LoginResponse(null, null, null, loginWithMagicLinkApiResponse.message)
                    ) else Resource.success(
                            loginWithMagicLinkApiResponse))
                }
    }

    /**
     * Uses the same message check as createUser, so a server reply carrying any message counts as
     * a failed login.
     */
    fun loginUser(password: String, email: String): Observable<Resource<LoginResponse>> {
        return apiService.loginUser(password, email)
                .flatMap {loginUserResponse ->
                    Observable.just( if (loginUserResponse.message != null) Resource.error(loginUserResponse.message,
                            LoginResponse(null,null, null,loginUserResponse.message)
                    ) else Resource.success(loginUserResponse))
                }
    }

    /**
     * The user is not checked, so whatever the API emits is reported as success.
     */
    fun getUser(email: String): Observable<Resource<User>> {
        return apiService.getUser(email).flatMap {userResponse ->
            Observable.just(Resource.success(userResponse))
        }
    }

    fun getUserWithId(id: Int): Observable<Resource<User>> {
        return apiService.getUserWithId(id).flatMap { userInfo ->
            Observable.just(Resource.success(userInfo))
        }
    }

    fun sendResetPasswordEmail(email: String): Observable<Resource<LoginResponse>> {
        return apiService.sendResetPasswordEmail(email).flatMap {response ->
            Observable.just(Resource.success(response))
        }
    }

    fun resetPassword(email: String, password: String, code: String): Observable<Resource<LoginResponse>> {
        return apiService.resetPassword(email, password, code).flatMap {response ->
            Observable.just(Resource.success(response))
        }
    }

    /**
     * The raw ResponseBody is passed on unread; parsing it is left to the subscriber.
     */
    fun setUserImage(id: Int, userInfo: UserDTO): Observable<Resource<ResponseBody>>{
        return apiService.setUserImage(id, userInfo).flatMap {image ->
            Observable.just(Resource.success(image))
        }
    }

    fun deleteDeviceToken(deviceToken: String): Observable<Resource<DeviceToken>> {
        return apiService.deleteDeviceToken(deviceToken).flatMap {response ->
            Observable.just(Resource.success(response))
        }
    }

    fun getRankingMetrics(): Observable<Resource<Metrics>> {
        return apiService.getRankingMetrics().flatMap {response ->
            Observable.just(Resource.success(response))
        }
    }

    fun getTimeInApplication(): Observable<Resource<Metrics>> {
        return apiService.getTimeInApplication().flatMap {response ->
            Observable.just(Resource.success(response))
        }
    }

    fun getEducationsMetrics(): Observable<Resource<Metrics>> {
        return apiService.getEducationsMetrics().flatMap {response ->
            Observable.just(Resource.success(response))
        }
    }

    /**
     * The fields of ChangePasswordResponse are not checked, so a failure described only in the
     * response body still reaches observers as success.
     */
    fun changePassword(currentPassword: String, password: String): Observable<Resource<ChangePasswordResponse>> {
        return apiService.changePassword(currentPassword, password).flatMap {response ->
            Observable.just(Resource.success(response))
        }
    }
}
