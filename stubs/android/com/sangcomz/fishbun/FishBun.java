// Stand-in for com.sangcomz.fishbun.FishBun (FishBun image picker library, not served here): the
// entry point of the picker, FishBun.with(fragment).setImageAdapter(adapter) ... .startAlbum().
package com.sangcomz.fishbun;

import androidx.fragment.app.Fragment;

import com.sangcomz.fishbun.adapter.image.impl.PicassoAdapter;

public final class FishBun {

    private final Fragment fragment;

    private FishBun(Fragment fragment) {
        this.fragment = fragment;
    }

    public static FishBun with(Fragment fragment) {
        return new FishBun(fragment);
    }

    public FishBunCreator setImageAdapter(PicassoAdapter imageAdapter) {
        return new FishBunCreator(fragment);
    }
}
