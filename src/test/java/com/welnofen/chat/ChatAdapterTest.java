/*
 * Checks that ChatAdapter picks a row type for each message by its sender and message type, and
 * binds each row's views. The test signs in and opens a chat through ChatTestBase, builds the
 * adapter over a fixed list, and creates and binds holders directly, without a RecyclerView. It
 * also checks that a media download button records its URL in AppUtils2.downloadingUrls and that
 * an unsupported row opens a store page.
 */
package com.welnofen.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;

import app.chat.adapter.ChatAdapter;
import app.util.AppUtils2;

import com.elrevik.common.models.chat.model.FBChatMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatAdapterTest extends ChatTestBase {

    /**
     * Media message bodies are JSON; the image names a thumbnail variant and an original variant,
     * and the download is expected to use the original's URL.
     */
    private static final String IMAGE = "{\"name\":\"pic1\",\"caption\":\"Shelf\",\"mediaResponse\":{\"mediaVariantDTOs\":["
            + "{\"size\":\"THUMBNAIL\",\"url\":\"file:///thumb.jpg\"},{\"size\":\"ORIGINAL\",\"url\":\"file:///orig.jpg\"}]}}";
    private static final String VIDEO = "{\"thumbUrl\":\"file:///clip.jpg\",\"caption\":\"Clip\"}";

    /**
     * Only the user id, type and text differ between rows; the sender name and the timestamp are
     * fixed.
     */
    private static FBChatMessage message(String userId, String type, String text) {
        FBChatMessage message = new FBChatMessage();
        message.userId = userId;
        message.messageType = type;
        message.message = text;
        message.senderName = "Ravi";
        message.timeInMillis = System.currentTimeMillis();
        return message;
    }

    private ChatAdapter.ChatViewHolder render(ChatAdapter adapter, int position) {
        // Creates the holder for the row's own view type so that binding finds the views it
        // expects; the FrameLayout serves only as the parent for inflation.
        ChatAdapter.ChatViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(chat.get()), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void eachMessageTypeHasItsRow() {
        signIn("560010");
        openChat();
        ArrayList<FBChatMessage> items = new ArrayList<>(Arrays.asList(
                message("user-1", "TEXT", "Mine"),
                message("agent-7", "TEXT", "Watch https://youtu.be/abc123"),
                message("user-1", "TEXT", "https://www.youtube.com/"),
                message("user-1", "MEDIA_IMAGE", IMAGE),
                message("agent-7", "MEDIA_IMAGE", IMAGE),
                message("user-1", "MEDIA_VIDEO", VIDEO),
                message("agent-7", "MEDIA_VIDEO", VIDEO),
                message("agent-7", "GROUP_JOIN", "{\"chatMessageType\":\"GROUP_JOIN\",\"objectName\":\"Ravi\"}"),
                message("agent-7", "TEXT_COMMON", "Order delivered"),
                message("agent-7", "POLL", "?")));
        // Messages from user-1 are treated as the user's own and those from agent-7 as others', as
        // the row types below show.
        ChatAdapter adapter = new ChatAdapter(chat.get(), items, null, "", "", chat.get().getSupportFragmentManager(), true);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) types.add(adapter.getItemViewType(i));
        // Worked mapping: own text is 1, others' text 2, own and others' image 5 and 6, own and
        // others' video 8 and 9, group join 7, common text 0, and an unknown type such as POLL is
        // -1; a bare link in own text stays type 1.
        assertEquals(Arrays.asList(1, 2, 1, 5, 6, 8, 9, 7, 0, -1), types);

        ChatAdapter.ChatViewHolder mine = render(adapter, 0);
        assertEquals("Mine", mine.getMeText().getText().toString());
        // A message sent just now is dated "Today".
        assertEquals("Today", mine.getDateMeText().getText().toString());
        assertEquals(View.GONE, mine.getMeYoutubeFrame().getVisibility());

        ChatAdapter.ChatViewHolder theirs = render(adapter, 1);
        assertEquals("Ravi", theirs.getOppuName().getText().toString());
        // Only the other user's message with a video link shows the video frame; the own link at
        // position 2, which names no video, does not.
        assertEquals(View.VISIBLE, theirs.getOppuYoutubeFrame().getVisibility());
        assertEquals(View.GONE, theirs.getDateOppuText().getVisibility());
        assertEquals(View.GONE, render(adapter, 2).getMeYoutubeFrame().getVisibility());

        ChatAdapter.ChatViewHolder myImage = render(adapter, 3);
        assertEquals(View.VISIBLE, myImage.getMeMediaLayout().getVisibility());
        assertEquals("Shelf", myImage.getMediaMeText().getText().toString());
        // The user's own images show no download button.
        assertEquals(View.GONE, myImage.getDownloadMeMediaButton().getVisibility());
        // Storage permissions are granted before the click, so the download starts instead of
        // asking for them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ChatAdapter.ChatViewHolder theirImage = render(adapter, 4);
        theirImage.getDownloadOppuMediaButton().performClick();
        assertEquals(View.VISIBLE, theirImage.getDownloadOppuMediaBar().getVisibility());
        // The original-size URL, not the thumbnail's, is the one queued.
        assertTrue(AppUtils2.downloadingUrls.contains("file:///orig.jpg"));

        assertEquals(View.VISIBLE, render(adapter, 5).getPlayMeMediaButton().getVisibility());
        ChatAdapter.ChatViewHolder theirVideo = render(adapter, 6);
        assertEquals("Clip", theirVideo.getMediaOppuText().getText().toString());
        assertEquals(View.VISIBLE, theirVideo.getPlayOppuMediaButton().getVisibility());
        // The group-join text is built from the objectName field of the JSON body.
        assertEquals("Ravi joined the group", render(adapter, 7).getCommonMessage().getText().toString());
        assertEquals("Order delivered", render(adapter, 8).getCommonMessage().getText().toString());

        // An unsupported type shows a notice, and clicking it opens the app's store listing.
        render(adapter, 9).getNotSupportText().performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.welnofen",
                shadowOf(app).getNextStartedActivity().getDataString());
    }
}
