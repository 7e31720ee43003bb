/*
 * Sets the main layout and creates an interstitial ad object. On a fresh start it places
 * HomeFragment in R.id.frame, and the rest of navigation is done by the fragments.
 */
package activities.com.theme;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Hosts the app's screens in R.id.frame, starting with HomeFragment.
 */
public class MainActivity extends FragmentActivity {
    FragmentTransaction ft;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Made again on every onCreate, even after a restart, unlike the fragment, which is added
        // only when there is no saved state.
        mInterstitialAd = new InterstitialAd(this);

        // After a restart the fragment manager restores the screen that was showing.
        if (savedInstanceState == null) {
            ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.frame, new HomeFragment());
            // commit() schedules the transaction on the main thread rather than running it at
            // once.
            ft.commit();
        }
    }
}
