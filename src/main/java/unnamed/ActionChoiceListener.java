/*
 * Launches the chosen entry of an action chooser dialog, passing along the context and inner item
 * captured when the dialog was built.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Chooser entry of ActionLauncher.showActions: launches the action at the chosen position.
 */
final class ActionChoiceListener implements DialogInterface.OnClickListener {
	private Context context;
	private ArrayList actions;
	private InnerItem innerItem;

	ActionChoiceListener(Context context, ArrayList actions, InnerItem innerItem) {
		this.context = context;
		this.actions = actions;
		this.innerItem = innerItem;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The clicked position indexes straight into the actions list, so the list must be in the
		// same order as the labels shown, and its elements must be ActionItems or the cast fails.
		ActionLauncher.launch(context, (ActionItem) actions.get(which), innerItem);
	}
}
