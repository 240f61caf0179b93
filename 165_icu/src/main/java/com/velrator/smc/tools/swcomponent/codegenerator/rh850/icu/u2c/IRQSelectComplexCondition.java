/*
 * Condition that is effective when at least one child of the allocatable has its enableINTP option
 * selected as enable. It returns true at the first such child, and false when there are no
 * children or none is enabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Api
 */
public class IRQSelectComplexCondition
    extends AbstractComplexCondition {
    @Override
    protected boolean calculateEffective() {
        Allocatable intp = getAllocatalbe();
        List<Allocatable> childrenList = new ArrayList<Allocatable>(intp.getChildren());
        for (Allocatable child : childrenList) {
            IAllocatableOptionSource childSource = child.getAdapter(IAllocatableOptionSource.class);
            // A child that has no enableINTP option counts as not enabled rather than causing an
            // error.
            IOption ocupied = childSource.getOption("enableINTP");
            if (ocupied != null && "enable".equals(ocupied.getSelection().getId())) {
                return true;
            }
        }
        
        return false;
    }
}
