// Part of the stand-in for the FishBun image picker library (not served here): a headless child
// fragment of the calling fragment. It starts the system image picker, turns the picked Uris into
// the result FishBun gives (request code 27, ArrayList<Uri> extra "intent_path"), hands that to the
// calling fragment's onActivityResult and removes itself.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class AlbumRequestFragment extends Fragment {

    static final String TAG = "com.sangcomz.fishbun.AlbumRequestFragment";
    static final int ALBUM_REQUEST_CODE = 27;
    static final String INTENT_PATH = "intent_path";

    private static final String ARG_PICKER_COUNT = "picker_count";
    private static final String ARG_TEXT_LIMIT_REACHED = "text_limit_reached";
    private static final String ARG_TEXT_NOTHING_SELECTED = "text_nothing_selected";

    static AlbumRequestFragment newInstance(int pickerCount, String textLimitReached,
                                            String textNothingSelected) {
        Bundle args = new Bundle();
        args.putInt(ARG_PICKER_COUNT, pickerCount);
        args.putString(ARG_TEXT_LIMIT_REACHED, textLimitReached);
        args.putString(ARG_TEXT_NOTHING_SELECTED, textNothingSelected);
        AlbumRequestFragment fragment = new AlbumRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the picker is already open; its result still comes back here.
        if (savedInstanceState == null) {
            // This opens the system image picker, where FishBun shows its own album screen; the
            // picker count only decides whether more than one image may be chosen.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            if (requireArguments().getInt(ARG_PICKER_COUNT) > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            startActivityForResult(intent, ALBUM_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ALBUM_REQUEST_CODE) {
            return;
        }
        Bundle args = requireArguments();
        Intent result = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Uri> images = pickedImages(data);
            int pickerCount = args.getInt(ARG_PICKER_COUNT);
            if (images.isEmpty()) {
                showMessage(args.getString(ARG_TEXT_NOTHING_SELECTED));
                resultCode = Activity.RESULT_CANCELED;
            } else {
                // The system picker sets no limit, so here the first pickerCount images are kept
                // and the limit message is shown after the pick, whereas FishBun's own screen
                // stops the user at the limit while choosing.
                if (images.size() > pickerCount) {
                    showMessage(args.getString(ARG_TEXT_LIMIT_REACHED));
                    images = new ArrayList<>(images.subList(0, pickerCount));
                }
                result = new Intent();
                result.putParcelableArrayListExtra(INTENT_PATH, images);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            resultCode = Activity.RESULT_CANCELED;
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        Fragment target = getParentFragment();
        if (target != null) {
            target.onActivityResult(ALBUM_REQUEST_CODE, resultCode, result);
        }
    }

    private static ArrayList<Uri> pickedImages(Intent data) {
        ArrayList<Uri> picked = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null && !picked.contains(uri)) {
                    picked.add(uri);
                }
            }
        }
        if (data.getData() != null && !picked.contains(data.getData())) {
            picked.add(data.getData());
        }
        return picked;
    }

    private void showMessage(String text) {
        if (text != null) {
            Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
