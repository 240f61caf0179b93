/*
 * Computes the actual input text shown for one item of a TAUJ input selection, and recomputes it
 * whenever the peer option "TAUJTTINselection" changes. The input and register value steps do
 * nothing. The actual input is built from the item id and the two channel levels of the owning
 * allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 *  TaujSignalInputCalculater
 * 
 *
 */
public class TaujSignalInputCalculater extends AbstractItemValueCalculator {
    private IOption taujInput;

    @Override
    protected void registerCalculateTriggers() {
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        // Keeps the peer option so that it can be registered as the trigger. A change to its
        // selection causes this calculator to run again.
        taujInput = source.getOption("TAUJTTINselection");
        registerCalculateTrigger(taujInput);
    }
    protected void calculateInput() {
        // Nothing to calculate.
    }

    protected void calculateRegisterValue() {
        // Nothing to calculate.
    }

    protected void calculateActualInput() {
        String optionInput = getItem().getId();
        String actualInput = "";
        String channeln = getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
        String channelm = getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level1);
        
        // Item "taujport" gives an empty text. Item ids that match no branch also leave the empty
        // default.
        if ("taujport".equals(optionInput)) {
               actualInput = "";
        } else if ("taujout".equals(optionInput)) { // outfrequency
            // use TAUJ#nTTOUT#m
            if ("3".equals(channeln)) {
                // Unit "3" maps #n to "0" and unit "2" maps #n to "1". For example, Level0 "3" and
                // Level1 "5" replace #n with "0", #m with "5" and #p with "3". Any other Level0
                // value leaves the text empty.
                actualInput = Messages.textu2clbltauj.replace("#n", "0").replace("#m", channelm).replace("#p", channeln);
            } else if ("2".equals(channeln)) {
                actualInput = Messages.textu2clbltauj.replace("#n", "1").replace("#m", channelm).replace("#p", channeln);
            }
        } else if ("taujrtc".equals(optionInput)) { // RTC
            // Only #m is replaced here, with the Level1 channel.
            actualInput = InputSignalWidthMessages.textlblrtc.replace("#m", channelm);
        }
        setActualInput(actualInput);
    }

}
