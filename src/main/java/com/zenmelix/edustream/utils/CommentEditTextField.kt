/*
 * EditText that passes every key event to an optional listener before the input method handles it.
 */
package com.zenmelix.edustream.utils

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class CommentEditTextField(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    fun interface KeyImeChange {
        fun onKeyIme(keyCode: Int, event: KeyEvent?)
    }

    private var keyImeChangeListener: KeyImeChange? = null

    fun setKeyImeChangeListener(listener: KeyImeChange?) {
        keyImeChangeListener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyImeChangeListener != null)
            keyImeChangeListener!!.onKeyIme(keyCode, event)
        // Returning false leaves the event unconsumed, so the input method and normal dispatch
        // still handle it.
        return false
    }
    
}
