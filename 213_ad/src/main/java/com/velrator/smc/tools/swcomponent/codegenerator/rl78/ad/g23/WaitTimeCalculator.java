/*
 * Computes a wait count from a wait time in microseconds and fCLK in MHz as ceil((fCLK × time - 8)
 * / 12), with a minimum of 1. The wait time depends on the tag id. For WAITTIME_B it adds two A/D
 * clock periods, which getADCycleTime derives from the selected "conversionTime" input used as a
 * divisor of fCLK.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * <p>
 * Description:                                                        <br>
 * 		 计算关联的项目的等待时间实际分频值 <br>
 * 
 * </p>
 * 
 */
public class WaitTimeCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		double waitTime = getWaitTimeValue(getTag().getId());
		
		// Example: at fCLK 32 MHz with WAITTIME_DISCHARGE (1 us), (32 - 8) / 12 = 2.
		int waitCount = (int) Math.ceil((getFLCKValue() * waitTime - 8) / 12);
		// Any count below 1, such as the 0 that an unknown tag id at 0 us produces, becomes 1.
		waitCount = (waitCount < 1) ? 1 : waitCount;
		return String.format("%d", waitCount);
	}

	/**
	 * 取得Wait时间类型的值
	 * 
	 * @param tagID
	 *            待等待的时间类型
	 * @return 具体数值
	 */
	protected double getWaitTimeValue(String tagID) {
		// Tag ids that match none of the branches below yield 0.
		double waitTime = 0;
		if (tagID.equals("WAITTIME_DISCHARGE")) {
			/* 采样电容放电时间=1uS */
			waitTime = 1;
		} else if (tagID.equals("WAITTIME_A")) {
			/* 采样电压获取时间=5uS */
			waitTime = 5;
		} else if (tagID.equals("WAITTIME_B")) {
			/* 1uS + 2个AD时钟周期 */
			waitTime = 1 + 2 * getADCycleTime();
		}
		return waitTime;
	}

	/**
	 * @return FLCK频率(M为单位)
	 */
	protected double getFLCKValue() {
		IAllocatableOptionSource optionSource =
			getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket fCLKClock = optionSource.getInputSocket("fCLK");
		IInputSocket fCLKMaxClock = optionSource.getInputSocket("fCLK_MAX");
		double fclk = (Double) fCLKClock.getValue();
		/* 取不到频率时取MAX的值 */
		if (fclk == 0.0 && fCLKMaxClock != null) {
			// The code falls back to fCLK_MAX only when fCLK is exactly 0.0 and the fCLK_MAX
			// socket exists.
			fclk = (Double) fCLKMaxClock.getValue();
		}
		// Converts Hz to MHz, so 32000000 becomes 32.
		return (fclk / 1000000);
	}
	
	/**	
	 * @return 取得ADCLK设置的分频周期
	 */
	protected double getADCycleTime(){
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optConversionTime = optionSource.getOption("conversionTime");
		
		if (optConversionTime != null)
		{
			// The selected input must parse as an integer, because Integer.parseInt throws
			// NumberFormatException otherwise.
			final String input = optConversionTime.getSelection().getInput(); 
			
			// The period in microseconds equals divisor / fCLK in MHz. For example, input "8" at
			// 32 MHz gives 0.25, so WAITTIME_B becomes 1.5 us and its count is ceil((48 - 8) / 12)
			// = 4.
			return 1/(getFLCKValue()/Integer.parseInt(input));
		}
		else 
		{
			// Without a conversionTime option, the A/D clock period is taken as one fCLK period.
			return (1 / getFLCKValue()); 
		}
	}
}
