/*
 * Builds MainActivity under Robolectric and checks that it opens on the Home tab. It then checks
 * that choosing Realtor and then More on the bottom navigation moves both the NavHostFragment's
 * controller and its shown fragment, and that the view model records the last destination id.
 */
package alex.mkeja.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import alex.mkeja.R;
import alex.mkeja.bottomnavmenu.Home;
import alex.mkeja.morebottommenu.More;
import alex.mkeja.realtorBottomMenu.Realtor;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The fragment a NavHostFragment is showing is the primary navigation fragment of its child
     * manager.
     */
    private static Fragment shownTab(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void startOpensHomeAndSwitchesToRealtorAndMore() {
        // try-with-resources closes the activity controller when the test ends.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            NavController navController = ((NavHostFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment)).getNavController();
            assertEquals(R.id.home, navController.getCurrentDestination().getId());
            assertTrue(shownTab(activity) instanceof Home);

            BottomNavigationView bottomNav = activity.findViewById(R.id.bottom_nav);
            bottomNav.setSelectedItemId(R.id.realtor);
            // Selecting a tab posts the navigation; idling the main looper lets it run before the
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.id.realtor, navController.getCurrentDestination().getId());
            assertTrue(shownTab(activity) instanceof Realtor);

            bottomNav.setSelectedItemId(R.id.more);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.id.more, navController.getCurrentDestination().getId());
            assertTrue(shownTab(activity) instanceof More);
            // The view model's destination LiveData follows the tab that was chosen.
            assertEquals(R.id.more, (int) activity.getViewModel().getDestinationIdLiveData().getValue());
        }
    }
}
