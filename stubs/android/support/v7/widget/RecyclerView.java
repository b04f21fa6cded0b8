/* Stand-in for the support library's RecyclerView: all items in a column, bound in a post. */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    Adapter adapter;
    List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {

        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The layout manager is ignored here, unlike the support library, where a RecyclerView without
     * one shows no items; this LinearLayout stacks them itself.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    public void setAdapter(Adapter adapter) {

        this.adapter = adapter;
        adapter.recyclerView = this;
        update(null);
    }

    void update(final Integer position) {

        post(new Runnable() {
            @Override
            public void run() {

                if (position == null) {
                    removeAllViews();
                    holders.clear();
                    // Every item gets its own holder here, while the support library creates
                    // holders only for visible items and reuses them.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        holders.add(adapter.onCreateViewHolder(RecyclerView.this, 0));
                        addView(holders.get(i).itemView);
                    }
                }
                for (int i = 0; i < holders.size(); i++) {
                    if (position == null || position == i) {
                        holders.get(i).position = i;
                        adapter.onBindViewHolder(holders.get(i), i);
                    }
                }
            }
        });
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public long getItemId(int position) {

            return -1;
        }

        public void notifyItemChanged(int position) {

            recyclerView.update(position);
        }

        public void notifyDataSetChanged() {

            recyclerView.update(null);
        }
    }

    public abstract static class ViewHolder {

        public View itemView;
        int position = -1;

        public ViewHolder(View itemView) {

            this.itemView = itemView;
        }

        public int getAdapterPosition() {

            return position;
        }
    }

    public abstract static class LayoutManager {
    }
}
