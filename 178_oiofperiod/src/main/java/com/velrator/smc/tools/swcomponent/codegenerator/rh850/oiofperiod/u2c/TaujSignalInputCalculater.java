/*
 * Builds the actual-input text for an option item from the item's input string and the allocated
 * Level0 and Level1 channels. registerCalculateTriggers looks up the "taujInputSelection" option
 * among the peers and registers it as a trigger. calculateInput and calculateRegisterValue are
 * empty, so calculateActualInput is the only step here that sets a value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TaujSignalInputCalculater extends AbstractItemValueCalculator {

    /**
     * Holds the option looked up in registerCalculateTriggers and stays null until that method has
     * run.
     */
    private IOption taujInput;

    @Override
    protected void registerCalculateTriggers() {
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        taujInput = source.getOption("taujInputSelection");
        registerCalculateTrigger(taujInput);
    }

    @Override
    protected void calculateInput() {

    }

    @Override
    protected void calculateRegisterValue() {

    }

    @Override
    protected void calculateActualInput() {
        String optionInput = getItem().getInput();
        String actualInput = "";
        String channeln = getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
        String channelm = getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level1);
        // "port" and any unmatched input both produce an empty actual input.
        if ("port".equals(optionInput)) {
            actualInput = "";
        } else if ("taujout".equals(optionInput)) {
            // Only Level0 channels "3" and "2" produce text. #n becomes "0" for 3 and "1" for 2,
            // #m becomes the Level1 channel and #p the Level0 channel; other Level0 values leave
            // the result empty.
            if ("3".equals(channeln)) {
                actualInput =
                        U2CMessages.textu2clbltauj.replace("#n", "0").replace("#m", channelm)
                                .replace("#p", channeln);
            } else if ("2".equals(channeln)) {
                actualInput =
                        U2CMessages.textu2clbltauj.replace("#n", "1").replace("#m", channelm)
                                .replace("#p", channeln);
            }
        } else if ("rtc".equals(optionInput)) {
            // For "rtc" only the #m placeholder is filled, using the Level1 channel.
            actualInput = Messages.rtcouthint.replace("#m", channelm);
        }
        setActualInput(actualInput);
    }

}
