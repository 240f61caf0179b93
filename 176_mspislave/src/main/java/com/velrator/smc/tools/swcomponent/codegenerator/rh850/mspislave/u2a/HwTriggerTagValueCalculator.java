/*
 * Maps the selected "hwTrigger" option to the define value used in generated code. It reads
 * trigger definitions from an XML resource through GetTriggerinformation and looks up the entry
 * keyed by the selection's id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.GetTriggerinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculates the "hwTrigger" tag value
 */
public class HwTriggerTagValueCalculator extends AbstractTagValueCalculator {

    /**
     * Resource path handed to GetTriggerinformation; because it is protected and not final, a
     * subclass can assign a different trigger file before getValue runs.
     */
    protected String triggerPath = "resource/triggerInfo/RH850U2A/TriggerInfo_RH850U2A.xml";

    @Override
    public String getValue() {
        IAllocatableOptionSource source =
                getTag().getPeers().getAllocatalbe().getAdapter(
                                                                                IAllocatableOptionSource.class);
        IOption optValue = source.getOption("hwTrigger");
        // A new reader is built from the path on every call, so each tag evaluation reads the
        // trigger information again.
        GetTriggerinformation trigger = new GetTriggerinformation(triggerPath);

        // The selected item's id is the lookup key, so every selectable hwTrigger id must have an
        // entry in the trigger file for getDefineValue to be reachable.
        return trigger.getTriggerInfo().get(optValue.getSelection().getId()).getDefineValue();
    }
}
