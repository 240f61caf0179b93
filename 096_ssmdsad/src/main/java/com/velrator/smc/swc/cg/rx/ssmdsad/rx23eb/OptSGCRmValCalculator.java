/*
 * When gain is enabled, derives a gain from the filter options and writes it into the item's
 * input. The input is then checked to lie in 0 to 3.9999999 and converted to a register value by
 * dividing by gainUnit and scaling by 10^6. Calculation reruns on changes to the item input, to
 * the three option selections, or to the second ratio's item input.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public class OptSGCRmValCalculator extends AbstractOptSGCRmValCalculator {

	private double gainUnit = 0.238418579; // [10uV/LSB]

	protected IOption enableSGCR;

	protected IOption fstOvSmpRatio;

	protected IOption sndOvSmpRatio;

	protected IOption sincSelt;

	/**
	 * register calculate trigger
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = this.getItem().getOption()
				.getPeers();
		this.enableSGCR = optionSource.getOption("EnSincFltGain");
		this.fstOvSmpRatio = optionSource.getOption("FstOvSmpRatio");
		this.sndOvSmpRatio = optionSource.getOption("SndOvSmpRatio");
		this.sincSelt = optionSource.getOption("OptSincFlt");

		// Checks the current input once while attaching, so an issue exists before any trigger
		// fires.
		this.calculateDoubleInput(this.getItem().getInput(),
				3.9999999, RoundingMode.UP, 0.0, RoundingMode.DOWN, 7);

		this.registerCalculateTrigger(enableSGCR);
		this.registerCalculateTrigger(fstOvSmpRatio);
		this.registerCalculateTrigger(sincSelt);
		// The second ratio is typed text, so its selected item is registered for input changes
		// rather than the option for selection changes.
		this.registerCalculateTrigger(sndOvSmpRatio.getSelection());
	}

	@Override
	protected void calculateInput() {
		if (enableSGCR.isActive("Use")) {
			int n1 = 4, n2 = 4;
			if (sincSelt.isActive("Sinc51")) {
				n1 = 5;
				n2 = 1;
			}

			String osr1 = fstOvSmpRatio.getSelection().getId();
			String osr2 = sndOvSmpRatio.getSelection().getInput();

			// The exponent adds, for each stage, the shortfall of n*log2(ratio) from the next
			// integer; the second stage counts only when the first ratio is "256". Example without
			// Sinc51 (n1 = n2 = 4), ratio 256 and second ratio 3: 32 - 32 = 0, then 7 - 6.3399 =
			// 0.6601, giving a gain of 2^0.6601 = 128/81 ≈ 1.580247.
			Double osr1Arg2 = n1 * log2(Double.parseDouble(osr1));
			Double osr1Arg1 = Math.ceil(osr1Arg2);
			Double osr2Arg2 = 1.000;
			Double osr2Arg1 = 1.000;
			if (osr1.equals("256")) {
				BigInteger integerOsr2;

				try {
					integerOsr2 = this.parseBigIntegerInput(osr2);
				} catch (Exception e) {
					// A second ratio that fails to parse or lies outside 1 to 4096 ends the method
					// here, leaving the item input and the previous issue as they were.
					return;
				}

				if ((integerOsr2.compareTo(BigInteger.valueOf(1)) < 0)
						|| (integerOsr2.compareTo(BigInteger.valueOf(4096)) > 0))
					return;

				osr2Arg2 = n2 * log2(Double.parseDouble(osr2));
				osr2Arg1 = Math.ceil(osr2Arg2);
			}

			Double sgcr = Math
					.pow(
							2,
							BigDecimal.valueOf(osr1Arg1.doubleValue()).subtract(
							BigDecimal.valueOf(osr1Arg2.doubleValue())).add(
							BigDecimal.valueOf(osr2Arg1.doubleValue()))
							.subtract(
									BigDecimal.valueOf(osr2Arg2.doubleValue()))
							.doubleValue());

			this.getItem().setInput(doubleToString(sgcr, RoundingMode.HALF_UP, 12));
		}

		this.calculateDoubleInput(this.getItem().getInput(), 3.9999999,
				RoundingMode.UP, 0.0, RoundingMode.DOWN, 7);

	}

	@Override
	protected void calculateActualInput() {
		this.setActualInput(this.getItem().getInput());
	}

	@Override
	protected void calculateRegisterValue() {
		double doubleInput = this.getInput();
		// For a gain of 1.0: 1 / 0.238418579 * 10^6 = 4194304.002, floored to 4194304.
		double registerValue = Math.floor((doubleInput / gainUnit)
				* Math.pow(10, 6));
		this.setRegisterValue((long) registerValue);
	}

	private double log2(double n) {
		return Math.log(n) / Math.log(2);
	}
}
