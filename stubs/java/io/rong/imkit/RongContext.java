// Stand-in for RongCloud's RongContext: the IM kit's registry (message providers, user and group
// info caches filled through the app's info providers). Exists once RongIM.init has run.
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RongContext {
    private static RongContext instance;
    private final Context context;
    private final Map<Class<?>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Set<String> asked = new HashSet<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rong-info");
        t.setDaemon(true);
        return t;
    });
    RongIM.UserInfoProvider userInfoProvider;
    RongIM.GroupInfoProvider groupInfoProvider;
    RongIM.ConversationClickListener conversationClickListener;

    private RongContext(Context context) {
        this.context = context;
    }

    static void init(Context context) {
        if (instance == null) instance = new RongContext(context.getApplicationContext());
    }

    public static RongContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public RongIM.ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        templates.put(tag.messageContent(), provider);
    }

    void registerMessageTemplate(Class<?> type, IContainerItemProvider.MessageProvider provider) {
        templates.put(type, provider);
    }

    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<?> type) {
        return templates.get(type);
    }

    synchronized void putUserInfo(UserInfo info) {
        users.put(info.getUserId(), info);
    }

    synchronized void putGroup(Group group) {
        groups.put(group.getId(), group);
    }

    /** Cached info, or null while it is fetched once through the app's provider (lists refresh when it comes). */
    public synchronized UserInfo getUserInfoFromCache(String userId) {
        UserInfo info = users.get(userId);
        if (info == null && userId != null && userInfoProvider != null && asked.add("u" + userId)) {
            RongIM.UserInfoProvider provider = userInfoProvider;
            worker.execute(() -> {
                UserInfo got = provider.getUserInfo(userId);
                if (got != null) {
                    putUserInfo(got);
                    RongIMClient.getInstance().notifyObservers();
                }
            });
        }
        return info;
    }

    public synchronized Group getGroupInfoFromCache(String groupId) {
        Group group = groups.get(groupId);
        if (group == null && groupId != null && groupInfoProvider != null && asked.add("g" + groupId)) {
            RongIM.GroupInfoProvider provider = groupInfoProvider;
            worker.execute(() -> {
                Group got = provider.getGroupInfo(groupId);
                if (got != null) {
                    putGroup(got);
                    RongIMClient.getInstance().notifyObservers();
                }
            });
        }
        return group;
    }

    synchronized void forgetAsked() {
        asked.clear();
    }
}
