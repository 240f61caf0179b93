/*
 * Removes the slave-channel check boxes that cannot apply to the current master placement, then
 * lets the superclass build the remaining PWM settings UI. All disposal happens before
 * super.initializeUI() runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui.PWMComposite;

import org.eclipse.swt.widgets.Composite;

public class G23TAUPWMComposite extends PWMComposite {

    public G23TAUPWMComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {

        // Level0 "1" with 128 pins follows the same rule as the other units. With fewer pins,
        // Level1 "2" drops boxes 1 and 2, and boxes 4 to 7 are always dropped.
        if (getAllocatable().getChannel(((ChannelLevel.Level0))).equals("1")) {
            if (pincount == 128) {
                disposeckslave();
            } else {
                if (getAllocatable().getChannel(ChannelLevel.Level1).equals("2")) {
                    ckslave1.dispose();
                    ckslave2.dispose();
                }

                ckslave4.dispose();
                ckslave5.dispose();
                ckslave6.dispose();
                ckslave7.dispose();
            }
        } else {
            disposeckslave();
        }

        super.initializeUI();
    }

    /**
     * Drops every box numbered up to the Level1 channel, so "4" removes ckslave1 to ckslave4. Any
     * value other than "2", "4" or "6" removes none.
     */
    private void disposeckslave() {
        if (getAllocatable().getChannel(ChannelLevel.Level1).equals("2")) {
            ckslave1.dispose();
            ckslave2.dispose();
        } else if (getAllocatable().getChannel(ChannelLevel.Level1).equals("4")) {
            ckslave1.dispose();
            ckslave2.dispose();
            ckslave3.dispose();
            ckslave4.dispose();
        } else if (getAllocatable().getChannel(ChannelLevel.Level1).equals("6")) {
            ckslave1.dispose();
            ckslave2.dispose();
            ckslave3.dispose();
            ckslave4.dispose();
            ckslave5.dispose();
            ckslave6.dispose();
        }
    }

}
