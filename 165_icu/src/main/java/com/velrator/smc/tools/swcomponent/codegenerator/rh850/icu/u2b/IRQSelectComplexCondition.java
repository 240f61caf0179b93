/*
 * Condition that is effective when at least one child of its allocatable has its "enableINTP"
 * option set to the selection with id "enable". It walks a copy of the child list and stops at the
 * first match. Children without that option are ignored, and an allocatable with no children makes
 * the condition not effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.List;

public class IRQSelectComplexCondition extends AbstractComplexCondition{

    @Override
    protected boolean calculateEffective() {
        // The scan runs over a new ArrayList copied from the children, so it does not iterate the
        // children collection directly.
        List<Allocatable> allocatables = new ArrayList<Allocatable>(
                getAllocatalbe().getChildren());
        for(Allocatable allOne:allocatables){
            IAllocatableOptionSource optionSource = 
                allOne.getAdapter(IAllocatableOptionSource.class);
            IOption optionIntp = optionSource.getOption("enableINTP"); //$NON-NLS-1$
            if(optionIntp != null){
                if("enable".equals(optionIntp.getSelection().getId())){ //$NON-NLS-1$
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        // Only defers to the superclass, which handles the registered listeners.
        super.addEffectiveListener(listener);
    }

}
