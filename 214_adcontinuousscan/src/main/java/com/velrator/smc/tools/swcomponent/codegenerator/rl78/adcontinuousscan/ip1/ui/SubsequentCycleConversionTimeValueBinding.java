/*
 * Shows the conversion time for subsequent cycles by adding the Tsplsh, Tdis, Tdiag, Tdsd, Tconv
 * and Tshed counts and converting them with the fCLK frequency and the clkSource divider. Listener
 * handling matches the first-cycle binding. The same triggers are registered after the base ones
 * and removed before them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ADContinuousScanUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

/**
 * A/D Conversion Time Value Binding for Subsequent cycle conversion time (Periodic sampling)
 * 
 *
 */
public class SubsequentCycleConversionTimeValueBinding extends AbstractConversionTimeValueBinding {
    /**
     * calculateValue and installListeners both run inside this super call.
     */
    public SubsequentCycleConversionTimeValueBinding(Label lblSubsequentCycleConversionTime, IAllocatableOptionSource optionSource) {
        super(lblSubsequentCycleConversionTime, optionSource);
    }
    
    @Override
    protected String calculateValue() {
        //totalCycles can be computed in every display of the label
        Cycles totalCycles = new Cycles(0, 0);
        // Td is left out and Tdsd is included, so no term here has an fCLK count, and the fCLK
        // part of the total is always zero.
        totalCycles.addCycles(getTsplshCycles())
                   .addCycles(getTdisCycles())
                   .addCycles(getTdiagCycles())
                   .addCycles(getTdsdCycles())
                   .addCycles(getTconvCycles())
                   .addCycles(getTshedCycles())
                   ;

        IInputSocket fclkInputSocket = optionSource.getInputSocket("fCLK");
        // A missing fCLK socket, or any issue from checkIssue, shows "0".
        if (fclkInputSocket == null) return "0";
        if (checkIssue(fclkInputSocket) != null) return "0";
        
        double fCLKValue = (Double) fclkInputSocket.getValue();
        // The selected clkSource input string is parsed as the divider, and ADCLK is fCLK divided
        // by it.
        double fclkDivOptValue = Double.parseDouble(optionSource.getOption("clkSource").getSelection().getInput());
        double adClkValue = (Double) fclkInputSocket.getValue() / fclkDivOptValue;
        
        // Example: fCLK 32E06 with divider 4 gives ADCLK 8E06, and 80 ADCLK cycles give 0 + 80E06
        // / 8E06 = 10.
        double totalValue = totalCycles.getFCLKCount() * 1E06 / fCLKValue + 
                            totalCycles.getADCLKCount() * 1E06 / adClkValue;
        
        return ADContinuousScanUtility.actualInputToString(totalValue, 1000000L);
        
    }
    
    @Override
    protected void installListeners() {
        // Base triggers come first, so the dispose listener and vddRange are set before these.
        super.installListeners();
        // fCLK input
        registerRefreshTrigger(optionSource.getInputSocket("fCLK"));
        
        //sampling trigger source
        registerRefreshTrigger(optionSource.getOption("startTriggerSource"));
        
        // analog input selection
        for (int i = 0; i <= 30; i ++) 
        {
            // ANI0 to ANI30 feed getTconvCycles, getTsplshCycles, getTshedCycles and the channel
            // count in getTdisCycles.
            registerRefreshTrigger(optionSource.getOption("ANI" + i));
        }
        
        // option: sample hold for ANI1
        registerRefreshTrigger(optionSource.getOption("sampleHoldANI1"));
        
        // option: sample hold for ANI2
        registerRefreshTrigger(optionSource.getOption("sampleHoldANI2"));
        
        // option: sampling time for sample hold
        IOption optSampleHoldTime = optionSource.getOption("sampleHoldSampleTime");
        // The option is registered for selection changes, and the next line registers its selected
        // item for value changes.
        registerRefreshTrigger(optSampleHoldTime);
        // item value: sampling time for sample hold
        registerRefreshTrigger(optSampleHoldTime != null ? optSampleHoldTime.getSelection() : null);
        
        // self diagnosis mode
        registerRefreshTrigger(optionSource.getOption("selfDiagnosisMode"));
        
        // discharge and charge period
        registerRefreshTrigger(optionSource.getOption("chargePeriod"));
        registerRefreshTrigger(optionSource.getOption("enableDisconnectionAssist"));
        
        // sampling time of the analog inputs
        for (int i = 0; i <= 15; i ++) 
        {
            IOption option = optionSource.getOption("sampleTimeANI" + i);
            // A missing option passes null, which registerRefreshTrigger ignores.
            registerRefreshTrigger(option != null ? option.getSelection() : null);
        }
        IOption optSampleTimeANI16To30 = optionSource.getOption("sampleTimeANI16To30");
        registerRefreshTrigger(optSampleTimeANI16To30 != null ? optSampleTimeANI16To30.getSelection() : null);
    }
    
    @Override
    protected void unstallListeners() {
        // Each trigger installed above is removed here through the same lookups.
        unregisterRefreshTrigger(optionSource.getInputSocket("fCLK"));
        
        unregisterRefreshTrigger(optionSource.getOption("startTriggerSource"));
        
        for (int i = 0; i <= 30; i ++) 
        {
            unregisterRefreshTrigger(optionSource.getOption("ANI" + i));
        }
        
        unregisterRefreshTrigger(optionSource.getOption("sampleHoldANI1"));
        unregisterRefreshTrigger(optionSource.getOption("sampleHoldANI2"));
        
        IOption optSampleHoldTime = optionSource.getOption("sampleHoldSampleTime");
        unregisterRefreshTrigger(optSampleHoldTime);
        unregisterRefreshTrigger(optSampleHoldTime != null ? optSampleHoldTime.getSelection() : null);
        
        unregisterRefreshTrigger(optionSource.getOption("selfDiagnosisMode"));
        
        unregisterRefreshTrigger(optionSource.getOption("chargePeriod"));
        unregisterRefreshTrigger(optionSource.getOption("enableDisconnectionAssist"));
        
        for (int i = 0; i <= 15; i ++) 
        {
            IOption option = optionSource.getOption("sampleTimeANI" + i);
            unregisterRefreshTrigger(option != null ? option.getSelection() : null);
        }
        IOption optSampleTimeANI16To30 = optionSource.getOption("sampleTimeANI16To30");
        unregisterRefreshTrigger(optSampleTimeANI16To30 != null ? optSampleTimeANI16To30.getSelection() : null);
        
        // Base removal comes last, the reverse of installListeners.
        super.unstallListeners();
    }
}
