/*
 * Picks the clock-source macro name for generated code from the allocatable's ClockSource option.
 * The option source is reached through the tag's peers. The items fTRD1, fTRD2, fTRD4, fTRD8 and
 * fTRD32 are tested in that order, and the first active one decides the macro.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 			MACRO							SET			DESC
 * _00_TRD_INTERNAL_CLOCK_FTRD1			00			fTRD/1
 * _01_TRD_INTERNAL_CLOCK_FTRD2			01			fTRD/2
 * _02_TRD_INTERNAL_CLOCK_FTRD4			02			fTRD/4
 * _03_TRD_INTERNAL_CLOCK_FTRD8			03			fTRD/8
 * _04_TRD_INTERNAL_CLOCK_FTRD32		04			fTRD/32
 * _05_TRD_CLOCK_TRDCLK_INPUT			05			TRDCLK input
 */
public class ClockSourceTagValue extends AbstractTagValueCalculator
{

	public ClockSourceTagValue()
    {
		super();
	}

	public String getValue()
    {
        // The empty initial value is always overwritten, because the if/else chain below has a
        // final else.
        String tagValue = "";
        // The adapter and the option are used without null checks, so both must be present when
        // getValue is called.
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);

        IOption optClockSource = optionSource.getOption(IP1Constants.OPTION_CLOCK_SOURCE);
        // The first active item wins, so the order of these tests matters if more than one were
        // active.
        if (optClockSource.isActive(IP1Constants.ITEM_FTRD1)) {
            tagValue = "_00_TRD_INTERNAL_CLOCK_FTRD1";
        } else if (optClockSource.isActive(IP1Constants.ITEM_FTRD2)) {
            tagValue = "_01_TRD_INTERNAL_CLOCK_FTRD2";
        } else if (optClockSource.isActive(IP1Constants.ITEM_FTRD4)) {
            tagValue = "_02_TRD_INTERNAL_CLOCK_FTRD4";
        } else if (optClockSource.isActive(IP1Constants.ITEM_FTRD8)) {
            tagValue = "_03_TRD_INTERNAL_CLOCK_FTRD8";
        } else if (optClockSource.isActive(IP1Constants.ITEM_FTRD32)) {
            tagValue = "_04_TRD_INTERNAL_CLOCK_FTRD32";
        } else {
            // This is reached for TRDCLKinput and also whenever none of the five internal items is
            // active.
            tagValue = "_05_TRD_CLOCK_TRDCLK_INPUT";
        }
        return tagValue;
    }

}
