/*
 * Enables or disables the SubOSC frequency and SubOSC stable-time options together, following the
 * "enable" or "disable" selection of the SubOSCUsed option. initialize looks up all three options
 * by key and registers only SubOSCUsed as a trigger. refreshOptions then reads that one selection
 * and sets both dependent options to the same state.
 */
package com.velrator.smc.tools.clocks.rh850u2c.association;

import com.velrator.smc.tools.clocks.association.AbstractOptionAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

/**
 * SubOSCUsed option association
 */
public class SubOSCUsedAssociation extends AbstractOptionAssociation
{

    private OptionItem optSubOSCUsed;

    private OptionItem optSubOSCFrequency;

    private OptionItem optSubOSCStableTime;

    public SubOSCUsedAssociation(OptionService optionService)
    {
        super(optionService);
    }

    @Override
    protected void initialize()
    {
        optSubOSCUsed = optionService.getOptionItem("SubOSCUsed");
        optSubOSCFrequency = optionService.getOptionItem("SubOSC");
        optSubOSCStableTime = optionService.getOptionItem("SubOSCStableTime");

        registerTriggers(optSubOSCUsed);
    }

    @Override
    protected void refreshOptions()
    {
        String selection = optSubOSCUsed.getSelection();
        // Any other selection leaves both options as they already were. A null selection would
        // throw a NullPointerException in the string switch.
        switch (selection) {
        case "enable":
            optSubOSCFrequency.setEnabled(true);
            optSubOSCStableTime.setEnabled(true);
            break;

        case "disable":
            optSubOSCFrequency.setEnabled(false);
            optSubOSCStableTime.setEnabled(false);
            break;
        default:
            break;
        }
    }

}
