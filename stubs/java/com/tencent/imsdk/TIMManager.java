// Stand-in for the Tencent IM SDK 3.x (not served by any registry): a small working IM inside the process.
//
// - login(id, sig, cb): the sign-in service accepts any non-empty id and sig (else onError 6017); the id becomes
//   the logged-in user. logout(cb) ends it.
// - C2C messages are kept in a static store per user and peer. A message sent to a peer is stored for both sides
//   (the same TIMMessage; isSelf() is judged against the logged-in user), so the peer sees it when it logs in on
//   this device. Each message that reaches the logged-in user goes to the TIMMessageListeners (MessageEvent); one
//   that reaches this device's last user while logged out goes to the TIMOfflinePushListener.
// - All callbacks run on the main looper.
// Hooks for tests (the "other side" of the service):
// - sendAs(fromId, toId, msg): delivers msg as if user fromId had sent it to toId from another device.
// - simulateForceOffline(): the service forces the logged-in user offline: the login ends and the
//   TIMUserStatusListener of the TIMUserConfig given to setUserConfig gets onForceOffline().
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final String TAG = "TIMManager";
    private static final TIMManager instance = new TIMManager();
    /** 消息存储：用户 -> 对方 -> 消息（先后顺序） */
    private static final Map<String, Map<String, List<TIMMessage>>> store = new HashMap<>();
    /** 未读数：用户 -> 对方 -> 条数 */
    private static final Map<String, Map<String, Integer>> unread = new HashMap<>();

    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMUserConfig userConfig = new TIMUserConfig();
    private TIMOfflinePushListener offlinePushListener;
    private String loginUser;
    private String lastUser;

    public static TIMManager getInstance() {
        return instance;
    }

    /** 0 = 正式环境 */
    public int getEnv() {
        return 0;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void setOfflinePushListener(TIMOfflinePushListener listener) {
        offlinePushListener = listener;
    }

    public void addMessageListener(TIMMessageListener listener) {
        synchronized (messageListeners) {
            messageListeners.add(listener);
        }
    }

    /** 当前登录的用户，未登录为 null */
    public String getLoginUser() {
        return loginUser;
    }

    public void login(String identifier, String userSig, final TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            Log.i(TAG, "login refused: empty identifier or userSig");
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(6017, "identifier or userSig is empty");
                }
            });
            return;
        }
        loginUser = identifier;
        lastUser = identifier;
        Log.i(TAG, "login " + identifier);
        final TIMConnListener connListener = userConfig.getConnectionListener();
        post(new Runnable() {
            @Override
            public void run() {
                if (connListener != null) {
                    connListener.onConnected();
                }
                callBack.onSuccess();
            }
        });
    }

    public void logout(final TIMCallBack callBack) {
        Log.i(TAG, "logout " + loginUser);
        loginUser = null;
        if (callBack != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess();
                }
            });
        }
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** 当前用户有消息的会话，最新的在前 */
    public List<TIMConversation> getConversationList() {
        final Map<String, Long> last = new HashMap<>();
        synchronized (store) {
            Map<String, List<TIMMessage>> mine = store.get(loginUser);
            if (mine != null) {
                for (Map.Entry<String, List<TIMMessage>> e : mine.entrySet()) {
                    if (!e.getValue().isEmpty()) {
                        last.put(e.getKey(), e.getValue().get(e.getValue().size() - 1).timestamp());
                    }
                }
            }
        }
        List<String> peers = new ArrayList<>(last.keySet());
        Collections.sort(peers, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(last.get(b), last.get(a));
            }
        });
        List<TIMConversation> list = new ArrayList<>();
        for (String peer : peers) {
            list.add(new TIMConversation(TIMConversationType.C2C, peer));
        }
        return list;
    }

    /** 删除当前用户与 peer 的会话及其消息（对方的不动） */
    public boolean deleteConversation(TIMConversationType type, String peer) {
        synchronized (store) {
            Map<String, Integer> counts = unread.get(loginUser);
            if (counts != null) {
                counts.remove(peer);
            }
            Map<String, List<TIMMessage>> mine = store.get(loginUser);
            return mine != null && mine.remove(peer) != null;
        }
    }

    /** 测试用：以 fromId 的身份（另一台设备上）给 toId 发一条消息 */
    public void sendAs(String fromId, String toId, TIMMessage msg) {
        deliver(fromId, toId, msg);
    }

    /** 测试用：服务端把当前用户踢下线 */
    public void simulateForceOffline() {
        Log.i(TAG, "force offline " + loginUser);
        loginUser = null;
        final TIMUserStatusListener listener = userConfig.getUserStatusListener();
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onForceOffline();
                }
            });
        }
    }

    void send(String peer, final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        if (loginUser == null) {
            msg.status = TIMMessageStatus.SendFail;
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(6014, "not logged in");
                }
            });
            return;
        }
        deliver(loginUser, peer, msg);
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(msg);
            }
        });
    }

    List<TIMMessage> getMessages(String peer) {
        synchronized (store) {
            Map<String, List<TIMMessage>> mine = store.get(loginUser);
            return mine == null || mine.get(peer) == null ? new ArrayList<TIMMessage>() : new ArrayList<>(mine.get(peer));
        }
    }

    long getUnread(String peer) {
        synchronized (store) {
            Map<String, Integer> counts = unread.get(loginUser);
            Integer n = counts == null ? null : counts.get(peer);
            return n == null ? 0 : n;
        }
    }

    void setRead(String peer) {
        synchronized (store) {
            Map<String, Integer> counts = unread.get(loginUser);
            if (counts != null) {
                counts.remove(peer);
            }
        }
    }

    private void deliver(String from, String to, final TIMMessage msg) {
        synchronized (store) {
            msg.sender = from;
            msg.peer = to;
            msg.time = System.currentTimeMillis() / 1000;
            msg.status = TIMMessageStatus.SendSucc;
            messagesOf(from, to).add(msg);
            if (!from.equals(to)) {
                messagesOf(to, from).add(msg);
                Integer n = unreadOf(to).get(from);
                unreadOf(to).put(from, n == null ? 1 : n + 1);
            }
        }
        Log.i(TAG, "message " + from + " -> " + to);
        if (to.equals(loginUser)) {
            final List<TIMMessageListener> listeners;
            synchronized (messageListeners) {
                listeners = new ArrayList<>(messageListeners);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    for (TIMMessageListener listener : listeners) {
                        listener.onNewMessages(Collections.singletonList(msg));
                    }
                }
            });
        } else if (to.equals(lastUser) && loginUser == null && offlinePushListener != null) {
            final TIMOfflinePushListener listener = offlinePushListener;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.handleNotification(new TIMOfflinePushNotification(msg));
                }
            });
        }
    }

    private static List<TIMMessage> messagesOf(String user, String peer) {
        Map<String, List<TIMMessage>> mine = store.get(user);
        if (mine == null) {
            mine = new HashMap<>();
            store.put(user, mine);
        }
        List<TIMMessage> list = mine.get(peer);
        if (list == null) {
            list = new ArrayList<>();
            mine.put(peer, list);
        }
        return list;
    }

    private static Map<String, Integer> unreadOf(String user) {
        Map<String, Integer> counts = unread.get(user);
        if (counts == null) {
            counts = new HashMap<>();
            unread.put(user, counts);
        }
        return counts;
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
