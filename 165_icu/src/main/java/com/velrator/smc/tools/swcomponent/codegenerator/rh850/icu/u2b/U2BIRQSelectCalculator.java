/*
 * Tag value "Used" or "Unused", reporting whether any child of the tag's Allocatable has
 * "enableINTP" selected as "enable". It applies the same test as IRQSelectComplexCondition but
 * returns text instead of a boolean.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.ArrayList;
import java.util.List;

public class U2BIRQSelectCalculator extends AbstractTagValueCalculator {

    public U2BIRQSelectCalculator() {
    }

    /**
     * return Used if one INTP channel is used, otherwise return Unused.
     */
    @Override
    public String getValue() {
        // Scans a copy of the children and stops at the first enabled one. Children without the
        // option are skipped, and no children gives "Unused". There is no try/catch here, so an
        // exception propagates to the caller instead of being logged.
        List<Allocatable> allocatables = new ArrayList<Allocatable>(
                getTag().getAdapter(Allocatable.class).getChildren());
        for(Allocatable allOne:allocatables){
            IAllocatableOptionSource optionSource = 
                allOne.getAdapter(IAllocatableOptionSource.class);
            IOption optionIntp = optionSource.getOption("enableINTP"); //$NON-NLS-1$
            if(optionIntp != null){
                if("enable".equals(optionIntp.getSelection().getId())){ //$NON-NLS-1$
                    return "Used"; //$NON-NLS-1$
                }
            }
        }
        return "Unused"; //$NON-NLS-1$
    }
}
