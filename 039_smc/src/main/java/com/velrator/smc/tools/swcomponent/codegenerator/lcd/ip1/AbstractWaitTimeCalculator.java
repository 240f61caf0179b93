/*
 * Computes a wait-time tag value from the allocatable's IClock input. The socket value must be a
 * Double; it is divided by 1000, passed to the subclass's waitTimeCalculate, and formatted as
 * eight zero-padded upper-case hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public abstract class AbstractWaitTimeCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource src = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket iClock = src.getInputSocket("IClock");
		Double value = (Double)iClock.getValue();
		value = value / 1000;
		Integer waitTime = waitTimeCalculate(value);
		return String.format(Locale.ENGLISH, "%08X", waitTime);
	}

	protected abstract Integer waitTimeCalculate(Double value);

}
