/*
 * Keeps an SWT text field in step with a timer register item: refreshText enables the field only
 * while the item's option is enabled and shows the item's value as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToItemRegisterValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Text;

public class TmrRegTextBindingToItemRegValue 
    extends TextTextBindingToItemRegisterValue 
{
    public TmrRegTextBindingToItemRegValue(Text member, IItem item) {
        super(member, item);
    }

    @Override
    protected void refreshText() {
        text.setEnabled(item.getOption().getEnabled());
        text.setText(Long.toString(item.getValue()).toUpperCase());
    }    
}
