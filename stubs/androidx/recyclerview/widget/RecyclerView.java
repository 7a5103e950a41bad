// Stand-in for AndroidX RecyclerView, whose AAR Debian's aapt cannot build here. It scrolls a
// column of item views: for every item the adapter creates a view holder and binds it, laid out
// one per row, or spanCount per row with a GridLayoutManager. A change binds the holders again.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    public static final int NO_POSITION = -1;

    private final LinearLayout column;
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Item views sit in this column, or in rows inside it, not directly under the RecyclerView
        // as in AndroidX, where they are its own children.
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
        }
        holders.clear();
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        // Items are bound here at once, unlike AndroidX, which binds during its next layout pass.
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    /** Binds every item again, reusing the holders it has and creating the ones it lacks. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        List<ViewHolder> old = new ArrayList<>(holders);
        holders.clear();
        column.removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int spanCount = layoutManager.spanCount;
        LinearLayout row = null;
        // Every item gets a bound view, while AndroidX creates and binds only those that fit on
        // screen.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewGroup parent = column;
            if (spanCount > 1) {
                if (position % spanCount == 0) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setWeightSum(spanCount);
                    column.addView(row, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                parent = row;
            }
            ViewHolder holder = position < old.size() ? old.get(position)
                    : adapter.onCreateViewHolder(parent, 0);
            if (holder.itemView.getParent() != null) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
            holder.position = position;
            holders.add(holder);
            adapter.onBindViewHolder(holder, position);
            if (spanCount > 1) {
                parent.addView(holder.itemView, new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            } else {
                parent.addView(holder.itemView);
            }
        }
        for (int position = holders.size(); position < old.size(); position++) {
            old.get(position).position = NO_POSITION;
        }
    }

    @SuppressWarnings("unchecked")
    void rebind(int position) {
        if (position >= 0 && position < holders.size()) {
            adapter.onBindViewHolder(holders.get(position), position);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }

        public final void notifyItemChanged(int position) {
            if (recyclerView != null) {
                recyclerView.rebind(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        final int spanCount;

        LayoutManager(int spanCount) {
            this.spanCount = spanCount;
        }
    }
}
