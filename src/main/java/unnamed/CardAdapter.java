/*
 * Adapter for the home page card grid, with one row per CardType. Each row takes its title from
 * the type's label, and the shared CardGridHelper draws its preview at the same position. The
 * helper's widget list must therefore follow the types list's order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import java.util.List;

/**
 * The cards of the home page: each kind's name over its preview.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {

    public final Context context;
    public final CardGridHelper gridHelper;
    public final List<CardType> types;

    public CardAdapter(Context context, CardGridHelper gridHelper, List<CardType> types) {
        this.context = context;
        this.gridHelper = gridHelper;
        this.types = types;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_widget_card, parent, false);
        // The width is twice the screen width divided by the column count, in integer pixels; for
        // example, 1080 pixels with 4 columns gives 540. A column count of 0 throws
        // ArithmeticException.
        view.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels * 2 / gridHelper.columns;
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        holder.title.setText(types.get(position).label);
        // Passes the position rather than the type, so the right preview shows only while the two
        // lists stay aligned.
        gridHelper.showIn(holder.preview, position);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public static class CardHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final FrameLayout preview;

        public CardHolder(@NonNull View itemView) {
            // The views are looked up once here and reused on every bind.
            super(itemView);
            title = itemView.findViewById(R.id.card_title);
            preview = itemView.findViewById(R.id.card_preview);
        }
    }
}
