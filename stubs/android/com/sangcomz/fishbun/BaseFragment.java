// Stand-in for com.sangcomz.fishbun.BaseFragment (FishBun image picker library, not served here):
// an open androidx Fragment with a no-arg constructor.
package com.sangcomz.fishbun;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public BaseFragment() {
    }
}
