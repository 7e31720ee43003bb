/*
 * Adapts an array of drawable resource IDs for a grid. The count is the array length, and each
 * item is its ID boxed as an Integer. Each item's ID is its position, and each view is an
 * ImageView, reused where the grid offers one.
 */
package activities.com.theme.Adaptar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Shows one image a drawable resource ID, in the array's order.
 */
public class IconsAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's array is kept, not copied, so later changes to it show on the next getView.
     */
    private int[] icons;

    public IconsAdapter(Context context, int[] icons) {
        this.context = context;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return icons.length;
    }

    @Override
    public Object getItem(int position) {
        return icons[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast straight to ImageView, so this only works while the grid hands
        // back views that this adapter made.
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        imageView.setImageResource(icons[position]);
        return imageView;
    }
}
