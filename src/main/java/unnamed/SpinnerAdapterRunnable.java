/*
 * Holds a spinner and an adapter built elsewhere. When posted to the UI thread it sets the adapter
 * there, because views may only be changed on that thread.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * Gives a spinner its refilled choices on the UI thread.
 */
final class SpinnerAdapterRunnable implements Runnable {
    private Spinner spinner;
    private ArrayAdapter adapter;

    SpinnerAdapterRunnable(Spinner spinner, ArrayAdapter adapter) {
        this.spinner = spinner;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        spinner.setAdapter(adapter);
    }
}
