/*
 * Supplies the rows of a news-section ListView from a list of NewsSectionNews items, picking a
 * layout from each item's numeric type and binding titles, leads, images, web content or ads into
 * it. getView first decides whether a recycled row can be reused (same orientation, same special
 * last-row layout), inflates the layout and caches its child views in a ViewHolder when it cannot,
 * then binds the item's data in a second switch on the same type. Shared state is the orientation
 * flag taken from display metrics, the special-section styling set by setSpecialSection and the
 * DFP targeting keys set by setAdKeys; styling and keys only affect rows inflated or ads requested
 * after they are set. The adapter also passes itself to the WebAppInterface bridge of its web
 * views and opens articles, links and videos as new activities.
 */
package net.b92.android.brisbane.NewsSection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.b92.android.brisbane.NewVideoPlayerActivity;
import net.b92.android.brisbane.R;
import net.b92.android.brisbane.ViewNewsActivity;
import net.b92.android.brisbane.entities.FbAd;
import net.b92.android.brisbane.eventbus.SpecialsPreviewListMoreButtonClick;
import net.b92.android.brisbane.utils.DfpAdUtils;
import net.b92.android.brisbane.utils.DocNavigatable;
import net.b92.android.brisbane.utils.Screen;
import net.b92.android.brisbane.utils.WebAppInterface;
import net.b92.android.brisbane.utils.WebDocument;

import org.greenrobot.eventbus.EventBus;

public class AdapterNewsSection extends BaseAdapter implements DocNavigatable {
    private static final String TAG = "AdapterNewsSection";
    private final Context context;
    private final LayoutInflater layoutInflater;
    private final ArrayList<NewsSectionNews> news;
    // Orientation of the device
    private boolean portrait = true;
    /**
     * Custom targeting pairs added to every DFP request in loadListDfpAd; null means requests go
     * out without targeting.
     */
    private HashMap<String, List<String>> dfpKeys;
    /**
     * True only after setSpecialSection received a section whose getSpecial() is true; it switches
     * the last row to the layout with the "more" button and enables the custom colours.
     */
    private boolean isSpecialSection = false;
    /**
     * Source of the navigation background and text colour strings; non-null whenever
     * isSpecialSection is true, because both are assigned together in setSpecialSection.
     */
    private NewsSection specialSection;
    /**
     * Id of the item that was last in the list when the adapter was built.
     */
    private int lastNewsId = -1;


    /*
     * @param context   Current context
     * @param news      List of news items
     */
    public AdapterNewsSection(Context context, ArrayList<NewsSectionNews> news) {
        // The list is kept by reference, so changes the caller makes to it show up on the next
        // getView once notifyDataSetChanged is called.
        this.context = context;
        this.news = news;
        layoutInflater = LayoutInflater.from(context);
        // Orientation must be known before the first getView, since every ViewHolder records the
        // orientation it was inflated for.
        setOrientation();
        // The list must hold at least one item; an empty list makes this lookup throw
        // IndexOutOfBoundsException.
        lastNewsId = news.get(news.size() - 1).id;
    }


