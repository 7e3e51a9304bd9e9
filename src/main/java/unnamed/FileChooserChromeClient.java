/*
 * WebChromeClient wrapper that handles file picking and JavaScript alerts for the app's WebView.
 * Each openFileChooser overload stores the page's ValueCallback in the activity, then opens a
 * system content chooser with request code 3. The picked item comes back to the activity's
 * onActivityResult, not to this class. Alerts are shown in the app's own dialog instead of the
 * default one.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import norrinix.client1729098.MyWebChromeClient;
import norrinix.client1729098.R;
import norrinix.client1729098.main;

public final class FileChooserChromeClient extends MyWebChromeClient
{

        private main activity;

                public FileChooserChromeClient(main mainActivity, WebChromeClient webchromeclient)
                {
                        super(webchromeclient);
                        activity = mainActivity;
                }

                /**
                 * acceptType and capture are ignored. Only images are offered, and the stored
                 * callback is replaced even if one is already pending.
                 */
                public final void openFileChooser(ValueCallback valuecallback, String acceptType, String capture)
                {
                        main.setUploadCallback(activity, valuecallback);
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        activity.startActivityForResult(Intent.createChooser(intent, "\u5B8C\u6210\u64CD\u4F5C\u9700\u8981\u4F7F\u7528"), 3);
                }

                public final void openFileChooser(ValueCallback valuecallback, String acceptType)
                {
                            main.setUploadCallback(activity, valuecallback);
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("image/*");
                            activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 3);
                }

                /**
                 * Unlike the other overloads, this one accepts any MIME type. It does nothing
                 * while a callback is already stored, so a second request is dropped until the
                 * first is cleared.
                 */
                public final void openFileChooser(ValueCallback valuecallback)
                {
                    if(main.getUploadCallback(activity)== null )
                    {
                            main.setUploadCallback(activity, valuecallback);
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), 3);
                    }
                }

                /**
                 * Returning true tells the WebView the alert is handled here. The dialog cannot be
                 * cancelled, so it closes only through the Close button, whose listener receives
                 * jsresult. The page stays blocked until that result is answered.
                 */
                public final boolean onJsAlert(WebView webview, String url, String message, JsResult jsresult)
                {
                        AlertDialog.Builder builder = (new AlertDialog.Builder(activity)).setTitle(R.string.prompt).setMessage(message).setNegativeButton(R.string.close, new AlertCloseListener(this, jsresult));
                        builder.setCancelable(false);
                        builder.create();
                        builder.show();
                        return true;
                }

}
