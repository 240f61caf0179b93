/*
 * Decides which limit and which inputs a TAU interval value item uses. It fills the inherited
 * regMax, operationClock, intervalUnit and clockDivision fields from the item's peer options. It
 * registers each of those inputs as a trigger, so a change to the clock, the unit or the divisor
 * recomputes the item.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.INPUTSOCKET_PCLKB;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.ITEM_INTERVAL_VALUE_16;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.ITEM_INTERVAL_VALUE_H;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.OPTION_COUNTING_CLOCK;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.OPTION_INTERVAL_UNIT_16;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.OPTION_INTERVAL_UNIT_H;
import static com.velrator.smc.tools.swc.cg.riscv.it.ip1.IP1Constants.OPTION_INTERVAL_UNIT_L;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * Interval value of a TAU channel: the 16-bit value counts up to 0xFFFF, the higher and the lower
 * 8-bit values up to 0xFF, each in its own unit option.
 */
public class TAUIntervalValueCalculator extends AbstractTAUIntervalValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		String itemId = getItem().getId();
		// Only the 16-bit item counts to 0xFFFF; any other item id is taken as an 8-bit half.
		boolean sixteenBits = ITEM_INTERVAL_VALUE_16.equals(itemId);

		regMax = sixteenBits ? 0xFFFF : 0xFF;

		operationClock = optionSource.getInputSocket(INPUTSOCKET_PCLKB);
		registerCalculateTrigger(operationClock);

		// The 16-bit item reads the 16-bit unit option, the higher item the H unit option, and any
		// other item the L unit option.
		intervalUnit = optionSource.getOption(sixteenBits ? OPTION_INTERVAL_UNIT_16
				: ITEM_INTERVAL_VALUE_H.equals(itemId) ? OPTION_INTERVAL_UNIT_H : OPTION_INTERVAL_UNIT_L);
		registerCalculateTrigger(intervalUnit);

		clockDivision = optionSource.getOption(OPTION_COUNTING_CLOCK);
		registerCalculateTrigger(clockDivision);
	}
}
