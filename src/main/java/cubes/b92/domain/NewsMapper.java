/*
 * Converts news payloads from the remote API into domain objects for list items, full article
 * details and tags. Each item's category is built after its subcategory, colour strings are parsed
 * into integer colours with Android's Color, integer flags become booleans and a missing taxonomy
 * becomes an empty string. Details reuse the list mapping for their related, category and popular
 * news, and share the category, UI and special helpers with list items.
 */
package cubes.b92.domain;

import android.graphics.Color;

import cubes.b92.data.source.remote.networking.model.NewsDetailsApi;
import cubes.b92.data.source.remote.networking.model.NewsListItemApi;
import cubes.b92.data.source.remote.networking.model.TagItemApi;
import cubes.b92.domain.model.NewsDetails;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.Special;
import cubes.b92.domain.model.TagItem;
import cubes.b92.domain.model.UI;
import cubes.b92.domain.model.Website;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class NewsMapper {

    /**
     * A null list yields an empty list, so callers can iterate without a null check.
     */
    public static List<NewsListItem> mapToListItems(List<NewsListItemApi> list) {
        if (list == null) {
            return Collections.emptyList();
        }
        return list.stream().map(NewsMapper::toNewsItem).collect(Collectors.toList());
    }

    private static NewsListItem toNewsItem(NewsListItemApi item) {
        NewsListItemApi.Category categoryApi = item.category;
        // The subcategory is built first because getCategory embeds it in the category it returns.
        NewsListItem.Subcategory subcategory = getSubcategory(categoryApi);
        NewsListItem.Category category = getCategory(categoryApi, subcategory);
        UI ui = getUI(item.ui);
        // Color.parseColor turns category_color into an integer colour and throws
        // IllegalArgumentException for a string it cannot parse; site_id is resolved to a Website
        // through fromSiteId.
        return new NewsListItem(
            item.id,
            item.image,
            item.image_kf,
            item.image_source,
            item.author_name,
            item.author_image,
            item.author_id,
            item.source,
            item.category_title,
            Color.parseColor(item.category_color),
            category,
            item.title,
            item.description,
            item.created_at,
            item.time,
            intToBoolean(item.comment_enabled),
            item.comments_count,
            item.shares_count,
            intToBoolean(item.has_gallery),
            intToBoolean(item.show_banners),
            item.url,
            mapToClickType(item.click_type),
            item.external_link,
            item.before_time_number,
            item.before_time_text,
            Website.fromSiteId(item.site_id),
            intToBoolean(item.live),
            ui,
            toSpecial(item.special),
            nullToEmpty(item.taxonomy)
        );
    }

    /**
     * Only the exact strings "in-app" and "in-app-browser" select in-app handling; any other
     * string maps to External.
     */
    private static NewsListItem.ClickType mapToClickType(String clickTypeStr) {
        switch (clickTypeStr) {
            case "in-app":
                return NewsListItem.ClickType.InApp;
            case "in-app-browser":
                return NewsListItem.ClickType.InAppBrowser;
            default:
                return NewsListItem.ClickType.External;
        }
    }

    /**
     * Unlike list items, the raw click_type string is passed through unmapped, and the details
     * also carry related, category and popular news lists plus ad targeting parameters.
     */
    public static NewsDetails mapToDetails(NewsDetailsApi item) {
        NewsListItemApi.Category categoryApi = item.category;
        NewsListItem.Subcategory subcategory = getSubcategory(categoryApi);
        NewsListItem.Category category = getCategory(categoryApi, subcategory);
        UI ui = getUI(item.ui);
        return new NewsDetails(
            Website.fromSiteId(item.site_id),
            item.id,
            item.image,
            item.image_kf,
            item.image_source,
            item.author_name,
            item.author_image,
            item.author_id,
            item.source,
            item.category_title,
            Color.parseColor(item.category_color),
            category,
            item.title,
            item.description,
            item.created_at,
            item.time,
            intToBoolean(item.comment_enabled),
            item.comments_count,
            item.shares_count,
            intToBoolean(item.has_gallery),
            intToBoolean(item.show_banners),
            item.url,
            item.click_type,
            mapToListItems(item.related_news),
            mapToListItems(item.category_news),
            mapToTags(item.tags),
            item.before_time_number,
            item.before_time_text,
            ui,
            item.video_lead,
            intToBoolean(item.live),
            mapToListItems(item.popular_news),
            AdsKeywordsMapper.mapAdTargetingParams(item.ads_params),
            toSpecial(item.special),
            nullToEmpty(item.taxonomy)
        );
    }

    private static TagItem mapToTag(TagItemApi tagItemApi) {
        return new TagItem(tagItemApi.id, tagItemApi.title, tagItemApi.page_title, tagItemApi.description,
            intToBoolean(tagItemApi.highlight), tagItemApi.logo);
    }

    /**
     * Maps each tag in order, turning its highlight flag into a boolean through intToBoolean.
     */
    public static List<TagItem> mapToTags(List<TagItemApi> list) {
        return list.stream().map(NewsMapper::mapToTag).collect(Collectors.toList());
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * An absent special stays null rather than becoming an empty Special.
     */
    private static Special toSpecial(NewsListItemApi.SpecialApi specialApi) {
        return specialApi == null ? null : new Special(specialApi.id, specialApi.name);
    }

    /**
     * A missing category maps to Category.empty() instead of null, and the subcategory is dropped
     * in that case.
     */
    private static NewsListItem.Category getCategory(NewsListItemApi.Category categoryApi,
                                                     NewsListItem.Subcategory subcategory) {
        return categoryApi != null
            ? new NewsListItem.Category(categoryApi.id, categoryApi.name, subcategory)
            : NewsListItem.Category.empty();
    }

    /**
     * Falls back to Subcategory.empty() when either the category or its subcategory is missing.
     */
    private static NewsListItem.Subcategory getSubcategory(NewsListItemApi.Category categoryApi) {
        return categoryApi != null && categoryApi.subcategory != null
            ? new NewsListItem.Subcategory(categoryApi.subcategory.id, categoryApi.subcategory.name, categoryApi.subcategory.color)
            : NewsListItem.Subcategory.empty();
    }

    /**
     * Unlike categories, a missing UI stays null; a missing gradient list becomes an empty array,
     * and each gradient string is parsed into an integer colour in order.
     */
    private static UI getUI(NewsListItemApi.UIApi ui) {
        if (ui == null) { return null; }
        int[] gradients = ui.gradient != null
            ? ui.gradient.stream().mapToInt(Color::parseColor).toArray()
            : new int[]{};
        return new UI(ui.bg_color, ui.bg_image, ui.logo, gradients);
    }

    /**
     * Only 1 counts as true; 0, 2 or -1 all give false.
     */
    private static boolean intToBoolean(int value) {
        return value == 1 ? true : false;
    }
}
