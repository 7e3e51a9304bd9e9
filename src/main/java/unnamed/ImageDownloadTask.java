/*
 * Saves a full-size image to the public Downloads directory in the background and tells the user
 * the result by toast. The constructor, which runs on the caller's thread, picks the target file
 * and shows the first toast; doInBackground fetches through HttpJsonClient; onPostExecute reports
 * only success.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import norrinix.client1729098.R;

public final class ImageDownloadTask extends AsyncTask
{
  private Context context;
  private String savePath;
  private String url;
  /**
   * Holds whatever downloadImage returns; it is shown to the user after success.
   */
  private String result;
  /**
   * Set only after downloadImage returns without throwing, and read by onPostExecute.
   */
  private boolean success = false;

  public ImageDownloadTask(Context context, String url)
  {
    this.context = context;
    this.url = url;
    // If external storage is not mounted, savePath stays null and doInBackground stops at once.
    if (Environment.getExternalStorageState().equals("mounted"))
    {
      File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
      // mkdirs creates the Downloads directory if it is missing; its result is not checked.
      dir.mkdirs();
      // The file name comes from DisplayUtil.toFileName applied to the image URL.
      this.savePath = new File(dir, DisplayUtil.toFileName(url)).getPath();
      Toast.makeText(context, context.getString(R.string.ready2save), Toast.LENGTH_LONG).show();
    }
    else {
      Toast.makeText(context, context.getString(R.string.errorstring8), Toast.LENGTH_LONG).show();
    }
  }

  protected final Object doInBackground(Object[] params)
  {
    // With no target path the task returns FALSE and no success toast is shown; the user already
    // saw the storage error toast.
    if (this.savePath == null)
      return Boolean.FALSE;
    try
    {
      // The request URL is the ImageURL resource, the ImageShow path with ShowOrg=1, the image URL
      // appended as is, and the shared request parameters.
      this.result = HttpJsonClient.downloadImage(this.context, this.context.getString(R.string.ImageURL) + "/utility/ImageShow.ashx?ShowOrg=1&U=" + this.url + ApiRequestParams.buildRequestParams(this.context), this.savePath);
      this.success = true;
    }
    catch (Exception e)
    {
      // On failure only the stack trace is printed; success stays false, so no toast follows.
      e.printStackTrace();
    }
    return Boolean.valueOf(this.success);
  }

  protected final void onPostExecute(Object outcome)
  {
    if (this.success) {
   // The message is messagestring3, a full-width colon and the downloadImage result.
   Toast.makeText(this.context, this.context.getString(R.string.messagestring3) + "：" + this.result, Toast.LENGTH_LONG).show();
  }
    super.onPostExecute(outcome);
  }
}
