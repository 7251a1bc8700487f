/*
 * ArrayAdapter builds each row from simple_list_item_1, reusing convertView, and fills it with the
 * item's toString. getView then replaces that text with getName, so the model needs no toString.
 */
package app.guest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elrevik.common.models.Occupation;

import java.util.List;

/** The occupation list of DialogHelper.showOccupationDialog: one row per occupation name. */
public class OccupationAdapter extends ArrayAdapter<Occupation> {

    public OccupationAdapter(Context context, List<Occupation> occupations) {
        super(context, android.R.layout.simple_list_item_1, occupations);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The cast holds because simple_list_item_1's root view is a TextView.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getName());
        return row;
    }
}
