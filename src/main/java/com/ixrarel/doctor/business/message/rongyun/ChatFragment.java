/*
 * Extends the conversation screen with a bottom bar of call and finish buttons, and hides the
 * input extension for system chats or chats not under service. onCreateView reads the fragment
 * arguments first. ExternalView then builds the bar from those values and from the flags set by
 * setShowBusinessBottomView, so those flags must be set before the view is created. Button taps go
 * to an OnCommunicationWayListener. A layout listener on the message list hides the bar while the
 * soft keyboard is up, and on destroy two preference entries keyed by the follow-up id are
 * blanked.
 */
package com.ixrarel.doctor.business.message.rongyun;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.norravex.entity.FollowUpBean;
import com.norravex.kits.BaseApp;
import com.norravex.kits.utils.PreferencesUtil;
import com.ixrarel.doctor.R;
import com.ixrarel.doctor.fui.futils.DrawableUtils;
import com.ixrarel.doctor.fui.rongext.ui.FConversationFragment;
import com.norravex.kits.utils.ScreenUtils;

import io.rong.callkit.RongCallAction;
import io.rong.callkit.RongVoIPIntent;
import io.rong.imkit.RongExtension;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

public class ChatFragment extends FConversationFragment {

    /**
     * Chat peer id from the targetId argument, put into the call intents.
     */
    private String targetId = "";
    private FollowUpBean followUpBean;
    /**
     * Read from the arguments; false hides the RongExtension input area.
     */
    private boolean underService;
    /**
     * Read from the arguments; true keeps the bar container hidden even when
     * showBusinessBottomView is set.
     */
    private boolean isUnscramble;
    private boolean showBusinessBottomView;
    /**
     * When true, the horizontal follow-up scroller inside the bar is hidden.
     */
    private boolean isFollow = false;

    /**
     * Receives bar taps and keyboard show/hide notices. Each use checks for null, so it may be
     * left unset.
     */
    OnCommunicationWayListener onCommunicationWayListener;

