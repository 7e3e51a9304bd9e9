/*
 * Holds one option row's label and type code; OptionAdapter uses the type as the row id and to
 * choose the click listener.
 */
package unnamed;

import norrinix.client1729098.OptionListActivity;

public final class OptionItem
{

    public OptionItem(OptionListActivity optionlistactivity, String optionText, int optionType)
    {
        text = "";
        type = 0;
        text = optionText;
        type = optionType;
    }

    String text;
    int type;
}
