/*
 * Condition on a port pin that is effective when pull-up applies within its channel. It checks
 * every sibling under the same parent and skips output pins and pins lacking resistorstatus. Any
 * pin selecting resistorPullup makes it true at once. Otherwise some pin must offer resistorPullup
 * and the OR of examinationOption2 results must equal exactly 3. registerConditionTriggers
 * registers each sibling's UseStatus and, where present, resistorstatus.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Iterator;

public class PullUpEnableCondition extends AbstractComplexCondition {

    public PullUpEnableCondition() {
    }

    /**
     * Evaluates from the current sibling options on each call. Nothing is cached between calls.
     */
    public boolean getEffective() {
        return this.calculateEffective();
    }

  protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        Iterator<Allocatable> it=this.getAllocatalbe().getParent().getChildren().iterator();
        while(it.hasNext()){
        	Allocatable item=it.next();
        	// The cast requires every sibling to be an AbstractPortItem. UseStatus is registered
        	// without a null test, so each sibling must supply it.
        	AbstractPortItem portitem=(AbstractPortItem)item;
    		IAllocatableOptionSource optionSource = portitem.getAdapter(IAllocatableOptionSource.class);
    		IOption option = optionSource.getOption("UseStatus");
    		this.registerConditionTrigger(option);
    		option = optionSource.getOption("resistorstatus");
    		if(option!=null)
        	this.registerConditionTrigger(option);
        }
    }

    public boolean getMasked() {
        return false;
    }

    /**
     * No adapter of any type is offered by this condition.
     */
    public <T> T getAdapter(Class<T> adapter)
    {
        return null;
    }

    public void initialize(String parameter) {
    }

    public void setParent(ICondition condition) {
    }
    
    private boolean  examinationOption(IAllocatableOptionSource options){
    	// True marks a pin that takes no part: missing option source, missing resistorstatus, or
    	// UseStatus Out.
    	if(options==null)
    		return true;
    	if(options.getOption("resistorstatus")==null)
    		return true;
    	return options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Out");
    	
    }
    private int  examinationOption2(IAllocatableOptionSource options){
    	int flag=0;
    	// Flag values: In with resistorUnuse gives 3, In with another resistor gives 1, Unuse with
    	// resistorUnuse gives 2, Unuse with another resistor gives 1, and any other UseStatus
    	// gives 0.
    	if(options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("In")){
    		if(options.getOption("resistorstatus").getSelection().getId().equalsIgnoreCase("resistorUnuse"))
    			flag|=3;
    		else
    			flag|=1;
    	}else if(options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse")){
    		if(options.getOption("resistorstatus").getSelection().getId().equalsIgnoreCase("resistorUnuse"))
    			flag|=2;
    		else
    			flag|=1;
    		
    	}
    	
    	return flag;
    	
    }

    protected boolean calculateEffective() {
    	int flag=0;
    	boolean hasupfunction=false;
        // Only a port pin is evaluated. Any other allocatable yields false.
        if (this.getAllocatalbe() instanceof AbstractPortItem) {
            AbstractPortItem tempPortitem = (AbstractPortItem) this.getAllocatalbe();
            Iterator<Allocatable> it=tempPortitem.getParent().getChildren().iterator();
            while(it.hasNext()){
            	Allocatable item=it.next();
            	AbstractPortItem portitem=(AbstractPortItem)item;
        		IAllocatableOptionSource options = portitem.getAdapter(IAllocatableOptionSource.class);
        		if(this.examinationOption(options))
        			continue;
        		// A sibling already on pull-up decides the result immediately, so the remaining
        		// siblings are not read.
        		if(options.getOption("resistorstatus").getSelection().getId().equalsIgnoreCase("resistorPullup"))
        			return true;
                // Records that some considered pin offers resistorPullup as a choice.
                if(options.getOption("resistorstatus").getItem("resistorPullup")!=null)
		  		       hasupfunction=true;
        		flag|=this.examinationOption2(options);
            }
            	
        }else
        	return false;
        // The flag must be exactly 3 and pull-up must be offered. A single In pin with
        // resistorUnuse gives 3. An Unuse resistorUnuse pin plus an Unuse resistorPulldown pin
        // give 2|1 = 3. Only Unuse resistorUnuse pins leave 2, so the result is false.
        if(flag==3&&hasupfunction)
        	return true;
        else
        	return false;
    	
    }

}
