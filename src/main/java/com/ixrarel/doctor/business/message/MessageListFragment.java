/*
 * Shows the chat conversation list inside this screen by embedding a RongIM
 * ConversationListFragment, and gives RongIM user names and portraits fetched from the server.
 * initView registers with the event bus, finds the tip view and adds the list as a child fragment.
 * initData may then hide the tip, and it depends on messageTip, which only initView assigns.
 * onResume installs the user info provider, and a REFRESH DoctorInfoEvent asks the embedded list
 * to restore its UI.
 */
package com.ixrarel.doctor.business.message;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norravex.base.eventbus.EventBusUtils;
import com.norravex.common.DoctorInfoEvent;
import com.norravex.entity.DoctorEntity;
import com.norravex.http.Handler_Http;
import com.norravex.http.HttpResponse;
import com.norravex.kits.utils.CustomTextUtils;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.base.fragment.BaseFragment;
import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.http.NetAdapter;
import com.ixrarel.doctor.utils.FragmentUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.fragment.UriFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class MessageListFragment extends BaseFragment {
    /**
     * Kept so the event handler can reach the embedded list; it stays null until
     * initConversationList runs.
     */
    private ConversationListFragment listFragment;
    TextView messageTip;

    private Fragment initConversationList() {
        listFragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getContext().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非聚合显示
                .build();

        listFragment.setUri(uri);
        return listFragment;
    }

    public static MessageListFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {
        DoctorEntity userInfo = DoctorInfoConfig.instance().getUserInfo();
        // Each link of the chain is checked for null before the title type is read; only a type of
        // 5 hides the tip, and every other case, including missing data, keeps it visible.
        if (userInfo != null && userInfo.getDoctorTitleDto()!=null&&userInfo.getDoctorTitleDto().getType()==5){
            messageTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(View v) {

        EventBusUtils.register(this);
        messageTip = (TextView) v.findViewById(R.id.message_tip);
        Fragment fragment = initConversationList();
        if (fragment != null) {
            // The child fragment manager ties the list to this fragment's lifecycle and places it
            // in the msgFrame container.
            FragmentUtils.add(getChildFragmentManager(), fragment, R.id.msgFrame, true,
                    R.anim.push_left_in, 0, 0, R.anim.push_right_out);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The provider is set again on every resume. It runs a blocking HTTP call per user id, and
        // the true flag asks RongIM to cache the returned info.
        RongIM.setUserInfoProvider(userId -> {
            try {
                String request = Handler_Http.execute(NetAdapter.SYSTEM.getUserFromRY(userId));
                // A blank body, an unsuccessful response or missing data each give null, which
                // tells RongIM no info is available; a thrown parse or network error is caught
                // below and also returns null.
                HttpResponse r = CustomTextUtils.isBlank(request) ? null : JSON.parseObject(request, HttpResponse.class);
                JSONObject userJson = (r != null && r.isSuccess()) ? JSON.parseObject(r.getData()) : null;
                return userJson != null ?
                        new UserInfo(userId, userJson.getString("userName"), Uri.parse(userJson.getString("userPortrait"))) : null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }, true);
    }

    /**
     * Runs on the main thread because onRestoreUI touches views; events other than REFRESH are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void unRedPointChanged(DoctorInfoEvent eventType) {
        switch (eventType) {
            case REFRESH:
                if (listFragment != null)
                    listFragment.onRestoreUI();
                break;
        }
    }
}
