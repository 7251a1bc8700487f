/*
 * Drives the agent chat screen for the chat tests: signIn writes the stored user, openChat
 * launches the chat activity from the intent AppUtils2.openAgentChat starts, and the other helpers
 * type and send, pull to refresh and read the list through its adapter. The chat controller is the
 * state they share, and every view helper needs it open. Agent messages go straight into the
 * realtime database, under the pincode's child of chat_agent_message.
 */
package com.welnofen.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.adapter.ChatAdapter;
import app.userdata.UserPreferences;
import app.util.AppUtils2;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import com.welnofen.R;
import com.welnofen.base.GenericActivityForFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.backend.StubCrypto;

/** Signs in, opens the agent chat as the app does, and reads what it shows. */
abstract class ChatTestBase {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until openChat sets it, and null again after closeChat.
     */
    ActivityController<GenericActivityForFragment> chat;

    /** The state sign-in leaves; each test names its own pincode, so its chat group starts empty. */
    void signIn(String pincode) {
        UserPreferences prefs = UserPreferences.getInstance();
        prefs.setAesKeysModelJson(app, StubCrypto.keysJson());
        prefs.setAuthTokenEncrypted(app, "auth-token-1");
        prefs.setXmppIdEncrypted(app, "user-1");
        prefs.setMobileNumber(app, "+91 98765 43210");
        prefs.setNickName(app, "Asha");
        // The pincode is also the key agentWrites files messages under; the two must match for a
        // written message to reach this chat.
        prefs.setPincode(app, pincode);
    }

    /** Opens the agent chat from a screen, as a mini app does through AppUtils2.openAgentChat. */
    void openChat() {
        // A plain Activity is the caller; the intent openAgentChat starts is only recorded, then
        // used to build and set up the chat screen.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils2.openAgentChat(screen);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        chat = Robolectric.buildActivity(GenericActivityForFragment.class, intent).setup();
        idle();
    }

    void closeChat() {
        // Nulled after destroy so tearDown does not destroy the same screen twice.
        chat.pause().stop().destroy();
        chat = null;
    }

    @After
    public void tearDown() {
        if (chat != null) closeChat();
    }

    void idle() {
        // Runs main-looper tasks due in the next 100 ms of the paused clock, so posted list
        // updates land before a test asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @SuppressWarnings("unchecked")
    <T extends View> T view(int id) {
        // Unchecked cast: the caller's target type picks T, and a wrong type fails with
        // ClassCastException where the value is used.
        return (T) chat.get().findViewById(id);
    }

    void send(String text) {
        this.<EditText>view(R.id.edt_chatscreen_typeyourmessage).setText(text);
        view(R.id.btn_chatscreen_send).performClick();
        idle();
    }

    /** Pulls the list down, as the user does to see older messages. */
    void swipeDown() throws Exception {
        SwipeRefreshLayout swipe = view(R.id.swipeToRefresh);
        // setRefreshing(true) alone does not notify the refresh listener, so the private mListener
        // of SwipeRefreshLayout is read and called as a pull would; a rename of that field in the
        // library makes this throw NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idle();
    }

    /** The message texts the list shows, top to bottom. */
    List<String> shown() {
        // Reads the adapter, not the laid-out rows, so messages scrolled off screen still count.
        ChatAdapter adapter = (ChatAdapter) this.<RecyclerView>view(R.id.user_chat_list).getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) texts.add(adapter.getMessage2(i).message);
        return texts;
    }

    /** The agent's side writes a message to the group, as it does in the database. */
    static void agentWrites(String pincode, String text) {
        Map<String, Object> message = new HashMap<>();
        message.put("userId", "agent-7");
        message.put("senderName", "Agent");
        message.put("message", text);
        message.put("messageType", "TEXT");
        // The database fills in its own time for ServerValue.TIMESTAMP, and push() gives each
        // message a new time-ordered key.
        message.put("timeInMillis", ServerValue.TIMESTAMP);
        FirebaseDatabase.getInstance().getReference("chat_agent_message").child(pincode).push().setValue(message);
    }
}
