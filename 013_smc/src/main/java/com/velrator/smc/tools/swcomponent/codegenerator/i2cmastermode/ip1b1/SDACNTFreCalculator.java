/*
 * Computes the SDA counter clock shown for its item. CountingClock is divided by 10^6 and by
 * 2^CKS, with CKS taken from the Bitrate FreeValue calculator, and it is halved again for
 * "HalfInternal". The value is recomputed when the clock or the SDACNTClock option changes, and
 * also when the bitrate calculator publishes a new actual input through a self listener, so the
 * CKS used stays in step with the bitrate search. No register value is produced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;

import java.util.Locale;

/**
 * This class includes the logics of Item node.
 * 
 * It calculates the actual value, input range, register value, input value and
 * issue according to user inputs.
 */
public class SDACNTFreCalculator extends AbstractItemValueCalculator {
	protected IInputSocket inputPCLKBClock;
	protected IOption optSDAClock;
	protected double clockValue;
	protected IOption optBitrate;
	protected BitrateValueCalculatorI2C  calculator;
	
	/**
	 * The listener recomputes the input and then the actual input, so the displayed clock picks up
	 * the CKS from the latest bitrate search.
	 */
	private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener(){
		@Override
		public void actualInputChanged(ItemValueCalculatorEvent event) {
			calculateInput();
			calculateActualInput();
			
		}
		
	};

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputPCLKBClock = source.getInputSocket("CountingClock");
		registerCalculateTrigger(inputPCLKBClock);
		
		optBitrate = source.getOption("Bitrate");
		// The listener is registered only when the FreeValue item has a calculator adapter.
		calculator = (BitrateValueCalculatorI2C)optBitrate.getItem("FreeValue").getAdapter(IItemValueCalculator.class);
		if(calculator != null){
			calculator.addSelfItemValueCalculatorListener(valueCalculatorListener );
		}
		
		
		optSDAClock = source.getOption("SDACNTClock");
		registerCalculateTrigger(optSDAClock);
	}
	

	@Override
	protected void calculateInput() {
		clockValue = calculateClockValue();
	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {
		
		setActualInput(valueToString(clockValue));
		
	}
	
	protected String valueToString(double actualValue) {
		String actualString = String.format(Locale.ENGLISH, "%.3f", actualValue);
		return removeTrailingZero(actualString);
	}
	
	protected String removeTrailingZero(String s) {
		return (s.indexOf('.') < 0) ? s : s.replaceAll("0*$","").replaceAll("\\.$", "");
	}

	protected double calculateClockValue() {
		
		double pclk = 0.0;
		Double frequency = (Double) inputPCLKBClock.getValue();
		// A missing or zero clock falls back to the socket's default value.
		if ( frequency != null && Double.compare(frequency.doubleValue(), 0.0) != 0) {
			pclk = frequency.doubleValue();
		} else {
			pclk = ((Double) inputPCLKBClock.getDefaultValue()).doubleValue();
		}
		
		int clkDiv = calculator.getCksValue();
		// For example, pclk 32000000 with CKS 2 gives 32 / 4 = 8, and "HalfInternal" halves that
		// to 4.
		double ref = (pclk/1000000)  / Math.pow(2, clkDiv);
		
		if(optSDAClock.getSelection().getId().equals("HalfInternal")){
			
			ref = ref/2;
		}
		return ref;
		
	}
	

}
