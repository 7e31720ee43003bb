/*
 * Builds the home screen from home_fragment and wires five views to actions. Three of them replace
 * the content of the host activity's R.id.frame container with another fragment, push that change
 * onto the back stack, and then show the activity's interstitial ad if it is loaded. The other two
 * open store pages, first through the market: scheme and then through an https fallback. Each
 * click casts the host to MainActivity and reads its ft and mInterstitialAd fields, so the
 * fragment must be hosted by that activity.
 */
package activities.com.theme;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class HomeFragment extends Fragment {
    /**
     * Holds the fragment chosen by the latest click; each navigation listener overwrites it just
     * before building its transaction.
     */
    Fragment fragment = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onViewCreated(View view,  @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

            // The activity is read here, after the view exists, so the fragment is already
            // attached to it.
            Window window= getActivity().getWindow();

            try {
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from Lollipop, hence the runtime
                // check; any exception from addFlags is printed and the rest of setup still runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
            }catch(Exception e){
                e.printStackTrace();
            }


        // This runs each time the view is created, so popping back to this fragment restores its
        // title after another screen changed it.
        getActivity().setTitle("Home");


        // Each click starts a fresh transaction and stores it in the activity's ft field; replace
        // drops whatever fragment occupies R.id.frame, and addToBackStack(null) lets Back return
        // here.
        view.findViewById(R.id.apply_icons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment = new ApplyFragment();
                if (fragment != null) {
                    ((MainActivity)getActivity()).ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ((MainActivity)getActivity()).ft.replace(R.id.frame, fragment);
                    ((MainActivity)getActivity()).ft.addToBackStack(null);
                    ((MainActivity)getActivity()).ft.commit();


                    // The ad is shown only after the commit and only when isLoaded reports it
                    // ready; otherwise navigation goes ahead with no ad.
                    if (((MainActivity)getActivity()).mInterstitialAd.isLoaded()) {
                        ((MainActivity)getActivity()).mInterstitialAd.show();
                    }
                }
            }
        });


        // Same sequence as the apply_icons listener, but it opens IconsFragment.
        view.findViewById(R.id.icons_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment = new IconsFragment();
                if (fragment != null) {
                    ((MainActivity)getActivity()).ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ((MainActivity)getActivity()).ft.replace(R.id.frame, fragment);
                    ((MainActivity)getActivity()).ft.addToBackStack(null);
                    ((MainActivity)getActivity()).ft.commit();


                    if (((MainActivity)getActivity()).mInterstitialAd.isLoaded()) {
                        ((MainActivity)getActivity()).mInterstitialAd.show();
                    }
                }
            }
        });

        // Same sequence again, opening WallpaperFragment.
        view.findViewById(R.id.cloud_wallpapers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment = new WallpaperFragment();

                if (fragment != null) {
                    ((MainActivity)getActivity()).ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ((MainActivity)getActivity()).ft.replace(R.id.frame, fragment);
                    ((MainActivity)getActivity()).ft.addToBackStack(null);
                    ((MainActivity)getActivity()).ft.commit();

                    if (((MainActivity)getActivity()).mInterstitialAd.isLoaded()) {
                        ((MainActivity)getActivity()).mInterstitialAd.show();
                    }
                }

            }
        });

        view.findViewById(R.id.rate_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app's own package name keys both links, so they open this app's listing.
                final String appPackageName = getActivity().getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // If no installed activity handles the market: URI, startActivity throws
                    // ActivityNotFoundException and the catch opens the web listing instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        view.findViewById(R.id.more_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                        // The market: scheme opens the Play Store app; without one, the web page opens.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Studio")));
                        }

                catch (ActivityNotFoundException e){
                    // Reached only when the market: search had no handler; it opens the
                    // publisher's web page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                }
            }
        });

    }


}
