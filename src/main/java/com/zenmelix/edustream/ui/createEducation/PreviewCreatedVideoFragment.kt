/*
 * Plays a list of video URIs one after another in a single VideoView. The caller must fill urls
 * before the view is created, because onViewCreated plays urls[0] immediately; an empty list
 * throws IndexOutOfBoundsException. A counter captured by the completion listener picks the next
 * entry, and playback stops after the last one.
 */
package com.zenmelix.edustream.ui.createEducation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.zenmelix.edustream.R

class PreviewCreatedVideoFragment : Fragment() {
    var urls: ArrayList<String> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_preview_created_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The counter is local, so it restarts at 0 each time the view is created.
        var videoPathOrder = 0
        this.view!!.findViewById<VideoView>(R.id.preview_player).setOnCompletionListener {
            videoPathOrder++
            if (videoPathOrder < urls.size) {
                val uri = Uri.parse(urls[videoPathOrder])
                this@PreviewCreatedVideoFragment.view!!.findViewById<VideoView>(R.id.preview_player).setVideoURI(uri)
                this@PreviewCreatedVideoFragment.view!!.findViewById<VideoView>(R.id.preview_player).start()
            }
        }
        val uri = Uri.parse(urls[videoPathOrder])
        this.view!!.findViewById<VideoView>(R.id.preview_player).setVideoURI(uri)
        this.view!!.findViewById<VideoView>(R.id.preview_player).start()

    }
}
