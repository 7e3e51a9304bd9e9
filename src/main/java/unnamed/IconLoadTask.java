/*
 * AsyncTask that loads the launch-screen image. doInBackground takes the icon URL and reads a
 * cached PNG from the app's private files if one exists; otherwise it downloads, scales and caches
 * the image. onPostExecute runs on the UI thread and, on success, shows the bitmap, makes it
 * clickable through IconClickListener and marks the image as loaded in the activity. It counts the
 * activity's latch down in every case, so whatever waits on the latch is released even when
 * loading fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.util.ArrayList;

import norrinix.client1729098.main;

public final class IconLoadTask extends AsyncTask
{

        /**
         * Package-visible, like items, because IconClickListener reads both.
         */
        final main activity;
        private Context context;
        private ImageView imageView;
        ArrayList items;

                protected final Object doInBackground(Object params[])
                {
                        return loadBitmap((String[])params);
                }

                protected final void onPostExecute(Object result)
                {
                        Bitmap bitmap = (Bitmap)result;
                        if(bitmap != null)
                        {
                                imageView.setImageBitmap(bitmap);
                                imageView.setOnClickListener(new IconClickListener(this));
                                main.setAdvLoaded(activity, true);
                        }
                        main.getAdvLatch(activity).countDown();
                }

                public IconLoadTask(main mainActivity, Context context, ImageView imageview, ArrayList arraylist)
                {
                        super();
                        activity = mainActivity;
                        this.context = context;
                        imageView = imageview;
                        items = arraylist;
                }

                /**
                 * Only urls[0], the icon URL, is read. Any exception from fetch, scale or write
                 * gives null.
                 */
                private Bitmap loadBitmap(String urls[])
                {
                        Bitmap bitmap;
                        try
                        {
                        	String url = urls[0];
                            // The cache name depends only on the URL, so a changed image at the
                            // same URL keeps showing the cached copy until the file is removed.
                            String iconName = "APP_ICONCACHE_" + DisplayUtil.encodeName(url) + ".png";
                            if(activity.getFileStreamPath(iconName).exists())
                            {
                                // A cached file is already scaled, so it is used as stored. If it
                                // cannot be decoded, this gives null and onPostExecute shows
                                // nothing.
                                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(iconName).getAbsolutePath());
                            }
                            else
                            {
                                bitmap = HttpJsonClient.fetchBitmap(context, url);
                                int height = bitmap.getHeight();
                                int width = bitmap.getWidth();
                                // Scale to 60% of the screen width, keeping the aspect ratio
                                int scaledWidth = 60 * activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
                                // Integer math. On a 720-pixel screen scaledWidth = 432, and a 200x100 (w x
                                // h) bitmap becomes 432x216.
                                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, (height * scaledWidth) / width, true);
                                // Frees the full-size download once the scaled copy exists.
                                bitmap.recycle();
                                // Files with the same name are overwritten.
                                FileOutputStream fileOutputStream = activity.openFileOutput(iconName, Context.MODE_PRIVATE);
                                // PNG is lossless, so the quality value 90 has no effect.
                                scaled.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                                fileOutputStream.close();
                                bitmap = scaled;
                            }
                                
                        }
                        catch(Exception exception)
                        {
                                exception.printStackTrace();
                                bitmap = null;
                        }
                        return bitmap;
                }
}
