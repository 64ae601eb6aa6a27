package com.ixrarel.doctor.fui.ffragment;

import android.os.Bundle;

import com.ixrarel.doctor.business.message.MessageListFragment;

/**
 * 消息 tab of the main screen: the program's conversation list (MessageListFragment).
 */
public class FTabMessageFragment extends MessageListFragment {

    public static FTabMessageFragment newInstance() {
        FTabMessageFragment fragment = new FTabMessageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
