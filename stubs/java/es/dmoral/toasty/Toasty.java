// Stand-in for the Toasty library (es.dmoral.toasty.Toasty), which no registry here serves.
// Only the overloads the app calls: a plain Toast with the text, tinted by kind, with an icon if asked.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {

    private static final int SUCCESS_COLOR = 0xFF388E3C;
    private static final int ERROR_COLOR = 0xFFD32F2F;
    private static final int WARNING_COLOR = 0xFFF57C00;

    public static Toast success(Context context, CharSequence message, int duration) {
        return success(context, message, duration, true);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, SUCCESS_COLOR, withIcon ? android.R.drawable.ic_dialog_info : 0);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return error(context, message, duration, true);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, ERROR_COLOR, withIcon ? android.R.drawable.ic_delete : 0);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return warning(context, message, duration, true);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, WARNING_COLOR, withIcon ? android.R.drawable.ic_dialog_alert : 0);
    }

    private static Toast make(Context context, CharSequence message, int duration, int color, int icon) {
        Toast toast = Toast.makeText(context, message, duration);
        // A text toast has a view of its own only for apps targeting API 29 or lower.
        View view = toast.getView();
        // When getView gives null, as for apps targeting API 30 or higher, the toast shows plain
        // untinted text with no icon, unlike Toasty, which sets a tinted layout of its own with
        // its own icons.
        if (view != null) {
            Drawable background = view.getBackground();
            if (background != null)
                background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            else
                view.setBackgroundColor(color);
            View text = view.findViewById(android.R.id.message);
            if (text instanceof TextView) {
                ((TextView) text).setTextColor(0xFFFFFFFF);
                ((TextView) text).setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            }
        }
        return toast;
    }
}
