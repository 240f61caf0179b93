/*
 * Extends the IP1 baud-rate calculator with a ceiling that depends on the supply range.
 * registerCalculateTriggers binds the evddRange and vddRangeMode input sockets and registers both
 * as recalculation triggers, on top of the parent's triggers. getMaxBaudrate reads those sockets
 * and picks a limit of 250000, 400000 or 1000000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.IICBaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class L23IICBaudrateValueCalculator extends IICBaudrateValueCalculator
{
    private IInputSocket inputEvdd;
    private IInputSocket inputVddMode;
    
    @Override
    protected void registerCalculateTriggers()
    {
        // This must run before getMaxBaudrate, which reads the socket fields assigned here.
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
        this.inputEvdd = optionSource.getInputSocket("evddRange");
        this.registerCalculateTrigger(this.inputEvdd);
        this.inputVddMode = optionSource.getInputSocket("vddRangeMode");
        this.registerCalculateTrigger(this.inputVddMode);
    }
    
    @Override
    protected double getMaxBaudrate()
    {
        String valueEVDD = (String)this.inputEvdd.getValue();
        String valueVddMode = (String)this.inputVddMode.getValue();
        switch(valueEVDD)
        {
        case "1.6~5.5":
            return 250 * 1000;
        case "1.8~5.5":
        case "2.2~5.5":
        case "2.4~5.5":
            return 400 * 1000;
        case "2.7~5.5":
        case "4.0~5.5":
            // In these two ranges, a mode string starting with "lp" caps the limit at 400000. For
            // example, "2.7~5.5" with any other mode gives 1000000.
            if(valueVddMode.startsWith("lp"))
            {
                return 400 * 1000;
            }
            return 1000 * 1000;
        }
        
        // Any range string not listed above falls back to the lowest limit, 250000.
        return 250 * 1000;
    }
}
