package activities.com.theme;

import activities.com.theme.Adaptar.IconsAdapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Shows the wallpapers that ship with the app. A tap hands the picture to the system to set it.
 */
public class WallpaperFragment extends Fragment {

    /**
     * Order matters: the grid shows these in array order, and a tap at position n reads
     * wallpapers[n], so what is shown and what is sent stay in step.
     */
    int wallpapers[] = {
            R.drawable.wallpaper_1,
            R.drawable.wallpaper_2,
            R.drawable.wallpaper_3,
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wallpaper_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle("Wallpapers");

        GridView gridView = view.findViewById(R.id.wallpaper_grid);
        gridView.setAdapter(new IconsAdapter(getActivity(), wallpapers));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setDataAndType(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + wallpapers[position]), "image/*");
                // The chooser asks the user every time instead of using a remembered default app.
                startActivity(Intent.createChooser(intent, "Set as wallpaper"));
            }
        });
    }
}
