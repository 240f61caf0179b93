/*
 * Computes a tag value that reports whether software interrupts are in use. getValue walks the
 * children of the tag's allocatable and answers "Used" as soon as one child has its enableSINT
 * option selected as enable, otherwise "Unused".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>api
 * Implementation class of calculating SINT used tag</p>
 */
public class U2BSINTSelectCalculator extends AbstractTagValueCalculator {
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
      * <p>api 
     */
    @Override
    public String getValue()
    {
        Allocatable parent = getTag().getAdapter(Allocatable.class);
        // Iterates over a copy of the child list, not the list itself.
        List<Allocatable> childrenList = new ArrayList<Allocatable>(parent.getChildren());
        for (Allocatable children : childrenList) {
            IAllocatableOptionSource childrenSource =
                    children.getAdapter(IAllocatableOptionSource.class);
            IOption optINTP = childrenSource.getOption("enableSINT");
            // A child without an enableSINT option is skipped, not treated as an error. Because
            // the first enabled child ends the search, the order of the children never changes the
            // result.
            if (optINTP != null && "enable".equals(optINTP.getSelection().getId())) {
                return "Used";
            }
        }
        
        return "Unused";
    }
}
