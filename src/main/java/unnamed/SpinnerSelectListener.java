/*
 * Links two spinner fields of an ActionView so that one spinner's choices depend on the other's
 * selection. Each selection builds a catalog request URL from the view's current action and the
 * chosen value, then fetches JSON. A failed result or an exception is posted to the root view as a
 * toast. A successful result replaces the dependent field's choices, and the new adapter is posted
 * to the root view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.net.URLEncoder;
import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.view.ActionView;

/**
 * When spinnerField's selection changes, fetches the catalog for the chosen value on a thread of
 * its own and refills field's spinner with it.
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener, Runnable {
    final ActionView view;
    private ActionField field;
    private ActionField spinnerField;
    /**
     * Volatile so the worker thread sees the value written by onItemSelected. Quick successive
     * selections start several threads, and each one reads whatever value is current when it runs.
     */
    private volatile int position;

    public SpinnerSelectListener(ActionView view, ActionField field, ActionField spinnerField) {
        this.view = view;
        this.field = field;
        this.spinnerField = spinnerField;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        this.position = position;
        new Thread(this).start();
    }

    @Override
    public final void run() {
        try {
            String strUrl;
            BaseActivity context = ActionView.getActivity(this.view);
            int zid = ActionView.getAction(this.view).zid;
            int actionId = ActionView.getAction(this.view).actionId;
            String catalogId = this.field.item.catalogId;
            // The value comes from spinnerField's choices at the stored position, so choices must
            // stay in the same order as that spinner's entries.
            String catalogValue = ((CatalogItem) this.spinnerField.choices.get(position)).value;
            String sourceId = ActionView.getAction(this.view).sourceId;
            String extra = ActionView.getAction(this.view).actionParam;
            ActionItem action = ActionView.getAction(this.view);
            // Example URL: base + "/action/Catalog." + extension + "?ActionID=5&ZID=3&CataLogID=c"
            // + request params. SourceID and CataValue follow URL-encoded, then extra as given.
            strUrl = ApiRequestParams.resolveApiUrl(context, action.server) + "/action/Catalog." + ApiRequestParams.format
                    + "?ActionID=" + actionId + "&ZID=" + zid + "&CataLogID=" + catalogId + ApiRequestParams.buildRequestParams(context);
            if (sourceId != null) {
                strUrl = strUrl + "&SourceID=" + URLEncoder.encode(sourceId, "UTF-8");
            }
            if (catalogValue != null) {
                strUrl = strUrl + "&CataValue=" + URLEncoder.encode(catalogValue, "UTF-8");
            }
            if (extra != null) {
                strUrl = strUrl + extra;
            }
            // The fourth argument is true only when the action's timeout is zero or more.
            ResultWrapper dataResult = new ResultWrapper(HttpJsonClient.getJson(context, strUrl, action.timeoutMs, action.timeoutMs >= 0, false));
            if (!dataResult.loadResult.success) {
                final String msg = dataResult.loadResult.message;
                this.view.rootView.post(new ToastMessageRunnable(this,msg));
            } else if (this.field.view instanceof Spinner) {
                Spinner spinner = (Spinner) this.field.view;
                int count = dataResult.items.size();
                // choices is refilled on the worker thread in the same order as the names, so
                // spinner entry i maps to choices.get(i).
                this.field.choices.clear();
                // The empty array only gives toArray its element type.
                String[] list = new String[0];
                ArrayList<String> arraylist = new ArrayList();
                for (int i = 0; i < count; i++) {
                    this.field.choices.add(dataResult.items.get(i));
                    arraylist.add(((CatalogItem) dataResult.items.get(i)).name);
                }
                ArrayAdapter adapter = new ArrayAdapter(ActionView.getActivity(this.view), R.layout.simplespinner_item, arraylist.toArray(list));
                adapter.setDropDownViewResource(R.layout.simplespinner_item);
                this.view.rootView.post(new SpinnerAdapterRunnable(spinner, adapter));
            }
        } catch (Exception exception) {
            this.view.rootView.post(new ToastErrorRunnable(this, exception));
        }

    }


    /**
     * Clearing the selection leaves the dependent spinner unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
