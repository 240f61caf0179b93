/*
 * Makes a binding condition effective only when the TabNum option of the allocatable two parent
 * levels up and this allocatable's PhaseCounter option both fit phName. attachTo looks up both
 * options, registers them as triggers and selection listeners, and computes the first state; each
 * later selection change on either option recomputes it. initialize must set phName before
 * attachTo, since calculateEffective reads it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class EncoderMTUEnableCondition extends AbstractComplexCondition {

    private IAllocatableOptionSource options;
    private IAllocatableOptionSource fatherOption;

    private IOption sensorOption;
    private IOption phaseCounter;
    protected String phName;
    
    public void attachTo(Allocatable allocatable) {
        options = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        fatherOption=allocatable.getParent().getParent()
        	.getAdapter(IAllocatableOptionSource.class);
        sensorOption = fatherOption.getOption("TabNum");
        // Without a TabNum option the method returns before looking up PhaseCounter or adding
        // listeners, so setEffective is never called here.
        if(sensorOption==null){
        	return;
        }
        registerConditionTrigger(sensorOption);
        sensorOption.addSelectionListener(optionSelectionListener);
        
        phaseCounter = options.getOption("PhaseCounter");
        registerConditionTrigger(phaseCounter);
        phaseCounter.addSelectionListener(optionSelectionListener);
        
        setEffective(calculateEffective());
    }

    protected boolean calculateEffective() {
    	
        // With EncoderAndHall, the condition holds when the PhaseCounter selection id contains
        // phName.
        if (sensorOption.getSelection().getId().equals("EncoderAndHall")) {
        	if(phaseCounter.getSelection().getId().contains(phName)){
        		return true;
        	}
        }else if(sensorOption.getSelection().getId().equals("MagnetSensorDigiOut")){
        	// With MagnetSensorDigiOut, phName must contain MotorMagnet and the PhaseCounter id
        	// must contain phName with that text removed; for example, phName "XMotorMagnet" needs
        	// an id containing "X". Any other TabNum selection yields false.
        	if(phName.contains("MotorMagnet")&& (phaseCounter.getSelection().getId().contains(phName.replace("MotorMagnet", "")))){
        		return true;
        	}
        }
        
        return false;
    }

    /**
     * Created with the object, so it already exists when attachTo registers it; both options share
     * this one listener.
     */
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        public void selectionChanged(OptionSelectionEvent event) {
            setEffective(calculateEffective());
        }
    };
    
    public void initialize(String phName) {
        this.phName = phName;
    }
}
