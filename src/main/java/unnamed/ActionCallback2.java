package unnamed;

import norrinix.client1729098.view.ActionView;

/**
 * Callback that loads the target of the stored item into the activity of the stored view.
 */
public final class ActionCallback2 implements ActionCallback
{

        private ActionView a;
        private ActionItem3 b;

                public ActionCallback2(ActionView actionview, ActionItem3 actionitem3)
                {
                        super();
                        a = actionview;
                        b = actionitem3;
                }

                @Override
                public final void resume()
                {
                    ActionLauncher.launch(ActionView.getActivity(a), b.target, null);
                }
}
