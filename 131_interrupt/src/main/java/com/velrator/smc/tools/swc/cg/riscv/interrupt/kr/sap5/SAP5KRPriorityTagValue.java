/*
 * Returns the priority tag's text by deleting every "Level" from the selected id of the "priority"
 * option, so "Level3" becomes "3". The replace is case-sensitive, so "level3" comes back
 * unchanged.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Get value of priority tag
 *
 */
public class SAP5KRPriorityTagValue extends AbstractTagValueCalculator {
    
     @Override
     public String getValue() {
           IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
           IOption optOperationMode = source.getOption("priority");
           
           //get priority level
           String priority = optOperationMode.getSelection().getId();
           
           return priority.replace("Level", ""); //$NON-NLS-1$

     }
}
