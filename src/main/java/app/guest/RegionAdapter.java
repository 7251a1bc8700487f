/*
 * Each row is a simple_list_item_1 TextView that ArrayAdapter creates or recycles. getView
 * overwrites its toString text with the city's getName.
 */
package app.guest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elrevik.common.models.CityModel;

import java.util.List;

/** The city search results: one row per city name, over the caller's list. */
public class RegionAdapter extends ArrayAdapter<CityModel> {

    public RegionAdapter(Context context, List<CityModel> cities) {
        super(context, android.R.layout.simple_list_item_1, cities);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // A null name shows an empty row, because TextView.setText treats null as empty text.
        row.setText(getItem(position).getName());
        return row;
    }
}
