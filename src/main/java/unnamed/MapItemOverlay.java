/*
 * A marker overlay for category nodes. The constructor turns each node's latitude and longitude
 * strings into a GeoPoint and adds an overlay item for it to the view's overlay list. The first
 * tap on a marker moves the pop-up view onto it, shows the node's title and records the marker as
 * selected. Tapping the selected marker again runs the node's default action. Any tap on the map
 * hides the pop-up before the base overlay handles it.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

import norrinix.client1729098.MapCardActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.view.CListMapView;

/**
 * MapView的覆盖物类（标注点）
 * 
 * 
 */
public final class MapItemOverlay extends ItemizedOverlay {

	/**
	 * 商品分类堆
	 */
	private ArrayList items;

	/**
	 * GeoPoint点相关集合
	 */
	private GeoPoint[] points;

	/**
	 * Maps each overlay index to its item index, since nodes without coordinates get no overlay
	 * item.
	 */
	private ArrayList<Integer> itemIndexes = new ArrayList<Integer>();

	/**
	 * 地图的绑定视图
	 */
	private CListMapView mapView;

	/**
	 *  文本视图
	 */
	private TextView tipView;

	/**
	 * 构造函数
	 * 参数：controller 视图， defaultMarker 标注默认样式，items 分类集，mapView 地图
	 * @param controller
	 * @param defaultMarker
	 * @param items
	 * @param mapView
	 */
	public MapItemOverlay(CListMapView controller, Drawable defaultMarker,
			ArrayList items, MapView mapView) {
		super(defaultMarker, mapView);

		this.mapView = controller;
		this.items = items;
		// There is one slot per item, so indices match items. An item missing a coordinate keeps a
		// null slot and adds no overlay item; itemIndexes maps each overlay item to its item.
		this.points = new GeoPoint[items.size()];
		for (int i = 0; i < this.points.length; i++) {
			if (!((CategoryNode) items.get(i)).content.mapItem.latitude
					.equals("")
					&& !((CategoryNode) items
							.get(i)).content.mapItem.longitude.equals("")) {
				// Degrees are scaled to integer microdegrees, so a latitude of "39.5" becomes
				// 39500000; text that is not a number makes parseDouble throw
				// NumberFormatException out of the constructor.
				this.points[i] = new GeoPoint(
						(int) (Double
								.parseDouble(((CategoryNode) items
										.get(i)).content.mapItem.latitude) * 1E6),
						(int) (Double
								.parseDouble(((CategoryNode) items
										.get(i)).content.mapItem.longitude) * 1E6));
				// Overlay items are added in the same order as itemIndexes, so an overlay index
				// passed to onTap indexes both lists.
				CListMapView.getOverlayItems(controller)
						.add(new OverlayItem(this.points[i], "", ""));
				this.itemIndexes.add(i);
			}
		}
		
	}

	/**
	 * 点击标注点：已选中时打开对应操作，否则显示提示框
	 */
	@Override
	protected final boolean onTap(int index) {
		// A tap on the marker that is already selected runs its action; a tap on any other marker
		// only selects it.
		if (CListMapView.getSelectedIndex(this.mapView) == index) {
			// Example: with coordinates only on items 0 and 2, itemIndexes is [0, 2], so overlay
			// index 1 resolves to item 2.
			CategoryNode node = (CategoryNode) this.items
					.get(this.itemIndexes.get(CListMapView.getSelectedIndex(this.mapView)));
			if (node.actions != null && node.actions.size() > 0) {
				// Starts from the first action and replaces it with the first action marked
				// isDefault, if there is one.
				ActionItem action = (ActionItem) node.actions
						.get(0);
				for (int i = 0; i < node.actions.size(); i++) {
					if (((ActionItem) node.actions.get(i)).isDefault) {
						action = (ActionItem) node.actions
								.get(i);
						break;
					}
				}
				if (action != null) {
					// Selection is cleared so that the next tap on this marker shows the pop-up
					// again.
					CListMapView.setSelectedIndex(this.mapView,-1);
					
					// Type 16 opens MapCardActivity with the node's map item instead of going
					// through ActionLauncher.
					if (action.type == 16) {
						Intent intent = new Intent(CListMapView.getActivity(this.mapView),
										MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putSerializable("mapitem", node.content.mapItem);
						intent.putExtras(bundle);
						CListMapView.getActivity(this.mapView).startActivity(intent);
						return true;
					}
					ActionLauncher.launch(
							CListMapView.getActivity(this.mapView), action,
							null);
				}
				return true;
			}
         }else {
			GeoPoint selectedPoint = ((OverlayItem) CListMapView.getOverlayItems(
					this.mapView).get(index))
					.getPoint();
			// The pop-up is re-anchored at the marker's point with new layout params before it is
			// made visible.
			CListMapView.getMapView().updateViewLayout(
					CListMapView.getPopView(),
					new MapView.LayoutParams(
							MapView.LayoutParams.WRAP_CONTENT,
							MapView.LayoutParams.WRAP_CONTENT,
							selectedPoint,
							1));
			CListMapView.getPopView().setVisibility(View.VISIBLE);
			this.tipView = (TextView) CListMapView.getPopView().findViewById(
					R.id.title);
			this.tipView.setText(((CategoryNode) this.items
					.get(this.itemIndexes.get(index))).content.mapItem.title);
			// Records this overlay index so that the next tap on the same marker takes the action
			// branch.
			CListMapView.setSelectedIndex(this.mapView, index);
		}
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint point, MapView view) {
		// Any map tap hides the pop-up first; the base class then handles the tap.
		CListMapView.getPopView().setVisibility(View.GONE);
		return super.onTap(point, view);
	}

}
