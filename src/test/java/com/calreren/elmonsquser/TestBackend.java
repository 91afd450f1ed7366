package com.calreren.elmonsquser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calreren.elmonsquser.network.ApiClient;
import com.calreren.elmonsquser.network.EndPointInterfaces;
import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in backend for the tests: one server per test JVM, the app pointed at it. */
public final class TestBackend {
    private static BackendServer server;
    private static final AtomicInteger phones = new AtomicInteger();

    private TestBackend() {
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
        allowTaps();
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /** A new user registered and activated at the stand-in through the app's own interface; returns the id. */
    public static int newActiveUser(String phone, String password) throws Exception {
        EndPointInterfaces api = api();
        int id = api.register("Test User", phone, "A@A.com", "tester", password, "0.0", "0.0",
                null, 2, null, null).execute().body().getId();
        api.activeAccount(id, server().lastActivationCode(phone)).execute();
        return id;
    }

    /** A fresh phone number in the app's format (05 and ten digits). */
    public static String newPhone() {
        return String.format("05%08d", phones.incrementAndGet());
    }

    /** Saves the user as the app does after a login, in English, past the language choice. */
    public static int signIn() throws Exception {
        int id = newActiveUser(newPhone(), "secret1");
        SharedPrefManager prefs = new SharedPrefManager(RuntimeEnvironment.getApplication());
        prefs.addBooleanToSharedPrederances(Util.ShardPrefParams.FIRST_TIME, true);
        prefs.addStringToSharedPrederances(Util.ShardPrefParams.LANGUAGE, Util.Language.APP_LANGAUGE_EN);
        prefs.addIntegerToSharedPrederances(Util.ShardPrefParams.USER_ID, id);
        prefs.addBooleanToSharedPrederances("ACCOUNT_ACTIVE_user", true);
        Util.userId = id;
        Util.Language.APP_LANGAUGE = Util.Language.APP_LANGAUGE_EN;
        return id;
    }

    /** Runs the step while the stand-in answers every request with HTTP 503, so the app gets no body. */
    public static void duringOutage(Runnable step) {
        server().outage(503);
        try {
            step.run();
        } finally {
            server().outage(0);
        }
    }

    /** Runs the step and waits till the app shows its generic error text (an answer without a body). */
    public static void showsTheErrorText(Runnable step) {
        ShadowToast.reset();
        step.run();
        String error = RuntimeEnvironment.getApplication().getString(R.string.error_in_response);
        await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the step while the stand-in holds its answers back, so they come after it. */
    public static void answersAfter(Runnable step) {
        server().hold(true);
        try {
            step.run();
        } finally {
            server().hold(false);
        }
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Opens the country or city dialog (again till its list is loaded) and taps a row. */
    public static void pickFromDialog(Activity screen, int viewId, int position) {
        await(() -> {
            screen.findViewById(viewId).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView list = dialog.findViewById(R.id.recycler_services);
            shadowOf(Looper.getMainLooper()).idle();
            if (list.getAdapter() == null) {
                dialog.dismiss();
                return false;
            }
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            return true;
        });
    }

    public static EndPointInterfaces api() {
        server();
        return ApiClient.getClient().create(EndPointInterfaces.class);
    }

    /**
     * Lets ButterKnife's click handlers take taps again. A tap turns them all off (a static flag) until a
     * runnable it posts on the main looper runs; Robolectric drops that runnable when a test ends, so
     * without this every bound tap of the next test would be ignored. server() calls it, so every test that
     * uses the backend starts with taps allowed.
     */
    public static void allowTaps() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A waiting order of the user with a photo, sent through RequestServices as ServiceRequestActivity does; its id. */
    public static int newOrder(int userId) throws Exception {
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");
        okhttp3.MultipartBody.Part photo = okhttp3.MultipartBody.Part.createFormData("request_photo", "p.png",
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"), png));
        okhttp3.RequestBody[] t = new okhttp3.RequestBody[11];
        String[] v = {"1", "101", "Fix the sink", "24.7", "46.6", "" + userId, "2030-01-02", "10:30", "Riyadh, Olaya", "1", "10"};
        for (int i = 0; i < v.length; i++) t[i] = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), v[i]);
        return api().RequestServices(photo, t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], t[8], t[9], t[10])
                .execute().body().getRequestId();
    }
}
