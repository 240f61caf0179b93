/*
 * Sets the register range and clock-based bit-rate ceiling for the L23 CSI bit-rate item
 * condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.CSIBaudItemCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class L23CSIBaudItemCondition extends CSIBaudItemCondition {

    public L23CSIBaudItemCondition(String itemId) {
        super(itemId);
    }

    @Override
    protected void initParas() {
        // Holds the SDR range at 0 to 127 for this variant.
        this.minSDR = 0;
        this.maxSDR = 127;
    }

    @Override
    protected double getMaxBaudrate() {

        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);
        String channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level2);
        double fclk = (Double) clockSocket.getValue();
        // Channel 00 in any case is limited to half the clock, others to a quarter; with fclk
        // 24,000,000 that is 12,000,000 or 6,000,000. No voltage-based ceiling applies here,
        // unlike L23CSIBaudCalculator.
        if (channel.equalsIgnoreCase("00")) {
            return (fclk / 2);
        }
        return (fclk / 4);
    }

}
