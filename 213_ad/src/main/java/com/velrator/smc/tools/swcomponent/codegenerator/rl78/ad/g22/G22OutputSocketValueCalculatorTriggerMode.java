/*
 * Publishes the selected A/D trigger mode as an output socket value. registerCalculateTriggers
 * looks up the "triggerMode" option and registers it as a trigger, so calculateValue reruns
 * whenever that option changes. calculateValue then maps the selection id to a capitalised string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class G22OutputSocketValueCalculatorTriggerMode extends AbstractOutputSocketValueCalculator {
    /**
     * Set in registerCalculateTriggers, so calculateValue depends on that method having run first.
     */
    private IOption optTriggerMode;

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator#registerCalculateTriggers()
     */
    @Override
    protected void registerCalculateTriggers() {
    	IAllocatableOptionSource optionSource = getOptions();
    	optTriggerMode = optionSource.getOption("triggerMode");
    	registerCalculateTrigger(optTriggerMode);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator#calculateValue()
     */
    @Override
    protected void calculateValue() {
    	// Only three selection ids lead to a setValue call, so any other id leaves the socket's
    	// value as it was. For example, the selection id "hardwareWait" yields "HardwareWait".
    	if (optTriggerMode.getSelection().getId().equals("softwareNoWait")) {
    		setValue("SoftwareNoWait");
    	}
    	else if (optTriggerMode.getSelection().getId().equals("hardwareNoWait")) {
    		setValue("HardwareNoWait");
    	}
    	else if (optTriggerMode.getSelection().getId().equals("hardwareWait")) {
    		setValue("HardwareWait");
    	}
    }
}
