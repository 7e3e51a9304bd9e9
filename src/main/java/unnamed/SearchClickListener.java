/*
 * On click, URL-encodes the search text and substitutes it for the {zhuiword} placeholder in
 * config.searchUrl. The result is parsed as a JsonObject and launched as an ActionItem. Any
 * exception, such as a parse failure, is printed, and the click then has no further effect.
 */
package unnamed;

import android.view.View;

import java.net.URLEncoder;

import norrinix.client1729098.component.ModulePageLayout;

public final class SearchClickListener implements View.OnClickListener{
	private ModuleConfig config;
	private ModulePageLayout layout;
	private SearchLayout searchBox;
	public SearchClickListener(ModulePageLayout container,SearchLayout searchLayout,ModuleConfig config)
	{
		this.layout=container;
		searchBox=searchLayout;
		this.config=config;
	}
	public void onClick(View v) {
		try {
			String word=URLEncoder.encode(searchBox.searchText.getText().toString());
			String uri=config.searchUrl.replace("{zhuiword}",word);
			JsonObject payload=new JsonObject(uri);
			ActionItem actionItem=new ActionItem(payload);
			ActionLauncher.launch(ModulePageLayout.getActivity(layout),actionItem,null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}}
