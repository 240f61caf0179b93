/*
 * Turns a wait time into a wait count for the tag. getValue picks a time in microseconds by tag id
 * and multiplies it by fCLK in MHz. It subtracts 8, divides by 12 and rounds up, and the result is
 * never below 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class WaitTimeCalculator extends AbstractTagValueCalculator {
    public String getValue() {
	double waitTime = getWaitTimeValue(getTag().getId());
	// Example: at fCLK 32 MHz with WAITTIME_A (5 us), (160 - 8) / 12 = 12.67, and ceil gives 13.
	int waitCount = (int) Math.ceil((getFLCKValue() * waitTime - 8) / 12);
	// An unknown tag id gives 0 us, so (0 - 8) / 12 rounds up to 0, and the clamp turns that into
	// 1.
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
	// Tag ids that match none of the branches below return 0.
	double waitTime = 0;
	if (tagID.equals("WAITTIME_DISCHARGE")) {
	    /* 采样电容放电时间=1uS */
	    waitTime = 1;
	}
	else if (tagID.equals("WAITTIME_A")) {
	    /* 采样电压获取时间=5uS */
	    waitTime = 5;
	}
	else if (tagID.equals("WAITTIME_B")) {
	    // Here WAITTIME_B is a fixed 1 us, with no A/D clock term added.
	    waitTime = 1;
	}
	return waitTime;
    }

    /**
     * @return FLCK频率(M为单位)
     */
    protected double getFLCKValue() {
	IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	IInputSocket fCLKClock = optionSource.getInputSocket("fCLK");
	IInputSocket fCLKMaxClock = optionSource.getInputSocket("fCLK_MAX");
	double fclk = (Double) fCLKClock.getValue();
	/* 取不到频率时取MAX的值 */
	if (fclk == 0.0 && fCLKMaxClock != null) {
	    // The code falls back to fCLK_MAX only when fCLK is exactly 0.0 and the fCLK_MAX socket
	    // exists.
	    fclk = (Double) fCLKMaxClock.getValue();
	}
	// Converts Hz to MHz, so 32000000 becomes 32.
	return (fclk / 1000000);
    }
}
