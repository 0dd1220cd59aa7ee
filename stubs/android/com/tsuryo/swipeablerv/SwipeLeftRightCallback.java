// Stand-in for com.tsuryo.swipeablerv.SwipeLeftRightCallback (swipeablerv library, not served
// here): the ItemTouchHelper callback of SwipeableRecyclerView. It reports left and right swipes
// with the row's adapter position and draws the background colour and image behind the row as
// it is swiped.
package com.tsuryo.swipeablerv;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeLeftRightCallback extends ItemTouchHelper.SimpleCallback {

    public interface Listener {
        void onSwipedLeft(int position);

        void onSwipedRight(int position);
    }

    private Listener listener;
    // Right*: shown while the row moves right; Left*: while it moves left.
    private Integer rightBg;
    private Drawable rightImage;
    private Integer leftBg;
    private Drawable leftImage;

    SwipeLeftRightCallback() {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    void setRightBg(int color) {
        rightBg = color;
    }

    void setRightImage(Drawable image) {
        rightImage = image;
    }

    void setLeftBg(int color) {
        leftBg = color;
    }

    void setLeftImage(Drawable image) {
        leftImage = image;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (listener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        if (direction == ItemTouchHelper.LEFT) {
            listener.onSwipedLeft(position);
        } else {
            listener.onSwipedRight(position);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        // Only the background colour and the image set for the swipe direction are painted. The
        // library's view can also show a text label for each side, which this stub can neither set
        // nor draw.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0) {
            View item = viewHolder.itemView;
            boolean toRight = dX > 0;
            Integer bg = toRight ? rightBg : leftBg;
            Drawable image = toRight ? rightImage : leftImage;
            int left = toRight ? item.getLeft() : item.getRight() + (int) dX;
            int right = toRight ? item.getLeft() + (int) dX : item.getRight();
            c.save();
            c.clipRect(left, item.getTop(), right, item.getBottom());
            if (bg != null) {
                c.drawColor(bg);
            }
            if (image != null) {
                int height = image.getIntrinsicHeight() > 0 ? image.getIntrinsicHeight() : item.getHeight() / 2;
                int width = image.getIntrinsicWidth() > 0 ? image.getIntrinsicWidth() : height;
                int margin = (int) (16 * recyclerView.getResources().getDisplayMetrics().density);
                int imageLeft = toRight ? item.getLeft() + margin : item.getRight() - margin - width;
                int imageTop = item.getTop() + (item.getHeight() - height) / 2;
                image.setBounds(imageLeft, imageTop, imageLeft + width, imageTop + height);
                image.draw(c);
            }
            c.restore();
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
