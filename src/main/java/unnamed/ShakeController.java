/*
 * Forwards a shake to the listener registered on the given CShakeView each time execute is called.
 */
package unnamed;

import norrinix.client1729098.view.CShakeView;

public class ShakeController
{
    public final CShakeView shake;

    public ShakeController(CShakeView shakeView)
    {
        this.shake = shakeView;
    }

    public void execute()
    {
        CShakeView.getShakeListener(this.shake).onShake();
    }
}
