/*
 * Click handler for one ordinary grid cell. It launches its ActionItem with ActionLauncher, using
 * the adapter's context and no inner item.
 */
package unnamed;

import android.view.View;

final class GridItemClickListener implements android.view.View.OnClickListener
{

        private GridAdapter adapter;
        private ActionItem item;

                GridItemClickListener(GridAdapter gridadapter, ActionItem actionitem)
                {
                        super();
                        adapter = gridadapter;
                        item = actionitem;
                }

                public final void onClick(View view)
                {
                        ActionLauncher.launch(adapter.context, item, null);
                }
}
