/*
 * Binds a Text widget to an item and displays the item's value as a plain decimal number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToItemRegisterValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Text;

public class TextTextBindingToItemRegisterValueExt extends TextTextBindingToItemRegisterValue {

    public TextTextBindingToItemRegisterValueExt(Text text, IItem item) {
        super(text, item);
    }

    /**
     * Writes the item's long value in decimal, for example 1000 as "1000", with no padding and no
     * hex.
     */
    protected void refreshText() {
        text.setText(Long.toString(item.getValue()));
    }

}
