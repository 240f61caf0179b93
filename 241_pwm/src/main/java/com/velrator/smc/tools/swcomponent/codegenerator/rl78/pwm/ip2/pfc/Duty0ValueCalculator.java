/*
 * Validates the PWM duty 0 width and converts it between a time and a 16-bit count of timer
 * clocks. registerCalculateTriggers must run first, since it fetches the clock, period and duty
 * options and the clock sockets from the item's peers and makes each a recalculation trigger.
 * calculateInput checks the clock setup, then the period, then the duty range.
 * calculateRegisterValue and calculateActualInput both use getTKBO0OutputRegisterValue, and
 * calculateActualInput shows that count back in the chosen unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class Duty0ValueCalculator extends AbstractItemValueCalculator {
	protected IOption optClockSource;
	protected IItem optPeriod;
	protected IItem optTKBO0width;
	protected IOption optPeriodUnit;
	protected IOption optTKBO0Unit;
	protected IInputSocket clockValue;
	protected IInputSocket clockSource;


	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption()
				.getPeers();

		optClockSource = optionSource.getOption("clockSource");
		registerCalculateTrigger(optClockSource);
		
		optPeriod = optionSource.getOption("pwmPeriod").getItem("input");
		registerCalculateTrigger(optPeriod);

		optTKBO0width = optionSource.getOption("pwmDuty0").getItem("input");

		registerCalculateTrigger(optTKBO0width);

		optPeriodUnit = optionSource.getOption("pwmPeriodUnit");
		registerCalculateTrigger(optPeriodUnit);

		optTKBO0Unit = optionSource.getOption("TKBO0Unit");
		registerCalculateTrigger(optTKBO0Unit);

		clockValue = optionSource.getInputSocket("timerClockValue");
		registerCalculateTrigger(clockValue);
		
		clockSource = optionSource.getInputSocket("timerClockSource");
		registerCalculateTrigger(clockSource);
	}

	/**
	 * Validates the duty 0 input against the range allowed by the timer clock.
	 */
	@Override
	protected void calculateInput() {

		IItem item = getItem();

		double Ounit = getUnit(optTKBO0Unit);

		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(Messages.TKB3_DutyWarning);

		// A clock setup that getEffective rejects gets ValidClockRatioIssue; a period out of range
		// gets the range issue with the duty warning text, and the duty is then not checked.
		if (getEffective()) {
	
			if (CheckPeriodInput() == false)
			{
				setIssue(outIssue);
			}
			else
			{
				// タイマ動作クロック(CLKX/n・CLKXfHOCO/n)の計算
		
				int outputdigit = 0;
				// Decimals for the time limits: 6 for ms, 3 for us, 0 otherwise.
				try {
					if (optTKBO0Unit.isActive("ms")) {
						outputdigit = 6;
					} else if (optTKBO0Unit.isActive("us")) {
						outputdigit = 3;
					}
		
					if (optTKBO0Unit.isActive("count")) {
						calculateLongInput(item.getInput(),
								getMaxOuputWidth(), getMinOutputWidth());
					} else {
		
						// 　出力波長の最大・最小値を取得
						double outputwidthmax = getMaxOuputWidth();
						double outputwidthmin = getMinOutputWidth();
		
						// 　出力波長の最大・最小値の換算
						double maxvalue = (outputwidthmax * Ounit)
								/ getClock();
						double minvalue = (outputwidthmin * Ounit)
								/ getClock(); 	
						// The limits are the count range turned into time: at clock 32.0 in ms,
						// the max 65535 / 32 = 2047.96875 is rounded down and the min 1 / 32 =
						// 0.03125 is rounded up, both to six decimals.
						calculateDoubleInput(item.getInput(),
								maxvalue, RoundingMode.DOWN, minvalue,
								RoundingMode.UP, outputdigit);
					}
		
				} catch (Exception e) {
		
				}
			}
		}		
		else 
		{
			ValidClockRatioIssue issue = new ValidClockRatioIssue();
			setIssue(issue);
		}
		
	}

	/**
	 * True when the period fits the count register: the period minus one count is at most 65535,
	 * and the period is at least one count. In time units, 1 ms at clock 32.0 gives (int)(32 - 1 +
	 * 0.5) = 31 and a minimum of 0.03125 ms; in count mode the integer minus one and a minimum of
	 * 1.0 are used, and a count that fails to parse as an integer fails the check.
	 */
	private boolean CheckPeriodInput() {
		int outputwidthmax = 65535;
		double valueDouble = 0;
		double Ounit = getUnit(optPeriodUnit);
		boolean result = true;

		try {
			// An unparsable period leaves 0 here, which is below the count-mode minimum of 1.0.
			valueDouble = parseDoubleInput(optPeriod.getInput());
		} catch (Exception ex) {
		}

		int outputdigit = 0;
		if (optPeriodUnit.isActive("ms")) {
			outputdigit = 6;
		} else if (optPeriodUnit.isActive("us")) {
			outputdigit = 3;
		}

		int masterDuty0 = 0;
		double masterDutyMin = 0;

		if (optPeriodUnit.isActive("count"))
		{
			try
			{
				masterDutyMin = 1.0;
				masterDuty0 = parseIntInput(optPeriod.getInput()) - 1;
			} catch (Exception ex) {
				result = false;
			}
		}
		else
		{
			try
			{
				// 分母が1[count]時の値
				double dv =  1.0 * Ounit / getClock();
				masterDutyMin = Double.parseDouble(doubleToString(dv,
						RoundingMode.UP, outputdigit));
			} catch (Exception ex) {
			}

			masterDuty0 = (int) ((valueDouble * getClock()) / Ounit - 1.0 + 0.5); 
		}
		if (masterDuty0 > outputwidthmax || valueDouble < masterDutyMin)
			result = false;

		return result;
	}

	/**
	 * Duty width as a register count, rounded half up and capped at 65535: 100 us at clock 32.0
	 * gives 100 * 32 / 1000 = 3.2, hence 3. Input that does not parse as a number returns 65535;
	 * in count mode, input that is not an integer sets the duty range issue and yields 0.
	 */
	protected int getTKBO0OutputRegisterValue() {
		int outputwidth = 0;
			
		int outputwidthmax = 65535;
		
		ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
		outIssue.setChannel(Messages.TKB3_DutyWarning);

		double valueDouble;
		try {
			valueDouble = parseDoubleInput(optTKBO0width.getInput());
		} catch (Exception ex) {
			return outputwidthmax;		
		}

		if (optTKBO0Unit.isActive("count")) {
			try {	
				outputwidth = parseIntInput(optTKBO0width.getInput());
			} catch (Exception e) {
				setIssue(outIssue);
			}
		} else {
			double ov =  (valueDouble * getClock())
					/ getUnit(optTKBO0Unit);
			outputwidth = (int) (ov + 0.5);
		}
			
		outputwidth = (outputwidth > outputwidthmax) ? outputwidthmax
				: outputwidth;
		return outputwidth;
	}

	protected void calculateRegisterValue() {
		int count = getTKBO0OutputRegisterValue();
		setRegisterValue(count);
	}

	/**
	 * Unitとタイマ動作クロックの計算
	 */
	protected void calculateActualInput() {

		double fCLK = getClock();
		double Ounit = getUnit(optTKBO0Unit);
		double mcount;
		IIssue issue = getIssue();

		// The shown time comes from the rounded count, so 100 us at clock 32.0 appears as 3 * 1000
		// / 32 = 93.750; any error issue shows the default input instead.
		if (getEffective()) {
			if (issue != null
					&& issue.getType() == SeverityType.Error) {
				// Issue一般的にエラーが出ている場合は、デフォルト値を表示する
				setActualInput(getItem().getDefaultInput());
			} else {
				mcount = getTKBO0OutputRegisterValue();
				if ((optTKBO0Unit.isActive("count"))) {
					setActualInput(doubleToString(mcount, RoundingMode.HALF_UP, 3));
				} else {
					setActualInput(doubleToString(mcount * Ounit / fCLK,
							RoundingMode.HALF_UP, optTKBO0Unit.isActive("ms") ? 6 : 3));
				}
			}
		} else {
			// 強制的に0.000と表示させる
			setActualInput(doubleToString(0.000, RoundingMode.HALF_UP, 3));
		}
	}

	/**
	 * The socket value is divided by 1000 and then by the prescaler of the selected clock-source
	 * item, so 32000 with clk8 gives 4.0; an unlisted id applies no prescaler.
	 */
	protected double getClock() {
		double clk = (double) clockValue.getValue() / 1000.0;
		switch (optClockSource.getSelection().getId()) {
		case "clk":
			clk = clk / 1.0;
			break;
		case "clk2":
			clk = clk / 2.0;
			break;
		case "clk4":
			clk = clk / 4.0;
			break;
		case "clk8":
			clk = clk / 8.0;
			break;
		case "clk16":
			clk = clk / 16.0;
			break;
		case "clk32":
			clk = clk / 32.0;
			break;
		}
		return clk;
	}

	/**
	 * Units of the option per ms: 1 for ms, 1000 for us, 1000000 for ns, and 1 for any other
	 * setting such as count.
	 */
	protected double getUnit(IOption opt) {
		double unit = 1.0;
		if (opt.isActive("ms")) {
			unit = 1.0;
		} else if (opt.isActive("us")) {
			unit = 1000.0;
		} else if (opt.isActive("ns")) {
			unit = 1000.0 * 1000.0;
		}
		return unit;
	}

	/**
	 * False while the clock socket has an issue, or while a divided clock item is combined with
	 * the fHOCO source.
	 */
	protected boolean getEffective() {
		if ((checkIssue(clockValue) == null)) {
			if ((!optClockSource.getSelection().getId().equals("clk")) && ("fHOCO".equals(clockSource.getValue())))
			{
				return false;
			}
			else
			{
				return true;
			}
		}			
		return false;
	}

	protected int getMaxOuputWidth() {
		return 65535;
	}

	protected int getMinOutputWidth()
	{
		return 1;
	}
	
}
