/*
 * Produces the register name for a DTCDn channel's selected activation source. It takes the Level2
 * channel from the tag's allocatable, reads the parent's "actsrc" option for that channel and
 * scans the parent G24DTC's source table for the active item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.DTCSrcInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.List;

/**
 * This class is tag value calculator for the register name of the selected activation source
 *
 */
public class G24DTCENNumTagCalculator extends AbstractTagValueCalculator {

    /**
     * {@inheritDoc}
     */
    public String getValue() {
        // Get DTCDn allocatable
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        String channel = allocatable.getChannel(ChannelLevel.Level2);
        IOption optActSrc = (allocatable.getParent().getAdapter(
                IAllocatableOptionSource.class)).getOption("actsrc" + channel);
        List<DTCSrcInfo> srcInfo = ((G24DTC) allocatable.getParent()).getSrcInfo();
        String tagValue = "";
        // If several entries are active, the last one in table order wins; if none is active, the
        // result is an empty string. The parent must be a G24DTC or the cast throws.
        for (DTCSrcInfo info : srcInfo) {
            if (optActSrc.isActive(info.getItemId())) {
                tagValue = info.getRegName();
            }
        }
        return tagValue;
    }
}
