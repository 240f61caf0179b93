/*
 * Fills in the hint text that is shown as an item's actual input. It is recalculated whenever the
 * peer option taujInputSelection changes. Only the actual input is derived, from the item's input
 * and the allocatable's two channel levels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TaujSignalInputCalculater extends AbstractItemValueCalculator {

    /**
     * Peer option that is registered as the recalculation trigger.
     */
    private IOption taujInput;

    protected void registerCalculateTriggers() {
        // Get options.
        final IAllocatableOptionSource source = getItem().getOption().getPeers();
        // Register triggers.
        taujInput = source.getOption("taujInputSelection");
        registerCalculateTrigger(taujInput);
    }

    protected void calculateInput() {

    }

    protected void calculateRegisterValue() {

    }

    protected void calculateActualInput() {

        final String optionInput = getItem().getInput();
        String actualInput = "";
        final String channeln = getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
        final String channelm = getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level1);

        if ("port".equals(optionInput)) {
            actualInput = "";
        } else if ("taujout".equals(optionInput)) {
            // For taujout, unit 0 fills #n with "1" and unit 2 fills it with "3", and #m takes m
            // in both. Any other unit leaves the hint empty.
            if ("0".equals(channeln)) {
                actualInput = Messages.taujouthint.replace("#n",
                        "1").replace("#m", channelm);
            } else if("2".equals(channeln)) {
                actualInput = Messages.taujouthint.replace("#n",
                        "3").replace("#m", channelm);
            }
        } else if ("rtc".equals(optionInput)) {
            // The rtc hint replaces only #m.
            actualInput = Messages.rtcouthint.replace("#m", channelm);
        }

        // An unrecognised input also sets an empty string.
        setActualInput(actualInput);

    }
}
