/*
 * Tests the stores side under Robolectric: the stores grid inside MainActivity, a store's products
 * in StoryProductsActivity, and a single product order through ProductRequestActivity. Each test
 * starts the test backend, builds screens with Robolectric and uses TestBackend.await until the
 * grids fill from network answers. Outage runs check that a screen whose answer has no body shows
 * the app's error text, and a normal build afterwards still loads. The product order reuses the
 * place, date and time steps from ServicesTest.
 */
package com.calreren.elmonsquser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.calreren.elmonsquser.utils.SharedPrefManager;
import com.calreren.elmonsquser.utils.Util;
import com.calreren.elmonsquser.views.ui.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.calreren.elmonsquser.MainScreenTest.started;
import static com.calreren.elmonsquser.TestBackend.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    /** A store's products screen, as a store tile opens it; returns its first row once shown. */
    private static View firstProduct(int storeId, String title) {
        TestBackend.server();
        // The "story_id" and "title" extras are the ones a store tile puts on its intent, as the
        // grid test confirms.
        StoryProductsActivity screen = Robolectric.buildActivity(StoryProductsActivity.class,
                new Intent().putExtra("story_id", storeId).putExtra("title", title)).setup().get();
        GridView grid = screen.findViewById(R.id.gv_products);
        // Products come from a network answer, so the test waits until both rows are shown.
        TestBackend.await(() -> grid.getChildCount() == 2);
        // The bar title is taken from the "title" extra, not from the server.
        assertEquals(title, text(screen, R.id.tv_bar_title));
        return grid.getChildAt(0);
    }

    @Test
    public void storesGridShowsTheStoresAndATileOpensItsProducts() {
        Util.Language.APP_LANGAUGE = Util.Language.APP_LANGAUGE_EN;
        TestBackend.server();
        // The activity built during the outage is thrown away; only its error toast is checked.
        TestBackend.duringOutage(() -> TestBackend.showsTheErrorText(() ->
                Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment_open", 1)).setup()));
        // fragment_open 1 is the value that brings up the stores grid.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("fragment_open", 1)).setup().get();
        // The null check comes first because findViewById returns null until the grid is in the
        // layout.
        TestBackend.await(() -> main.findViewById(R.id.gv_stories) != null
                && ((GridView) main.findViewById(R.id.gv_stories)).getChildCount() == 2);
        GridView grid = main.findViewById(R.id.gv_stories);
        assertEquals("Tools store|Electrics store", text(grid.getChildAt(0), R.id.tv_section_title) + "|"
                + text(grid.getChildAt(1), R.id.tv_section_title));

        // Tile 1 must start the products screen with id 2 and its own title.
        grid.getChildAt(1).findViewById(R.id.item).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StoryProductsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("story_id", -1));
        assertEquals("Electrics store", next.getStringExtra("title"));
        // Replays the tile's intent while the server is down, so the products screen must show the
        // error text as well.
        TestBackend.duringOutage(() -> TestBackend.showsTheErrorText(() ->
                Robolectric.buildActivity(StoryProductsActivity.class, next).setup()));
    }

    @Test
    public void productsShowInTheChosenLanguageAndGuestsOrInactiveUsersCannotOrder() throws Exception {
        Util.Language.APP_LANGAUGE = Util.Language.APP_LANGAUGE_EN;
        View wrench = firstProduct(1, "Tools store");
        // The screen adds the labels and the currency to the raw fields, so the price of 50 reads
        // "Price: 50 SR".
        assertEquals("Product: Wrench|Store: Tools store|Description: Adjustable wrench|Price: 50 SR",
                String.join("|", text(wrench, R.id.tv_title), text(wrench, R.id.tv_store_name),
                        text(wrench, R.id.tv_desc), text(wrench, R.id.tv_price)));

        wrench.findViewById(R.id.item).performClick();
        // The row's context is the products activity, so a guest's tap starts login from there.
        assertEquals(LoginActivity.class.getName(), started((Activity) wrench.getContext()));
        TestBackend.signIn();
        // Marks the signed-in user inactive, which redirects the same tap to activation.
        new SharedPrefManager(wrench.getContext()).addBooleanToSharedPrederances("ACCOUNT_ACTIVE_user", false);
        wrench.findViewById(R.id.item).performClick();
        assertEquals(AccountActivationActivity.class.getName(), started((Activity) wrench.getContext()));

        Util.Language.APP_LANGAUGE = Util.Language.APP_LANGAUGE_AR;
        // Only the ending is compared, so whatever precedes the Arabic description is not checked
        // here.
        assertTrue(text(firstProduct(1, "Tools store"), R.id.tv_desc).endsWith("مفتاح ربط قابل للتعديل"));
    }

    @Test
    public void productOrderSendsPriceTimesQuantityAndShowsTheServerMessage() throws Exception {
        Util.Language.APP_LANGAUGE = Util.Language.APP_LANGAUGE_EN;
        // A signed-in, active user gets past both gates to the order screen.
        TestBackend.signIn();
        View wrench = firstProduct(1, "Tools store");
        wrench.findViewById(R.id.item).performClick();
        Intent open = shadowOf((Activity) wrench.getContext()).getNextStartedActivity();
        assertEquals(ProductRequestActivity.class.getName(), open.getComponent().getClassName());

        ProductRequestActivity screen = Robolectric.buildActivity(ProductRequestActivity.class, open).setup().get();
        assertEquals("Wrench|Price: 50 SR", text(screen, R.id.tv_title) + "|" + text(screen, R.id.tv_price));
        ((EditText) screen.findViewById(R.id.ed_quantity)).setText("3");
        // The total updates as the quantity is typed: 50 × 3 = 150.
        assertEquals("Total: 150 SR", text(screen, R.id.tv_total_price));
        ServicesTest.fillPlaceDateAndTime(screen, "5 Olaya St");

        screen.findViewById(R.id.btn_request).performClick();
        // The screen finishes only after the backend accepts the order.
        TestBackend.await(screen::isFinishing);
        // The stand-in refuses an order whose total is not its price x quantity.
        assertEquals("Your order of 3 x Wrench was sent", ShadowToast.getTextOfLatestToast());
    }
}
