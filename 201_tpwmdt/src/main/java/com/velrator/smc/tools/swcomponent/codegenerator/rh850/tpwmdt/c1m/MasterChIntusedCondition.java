/*
 * Computes whether the child whose level-1 channel equals the configured parameter has its
 * "IntEnable" option set to "Enable". It registers every child's IntEnable option as a trigger,
 * then scans the children when evaluated. initialize must set the parameter first; otherwise no
 * child matches and the result is false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class MasterChIntusedCondition extends AbstractComplexCondition {

    private String parameter;
    /**
     * Scratch field that both methods overwrite on every loop pass; it holds no lasting state.
     */
    private IOption optmasterintUsed;
   
    public void initialize(String parameter){
        this.parameter= parameter;
    }
    
    protected void registerConditionTriggers() {
        for(Allocatable child:getAllocatalbe().getChildren()){
            IAllocatableOptionSource optionSourcechild= child.getAdapter(IAllocatableOptionSource.class);
            optmasterintUsed=optionSourcechild.getOption("IntEnable");//$NON-NLS-1$
            if (optmasterintUsed!=null) {
                registerConditionTrigger(optmasterintUsed);
            }
        }
    }

    protected boolean calculateEffective() {
        boolean masterintused=false;
        for(Allocatable child:getAllocatalbe().getChildren()){
            
            IAllocatableOptionSource optionSourcechild= child.getAdapter(IAllocatableOptionSource.class);
            optmasterintUsed=optionSourcechild.getOption("IntEnable");//$NON-NLS-1$
            // The first child with a matching channel and an IntEnable option decides the result
            // and ends the loop. For example, parameter "2" with a child on channel "2" selecting
            // "Enable" yields true, and any other selection yields false.
            if (child.getChannel(ChannelLevel.Level1).equals(parameter) && optmasterintUsed!=null) {
                if (optmasterintUsed.getSelection().getId().equals("Enable")) {//$NON-NLS-1$
                    masterintused=true;
                }else {
                    masterintused=false;
                }
                break;
            }
        }
    
        return masterintused;

    }
}
