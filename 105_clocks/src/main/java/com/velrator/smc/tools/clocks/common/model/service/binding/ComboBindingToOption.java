/*
 * Bundles the bindings for a String ComboBox tied to one OptionItem: an enable binding and an
 * items binding driven by a resource map. In two of the constructors there is also an error
 * binding, which takes a decoration image plus either a fixed error string or an IMessageProvider.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;

import javafx.scene.control.ComboBox;
import javafx.scene.image.ImageView;

public class ComboBindingToOption implements IControlBinding {
    private ComboEnableBindingToOptionEnable enableBinding;
    private ComboItemsBindingToOptionItems itemsBinding;
    private ComboErrorBindingToOption errorBinding;

    public ComboBindingToOption(ComboBox<String> combo,
            OptionItem optionItem,
            java.util.Map<String, String> resourceMap) {
        // A null combo, option or resource map returns before any binding exists, leaving all
        // fields null, so disconnect does nothing.
        if (combo == null || optionItem == null || resourceMap == null)
            return;

        // ComboEnableBindingToOptionEnable disables the combo whenever the option reports itself
        // disabled and keeps following the option's enable events.
        this.enableBinding = new ComboEnableBindingToOptionEnable(combo,
                optionItem);
        this.itemsBinding = new ComboItemsBindingToOptionItems(combo,
                optionItem,
                resourceMap);
    }

    /**
     * decoration and errorMessage are not null-checked. Passing a bare null literal as the last
     * argument does not compile, since it matches both this overload and the IMessageProvider one.
     */
    public ComboBindingToOption(ComboBox<String> combo,
            OptionItem optionItem,
            java.util.Map<String, String> resourceMap,
            ImageView decoration,
            String errorMessage) {
        if (combo == null || optionItem == null || resourceMap == null)
            return;

        this.enableBinding = new ComboEnableBindingToOptionEnable(combo,
                optionItem);
        this.itemsBinding = new ComboItemsBindingToOptionItems(combo,
                optionItem,
                resourceMap);
        this.errorBinding = new ComboErrorBindingToOption(combo,
                decoration,
                optionItem,
                errorMessage);
    }

    public ComboBindingToOption(ComboBox<String> combo,
            OptionItem optionItem,
            java.util.Map<String, String> resourceMap,
            ImageView decoration,
            IMessageProvider messageProvider) {
        if (combo == null || optionItem == null || resourceMap == null)
            return;

        this.enableBinding = new ComboEnableBindingToOptionEnable(combo,
                optionItem);
        this.itemsBinding = new ComboItemsBindingToOptionItems(combo,
                optionItem,
                resourceMap);
        this.errorBinding = new ComboErrorBindingToOption(combo,
                decoration,
                optionItem,
                messageProvider);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.clocks.common.model.service.binding.IControlBinding#disconnect()
     */
    public void disconnect() {
        // Child bindings are disconnected in creation order; the enable binding ignores a second
        // disconnect because it nulls its references.
        if (this.enableBinding != null)
            this.enableBinding.disconnect();
        
        if (this.itemsBinding != null)
            this.itemsBinding.disconnect();

        if (this.errorBinding != null)
            this.errorBinding.disconnect();
    }
}
