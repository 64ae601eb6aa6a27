package com.ixrarel.doctor.business.message.rongyun;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ixrarel.doctor.base.BaseTitlebarActivity;
import com.ixrarel.doctor.R;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.fragment.UriFragment;
import io.rong.imlib.model.Conversation;

public class MsgActivity extends BaseTitlebarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app2_activity_msg);
        UriFragment fragment =  new ConversationListFragment();
        Uri uri = Uri.parse("rong://" +  getApplicationInfo().packageName).buildUpon().appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .build();
        fragment.setUri(uri);

        // After recreation the FragmentManager restores the fragment it already holds, so adding
        // the new one again would stack a duplicate list in the container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container , fragment);
            transaction.commit();
        }
    }
}
