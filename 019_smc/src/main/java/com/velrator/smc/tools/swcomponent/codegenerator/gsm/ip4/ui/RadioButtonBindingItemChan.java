package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToItemEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Button;

/**
 * The binding used to connect radio button of item channel selection part and 
 * associated option. 
 */

public class RadioButtonBindingItemChan
{
    private ButtonEnableBindingToItemEnable enableBinding;

    private RadioButtonSelectionBindingToOptionSelection selectionBinding ;

    private RadioButtonDecorationBindingToItemIssue decorationBinding;

    /**
     * Constructor
     * 
     * @param radio the radio button to bind
     * @param item the item bound to the radio button
     * 
     */
    public RadioButtonBindingItemChan(
            Button radio,
            IItem item)
    {
        // If either argument is null, no binding is created and disconnect() does nothing.
        if ((radio != null) && (item != null))
        {
            enableBinding = new ButtonEnableBindingToItemEnable(radio, item);

            selectionBinding = new RadioButtonSelectionBindingToOptionSelection(
                    radio, item);

            decorationBinding = new RadioButtonDecorationBindingToItemIssue(
                    radio, item);

        }
    }

    /**
     * Disconnect the binding relationship
     */
    public void disconnect()
    {
        // Each binding is null-checked on its own, so disconnect() also works on an instance that
        // bound nothing.
        if (enableBinding != null)
        {
            enableBinding.disconnect();
        }

        if (selectionBinding != null)
        {
            selectionBinding.disconnect();
        }

        if (decorationBinding != null)
        {
            decorationBinding.disconnect();
        }
    }

}
