package unnamed;

import norrinix.client1729098.view.CShakeView;

public class ShakeController
{
    public final CShakeView shake;

    public ShakeController(CShakeView paramCShakeView)
    {
        this.shake = paramCShakeView;
    }

    public void execute()
    {
        CShakeView.getShakeListener(this.shake).onShake();
    }
}