    /**
     * Starts an outgoing single audio call that only this app's package can handle. It reads
     * followUpBean.getId(), so the bean must be non-null. Here the conversation type is sent
     * lowercase, while the video intent sends the name unchanged.
     */
    private void startAudioActivity() {
        Intent intent = new Intent(RongVoIPIntent.RONG_INTENT_ACTION_VOIP_SINGLEAUDIO);
        intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase());
        intent.putExtra("targetId", targetId);
        intent.putExtra("orderId", followUpBean.getId());
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(getContext().getPackageName());
        getActivity().startActivity(intent);
    }

    private void startVideoActivity() {
        Log.e("fragment","21312312");
        Intent intent = new Intent(RongVoIPIntent.RONG_INTENT_ACTION_VOIP_SINGLEVIDEO);
        intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName());
        intent.putExtra("targetId", targetId);
        intent.putExtra("orderId", followUpBean.getId());
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(getContext().getPackageName());
        getActivity().startActivity(intent);
    }

    /**
     * 开启外置tab
     *
     * @param view
     */
    public void ExternalView(View view) {
        FrameLayout frameLayout = view.findViewById(R.id.frosty_fl_content_external);

        View bottomView = LayoutInflater.from(getActivity()).inflate(R.layout.item_chat_handle_bottom, null);
        // The container shows only when showBusinessBottomView is true and isUnscramble is false.
        // The bar is still built and attached in every case.
        if (showBusinessBottomView) {
            //showBusinessBottomView是否是业务性质的底部
            if (!isUnscramble){
                frameLayout.setVisibility(View.VISIBLE);
            }else {
                frameLayout.setVisibility(View.GONE);
            }

        } else {
            frameLayout.setVisibility(View.GONE);
        }


        // tvVideo is bound to tv_msg_voice and its tap calls OnVoiceClick. tvVoice is bound to
        // tv_msg_video and calls OnVideoClick.
        TextView tvVideo = bottomView.findViewById(R.id.tv_msg_voice);
        TextView tvVoice = bottomView.findViewById(R.id.tv_msg_video);
        TextView tvOver = bottomView.findViewById(R.id.tv_msg_over);

        HorizontalScrollView isHorizontalFollow = bottomView.findViewById(R.id.isHorizontalFollow);
        if (isFollow) {
            isHorizontalFollow.setVisibility(View.GONE);
        } else {
            isHorizontalFollow.setVisibility(View.VISIBLE);
        }

        // Without a follow-up record, all three buttons are hidden.
        if (followUpBean == null) {

            tvVideo.setVisibility(View.GONE);
            tvVoice.setVisibility(View.GONE);
            tvOver.setVisibility(View.GONE);
        } else {
            // Service type 13 shows both tvVideo and tvVoice, 9 shows only tvVideo, 3 only
            // tvVoice, and any other type leaves just the finish button.
            if (followUpBean.getServiceType() == 9||followUpBean.getServiceType() == 13) {
                tvVideo.setVisibility(View.VISIBLE);
            } else {
                tvVideo.setVisibility(View.GONE);
            }
            if (followUpBean.getServiceType() == 3||followUpBean.getServiceType() == 13) {
                tvVoice.setVisibility(View.VISIBLE);
            } else {
                tvVoice.setVisibility(View.GONE);
            }

            tvOver.setVisibility(View.VISIBLE);
        }

        tvVideo.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getActivity().getResources().getColor(R.color.white),
                getActivity().getResources().getColor(R.color.transparent_11),
                20));
        tvVoice.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getActivity().getResources().getColor(R.color.white),
                getActivity().getResources().getColor(R.color.transparent_11),
                20));
        tvOver.setBackgroundDrawable(DrawableUtils.makeCornerPressedSelector(getActivity().getResources().getColor(R.color.white),
                getActivity().getResources().getColor(R.color.transparent_11),
                20));

        tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommunicationWayListener != null) {
                    onCommunicationWayListener.OnVoiceClick();
                }
            }
        });
        tvVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommunicationWayListener != null) {
                    onCommunicationWayListener.OnVideoClick();
                }
            }
        });
        tvOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommunicationWayListener != null) {
                    onCommunicationWayListener.OnEndClick();
                }
            }
        });

        // msgViewMaxHight keeps the tallest height the message list has reached, and diff holds
        // the current measured height. A drop of more than 400 px counts as keyboard open. With a
        // max of 1600 and a current 1100, the gap is 500, so the bar hides and
        // OnShowExtTool(false) fires; back at 1600 the gap is 0 and the bar returns.
        View RC_layout_msg_listView = view.findViewById(R.id.rc_layout_msg_list);
        RC_layout_msg_listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int diff = RC_layout_msg_listView.getMeasuredHeight() ;
                if (msgViewMaxHight - diff > 400) {//键盘已打开
                    bottomView.setVisibility(View.GONE);
                    if (null != onCommunicationWayListener) {
                        onCommunicationWayListener.OnShowExtTool(false);
                    }

                } else {//键盘已关闭
                    bottomView.setVisibility(View.VISIBLE);
                    if (null != onCommunicationWayListener) {
                        onCommunicationWayListener.OnShowExtTool(true);
                    }
                }
                // The baseline is raised only after the comparison. The first layout therefore
                // compares against 0, which leaves the bar visible.
                msgViewMaxHight = Math.max(msgViewMaxHight, diff);
            }
        });
        frameLayout.addView(bottomView);

    }


    int screenHeight;
    /**
     * Starts at 0 and only grows for the life of this fragment instance.
     */
    int msgViewMaxHight = 0;

    public OnCommunicationWayListener getOnCommunicationWayListener() {
        return onCommunicationWayListener;
    }

    public boolean isShowBusinessBottomView() {
        return showBusinessBottomView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // These arguments must be read before ExternalView runs, because it uses followUpBean and
        // isUnscramble.
        followUpBean = getArguments().getParcelable("followUp");
        targetId = getArguments().getString("targetId");
        underService = getArguments().getBoolean("underService",false);
        isUnscramble = getArguments().getBoolean("isUnscramble",false);
        // The type comes from the last path segment of the host activity's data URI, uppercased,
        // so a segment of private gives PRIVATE. A missing URI, or a segment that matches no
        // constant, throws.
        final Conversation.ConversationType conversationType = Conversation.ConversationType
                .valueOf(getActivity().getIntent().getData().getLastPathSegment().toUpperCase(Locale.getDefault()));
        RongExtension extension = root != null ? root.findViewById(R.id.rc_extension) : null;
        if (extension != null) {
            extension.setBackgroundColor(getResources().getColor(R.color.white));
            extension.setVisibility((conversationType.equals(Conversation.ConversationType.SYSTEM) || !underService) ? View.GONE : View.VISIBLE);
        }
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        // root is passed on without a null check, so the superclass must return a view here.
        ExternalView(root);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An id of 0 counts as no record. For id 42, the keys "42tel" and "42" are overwritten
        // with an empty value.
        if (followUpBean != null && followUpBean.getId() != 0) {
            PreferencesUtil.putString(BaseApp.getApp(), followUpBean.getId() + "tel", "");
            PreferencesUtil.putString(BaseApp.getApp(), followUpBean.getId() + "", "");
        }
    }

    public void setOnCommunicationWayListener(OnCommunicationWayListener onCommunicationWayListener) {
        this.onCommunicationWayListener = onCommunicationWayListener;
    }

    /**
     * Both flags are read only inside onCreateView, so a later call changes nothing until the view
     * is recreated.
     */
    public void setShowBusinessBottomView(boolean showBusinessBottomView,boolean isFollow) {
        this.showBusinessBottomView = showBusinessBottomView;
        this.isFollow = isFollow;
    }

    public interface OnCommunicationWayListener {

        void OnVoiceClick(); // 语音问诊
        void OnVideoClick();//视频问诊
        void OnEndClick();//完成随访

        /**是否显示扩展键盘(音视频,随访完成) true  false*/
        void OnShowExtTool(boolean isShow);
    }

}
