/*
 * Uploads a local image file to Cloudinary under a new random public ID and returns the secure URL
 * from the upload response.
 */
package com.zenmelix.edustream.ui.main.userProfile

import com.cloudinary.Cloudinary
import java.io.File
import java.util.HashMap
import java.util.UUID

class CloudinaryFacade {
    private val config = HashMap<Any, Any>()
    var params: HashMap<Any, Any> = HashMap<Any, Any>()

    init {
        config["cloud_name"] = "YOUR_CLOUD_NAME"
        config["cloudinary secure"] = true
        // Uploads are unsigned, through an upload preset, so the app holds no API secret.
        params["upload_preset"] = "YOUR_UPLOAD_PRESET"
        params["unsigned"] = true

    }

    fun uploadImage(file: File): String {
        var cloudinary: Cloudinary = Cloudinary(config)
        var uuid = UUID.randomUUID().toString()
        // This writes into the shared params map, replacing the previous call's ID.
        params["public_id"]= uuid
        val uploadResult = cloudinary.uploader().upload(file, params)
        // If the response has no secure_url, toString on null returns the text "null".
        return uploadResult["secure_url"].toString()
    }

}
