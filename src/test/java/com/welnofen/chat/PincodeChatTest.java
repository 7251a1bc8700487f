/*
 * Robolectric tests of the agent chat for one pincode, driven through the inherited helpers
 * signIn, openChat, send, agentWrites, shown, swipeDown, closeChat and idle. The tests check that
 * blank input sends nothing and that dictated text is sent like typed text. They also check that
 * opening the chat shows the newest 20 messages, and that each swipe down adds up to 20 older ones
 * without repeating the oldest message already shown. Each test and section uses its own pincode,
 * so messages written for one do not appear in another. The listener count read by reflection
 * shows whether closing the chat removed its database listeners.
 */
package com.welnofen.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import com.welnofen.R;

import org.jalnefen.inputmethod.payboard.utils.SpeechToTextDialogFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PincodeChatTest extends ChatTestBase {

    @Test
    public void agentChatJob() throws Exception {
        // Read before sign-in, so the final check compares against the state before this chat
        // opened.
        int listenersBefore = databaseListeners();
        signIn("560001");
        openChat();
        assertEquals(View.VISIBLE, view(R.id.noChatMessage).getVisibility());

        // Whitespace-only input adds no row and leaves the empty-chat notice visible.
        send("   ");
        assertEquals(Collections.emptyList(), shown());
        assertEquals(View.VISIBLE, view(R.id.noChatMessage).getVisibility());

        send("Hello agent");
        send("Is my order packed?");
        assertEquals(Arrays.asList("Hello agent", "Is my order packed?"), shown());
        assertEquals(View.GONE, view(R.id.noChatMessage).getVisibility());
        RecyclerView list = view(R.id.user_chat_list);
        // Adapter position 1 is the second and newest row.
        TextView newest = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_chatme);
        assertEquals("Is my order packed?", newest.getText().toString());

        // Dictation: the mic opens the dialog, the recognised text is sent as the newest message.
        view(R.id.btn_chatscreen_mic).performClick();
        idle();
        SpeechToTextDialogFragment dialog = (SpeechToTextDialogFragment) chat.get().getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager().findFragmentByTag("speechToText");
        // Permission is granted before the record button is pressed, so the dialog can start
        // recognition.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        dialog.requireView().findViewById(R.id.recordImage).performClick();
        idle();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("Please call me")));
        ((ShadowSpeechRecognizer) Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer())).triggerOnResults(results);
        dialog.requireView().findViewById(R.id.doneButton).performClick();
        idle();
        assertEquals(Arrays.asList("Hello agent", "Is my order packed?", "Please call me"), shown());

        // The agent answers 27 times; coming back later shows the newest 20, a swipe the rest.
        List<String> all = new ArrayList<>(shown());
        for (int i = 1; i <= 27; i++) {
            agentWrites("560001", "Reply " + i);
            all.add("Reply " + i);
        }
        idle();
        assertEquals(all, shown());
        closeChat();
        openChat();
        // 3 own messages plus 27 replies make 30; reopening shows indices 10 to 29, the newest 20,
        // and one swipe brings back the first 10.
        assertEquals(all.subList(10, 30), shown());
        swipeDown();
        assertEquals(all, shown());

        // Leaving the chat removes its listeners, so the closed screen is told of no more messages.
        closeChat();
        assertEquals(listenersBefore, databaseListeners());
    }

    private static int databaseListeners() throws Exception {
        // Reads FirebaseDatabase's private registrations list, whose size is taken as the count of
        // registered listeners.
        Field registrations = FirebaseDatabase.class.getDeclaredField("registrations");
        registrations.setAccessible(true);
        return ((List<?>) registrations.get(FirebaseDatabase.getInstance())).size();
    }

    @Test
    public void anAgentMessageWithoutASenderNameShows() {
        signIn("560004");
        openChat();
        Map<String, Object> message = new HashMap<>();
        message.put("userId", "agent-7");
        message.put("message", "Your order is ready");
        message.put("messageType", "TEXT");
        // Lets the server fill in the send time.
        message.put("timeInMillis", ServerValue.TIMESTAMP);
        // Written straight to chat_agent_message under the pincode with no sender name field,
        // which is the case under test.
        FirebaseDatabase.getInstance().getReference("chat_agent_message").child("560004").push().setValue(message);
        idle();
        assertEquals(Collections.singletonList("Your order is ready"), shown());
        View row = this.<RecyclerView>view(R.id.user_chat_list).findViewHolderForAdapterPosition(0).itemView;
        // A message with no sender name keeps the name view hidden rather than showing an empty
        // name.
        assertEquals(View.GONE, row.findViewById(R.id.txt_name).getVisibility());
    }

    @Test
    public void olderMessagesComeInPagesOfTwentyWithoutTheBoundaryTwice() throws Exception {
        List<String> all = new ArrayList<>();
        for (int i = 1; i <= 45; i++) {
            agentWrites("560002", "Message " + i);
            all.add("Message " + i);
        }
        signIn("560002");
        openChat();
        // With 45 messages, the first page is messages 26 to 45, indices 25 to 44.
        assertEquals(all.subList(25, 45), shown());
        swipeDown();
        // The older page of 20 ends at message 26, which is already shown and is dropped, so 19
        // are added: messages 7 to 45.
        assertEquals(all.subList(6, 45), shown());
        swipeDown();
        // Only messages 1 to 7 remain; 7 is already shown, so 6 are added.
        assertEquals(all, shown());
        swipeDown();
        // A swipe that finds only the boundary message adds nothing and still stops the refresh
        // indicator.
        assertEquals(all, shown());
        assertFalse(this.<SwipeRefreshLayout>view(R.id.swipeToRefresh).isRefreshing());
        closeChat();

        // Fewer than a page loaded: there is nothing older, the swipe only stops.
        for (int i = 1; i <= 5; i++) agentWrites("560003", "Short " + i);
        signIn("560003");
        openChat();
        swipeDown();
        // Five messages are fewer than a page, so the swipe adds none and the count stays 5.
        assertEquals(5, shown().size());
        assertFalse(this.<SwipeRefreshLayout>view(R.id.swipeToRefresh).isRefreshing());
    }
}
