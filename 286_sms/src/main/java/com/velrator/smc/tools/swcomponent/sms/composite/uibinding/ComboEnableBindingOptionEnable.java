/*
 * Keeps any SWT control's enabled state equal to an option's enabled flag. The constructor applies
 * the flag, then listens for option enable events, which it handles through the control's display
 * with syncExec. It also listens for disposal, which calls disconnect to unhook both listeners and
 * drop the references.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Control;

public class ComboEnableBindingOptionEnable {
    /**
     * Typed as Control rather than a combo type, so any widget works; ComboBindingOption passes
     * its combo here.
     */
    protected Control control;
    protected IOption option;

    public ComboEnableBindingOptionEnable(Control control, IOption option) {
        if (control == null || option == null) {
            return;
        }
        this.control = control;
        this.option = option;
        refreshEnable();
        installListeners();
    }

    protected void refreshEnable() {
        control.setEnabled(option.getEnabled());
    }

    public void disconnect() {
        // The fields are null after the first disconnect, or after a constructor given null, so
        // the call then does nothing.
        if (control == null || option == null) {
            return;
        }
        unstallListeners();
        this.control = null;
        this.option = null;
    }

    private void installListeners() {
        option.addEnableListener(this.optionEnableListener);
        control.addDisposeListener(this.disposeListener);
    }

    private void unstallListeners() {
        option.removeEnableListener(this.optionEnableListener);
        control.removeDisposeListener(this.disposeListener);
    }

    private void synRefreshEnable() {
        control.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshEnable();
            }
        });
    }

    private IOptionEnableListener optionEnableListener = (OptionEnableEvent event) -> synRefreshEnable();

    private DisposeListener disposeListener = (DisposeEvent e) -> disconnect();
}
