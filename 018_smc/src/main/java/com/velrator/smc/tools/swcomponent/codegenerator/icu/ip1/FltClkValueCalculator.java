/*
 * Computes a filter sampling clock for either the ICU's NMI filter or an IRQ filter. The owning
 * allocatable's type decides which clock socket and filter option are used. The input frequency is
 * divided by 1,000,000 and then by the selected divider, or becomes 0 when NoFlt is selected. The
 * actual input is that number with up to six decimals. registerCalculateTriggers must run first,
 * since it sets both fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FltClkValueCalculator extends AbstractItemValueCalculator {

	protected IInputSocket inputPclk;	
	protected IOption optFlt;
	
	/**
	 * NoFlt has no entry here because it is handled before the lookup.
	 */
	protected static final Map<String, Integer> clkDivisions = new HashMap<String, Integer>();
	
	static {
		clkDivisions.put("Div1", 1); //$NON-NLS-1$
		clkDivisions.put("Div8", 8); //$NON-NLS-1$
		clkDivisions.put("Div32", 32); //$NON-NLS-1$
		clkDivisions.put("Div64", 64); //$NON-NLS-1$
	}
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		String ip = options.getAllocatable().getType();
		
		// Type "ICU" selects the NMI filter clock and the NmiFlt option; any other type selects
		// the IRQ pair.
		inputPclk = "ICU".equals(ip) ? //$NON-NLS-1$
			options.getInputSocket("NmiFilterClock") : options.getInputSocket("IrqFilterClock"); //$NON-NLS-1$ //$NON-NLS-2$
	
		registerCalculateTrigger(inputPclk);
		
		optFlt = "ICU".equals(ip)?  //$NON-NLS-1$
			options.getOption("NmiFlt") : options.getOption("IrqFlt"); //$NON-NLS-1$ //$NON-NLS-2$
		
		registerCalculateTrigger(optFlt);
	}	
	@Override
	protected void calculateInput() {
		double pclk;
		Double frequency = (Double)inputPclk.getValue();
		// A null or zero frequency falls back to the socket's default value. Example: 32,000,000
		// gives pclk 32.0.
		if(frequency != null && Double.compare(frequency, 0.0) != 0){
			pclk = frequency/1000000;
		}else{
			pclk = (Double) inputPclk.getDefaultValue()/1000000;
		}
		
		double input;
		if (optFlt.isActive("NoFlt")) { //$NON-NLS-1$
			input = 0.0;
		} else {
			// Example: pclk 32.0 with Div32 gives input 1.0, and with Div64 gives 0.5.
			int clkDiv = clkDivisions.get(optFlt.getSelection().getId());
			input = pclk / clkDiv;
		}

		setInput(input);
	}
	@Override
	protected void calculateRegisterValue() {
		
	}	
	@Override
	protected void calculateActualInput() {
		// Uses a dot separator whatever the default locale, and at most six fraction digits with
		// no trailing zeros: 0.5 prints as "0.5" and 1.0 as "1".
		DecimalFormat formatter = new DecimalFormat("0.######", new DecimalFormatSymbols(Locale.ENGLISH));
		setActualInput(formatter.format(getInput()));
	}

}
