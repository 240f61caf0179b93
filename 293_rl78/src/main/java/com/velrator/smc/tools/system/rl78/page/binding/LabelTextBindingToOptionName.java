package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.model.service.OptionDao;

import org.eclipse.swt.widgets.Label;

/**
 * The Class LabelTextBindingToOptionName.
 */
@SuppressWarnings("restriction")
public class LabelTextBindingToOptionName {
    /** The label. */
    protected Label label;
    
    /** The option dao. */
    protected OptionDao option;

    /**
     * Instantiates a new label text binding to option name.
     *
     * @param label Instance of the label.
     * @param option Instance of the option.
     */
    public LabelTextBindingToOptionName(Label label, OptionDao option) {
        if (label == null || option == null) {
            return;
        }
        this.label = label;
        this.option = option;
        // The text is set once only. No listener is installed, so later name changes are not
        // shown.
        refreshText();
    }

    /**
     * Refresh text.
     */
    protected void refreshText() {
        label.setText(option.getName());
    }

    /**
     * Disconnect.
     */
    public void disconnect() {
        if (label == null || option == null) {
            return;
        }
        // Only references are cleared, because nothing was registered that would need removing.
        label = null;
        option = null;
    }
}
