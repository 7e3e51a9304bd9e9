/*
 * Inflates one sub tab bar item and exposes its name text and selection indicator as public
 * fields. The caller sets the label and toggles the indicator directly. The activity argument is
 * not stored.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;

public final class TabItemView extends LinearLayout
{

    public TabItemView(BaseActivity baseactivity, Context context)
    {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.subtabbar_item, this);
        selectIndicator = findViewById(R.id.tabselect);
        nameView = (TextView)findViewById(R.id.tabname);
    }

    public TextView nameView;
    public View selectIndicator;
}
