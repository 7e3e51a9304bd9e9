package unnamed;

import norrinix.client1729098.OptionListActivity;

public final class OptionItem
{

    public OptionItem(OptionListActivity optionlistactivity, String s, int i)
    {
        text = "";
        type = 0;
        text = s;
        type = i;
    }

    String text;
    int type;
}
