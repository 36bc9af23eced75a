/*
 * Exercises the catalogue: browsing categories, searching, sorting, filtering by condition,
 * distance and university, a listing's detail page, and the wishlist and watchlist. A pager keeps
 * neighbouring pages as children, so page finds the current one by counting how many pages lie to
 * its left. names reads that page's grid into one string with one name a line. expect waits for
 * that string and, on timeout, fails with an equality assertion that prints what the page actually
 * lists. The tall-screen qualifier keeps every grid row laid out, so the name lists are complete.
 */
package com.braronex.campusbuyback.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.braronex.campusbuyback.AppTestCase;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.activities.CatalogActivity;
import com.braronex.campusbuyback.activities.CatalogDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A tall screen, so a category's whole grid is laid out. */
@Config(qualifiers = "h1200dp")
public class CatalogJobsTest extends AppTestCase {

    /** Opens the home menu's category tile and returns that category's list page. */
    private Activity catalog(int tile) throws Exception {
        Activity home = startApp();
        ((ViewGroup) view(home, R.id.menubox)).getChildAt(tile).performClick();
        Activity catalog = next(CatalogActivity.class);
        // Returns only once the selected page lists at least one name, so callers can read or tap
        // rows at once.
        waitUntil(() -> names(page(catalog)).length() > 0);
        return catalog;
    }

    /** The selected category page of the catalogue's pager (pages lie left to right in tab order). */
    private static View page(Activity catalog) {
        ViewPager pager = view(catalog, R.id.pager);
        // Child order need not match page order, so each child is ranked by its left edge and
        // compared with the current item. With lefts 0, 1080 and 2160 and current item 1, the
        // child at 1080 has one child before it and is returned.
        for (int i = 0; i < pager.getChildCount(); i++) {
            int before = 0;
            for (int j = 0; j < pager.getChildCount(); j++)
                if (pager.getChildAt(j).getLeft() < pager.getChildAt(i).getLeft()) before++;
            if (before == pager.getCurrentItem()) return pager.getChildAt(i);
        }
        // Returns null when no child matches, such as before the pager has laid out its pages.
        return null;
    }

