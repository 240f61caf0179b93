package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Arrays;

/**
 * Condition for IRQ's Channel Selection
 */
public class IRQPinSelectionCondition extends AbstractComplexCondition {
    /** Option of HALL sensor enable */ 
    private IOption HallEnable;
    /** Option of IRQ0 pins setting */
    private IOption IrqSelection1;
    /** Option of IRQ1 pins setting*/
    private IOption IrqSelection2;
    /** Option of IRQ2 pins setting*/
    private IOption IrqSelection3;
    /** The pin id of target condition */
    protected String pinId;
    /** The channel of target condition */
    protected String channel;

    @Override
    public void attachTo(Allocatable allocatable) {
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        // The sensor selection "TabNum" is read from the grandparent allocatable, two levels up.
        HallEnable = allocatable.getParent().getParent().getAdapter(IAllocatableOptionSource.class).getOption("TabNum");
        // Without a "TabNum" option nothing is registered and the effective state is never set.
        if(HallEnable!=null) {
            registerConditionTrigger(HallEnable);
            HallEnable.addSelectionListener(optionSelectionListener);
            IrqSelection1 = options.getOption("IrqSelect0");
            registerConditionTrigger(IrqSelection1);
            IrqSelection1.addSelectionListener(optionSelectionListener);
            IrqSelection2 = options.getOption("IrqSelect1");
            registerConditionTrigger(IrqSelection2);
            IrqSelection2.addSelectionListener(optionSelectionListener);
            IrqSelection3 = options.getOption("IrqSelect2");
            registerConditionTrigger(IrqSelection3);
            IrqSelection3.addSelectionListener(optionSelectionListener);
            setEffective(calculateEffective());
        }
    }

    /**
     * Calculate whether the pin is effective for IRQ channel setting 
     *
     * @return whether the output is effective.
     */
    protected boolean calculateEffective() {
        // Only "HallSensor" and "EncoderAndHall" can make a pin effective. A pin is effective when
        // any of the three IRQ selections names it, compared by getName rather than getId. Any
        // other sensor selection gives false.
        if(HallEnable.getSelection().getId().equals("HallSensor") || HallEnable.getSelection().getId().equals("EncoderAndHall")){
            for(IOption hm : Arrays.asList(IrqSelection1,IrqSelection2,IrqSelection3)){
                if(hm.getSelection().getName().equals(pinId)){
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Listener for IRQ pin selection changed event.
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
        // pinId must be set before attachTo, because attachTo evaluates it immediately.
        pinId = parameter;
    }

}
