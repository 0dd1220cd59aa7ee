/*
 * Full-screen preview that plays the URLs passed in the "videos_urls" intent extra in order, with
 * a MediaController for playback controls. The activity closes after the last video ends or when
 * the close icon is tapped.
 */
package com.zenmelix.edustream.ui.createEducation

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.zenmelix.edustream.R

class PreviewVideosActivity : AppCompatActivity() {
    var videoPathOrder = 0
    var urls: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_videos)

        // The cast throws if the extra is missing.
        urls = intent.extras?.getStringArrayList("videos_urls") as ArrayList<String>
        val mediaController = MediaController(this)
        mediaController.setAnchorView(findViewById<VideoView>(R.id.preview_player))
        findViewById<VideoView>(R.id.preview_player).setMediaController(mediaController)


        // An empty list throws here, because index 0 is read without a check.
        play(urls[videoPathOrder])

        findViewById<VideoView>(R.id.preview_player).setOnCompletionListener {
            playVideos()
        }

        findViewById<ImageView>(R.id.close_preview).setOnClickListener {
            finish()
        }
    }

    private fun playVideos() {
        // With 2 urls, the index becomes 2 after the second video ends, which equals size, so the
        // activity finishes.
        videoPathOrder++
        if (videoPathOrder < urls.size) {
            play(urls[videoPathOrder])
        } else finish()

    }

    private fun play(url: String) {
        val uri = Uri.parse(url)
        findViewById<VideoView>(R.id.preview_player).setVideoURI(uri)
        findViewById<VideoView>(R.id.preview_player).start()
    }
}
