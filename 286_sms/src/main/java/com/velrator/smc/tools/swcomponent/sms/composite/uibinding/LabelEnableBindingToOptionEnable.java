/*
 * Keeps a label's enabled state equal to its option's. The constructor applies the current state
 * and listens for option enable events, which re-apply it through syncExec on the label's display.
 * Disposing the label runs disconnect, which removes both listeners and clears the references.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Control;

/**
 * a label binding to an option enable, disconnects itself when the Label is disposed
 *
 */
public class LabelEnableBindingToOptionEnable {

    protected Control label;
    protected IOption option;

    private DisposeListener disposeListener = e -> disconnect();

    private IOptionEnableListener optionEnableListener = (OptionEnableEvent event) -> {
        synRefreshEnable();
    };

    /**
     * constructs
     *
     * @param label
     *            not null
     * @param opt
     *            not null
     */
    public LabelEnableBindingToOptionEnable(Control label, IOption opt) {
        // A null label or option leaves the binding unconnected, and disconnect then returns at
        // once.
        if (label == null || opt == null)
            return;

        this.label = label;
        this.option = opt;

        // Applied before the listeners are installed, so the label is correct before the first
        // enable event.
        refreshEnable();

        installListeners();
    }

    private void installListeners() {
        option.addEnableListener(optionEnableListener);
        label.addDisposeListener(disposeListener);
    }

    private void unstallListeners() {
        option.removeEnableListener(optionEnableListener);
        label.removeDisposeListener(disposeListener);
    }

    protected void refreshEnable() {
        label.setEnabled(option.getEnabled());
    }

    private void synRefreshEnable() {
        label.getDisplay().syncExec(new Runnable() {

            @Override
            public void run() {
                refreshEnable();
            }

        });
    }

    public void disconnect() {
        // Makes a second call, such as an explicit disconnect followed by the dispose listener
        // firing, a no-op.
        if (label == null || option == null)
            return;
        unstallListeners();
        label = null;
        option = null;
    }

}
