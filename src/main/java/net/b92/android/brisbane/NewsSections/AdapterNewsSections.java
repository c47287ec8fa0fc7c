/*
 * Supplies a pager with news section pages: each addPage call builds a FragmentNewsSection, stores
 * section, subsection and title in its arguments, and appends the fragment and the title to two
 * parallel lists so that position n indexes both. getCount, getItem and getPageTitle read those
 * lists, while pageSelected and refreshPage forward events to the fragment at a position, catching
 * and logging any failure such as a bad index. clear empties both lists together to keep them
 * aligned.
 */
package net.b92.android.brisbane.NewsSections;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import net.b92.android.brisbane.NewsSection.FragmentNewsSection;

@SuppressWarnings("ALL")
public class AdapterNewsSections extends FragmentStatePagerAdapter {

    private static final String TAG = "AdapterNewsSections";

    /**
     * Kept in step with fragments by the addPage overloads; setItem replaces only a fragment,
     * leaving the title at that position as it was.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public AdapterNewsSections(FragmentManager fm) {
        super(fm);
    }

    public void addPage(int section, int subsection, String title) {
        FragmentNewsSection fragment = new FragmentNewsSection();
        Bundle bundle = new Bundle();

        bundle.putInt("section", section);
        bundle.putInt("subsection", subsection);
        bundle.putString("title", title);

        // This overload always asks the page to check whether its section is special and puts no
        // isSpecial value in the arguments.
        bundle.putBoolean("checkIfSpecial", true);

        titles.add(title);
        fragment.setArguments(bundle);
        // The fragment instance is retained across configuration changes of its host.
        fragment.setRetainInstance(true);
        fragments.add(fragment);
    }

    public void addPage(int section, int subsection, String title, boolean checkIfSpecial, boolean isSpecial) {

        FragmentNewsSection fragment = new FragmentNewsSection();
        Bundle bundle = new Bundle();

        bundle.putInt("section", section);
        bundle.putInt("subsection", subsection);
        bundle.putString("title", title);

        bundle.putBoolean("checkIfSpecial", checkIfSpecial);

        bundle.putBoolean("isSpecial", isSpecial);

        titles.add(title);
        fragment.setArguments(bundle);
        fragment.setRetainInstance(true);
        fragments.add(fragment);

    }

    @Override
    public Fragment getItem(int position) {
        // Only emptiness is checked: an empty list gives null, but an out-of-range position on a
        // non-empty list throws IndexOutOfBoundsException.
        if (fragments.size() > 0) {
            return fragments.get(position);
        } else {
            return null;
        }
    }

    public void setItem(int position, FragmentNewsSection fragment){
        // List.set needs an existing position and throws IndexOutOfBoundsException otherwise; the
        // title list is untouched.
        fragments.set(position, fragment);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles at all it logs whether fragments exist and returns null; an out-of-range
        // position is caught below and also yields null.
        if(titles.size() == 0) {
            Log.e(TAG, "no titles!");
            if(fragments.size() == 0) {
                Log.e(TAG, "no fragments!");
            }else{
                Log.e(TAG, "fragments exist! " + fragments.size());
            }

            return null;
        }else {
            try {
                return titles.get(position);
            } catch (Exception e) {
                Log.e(TAG, "error: " + e.toString());

                return null;
            }
        }
    }

    public void pageSelected(int position, Boolean enter){
        try {
            FragmentNewsSection frag = (FragmentNewsSection) fragments.get(position);
            frag.pageSelected(enter);

            // enter false marks the page being left; only then is its interstitial shown, after
            // the fragment has been told it was deselected.
            if(!enter){
                frag.showDfpInterstitialBanner();
            }
        }catch (Exception ex){
            Log.e(TAG, "page selected error: " + ex.getMessage());
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void clear(){
        fragments.clear();
        titles.clear();
    }

    public void refreshPage(int position) {
        try {
            ((FragmentNewsSection) fragments.get(position)).onRefresh();
        }catch (Exception ex){
            Log.e(TAG, "error refresh page: " + ex.getMessage());
        }
    }
}
