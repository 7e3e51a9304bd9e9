/*
 * Serializable value that bundles whether sub-tabs are shown with the source of the sibling tabs.
 */
package unnamed;

import java.io.Serializable;

/**
 * The sibling items shown as tabs with an opened item: a channel group or, when that is null, a
 * module page entry.
 */
public final class InnerItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean showSubTabs;
	public ChannelGroup channelGroup;
	public ContactGroup subChannelInfo;

	public InnerItem(boolean showSubTabs, ChannelGroup channelGroup, ContactGroup subChannelInfo) {
		this.showSubTabs = showSubTabs;
		this.channelGroup = channelGroup;
		this.subChannelInfo = subChannelInfo;
	}
}
