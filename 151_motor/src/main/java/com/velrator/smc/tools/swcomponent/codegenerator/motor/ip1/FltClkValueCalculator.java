/*
 * Computes the IRQ filter clock in MHz by dividing the peripheral clock socket value by the
 * divider selected in the filter option. Items IrqFlt0 and IrqFlt get their socket and option
 * looked up in different places: IrqFlt0 when triggers are registered, IrqFlt at the start of
 * every calculateInput, so inputPclk and optFlt are set only for these two ids.
 * calculateActualInput formats the stored input and calculateRegisterValue leaves the register
 * value alone.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Class for filter clock value calculation
 */
public class FltClkValueCalculator extends AbstractItemValueCalculator {
    /**
     * The input socket of peripheral clock
     */
    private IInputSocket inputPclk;
    
    /**
     * The divider selection of IRQi filter clock's 
     */
    private IOption optFlt;

    /** The map of clock divisions */
    private static final Map<String, Integer> clkDivisions = new HashMap<String, Integer>();

    static {
        // Keys are the filter option's selection ids; NoFlt is handled separately in
        // calculateInput.
        clkDivisions.put("Div1", 1);
        clkDivisions.put("Div8", 8);
        clkDivisions.put("Div32", 32);
        clkDivisions.put("Div64", 64);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        String item = getItem().getOption().getId();
        // Only the IrqFlt0 item is wired here, to socket IrqFilterClock1 and option IrqFlt0.
        if(item.equals("IrqFlt0")){
            inputPclk = options.getInputSocket("IrqFilterClock1");
            registerCalculateTrigger(inputPclk);
            optFlt = options.getOption("IrqFlt0");  
            registerCalculateTrigger(optFlt);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculateInput() {
        String itemId = getItem().getOption().getId();
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        // The IrqFlt item is wired on each calculation instead, to IrqFilterClock and IrqFlt.
        if(itemId.equals("IrqFlt")){
            inputPclk = options.getInputSocket("IrqFilterClock");
            registerCalculateTrigger(inputPclk);
            optFlt = options.getOption("IrqFlt");
            registerCalculateTrigger(optFlt);
        }
        
        Double frequency = (Double) inputPclk.getValue();
        double pclk;
        // A missing or zero frequency falls back to the socket default, used without the division
        // by one million.
        if (frequency == null || Double.compare(frequency, 0.0) == 0) {
            pclk = (Double) inputPclk.getDefaultValue();
        } else {
            // The socket holds Hz; 48000000 becomes 48.0 MHz.
            pclk = (double) frequency / 1000000;
        }
        
        double input = 0.0;
        // No filter means a filter clock of 0.
        if (optFlt.isActive("NoFlt")) {
            input = 0.0;
        } else {
            int clkDiv = clkDivisions.get(optFlt.getSelection().getId());
            // For example 48.0 MHz with Div8 gives 6.0 MHz.
            input = pclk / clkDiv;
        }

        setInput(input);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculateRegisterValue() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void calculateActualInput() {
        // Up to six decimals with a dot separator regardless of the default locale; 50 / 32 prints
        // as 1.5625.
        DecimalFormat df = new DecimalFormat("0.######", new DecimalFormatSymbols(Locale.ENGLISH));
        setActualInput(df.format(getInput()));
    }
}
