/*
 * A RecyclerView adapter over display strings. Each bind works out the row's value and bolds the
 * row whose value equals selected. It also wires a click that sends that value to the
 * SelectionListener method matching field.
 */
package app.guest;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.SelectionListener;

import java.util.Calendar;
import java.util.List;

/**
 * One birth-date list (days, months or years, as field is Calendar.DATE, MONTH or YEAR). A tap
 * reports the month by its index and a day or year by its number; the current value is in bold.
 */
public class SelectRowAdapter extends RecyclerView.Adapter<SelectRowAdapter.RowHolder> {

    private final Context context;
    private final List<String> items;
    private final int selected;
    private final int field;
    private final SelectionListener listener;

    public SelectRowAdapter(Context context, List<String> items, int selected, int field, SelectionListener listener) {
        this.context = context;
        this.items = items;
        this.selected = selected;
        this.field = field;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        // Months are identified by row index, days and years by parsing the row text. Position 0
        // of a month list gives 0, and a year row "1991" gives 1991. Day and year texts must be
        // plain integers, or parseInt throws during the bind.
        int value = field == Calendar.MONTH ? position : Integer.parseInt(items.get(position));
        text.setText(items.get(position));
        // Both typefaces are set because rows are recycled; without the NORMAL branch, a bold row
        // would stay bold at another position.
        text.setTypeface(null, value == selected ? Typeface.BOLD : Typeface.NORMAL);
        text.setOnClickListener(v -> {
            // A field other than DATE, MONTH or YEAR makes the click do nothing.
            switch (field) {
                case Calendar.DATE:
                    listener.onDaySelected(value);
                    break;
                case Calendar.MONTH:
                    listener.onMonthSelected(value);
                    break;
                case Calendar.YEAR:
                    listener.onYearSelected(value);
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(View itemView) {
            super(itemView);
        }
    }
}
