/*
 * Limits a bitrate item's allowed range for the G24 CSI. It sets the divider range that the
 * inherited condition uses, and caps the baud rate at half the clock for channel 00 and at a
 * quarter for other channels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.CSIBaudItemCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * the item condition for G24 CSI IP. 
 */
public class G24CSIBaudItemCondition extends CSIBaudItemCondition {
    public G24CSIBaudItemCondition(String itemId) {
        super(itemId);
    }

    /**
     * init the parameter
     */
    @Override
    protected void initParas() {
        // These are inherited fields that the base condition reads; 0 through 127 covers every
        // 7-bit divider value.
        minSDR = 0;
        maxSDR = 127;
    }

    /**
     * CSI00 & CSIxx have different max bitrate
     */
    @Override
    protected double getMaxBaudrate() {
        IAllocatableOptionSource optionSource = getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        String channel = optionSource.getAllocatable().getChannel(
                ChannelLevel.Level2);
        double fclk = (Double) clockSocket.getValue();
        // The Level2 channel is compared ignoring case; with a clock of 32e6, channel 00 gives
        // 16e6 and any other channel gives 8e6.
        if (channel.equalsIgnoreCase(G24CSIModeConstants.CSI00)) {
            return fclk / 2.0;
        } else {
            return fclk / 4.0;
        }
    }

}
