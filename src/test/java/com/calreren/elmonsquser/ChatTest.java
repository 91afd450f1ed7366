/*
 * Checks the chat list and the conversation screen against technician messages pushed with
 * server().techMessage to the user that signIn returns. server, signIn, await and text come from
 * TestBackend by static import. The screens fetch and poll in the background, so the tests wait on
 * a list's child count or move the main looper's clock forward.
 */
package com.calreren.elmonsquser;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.calreren.elmonsquser.views.ui.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.calreren.elmonsquser.TestBackend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void chatListShowsConversationsAndOpensOne() throws Exception {
        // signIn returns the signed-in user's id, which receives the technician's message.
        server().techMessage(1003, signIn(), "I can come tomorrow");
        // fragment_open 5 opens the chats screen, as MainScreenTest checks by title.
        Activity a = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment_open", 5)).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_chat);
        await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Khaled Nasser: I can come tomorrow", text(row, R.id.tv_tech_name) + ": " + text(row, R.id.tv_last_message));
        // The time text must contain at least one digit.
        assertTrue(text(row, R.id.tv_time).matches(".*\\d.*"));
        row.findViewById(R.id.item).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        // Class name, technician id and name are joined so one assertion checks the intent and
        // both string extras.
        assertEquals(ChatDetailsActivity.class.getName() + " 1003 Khaled Nasser", chat.getComponent().getClassName()
                + " " + chat.getStringExtra("TECH_ID_HOLDER") + " " + chat.getStringExtra("TECH_NAME_HOLDER"));
    }

    @Test
    public void emptyConversationWarnsOnceNotOnEachPoll() throws Exception {
        signIn();
        // A conversation with no messages yet.
        Activity c = Robolectric.buildActivity(ChatDetailsActivity.class, new Intent().putExtra("TECH_ID_HOLDER", "1002")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the shown fetch and two polls
        // quiet waits until no request is running and then runs the posted callbacks, so every
        // toast is counted.
        MainScreenTest.quiet();
        // One toast in total, although the screen fetched once and then polled.
        assertEquals(1, ShadowToast.shownToastCount());
        // The list still gets an adapter when there are no messages.
        assertNotNull(((RecyclerView) c.findViewById(R.id.recycler_conversion)).getAdapter());
    }

    @Test
    public void conversationShowsBothSidesSendsAndPolls() throws Exception {
        int uid = signIn();
        server().techMessage(1003, uid, "Hello");
        Activity c = Robolectric.buildActivity(ChatDetailsActivity.class, new Intent().putExtra("TECH_ID_HOLDER", "1003")).setup().get();
        RecyclerView list = c.findViewById(R.id.recycler_conversion);
        EditText message = c.findViewById(R.id.ed_message);
        await(() -> list.getChildCount() == 1);
        message.setText("Please come at ten");
        c.findViewById(R.id.img_send_message).performClick();
        await(() -> list.getChildCount() == 2);
        // After a send the message appears as a second row and the input field is cleared.
        assertEquals("", message.getText().toString());
        server().techMessage(1003, uid, "On my way");
        // Five seconds of clock let a poll pick up the new message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> list.getChildCount() == 3);
        String shown = "";
        for (int k = 0; k < 3; k++) {
            LinearLayout row = (LinearLayout) list.getChildAt(k);
            // Rows with END gravity are the user's own messages and get " >"; the others get " <".
            shown += text(row, R.id.tv_message) + ((row.getGravity() & Gravity.END) == Gravity.END ? " >, " : " <, ");
        }
        assertEquals("Hello <, Please come at ten >, On my way <, ", shown);
    }
}
