/*
 * Checks the backend's own rules through the app's Retrofit interface: an order's whole life from
 * request to rating, the state changes it refuses, and the unread-notification flag. The steps the
 * app cannot take itself, such as a technician's offer, marking an order done or a technician's
 * message, go through BackendServer methods that return false when a change is refused. ok reads
 * the status of a plain reply, and only asserts that an order list holds exactly one order and
 * returns it. tech is the first seeded technician's id and is shared by every test.
 */
package com.calreren.elmonsquser;

import com.calreren.elmonsquser.models.responseModels.AcceptedProviderModel;
import com.calreren.elmonsquser.models.responseModels.DefaultResponseModel;
import com.calreren.elmonsquser.models.responseModels.MyOrdersResponseModel;
import com.calreren.elmonsquser.models.responseModels.OrderModel;
import com.calreren.elmonsquser.network.EndPointInterfaces;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Call;
import standin.backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules of the stand-in backend itself, driven through the app's own Retrofit interface. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    private final BackendServer server = TestBackend.server();
    private final EndPointInterfaces api = TestBackend.api();
    private final int tech = server.techIdOfFirstSeedTech();

    @Test
    public void anOrderGoesThroughItsWholeLife() throws Exception {
        String phone = TestBackend.newPhone();
        int user = api.register("Sara", phone, "A@A.com", "sara", "pass1", "0.0", "0.0", null, 2, "1", "1")
                .execute().body().getId();
        // Before activation a correct password still gets status "false".
        assertEquals("false", api.login(phone, "pass1", null, 2).execute().body().getStatus());
        String sms = "";
        // Keeps the last SMS log line sent to this phone.
        for (String line : server.log()) if (line.startsWith("[SMS] to " + phone)) sms = line;
        // The code is the text after the line's last space; for a line ending "code 4821" that is
        // "4821". With no SMS line, sms stays "", lastIndexOf gives -1 and substring(0) sends an
        // empty code.
        assertEquals("true", ok(api.activeAccount(user, sms.substring(sms.lastIndexOf(' ') + 1))));
        assertEquals("false", api.login(phone, "wrong", null, 2).execute().body().getStatus());
        assertEquals(user, api.login(phone, "pass1", "token", 2).execute().body().getId());

        // The bytes are compared exactly after the upload and download, so the backend must store
        // and serve the photo unchanged.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 0, 13, 10, 45, 45, (byte) 0xD9};
        // Every form field is sent as a text/plain part through the text helper, alongside the
        // photo part.
        int req = api.RequestServices(MultipartBody.Part.createFormData("request_photo", "leak.jpg",
                        RequestBody.create(MediaType.parse("image/*"), photo)),
                text("1"), text("101"), text("Leaking pipe"), text("24.7"), text("46.6"), text("" + user),
                text("2026-01-05"), text("10:00"), text("Olaya - 3rd floor"), text("1"), text("1"))
                .execute().body().getRequestId();
        OrderModel waiting = only(api.myWaitingOrders(user));
        assertEquals("" + req, waiting.getId());
        assertEquals("Leaking pipe", waiting.getDesc());
        // The image URL in the order is fetched with a plain OkHttpClient, outside Retrofit.
        assertArrayEquals(photo, new OkHttpClient().newCall(new Request.Builder().url(waiting.getImage()).build())
                .execute().body().bytes());

        assertTrue(server.offer(req, tech, "70", "450"));
        AcceptedProviderModel offer = api.getAcceptedProviders(req).execute().body().getProviderModelList().get(0);
        assertEquals("" + tech, offer.getId());
        assertEquals("70", offer.getPricePerHour());
        // The technician's rate before this order's rating is kept to compare with the rate after
        // a rating of 1.
        double rateBefore = offer.getRate();
        assertEquals("true", ok(api.acceptOnProvider(req, tech)));
        // Accepting moves the order out of the waiting list and into the under-process list, with
        // tech as its technician.
        assertTrue(api.myWaitingOrders(user).execute().body().getOrderList().isEmpty());
        assertEquals(tech, only(api.myPUnderProcessOrders(user)).getTecId());

        assertTrue(server.markDone(req));
        OrderModel done = only(api.myDoneOrders(user));
        // A done order has status 3 and getFeedBack "true" before any rating; after addRate the
        // status becomes 4.
        assertEquals(3, done.getStatus());
        assertEquals("true", done.getFeedBack());
        assertEquals("true", ok(api.addRate(user, "" + tech, 1, "late", "70", req)));
        assertEquals(4, only(api.myDoneOrders(user)).getStatus());

        int other = newOrder(user);
        server.offer(other, tech, "70", "450");
        double rateAfter = api.getAcceptedProviders(other).execute().body().getProviderModelList().get(0).getRate();
        // Rate is only shown on an offer, so a second order is offered by the same technician; the
        // message shows both values if the rate did not drop.
        assertTrue(rateBefore + " -> " + rateAfter, rateAfter < rateBefore);
    }

    @Test
    public void illegalStateChangesAreRefused() throws Exception {
        int user = TestBackend.newActiveUser(TestBackend.newPhone(), "pass1");
        int req = newOrder(user);
        // On an order with no offer, accepting, rating and marking done are all refused.
        assertEquals("false", ok(api.acceptOnProvider(req, tech)));
        assertEquals("false", ok(api.addRate(user, "" + tech, 5, "", "", req)));
        assertFalse(server.markDone(req));

        server.offer(req, tech, "70", "450");
        assertEquals("true", ok(api.acceptOnProvider(req, tech)));
        // A second accept is refused, and once one offer is accepted no other technician (tech +
        // 1) can offer.
        assertEquals("false", ok(api.acceptOnProvider(req, tech)));
        assertFalse(server.offer(req, tech + 1, "50", "300"));
        // Rating is refused while the order is accepted but not done.
        assertEquals("false", ok(api.addRate(user, "" + tech, 5, "", "", req)));
        // The cancel is refused with the user's id and accepted with the technician's id; the
        // order then goes back to waiting with no offers left.
        assertEquals("false", ok(api.cancelProviderSelected("" + req, "" + user)));
        assertEquals("true", ok(api.cancelProviderSelected("" + req, "" + tech)));
        assertEquals("" + req, only(api.myWaitingOrders(user)).getId());
        assertTrue(api.getAcceptedProviders(req).execute().body().getProviderModelList().isEmpty());

        // Deleting needs both the owner's id and a non-empty reason; the reason is kept on the
        // canceled order.
        assertEquals("false", ok(api.deleteRequest("" + req, "" + user, "")));
        assertEquals("false", ok(api.deleteRequest("" + req, "" + (user + 1), "Too late")));
        assertEquals("true", ok(api.deleteRequest("" + req, "" + user, "Too late")));
        assertEquals("Too late", only(api.myCanceledOrders(user)).getReason());
        // A canceled order cannot be deleted again or offered on.
        assertEquals("false", ok(api.deleteRequest("" + req, "" + user, "Again")));
        assertFalse(server.offer(req, tech, "70", "450"));
    }

    @Test
    public void checkNotificationsIsTrueOnlyWhileSomeAreUnread() throws Exception {
        int user = TestBackend.newActiveUser(TestBackend.newPhone(), "pass1");
        int other = TestBackend.newActiveUser(TestBackend.newPhone(), "pass1");
        // The flag is per user: a technician message turns it on for that user only, and it stays
        // on while checked again.
        assertEquals("false", ok(api.checkNewNotification(user, 2)));
        server.techMessage(tech, user, "On my way");
        assertEquals("true", ok(api.checkNewNotification(user, 2)));
        assertEquals("true", ok(api.checkNewNotification(user, 2)));
        assertEquals("false", ok(api.checkNewNotification(other, 2)));
        api.openNotificationScreen(user, 2).execute();
        // Opening the notification screen marks them read; a new offer turns the flag on again.
        assertEquals("false", ok(api.checkNewNotification(user, 2)));
        server.offer(newOrder(user), tech, "70", "450");
        assertEquals("true", ok(api.checkNewNotification(user, 2)));
    }

    private int newOrder(int user) throws Exception {
        // A minimal order with no photo part, for tests that only need an order id.
        return api.RequestServices(null, text("2"), text("201"), text("Sockets"), text("0.0"), text("0.0"),
                text("" + user), text("2026-01-06"), text("09:00"), text("Olaya"), text("1"), text("1"))
                .execute().body().getRequestId();
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private static String ok(Call<DefaultResponseModel> call)
            throws Exception {
        return call.execute().body().getStatus();
    }

    private static OrderModel only(Call<MyOrdersResponseModel> call)
            throws Exception {
        // Fails unless the list holds exactly one order.
        List<OrderModel> list = call.execute().body().getOrderList();
        assertEquals(1, list.size());
        return list.get(0);
    }
}
