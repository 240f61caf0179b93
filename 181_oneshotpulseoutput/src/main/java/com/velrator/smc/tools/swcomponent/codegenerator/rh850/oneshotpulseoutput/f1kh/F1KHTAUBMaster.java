/*
 * Master channel child of an F1KH TAUB one-shot pulse output unit. Its level-1 channel, set by
 * addChildRH850F1KH in the TAUB unit class, drives its id, its tab name and the
 * ParentAllocatableMasterCondition installed after the base initialize. When pins are bound, the
 * pinTAUB0I1 binding gets its #y placeholder filled with the level-0 channel and #x with the
 * paired neighbour channel before the base pin setup runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kh.ui.F1KHMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ParentAllocatableMasterCondition;

/**
 * タイマ・アレイ・ユニットコンポーネントクラス
 * 
 * @see AbstractMaster
 */
public class F1KHTAUBMaster extends AbstractMaster {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F1KHMasterComositeSource(this);
    }

    protected String getBindingId() {

        return F1KHOneShotPulseOutputConstants.BINDINGTAUBMASTERID;
    }

    @Override
    public String getId() {
        // The id has the form MASTER plus the level-1 channel, e.g. channel "4" gives "MASTER4".
        return "MASTER" + getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        // String.replace substitutes every #n in the tab text, not just the first.
        return Messages.tabmaster.replace("#n", getChannel(ChannelLevel.Level1));
    }

    @Override
    public String getType() {
        return "MASTER";
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);

        // The condition is created after the base initialize and gets the level-1 channel parsed
        // to int; a non-numeric channel makes parseInt throw NumberFormatException.
        setCondition(new ParentAllocatableMasterCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));

    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

        String channelNo0 = getChannel(ChannelLevel.Level0);
        String channelNo1 = getChannel(ChannelLevel.Level1);

        // Both neighbours are computed up front, though only one is used; channelNOintm is the
        // next channel and channelNOintn the previous one.
        int channelNOint = Integer.parseInt(channelNo1);     //level1 string to int
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;

        // Only the pinTAUB0I1 binding is rewritten, compared without regard to case; other
        // bindings reach the base unchanged.
        if ("pinTAUB0I1".equalsIgnoreCase(binding.getId())) {

            // Channels pair as even and odd: an even channel takes the next one and an odd channel
            // the previous one, e.g. 4 gives 5, 5 gives 4 and 0 gives 1.
            if (Integer.parseInt(channelNo1) % 2 == 0) {

                binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0)
                        .replace("#x", Integer.toString(channelNOintm)));
            } else {

                binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0)
                        .replace("#x", Integer.toString(channelNOintn)));
            }
        }

        // The base receives the binding after its function id is rewritten.
        super.initializePin(pinSource, binding);
    }

}
