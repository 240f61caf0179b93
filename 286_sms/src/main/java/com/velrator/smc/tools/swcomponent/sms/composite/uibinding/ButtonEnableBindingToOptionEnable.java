/*
 * Keeps an SWT button's enabled state in step with an option's enabled flag. The constructor
 * copies the current flag onto the button and then registers two listeners. An option enable
 * listener refreshes the button through the display's syncExec, and a dispose listener calls
 * disconnect when the button is disposed. disconnect removes both listeners and clears the fields,
 * so a second call does nothing.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Button;

public class ButtonEnableBindingToOptionEnable {
    protected Button button;
    protected IOption option;

    /**
     * if the Option enabled, the button is enabled, else disabled
     * 
     * @param button
     * @param option
     */
    public ButtonEnableBindingToOptionEnable(Button button, IOption option) {
        // With either argument null the binding stays inert: no listener is added and disconnect
        // returns at once.
        if (button == null || option == null) {
            return;
        }
        this.button = button;
        this.option = option;
        // The state is applied before listeners are installed, so the button matches the option
        // even if no enable event ever arrives.
        refreshEnable();

        installListeners();
    }

    protected void refreshEnable() {
        button.setEnabled(option.getEnabled());
    }

    public void disconnect() {
        if (button == null || option == null) {
            return;
        }
        unstallListeners();
        this.button = null;
        this.option = null;
    }

    private void installListeners() {
        option.addEnableListener(this.optionEnableListener);
        button.addDisposeListener(this.disposeListener);
    }

    private void unstallListeners() {
        option.removeEnableListener(this.optionEnableListener);
        button.removeDisposeListener(this.disposeListener);
    }

    private void synRefreshEnable() {
        button.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshEnable();
            }
        });
    }

    private DisposeListener disposeListener = new DisposeListener() {
        @Override
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };

    private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {
        @Override
        public void enableChanged(OptionEnableEvent event) {
            synRefreshEnable();
        }
    };
}
