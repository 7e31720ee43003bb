/*
 * Shows a fixed gallery of icon drawables in five grids. Each grid is paired with its own array of
 * drawable resource IDs and its own IconsAdapter. The grids are bound from the layout in
 * onViewCreated, but their adapters are attached in a Runnable posted 300 ms later, which also
 * makes the icon_layout container visible. Before its adapter is attached, each grid has
 * setExpanded(true) called on it.
 */
package activities.com.theme;

import activities.com.theme.Adaptar.IconsAdapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class IconsFragment extends Fragment {

    /**
     * These are assigned in onViewCreated and read only inside the delayed Runnable, so the
     * binding must finish before that Runnable is posted.
     */
    private ExpandableHeightGridView gridView_1, gridView_2, gridView_3, gridView_4, gridView_5;

    /**
     * Reassigned for every grid, so after setup it refers only to the fifth grid's adapter; each
     * grid keeps a reference to its own adapter.
     */
    private IconsAdapter iconsAdapter;


    /**
     * Drawable resource IDs for the first grid, eight entries; the array order is the order handed
     * to its adapter.
     */
    int grid_1_icon[] = {
            R.drawable.ebay_oreo,
            R.drawable.implus_oreo,
            R.drawable.google_youtube_oreo,
            R.drawable.flipboard_oreo,
            R.drawable.google_music_oreo,
            R.drawable.chrome_oreo,
            R.drawable.browser_oreo,
            R.drawable.google_maps_oreo,

            };

    /**
     * Second grid's eight IDs.
     */
    int grid_2_icon[] = {
            R.drawable.all_apps_15,
            R.drawable.all_apps_16,
            R.drawable.all_apps_17,
            R.drawable.all_apps_8,
            R.drawable.all_apps_9,
            R.drawable.all_apps_10,
            R.drawable.all_apps,
            R.drawable.all_apps_2,
            };



    int grid_3_icon[] = {
            R.drawable.google_plus,
            R.drawable.google_search,
            R.drawable.chrome,
            R.drawable.google_goggles,
            R.drawable.google_drive,
            R.drawable.google_mail,
            R.drawable.google_earth,
            R.drawable.google_documents,

            };

    int grid_4_icon[] = {
            R.drawable.clock,
            R.drawable.google_browser,
            R.drawable.clock_alt,
            R.drawable.google_browser_alt,
            R.drawable.camera,
            R.drawable.contacts,
            R.drawable.calculator,
            R.drawable.calendar,

            };

    /**
     * Twelve IDs, the largest set; the other four arrays hold eight each.
     */
    int grid_5_icon[] = {
            R.drawable.a9gag,
            R.drawable.after_focus,
            R.drawable.androidpit,
            R.drawable.avira,
            R.drawable.c_cleaner,
            R.drawable.citi_mobile,
            R.drawable.cm_browser,
            R.drawable.duolingo,
            R.drawable.flipkart,
            R.drawable.knox_alt,
            R.drawable.myntra,
            R.drawable.swarm_forsq,
    };



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the inflated view to the
        // container itself.
        return inflater.inflate(R.layout.icons_fragment,container,false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation, so the title is restored when this fragment returns from
        // the back stack.
        getActivity().setTitle("Icons");


                // These IDs in icons_fragment must be ExpandableHeightGridView, or a
                // ClassCastException is thrown here.
                gridView_1 = view.findViewById(R.id.grid_view_1);
                gridView_2 = view.findViewById(R.id.grid_view_2);
                gridView_3 = view.findViewById(R.id.grid_view_3);
                gridView_4 = view.findViewById(R.id.grid_view_4);
                gridView_5 = view.findViewById(R.id.grid_view_5);


                // postDelayed queues the Runnable on the main thread to run about 300 ms later, so
                // the grids are filled and the container is shown then, not during onViewCreated.
                view.findViewById(R.id.icon_layout).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // icon_layout is looked up through the captured view parameter, which must
                        // therefore be final for the anonymous Runnable to use it.
                        view.findViewById(R.id.icon_layout).setVisibility(View.VISIBLE);

                        // On each grid, setExpanded(true) is called before setAdapter, so the mode
                        // is set when the items first load.
                        gridView_1.setExpanded(true);
                        // getActivity() supplies the adapter's context when the Runnable runs, not
                        // when the view was created.
                        iconsAdapter = new IconsAdapter(getActivity(), grid_1_icon);
                        gridView_1.setAdapter(iconsAdapter);

                        gridView_2.setExpanded(true);
                        iconsAdapter = new IconsAdapter(getActivity(), grid_2_icon);
                        gridView_2.setAdapter(iconsAdapter);

                        gridView_3.setExpanded(true);
                        iconsAdapter = new IconsAdapter(getActivity(), grid_3_icon);
                        gridView_3.setAdapter(iconsAdapter);

                        gridView_4.setExpanded(true);
                        iconsAdapter = new IconsAdapter(getActivity(), grid_4_icon);
                        gridView_4.setAdapter(iconsAdapter);

                        gridView_5.setExpanded(true);
                        iconsAdapter = new IconsAdapter(getActivity(), grid_5_icon);
                        gridView_5.setAdapter(iconsAdapter);
                    }

                },300);





    }



}
