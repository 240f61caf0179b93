/*
 * Keeps a text field in step with an option: on each refresh it copies the enabled state and shows
 * the actual input computed for the option's currently selected item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Text;

public class TextTextBindingToOptionWithEnable extends TextTextBindingToOptionActualValue {

    public TextTextBindingToOptionWithEnable(Text text, IOption option) {
        super(text, option);
    }

    protected boolean isExternal;

    @Override
    protected void refreshText() {
        // The selection is read again on every refresh, so the shown value follows the option's
        // current choice. An option with no selected item would make the getAdapter call below
        // throw NullPointerException.
        IItem item = option.getSelection();
        boolean enable = option.getEnabled();
        text.setEnabled(enable);
        IItemValueCalculator itemVal = item.getAdapter(IItemValueCalculator.class);
        // When the item has no value calculator, the text keeps whatever it showed before; only
        // its enabled state changes.
        if(itemVal != null) {
            text.setText(itemVal.getActualInput());
        }
    }
}
