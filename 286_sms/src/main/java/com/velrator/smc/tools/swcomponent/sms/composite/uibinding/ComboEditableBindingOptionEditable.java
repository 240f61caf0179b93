/*
 * Mirrors an option's editable flag onto a CCombo's editable state. The flag is applied once in
 * the constructor and again, on the UI thread through syncExec, on each editable event from the
 * option. Disposing the combo calls disconnect, which removes both listeners and clears the fields
 * so later calls return at once.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionEditableListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.OptionEvent;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

public class ComboEditableBindingOptionEditable {
    protected CCombo control;
    protected IOption option;

    public ComboEditableBindingOptionEditable(CCombo control, IOption option) {
        // A null control or option leaves the binding inert, with no listeners installed.
        if (control == null || option == null) {
            return;
        }
        this.control = control;
        this.option = option;
        refreshEditable();
        installListeners();
    }

    protected void refreshEditable() {
        control.setEditable(option.getEditable());
    }

    public void disconnect() {
        if (control == null || option == null) {
            return;
        }
        unstallListeners();
        this.control = null;
        this.option = null;
    }

    private void installListeners() {
        option.addEditableListener(this.optionEditableListener);
        control.addDisposeListener(this.disposeListener);
    }

    private void unstallListeners() {
        option.removeEditableListener(this.optionEditableListener);
        control.removeDisposeListener(this.disposeListener);
    }

    private void synRefreshEditable() {
        // syncExec blocks the calling thread until refreshEditable has run on the combo's display
        // thread.
        control.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshEditable();
            }
        });
    }

    private IOptionEditableListener optionEditableListener = (OptionEvent event) -> synRefreshEditable();
    private DisposeListener disposeListener = (DisposeEvent e) -> disconnect();
}
