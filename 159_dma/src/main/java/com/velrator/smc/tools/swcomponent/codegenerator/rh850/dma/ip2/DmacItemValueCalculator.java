/*
 * Item calculator for long values within [minValue, maxValue], which defaults to 0..0xFFFFFFFF.
 * The input is used directly as the register value, and the actual input falls back to the item
 * default while an error issue exists. Subclasses change the range by overriding initRangeInfo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class DmacItemValueCalculator extends AbstractItemValueCalculator {

	protected long minValue = 0L;
	protected long maxValue = 0xFFFFFFFFL;
	protected String minValueStr;
	protected String maxValueStr;

	/**
	 * Calls the overridable initRangeInfo, so a subclass's limits are in place before any
	 * calculation.
	 */
	public DmacItemValueCalculator() {
		initRangeInfo();
	}

	@Override
	protected void calculateInput() {
		// Note the argument order: maximum before minimum.
		calculateLongInput(getItem().getInput(), maxValue, minValue);
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}

	@Override
	protected void calculateActualInput() {
		final IIssue issue = getIssue();
		// Only Error severity reverts to the default; a warning keeps the entered value.
		if (issue != null && issue.getType() == SeverityType.Error) {
			setActualInput(getItem().getDefaultInput());
		} else {
			setActualInput(Long.toString((long) getInput()));
		}
	}

	/**
	 * Caches the limits as text. A subclass assigns new limits first and then calls this, so the
	 * strings match.
	 */
	protected void initRangeInfo() {
		minValueStr = Long.toString(minValue);
		maxValueStr = Long.toString(maxValue);
	}
}
