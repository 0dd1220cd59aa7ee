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
        config["api_key"] = "YOUR_API_KEY"
        config["api_secret"] = "YOUR_API_SECRET"
        config["cloudinary secure"] = true

    }

    fun uploadImage(file: File): String {
        var cloudinary: Cloudinary = Cloudinary(config)
        var uuid = UUID.randomUUID().toString()
        // Each call overwrites public_id in the shared params with a fresh random UUID, so uploads
        // never reuse an id.
        params["public_id"]= uuid
        val uploadResult = cloudinary.uploader().upload(file, params)
        // A missing secure_url entry returns the text "null" instead of throwing.
        return uploadResult["secure_url"].toString()
    }

}
