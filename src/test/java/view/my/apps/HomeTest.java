package view.my.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import e.b.b.c.a.a.e_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void opensOnTheScanScreenWithNoAdBranch() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();

        assertEquals(View.VISIBLE, home.findViewById(R.id.scan_ui).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.listLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.progressBar).getVisibility());
        assertTrue(Home.N.getLayoutManager() instanceof CustomLinearLayoutManager);
        assertTrue(((e_2) home.updateManager).b.contains(home.updateListener));
        assertNull(home.adMobInterstitial);
        assertNull(home.interstitialAd);
        assertNull(home.bannerAdView);
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
    }
}
