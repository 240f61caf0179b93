/*
 * Extends the IIC baud rate calculator with a maximum rate that depends on the EVDD range and the
 * VDD range mode. registerCalculateTriggers stores both input sockets in fields and registers them
 * as calculate triggers alongside those of the superclass. getMaxBaudrate reads those fields, so
 * it must not be called before registerCalculateTriggers has run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.IICBaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class G22IICBaudrateValueCalculator extends IICBaudrateValueCalculator
{
    private IInputSocket inputEvdd;
    private IInputSocket inputVddMode;
    
    @Override
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();
        
        // Both sockets come from the peers of the option that owns this item.
        IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
        
        inputEvdd = optionSource.getInputSocket("evddRange");
        // Registering the socket makes a change of EVDD range one of this calculator's triggers,
        // alongside the mode socket below.
        this.registerCalculateTrigger(inputEvdd);
        
        inputVddMode = optionSource.getInputSocket("vddRangeMode");
        this.registerCalculateTrigger(inputVddMode);
    }
    
    // Maximum rate in kHz by EVDD range and operating mode, returned in Hz.
    @Override
    protected double getMaxBaudrate()
    {
        // A null EVDD value makes the String switch throw NullPointerException. The mode value is
        // read only in the three upper ranges.
        String valueVDD = (String)inputEvdd.getValue();
        String valueVddMode = (String)inputVddMode.getValue();
        // The 250 kHz starting value is what any range not listed below gets.
        double result = 250d;
        switch (valueVDD)
        {
            // This range matches the default. The 1.8 and 2.4 ranges give 400 whatever the mode.
            case "1.6~5.5":
              
                result = 250d;
                break;
            case "1.8~5.5":
               
                result = 400d;
                break;
            case "2.4~5.5":
               
                result = 400d;
                break;
            case "2.7~5.5":
                
                {
                    // A mode beginning with "lp" limits the rate to 400. Any other mode allows
                    // 1000, so 2.7~5.5 with a non-lp mode gives 1000.
                    if (valueVddMode.startsWith("lp"))
                    {
                        result = 400d;
                    }
                    else
                    {
                        result = 1000d;
                    }
                }
                break;
            case "3.6~5.5":
               
                {
                    // Same rule as the 2.7~5.5 range.
                    if (valueVddMode.startsWith("lp"))
                    {
                        result = 400d;
                    }
                    else
                    {
                        result = 1000d;
                    }
                }
                break;
            case "4.0~5.5":
               
                {
                    // Same rule as the 2.7~5.5 range.
                    if (valueVddMode.startsWith("lp"))
                    {
                        result = 400d;
                    }
                    else
                    {
                        result = 1000d;
                    }
                }
                break;
            default:
            
                break;
        }
       
        // For example, 400 kHz is returned as 400000 and 1000 kHz as 1000000.
        return result * 1000;
    }
}
