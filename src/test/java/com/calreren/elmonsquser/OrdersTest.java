/*
 * Robolectric tests for the user's orders: the four order lists reached from the side menu,
 * cancelling with a reason, accepting a provider's offer, dropping that provider, rating a
 * finished order, the full-screen photo and the row's contact and map intents. Direct adapter
 * checks cover which parts of a row show for each status and after a row is recycled. Each test
 * signs in a new user in user(), then builds orders on the backend through the chain newOrder,
 * offered, inProgress, using server.markDone for finished orders. Lists fill asynchronously, so
 * lookups go through the await-based helpers row and openList. Failures are forced with
 * duringOutage and checked with showsTheErrorText.
 */
package com.calreren.elmonsquser;

import android.app.*;
import android.content.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.calreren.elmonsquser.models.responseModels.OrderModel;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.views.ui.activities.*;
import com.calreren.elmonsquser.models.responseModels.AcceptedProviderModel;
import com.calreren.elmonsquser.views.ui.adapters.AcceptedProvidersAdapter;
import com.calreren.elmonsquser.views.ui.adapters.MyOrdersAdapter;
import com.calreren.elmonsquser.views.ui.holders.AcceptedProviderHolder;
import com.calreren.elmonsquser.views.ui.holders.MyOrderHolder;
import com.github.arturogutierrez.Badges;
import com.google.gson.Gson;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.Arrays;

import standin.backend.BackendServer;

