/*
 * Decides whether a phase-counter pin, named by the parameter given to initialize, is in effect,
 * using the TabNum sensor selection of the grandparent allocatable and this allocatable's
 * PhaseCounter and PhaseCounterPin options. attachTo looks the three options up, registers each as
 * a trigger with one shared listener, then computes the first state; every later selection change
 * re-runs calculateEffective. Because calculateEffective reads pinId when the sensor is
 * EncoderAndHall or MagnetSensorDigiOut, initialize must have run before attachTo.
 * calculateEffective can also write the pin option's selection as a side effect.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * Condition for encoder's Channel Selection
 */
public class EncoderPinSelectionCondition extends AbstractComplexCondition {
    /** Option of sensor selection */ 
    private IOption sensorOption;
    /** Option of phase counter */
    private IOption encoderOption;
    /** Option of PhaseCounterPin */
    private IOption pinOption;
    /** The pin id of target condition */
    protected String pinId;
    /** The channel of target condition */
    protected String channel;

    @Override
    public void attachTo(Allocatable allocatable) {
        sensorOption = allocatable.getParent().getParent().getAdapter(IAllocatableOptionSource.class).getOption("TabNum");
        pinOption = allocatable.getAdapter(IAllocatableOptionSource.class).getOption("PhaseCounterPin"); 
        encoderOption = allocatable.getAdapter(IAllocatableOptionSource.class).getOption("PhaseCounter");
        // Without a TabNum option nothing is registered and the effective state is not set here.
        if(sensorOption!=null) {
            registerConditionTrigger(sensorOption);
            sensorOption.addSelectionListener(optionSelectionListener);
            registerConditionTrigger(pinOption);
            pinOption.addSelectionListener(optionSelectionListener);
            registerConditionTrigger(encoderOption);
            encoderOption.addSelectionListener(optionSelectionListener);
            setEffective(calculateEffective()); 
        }
    }

    /**
     * Calculate whether the pin is effective for encoder channel setting 
     *
     * @return whether the output is effective.
     */
    protected boolean calculateEffective() {
        // Encoder branch: pins whose id contains MotorMagnet belong to the magnet sensor and never
        // apply here.
        if(sensorOption.getSelection().getId().equals("EncoderAndHall")){                
            if(pinId.contains("MotorMagnet")){
                return false;
            }
            if(encoderOption.getSelection().getId().equals("MTU0-MTU1")){   
                // MTU0-MTU1 forces the pin option to ExtAB before testing the pin.
                pinOption.setSelection("ExtAB");
                // Case-sensitive test for a capital A or B anywhere in the id, so both phase pins
                // qualify.
                if(pinId.contains("A") || pinId.contains("B")){
                    return true;
                }
            }
            // With MTU9-MTU2 the pin applies only when the selected pin id contains pinId.
            if(encoderOption.getSelection().getId().equals("MTU9-MTU2") && pinOption.getSelection().getId().contains(pinId)){
                return true;
            }
        }else if(sensorOption.getSelection().getId().equals("MagnetSensorDigiOut")){
            // Magnet branch mirrors the encoder one: only MotorMagnet pins can apply.
            if(!pinId.contains("MotorMagnet")){
                return false;
            }
            if(encoderOption.getSelection().getId().equals("MTU0-MTU1")){
                pinOption.setSelection("ExtAB");
                // The prefix MotorMagnet has no capital A or B, so for an id such as MotorMagnetA
                // the match comes from the suffix.
                if(pinId.contains("A") || pinId.contains("B")){
                    return true;
                }
            }
            // Stripping the prefix turns MotorMagnetA into A, which is then matched against the
            // pin selection as in the encoder branch.
            String substring = pinId.replace("MotorMagnet", "");
            if(encoderOption.getSelection().getId().equals("MTU9-MTU2") && pinOption.getSelection().getId().contains(substring)){
                return true;
            }
        }
        // Any other sensor selection or counter selection leaves the pin not in effect.
        return false;
    }
    
    /**
     * Listener for encoder pin selection changed event.
     */
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            setEffective(calculateEffective());
        }
        
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public void initialize(String parameter) {
        // Stored for every later calculateEffective call.
        pinId = parameter;
    }

}
