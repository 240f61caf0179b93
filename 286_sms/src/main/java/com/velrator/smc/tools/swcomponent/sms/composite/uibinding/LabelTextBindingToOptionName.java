package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionNameChangeListener;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Binding an option's name to a label. Whenever the option's name changes,
 * synchronize to the label.
 *
 * @see IOption#getName()
 */
public class LabelTextBindingToOptionName {

    /**
     * The source option.
     */
    protected IOption option;

    /**
     * The target label.
     */
    protected Control label;

    /**
     * Text for label if expected label's text is null or empty. 
     */
    private static final String NULL_NAME = "Null"; //$NON-NLS-1$

    /**
     * The name change listener.
     */
    private IOptionNameChangeListener nameChangeListener = event -> synRefreshName();

    /**
     * The dispose listener.
     */
    private DisposeListener disposeListener = e -> disconnect();

    /**
     * Create the binding between a source option's name and a synchronized
     * target label
     *
     * @param label the target label
     * @param option the source option
     */
    public LabelTextBindingToOptionName(Control label, IOption option) {
        // If either argument is null, nothing is bound and the fields stay null. disconnect then
        // does nothing.
        if(label != null && option != null) {
            this.label = label;
            this.option = option;
            refreshText();
            installListeners();
        }
    }

    /**
     * refresh name
     */
    protected void refreshText() {
        String optName = NULL_NAME;
        String text = option.getName(); 
        // A null or empty option name is shown as "Null".
        if(text == null || text.isEmpty()) {
            optName = NULL_NAME;
        } else {
            optName = text;
        }
        // Only Label and CLabel receive text. Other Control types are still listened to but never
        // change.
        if(label instanceof Label) {
            ((Label)label).setText(optName);
        } else if(label instanceof CLabel) {
            ((CLabel)label).setText(optName);
        }
    }

    /**
     * Install listeners
     */
    private void installListeners() {
        option.addNameChangeListener(nameChangeListener);
        label.addDisposeListener(disposeListener);
    }

    /**
     * Unstall listeners
     */
    private void unstallListeners() {
        option.removeNameChangeListener(nameChangeListener);
        label.removeDisposeListener(disposeListener);
    }

    /**
     * disconnect
     */
    public void disconnect() {
        // The guard makes repeated calls harmless, because the fields are null after the first
        // call.
        if(label != null && option != null) {
            // Listeners are removed while the fields are still set, because unstallListeners
            // dereferences both.
            unstallListeners();
            label = null;
            option = null;
        }
    }

    /**
     * Syn refresh name
     */
    private void synRefreshName() {
        // Name changes are applied on the UI thread, and the notifying thread waits until the
        // label is updated.
        label.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshText();
            }
        });
    }
}
