/*
 * Decides whether one baudrate item can be reached from the current counting clock and prescaler.
 * The constructor stores the item id and calls initParas, which a subclass uses to set minSDR and
 * maxSDR. Registration finds the clock socket, the prescaler option and the baudrate item, and
 * records the item's rate once. Each evaluation divides the clock by the prescaler, turns the SDR
 * range into a rate range, and reports the item as effective when its rate lies in that range. The
 * operations returned then switch the baudrate option away from this item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Locale;

/*
 * must override initParas() in subClass to init them for baudrate
 */
public abstract class UartBaudItemCondition extends AbstractComplexCondition {
/**
 * @param itemId
 * id of the baudrate item this condition checks
 */
	public UartBaudItemCondition(String itemId) {
		this.itemId = itemId;
		// Runs before any subclass field initializers, so a subclass field declared with an
		// initializer would overwrite a value that initParas sets.
		initParas();
	}
	
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		
		IAllocatableOptionSource options = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		//IP1Constants.INPUTSOCKET_CLOCK = "CountingClock"
		clockSocket= options.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK);
		// Both the clock socket and the prescaler option are triggers, so the condition is
		// reevaluated when either one changes.
		registerConditionTrigger(clockSocket);
		
		clockDivision = options.getOption(IP1Constants.OPTION_PRESCALER);
		registerConditionTrigger(clockDivision);

		//"baudrateSetting"
		optClock = options.getOption(IP1Constants.OPTION_BAUDRATESETTING);
		item = optClock.getItem(itemId);
		// Parsed only here, so a later change to the item's input text does not change
		// currentBaud.
		currentBaud = Double.parseDouble(item.getInput());
	}

	@Override
	protected boolean calculateEffective() {		
		// The socket value must be a Double; a null value fails on unboxing.
		clockValue = (Double)(clockSocket.getValue());//clock
		double prescaler = Double.parseDouble(clockDivision.getSelection().getInput());//prescaler
		// Example: a clock of 32000000 with prescaler input "2" gives clockValue 16000000.
		clockValue = clockValue / prescaler;
		
		calcBaudMargin();
		// Both bounds are inclusive.
		if ((currentBaud >= minBaud) && (currentBaud <= maxBaud)){
			return true;
		}
		return false;
	}
	
	abstract protected void initParas();//init minSDR maxSDR
	
	private boolean checkParaValid(){//todo add para range test
		if (minSDR <= maxSDR)
			return true;
		return  false;
	}
	
	/**
	 * While minSDR > maxSDR, the bounds keep their earlier values, which start at 0.0. The rate
	 * falls as SDR grows, so the largest SDR gives the lowest rate and the smallest SDR the
	 * highest.
	 */
	private void calcBaudMargin() {
		if (checkParaValid()){
			maxBaud = calcBaud(minSDR);
			minBaud = calcBaud(maxSDR);
			
			if(maxBaud > getMaxBaudrate()){
				maxBaud = getMaxBaudrate();
			}
			if(minBaud < getMinBaudrate()){
				minBaud = getMinBaudrate();
			}
			
			// Rounding to three decimals, down for the upper bound and up for the lower bound,
			// keeps both bounds inside the computed range. The English locale and disabled
			// grouping yield text such as "62500.5", which parseDouble accepts.
			maxBaud = Double.parseDouble(doubleToString(maxBaud,RoundingMode.DOWN,3));
			minBaud = Double.parseDouble(doubleToString(minBaud,RoundingMode.UP,3));
		}
		
	}

	/**
	 * Example: clockValue 16000000 with sdr 7 gives 16000000 / 16 = 1000000; with sdr 127 it gives
	 * 16000000 / 256 = 62500.
	 */
	protected double calcBaud(int sdr){
		return (clockValue / (2 * (sdr + 1)));
	}

	protected double getMaxBaudrate(){
		return Double.MAX_VALUE;
	}
	
	/**
	 * Double.MIN_VALUE is the smallest positive double, not the most negative, so by default this
	 * only clamps the lower bound above zero.
	 */
	protected double getMinBaudrate(){
		return Double.MIN_VALUE;
	}


	@Override
	public IFalseOperation getFalseOperation() {
		// Offered only while the item is effective; getTrueOperation is its opposite and is
		// offered only while the item is not effective.
		if (!getEffective()) {
			return null;
		}
		FalseOperation result = new FalseOperation();
		return result;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		if (getEffective()) {
			return null;
		} else {
			TrueOperation result = new TrueOperation();
			return result;
		}
	}
	//----< IFalseOperation >------------------------------------------------------------
	private class FalseOperation implements IFalseOperation {

		public String getOptionName() {
			return optClock.getName();
		}
		public String getSelectionName() {
			return item.getName();
		}
		public void run() {
			// Selects the first item, in the option's order, whose id differs from this item's id;
			// if this is the only item, the selection stays as it is.
			for (IItem itemTemp : optClock.getItems()) {
				if (itemTemp.getId().equals(item.getId())) continue;
				optClock.setSelection(itemTemp.getId());
				break;
			}
		}

	}
	//----< ITrueOperation >-------------------------------------------------------------
	private class TrueOperation implements ITrueOperation {
		public String getOptionName() {
			return optClock.getName();
		}
		public String getSelectionName() {
			return item.getName();
		}
		public void run() {
			for (IItem itemTemp : optClock.getItems()) {
				if (itemTemp.getId().equals(item.getId())) continue;
				optClock.setSelection(itemTemp.getId());
				break;
			}
		} 
	};
	
	//----< convert double value to string with adjustable fraction digits >----------------
	private String doubleToString(double doubleValue,
									RoundingMode roundingMode,
									int mantissaPrecision) {
		NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
		nf.setRoundingMode(roundingMode);
		nf.setMaximumFractionDigits(mantissaPrecision);
		nf.setGroupingUsed(false);
		
		return nf.format(doubleValue);				
	}
	
	
	protected double clockValue;
	private double minBaud;
	private double maxBaud;
	protected int minSDR;
	protected int maxSDR;
	protected IInputSocket clockSocket;
	protected IOption optClock;
	protected IOption clockDivision;
	private IItem item;
	protected double currentBaud;
	protected String itemId;

	
}
