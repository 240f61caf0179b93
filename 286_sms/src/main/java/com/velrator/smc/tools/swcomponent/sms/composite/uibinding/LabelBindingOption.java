package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IStatusItem;

import org.eclipse.swt.widgets.Control;

public class LabelBindingOption {

    private LabelTextBindingToOptionName textBinding;
    private LabelEnableBindingToOptionEnable enableBinding;

    private LabelDecorationBindingToItemIssue decorationBinding;

    /**
     * constructs<br>
     * label for the name of the option, and for the status of the select item,
     * need disconnect when the label is disposed
     *
     * @param label
     * @param option
     */
    public LabelBindingOption(Control label, IOption option) {

        // With a null label or option nothing is bound and all bindings stay null.
        if (label == null || option == null)
            return;

        // bind text to name
        textBinding = new LabelTextBindingToOptionName(label, option);

        // bind enable to option enable
        enableBinding = new LabelEnableBindingToOptionEnable(label, option);

        // bind status of the option
        IStatusItem statusItem = option.getStatusItem();
        // The decoration binding exists only when the option has a status item, which is why
        // disconnect checks it for null.
        if (statusItem != null)
            decorationBinding = new LabelDecorationBindingToItemIssue(label, statusItem);

    }

    public void disconnect() {

        textBinding.disconnect();
        enableBinding.disconnect();

        if (decorationBinding != null)
            decorationBinding.disconnect();
    }

}
