/*
 * Builds a horizontal scrolling row of upper-cased text items, each optionally tied to a news
 * section, and styles one of them as selected. Items are queued with addItem or addSection,
 * attached to the container by bind, and then coloured by setSelectedItem. Colours come from the
 * section's own colours, then the default style maps, then drawable backgrounds chosen by the
 * submenu flag. Clicks are turned into the item's list index and passed to the registered
 * listener. The menu never changes its own selection on a click, so callers must call
 * setSelectedItem.
 */
package net.b92.android.brisbane.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.b92.android.brisbane.NewsSections.NewsSectionsSection;
import net.b92.android.brisbane.R;
import net.b92.android.brisbane.utils.Screen;

public class HorizontalMenu implements View.OnClickListener{
    /**
     * Each element is a map holding exactly one view-to-section pair, created in addNavItem, so
     * readers take its first entry. List order is the index reported to the listener.
     */
    private final ArrayList<HashMap<TextView,NewsSectionsSection>> items = new ArrayList<>();
    private boolean autoSelectItemOnClick = true;
    private boolean subMenu = false;
    private final ViewGroup itemParent;
    private final HorizontalScrollView scroll;
    private final Context context;
    /**
     * Set only inside setSelectedItem, when the given position matches an item; a position outside
     * the list leaves the old value, which centerItem then uses.
     */
    private int selectedItemIndex;
    private HorizontalMenuOnItemClickListener handler = null;
    /**
     * Keys read by setSelectedItem are navColor, navBg, navActiveColor and navActiveBg; values are
     * colour strings passed to Color.parseColor.
     */
    private HashMap<String,String> defaultStyles;
    /**
     * Only the "active" entry is read, with its "weight" and "style" keys, to set the selected
     * item's typeface.
     */
    HashMap<String,HashMap<String,String>> defaultFonts;
    public HorizontalMenu(Context context, boolean autoSelectItemOnClick, HorizontalScrollView scroll, ViewGroup itemParent){
        this.autoSelectItemOnClick = autoSelectItemOnClick;
        this.context = context;
        this.scroll = scroll;
        this.itemParent = itemParent;
    }

