/* Stand-in for the support library's LinearLayoutManager: the RecyclerView stand-in lays its items out in a column itself. */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
