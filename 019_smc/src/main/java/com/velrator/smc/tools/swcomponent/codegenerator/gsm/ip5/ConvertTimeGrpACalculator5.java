/*
 * Computes the group A scan time for IP5 and passes it to the setting as both the input and the
 * displayed value. It registers CountingClockA as an extra trigger and converts that clock from Hz
 * to MHz into pclka. The superclass then combines the timing terms overridden here, each a cycle
 * count divided by a clock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractConvTimeCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * The calculator used to calc the input value of Convert Time A
 * 
 */
public class ConvertTimeGrpACalculator5 extends AbstractConvTimeCalculator
{
    /**
     * Replaces the superclass samplingChan list when the triggers are registered.
     */
    protected String[] samplingChanIP5 =
    {"ANx00SDF_Sampling", "ANx01_Sampling", "ANx02_Sampling",
            "ANx03_Sampling", "ANx04_Sampling", "ANx05_Sampling", "ANx06_Sampling",
            "ANx07_Sampling","ANLarger_Sampling"};

    protected IInputSocket inputClockA;
    /**
     * This default is used until CountingClockA gives a non-null, nonzero value; a null or zero
     * value leaves the previous value in place.
     */
    protected double pclka = 6.0;
    
    @Override
    public void registerCalculateTriggers()
    {
        // Assigned before the superclass registration, so any use of samplingChan there sees the
        // IP5 list.
        samplingChan = samplingChanIP5;
        super.registerCalculateTriggers();
        IAllocatableOptionSource source = this.getItem().getOption().getPeers();
        inputClockA = source.getInputSocket("CountingClockA");
        registerCalculateTrigger(inputClockA);
    }
    
    @Override
    protected void calculateConvertTime()
    {
        if(inputClockA.getValue() != null)
        {
            double frequency = ((Double)inputClockA.getValue()).doubleValue();
            if (Double.compare(frequency, 0) != 0)
            {
                // Converts Hz to MHz: 60000000 becomes 60.0.
                pclka = frequency / 1000000.0;
            }
        }
        super.calculateConvertTime();
    }
    
    @Override
    protected double gettDSelf(String trigger)
    {
        double result = 0.0;
        // A trigger name containing "MTU" is checked first, then "TMR"; any other trigger adds no
        // delay.
        if(trigger.contains("MTU"))
        {
            result = 1 / pclka + 3 / pclkb + 6 / adpclk ; 
        }
        else if(trigger.contains("TMR"))
        {
            result = 2 / pclkb + 6 / adpclk;
        }
        return result;
    }

    @Override
    protected double gettDOthers(String trigger)
    {       
        double result = 0.0;
        if(trigger.contains("MTU"))
        {
            result = 1 / pclka + 3 / pclkb + 4 / adpclk ; 
        }
        else if(trigger.contains("TMR"))
        {
            result = 2 / pclkb + 4 / adpclk;
        }
        return result;
    }
    
    @Override
    protected double gettSPLSHValue()
    {
        // Adds four adpclk cycles in total to the superclass value.
        double tSPLSH = super.gettSPLSHValue() + 1/adpclk;
        return tSPLSH + 3/adpclk;
    }

    @Override
    protected double gettSAM(boolean sdf)
    {
        double result = 0;
        if (sdf)
        {
            // Only SDF sampling adds time here, 34 adpclk cycles; the superclass value is not
            // used.
            result = 34/adpclk;
        }
        return result;
    }
    @Override
    protected double gettCONVA()
    {
        return super.gettCONVA() + 32/adpclk;
    }
    
    @Override
    protected double gettCONVB()
    {
        return super.gettCONVB() + 32/adpclk;
    }

    protected void calculateRegisterValue()
    {
        
    }

    protected void calculateInput()
    {
        calculateConvertTime();
        setInput(timeSCANA);
    }

    protected void calculateActualInput()
    {
        setActualInput(Double.toString(timeSCANA));
    }
}
