/*
 * Computes the timer's counting-clock frequency from the CountingClock input socket and the
 * ClockSourceOption selection, and feeds it to the item value calculator.
 * registerCalculateTriggers subscribes to both. calculateInput divides the input by 1000 and then
 * by the PCLK divisor of the selected item, and calculateActualInput reports the last result as
 * text; calculateRegisterValue does nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class ClockSourceFreCalculator extends AbstractItemValueCalculator
{
    protected IInputSocket inputPCLKBClock;
    protected IOption optClockSource;
    protected double pclkValue = 0;
    protected double clkFreqKhz;
    /**
     * Set when the selection is not one of the PCLK divisors; clkFreqKhz then keeps its previous
     * value.
     */
    protected boolean isExternal;

    @Override
    protected void registerCalculateTriggers() {

        super.registerCalculateTriggers();

        // Triggers are registered on the peer option source, so a change to the CountingClock
        // input or a ClockSourceOption reselection recalculates.
        IAllocatableOptionSource source = this.getItem().getOption().getPeers();

        this.inputPCLKBClock = source.getInputSocket("CountingClock");
        this.registerCalculateTrigger(this.inputPCLKBClock);

        this.optClockSource = source.getOption("ClockSourceOption");
        this.registerCalculateTrigger(this.optClockSource);
    }


    protected void updateClockSourceFre() {

        // Example: an input of 48000000 gives pclkValue 48000, and PCLK8 then gives clkFreqKhz
        // 6000.
        double frequency = ((Double) this.inputPCLKBClock.getValue()).doubleValue();
        pclkValue = frequency / 1000;

        String clockSource = optClockSource.getSelection().getId();
        if (clockSource != null) {
            switch (clockSource) {
            case "PCLK":
                clkFreqKhz = pclkValue;
                isExternal = false;
                break;
            case "PCLK2":
                clkFreqKhz = pclkValue / 2;
                isExternal = false;
                break;
            case "PCLK8":
                clkFreqKhz = pclkValue / 8;
                isExternal = false;
                break;
            case "PCLK32":
                clkFreqKhz = pclkValue / 32;
                isExternal = false;
                break;
            case "PCLK64":
                clkFreqKhz = pclkValue / 64;
                isExternal = false;
                break;
            case "PCLK1024":
                clkFreqKhz = pclkValue / 1024;
                isExternal = false;
                break;
            case "PCLK8192":
                clkFreqKhz = pclkValue / 8192;
                isExternal = false;
                break;
            default:
                isExternal = true;
                break;
            }
            
            setTextClockSourceValue();
        }
    }
    
    private void setTextClockSourceValue()
    {
        // Only the non-PCLK path is reformatted. 1.23456 has more than three decimals and becomes
        // 1.235, 6000.0 becomes 6000, and scientific forms containing E are left as is.
        if(isExternal)
        {
            String clockSourceValue = Double.toString(clkFreqKhz);
            if(!clockSourceValue.contains("E"))
            {
                String subClocksource = clockSourceValue.substring(clockSourceValue.indexOf('.') + 1);
                if (subClocksource.length() > 3) {
                    clockSourceValue = String.format(Locale.ENGLISH, "%.3f", clkFreqKhz);
                } else {             
                    if (clockSourceValue.endsWith(".0")) {
                        clockSourceValue = String.format(Locale.ENGLISH, "%.0f", clkFreqKhz);
                    }
                }
            }
            clkFreqKhz = Double.valueOf(clockSourceValue);
        }
    }
    
    /**
     * Recomputes the frequency before publishing it, so the value set here reflects the latest
     * triggers.
     */
    protected void calculateInput()
    {
        updateClockSourceFre();
        this.setInput(clkFreqKhz);  
    }
    
    protected void calculateRegisterValue() {
    }
    
    /**
     * Reports the value from the last calculateInput as text, such as 6000.0.
     */
    protected void calculateActualInput() {
        this.setActualInput(Double.toString(clkFreqKhz));
    }
 
}
