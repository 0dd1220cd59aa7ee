// Stand-in for com.tsuryo.swipeablerv.SwipeableRecyclerView (swipeablerv library, not served
// here): a RecyclerView whose rows can be swiped left or right; each swipe reaches the listener
// with the row's adapter position, over the background colour and image set for that direction.
package com.tsuryo.swipeablerv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeableRecyclerView extends RecyclerView {

    private final SwipeLeftRightCallback callback = new SwipeLeftRightCallback();

    public SwipeableRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new ItemTouchHelper(callback).attachToRecyclerView(this);
    }

    public void setListener(SwipeLeftRightCallback.Listener listener) {
        callback.setListener(listener);
    }

    /** @param color colour resource id */
    public void setRightBg(int color) {
        callback.setRightBg(ContextCompat.getColor(getContext(), color));
    }

    /** @param image drawable or mipmap resource id */
    public void setRightImage(int image) {
        callback.setRightImage(ContextCompat.getDrawable(getContext(), image));
    }

    /** @param color colour resource id */
    public void setLeftBg(int color) {
        callback.setLeftBg(ContextCompat.getColor(getContext(), color));
    }

    /** @param image drawable or mipmap resource id */
    public void setLeftImage(int image) {
        callback.setLeftImage(ContextCompat.getDrawable(getContext(), image));
    }
}
