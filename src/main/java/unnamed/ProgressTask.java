package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import norrinix.client1729098.BaseActivity;

public final class ProgressTask extends AsyncTask
{

    public ProgressTask(BaseActivity baseactivity)
    {
        super();
        activity = baseactivity;
    }

    protected final Object doInBackground(Object aobj[])
    {
        Integer ainteger[] = (Integer[])aobj;
        // number of steps needed to cover the total distance, rounding up
        int i = ainteger[0].intValue() / Math.abs(ainteger[1].intValue());
        if(ainteger[0].intValue() % Math.abs(ainteger[1].intValue()) != 0)
            i++;

        for(int j = 0; j < i; j++)
            publishProgress(new Integer[] {
                ainteger[0], ainteger[1], Integer.valueOf(j + 1)
            });

        return null;
    }

    protected final void onPostExecute(Object obj)
    {
        obj = (Void)obj;
        BaseActivity.setLocked(activity, false);
        super.onPostExecute(((Object) (obj)));
    }

    protected final void onProgressUpdate(Object aobj[])
    {
        Integer ainteger[] = (Integer[])aobj;
        int i;
        // the last step only moves by the remaining distance
        if(ainteger[1].intValue() < 0)
        {
            i = ainteger[0].intValue() - ainteger[2].intValue() * Math.abs(ainteger[1].intValue());
            if(i > 0)
                i = ainteger[1].intValue();
            else
                i = -(Math.abs(ainteger[1].intValue()) - Math.abs(i));
        } else
        {
            i = ainteger[0].intValue() - ainteger[2].intValue() * Math.abs(ainteger[1].intValue());
            if(i > 0)
                i = ainteger[1].intValue();
            else
                i = Math.abs(ainteger[1].intValue()) - Math.abs(i);
        }
        BaseActivity.slideLayouts(activity, i);
    }

    protected final void onPreExecute()
    {
        BaseActivity.setLocked(activity, true);
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    private BaseActivity activity;
}
