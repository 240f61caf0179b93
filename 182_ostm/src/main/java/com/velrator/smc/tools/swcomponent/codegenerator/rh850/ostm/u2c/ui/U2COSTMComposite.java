/*
 * Adapts the shared OSTM settings composite for this variant by removing widget groups after the
 * base class builds the UI. The clock setting group is always removed, and the output setting
 * group is removed only when the allocatable's level 0 channel is "1".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip2.ui.AbstractOSTMComposite;

import org.eclipse.swt.widgets.Composite;

public class U2COSTMComposite extends AbstractOSTMComposite {

    /**
     * Creates the <code>U2COSTMComposite</code>.
     * 
     * @param parent
     *            the parent composite
     * @param style
     *            the style for <code>U2COSTMComposite</code>
     */

    public U2COSTMComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        super.initializeUI();
        // These adjustments must run after super.initializeUI(), because the groups they dispose
        // are created there.
        adjustClockSettingGui();
        adjustOutputSettingGui();
    }

    private void adjustClockSettingGui() {
        // Disposing the group also disposes its child controls.
        grpOstmClockSetting.dispose();
    }

    // Channel 1 shows no output setting group.
    private void adjustOutputSettingGui() {
        String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
        if (channel.equals("1")) {
            grpOstmnOutputSetting.dispose();
        }
    }

}
