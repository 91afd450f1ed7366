/*
 * Connects `ProvidersDetailsActivity`'s view fields and click handlers to the views of its layout.
 * The constructor finds each required view by id, assigns the typed views to the activity's
 * fields, and attaches click listeners that forward to the activity's methods. Each view that gets
 * a listener is kept in a field so `unbind` can later detach it. `unbind` clears the activity
 * fields and listeners, and may run only once.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

/**
 * Holds the activity being bound and the nine clickable views. The activity reference is nulled by
 * `unbind` to mark the bindings as cleared.
 */
public class ProvidersDetailsActivity_ViewBinding implements Unbinder {
    private ProvidersDetailsActivity target;

    private View view2131296323;

    private View view2131296486;

    private View view2131296321;

    private View view2131296508;

    private View view2131296505;

    private View view2131296488;

    private View view2131296628;

    private View view2131296627;

    private View view2131296626;

    public ProvidersDetailsActivity_ViewBinding(ProvidersDetailsActivity target) {
        // Binds against the window's decor view, which contains the layout set by
        // `setContentView`, so it must run after that call.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id or a view of the wrong class throws, and the
     * quoted description names the field or method in the error message.
     */
    public ProvidersDetailsActivity_ViewBinding(final ProvidersDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvPriceHour = Utils.findRequiredViewAsType(source, R.id.tv_price_hour, "field 'tvPriceHour'", TextView.class);
        target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tvNationality'", TextView.class);
        target.tvPriceDay = Utils.findRequiredViewAsType(source, R.id.tv_price_day, "field 'tvPriceDay'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvTitle'", TextView.class);
        target.tvExprince = Utils.findRequiredViewAsType(source, R.id.tv_exprince, "field 'tvExprince'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvOtherPhone = Utils.findRequiredViewAsType(source, R.id.tv_other_phone, "field 'tvOtherPhone'", TextView.class);
        target.contactsLayout = Utils.findRequiredViewAsType(source, R.id.contacts_layout, "field 'contactsLayout'", LinearLayout.class);
        target.otherContactsLayout = Utils.findRequiredViewAsType(source, R.id.other_contacts_layout, "field 'otherContactsLayout'", LinearLayout.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_provider_bar, "field 'ratingBar'", RatingBar.class);
        target.imgProviderProfile = Utils.findRequiredViewAsType(source, R.id.img_profile_photo, "field 'imgProviderProfile'", ImageView.class);
        // The deal button is looked up once and serves both as the `btnDeal` field and as the
        // source of the `openRatingScreen` click.
        view = Utils.findRequiredView(source, R.id.btn_deal, "field 'btnDeal' and method 'openRatingScreen'");
        target.btnDeal = Utils.castView(view, R.id.btn_deal, "field 'btnDeal'", Button.class);
        view2131296323 = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap starts only one
        // accept request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openRatingScreen();
            }
        });
        // The back icon gets only a listener and no activity field; its view is kept solely so
        // `unbind` can remove the listener.
        view = Utils.findRequiredView(source, R.id.img_bar_back, "method 'backButton'");
        view2131296486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backButton();
            }
        });
        // The chat button and the three primary-contact icons below are wired the same way: a
        // listener is attached, with no activity field.
        view = Utils.findRequiredView(source, R.id.btn_chat, "method 'openChatScreen'");
        view2131296321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openChatScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_whatsApp, "method 'whatsAppMessage'");
        view2131296508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.whatsAppMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_sms, "method 'sendSms'");
        view2131296505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.sendSms();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_call, "method 'CallNumber'");
        view2131296488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.CallNumber();
            }
        });
        // The three "other" icons call the handlers that use the provider's second phone number.
        view = Utils.findRequiredView(source, R.id.other_img_whatsApp, "method 'whatsAppMessageOther'");
        view2131296628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.whatsAppMessageOther();
            }
        });
        view = Utils.findRequiredView(source, R.id.other_img_sms, "method 'sendOtherSms'");
        view2131296627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.sendOtherSms();
            }
        });
        view = Utils.findRequiredView(source, R.id.other_img_call, "method 'CallOtherNumber'");
        view2131296626 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.CallOtherNumber();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies `target` into a local variable and then nulls the field, so a second `unbind`
        // call hits the null check and throws instead of clearing twice.
        ProvidersDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field that was assigned in the constructor, so the activity holds no view
        // references after unbinding.
        target.tvPriceHour = null;
        target.tvNationality = null;
        target.tvPriceDay = null;
        target.tvTitle = null;
        target.tvExprince = null;
        target.tvPhone = null;
        target.tvEmail = null;
        target.tvOtherPhone = null;
        target.contactsLayout = null;
        target.otherContactsLayout = null;
        target.ratingBar = null;
        target.imgProviderProfile = null;
        target.btnDeal = null;

        // Removes each listener before dropping the stored view, so no callback can reach the
        // activity after unbinding.
        view2131296323.setOnClickListener(null);
        view2131296323 = null;
        view2131296486.setOnClickListener(null);
        view2131296486 = null;
        view2131296321.setOnClickListener(null);
        view2131296321 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
        view2131296488.setOnClickListener(null);
        view2131296488 = null;
        view2131296628.setOnClickListener(null);
        view2131296628 = null;
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
        view2131296626.setOnClickListener(null);
        view2131296626 = null;
    }
}
