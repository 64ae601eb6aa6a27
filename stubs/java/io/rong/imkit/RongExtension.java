// Stand-in for RongCloud's RongExtension: a conversation's input bar (text box, send, "+" panel of the
// registered extension modules' plugins). Send stores a TextMessage in the conversation.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private final EditText input;
    private final LinearLayout panel;
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private IPluginModule resultPlugin;

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.rc_ext_extension, this);
        input = findViewById(R.id.rc_edit_text);
        panel = findViewById(R.id.rc_plugin_panel);
        findViewById(R.id.rc_send_toggle).setOnClickListener(v -> sendText());
        findViewById(R.id.rc_plugin_toggle).setOnClickListener(v -> togglePlugins());
    }

    public void setConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        String draft = RongIMClient.getInstance().getTextMessageDraft(type, targetId);
        if (!TextUtils.isEmpty(draft)) input.setText(draft);
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    private void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) return;
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        input.setText("");
                        RongIMClient.getInstance().saveTextMessageDraft(conversationType, targetId, "", null);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Toast.makeText(getContext(), errorCode.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** The panel is built anew each time it opens, so it shows the plugins the modules give now. */
    private void togglePlugins() {
        if (panel.getVisibility() == VISIBLE) {
            panel.setVisibility(GONE);
            return;
        }
        panel.removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (IPluginModule plugin : module.getPluginModules(conversationType)) {
                Button button = new Button(getContext());
                button.setText(plugin.obtainTitle(getContext()));
                button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
                button.setOnClickListener(v -> plugin.onClick(fragment, this));
                panel.addView(button);
            }
        }
        panel.setVisibility(VISIBLE);
    }

    /**
     * The requestCode reaches the fragment unchanged and unchecked; RongCloud's RongExtension
     * requires it below 256 and packs the plugin's position into its upper bits.
     */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        resultPlugin = plugin;
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The result goes to the last plugin that started an activity, with the code as given;
     * RongCloud picks the plugin from the code's upper bits and passes on only its low 8 bits.
     */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (resultPlugin != null) resultPlugin.onActivityResult(requestCode, resultCode, data);
    }
}
