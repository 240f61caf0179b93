/*
 * Returns the vector value of the activation source selected for a DTCDn channel, looked up by
 * item id in the parent G24DTC's source table.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.DTCSrcInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.SrcItmNumValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.util.List;

/**
 * This class is value calculator for the vector value of the selected activation source
 *
 */
public class G24SrcItmNumValueCalculator extends SrcItmNumValueCalculator {
    /**
     * {@inheritDoc}
     */
    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource sourceparent = allocatable.getParent()
                .getAdapter(IAllocatableOptionSource.class);
        // Stores the channel in the inherited field, so that field holds the last channel this
        // calculator evaluated.
        this.channel = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level2));

        // The result is null when the channel's actsrc option is disabled or when no table entry
        // has the selected id; findFirst takes the first entry whose id matches.
        if (sourceparent.getOption("actsrc" + channel).getEnabled()) {
            String itemIdSelected = sourceparent.getOption("actsrc" + channel).getSelection()
                    .getId();
            List<DTCSrcInfo> srcInfo = ((G24DTC) allocatable.getParent()).getSrcInfo();
            DTCSrcInfo dtcSrcInfo = srcInfo.stream()
                    .filter(info -> info.getItemId().equals(itemIdSelected)).findFirst()
                    .orElse(null);
            if (dtcSrcInfo != null) {
                return dtcSrcInfo.getVectValue();
            }
        }
        return null;
    }
}
