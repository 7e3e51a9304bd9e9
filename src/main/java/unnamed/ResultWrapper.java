/*
 * Parses a status and a list of catalog choices; each Items entry becomes a CatalogItem in reply
 * order, and one bad entry aborts the whole result.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Reply of /action/Catalog: the choices of a catalog for the value chosen in the field it
 * depends on.
 */
public final class ResultWrapper {
	public LoadResult loadResult;
	public ArrayList<CatalogItem> items = new ArrayList<CatalogItem>();

	public ResultWrapper(JsonObject json) throws JsonException {
		loadResult = new LoadResult(json.getObject("StatusInfo"));
		for (JsonObject item : json.getList("Items"))
			items.add(new CatalogItem(item));
	}
}
