/*
 * Inflates the option layout, stores its list on the activity's optionListView field with
 * one-pixel dividers, then calls populateOptions. The field is set first, so the list is already
 * on the activity when options are populated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import norrinix.client1729098.OptionListActivity;
import norrinix.client1729098.R;

public final class OptionListView extends RelativeLayout
{

    public OptionListView(OptionListActivity optionlistactivity, Context context)
    {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.option, this);
        optionlistactivity.optionListView = (ListView)findViewById(R.id.optionlist);
        optionlistactivity.optionListView.setDividerHeight(1);
        OptionListActivity.populateOptions(optionlistactivity);
    }
}