import static com.calreren.elmonsquser.TestBackend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final BackendServer server = server();
    private final EndPointInterfaces api = api();
    /**
     * Set before each test to a newly signed-in user, and used as the owner of every order the
     * test creates.
     */
    private int uid;

    @Before
    public void user() throws Exception {
        uid = signIn();
    }

    @Test
    public void listsShowEachStatePullReloadsBadgeClears() throws Exception {
        // Creates one order per state. w stays waiting, p and d get accepted for tech 1001, c is
        // cancelled with a reason, and d is then marked done.
        int w = newOrder(uid), p = inProgress(1001), c = newOrder(uid), d = inProgress(1001);
        api.deleteRequest("" + c, "" + uid, "Too late").execute();
        server.markDone(d);
        // The launcher badge is set to 3 first, so the assert below shows that opening the orders
        // screen resets it to 0.
        Badges.setBadge(app, 3);
        MainActivity a = main(2);
        String row = texts(row(a, w));
        assertEquals(0, Badges.getBadgeCount(app));
        // Values the row of w must contain, matched anywhere in its joined text so the layout
        // order does not matter.
        for (String s : new String[]{"Plumbing-Leak repair", "2030-01-02", "10:30", "Riyadh, Olaya", "Fix the sink"}) {
            assertTrue(row, row.contains(s));
        }
        // An order made after the list loaded shows up only once the refresh listener runs. row()
        // then waits for it to appear.
        int w2 = newOrder(uid);
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(a.findViewById(R.id.refersh_layout))).onRefresh();
        row(a, w2);
        // ids and status match by index as waiting, in progress, cancelled and done, which are
        // also openList's sub-rows 0 to 3. The visit order 1, 3, 0, 2 changes list on every step
        // and ends on the cancelled list, which the reason check below needs.
        int[] ids = {w, p, c, d}, status = {R.string.witting_approvale, R.string.pending, R.string.orders_cancel, R.string.completed};
        for (int i : new int[]{1, 3, 0, 2}) {
            openList(a, i);
            assertEquals(a.getString(status[i]), text(row(a, ids[i]), R.id.tv_status));
        }
        assertTrue(texts(row(a, c)).contains("Too late"));
    }

    @Test
    public void deleteNeedsAReasonAndCancels() throws Exception {
        int w = newOrder(uid);
        MainActivity a = main(2);
        row(a, w).findViewById(R.id.img_delete_order).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText reason = dialog.findViewById(R.id.ed_cancel_reason);
        // An empty reason must set an error on the field rather than send the request.
        dialog.findViewById(R.id.btn_delete_order).performClick();
        assertEquals(a.getString(R.string.cancellation_reasone), reason.getError().toString());
        reason.setText("Found another");
        RecyclerView list = a.findViewById(R.id.recycler_orders);
        // A failed delete shows the error text and leaves the order in the list.
        duringOutage(() -> showsTheErrorText(() -> dialog.findViewById(R.id.btn_delete_order).performClick()));
        assertEquals(1, list.getAdapter().getItemCount());
        // The retry opens the dialog again from the row and enters the reason once more.
        row(a, w).findViewById(R.id.img_delete_order).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.ed_cancel_reason)).setText("Found another");
        again.findViewById(R.id.btn_delete_order).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
        OrderModel o = api.myCanceledOrders(uid).execute().body().getOrderList().get(0);
        // Id and reason are compared as one string, so a failure message shows both.
        assertEquals("" + w + " Found another", o.getId() + " " + o.getReason());
    }

    @Test
    public void approvalListsProvidersAndAcceptOpensInProgress() throws Exception {
        int w = offered(1001);
        MainActivity a = main(2);
        row(a, w).findViewById(R.id.btn_accept).performClick();
        // The accept button on a waiting row starts AcceptedProvidersActivity. open builds that
        // activity from the captured intent.
        Activity list = open(AcceptedProvidersActivity.class, next(a));
        RecyclerView providers = list.findViewById(R.id.recycler_providers);
        await(() -> providers.getChildCount() == 1);
        View row = providers.getChildAt(0);
        // "60" and "400" are the prices offered() sends. The other values come from the backend's
        // data for tech 1001.
        for (String s : new String[]{"Ahmed Salem", "Saudi", "8 years", "Riyadh, Olaya", "60", "400"}) {
            assertTrue(texts(row), texts(row).contains(s));
        }
        assertTrue(((RatingBar) row.findViewById(R.id.rating_provider_bar)).getRating() > 0);
        row.findViewById(R.id.img_open_map).performClick();
        // The address goes into the geo query URL-encoded, with the comma as %2C and the space as
        // %20.
        assertEquals("geo:0,0?q=Riyadh%2C%20Olaya", next(list).getDataString());
        row.findViewById(R.id.btn_accept).performClick();
        await(list::isFinishing);
        // Accepting finishes the list and starts an activity with fragment_open 3, the same value
        // main(3) uses to show in-progress orders.
        assertEquals(3, next(list).getIntExtra("fragment_open", 0));
        assertEquals(1001, api.myPUnderProcessOrders(uid).execute().body().getOrderList().get(0).getTecId());
    }

    @Test
    public void cancelProviderMakesTheOrderWaitAgain() throws Exception {
        int p = inProgress(1001);
        MainActivity a = main(3);
        // While the backend is down, dropping the provider shows the error and the row keeps its
        // pending status.
        duringOutage(() -> showsTheErrorText(() -> row(a, p).findViewById(R.id.btn_cancel_provider).performClick()));
        assertEquals(a.getString(R.string.pending), text(row(a, p), R.id.tv_status));
        row(a, p).findViewById(R.id.btn_cancel_provider).performClick();
        await(() -> a.getString(R.string.witting_approvale).equals(text(row(a, p), R.id.tv_status)));
        assertEquals("" + p, api.myWaitingOrders(uid).execute().body().getOrderList().get(0).getId());
    }

    @Test
    public void rateADoneOrderLowersTheAverage() throws Exception {
        // Tech 1002 gets its own order, which is then marked done so it can be rated.
        int d = inProgress(1002);
        server.markDone(d);
        // rateOf creates a further offered order each time it is called, because it reads the rate
        // from that order's provider list.
        double before = rateOf(1002);
        MainActivity a = main(2);
        openList(a, 3);
        row(a, d).findViewById(R.id.btn_add_rate).performClick();
        Activity r = open(AddRateToProviderActivity.class, next(a));
        r.findViewById(R.id.btn_add_rate).performClick();
        // Pressing submit with no rating chosen only shows the add_your_rate toast.
        assertEquals(r.getString(R.string.add_your_rate), ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.ed_comment)).setText("Came late");
        ((EditText) r.findViewById(R.id.ed_amount)).setText("120");
        // An await whose condition is already true only lets pending work run before the next
        // click.
        await(() -> true);
        // The lowest rating is picked so that the provider's average has to fall below the value
        // read before.
        r.findViewById(R.id.very_bad_view).performClick();
        duringOutage(() -> showsTheErrorText(() -> {
            await(() -> true);
            r.findViewById(R.id.btn_add_rate).performClick();
        }));
        // A failed submit keeps the rating screen open.
        assertFalse(r.isFinishing());
        await(() -> true);
        r.findViewById(R.id.btn_add_rate).performClick();
        await(r::isFinishing);
        // The thank-you toast names the provider behind tech 1002.
        assertEquals("Thank you for rating Omar Fathy", ShadowToast.getTextOfLatestToast());
        assertTrue(rateOf(1002) < before);
    }

    @Test
    public void photoOpensFullScreenAndCloses() throws Exception {
        int w = newOrder(uid);
        MainActivity a = main(2);
        row(a, w).findViewById(R.id.img_order_photo).performClick();
        Activity f = open(FullImageActivity.class, next(a));
        ImageView photo = f.findViewById(R.id.img_photo);
        // Picasso delivers in 200 ms batches of clock time; the photo is 1x1, the placeholder bigger
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return photo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 1;
        });
        // The close button must finish the full-image activity.
        f.findViewById(R.id.img_close).performClick();
        await(f::isFinishing);
    }

    @Test
    public void contactsAndLocationFireTheirIntents() throws Exception {
        int p = inProgress(1001);
        MainActivity a = main(3);
        View row = row(a, p);
        String sent = "";
        for (int id : new int[]{R.id.img_call, R.id.img_sms, R.id.img_whatsApp}) {
            row.findViewById(id).performClick();
            sent += next(a).getDataString() + " ";
        }
        // All three intents go to the phone of tech 1001, which accepted order p.
        assertEquals("tel:0561000001 smsto:0561000001 https://api.whatsapp.com/send?phone=0561000001 ", sent);
        row.findViewById(R.id.img_location).performClick();
        URI geo = URI.create(next(a).getDataString());
        // getSchemeSpecificPart returns the decoded text after "geo:", so the localized label in
        // parentheses is compared as plain text.
        assertEquals("geo 0,0?q=24.7,46.6(" + a.getString(R.string.request_pace) + ")",
                geo.getScheme() + " " + geo.getSchemeSpecificPart());
    }

    @Test
    public void rowButtonsFollowStatusAndFeedBack() {
        // status feed_back: shown (V) approval, delete, cancel provider, chat, rate, provider info
        String[] cases = {"1 true VVGGGG", "2 true GGVVVV", "2 false GGVVGV", "3 true GGGVVV", "3 false GGGVGV",
                "4 true GGGGGG", "5 true GGGGGG", "6 true GGGGVV", "6 false GGGGGV"};
        for (String c : cases) {
            String[] f = c.split(" ");
            // Gson reads this lenient JSON with only id, an empty image, status and feed_back set,
            // so every other field keeps its default.
            OrderModel o = new Gson().fromJson("{id:'7',image:'',status:" + f[0] + ",feed_back:" + f[1] + "}", OrderModel.class);
            MyOrdersAdapter adapter = new MyOrdersAdapter(app, Arrays.asList(o), "" + uid);
            // A plain FrameLayout is enough as the parent for inflating a single row outside any
            // list.
            MyOrderHolder h = adapter.onCreateViewHolder(new FrameLayout(app), 0);
            adapter.onBindViewHolder(h, 0);
            String shown = "";
            for (int v : new int[]{R.id.btn_accept, R.id.img_delete_order, R.id.btn_cancel_provider, R.id.btn_send_sms,
                    R.id.btn_add_rate, R.id.provider_layout}) {
                shown += h.itemView.findViewById(v).getVisibility() == View.VISIBLE ? "V" : "G";
            }
            // The case string is the failure message. For example, "2 false" differs from "2 true"
            // only at the rate button.
            assertEquals(c, f[2], shown);
        }
    }

    @Test
    public void recycledRowsShowOnlyTheNewItemsParts() throws Exception {
        Gson g = new Gson();
        int w = newOrder(uid);
        OrderModel photo = api.myWaitingOrders(uid).execute().body().getOrderList().get(0);
        MyOrdersAdapter orders = new MyOrdersAdapter(app, Arrays.asList(photo,
                g.fromJson("{id:'7',image:'',status:5,reason:'Too late',descrption:'Fix it',map_lat:'0',map_lng:'0',main_cat:'',sub_cat:''}", OrderModel.class),
                g.fromJson("{id:'8',image:'',status:1}", OrderModel.class),
                g.fromJson("{id:'9',image:'',status:2,address:'Olaya',main_cat:'Plumbing',sub_cat:'Leak'}", OrderModel.class)), "" + uid);
        // One holder is reused for every bind, the way a RecyclerView recycles a row.
        MyOrderHolder h = orders.onCreateViewHolder(new FrameLayout(app), 0);
        ImageView img = h.itemView.findViewById(R.id.img_order_photo);
        orders.onBindViewHolder(h, 0);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return img.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth() == 1;
        });
        // After binding items 1 to 3, the holder shows item 3: status 2 with an address and
        // categories but no description or reason. Any part that only item 1 or 2 turned on must
        // be hidden again.
        for (int i = 1; i < 4; i++) orders.onBindViewHolder(h, i);
        String shown = "";
        for (int v : new int[]{R.id.address_view, R.id.tv_service_name, R.id.tv_desc, R.id.tv_cancel_reason,
                R.id.connection_view, R.id.img_delete_order}) {
            shown += h.itemView.findViewById(v).getVisibility() == View.VISIBLE ? "V" : "G";
        }
        assertEquals("VVGGVG", shown);
        // The 1-pixel photo of item 0 must not stay on the recycled row.
        assertNotEquals(1, ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth());

        // The provider adapter needs a live AcceptedProvidersActivity for order w as its context
        // and callback.
        AcceptedProvidersActivity list = open(AcceptedProvidersActivity.class, new Intent().putExtra(Util.IntentParams.REQUEST_ID_PARAM, w));
        // A provider with no name or prices is bound first, then a complete one. Rebinding must
        // show every text field, including any the first bind hid.
        AcceptedProvidersAdapter providers = new AcceptedProvidersAdapter(list, Arrays.asList(
                g.fromJson("{image:'',rate:0}", AcceptedProviderModel.class),
                g.fromJson("{image:'',rate:0,name:'Ali',price_perhour:'50',price_perday:'300',exprince:'5',nationality:'Saudi'}", AcceptedProviderModel.class)), w, list, 1);
        AcceptedProviderHolder p = providers.onCreateViewHolder(new FrameLayout(app), 0);
        providers.onBindViewHolder(p, 0);
        providers.onBindViewHolder(p, 1);
        for (TextView t : new TextView[]{p.tvName, p.tvHourPrice, p.tvDayPrice, p.tvExperinace, p.tvNatiomality}) {
            assertEquals(t.getText().toString(), View.VISIBLE, t.getVisibility());
        }
    }

    @Test
    public void emptyListsSaySo() throws Exception {
        // A new user has no orders, so the empty text appears. A new order with no offers likewise
        // shows the no-providers text.
        MainActivity a = main(2);
        await(() -> a.findViewById(R.id.tv_no_requests).getVisibility() == View.VISIBLE);
        Activity list = open(AcceptedProvidersActivity.class, new Intent().putExtra(Util.IntentParams.REQUEST_ID_PARAM, newOrder(uid)));
        await(() -> list.findViewById(R.id.tv_no_providers).getVisibility() == View.VISIBLE);
    }

    /**
     * Creates an order for the current user and has the given tech offer 60 per hour and 400 per
     * day.
     */
    private int offered(int tech) throws Exception {
        int id = newOrder(uid);
        server.offer(id, tech, "60", "400");
        return id;
    }

    /**
     * Accepts the offer through the API, which moves the order to the in-progress state.
     */
    private int inProgress(int tech) throws Exception {
        int id = offered(tech);
        api.acceptOnProvider(id, tech).execute();
        return id;
    }

    private double rateOf(int tech) throws Exception {
        return api.getAcceptedProviders(offered(tech)).execute().body().getProviderModelList().get(0).getRate();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static MainActivity main(int fragmentOpen) {
        // fragment_open selects the screen MainActivity opens on. The tests use 2 for the order
        // lists and 3 for in-progress orders.
        return open(MainActivity.class, new Intent().putExtra("fragment_open", fragmentOpen));
    }

    // opens the side menu, taps "My orders", then its sub-row (0 waiting .. 3 done)
    private static void openList(MainActivity a, int sub) {
        await(() -> true);
        a.findViewById(R.id.img_bar_menu).performClick();
        RecyclerView menu = a.findViewById(R.id.menu_recycler);
        // Child 3 of the menu is the "My orders" row with four sub-rows. It is tapped only when
        // its sub-list is hidden, because an earlier call may have left it open.
        await(() -> menu.getChildCount() > 3);
        RecyclerView subs = menu.getChildAt(3).findViewById(R.id.recycler_subMenu);
        if (subs.getVisibility() != View.VISIBLE) menu.getChildAt(3).findViewById(R.id.layout_item).performClick();
        await(() -> subs.getChildCount() == 4);
        subs.getChildAt(sub).performClick();
    }

    /**
     * Matches on the order-id text ending with a space and the id, so order 5 does not match 15.
     * It keeps looping until the list exists and such a row is shown, and the last match wins.
     */
    private static View row(Activity a, int orderId) {
        View[] found = new View[1];
        await(() -> {
            RecyclerView list = a.findViewById(R.id.recycler_orders);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i), R.id.tv_order_id).endsWith(" " + orderId)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Joins the text of every TextView under v depth-first, one per line. Buttons and EditTexts
     * count as TextViews, and plain ViewGroups add only their children's text.
     */
    private static String texts(View v) {
        String all = v instanceof TextView ? ((TextView) v).getText() + "\n" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all += texts(((ViewGroup) v).getChildAt(i));
        }
        return all;
    }
}
