/*
 * Turns the selected "hwTrigger" option into a define value by looking up the selection's id in
 * trigger information built from an XML resource path.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.GetTriggerinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class HwTriggerTagValueCalculator extends AbstractTagValueCalculator {
    /**
     * The field is protected and not final, so a subclass can point the lookup at a different
     * trigger description before getValue runs.
     */
    protected String triggerPath = "resource/triggerInfo/RH850U2B/TriggerInfo_RH850U2B.xml";
    @Override
    public String getValue() {
        IAllocatableOptionSource optSource = getTag()
                .getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optValue = optSource.getOption("hwTrigger");
        
        // A new GetTriggerinformation is built from triggerPath on every call, and nothing is kept
        // between calls.
        GetTriggerinformation triggerInfo = new GetTriggerinformation(triggerPath);
        
        // The map from getTriggerInfo is keyed by selection id. The id of the chosen hwTrigger
        // selection picks the entry whose define value is returned.
        return triggerInfo.getTriggerInfo().get(optValue.getSelection().getId()).getDefineValue();
    }
}
