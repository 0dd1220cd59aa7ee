// Stand-in for com.sangcomz.fishbun.FishBunCreator (FishBun image picker library, not served
// here): the picker's options and startAlbum(). The images are picked with the system picker;
// the result reaches the calling fragment's onActivityResult with request code 27 and the picked
// Uris in the ArrayList extra "intent_path" (see AlbumRequestFragment).
package com.sangcomz.fishbun;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class FishBunCreator {

    private final Fragment fragment;
    private int pickerCount = 10;
    private String textOnImagesSelectionLimitReached;
    private String textOnNothingSelected;

    FishBunCreator(Fragment fragment) {
        this.fragment = fragment;
    }

    public FishBunCreator setPickerCount(int count) {
        pickerCount = count;
        return this;
    }

    public FishBunCreator textOnImagesSelectionLimitReached(String text) {
        textOnImagesSelectionLimitReached = text;
        return this;
    }

    public FishBunCreator textOnNothingSelected(String text) {
        textOnNothingSelected = text;
        return this;
    }

    // The options below set up the library's own album screens (layout, colours, titles, icons,
    // preselection, in-album camera, hiding GIFs); the system picker has its own, so they change
    // nothing here.

    public FishBunCreator setPickerSpanCount(int spanCount) {
        return this;
    }

    public FishBunCreator setActionBarColor(int actionBarColor, int statusBarColor, boolean isStatusBarLight) {
        return this;
    }

    public FishBunCreator setActionBarTitleColor(int actionBarTitleColor) {
        return this;
    }

    public FishBunCreator setSelectedImages(ArrayList<Uri> selectedImages) {
        return this;
    }

    public FishBunCreator setAlbumSpanCount(int portraitSpanCount, int landscapeSpanCount) {
        return this;
    }

    public FishBunCreator setButtonInAlbumActivity(boolean isButton) {
        return this;
    }

    public FishBunCreator setCamera(boolean isCamera) {
        return this;
    }

    public FishBunCreator exceptGif(boolean isExcept) {
        return this;
    }

    public FishBunCreator setReachLimitAutomaticClose(boolean isAutomaticClose) {
        return this;
    }

    public FishBunCreator setHomeAsUpIndicatorDrawable(Drawable icon) {
        return this;
    }

    public FishBunCreator setDoneButtonDrawable(Drawable icon) {
        return this;
    }

    public FishBunCreator setIsUseAllDoneButton(boolean isUse) {
        return this;
    }

    public FishBunCreator setAllViewTitle(String title) {
        return this;
    }

    public FishBunCreator setActionBarTitle(String title) {
        return this;
    }

    public FishBunCreator isStartInAllView(boolean isStartInAllView) {
        return this;
    }

    /** Opens the system image picker for the calling fragment. */
    public void startAlbum() {
        fragment.getChildFragmentManager().beginTransaction()
                .add(AlbumRequestFragment.newInstance(pickerCount,
                        textOnImagesSelectionLimitReached, textOnNothingSelected),
                        AlbumRequestFragment.TAG)
                .commitNow();
    }
}
