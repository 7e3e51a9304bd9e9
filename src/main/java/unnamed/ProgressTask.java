/*
 * Animates a layout slide in fixed-size steps. The first parameter is the total distance and the
 * second is the signed step size. Each published step moves the layouts from onProgressUpdate. The
 * activity is locked in onPreExecute before work starts and unlocked in onPostExecute after the
 * last step.
 */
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

    protected final Object doInBackground(Object params[])
    {
        // Example: distance 100 with step 30 gives 3 full steps and a remainder of 10, so 4 steps
        // are published with counters 1 to 4. A step of 0 throws on the division.
        Integer args[] = (Integer[])params;
        // number of steps needed to cover the total distance, rounding up
        int steps = args[0].intValue() / Math.abs(args[1].intValue());
        if(args[0].intValue() % Math.abs(args[1].intValue()) != 0)
            steps++;

        for(int j = 0; j < steps; j++)
            publishProgress(new Integer[] {
                args[0], args[1], Integer.valueOf(j + 1)
            });

        return null;
    }

    protected final void onPostExecute(Object obj)
    {
        BaseActivity.setLocked(activity, false);
        super.onPostExecute(obj);
    }

    /**
     * Trace for step 30 and distance 100: counter 1 gives 100-30=70, which is positive, so delta
     * is 30; counter 4 gives 100-120=-20, so delta is 30-20=10. With step -30 the same trace gives
     * -30 and finally -10, and an exact fit such as 90 by 30 ends with a full step.
     */
    protected final void onProgressUpdate(Object values[])
    {
        Integer args[] = (Integer[])values;
        int delta;
        // the last step only moves by the remaining distance
        if(args[1].intValue() < 0)
        {
            delta = args[0].intValue() - args[2].intValue() * Math.abs(args[1].intValue());
            if(delta > 0)
                delta = args[1].intValue();
            else
                delta = -(Math.abs(args[1].intValue()) - Math.abs(delta));
        } else
        {
            delta = args[0].intValue() - args[2].intValue() * Math.abs(args[1].intValue());
            if(delta > 0)
                delta = args[1].intValue();
            else
                delta = Math.abs(args[1].intValue()) - Math.abs(delta);
        }
        BaseActivity.slideLayouts(activity, delta);
    }

    protected final void onPreExecute()
    {
        BaseActivity.setLocked(activity, true);
        // Raises the priority of the calling thread, the one that started the task.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    private BaseActivity activity;
}
