/*
 * Derives the IPERI1 measurement frequency shown as the item's actual value. When the Operation
 * option is CK3, it also derives the register value for the baud divisor. calculateInput attaches
 * a counting-clock issue to the selected Prescaler item and then calls getck, which stores the
 * divisor in buadvalue and itembaudvalue. calculateRegisterValue and calculateActualInput read
 * those fields as getck last left them. The frequency is the counting clock divided by the
 * Prescaler divisor from getDev, by buadvalue under CK3, and by 1000, formatted to at most six
 * decimals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * @Title: IPERI1ClockactualvalueCalculator
 * 
 * @Description: 用于IPERI1结果计算
 */
public class IPERI1ClockactualvalueCalculator extends AbstractItemValueCalculator {

	/********************************************************************************/
	// IPERI1测量结果计算 条件  
	/********************************************************************************/	
	/**
	 * the inputClock  时钟源
	 */
	private IInputSocket inputClock;

	/**
	 * the clockDivision
	 */
	private IOption clockDivision;
	
	/**
	 * Baud divisor read from the Bauevalue item under CK3. getck resets it to 0 on each run and
	 * replaces a zero or unparsable input with 1.
	 */
	private double buadvalue = 1;
	
	/**
	 * Stays null until CK3 has been active with a Bauevalue option present. While it is null, both
	 * later calculations use the formula without the baud divisor.
	 */
	private IDynamicItem itembaudvalue;
	
	
    /**
     * the clockCK
     */
    private IOption clockCK;
	
	
    
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers
	 *      ()
	 */
	@Override
	protected void registerCalculateTriggers() {

		// Register parent trigger.
		super.registerCalculateTriggers();

		// bind option value source
		IAllocatableOptionSource source = getItem().getOption().getPeers();

		// bind option 时钟源分频
		this.clockDivision = source.getOption("Prescaler");
		registerCalculateTrigger(this.clockDivision);



		// bind inputsocket 时钟源
		this.inputClock = source.getInputSocket("IPERI1CountingClock");
		registerCalculateTrigger(this.inputClock);
		
        
        // The Operation selection decides whether the baud divisor applies, so its changes also
        // retrigger calculation.
        this.clockCK = source.getOption("Operation");
        registerCalculateTrigger(this.clockCK);
	
       

	}
	
	
	
	
	/**
	 * @description 四舍五入
	 * @return 返回String.
	 */
	private String doubleToString(Double d) {
		// NumberFormat.getInstance uses the default locale, so the decimal separator in the result
		// text follows that locale.
		NumberFormat nFormat = NumberFormat.getInstance();
		// Rounding is half-up at six fraction digits, and trailing zeros are dropped. For example,
		// 1000.0/3 formats as 333.333333 and 2.50 as 2.5.
		nFormat.setRoundingMode(RoundingMode.HALF_UP);
		nFormat.setMaximumFractionDigits(6);
		// Grouping is turned off, so large values print as 12345.6 rather than 12,345.6.
		nFormat.setGroupingUsed(false);
		return nFormat.format(d);
	}


