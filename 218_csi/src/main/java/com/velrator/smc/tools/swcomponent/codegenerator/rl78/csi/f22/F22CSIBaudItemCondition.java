package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2.IP2Constants;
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

/**
 * Bitrate item is valid only while its value lies between the lowest and highest rate reachable
 * with SDR[15:9] from 0 to 127 at the divided fCLK.
 */
public class F22CSIBaudItemCondition extends
		AbstractComplexCondition {
	protected IInputSocket  clockSocket;
	protected IOption    optClock, clockDivision;

	protected double clockValue;
	protected double currentBaud;
	private double minBaud, maxBaud;
	protected String itemId;
	protected int minSDR,maxSDR;
	private IOption slowModeSCK;
	
	private IItem item;
	
	public F22CSIBaudItemCondition(String itemId) {
		super();
		this.itemId=itemId;
		initParas();
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource os = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		clockSocket = os.getInputSocket("fCLK");		
		registerConditionTrigger(clockSocket);
		
		clockDivision = os.getOption("Prescaler");
		registerConditionTrigger(clockDivision);
		
		// Slow-mode option may be absent; every use checks it for null first.
		slowModeSCK=os.getOption("SlowMode_SCK");
		if(null!=slowModeSCK){
			registerConditionTrigger(slowModeSCK);
		}
		
		optClock=os.getOption("Bitrate");
		item = optClock.getItem(itemId);
		// The item value is read only here; calculateEffective compares this stored value, not a
		// fresh read.
		currentBaud=Double.parseDouble(item.getInput());		
	}

	protected boolean calculateEffective() {	
		double clock = ((Double)clockSocket.getValue());
		double divide = Double.parseDouble(clockDivision.getSelection()
			.getInput());		
		// Example: fCLK 32 MHz with prescaler input 2 gives clockValue 16 MHz.
		clockValue = clock / divide;

		//calculate baud minValue and maxValue
		calcBaudMargin();
		if(currentBaud >= minBaud && currentBaud <= maxBaud)
			return true;
		else
			return false;		
	}
	
		
	/**
	 * Initialize min and max SDR values.
	 * 
	 */
	protected void initParas(){
		minSDR=0;         //min value of SDR[15:9]
		maxSDR=127;       //max value of SDR[15:9]
	}
	/**
	 * check parameters minSDR and maxSDR is valid or not 
	 * @return if minSDR is less or equal to maxSDR return true,otherwise,return false
	 */
	private  boolean checkParaValid(){
		if(minSDR<=maxSDR){			
			return true;
		}else{
			return false;
		}
	}
	/**
	 * algorithm to calculate baud rate margin 
	 */
	private void calcBaudMargin(){
		/**
		 * Caution: The SDmn[15:9] value for maximum baud rate (fMCK/2) 
		 * should be 0000000, and for minimum baud rate (fMCK/256) 1111111.
		 *  
		 * maxBaud = calcBaud(minSDR); minSDR=0,that is minimum value of SDmn[15:9] 
		 * minBaud = calcBaud(maxSDR); maxSDR=127,that is maximum value of SDmn[15:9]
		 */
		if (checkParaValid()) {
			// SDR 0 gives the highest rate and SDR 127 the lowest, so the bounds come from the
			// opposite ends.
			maxBaud = calcBaud(minSDR);
			minBaud = calcBaud(maxSDR);	
			if(maxBaud > getMaxBaudrate()){
				maxBaud=getMaxBaudrate();			
			}
			if(minBaud < getMinBaudrate()){
				minBaud=getMinBaudrate();			
			}
			// Rounding max down and min up to three decimals narrows the range and never widens
			// it. Locale.ENGLISH keeps a '.' separator and no grouping, so parseDouble accepts the
			// text.
			maxBaud=Double.parseDouble(doubleToString(maxBaud, RoundingMode.DOWN, 3));
			minBaud=Double.parseDouble(doubleToString(minBaud, RoundingMode.UP, 3));
		}
	}
	/**
	 * calculate baud rate by parameter SDR
	 * @param sdr is SDRmn[15:9]
	 * @return baud
	 */
	protected double calcBaud(int sdr){
		// Example: clockValue 32 MHz, SDR 0 gives 32e6/2 = 16,000,000; SDR 127 gives 32e6/256 =
		// 125,000.
		return clockValue / ((sdr+1)*2);
	}
	protected double getMaxBaudrate(){
		double maxBaudValue;
		// Slow mode caps at 1e9/500 = 2,000,000. Otherwise grade "3" caps at 1e9/100 = 10,000,000
		// and any other grade at 1e9/150 ≈ 6,666,666.7.
		if(null!=slowModeSCK&&slowModeSCK.getEnabled()&&slowModeSCK.getSelection().getId().equals("Enable")){
			maxBaudValue = Math.pow(10, 9) / 500;
		}else{
			if ("3".equals(getDeviceGrade())) {
				maxBaudValue = Math.pow(10, 9) / 100;
			} else {
				maxBaudValue = Math.pow(10, 9) / 150;
			}
		}
		// A quarter of clockValue limits all cases. Example: 32 MHz gives 8,000,000, below the
		// grade-3 cap, so 8,000,000 is used.
		if (maxBaudValue > clockValue / 4) {
			maxBaudValue = clockValue / 4;
		}
		return maxBaudValue;
	}
	protected double getMinBaudrate(){		
		// Double.MIN_VALUE is the smallest positive double, so the clamp only raises a lower bound
		// that is zero or negative.
		return Double.MIN_VALUE;
	}
	/**
	 * Convert input <code>doubleValue</code> to one string, of which the size of fraction is
	 * <code>digitNum</code>, and the round is performed based on <code>roundingMode</code>.
	 */
	private String doubleToString(double doubleValue, RoundingMode roundingMode, int digitNum) {
		NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);

		nf.setRoundingMode(roundingMode);
		nf.setMaximumFractionDigits(digitNum);
		nf.setGroupingUsed(false);

		return (nf.format(doubleValue));
	}
	@Override
	public IFalseOperation getFalseOperation() {
		// A false operation is offered only while the bitrate is in range; a true operation is
		// offered only while it is out of range.
		if(!getEffective()) return null;
		return new FalseOperation();
	}

	@Override
	public ITrueOperation getTrueOperation() {
		if(getEffective()) return null;
		return new TrueOperation();
	}
	
	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return optClock.getName();
		}

		public String getSelectionName() {		
			return item.getName();
		}
	
		/**
		 * Selects the first Bitrate item whose id differs from this condition's item. If no other
		 * item exists, the selection stays unchanged.
		 */
		public void run() {					
			Iterator<IItem> itemsTmp = optClock.getItems().iterator();
			while(itemsTmp.hasNext()){
				IItem itemTemp = itemsTmp.next();
				if(itemTemp.getId().equals(item.getId()))
					continue;
				optClock.setSelection(itemTemp.getId());
				break;
			}
		}
	}
	
	private class FalseOperation implements IFalseOperation {

		public String getOptionName() {
			return optClock.getName();
		}

		public String getSelectionName() {
			return item.getName();
		}

		public void run() {
			Iterator<IItem> itemsTmp = optClock.getItems().iterator();
			while (itemsTmp.hasNext()) {
				IItem itemTemp = itemsTmp.next();
				if (itemTemp.getId().equals(item.getId()))
					continue;
				optClock.setSelection(itemTemp.getId());
				break;
			}
		}
	}
	private String getDeviceGrade() {
		String partNumber = IP2Constants.getPartNumber(getAllocatalbe().getProject());
		// Grade is the tenth character of the part number. An empty part number gives "", which
		// takes the non-grade-3 limit.
		return (partNumber.isEmpty()) ? "" : partNumber.substring(9, 10);
	}
}
