package cubes.b92.screens.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cubes.b92.R;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.domain.model.NewsListData;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.screens.search.domain.GetSearchResultsUseCase;
import cubes.b92.testing.LoopbackServer;
import cubes.b92.testing.Ui;

/** The search term: its minimum length, the keyboard action, and how it travels to the server. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    private View openSearch() {
        MainActivity activity = Ui.startMain();
        new ScreenNavigator(activity).openSearch();
        Ui.waitFor(1_000, () -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SearchFragment));
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchFragment).findFirst().get().requireView();
    }

    @Test
    public void termsShorterThanThreeCharactersAreNotSearched() {
        View search = openSearch();
        ((EditText) search.findViewById(R.id.editText)).setText("ab");
        search.findViewById(R.id.search).performClick();

        assertEquals("Morate da unesete minimum 3 karaktera za pretragu.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void keyboardSearchActionSearchesLikeTheButton() {
        View search = openSearch();
        EditText term = search.findViewById(R.id.editText);
        term.setText("abc");
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertEquals(View.VISIBLE, search.findViewById(R.id.progressBar).getVisibility());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void termReachesTheServerAsTyped() throws Exception {
        try (LoopbackServer server = new LoopbackServer()) {
            server.body = "{\"status\":1,\"message\":\"\",\"data\":{\"news\":[],"
                    + "\"pagination\":{\"current_page\":1,\"last_page\":1}}}";
            GetSearchResultsUseCase useCase = new GetSearchResultsUseCase(new RemoteDataSource(server.newsApi()));
            boolean[] answered = {false};
            useCase.registerListener(new GetSearchResultsUseCase.Listener() {
                @Override
                public void onGetNewsListSuccess(NewsListData data) {
                    answered[0] = true;
                }

                @Override
                public void onGetNewsFailed(int page) {
                    answered[0] = true;
                }
            });

            for (String term : new String[]{"C++", "a&b", "50% off"}) {
                answered[0] = false;
                useCase.getNewsAndNotify(term, 2);
                Ui.waitFor(10_000, () -> answered[0]);
                String query = server.lastPath.substring(server.lastPath.indexOf('?') + 1);
                assertTrue(query, query.endsWith("&page=2"));
                String sent = query.substring("searchTerm=".length(), query.length() - "&page=2".length());
                assertEquals(term, java.net.URLDecoder.decode(sent, "UTF-8"));
            }
        }
    }
}
