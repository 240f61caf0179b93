package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * The Class AbstractSOMSValueCalculator.
 *
 */
public abstract class AbstractSOMSValueCalculator extends AbstractItemValueCalculator {

	/** The min value. */
	protected long minValue;

	/** The max value. */
	protected long maxValue;

	/**
	 * Instantiates a new SOMS value calculator.
	 */
	public AbstractSOMSValueCalculator() {
		// This runs before subclass constructors and field initializers, so minValue and maxValue
		// must be assigned inside initMinMaxValue.
		initMinMaxValue();
	}

	protected abstract void initMinMaxValue();

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
	 */
	protected void calculateInput() {
		// Note the argument order: max comes before min.
		this.calculateLongInput(getItem().getInput(), this.maxValue, this.minValue);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
	 */
	protected void calculateRegisterValue() {
		this.setRegisterValue((long) getInput());
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
	 */
	protected void calculateActualInput() {
		// An error-level issue restores the item's default input. Otherwise the parsed number is
		// written back in decimal, not as the text typed.
		IIssue issue = getIssue();
		if ((null != issue) && (SeverityType.Error == issue.getType())) {
			setActualInput(getItem().getDefaultInput());
		} else {
			// reset the input of compare value , rather than setting the original input value
			setActualInput(Long.toString((long) getInput()));
		}
	}
}
