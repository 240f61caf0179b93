/*
 * A condition that holds only when an option named in the parameter exists and a given selection
 * of it is not active. initialize stores a "name/selection" string. registerConditionTriggers
 * splits it, looks up the option and watches it. When the condition does not hold,
 * getTrueOperation returns an operation that reports errMessage as the option name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class SettingMasterComplexCondition extends AbstractComplexCondition {

	private static final String KEYCALUESPLITOR = "/";
	
	private String parameter;
	private IOption optslaveUsed;
	private String[] attributes;
	
	protected String errMessage;
	
	
    public void initialize(String parameter){
    	this.parameter = parameter;
    }

    @Override
    protected boolean calculateEffective() {
    	boolean slaveselused = false;
        // A missing option makes the condition false. Otherwise it is true only while the named
        // selection is inactive.
        if (optslaveUsed == null) {
        	slaveselused = false;
        }else if (optslaveUsed.isActive(attributes[1])) {
        	slaveselused = false;
        }else{
        	slaveselused = true;
        }
        return slaveselused;
    }
    
    protected void registerConditionTriggers() {
    	// Needs initialize to have run first. The parameter also needs a "/" so that attributes[1]
    	// exists when calculateEffective reads it.
    	attributes = parameter.split(KEYCALUESPLITOR);
        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        optslaveUsed = optionSource.getOption(attributes[0]);
        if (optslaveUsed != null) {
            registerConditionTrigger(optslaveUsed);
        }
    }
    
    public ITrueOperation getTrueOperation() {
        if (getEffective()) {
            return null;
        }
        return new TrueOperation();
    }

    private class TrueOperation implements ITrueOperation {
        public String getOptionName() {
            return errMessage;
        }

        public String getSelectionName() {
            return null;
        }

        public void run() {
            return;
        }
    }
    
    
    
}
