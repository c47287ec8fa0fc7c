/*
 * Static helpers for views: loading images into recycled image views, switching the status bar
 * icon style, padding views by system bar insets, and prefixing a title with a live badge. Each
 * live-title helper prepends the same word and a space to the title, puts a badge span on that
 * word only, and leaves the title plain when isLive is false. The helpers differ only in badge
 * colour, corner radius, padding or animated drawable.
 */
package cubes.b92.screens.common;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.squareup.picasso.Picasso;

import cubes.b92.R;

public class ViewUtils {
    public static void loadImage(ImageView imageView, String imageUrl) {
        // Cancelling and clearing first keeps a recycled view from showing a previous item's image
        // or receiving a late result from its old request; a null or empty URL leaves the view
        // blank.
        Picasso.get().cancelRequest(imageView);
        imageView.setImageDrawable(null);
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Picasso.get().load(imageUrl).into(imageView);
        }
    }

    public static void setStatusBarTheme(Window window, boolean isLight) {
        // Only the light-status-bar bit changes; every other visibility flag is kept.
        final int flags = window.getDecorView().getSystemUiVisibility();
        if (isLight) {
            window.getDecorView().setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setStatusBarPadding(View v) {
        // Sets the view's single insets listener, replacing any earlier one, and overwrites all
        // four paddings, so this method and setNavigationBarPadding cannot both apply to one view.
        // Insets are returned unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(v, (v1, insets) -> {
            Insets statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v1.setPadding(0, statusBar.top, 0, 0);
            return insets;
        });
    }

    public static void setNavigationBarPadding(View v) {
        // Writes the bottom inset into the padding and zeroes the other sides, using the captured
        // view rather than the listener argument, which is the same view.
        ViewCompat.setOnApplyWindowInsetsListener(v, (v1, insets) -> {
            Insets navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(0, 0, 0, navigationBar.bottom);
            return insets;
        });
    }

    public static void setLiveTitleText(TextView textView, String title, boolean isLive) {
        if (!isLive) {
            textView.setText(title);
            return;
        }
        // The resulting text is the word, one space, then the title. The span covers indices 0 up
        // to the word's length only, and the exclusive flags keep text inserted at either edge
        // outside it.
        SpannableStringBuilder s = new SpannableStringBuilder();
        String liveSpanReplacement = "UŽIVO";
        s.append(liveSpanReplacement);
        s.append(" ");
        s.append(title);
        // The arguments are colour, corner radius 10, top padding 1 and bottom padding 10.
        s.setSpan(new LiveIndicatorSpan(Color.parseColor("#FFB800"), 10, 1, 10), 0, liveSpanReplacement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(s);
    }

    public static void setLivePutovanjaTitleText(TextView textView, String title, boolean isLive) {
        if (!isLive) {
            textView.setText(title);
            return;
        }
        SpannableStringBuilder s = new SpannableStringBuilder();
        String liveSpanReplacement = "UŽIVO";
        s.append(liveSpanReplacement);
        s.append(" ");
        s.append(title);
        s.setSpan(new LiveIndicatorSpan(Color.parseColor("#fbb040"), 10, 2, 10), 0, liveSpanReplacement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(s);
    }

    public static void setLiveSuperzenaTitleText(TextView textView, String title, boolean isLive) {
        if (!isLive) {
            textView.setText(title);
            return;
        }
        SpannableStringBuilder s = new SpannableStringBuilder();
        String liveSpanReplacement = "UŽIVO";
        s.append(liveSpanReplacement);
        s.append(" ");
        s.append(title);
        // Radius 0 draws square corners, and top padding 20 with bottom padding 12 makes a taller
        // badge than the other non-animated variants.
        s.setSpan(new LiveIndicatorSpan(Color.parseColor("#47449E"), 0, 20, 12), 0, liveSpanReplacement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(s);
    }

    public static void setLiveSportTitleText(TextView textView, String title, boolean isLive) {
        if (!isLive) {
            textView.setText(title);
            return;
        }
        SpannableStringBuilder s = new SpannableStringBuilder();
        String liveSpanReplacement = "UŽIVO";
        s.append(liveSpanReplacement);
        s.append(" ");
        s.append(title);
        // Top padding 0 keeps the badge's top on the font ascent.
        s.setSpan(new LiveIndicatorSpan(Color.parseColor("#00B88C"), 10, 0, 10), 0, liveSpanReplacement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(s);
    }

    public static void setLiveSuperzenaDetailsTitleText(TextView textView, String title, boolean isLive) {
        if (!isLive) {
            textView.setText(title);
            return;
        }
        SpannableStringBuilder s = new SpannableStringBuilder();
        String liveSpanReplacement = "UŽIVO";
        s.append(liveSpanReplacement);
        s.append(" ");
        s.append(title);
        // Animated badge: the span inflates the drawable from the TextView's context each time it
        // draws, and radius 0 again gives square corners.
        s.setSpan(new LiveIndicatorAnimSpan(Color.parseColor("#47449E"), 0, R.drawable.live_anim_white, textView.getContext()), 0, liveSpanReplacement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(s);
    }

    public static void setLivePutovanjaDetailsTitleText(TextView textView, String title, boolean isLive) {
        if (!isLive) {
            textView.setText(title);
            return;
        }
        SpannableStringBuilder s = new SpannableStringBuilder();
        String liveSpanReplacement = "UŽIVO";
        s.append(liveSpanReplacement);
        s.append(" ");
        s.append(title);
        s.setSpan(new LiveIndicatorAnimSpan(Color.parseColor("#fbb040"), 10, R.drawable.live_anim_white, textView.getContext()), 0, liveSpanReplacement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(s);
    }

    public static void setLiveDetailsTitleText(TextView textView, String title, boolean isLive) {
        if (!isLive) {
            textView.setText(title);
            return;
        }
        SpannableStringBuilder s = new SpannableStringBuilder();
        String liveSpanReplacement = "UŽIVO";
        s.append(liveSpanReplacement);
        s.append(" ");
        s.append(title);
        s.setSpan(new LiveIndicatorAnimSpan(Color.parseColor("#FFB800"), 10, R.drawable.live_anim_white, textView.getContext()), 0, liveSpanReplacement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(s);
    }

    public static void setLiveSportDetailsTitleText(TextView textView, String title, boolean isLive) {
        if (!isLive) {
            textView.setText(title);
            return;
        }
        SpannableStringBuilder s = new SpannableStringBuilder();
        String liveSpanReplacement = "UŽIVO";
        s.append(liveSpanReplacement);
        s.append(" ");
        s.append(title);
        // Only the Sport details badge uses a different animated drawable; the other details
        // variants share the white one.
        s.setSpan(new LiveIndicatorAnimSpan(Color.parseColor("#00B88C"), 10, R.drawable.live_anim_sport_rounded, textView.getContext()), 0, liveSpanReplacement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(s);
    }
}
