// Stand-in for com.sangcomz.fishbun.adapter.image.impl.PicassoAdapter (FishBun image picker
// library, not served here). The real one loads thumbnails into FishBun's own album screens; this
// stand-in picks through the system picker, which draws its own, so the adapter has nothing to do.
package com.sangcomz.fishbun.adapter.image.impl;

public class PicassoAdapter {

    public PicassoAdapter() {
    }
}
