/*
 * One end-to-end test of the provider details screen. A signed-in user creates an order, tech 1002
 * offers 55 per hour and 380 per day, and the accepted-providers list for that order is opened.
 * Tapping its single row gives the intent from which ProvidersDetailsActivity is built. The test
 * then checks the shown fields and clicks each contact and action control in turn, recording what
 * each click started. Finally the deal button must finish the screen, start MainActivity and leave
 * the order in progress with tech 1002.
 */
package com.calreren.elmonsquser;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.views.ui.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

import static com.calreren.elmonsquser.TestBackend.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    @Test
    public void providerRowOpensDetailsWithContactsChatAndAccept() throws Exception {
        int uid = signIn(), order = newOrder(uid);
        server().offer(order, 1002, "55", "380");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AcceptedProvidersActivity.class)
                .putExtra(Util.IntentParams.REQUEST_ID_PARAM, order);
        Activity list = Robolectric.buildActivity(AcceptedProvidersActivity.class, i).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_providers);
        await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        Activity d = Robolectric.buildActivity(ProvidersDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.tv_bar_title, R.id.tv_nationality, R.id.tv_price_hour, R.id.tv_other_phone}) {
            shown.add(((TextView) d.findViewById(id)).getText().toString());
        }
        // The hourly price is shown with the localized currency suffix, and tv_other_phone holds
        // the provider's second number.
        assertEquals(Arrays.asList("Omar Fathy", "Egyptian", "55 " + d.getString(R.string.sr), "0561000022"), shown);
        shown.clear();
        for (int id : new int[]{R.id.img_call, R.id.img_sms, R.id.img_whatsApp, R.id.other_img_call, R.id.btn_chat, R.id.btn_deal}) {
            // Lets pending work run before each click.
            await(() -> true);
            d.findViewById(id).performClick();
            Intent next = shadowOf(d).getNextStartedActivity();
            // Each click adds one entry: the data string of the started intent, otherwise its
            // TECH_ID_HOLDER extra, otherwise "" when nothing started. btn_deal starts nothing at
            // once, so its entry is "" and the MainActivity start is checked after the finish.
            shown.add(next == null ? "" : next.getData() != null ? next.getDataString() : next.getStringExtra("TECH_ID_HOLDER"));
        }
        assertEquals(Arrays.asList("tel:0561000002", "smsto:0561000002", "https://api.whatsapp.com/send?phone=0561000002",
                "tel:0561000022", "1002", ""), shown);
        await(d::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1002, api().myPUnderProcessOrders(uid).execute().body().getOrderList().get(0).getTecId());
    }
}
