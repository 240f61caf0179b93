package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * Condition for encoder module MTU interrupt
 */
public class EncoderMTUIntCondition extends AbstractComplexCondition {
    /** Option of sensor selection */ 
    private IOption sensorOption;
    /** Option of Phase Counter */
    private IOption phaseCounter;
    /** Option of MTU interrupt on/off setting*/
    private IOption enableNMTInt;
    /** All options of the allocatable */
    private IAllocatableOptionSource options;
    /** All options of the parent allocatable */
    private IAllocatableOptionSource fatherOption;
    /** The phase counter name of target condition */
    protected String phName;
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void attachTo(Allocatable allocatable) {
        options = allocatable.getAdapter(IAllocatableOptionSource.class);
        // The sensor selection "TabNum" is read from the grandparent allocatable, two levels up,
        // not from this one.
        fatherOption = allocatable.getParent().getParent().getAdapter(IAllocatableOptionSource.class);
        sensorOption = fatherOption.getOption("TabNum");
        // Without a "TabNum" option no listener is registered and the effective state is never
        // set. calculateEffective must not run in that case, since it reads sensorOption.
        if(sensorOption!=null) {
            sensorOption.addSelectionListener(optionSelectionListener);
            phaseCounter = options.getOption("PhaseCounter");
            registerConditionTrigger(phaseCounter);
            phaseCounter.addSelectionListener(optionSelectionListener);
            enableNMTInt = options.getOption("NMTint");
            registerConditionTrigger(enableNMTInt);
            enableNMTInt.addEnableListener(optionEnableListener);
        // The initial state is computed only after all three options are held, because
        // calculateEffective reads each of them.
        setEffective(calculateEffective()); 
        }
    }
    
    /**
     * Calculate whether the value is effective for encoder mtu interrupt
     *
     * @return whether the value is effective.
     */
    protected boolean calculateEffective() {
        // With "EncoderAndHall", this is effective when the phase counter id contains phName and
        // NMTint is "Use". Any other sensor selection outside these two gives false.
        if(sensorOption.getSelection().getId().equals("EncoderAndHall")){                
            if(phaseCounter.getSelection().getId().contains(phName) && enableNMTInt.getSelection().getId().equals("Use")){
                return true;
            }
        }else if(sensorOption.getSelection().getId().equals("MagnetSensorDigiOut")){
            // With "MagnetSensorDigiOut", phName must contain "MotorMagnet", and the counter id is
            // matched against phName with that prefix removed. For example, "MotorMagnetMTU1" is
            // matched as "MTU1".
            if(phName.contains("MotorMagnet") && phaseCounter.getSelection().getId().contains(phName.replace("MotorMagnet", "")) 
                    && enableNMTInt.getSelection().getId().equals("Use")){
                return true;
            }
        }
        return false;
    }
    
    /**
     * Listener for encoder option selection changed event.
     */
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            setEffective(calculateEffective());
        }
        
    };
    
    /**
     * Listener for encoder option enable/disable changed event.
     */
    private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {

        @Override
        public void enableChanged(OptionEnableEvent event) {
            setEffective(calculateEffective());
        }
        
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public void initialize(String parameter) {
        // phName must be set before attachTo, because attachTo calls calculateEffective and
        // String.contains throws on null.
        phName = parameter;
    }

}
