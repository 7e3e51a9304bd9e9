/*
 * Gives a list row press feedback: touch down paints the pressed color, and the end of a touch
 * puts back the background getView gives that row. It returns false, so the event is not consumed
 * and the row's click listener still fires.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import norrinix.client1729098.R;
import norrinix.client1729098.component.ModulePageLayout;

final class ItemTouchListener2 implements android.view.View.OnTouchListener {
    private ModuleItemAdapter adapter;
    /**
     * Captured when the row is bound; getView makes a new listener on each bind, so a reused row
     * uses its current position.
     */
    private int position;

    ItemTouchListener2(ModuleItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Any action other than down and move, such as up or cancel, ends the press.
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
        {
            view.setBackgroundColor(view.getResources().getColor(R.color.navitempressColor));
        } else
        if(motionevent.getAction() != MotionEvent.ACTION_MOVE)
        {
            // Restore the unpressed background, including the alternating row colors
            if(adapter.config.listStyle != 0)
                view.setBackgroundColor(view.getResources().getColor(R.color.navitemunpressColor));
            ModulePageLayout.resolveTextColor(adapter.layout, view, adapter.config.listStyle);
            // Must match the alternation in getView: with style 8, position 3 is odd and gets
            // skinOddColor while position 4 gets skinEvenColor; style 9 uses the template colors
            // the same way.
            if(adapter.config.listStyle > 7)
                if(adapter.config.listStyle == 8)
                {
                    if(position % 2 == 0)
                        view.setBackgroundColor(ModulePageLayout.getSkin(adapter.layout).skinEvenColor);
                    else
                        view.setBackgroundColor(ModulePageLayout.getSkin(adapter.layout).skinOddColor);
                } else
                if(adapter.config.listStyle == 9)
                    if(position % 2 == 0)
                        view.setBackgroundColor(ModulePageLayout.getSkin(adapter.layout).templateEvenColor);
                    else
                        view.setBackgroundColor(ModulePageLayout.getSkin(adapter.layout).templateOddColor);
        }
        return false;
    }
}
