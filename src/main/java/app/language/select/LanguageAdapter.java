/*
 * Shows a list of Language entries in a RecyclerView, one row per element. The row at
 * selectedPosition is highlighted with a green background, a tick icon and black text. A row click
 * goes to the LanguageClickListener when one is set, and the caller then decides the selection.
 * Without a listener, the adapter moves the highlight itself and rebinds every row.
 */
package app.language.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnofen.R;
import com.elrevik.common.models.Language;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    /**
     * The list is held by reference, so changes the caller makes to it appear only after a notify
     * call on this adapter.
     */
    public final ArrayList<Language> languages;
    public final Context context;
    /**
     * Starts at 0, so the first row is highlighted before any click; with an empty list no row
     * matches.
     */
    public int selectedPosition = 0;
    public LanguageClickListener listener;

    public LanguageAdapter(Context context, ArrayList<Language> languages) {
        this.context = context;
        this.languages = languages;
    }

    public LanguageAdapter(Context context, ArrayList<Language> languages, LanguageClickListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    public interface LanguageClickListener {
        void onItemClick(int pos);
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_select_language, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        holder.languageName.setText(languages.get(position).getLanguage());

        // Both branches set every styled property because RecyclerView reuses holders. Clearing
        // the background and icon stops a recycled row from keeping an old highlight.
        if (selectedPosition == position) {
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.rounded_green_one_sided));
            holder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tick_outline));
            holder.languageName.setTextColor(context.getResources().getColor(R.color.color_black));
        } else {
            holder.container.setBackground(null);
            holder.checkIcon.setImageDrawable(null);
            holder.languageName.setTextColor(context.getResources().getColor(R.color.color_black));
        }

        holder.container.setOnClickListener(v -> {
            // With a listener, selectedPosition is left unchanged, so the caller must update it
            // and refresh if the highlight should move.
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            } else {
                // Example: tapping the third row sets selectedPosition to 2. The full rebind then
                // highlights that row and clears the one highlighted before.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView languageName;
        public ImageView checkIcon;
        public RelativeLayout container;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            languageName = itemView.findViewById(R.id.tv_language);
            checkIcon = itemView.findViewById(R.id.iv_check);
            container = itemView.findViewById(R.id.parent_layout);
        }
    }
}
