/*
 * Creates three bindings between a Text widget and a dynamic item: enable state, text and issue
 * decoration. Callers set them up in one step and release all three with a single disconnect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.widgets.Text;

public class TextBindingItem {

    private TextEnableBindingToOptionEnable enableBinding;
    private TextTextBindingToItemText textBinding;
    private TextDecorationBindingToItemIssue decorationBinding;

    public TextBindingItem(Text text, IDynamicItem item) {
        if(text == null || item == null) {
            return;
        }
        // The enable binding follows the item's option rather than the item itself.
        this.enableBinding = new TextEnableBindingToOptionEnable(text, item.getOption());
        this.textBinding = new TextTextBindingToItemText(text, item);
        this.decorationBinding = new TextDecorationBindingToItemIssue(text, item);
    }
    
    /**
     * The null checks cover the case where the constructor returned early on a null argument.
     */
    public void disconnect() {
        if (this.enableBinding != null) {
            this.enableBinding.disconnect();
        }
        if (this.textBinding != null) {
            this.textBinding.disconnect();
        }
        if (this.decorationBinding != null) {
            this.decorationBinding.disconnect();
        }
    }
    
}