    /** The listing names the page's grid shows, one a line. */
    private static String names(View page) {
        // A missing page lists nothing, which lets a wait keep polling instead of throwing.
        if (page == null) return "";
        ViewGroup grid = page.findViewById(R.id.grid);
        StringBuilder out = new StringBuilder();
        // Each grid child is expected to hold a name text view. The order of the string follows
        // the child order in the grid.
        for (int i = 0; i < grid.getChildCount(); i++)
            out.append(((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText()).append('\n');
        return out.toString();
    }

    /** Waits until the page lists these names; fails showing what it lists. */
    private static void expect(java.util.function.Supplier<View> page, String names) {
        try {
            waitUntil(() -> names(page.get()).equals(names));
        } catch (AssertionError e) {
            assertEquals(names, names(page.get()));
        }
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void browseCategoryFromHomeMenuThenAppMenu() throws Exception {
        Activity catalog = catalog(1);
        // Tile 1 opens the second category. The menu's list is awaited until it has four rows, and
        // row index 2 switches the catalogue to another category page.
        assertEquals("Wireless mouse\nTI-84 Plus graphing calculator\n", names(page(catalog)));
        tap(view(catalog, R.id.user_data));
        waitUntil(() -> ((RecyclerView) dialog().findViewById(R.id.list)).getChildCount() == 4);
        tap(((RecyclerView) dialog().findViewById(R.id.list)).getChildAt(2));   // Furniture
        expect(() -> page(catalog), "Bookshelf\nDesk chair\n");
    }

    @Test
    public void searchNarrowsListEmptyResultShowsFallbackAndClearRestores() throws Exception {
        Activity catalog = catalog(0);
        View page = page(catalog);
        type(catalog, R.id.search, "calc");   // the top bar searches every category
        tap(view(catalog, R.id.search_product));
        // The top-bar search leaves only matching titles on the current books page.
        expect(() -> page, "Calculus: Early Transcendentals\n");
        ((EditText) page.findViewById(R.id.search)).setText("chemistry");
        tap(page.findViewById(R.id.submit));
        // A search with no matches shows the fallback view and leaves the grid empty.
        waitUntil(() -> page.findViewById(R.id.fallback).getVisibility() == View.VISIBLE);
        assertEquals("", names(page));
        tap(page.findViewById(R.id.calc_clear_txt));
        String all = "Principles of Economics\nCalculus: Early Transcendentals\nIntroduction to Algorithms\n";
        expect(() -> page, all);
        tap(page.findViewById(R.id.submit));   // empty search: ignored
        // The unchanged list shows that the empty search was ignored.
        assertEquals(all, names(page));
    }

    @Test
    public void filterAndSortDialogsReorderAndNarrowList() throws Exception {
        View page = page(catalog(0));
        tap(page.findViewById(R.id.order_opt));
        Dialog sort = dialog();
        ((RadioGroup) sort.findViewById(R.id.radio_group)).check(1);   // Price
        ((android.widget.CompoundButton) sort.findViewById(R.id.switcher)).setChecked(true);
        // Radio id 1 selects price as the sort and the switch is turned on. The next line gives
        // the order expected after submitting.
        tap(sort.findViewById(R.id.submit));
        expect(() -> page, "Principles of Economics\nIntroduction to Algorithms\nCalculus: Early Transcendentals\n");
        tap(page.findViewById(R.id.filter_opt));
        Dialog filter = dialog();
        // The condition filter narrows the list to one listing. The delete option then drops the
        // sort and the filter, bringing back the default order.
        pick(filter, R.id.spinner, "Good");   // Condition
        tap(filter.findViewById(R.id.submit));
        expect(() -> page, "Introduction to Algorithms\n");
        tap(page.findViewById(R.id.delete_opt));
        expect(() -> page, "Principles of Economics\nCalculus: Early Transcendentals\nIntroduction to Algorithms\n");
    }

    @Test
    public void distanceAndUniversityLimitSellers() throws Exception {
        View page = page(catalog(0));
        tap(page.findViewById(R.id.btnFilterDistance));
        Dialog d = dialog();
        // The distance dialog opens at 500 km. Choosing a university keeps only the listings of
        // sellers from it.
        assertEquals("500 km", ((TextView) d.findViewById(R.id.lblDistance)).getText().toString());
        pick(d, R.id.spinner, "Norwegian University of Science and Technology");   // Bjorn's
        tap(d.findViewById(R.id.submit));
        expect(() -> page, "Principles of Economics\n");
        tap(page.findViewById(R.id.btnFilterDistance));
        // The test reuses the dialog object d. Its spinner is reset to the empty choice and the
        // distance cut to 50, which leaves two other listings.
        pick(d, R.id.spinner, "");
        ((SeekBar) d.findViewById(R.id.sbDistance)).setProgress(50);
        tap(d.findViewById(R.id.submit));
        expect(() -> page, "Calculus: Early Transcendentals\nIntroduction to Algorithms\n");
    }

    /** Bjorn opens Ada's "Introduction to Algorithms" from the books page. */
    private Activity listing() throws Exception {
        logIn("bjorn@example.com", "password1");
        Activity catalog = catalog(0);
        // A different user from the seller is signed in, so the detail page shows the buyer's
        // buttons. Row 2 of the books grid is the listing under test.
        row(page(catalog).findViewById(R.id.grid), 2).performClick();
        Activity detail = next(CatalogDetailActivity.class);
        waitUntil(() -> texts(detail).contains("Add to watchlist") && texts(detail).contains("Add to wishlist"));
        return detail;
    }

    @Test
    public void viewListingShowsImagesDescriptionAndSellerRating() throws Exception {
        Activity detail = listing();
        String shown = texts(detail);
        assertTrue(shown, shown.contains("450.00 NOK") && shown.contains("Cormen, Leiserson, Rivest, Stein")
                && shown.contains("Hardcover, a few pencil notes"));
        ViewPager top = view(detail, R.id.pagerTop);
        // The top pager holds two pictures. Tapping one opens a full-screen dialog whose own pager
        // pages through the same two.
        assertEquals(2, top.getAdapter().getCount());
        tap(top.findViewById(R.id.image));
        assertEquals(2, ((ViewPager) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0)).getAdapter().getCount());
        ((TabLayout) view(detail, R.id.tabs)).getTabAt(1).select();
        // The second tab shows the seller's rating page with its questions.
        waitUntil(() -> texts(detail).contains("Seller: Ada"));
        assertTrue(texts(detail).contains("Was the item as described?"));

        reopen(detail); // a return to the page refreshes its buttons, and keeps its one rating page
        Dialog progress = dialog();
        // Returning shows a progress dialog. Once it closes, the bottom pager must still hold two
        // pages rather than gaining another rating page.
        waitUntil(() -> !progress.isShowing());
        assertEquals(2, ((ViewPager) view(detail, R.id.pagerBotton)).getAdapter().getCount());
    }

    @Test
    public void guestListingAsksToSignInForRatingAndWishlist() throws Exception {
        Activity catalog = catalog(0);
        row(page(catalog).findViewById(R.id.grid), 2).performClick();
        Activity detail = next(CatalogDetailActivity.class);
        waitUntil(() -> texts(detail).contains("Add to wishlist"));
        TabLayout tabs = view(detail, R.id.tabs);
        tabs.getTabAt(1).select();
        // For a guest the ratings tab is refused: the selection stays on tab 0 and a toast asks
        // the user to sign in.
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals("Please sign in to see the ratings", ShadowToast.getTextOfLatestToast());
        tap(view(detail, R.id.btnWishlist_opt));
        // The wishlist prompt is a dialog, found by searching its decor view for the text.
        assertTrue(find(dialog().getWindow().getDecorView(), "Please sign in to use add to wishlist") != null);
    }

    /** Adds, removes and adds again on the listing, then removes the row on the list screen. */
    private void addRemoveAndList(int button, String what, Class<? extends Activity> screen) throws Exception {
        Activity detail = listing();
        // The button toggles with each reply, so each wait checks the opposite label before the
        // next tap. The third tap adds the item again so the list screen has a row to delete.
        tap(view(detail, button));
        waitUntil(() -> texts(detail).contains("Remove from " + what));
        tap(view(detail, button));
        waitUntil(() -> texts(detail).contains("Add to " + what));
        tap(view(detail, button));
        tap(detail, "Go to " + what);
        Activity list = next(screen);
        waitUntil(() -> texts(list).contains("Introduction to Algorithms"));
        // Deleting asks for confirmation. Afterwards the list no longer shows the title and its
        // fallback view is visible.
        tap(view(list, R.id.delete));
        tap(dialog().findViewById(R.id.submit));
        waitUntil(() -> !texts(list).contains("Introduction to Algorithms"));
        assertEquals(View.VISIBLE, view(list, R.id.fallback).getVisibility());
    }

    @Test
    public void wishlistAddRemoveAndWishlistScreen() throws Exception {
        addRemoveAndList(R.id.btnWishlist_opt, "wishlist", com.braronex.campusbuyback.activities.configuration.WishlistActivity.class);
    }

    @Test
    public void watchlistAddRemoveAndWatchlistScreen() throws Exception {
        addRemoveAndList(R.id.btnWatchlist_opt, "watchlist", com.braronex.campusbuyback.activities.configuration.WatchlistActivity.class);
    }
}
