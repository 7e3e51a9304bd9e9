/*
 * Shares a web page link through the WeChat SDK from an AsyncTask. doInBackground builds the
 * message from the stored url, title and description. If thumbUrl is set, it downloads and scales
 * a thumbnail, so that network work stays off the main thread. The request is sent through
 * MyApplication.wxApi to either a chat or the timeline.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

import norrinix.client1729098.MyApplication;

public final class WebpageShareTask extends AsyncTask {
    private String url;
    private String title;
    private String description;
    private String thumbUrl;
    private boolean toTimeline;

    public WebpageShareTask(String thumbUrl, String url, String description, String title,
            boolean toTimeline) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.toTimeline = toTimeline;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        boolean returnValue = false;
        try {
            // 初始化一个WXWebpageObject，填写url
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = url;
            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = title;
            msg.description = description;
            // A null or empty thumbUrl sends the message with no thumbnail.
            if (thumbUrl != null && !thumbUrl.equals("")) {
                InputStream in = (new URL(thumbUrl)).openStream();
                Bitmap bmp;
                try {
                    bmp = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                // Forced to 100x100 regardless of aspect ratio. If decodeStream returned null,
                // this throws and the catch below skips sending.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                // The full-size bitmap is no longer needed once the scaled copy exists.
                bmp.recycle();
                msg.thumbData = DisplayUtil.compressBitmap(thumbBmp, true);
            }
            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is "webpage" followed by the current time in milliseconds.
            req.transaction = ("webpage" == null) ? String.valueOf(System
                    .currentTimeMillis()) : "webpage" + System.currentTimeMillis();
            req.message = msg;
            // toTimeline true posts to the timeline; false sends to a chat session.
            req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline
                    : SendMessageToWX.Req.WXSceneSession;
            // 调用api接口，发送数据到微信
            MyApplication.wxApi.sendReq(req);
        } catch (Exception e) {
            // Any failure before sendReq, such as a failed download, means nothing is sent.
            e.printStackTrace();
        }
        return returnValue;
    }
}
