/*
 * Share action for the options list: it builds a fixed share text that embeds the SCID string
 * resource and passes it with the app name to ActionLauncher.share.
 */
package unnamed;

import android.view.View;

import norrinix.client1729098.R;

final class ShareClickListener
  implements View.OnClickListener
{
  private OptionAdapter host;

  ShareClickListener(OptionAdapter owner)
  {
    host = owner;
  }

  public final void onClick(View view)
  {
    // The text is fixed except for the SCID resource inserted in its middle.
    String shareMessage = "安卓版下载：http://apps.wandoujia.com/apps/norrinix.client1729098/download；iPhone版下载：请到App Store搜索“示例点餐”下载，ID：" + host.activity.getString(R.string.SCID) + "；赶快下载试用吧！";

    // The app_name resource serves as the share title.
    String shareTitle = host.activity.getString(R.string.app_name);
    
    ActionLauncher.share(host.activity, shareTitle, shareMessage);
  }
}
