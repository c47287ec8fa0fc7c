/*
 * Base adapter for one website's news list that hands out ad slots in a fixed order.
 * setAllAdPositions refills a stack from AdPosition.listAds(). Each addAd call then appends an
 * item for the next position until the stack runs out. setAllAdPositions has to run before a list
 * is built, or addAd carries on from the previous build's remaining positions.
 */
package cubes.b92.screens.news_websites.common.view;

import cubes.b92.screens.ads.AdPosition;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.common_items.AdRvItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

public abstract class RvAdapterWebsiteNews<WebsiteData> extends BaseRvAdapter {

    private final Stack<AdPosition> mHomeAdsStack = new Stack<>();


    public RvAdapterWebsiteNews(RvListener listener, GoogleAdsManager googleAdsManager) {
        super(listener, googleAdsManager);
    }

    public abstract void setData(WebsiteData data);


    protected void setAllAdPositions() {
        List<AdPosition> adPositions = new ArrayList<>(AdPosition.listAds());
        // Reversing before pushing puts the first listed position on top, so pops follow the
        // original order: for [A, B, C] the pushes go C, B, A and the first pop gives A.
        Collections.reverse(adPositions);
        mHomeAdsStack.clear();
        for (AdPosition p : adPositions) {
            mHomeAdsStack.push(p);
        }
    }

    protected void addAd(List<RvItem<RvListener>> adList) {

        // Once every position has been used, later calls add nothing, so a list with more ad slots
        // than positions gets no further ads.
        if (mHomeAdsStack.empty())
            return;

        adList.add(new AdRvItem(mHomeAdsStack.pop()));
    }
}
