/*
 * Computes the tag value for a DTC channel's address by taking the parent allocatable's BaseValue
 * and adding 0x40 plus 8 per channel. The result is formatted as six uppercase hex digits. For
 * example, a BaseValue of 0xFD00 on channel 2 gives 0xFD00 + 0x40 + 0x10 = 0xFD50, which prints as
 * "00FD50".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SectAdrCalculator extends AbstractTagValueCalculator {

        @Override
        public String getValue() {

                int channel = 0;
                IAllocatableOptionSource sourceparent = getTag().getPeers()
                                .getAllocatalbe().getParent()
                                .getAdapter(IAllocatableOptionSource.class);
                IOption optBaseValue =  sourceparent.getOption("BaseValue");
                IDynamicItem itemBaseValue = (IDynamicItem) optBaseValue.getItem("BaseValue");
                // The Level2 channel string must be a decimal number; otherwise parseInt throws
                // NumberFormatException.
                channel = Integer.parseInt(getTag().getPeers().getAllocatalbe()
								.getChannel(ChannelLevel.Level2));
                
                // Each channel takes 8 bytes, placed after a 0x40 offset from the base.
                int vect = (int) itemBaseValue.getValue()+0x40+0x8*channel;
                // Zero-padded to at least six digits; longer values are printed in full.
                return String.format(Locale.ENGLISH, "%06X", vect);
        }
}