    /**
     * Runs through a Handler bound to the calling thread's looper, so it must be called on a
     * thread that has one, such as the UI thread.
     */
    public void scrollLeft(){
        scroll.scrollTo(0,0);
        // repeat once the layout has settled
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scroll.scrollTo(0,0);
            }
        },50);
    }
    /**
     * Submenu mode swaps the text appearance style and every drawable background for the submenu
     * variants.
     */
    public HorizontalMenu(Context context, boolean autoSelectItemOnClick, HorizontalScrollView scroll, ViewGroup itemParent, boolean submenu){
        this(context, autoSelectItemOnClick, scroll, itemParent);
        subMenu = submenu;
    }

    public void hide(){
        scroll.setVisibility(View.GONE);
    }

    public void setHorizontalMenuItemClickListener(HorizontalMenuOnItemClickListener handler){
        this.handler = handler;
    }

    /**
     * Adds a title with no section, so it never gets section colours and getSpecial returns null
     * for it.
     */
    public void addItem(String title,boolean special){
        addNavItem(title,null);
    }

    public void addSection(NewsSectionsSection section){
        addNavItem(section.name,section);
    }

    /**
     * Builds the item view but does not attach it; bind adds it to the container later.
     */
    private void addNavItem(String title, NewsSectionsSection sec){
        TextView vItem = new TextView(context);
        if(sec != null) {
            title = sec.name;
        }
        // Padding is in raw pixels, chosen by screen class; any class not listed here gets 31/28.
        Screen.ScreenSize screenSize = Screen.getScreenSize(context);
        if(screenSize == Screen.ScreenSize.SCREEN_LOW) {
            vItem.setPadding(7, 7, 7, 7);
        }
        else if(screenSize == Screen.ScreenSize.SCREEN_MEDIUM) {
            vItem.setPadding(9, 7, 9, 7);
        }
        else if(screenSize == Screen.ScreenSize.SCREEN_HIGH) {
            vItem.setPadding(14, 11, 14, 11);
        }
        else if(screenSize == Screen.ScreenSize.SCREEN_720){
            vItem.setPadding(21, 21, 21, 21);
        }
        else if(screenSize == Screen.ScreenSize.SCREEN_1440){
            vItem.setPadding(42, 38, 42, 38);
        }
        else {
            vItem.setPadding(31, 28, 31, 28);
        }
        // For example "tv" becomes "  TV  ", while titles of four or more characters are only
        // upper-cased.
        vItem.setText(title.length() < 4 ? ("  " + title + "  ").toUpperCase() : title.toUpperCase());
        vItem.setTextSize(30);

        // A fresh one-entry map per item keeps the view-to-section pairing that onClick and
        // setSelectedItem look up.
        HashMap<TextView,NewsSectionsSection> m = new HashMap<>();
        m.put(vItem,sec);
        items.add(m);
    }

    /**
     * Empties the list only; views already in the container stay until the next bind removes them.
     */
    public void clear(){
        items.clear();
    }

    public int getItemsNumber(){
        return items.size();
    }

    /**
     * Restyles every item: the one at position gets the active look and becomes selectedItemIndex,
     * and all others get the normal look. Each colour is picked in this order: the section's own
     * colour string, then white for marked sections, then defaultStyles, then built-in colours or
     * drawables.
     */
    public void setSelectedItem(int position){
        for(int i = 0;i<items.size();i++)
        {
            Map.Entry<TextView,NewsSectionsSection> map = items.get(i).entrySet().iterator().next(); //only one
            TextView view = map.getKey();
            NewsSectionsSection sec = map.getValue();
            // Plain titles (addItem) have no section: no own colours, not marked.
            boolean mark = sec != null && sec.mark;

            // Reapplying the base appearance on each pass resets text settings, including a
            // typeface set while the item was selected, before the colours are applied.
            if(!subMenu)
                view.setTextAppearance(context,R.style.txt_horizontal_scroll);
            else
                view.setTextAppearance(context,R.style.txt_horizontal_scroll_submenu);
            if(position != i) {
                String clr = sec != null ? sec.getItemColor() : null;
                String bg = sec != null ? sec.getItemBackground() : null;
                if(clr != null && !clr.isEmpty()){
                    //string contains color
                    view.setTextColor(Color.parseColor(clr));
                }else{
	                if(mark)
	                	view.setTextColor(Color.rgb(255, 255, 255));
	                else{
	                	// The built-in normal text colour is used when there is no default map or
	                	// navColor is empty.
	                	if(defaultStyles == null || defaultStyles.get("navColor").isEmpty())
	                		view.setTextColor(Color.rgb(57, 39, 101));
	                	else
	                		view.setTextColor(Color.parseColor(defaultStyles.get("navColor")));
	                }
                }
                if(bg != null && !bg.isEmpty()){
                    //string contains color
                    view.setBackgroundColor(Color.parseColor(bg));
                }else{
                    if(mark) {
                        // Marked sections use the special drawable, which is type 2 in
                        // getBackgroundResourceId.
                        view.setBackgroundResource(getBackgroundResourceId(2));
                    }else{
	                	if(defaultStyles == null || defaultStyles.get("navBg").isEmpty())
                            view.setBackgroundResource(getBackgroundResourceId(0));
                        else
                            view.setBackgroundColor(Color.parseColor(defaultStyles.get("navBg")));
                    }
                }
            }else{
                String clr = sec != null ? sec.getActiveItemColor() : null;
                String bg = sec != null ? sec.getActiveItemBackground() : null;
                if(clr != null && !clr.isEmpty()){
                    //string contains color
                    view.setTextColor(Color.parseColor(clr));
                }else{
                	if(mark)
                		view.setTextColor(Color.rgb(255, 255, 255));
                	else{
	                	if(defaultStyles == null || defaultStyles.get("navActiveColor").isEmpty())
	                		view.setTextColor(Color.rgb(255, 255, 255));
	                	else
	                		view.setTextColor(Color.parseColor(defaultStyles.get("navActiveColor")));
                	}
                }
                // The style code is 0 normal, 1 bold, 2 italic or 3 bold italic, matching the
                // Typeface constants; for example, weight "bold" with an empty style gives 1. Only
                // the selected item gets this.
                if(defaultFonts != null && !defaultFonts.get("active").isEmpty()){
                	HashMap<String,String> s = defaultFonts.get("active");
	                boolean bold = !s.get("weight").isEmpty() && s.get("weight").equals("bold") ? true:false;
	                boolean italic = !s.get("style").isEmpty() && s.get("style").equals("italic") ? true:false;
	    			int value = 0;
	    			if(bold && italic)
	    				value = 3;
	    			else if(bold && !italic)
	    				value = 1;
	    			else if(!bold && italic)
	    				value = 2;
	    			view.setTypeface(null, value);
                }
                if(bg != null && !bg.isEmpty()){
                    //string contains color
                    view.setBackgroundColor(Color.parseColor(bg));
                }else{
                    if(mark) {
                        // Marked and unmarked active items share the active drawable.
                        view.setBackgroundResource(getBackgroundResourceId(1));
                    }else{
                        if(defaultStyles == null || defaultStyles.get("navActiveBg").isEmpty())
                            view.setBackgroundResource(getBackgroundResourceId(1));
                        else
                            view.setBackgroundColor(Color.parseColor(defaultStyles.get("navActiveBg")));
                    }
                }
                selectedItemIndex = i;

                // Centring reads view positions, which are valid only after layout; before that
                // getLeft returns 0.
                if(scroll != null){
                    if(position != -1){
                        centerItem();
                    }else
                        scroll.scrollTo(0, 0);
                }

            }
        }
    }

    /**
     * Scrolls so the selected view's centre meets the scroll view's centre; for example, left 500,
     * scroll width 1000 and view width 200 give 500 - 400 = 100. The halving is integer division.
     */
    public void centerItem(){
        Map.Entry<TextView,NewsSectionsSection> map = items.get(selectedItemIndex).entrySet().iterator().next(); //only one
        TextView view = map.getKey();
        //center selected item
        int scrollX = view.getLeft() - Math.round((scroll.getWidth() - view.getWidth())/2);
        scroll.smoothScrollTo(scrollX, 0);
    }

    // type: 0 normal, 1 active, 2 special; anything else falls back to normal
    private int getBackgroundResourceId(int type)
    {
    
    	if(type == 1)
    	{
    		if(!subMenu)
    			return R.drawable.horizontal_menu_active;
    		else
    			return R.drawable.horizontal_submenu_active;
    	}
    	if(type == 2)
    	{
    		if(!subMenu)
    			return R.drawable.horizontal_menu_special;
    		else
    			return R.drawable.horizontal_submenu_special;
    	}
    	
    	if(!subMenu)
    		return R.drawable.horizontal_menu;
    	else
    		return R.drawable.horizontal_submenu;
    	
    }
    
    public int getSelectedItemIndex(){
        return selectedItemIndex;
    }

    /**
     * Rebuilds the container from the list in order, so view order matches the indices.
     * removeAllViews first detaches the views, so each can be added again without already having a
     * parent.
     */
    public void bind(int position) {
        itemParent.removeAllViews();
        for(int i = 0;i<items.size();i++){
            Map.Entry<TextView,NewsSectionsSection> map = items.get(i).entrySet().iterator().next(); //only one
            TextView view = map.getKey();
            view.setOnClickListener(this);
            itemParent.addView(view);
        }
        setSelectedItem(position);
    }

    @Override
    public void onClick(View view) {
        int i = -1;
        for(int j = 0;j<items.size();j++){
            if(items.get(j).containsKey(view)){
                i = j;
                break;
            }
        }

        if(handler != null){
            handler.onHorizontalMenuItemClick(i); //return index clicked
        }
    }

    /**
     * Returns the section only when the index is in range and the section is flagged special;
     * plain titles and unflagged sections give null.
     */
    public NewsSectionsSection getSpecial(int index) {
        if(index >= 0 && items.size() > index && items.get(index).entrySet().size() > 0)
        {
            NewsSectionsSection sec = items.get(index).entrySet().iterator().next().getValue();
            if(sec != null && sec.special)
                return sec;
        }
        return null;
    }
    
    /**
     * Must be set before bind or setSelectedItem to take effect, since the maps are read only
     * while styling.
     */
    public void setDefaultColorsAndStyles(HashMap<String, String> defaultColors, HashMap<String,HashMap<String,String>> defaultFonts)
    {
    	this.defaultStyles = defaultColors;
    	this.defaultFonts = defaultFonts;
    }
}
