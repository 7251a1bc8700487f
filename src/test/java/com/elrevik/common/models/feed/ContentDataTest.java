/*
 * Checks that a ContentData holding one comment with one reply survives Java serialization. The
 * item is written to a byte array with ObjectOutputStream, read back, and both texts must match,
 * which needs the item, comment and reply and their lists to be serializable.
 */
package com.elrevik.common.models.feed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ContentDataTest {

    @Test
    public void anItemWithACommentAndItsReplyIsSerializedAndReadBack() throws Exception {
        CommentReplyData reply = new CommentReplyData();
        reply.reply = "Thank you";
        ContentCommentData comment = new ContentCommentData();
        comment.comment = "Nice video";
        comment.replies.add(reply);
        ContentData item = new ContentData();
        item.comments.add(comment);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream before reading flushes its buffered bytes into the array.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(item);
        }
        ContentData back = (ContentData) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("Nice video", back.comments.get(0).comment);
        assertEquals("Thank you", back.comments.get(0).replies.get(0).reply);
    }
}
