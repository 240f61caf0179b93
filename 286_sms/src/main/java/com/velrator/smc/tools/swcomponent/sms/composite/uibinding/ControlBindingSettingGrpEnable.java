/*
 * Keeps a control's enabled state equal to a setting group's. The constructor applies the current
 * state, then listens for group enable events, each of which re-applies it on the control's UI
 * thread through syncExec. Disposing the control runs disconnect, which removes both listeners and
 * drops the references.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroupEnableListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Control;

/**
 * binds the enable state of a control to a settingGroup, disconnects itself
 * when the control is disposed
 */
public class ControlBindingSettingGrpEnable {

    protected Control control;

    protected ISettingGroup settingGroup;

    private DisposeListener disposeListener = e -> disconnect();

    private ISettingGroupEnableListener settingGrpEnableListener = event -> synRefreshEnable();

    /**
     * constructs
     *
     * @param control
     * @param settingGrp
     */
    public ControlBindingSettingGrpEnable(Control control, ISettingGroup settingGrp) {
        this.control = control;
        this.settingGroup = settingGrp;

        // Applied before the listeners are installed, so the control matches the group at once
        // rather than after the next enable event.
        refreshEnable();

        installListeners();
    }

    private void installListeners() {
        settingGroup.addEnableListener(settingGrpEnableListener);
        control.addDisposeListener(disposeListener);
    }

    private void unstallListeners() {
        settingGroup.removeEnableListener(settingGrpEnableListener);
        control.removeDisposeListener(disposeListener);
    }

    protected void refreshEnable() {
        control.setEnabled(settingGroup.getEnabled());
    }

    protected void synRefreshEnable() {
        // syncExec makes the caller wait until the enable state has been set on the UI thread.
        control.getDisplay().syncExec(new Runnable() {

            @Override
            public void run() {
                refreshEnable();
            }

        });
    }

    public void disconnect() {
        unstallListeners();
        control = null;
        settingGroup = null;
    }

}