	protected void calculateInput() {

		// 分频时钟判定
		IItemIssueChecker calculationChecker = this.clockDivision.getSelection().getAdapter(
				IItemIssueChecker.class);
		// The checkIssue result for the counting clock is attached to the currently selected
		// Prescaler item, so clock problems show on that selection.
		calculationChecker.setIssue(this.checkIssue(this.inputClock));
		
		// getck runs here so that buadvalue and itembaudvalue are current before the register and
		// actual values are computed from them.
		getck();
		
	}
	
	
	/**
	 * Maps the active Prescaler item to its power-of-two divisor. It tests ITEM_PCLK0 to
	 * ITEM_PCLK11 in order and hands any other case to getSubDev. If no item is active, the
	 * starting value 8 comes back unchanged; with PCLK16 active the result is 16.
	 */
	private double getDev(){
	

		// 分频时钟
		double DEV = 8;
		
		if (this.clockDivision.isActive(IP1Constants.ITEM_PCLK0)) {
			DEV = IP1Constants.DEVIDENUM0;
		} else if (this.clockDivision.isActive(IP1Constants.ITEM_PCLK1)) {
			DEV = IP1Constants.DEVIDENUM1;
		} else if (this.clockDivision.isActive(IP1Constants.ITEM_PCLK2)) {
			DEV = IP1Constants.DEVIDENUM2;
		} else if (this.clockDivision.isActive(IP1Constants.ITEM_PCLK3)) {
			DEV = IP1Constants.DEVIDENUM3;
		} else if (this.clockDivision.isActive(IP1Constants.ITEM_PCLK4)) {
			DEV = IP1Constants.DEVIDENUM4;
		} else if (this.clockDivision.isActive(IP1Constants.ITEM_PCLK5)) {
			DEV = IP1Constants.DEVIDENUM5;
		} else if (this.clockDivision.isActive(IP1Constants.ITEM_PCLK6)) {
			DEV = IP1Constants.DEVIDENUM6;
		} else if (this.clockDivision.isActive(IP1Constants.ITEM_PCLK7)) {
			DEV = IP1Constants.DEVIDENUM7;
		} else if (this.clockDivision.isActive(IP1Constants.ITEM_PCLK8)) {
			DEV = IP1Constants.DEVIDENUM8;
		} else if (this.clockDivision.isActive(IP1Constants.ITEM_PCLK9)) {
			DEV = IP1Constants.DEVIDENUM9;
		} else if (this.clockDivision.isActive(IP1Constants.ITEM_PCLK10)) {
			DEV = IP1Constants.DEVIDENUM10;
		} else if (this.clockDivision.isActive(IP1Constants.ITEM_PCLK11)) {
			DEV = IP1Constants.DEVIDENUM11;
		} else DEV= getSubDev(DEV);	
		

		return DEV;

	}
	
	
	/**
	 * Continues the chain for ITEM_PCLK12 to ITEM_PCLK15. If none of them is active, the DEV
	 * passed in is returned as it was.
	 */
	private double getSubDev(double DEV){
        
        if (this.clockDivision.isActive(IP1Constants.ITEM_PCLK12)) {
                DEV = IP1Constants.DEVIDENUM12;
            } else if (this.clockDivision.isActive(IP1Constants.ITEM_PCLK13)) {
                DEV = IP1Constants.DEVIDENUM13;
            } else if (this.clockDivision.isActive(IP1Constants.ITEM_PCLK14)) {
                DEV = IP1Constants.DEVIDENUM14;
            } else if (this.clockDivision.isActive(IP1Constants.ITEM_PCLK15)) {
                DEV = IP1Constants.DEVIDENUM15;
            }
        return DEV;
    }
	
	
	
	
	/**
	 * THE CK选项对应的赋值
	 */
	private void getck(){
		// 请求频率获取
				buadvalue = 0;
				
				// bind option value source
				IAllocatableOptionSource source = getItem().getOption().getPeers();
			
				// 当CK3时，读取波特率输入
				if (this.clockCK.isActive(IP1Constants.ITEM_CK3)) {
					// If the Bauevalue option is absent, getck returns early, leaving buadvalue at
					// 0 and itembaudvalue unchanged.
					IOption clockbaud = source.getOption(IP1Constants.OPTION_BAUEVALUE);
					if (clockbaud == null) {
						return;
					} else {
						this.itembaudvalue = (IDynamicItem) source.getOption(IP1Constants.OPTION_BAUEVALUE).getItem(IP1Constants.ITEM_BAUEVALUE);
						// Registers the Bauevalue item as a trigger whenever this branch runs, so
						// edits to it cause recalculation.
						registerCalculateTrigger(this.itembaudvalue);
						String stringInput = (this.itembaudvalue.getInput()).trim();
						try {
							// parseIntInput reads the trimmed text. A zero result or any exception
							// falls back to 1, so a zero or malformed entry does not become the
							// divisor.
							this.buadvalue = parseIntInput(stringInput);
							if (this.buadvalue == 0) {
								// 当为0时，使用1
								this.buadvalue = 1;

							}

						} catch (Exception e) {
							this.buadvalue = 1;
						}
					}
				}

			
	}
	
	
	
	protected void calculateRegisterValue() {
			
			// A register value is set only when itembaudvalue is bound and CK3 is active. It is
			// buadvalue minus one, so a baud input of 10 gives 9; in every other case no register
			// value is set here.
			if (this.itembaudvalue != null) {

				if (this.clockCK.isActive(IP1Constants.ITEM_CK3)) {
					//第一个值减一
					int doubleToStr = (int)buadvalue-1;
					setRegisterValue(doubleToStr);
				}

			}

		}
	
	
	protected void calculateActualInput() {
		// 选择时钟不同时对应不同的值
		double countingClock = (Double)this.inputClock.getValue();
		// 分频时钟计算
		double DEV = getDev();	
		
		// Example: a clock of 80000000 with PCLK8 (DEV 8), under CK3 with buadvalue 10, gives
		// 80000000/8/10/1000 = 1000.
		double freq = 0.0;
		if (this.itembaudvalue != null) {
			if (this.clockCK.isActive(IP1Constants.ITEM_CK3)) {
				freq = countingClock/DEV/buadvalue/(1000);
			}else{
				// Without CK3, or before itembaudvalue exists, the baud divisor is skipped. The
				// same clock then gives 80000000/8/1000 = 10000.
				freq = countingClock/DEV/(1000);
			}
		}
		else freq = countingClock/DEV/(1000);
		
		// The frequency is stored as text, rounded by doubleToString.
		this.setActualInput(doubleToString(freq));
	}

}
