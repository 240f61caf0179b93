/*
 * Specializes the reset-synchronized PWM settings panel for this device group: it swaps in a clock
 * frequency label text, runs the inherited UI setup, then removes the delay setting group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.resetsynpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm.ui.ResetSynPWMComposite;

import org.eclipse.swt.widgets.Composite;

public class G24ResetSynPWMComposite extends ResetSynPWMComposite {

    /**
     * Constructor
     * 
     * @param parent
     *            parent
     * @param style
     *            style
     */
    public G24ResetSynPWMComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Initialize UI
     */
    protected void initializeUI() {
        lblActualValue.setText(Messages.ClockFrequency);
        super.initializeUI();
        // Done after super.initializeUI() so the group is disposed only once the inherited setup
        // has run.
        grpDelaysetting.dispose();
    }
}