    /**
     * Opens an article inside the app by starting ViewNewsActivity with the document id under the
     * "id" extra.
     */
    @Override
    public void loadInternDocument(int documentId) {
        Intent intent = new Intent();
        intent.setClass(context, ViewNewsActivity.class);
        intent.putExtra("id", documentId);
        context.startActivity(intent);
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW; there is no catch here, so a URL no
     * installed app can handle makes startActivity throw.
     */
    @Override
    public void loadExternalDocument(String url) {
        // Start intent for loading links from document
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    @Override
    public void loadShare() {

    }

    @Override
    public void loadImage(String filePath, String description) {

    }

    /**
     * Opens the video in an app that handles the "vnd.youtube:" scheme, e.g. id "abc" becomes
     * "vnd.youtube:abc".
     */
    @Override
    public void loadYouTubeVideo(String id) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
            context.startActivity(intent);
        } catch (Exception ex) {
            // Reached when no app handles the scheme (startActivity throws
            // ActivityNotFoundException); the application context keeps the toast independent of
            // the list's activity.
            Toast.makeText(context.getApplicationContext(), context.getString(R.string.youtube_app_fail), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadVideoPlayer(String videoId) {
        // Required by DocNavigatable; nothing to do here
    }

    @Override
    public void voteForComment(int id, String type) {

    }

    /**
     * Starts NewVideoPlayerActivity with the clip and VAST URLs under the "urlClip" and "urlVast"
     * extras and a fixed title.
     */
    @Override
    public void loadVastVideoPlayer(String clipUrl, String vastUrl) {
        Intent intent = new Intent();
        intent.setClass(context, NewVideoPlayerActivity.class);
        intent.putExtra("urlVast", vastUrl);
        intent.putExtra("urlClip", clipUrl);
        intent.putExtra("videoTitle", "Vast video from list");
        ((Activity) context).startActivityForResult(intent, 0);

    }

    /**
     * One row per list entry; section titles, ads and the footer are entries too, not extra rows.
     */
    @Override
    public int getCount() {
        return news.size();
    }

    @Override
    public Object getItem(int position) {
        return news.get(position);
    }

    /**
     * The position doubles as the id, so ids do not stay with an item when the list is reordered
     * or changed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    // Number of distinct view types the list items can have
    @Override
    public int getViewTypeCount() {
        // ListView keeps a separate recycle pool per view type, so this bound must exceed every
        // non-negative type value used below (the highest is 300).
        return 500;
    }

    // Get view type for position (int)
    // 100 for a section title, -1 for the footer, other values for digests and ads
    @Override
    public int getItemViewType(int position) {
        // The item's own type field drives both recycling and the layout switch in getView. A
        // value of -1 matches AdapterView.ITEM_VIEW_TYPE_IGNORE, so ListView does not recycle
        // footer rows.
        return news.get(position).type;
    }

    /**
     * MD5 convert device id
     */
    private static String md5(final String s) {
        // Turns the string into a 32-character lowercase hex MD5 digest; if the platform lacks MD5
        // the catch falls through and the empty string is returned.
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns a negative byte into 0..255, e.g. byte -1 becomes 255
                // and then "ff" instead of a sign-extended "ffffffff".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Pads single-digit bytes so every byte yields exactly two characters, e.g. 0x0A
                // gives "a", which becomes "0a".
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }

    /**
     * Builds or reuses a row in two phases: the first switch inflates a layout and fills a fresh
     * ViewHolder only when no usable recycled view exists, the second switch binds the item at
     * this position into the holder's views. The holder created here is discarded when a recycled
     * view is kept, and the one stored in the view's tag is used instead.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder = new ViewHolder();


        if (view != null) {
            boolean differentLayout = false;
            // In a special section the last row carries the "more" button and other rows do not; a
            // recycled view whose button presence does not match its new position must be rebuilt,
            // because ListView may hand the same type-20 view to either case.
            if (((isSpecialSection && position == news.size() - 1) && view.findViewById(R.id.specialsPreviewListMoreButton) == null) ||
                    (isSpecialSection && position != news.size() - 1) && view.findViewById(R.id.specialsPreviewListMoreButton) != null)
                differentLayout = true;

            // A view inflated for the other orientation has the wrong layout, e.g. after
            // orientionChange flips portrait to false, every recycled view with a portrait holder
            // is dropped and reinflated.
            if (((ViewHolder) view.getTag()).portrait != portrait || differentLayout)
                view = null;

        }

        // The same type value picks the layout here and the binding in the second switch, so both
        // switches must handle a type consistently.
        final int viewType = news.get(position).type;

        // Only this branch creates views and child references; anything that must happen once per
        // view (listeners, bridges, ad views, colours) lives here, anything that changes per item
        // lives in the binding switch.
        if (view == null) {

            holder.portrait = portrait;

            // Types 20, 21, 51, 300 and 2 have separate portrait and landscape layouts; 1, 100,
            // 200, -1, the ad types and the web types use one layout for both.
            switch (viewType) {
                case 200:
                    view = layoutInflater.inflate(R.layout.list_item_image, parent, false);
                    holder.img = (ImageView) view.findViewById(R.id.li_img);
                    break;
                case 20:
                    if (holder.portrait) {
                        if (isSpecialSection && (position == news.size() - 1)) {
                            view = layoutInflater.inflate(R.layout.list_item_digest_p_special, parent, false);
                        } else {

                            view = layoutInflater.inflate(R.layout.list_item_digest_p, parent, false);
                        }
                    } else {
                        if (isSpecialSection && (position == news.size() - 1)) {
                            view = layoutInflater.inflate(R.layout.list_item_digest_l_special, parent, false);
                        } else {

                            view = layoutInflater.inflate(R.layout.list_item_digest_l, parent, false);
                        }
                    }

                    // Only the last row of a special section gets the button; it is coloured from
                    // the section's navigation colours when those strings are non-empty, and
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse.
                    if (isSpecialSection && (position == news.size() - 1)) {
                        holder.moreButton = (Button) view.findViewById(R.id.specialsPreviewListMoreButton);
                        if (!specialSection.getNavBg().isEmpty()) {
                            holder.moreButton.setBackgroundColor(Color.parseColor(specialSection.getNavBg()));
                        }
                        if (!specialSection.getNavColor().isEmpty()) {
                            holder.moreButton.setTextColor(Color.parseColor(specialSection.getNavColor()));
                        }
                        holder.moreButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // A click only posts an event on the default EventBus; whoever
                                // subscribes to SpecialsPreviewListMoreButtonClick decides what
                                // "more" does.
                                EventBus.getDefault().post(new SpecialsPreviewListMoreButtonClick());
                            }
                        });
                    }

                    holder.title = (TextView) view.findViewById(R.id.li_title);
                    holder.lead = (TextView) view.findViewById(R.id.li_lead);
                    holder.img = (ImageView) view.findViewById(R.id.li_img);
                    break;
                case 21:
                    // Only the landscape layout gets a lead reference, so holder.lead stays null
                    // in portrait and the binding step checks for that.
                    if (portrait) {
                        view = layoutInflater.inflate(R.layout.list_item_digest_choice_p, parent, false);
                    } else {
                        view = layoutInflater.inflate(R.layout.list_item_digest_choice_l, parent, false);
                        holder.lead = (TextView) view.findViewById(R.id.li_lead);
                    }
                    holder.title = (TextView) view.findViewById(R.id.li_title);
                    holder.section = (TextView) view.findViewById(R.id.li_section);
                    holder.img = (ImageView) view.findViewById(R.id.li_img);
                    break;
                case 300:
                    if (portrait) {
                        view = layoutInflater.inflate(R.layout.list_item_digest_p, parent, false);
                    } else {
                        view = layoutInflater.inflate(R.layout.list_item_digest_l, parent, false);
                    }
                    holder.title = (TextView) view.findViewById(R.id.li_title);
                    holder.lead = (TextView) view.findViewById(R.id.li_lead);
                    holder.img = (ImageView) view.findViewById(R.id.li_img);
                    break;
                case 2:
                    if (holder.portrait) {
                        view = layoutInflater.inflate(R.layout.list_item_large_p, parent, false);
                    } else {
                        view = layoutInflater.inflate(R.layout.list_item_large_l, parent, false);
                    }
                    holder.title = (TextView) view.findViewById(R.id.li_title);
                    holder.img = (ImageView) view.findViewById(R.id.li_img);
                    break;
                case 1:
                    view = layoutInflater.inflate(R.layout.list_item_small, parent, false);
                    holder.title = (TextView) view.findViewById(R.id.li_title);
                    break;
                case 100:
                    view = layoutInflater.inflate(R.layout.list_item_section, parent, false);
                    holder.title = (TextView) view.findViewById(R.id.li_title);
                    // The title row takes the section's navigation background on both its
                    // container and its text, and the text colour only if one is given; outside a
                    // special section the layout's own colours stay.
                    if (isSpecialSection && specialSection != null && !specialSection.getNavBg().isEmpty()) {

                        view.findViewById(R.id.lyT4).setBackgroundColor(Color.parseColor(specialSection.getNavBg()));
                        holder.title.setBackgroundColor(Color.parseColor(specialSection.getNavBg()));
                        if (!specialSection.getNavColor().isEmpty()) {
                            holder.title.setTextColor(Color.parseColor(specialSection.getNavColor()));
                        }

                    }
                    break;
                case -1:
                    view = layoutInflater.inflate(R.layout.list_item_footer, parent, false);
                    break;
                case 51:
                    // As with type 21, the lead reference is taken only in landscape, leaving it
                    // null in portrait.
                    if (portrait) {
                        view = layoutInflater.inflate(R.layout.list_item_digest_latest_p, parent, false);
                    } else {
                        view = layoutInflater.inflate(R.layout.list_item_digest_latest_l, parent, false);
                        holder.lead = (TextView) view.findViewById(R.id.li_lead);
                    }
                    holder.title = (TextView) view.findViewById(R.id.li_title);
                    holder.timeStr = (TextView) view.findViewById(R.id.li_time_str);
                    holder.section = (TextView) view.findViewById(R.id.li_section);
                    holder.img = (ImageView) view.findViewById(R.id.li_img);
                    break;

                // Types 81 to 85 inflate the same publisher-ad layout and store its container in a
                // holder field numbered after the type; the DFP ad is added to it later, during
                // binding.
                case 81:
                    view = layoutInflater.inflate(R.layout.list_item_ad_publisher, parent, false);
                    holder.dfpListAd1 = (ViewGroup) view.findViewById(R.id.newslist_dfp_ad);
                    break;
                case 82:
                    view = layoutInflater.inflate(R.layout.list_item_ad_publisher, parent, false);
                    holder.dfpListAd2 = (ViewGroup) view.findViewById(R.id.newslist_dfp_ad);
                    break;
                case 83:
                    view = layoutInflater.inflate(R.layout.list_item_ad_publisher, parent, false);
                    holder.dfpListAd3 = (ViewGroup) view.findViewById(R.id.newslist_dfp_ad);
                    break;
                case 84:
                    view = layoutInflater.inflate(R.layout.list_item_ad_publisher, parent, false);
                    holder.dfpListAd4 = (ViewGroup) view.findViewById(R.id.newslist_dfp_ad);
                    break;
                case 85:
                    view = layoutInflater.inflate(R.layout.list_item_ad_publisher, parent, false);
                    holder.dfpListAd5 = (ViewGroup) view.findViewById(R.id.newslist_dfp_ad);
                    break;

                // Types 91 to 95 reuse the same ad container layout, stored in fb fields, for the
                // ads loaded in loadListFbAd.
                case 91:
                    view = layoutInflater.inflate(R.layout.list_item_ad_publisher, parent, false);
                    holder.fbListAd1 = (ViewGroup) view.findViewById(R.id.newslist_dfp_ad);
                    break;
                case 92:
                    view = layoutInflater.inflate(R.layout.list_item_ad_publisher, parent, false);
                    holder.fbListAd2 = (ViewGroup) view.findViewById(R.id.newslist_dfp_ad);

                    break;
                case 93:
                    view = layoutInflater.inflate(R.layout.list_item_ad_publisher, parent, false);
                    holder.fbListAd3 = (ViewGroup) view.findViewById(R.id.newslist_dfp_ad);
                    break;
                case 94:
                    view = layoutInflater.inflate(R.layout.list_item_ad_publisher, parent, false);
                    holder.fbListAd4 = (ViewGroup) view.findViewById(R.id.newslist_dfp_ad);
                    break;
                case 95:
                    view = layoutInflater.inflate(R.layout.list_item_ad_publisher, parent, false);
                    holder.fbListAd5 = (ViewGroup) view.findViewById(R.id.newslist_dfp_ad);
                    break;
                // The AdMob banner is built and requested once, when the row is inflated, with the
                // ad unit of the item at that moment; the binding switch has no case 80, so a
                // recycled row keeps its earlier banner.
                case 80:
                    view = layoutInflater.inflate(R.layout.list_item_ad, parent, false);

                    LinearLayout lLay = (LinearLayout) view.findViewById(R.id.li_lin_layout);
                    // Create an ad.
                    AdView adview = new AdView(context);
                    // SMART_BANNER lets the ad fit the row's width; the view takes no height until
                    // an ad loads.
                    adview.setAdSize(AdSize.SMART_BANNER);
                    adview.setAdUnitId(news.get(position).adZone);

                    // Add the AdView to the view hierarchy. The view will have no size
                    // until the ad is loaded.
                    lLay.addView(adview);

                    // Create an ad request. Check logcat output for the hashed device ID to
                    // get test ads on a physical device.
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

                    // The hashed, upper-cased ANDROID_ID is registered as a test device, so
                    // requests from this device are marked as test requests.
                    String deviceId = md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
                    adRequestBuilder.addTestDevice(deviceId);
                    Log.e(TAG, "Admob Device: " + deviceId);
                    // Start loading the ad in the background.
                    try {
                        // Location is attached when the network provider has a last fix; any
                        // exception here, such as a missing permission, is logged and the request
                        // goes out without it.
                        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        adRequestBuilder.setLocation(location);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    adview.loadAd(adRequestBuilder.build());

                    break;
                case 150:
                    view = layoutInflater.inflate(R.layout.list_item_webview, parent, false);
                    holder.webView = (WebView) view.findViewById(R.id.li_webview);
                    // Each web row exposes a WebAppInterface built on this adapter to page scripts
                    // under the name "Brisbane".
                    holder.webView.addJavascriptInterface(new WebAppInterface(this), "Brisbane");

                    break;
                case 151:
                    view = layoutInflater.inflate(R.layout.list_item_html_webview, parent, false);
                    holder.htmlWebView = (WebView) view.findViewById(R.id.li_html_webview);
                    holder.htmlWebView.addJavascriptInterface(new WebAppInterface(this), "Brisbane");

                    break;
                case 152:
                    view = layoutInflater.inflate(R.layout.list_item_html_webview, parent, false);
                    holder.htmlWebView = (WebView) view.findViewById(R.id.li_html_webview);
                    holder.htmlWebView.addJavascriptInterface(new WebAppInterface(this), "Brisbane");
                    // Like the title row, the HTML row takes the special section's navigation
                    // background on its container and on the web view itself.
                    if (isSpecialSection && specialSection != null && !specialSection.getNavBg().isEmpty()) {

                        view.findViewById(R.id.lyT4).setBackgroundColor(Color.parseColor(specialSection.getNavBg()));
                        holder.htmlWebView.setBackgroundColor(Color.parseColor(specialSection.getNavBg()));

                    }
                    break;
                default:
                    // Unknown types get an empty placeholder row and no binding, since the second
                    // switch has no case for them.
                    view = layoutInflater.inflate(R.layout.list_item_empty, parent, false);
                    break;


            }


            // Every branch above assigns a view, so the holder is always attached; recycled views
            // of these types can then skip the first switch.
            if (view != null) {

                view.setTag(holder);
            }
        } else {
            // Reached only for a reused view of the same orientation and layout, whose holder
            // already references the right children.
            holder = (ViewHolder) view.getTag();
        }

        // Bind the item data to its views
        switch (viewType) {
            // Image-only rows show the loading placeholder while Glide fetches; Glide also cancels
            // the earlier load on a recycled ImageView, so a scrolled-away image does not land in
            // the new row.
            case 200:
                if (holder.img != null) {
                    Glide.with(context)
                            .load(news.get(position).img)
                            .placeholder(R.drawable.default_digest_image_loading)
                            .into(holder.img);
                }
                break;
            case 100:
                holder.title.setText(news.get(position).title);
                break;
            // No placeholder here, so a recycled row shows its previous image until the new one
            // arrives.
            case 20:
                holder.title.setText(news.get(position).title);
                holder.lead.setText(news.get(position).lead);
                if (holder.img != null) {
                    Glide.with(context)
                            .load(news.get(position).img)
                            .into(holder.img);
                }
                break;
            case 300:
                holder.title.setText(news.get(position).title);
                holder.lead.setText(news.get(position).lead);
                if (holder.img != null) {
                    Glide.with(context)
                            .load(news.get(position).img)
                            .placeholder(R.drawable.default_digest_image_loading)
                            .into(holder.img);
                }
                break;
            case 21:
                holder.title.setText(news.get(position).title);
                holder.section.setText(news.get(position).section);
                // The lead view exists only in the landscape layout, so portrait rows skip it.
                if (holder.lead != null) {
                    holder.lead.setText(news.get(position).lead);
                }
                if (holder.img != null) {
                    Glide.with(context)
                            .load(news.get(position).img)
                            .placeholder(R.drawable.default_digest_image_loading)
                            .into(holder.img);
                }
                break;
            case 51:
                holder.title.setText(news.get(position).title);
                // The separator is appended to the time text, e.g. "10:15" is shown as "10:15 | "
                // before the section name.
                holder.timeStr.setText(news.get(position).timeStr + " | ");
                holder.section.setText(news.get(position).section);
                if (holder.lead != null) {
                    holder.lead.setText(news.get(position).lead);
                }
                if (holder.img != null) {
                    Glide.with(context)
                            .load(news.get(position).img)
                            .placeholder(R.drawable.default_digest_image_loading)
                            .into(holder.img);
                }
                break;
            case 1:
                holder.title.setText(news.get(position).title);
                break;
            // Large title rows fall back to the default title image while loading.
            case 2:
                holder.title.setText(news.get(position).title);
                if (holder.img != null) {
                    Glide.with(context)
                            .load(news.get(position).img)
                            .placeholder(R.drawable.default_title_image)
                            .into(holder.img);
                }
                break;
            case 81:
                // The DFP ad for an item is requested at most once, because loadListDfpAd sets the
                // item's loaded flag; later binds of the same item leave the container as it is.
                if (news.get(position) != null && news.get(position).getDfpAd() != null && !news.get(position).getDfpAdLoaded()) {
                    loadListDfpAd(news.get(position), holder.dfpListAd1);
                }
                break;
            case 82:
                if (news.get(position) != null && news.get(position).getDfpAd() != null && !news.get(position).getDfpAdLoaded()) {
                    loadListDfpAd(news.get(position), holder.dfpListAd2);
                }
                break;
            case 83:
                if (news.get(position) != null && news.get(position).getDfpAd() != null && !news.get(position).getDfpAdLoaded()) {
                    loadListDfpAd(news.get(position), holder.dfpListAd3);
                }
                break;
            case 84:
                if (news.get(position) != null && news.get(position).getDfpAd() != null && !news.get(position).getDfpAdLoaded()) {
                    loadListDfpAd(news.get(position), holder.dfpListAd4);
                }
                break;
            case 85:
                if (news.get(position) != null && news.get(position).getDfpAd() != null && !news.get(position).getDfpAdLoaded()) {
                    loadListDfpAd(news.get(position), holder.dfpListAd5);
                }
                break;

            case 91:
                // Unlike the DFP cases there is no loaded flag, so each bind of such a row adds
                // and requests a new ad view in the container, provided the ad has a size.
                if (news.get(position) != null && news.get(position).getFbAd() != null && news.get(position).getFbAd().getFacebookAdSize() != null) {
                    loadListFbAd(news.get(position).getFbAd(), holder.fbListAd1);
                }
                break;
            case 92:
                if (news.get(position) != null && news.get(position).getFbAd() != null && news.get(position).getFbAd().getFacebookAdSize() != null) {
                    loadListFbAd(news.get(position).getFbAd(), holder.fbListAd2);
                }
                break;
            case 93:
                if (news.get(position) != null && news.get(position).getFbAd() != null && news.get(position).getFbAd().getFacebookAdSize() != null) {
                    loadListFbAd(news.get(position).getFbAd(), holder.fbListAd3);
                }
                break;
            case 94:
                if (news.get(position) != null && news.get(position).getFbAd() != null && news.get(position).getFbAd().getFacebookAdSize() != null) {
                    loadListFbAd(news.get(position).getFbAd(), holder.fbListAd4);
                }
                break;
            case 95:
                if (news.get(position) != null && news.get(position).getFbAd() != null && news.get(position).getFbAd().getFacebookAdSize() != null) {
                    loadListFbAd(news.get(position).getFbAd(), holder.fbListAd5);
                }
                break;
            case 150:
                // The URL row runs with JavaScript on and the device's default HTTP user agent,
                // and loads the item's url on every bind.
                holder.webView.getSettings().setJavaScriptEnabled(true);
                holder.webView.getSettings().setUserAgentString(System.getProperty("http.agent"));

                holder.webView.loadUrl(news.get(position).url);
                break;
            case 151:
                // The HTML row turns off app cache, cache reuse, database, DOM storage,
                // geolocation and form saving, then loads the item's HTML as wrapped by
                // getHTMLLead.
                Log.i(TAG, "getView: type 151: " + news.get(position).html);
                holder.htmlWebView.getSettings().setJavaScriptEnabled(true);
                holder.htmlWebView.getSettings().setAppCacheEnabled(false);
                holder.htmlWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                holder.htmlWebView.getSettings().setDatabaseEnabled(false);
                holder.htmlWebView.getSettings().setDomStorageEnabled(false);
                holder.htmlWebView.getSettings().setGeolocationEnabled(false);
                holder.htmlWebView.getSettings().setSaveFormData(false);
                holder.htmlWebView.addJavascriptInterface(new WebAppInterface(this), "Brisbane");
                holder.htmlWebView.getSettings().setUserAgentString(System.getProperty("http.agent"));

                // A null base URL loads the content with no origin, so relative links in it do not
                // resolve against any site.
                holder.htmlWebView.loadDataWithBaseURL(null, getHTMLLead(news.get(position).html), "text/html", "UTF-8", null);
                break;
            case 152:
                holder.htmlWebView.getSettings().setJavaScriptEnabled(true);
                holder.htmlWebView.getSettings().setAppCacheEnabled(false);
                holder.htmlWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                holder.htmlWebView.getSettings().setDatabaseEnabled(false);
                holder.htmlWebView.getSettings().setDomStorageEnabled(false);
                holder.htmlWebView.getSettings().setGeolocationEnabled(false);
                holder.htmlWebView.getSettings().setSaveFormData(false);
                holder.htmlWebView.getSettings().setUserAgentString(System.getProperty("http.agent"));
                // The web view would otherwise swallow taps; on finger lift the tap is forwarded
                // to the ListView as an item click for this position.
                holder.htmlWebView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false keeps the web view handling the touch itself; the cast
                        // requires the adapter to be attached to a ListView.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            ((ListView) parent).performItemClick(v, position, 0);
                        }
                        return false;
                    }
                });
                holder.htmlWebView.loadDataWithBaseURL(null, getHTMLLead(news.get(position).html), "text/html", "UTF-8", null);
                break;
        }
        // Every type, including unknown ones, yields a non-null view.
        return view;

    }


    // This holder is only for items that need some functionality (images or
    // something like that)
    static class ViewHolder {
        /**
         * Child views cached per inflated row so binding avoids repeated findViewById; fields not
         * used by a row's type stay null.
         */
        TextView title;
        TextView lead;
        TextView timeStr;
        TextView section;
        ImageView img;
        /**
         * The orientation this row was inflated for, compared in getView to decide reuse.
         */
        Boolean portrait;

        /**
         * One container field per DFP ad type 81 to 85, although each row fills only the one
         * matching its type.
         */
        ViewGroup dfpListAd1;
        ViewGroup dfpListAd2;
        ViewGroup dfpListAd3;
        ViewGroup dfpListAd4;
        ViewGroup dfpListAd5;

        /**
         * One container field per ad type 91 to 95, filled in the same way.
         */
        ViewGroup fbListAd1;
        ViewGroup fbListAd2;
        ViewGroup fbListAd3;
        ViewGroup fbListAd4;
        ViewGroup fbListAd5;

        WebView webView;
        WebView htmlWebView;

        /**
         * Set only on the last row of a special section.
         */
        Button moreButton;
    }


    /********************************
     * Handling devices orientation
     ********************************/
    private void setOrientation() {
        // Landscape means strictly wider than tall, e.g. 1920x1080 is landscape and a square
        // display counts as portrait.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        if (metrics.widthPixels > metrics.heightPixels) {
            portrait = false;
        } else {
            portrait = true;
        }

    }

    // Called when the device orientation changes
    public void orientionChange() {
        // Recomputing first and then notifying makes every visible row rebind, and the orientation
        // check in getView forces them to reinflate with the new layouts.
        setOrientation();
        notifyDataSetChanged();
    }

    /**
     * Adds a new PublisherAdView to the row's container before requesting, shows the container
     * when an ad arrives and removes the ad view again if loading fails. The item is marked loaded
     * right after the request, whatever the outcome, so a failed ad is not retried for that item.
     */
    private void loadListDfpAd(final NewsSectionNews nws, final ViewGroup newAdView) {
        // Create an ad.
        final PublisherAdView adview = new PublisherAdView(context);
        adview.setAdUnitId(nws.getDfpAd().getAdUnitId());

        // Item-specific sizes are converted through DfpAdUtils; without them the banner uses
        // SMART_BANNER.
        if (nws.getDfpAd().getAdSizes() != null) {
            adview.setAdSizes(DfpAdUtils.getAdSizes(nws.getDfpAd().getAdSizes()));
        } else {
            adview.setAdSizes(AdSize.SMART_BANNER);
        }

        newAdView.addView(adview);


        adview.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                newAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                newAdView.removeView(adview);
            }
        });


        PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
        // Each key with its list of values becomes one custom targeting entry, e.g. "section" ->
        // ["sport"].
        if (dfpKeys != null) {
            for (Map.Entry<String, List<String>> entry : dfpKeys.entrySet()) {
                adRequestBuilder.addCustomTargeting((entry.getKey().toString()), entry.getValue());
            }
        }

        adview.loadAd(adRequestBuilder.build());
        nws.setDfpAdLoaded(true);
    }

    /**
     * Creates an ad view with the ad's unit id and size, adds it to the row's container, shows the
     * container when an ad loads and removes the view on error; click and impression callbacks do
     * nothing.
     */
    private void loadListFbAd(final FbAd ad, final ViewGroup fbListAd) {

        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, ad.getAdUnitId(), ad.getFacebookAdSize());
        fbListAd.addView(adView);

        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                fbListAd.removeView(adView);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                fbListAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Initiate a request to load an ad.
        adView.loadAd();
    }

    /**
     * Wraps a raw HTML fragment in a full document styled for the saved theme (index 0 if none was
     * saved) and the current screen width, for loading into the row's web view.
     */
    private String getHTMLLead(String lead) {
        Screen screen = new Screen(context);
        int skin = context.getSharedPreferences("themeSettings", 0).getInt("themeSelected", 0);
        WebDocument webDocument = new WebDocument();
        webDocument.addRawHTML(lead);
        return webDocument.getHTML(skin, screen.getScreenWidth(), true);
    }


    /**
     * Targeting is read at request time, so ads requested before this call go out without it.
     */
    public void setAdKeys(HashMap<String, List<String>> dfpKeys) {
        this.dfpKeys = dfpKeys;

    }

    public boolean isSpecialSection() {
        return isSpecialSection;
    }

    /**
     * Takes the special flag from the section itself, so a non-special section turns the special
     * layouts off again. Rows already inflated keep their colours until they are rebuilt.
     */
    public void setSpecialSection(NewsSection specialSection) {
        this.isSpecialSection = specialSection.getSpecial();
        this.specialSection = specialSection;
    }
}
