/*
 * Computes the displayed actual value of the SOSC clock item: recalculation is triggered by the
 * clock-source option and the clockSOSC socket, an issue on that socket is reported, and the
 * result is a value divided by 1000 and rounded half-up to three decimals.
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Calculator of Clock frequency
 */
public class ClockSOSCactualvalueCalculator extends AbstractItemValueCalculator
{
    /**
     * Set in registerCalculateTriggers and read by both calculate methods.
     */
    private IInputSocket clockSOSC;

    @Override
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();

        IAllocatableOptionSource peer = getItem().getOption().getPeers();
        IOption clocksource = peer.getOption(RTCConstants.OPT_CLOCKSOURCE);
        registerCalculateTrigger(clocksource);
        clockSOSC = peer.getInputSocket(RTCConstants.SOSC);
        registerCalculateTrigger(clockSOSC);
    }

    @Override
    protected void calculateInput()
    {
        setIssue(checkIssue(clockSOSC));
    }

    @Override
    protected void calculateRegisterValue()
    {
    }
    
    @Override
    protected void calculateActualInput()
    {
        double frequency = 0;
        double tagValue=0;
        //tagValue=128 if the item id contains "rtc"
        if (checkIssue(clockSOSC) == null) 
        {   
            double sosc = (Double) clockSOSC.getValue();
            // Items whose id contains "rtc" use the fixed value 128 instead of the socket value,
            // so 128 / 1000 = 0.128; other items use the socket value, for example 32768.0 gives
            // 32.768.
            if (getItem().getId().contains("rtc")) //$NON-NLS-1$
            {           	
                tagValue = 128;
            }
            else 
            {
	            tagValue = sosc;
            }
            frequency=tagValue/1000;
        }
        setActualInput(doubleToString(frequency,RoundingMode.HALF_UP,3));
    }
    
}
