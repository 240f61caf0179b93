/*
 * Computes the displayed actual value of the LOCO clock item: it recalculates when the
 * clock-source option or the clockLOCO input socket changes, reports any issue of that socket, and
 * shows the socket's value divided by 1000, rounded half-up to three decimals.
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
public class ClockLOCOactualvalueCalculator extends AbstractItemValueCalculator
{
    /**
     * Set in registerCalculateTriggers and read by both calculate methods.
     */
    private IInputSocket clockLOCO;

    @Override
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();

        IAllocatableOptionSource peer = getItem().getOption().getPeers();
        IOption clocksource = peer.getOption(RTCConstants.OPT_CLOCKSOURCE);
        registerCalculateTrigger(clocksource);
        clockLOCO = peer.getInputSocket("clockLOCO"); //$NON-NLS-1$ 
        registerCalculateTrigger(clockLOCO);
    }

    @Override
    protected void calculateInput()
    {
        setIssue(checkIssue(clockLOCO));
    }
    
    @Override
    protected void calculateRegisterValue()
    {
    }

    @Override
    protected void calculateActualInput()
    {
        double frequency = 0;
        // With an issue on the socket the frequency stays 0; otherwise the socket value is divided
        // by 1000, so 32768.0 becomes 32.768.
        if (checkIssue(clockLOCO) == null) 
        {   
            double loco = (Double) clockLOCO.getValue();

            frequency=loco/1000;
        }
        setActualInput(doubleToString(frequency,RoundingMode.HALF_UP, 3));
    }
    
}
