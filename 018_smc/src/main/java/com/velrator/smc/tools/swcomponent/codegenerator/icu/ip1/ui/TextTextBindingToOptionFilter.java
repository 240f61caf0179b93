/*
 * Shows a filter option's actual value in a text field. The field is enabled only while the option
 * is enabled and its selected item is not "NoFlt". The text comes from the selected item's value
 * calculator, obtained through getAdapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Text;

public class TextTextBindingToOptionFilter extends TextTextBindingToOptionActualValue {

    /**
     * @wbp.parser.constructor
     */
    public TextTextBindingToOptionFilter(Text text, IOption option) {
        super(text, option);
    }

    @Override
    protected void refreshText() {
        IItem activeItem = super.option.getSelection();
        // "NoFlt" disables the field even when the option is enabled, while the text is still
        // refreshed.
        boolean enabled = super.option.getEnabled() && !(activeItem.getId().equals("NoFlt"));
        text.setEnabled(enabled);
        IItemValueCalculator calculator = activeItem
                .getAdapter(IItemValueCalculator.class);
        // When the selected item has no calculator adapter, the previous text stays in place.
        if (calculator != null) {
            text.setText(calculator.getActualInput());
        }
    }

}
