/*
 * Adjusts the shared OSTM settings panel for a U2A channel after the superclass has set it up,
 * disposing the widgets that the channel does not use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip2.ui.AbstractOSTMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2a.U2AOSTMConstants;

import org.eclipse.swt.widgets.Composite;

/**
 * U2AOSTMComposite class.
 */
public class U2AOSTMComposite extends AbstractOSTMComposite {

    public U2AOSTMComposite(final Composite parent, final int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        super.initializeUI();

        adjustClockSettingGui();
        adjustOutputSettingGui();
    }

    private void adjustClockSettingGui() {

        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        // Only channels 8 and 9 keep the clock setting group; all others, including 0, lose it.
        if (!channel.equals(U2AOSTMConstants.OSTM_CHANNEL8) && !channel.equals(U2AOSTMConstants.OSTM_CHANNEL9)) {
            this.grpOstmClockSetting.dispose();
        }
    }

    private void adjustOutputSettingGui() {

        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        // Channel 0 returns before the switch, so its output group and ECM label stay untouched.
        if (channel.equals(U2AOSTMConstants.OSTM_CHANNEL0)) { // no pins
            return;
        }

        switch (channel) {
            case U2AOSTMConstants.OSTM_CHANNEL8:
                // Channels 8 and 9 keep the output group but drop the ECM signal label.
                this.lblSignalECM.dispose();
                break;

            case U2AOSTMConstants.OSTM_CHANNEL9:
                this.lblSignalECM.dispose();
                break;

            // Remaining channels lose the whole output setting group, in line with U2AOSTM masking
            // their output options.
            default:
                this.grpOstmnOutputSetting.dispose();
        }

    }
}
