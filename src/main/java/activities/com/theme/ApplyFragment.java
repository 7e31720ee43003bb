/*
 * Inflates the apply screen and sets the activity title to Apply. It wires the apply_nova button
 * to send the launcher's icon-theme intent, which names this app's package. If no installed
 * activity handles that intent, a short launcher_missing toast is shown instead.
 */
package activities.com.theme;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Applies this icon pack in Nova Launcher.
 */
public class ApplyFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.apply_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle("Apply");

        view.findViewById(R.id.apply_nova).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nova = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
                // Pinning the package lets only that launcher receive the intent, so with it
                // absent startActivity throws rather than resolving elsewhere.
                nova.setPackage("com.teslacoilsw.launcher");
                nova.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
                // Names this app as the theme source, taken at click time from the hosting
                // activity.
                nova.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", getActivity().getPackageName());
                try {
                    startActivity(nova);
                } catch (ActivityNotFoundException e) {
                    // Nothing else changes: the screen stays as it was, and only the toast reports
                    // the failure.
                    Toast.makeText(getActivity(), R.string.launcher_missing, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
