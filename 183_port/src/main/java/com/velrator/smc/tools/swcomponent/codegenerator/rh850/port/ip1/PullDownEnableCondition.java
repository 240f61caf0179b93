/*
 * Condition on a port pin that is effective when pull-down applies within its channel. It checks
 * every sibling under the same parent and ignores output pins and pins without a resistorstatus
 * option. It is true at once if any pin selects resistorPulldown. Otherwise some pin must offer
 * resistorPulldown and the flags from examinationOption2 must combine to exactly 3.
 * registerConditionTriggers registers the UseStatus and resistorstatus options of all siblings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Iterator;

public class PullDownEnableCondition extends AbstractComplexCondition {
    public PullDownEnableCondition() {
    }

    /**
     * Recomputes the result from current options on every call. No result is stored.
     */
    public boolean getEffective() {
        return this.calculateEffective();
    }

    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        Iterator<Allocatable> it=this.getAllocatalbe().getParent().getChildren().iterator();
        while(it.hasNext()){
        	Allocatable item=it.next();
        	// Every sibling must be an AbstractPortItem and supply UseStatus, which is registered
        	// unconditionally. resistorstatus is registered only where it exists.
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
     * Returns null for every adapter type.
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
    	// True marks a pin to skip: no option source, no resistorstatus, or UseStatus Out.
    	if(options==null)
    		return true;
    	if(options.getOption("resistorstatus")==null)
    		return true;
    	return options.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Out");
    	
    }
    private int  examinationOption2(IAllocatableOptionSource options){
    	int flag=0;
    	// In with resistorUnuse gives 3, In with another resistor gives 1, Unuse with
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
        // Any allocatable that is not a port pin gives false without looking at siblings.
        if (this.getAllocatalbe() instanceof AbstractPortItem) {
            AbstractPortItem tempPortitem = (AbstractPortItem) this.getAllocatalbe();
            Iterator<Allocatable> it=tempPortitem.getParent().getChildren().iterator();
            while(it.hasNext()){
            	Allocatable item=it.next();
            	AbstractPortItem portitem=(AbstractPortItem)item;
        		IAllocatableOptionSource options = portitem.getAdapter(IAllocatableOptionSource.class);
        		if(this.examinationOption(options))
        			continue;
        		// A pin already set to pull-down settles the result before later siblings are
        		// read.
        		if(options.getOption("resistorstatus").getSelection().getId().equalsIgnoreCase("resistorPulldown"))
        			return true;
                // Notes that at least one considered pin offers a pull-down choice at all.
                if(options.getOption("resistorstatus").getItem("resistorPulldown")!=null)
		  		       hasupfunction=true;
        		flag|=this.examinationOption2(options);
            }
            	
        }else
        	return false;
        // Both parts are needed. One In pin with resistorUnuse gives a flag of 3. Two Unuse pins,
        // one resistorUnuse and one resistorPullup, give 2|1 = 3. Unuse pins that are all
        // resistorUnuse give only 2, so the result is false.
        if(flag==3&&hasupfunction)
        	return true;
        else
        	return false;
    	
    }



}
