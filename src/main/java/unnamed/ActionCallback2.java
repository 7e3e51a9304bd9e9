/*
 * Callback that, when resumed, opens the target of a stored ActionItem3 page in the activity of a
 * stored ActionView. It does this by handing both to ActionLauncher.launch with no inner item.
 */
package unnamed;

import norrinix.client1729098.view.ActionView;

public final class ActionCallback2 implements ActionCallback
{

        private ActionView view;
        private ActionItem3 page;

                public ActionCallback2(ActionView actionview, ActionItem3 actionitem3)
                {
                        super();
                        view = actionview;
                        page = actionitem3;
                }

                @Override
                public final void resume()
                {
                    ActionLauncher.launch(ActionView.getActivity(view), page.target, null);
                }
}
