package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionEnableListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Control;

/**
 * Binding source Option 's enable status to control. 
 * Whenever source Option 's enable status changes, dynamic refresh
 * <em>enable</em> property
 * 
 */
public class TableBindingOptionEnable {

    /**
     * The source option.
     */
    protected IOption option;

    /**
     * The target control.
     */
    protected Control control;

    /**
     * The dispose listener.
     */
    private DisposeListener disposeListener = e -> disconnect();

    /**
     * The Option enable listener.
     */
    private IOptionEnableListener settingGrpEnableListener = event -> synRefreshEnable();

    /**
     * Create the binding between a source Option 's enable status and a
     * synchronized target control
     * 
     * @param control the target control
     * @param option the source option
     */
    public TableBindingOptionEnable(Control control, IOption option) {
        // Both arguments must be non-null: there is no guard, and refreshEnable dereferences them
        // immediately.
        this.control = control;
        this.option = option;
        // The current enable state is applied before listening, so the control is correct even if
        // no event follows.
        refreshEnable();
        installListeners();
    }  

    /**
     * Install the listeners			
     */
    private void installListeners() {
        option.addEnableListener(this.settingGrpEnableListener);
        control.addDisposeListener(this.disposeListener);        
    }

    /**
     * Unstall the listeners
     */
    private void unstallListeners() {
        option.removeEnableListener(this.settingGrpEnableListener);
        control.removeDisposeListener(this.disposeListener);
    }

    /**
     * Update the enable status
     */
    protected void refreshEnable() {
        control.setEnabled(option.getEnabled());
    }

    /**
     * Syn refresh enable
     */
    protected void synRefreshEnable(){
        // Enable changes are applied on the UI thread, and the notifying thread waits until the
        // control is updated.
        control.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshEnable();
            }
        });

    }
    /**
     * disconnect
     */
    public void disconnect() {
        // This must run at most once. There is no guard, and after the first call option and
        // control are null, which unstallListeners would dereference.
        unstallListeners();
        control = null;
        option = null;

    }


}
