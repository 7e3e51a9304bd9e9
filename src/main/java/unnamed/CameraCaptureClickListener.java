/*
 * Click handler that starts the system camera so the photo is written to a fixed file in the app's
 * external files folder. When external storage is mounted, it makes sure the file exists, then
 * sends an image-capture intent pointing at it and waits for a result with request code 1. In any
 * other storage state it shows a dialog naming that state. Each capture reuses the same camera.jpg
 * path.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.IOException;

import norrinix.client1729098.MyApplication;
import norrinix.client1729098.R;
import norrinix.client1729098.view.ActionView;

public final class CameraCaptureClickListener implements android.view.View.OnClickListener
{

        private ActionView actionView;

                public CameraCaptureClickListener(ActionView actionview)
                {
                        super();
                        actionView = actionview;
                }

                public final void onClick(View view)
                {
                        String storageState = Environment.getExternalStorageState();
                        // "mounted" is the value of Environment.MEDIA_MOUNTED. Any other state,
                        // such as a removed or read-only card, takes the dialog branch, where the
                        // state text is appended to warnstring2.
                        if(storageState.equals("mounted"))
                        {
                                // For package a.b on storage root /sdcard, this gives
                                // /sdcard/Android/data/a.b/files/camera.jpg.
                                String path = (new StringBuilder()).append(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separatorChar).append("Android/data/").append(ActionView.getActivity(actionView).getPackageName()).append("/files/camera.jpg").toString();
                                File file = new File(path);
                                try
                                {
                                        if(!file.exists())
                                        {
                                                file.getParentFile().mkdirs();
                                                file.createNewFile();
                                        }
                                }
                                catch(IOException ioexception)
                                {
                                        // A failure to create the file is only logged, and only
                                        // when the debugLog string resource is "1". The intent is
                                        // still sent with this path.
                                        if(MyApplication.instance.getString(R.string.debugLog).equals("1"))
                                                Log.e("AppDebug", "Could not create file.", ioexception);
                                }
                                AppLog.logDebug("AppDebug", path);
                                Uri uri = Uri.fromFile(file);
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra("output", uri);
                                ActionView.getActivity(actionView).startActivityForResult(intent, 1);
                        } else
                        {
                                (new AlertDialog.Builder(ActionView.getActivity(actionView))).setMessage((new StringBuilder()).append(ActionView.getActivity(actionView).getString(R.string.warnstring2)).append(storageState).toString()).setCancelable(true).create().show();
                        }
                }
}
