/*
 * Slave-channel settings panel that adds a TO0n pin check box to the inherited output group. It
 * binds the box to the matching option, or removes the box when that option is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui.SlaveComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class G23TAUSlaveComosite extends SlaveComposite {

    private Button chkTO0nPin;

    private IOption optTO0nPin;

    public G23TAUSlaveComosite(Composite parent, int style) {
        super(parent, style);
    }

    protected void initializeOption() {
        super.initializeOption();
        IAllocatableOptionSource options = this
                .getAllocatable().getAdapter(IAllocatableOptionSource.class);
        // Stays null when the peer options hold no TO0n pin option, and initializeUI then disposes
        // the check box.
        optTO0nPin = options.getOption(IP1Constants.OPTION_TO0nPIN);
    }

    protected void initializeUI() {

        // This runs before super.initializeUI(), so grpOutputSetting must already exist here. The
        // box spans two grid columns.
        chkTO0nPin = new Button(grpOutputSetting, SWT.CHECK);
        chkTO0nPin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
                false, 2, 1));
        super.initializeUI();

        if (optTO0nPin != null) {
            new CheckButtonBindingItem(chkTO0nPin, optTO0nPin.getItem("Enable"));
        } else {
            chkTO0nPin.dispose();
        }

    }

}
