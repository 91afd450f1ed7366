/*
 * Tests the services flow under Robolectric: ServiceTypeActivity choosing stores or services, the
 * categories grid gating taps on sign-in and activation, and ServiceRequestActivity building and
 * sending a request. Screens are built with Robolectric and driven by clicks, while
 * TestBackend.await idles the main looper until network answers arrive. fillPlaceDateAndTime and
 * pick are package-visible because StoresTest reuses them on the product order screen. After a
 * send, the saved order is fetched from the backend through the app's own API interface so that
 * every field can be compared.
 */
package com.calreren.elmonsquser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.calreren.elmonsquser.models.responseModels.OrderModel;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.views.ui.activities.*;
import com.google.android.gms.location.places.ui.PlacePicker;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.calreren.elmonsquser.MainScreenTest.started;
import static com.calreren.elmonsquser.TestBackend.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /** Runs what the main looper holds (dialog buttons, ButterKnife's click debounce). */
    static void idle() {
        // Runs every task already due on the main looper, such as posted dialog callbacks and the
        // runnable that re-enables ButterKnife taps.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity main(Intent intent) {
        // server() runs first so that the base URL property is set and bound taps are enabled
        // before the activity makes requests.
        TestBackend.server();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void materialsOpensTheStoresAndServicesTheHomeScreen() {
        // Set before building screens because the bar titles below are compared in English.
        Util.Language.APP_LANGAUGE = Util.Language.APP_LANGAUGE_EN;
        ServiceTypeActivity type = Robolectric.buildActivity(ServiceTypeActivity.class).setup().get();
        type.findViewById(R.id.btn_materials).performClick();
        // The intent the button started is replayed into a real MainActivity to read its title.
        MainActivity stores = main(shadowOf(type).getNextStartedActivity());
        assertEquals("Materials", text(stores, R.id.tv_bar_title));

        // The same type screen is reused; the first intent was already consumed, so the next read
        // returns the one started by the services button.
        type.findViewById(R.id.btn_services).performClick();
        MainActivity home = main(shadowOf(type).getNextStartedActivity());
        assertEquals("Home", text(home, R.id.tv_bar_title));
    }

    @Test
    public void categoryTapSendsGuestToLoginInactiveToActivationActiveToRequest() throws Exception {
        Util.Language.APP_LANGAUGE = Util.Language.APP_LANGAUGE_EN;
        // This test uses -1 as the fragment_open value to reach the categories grid.
        MainActivity home = main(new Intent().putExtra("fragment_open", -1));
        GridView grid = home.findViewById(R.id.gv_categories);
        // Categories arrive from a network answer on the main looper, so the test waits for all
        // three tiles.
        TestBackend.await(() -> grid.getChildCount() == 3);
        View electricity = grid.getChildAt(1).findViewById(R.id.item);
        electricity.performClick();
        // With no user signed in yet, the tap leads to login.
        assertEquals(LoginActivity.class.getName(), started(home));
        TestBackend.signIn();
        SharedPrefManager prefs = new SharedPrefManager(home);
        // signIn stored this flag as true; overwriting it makes the same signed-in user count as
        // inactive.
        prefs.addBooleanToSharedPrederances("ACCOUNT_ACTIVE_user", false);
        electricity.performClick();
        assertEquals(AccountActivationActivity.class.getName(), started(home));

        prefs.addBooleanToSharedPrederances("ACCOUNT_ACTIVE_user", true);
        electricity.performClick();
        Intent request = shadowOf(home).getNextStartedActivity();
        assertEquals(ServiceRequestActivity.class.getName(), request.getComponent().getClassName());
        // Tile position 1 carries category id 2, so the extra holds the category's id, not its
        // grid position.
        assertEquals(2, request.getIntExtra(Util.IntentParams.MAIN_CAT_ID, -1));
    }

    private static ServiceRequestActivity openRequest(int mainCatId) {
        ServiceRequestActivity screen = Robolectric.buildActivity(ServiceRequestActivity.class,
                new Intent().putExtra(Util.IntentParams.MAIN_CAT_ID, mainCatId)).setup().get();
        Spinner spinner = screen.findViewById(R.id.services_spinner);
        // The services spinner fills from the backend; three entries mean the list has loaded.
        TestBackend.await(() -> spinner.getCount() == 3);
        return screen;
    }

    /** Plays the place picker, then the date (2030-01-15) and time (09:05) pickers. */
    static void fillPlaceDateAndTime(Activity screen, String address) {
        screen.findViewById(R.id.img_location).performClick();
        // The click goes through ButterKnife, so idling lets the picker start before its intent is
        // read.
        idle();
        // Read as a started-for-result activity so that receiveResult can deliver the answer back
        // to the screen's onActivityResult.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // These coordinates, 24.5 and 46.25, later reappear as the order's latitude and longitude
        // strings.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PlacePicker.resultIntent("Home", address, 24.5, 46.25));
        pick(screen, R.id.btn_date);
        pick(screen, R.id.btn_time);
        // Joined into one string so a single assertion shows all three; updateDate's month 0 is
        // January, giving 2030-01-15.
        assertEquals(address + "|2030-01-15|09:05", text(screen, R.id.ed_address) + "|"
                + text(screen, R.id.btn_date) + "|" + text(screen, R.id.btn_time));
    }

    /** The date picker set to 2030-01-15 or the time picker to 09:05, then OK. */
    private static void pick(Activity screen, int buttonId) {
        screen.findViewById(buttonId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Both pickers are AlertDialog subclasses, and only these two are expected here; any other
        // dialog fails the cast.
        if (dialog instanceof DatePickerDialog) {
            ((DatePickerDialog) dialog).updateDate(2030, 0, 15);
        } else {
            ((TimePickerDialog) dialog).updateTime(9, 5);
        }
        // The positive button delivers the chosen value to the screen's listener, and idling runs
        // the posted dialog work.
        dialog.getButton(BUTTON_POSITIVE).performClick();
        idle();
    }

    private static List<OrderModel> waiting(int userId) throws Exception {
        // Reads the user's waiting orders straight from the backend, apart from any screen.
        return TestBackend.api().myWaitingOrders(userId).execute().body().getOrderList();
    }

    @Test
    public void serviceRequestSendsEveryPartAndOpensTheWaitingOrdersWithIt() throws Exception {
        int userId = TestBackend.signIn();
        // Main category 1 is expected to produce "Plumbing" as the order's main category below.
        ServiceRequestActivity screen = openRequest(1);
        ((Spinner) screen.findViewById(R.id.services_spinner)).setSelection(2);
        // Country row 0 and city row 1 must give the country and city names checked on the next
        // line.
        TestBackend.pickFromDialog(screen, R.id.main_country_view, 0);
        TestBackend.pickFromDialog(screen, R.id.main_city_view, 1);
        assertEquals("Saudi Arabia Jeddah", text(screen, R.id.tv_country_name) + " " + text(screen, R.id.tv_city_name));
        fillPlaceDateAndTime(screen, "12 King Road");
        ((EditText) screen.findViewById(R.id.ed_address_details)).setText("Flat 3");
        // The camera answer carries an 8×8 bitmap in the "data" extra, which is where a thumbnail
        // capture returns its image.
        screen.findViewById(R.id.btn_camera).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        ((EditText) screen.findViewById(R.id.ed_desc)).setText("The kitchen tap drips");

        screen.findViewById(R.id.btn_request).performClick();
        // The upload is asynchronous; finishing marks that the backend's answer was handled.
        TestBackend.await(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // fragment_open 2 is the value this flow uses to show the waiting orders.
        assertEquals(2, next.getIntExtra("fragment_open", -1));
        // A freshly signed-in user has no other orders, so index 0 is the one just sent.
        OrderModel o = waiting(userId).get(0);
        // Spinner entry 2 gives "Tap fitting"; the address joins the picker address and the typed
        // details with " - ", giving "12 King Road - Flat 3".
        assertEquals("Plumbing|Tap fitting|The kitchen tap drips|12 King Road - Flat 3|24.5|46.25|2030-01-15|09:05",
                String.join("|", o.getMainCat(), o.getSubCat(), o.getDesc(), o.getAddress(), o.getLat(),
                        o.getLng(), o.getServiceDate(), o.getServiceTime()));
        // The photo was stored by the backend, which returns it under an uploads path.
        assertTrue(o.getImage().contains("/uploads/"));
    }

    /**
     * Clicks send, runs the posted work and expects the toast for exactly this missing field.
     */
    private static void refused(Activity screen, int message) {
        screen.findViewById(R.id.btn_request).performClick();
        idle();
        assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachMissingRequiredFieldShowsItsMessageAndNothingIsSent() throws Exception {
        int userId = TestBackend.signIn();
        ServiceRequestActivity screen = openRequest(2);
        // The sequence of refusals follows the screen's validation order: service, country, city,
        // address, date, time, then description.
        refused(screen, R.string.service_required);
        ((Spinner) screen.findViewById(R.id.services_spinner)).setSelection(1);
        refused(screen, R.string.country_required);
        // While the server returns 503, a second screen is built and country 0 is picked on the
        // first, so that country's cities request gets no body; the later picks must still work.
        TestBackend.duringOutage(() -> {
            Robolectric.buildActivity(ServiceRequestActivity.class, new Intent().putExtra(Util.IntentParams.MAIN_CAT_ID, 2)).setup();
            TestBackend.pickFromDialog(screen, R.id.main_country_view, 0); // its cities request fails
            MainScreenTest.quiet();
        });
        TestBackend.pickFromDialog(screen, R.id.main_country_view, 1);
        refused(screen, R.string.city_required);
        TestBackend.pickFromDialog(screen, R.id.main_city_view, 0);
        refused(screen, R.string.address_required);
        ((EditText) screen.findViewById(R.id.ed_address)).setText("Nile St");
        refused(screen, R.string.date_required);
        pick(screen, R.id.btn_date);
        refused(screen, R.string.time_required);
        pick(screen, R.id.btn_time);
        refused(screen, R.string.desc_required);
        // No screen was started and the backend holds no waiting order, so no request was sent.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(waiting(userId).isEmpty());
    }
}
