package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.util.ArrayList;

import norrinix.client1729098.main;

/**
 * Loads the launch icon from a private file cache or the network. It always releases the icon
 * latch when finished.
 */
public final class IconLoadTask extends AsyncTask
{

        final main activity;
        private Context context;
        private ImageView imageView;
        ArrayList items;

                protected final Object doInBackground(Object aobj[])
                {
                        return loadBitmap((String[])(String[])aobj);
                }

                /**
                 * Result is null on any failure. In that case the view, listener and loaded flag
                 * stay untouched.
                 */
                protected final void onPostExecute(Object obj)
                {
                        Bitmap bitmap = (Bitmap)obj;
                        if(bitmap != null)
                        {
                                imageView.setImageBitmap(bitmap);
                                imageView.setOnClickListener(new IconClickListener(this));
                                main.setIconLoaded(activity, true);
                        }
                        // Counted down on success and failure alike, so a thread waiting on the
                        // latch is never left blocked.
                        main.getAdvLatch(activity).countDown();
                }

                public IconLoadTask(main main1, Context context1, ImageView imageview, ArrayList arraylist)
                {
                        super();
                        activity = main1;
                        context = context1;
                        imageView = imageview;
                        items = arraylist;
                }

                /**
                 * Only as[0], the icon URL, is read. Any exception from fetch, scale or write
                 * gives null.
                 */
                private Bitmap loadBitmap(String as[])
                {
                        Bitmap bitmap;
                        try
                        {
                        	String url = as[0];
                            // The cache file name comes only from the encoded URL, so each URL
                            // maps to exactly one cached file.
                            String iconName = "APP_ICONCACHE_" + DisplayUtil.encodeName(url) + ".png";
                            if(activity.getFileStreamPath(iconName).exists())
                            {
                                // Cached files were saved already scaled, so they are decoded
                                // as-is and not scaled again.
                                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(iconName).getAbsolutePath());
                            }
                            else
                            {
                                bitmap = HttpJsonClient.fetchBitmap(context, url);
                                int i = bitmap.getHeight();
                                int j = bitmap.getWidth();
                                // Scale to 60% of the screen width, keeping the aspect ratio
                                int k = 60 * activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
                                // Integer math. On a 720-pixel screen k = 432, and a 200x100 (w x
                                // h) bitmap becomes 432x216.
                                Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, k, (i * k) / j, true);
                                bitmap.recycle();
                                // Mode 0 is MODE_PRIVATE. Files with the same name are
                                // overwritten.
                                FileOutputStream fileOutputStream = activity.openFileOutput(iconName, 0);
                                // PNG is lossless, so the quality value of 90 has no effect.
                                bitmap1.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                                fileOutputStream.close();
                                bitmap = bitmap1;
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
