package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Arrays;

/**
 * Condition for IRQ interrupt
 */
public class IRQIntEnableCondition extends AbstractComplexCondition {
    /** Option of sensor selection */ 
    private IOption hallIOption;
    /** Option of IRQ0 interrupt input pins setting*/
    private IOption IrqSelection1;
    /** Option of IRQ1 interrupt input pins setting*/
    private IOption IrqSelection2;
    /** Option of IRQ2 interrupt input pins setting*/
    private IOption IrqSelection3;
    /** All options of the allocatable */
    private IAllocatableOptionSource options;
    /** All options of the parent allocatable */
    private IAllocatableOptionSource fatherOption;
    /** The interrupt name of target condition */
    protected String interruptName;
    
    
    /**
     * Constructor function
     */
    public IRQIntEnableCondition(){
       
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void attachTo(Allocatable allocatable) {
        // IRQ selections belong to this allocatable, while the sensor selection comes from the
        // grandparent allocatable.
        options = allocatable.getAdapter(IAllocatableOptionSource.class);
        fatherOption = allocatable.getParent().getParent().getAdapter(IAllocatableOptionSource.class);
        hallIOption = fatherOption.getOption("TabNum");
        // Without a "TabNum" option nothing is registered and the effective state is never set.
        if(hallIOption!=null) {
            registerConditionTrigger(hallIOption);
            hallIOption.addSelectionListener(optionSelectionListener);
            IrqSelection1 = options.getOption("IrqSelect0");
            registerConditionTrigger(IrqSelection1);
            IrqSelection1.addSelectionListener(optionSelectionListener);
            IrqSelection2 = options.getOption("IrqSelect1");
            registerConditionTrigger(IrqSelection2);
            IrqSelection2.addSelectionListener(optionSelectionListener);
            IrqSelection3 = options.getOption("IrqSelect2");
            registerConditionTrigger(IrqSelection3);
            IrqSelection3.addSelectionListener(optionSelectionListener);
            
            // The initial state is computed only after the sensor option and all three IRQ
            // selections are held.
            setEffective(calculateEffective());
        }
    }
    
    /**
     * Calculate whether the value is effective for IRQ interrupt
     *
     * @return whether the value is effective.
     */
    protected boolean calculateEffective() {
        // Only "HallSensor" and "EncoderAndHall" can make this effective. It is effective when any
        // of the three IRQ selections has a display name (getName, not getId) equal to
        // interruptName.
        if(hallIOption.getSelection().getId().equals("HallSensor") || hallIOption.getSelection().getId().equals("EncoderAndHall")){
               for(IOption hm: Arrays.asList(IrqSelection1,IrqSelection2,IrqSelection3)){
                   if(hm.getSelection().getName().equals(interruptName)){
                       return true;
                   }
               }
        }
        return false;
    }
    
    /**
     * Listener for hall pin selection changed event.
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
        // interruptName must be set before attachTo, because attachTo evaluates it immediately.
        interruptName = parameter;
    }

}
