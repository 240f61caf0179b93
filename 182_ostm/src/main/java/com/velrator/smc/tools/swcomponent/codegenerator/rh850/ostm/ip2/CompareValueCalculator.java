/*
 * Converts the OSTM comparing value between what the user types and the compare register value.
 * The input is either a count or a time in ms, us or ns. calculateInput parses and range-checks
 * it, calculateRegisterValue turns the stored input into the register value, and
 * calculateActualInput converts that register value back into a display value.
 * registerCalculateTriggers looks up the unit option and the count-clock socket and registers both
 * as triggers; the other methods need those fields to be set first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.OSTMUtil;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class CompareValueCalculator extends AbstractItemValueCalculator {

	/** 比较值单位 */
	private IOption comparingValueUnit;
	
	/** 计数时钟输入 */
	private IInputSocket countClock;
	
	/** 最小比较寄存器值 */
	private static final long OSTMCNT_MIN = 0;

	/** 最大比较寄存器值 */
	private static final long OSTMCNT_MAX = 0xFFFFFFFFL;
	
	/** 单位：毫秒 */
	private static final double UNIT_MS = 1000.0;
	
	/** 单位：微秒 */
	private static final double UNIT_US = 1000000.0;
	
	/** 单位：纳秒 */
	private static final double UNIT_NS = 1000000000.0;
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		
		/** 单位选项 */
		comparingValueUnit = optionSource.getOption( IP2Constants.OPTION_VALUE_UNIT );

		/** 比较值单位选项发生改变时,触发计算 */
		registerCalculateTrigger( comparingValueUnit );
		
		// A change of the clock value also triggers recalculation, since every time-based
		// conversion divides by it.
		countClock = optionSource.getInputSocket( IP2Constants.SOCKET_COUNT_CLOCK );
		registerCalculateTrigger( countClock );
	}
	
	@Override
	protected void calculateInput() {
		IItem item = getItem();

		boolean isCountUnit = comparingValueUnit.isActive( IP2Constants.ITEM_UNIT_COUNT );

		String stringInput = item.getInput().trim();
		
		double doubleInput;
		if ( isCountUnit )
		{
			try
			{
				// In count mode the text must parse as an integer. The result is widened to double
				// so both modes share one range check.
				doubleInput = parseLongInput( stringInput );
			}
			catch ( Exception e )
			{
				// Returning here skips setInput, so this pass stores no new input.
				setIssue( new IntegerFormatIssue() );
				return;
			}
		}
		else
		{
			try
			{
				doubleInput = parseDoubleInput( stringInput );
			}
			catch ( Exception e )
			{
				setIssue( new DoubleFormatIssue() );
				return;
			}
		}

		/** 单位：毫秒/微秒/纳秒/计数 */
		double unit = getUnit();
		
		/** 计数时钟 */
		double clockOSTM = ( Double ) countClock.getValue();
		
		double minValue;
		
		double maxValue;
		
		if ( isCountUnit )
		{
			// The register holds the count minus one, so counts 1 to 4294967296 map to register
			// values 0 to 0xFFFFFFFF.
			minValue = OSTMCNT_MIN + 1;
			maxValue = OSTMCNT_MAX + 1;
		}
		else
		{
			// Time range is counts times unit divided by clock. For example, clock 80000000 in ms
			// gives a minimum of 1*1000/80000000 = 0.0000125 and a maximum of
			// 4294967296*1000/80000000 = 53687.0912.
			minValue = ( OSTMCNT_MIN + 1 ) * unit / clockOSTM;

			maxValue = ( OSTMCNT_MAX + 1 ) * unit / clockOSTM;
		}
		
		
		/** 
		 * 检验输入范围
		 */
		if ( ( doubleInput < minValue ) || ( doubleInput > maxValue ) )
		{
			OutRangeIssue issue = new OutRangeIssue();
			// setRange takes the maximum first, then the minimum.
			issue.setRange( OSTMUtil.maxToString( maxValue, unit), OSTMUtil.minToString( minValue, unit ) );
			setIssue( issue );
			return;
		}

		setInput( doubleInput );
		// On success the same range is still attached, as a RangeInformation instead of an
		// OutRangeIssue.
		RangeInformation issue = new  RangeInformation();
		issue.setRange( OSTMUtil.maxToString( maxValue, unit), OSTMUtil.minToString( minValue, unit ));
		setIssue( issue );
	}

	@Override
	protected void calculateRegisterValue() {
		double doubleInput = getInput();

		if ( comparingValueUnit.isActive( IP2Constants.ITEM_UNIT_COUNT ) )
		{
			long registerValue = ( long ) doubleInput - 1;

			setRegisterValue( registerValue );
		}
		else
		{
			double unit = getUnit();

			double clockOSTM = ( Double ) countClock.getValue();

			// The cast truncates. At clock 80000000, 1 ms gives 80000 counts and register 79999;
			// 0.00002 ms gives 1.6 counts, truncated to 1, so register 0.
			long registerValue = (long) ( doubleInput * clockOSTM / unit ) - 1;

			setRegisterValue( registerValue );
		}
	}

	@Override
	protected void calculateActualInput() {
		
		/** 寄存器值 */
		long registerValue = getRegisterValue();
		
		/** 单位：毫秒/微秒/纳秒/计数 */
		double unit = getUnit();

		if ( comparingValueUnit.isActive( IP2Constants.ITEM_UNIT_COUNT ) )
		{
			/** 实际计数 */
			double actualValue = registerValue + 1.0;

			setActualInput( OSTMUtil.actualInputToString( actualValue, unit ) );
		}
		else
		{
			/** 计数时钟 */
			double clockOSTM = ( Double ) countClock.getValue();

			// Inverse of the register conversion, which exposes the truncation: register 79999
			// gives exactly 1.0 ms, but register 0 from 0.00002 ms shows 0.0000125 ms.
			double actualValue = ( registerValue + 1 ) * unit / clockOSTM;

			setActualInput( OSTMUtil.actualInputToString( actualValue, unit ) );
		}
	}
	
	/** 获取 单位：毫秒/微秒/纳秒/计数 */
	private double getUnit() {
		
		/** 比较值单位 */
		double unit;
		
		/** 比较值单位选项Id */
		String unitId = comparingValueUnit.getSelection().getId();

		switch ( unitId )
		{
		case IP2Constants.ITEM_UNIT_MS:
			unit = UNIT_MS;
			break;

		case IP2Constants.ITEM_UNIT_US:
			unit = UNIT_US;
			break;

		case IP2Constants.ITEM_UNIT_NS:
			unit = UNIT_NS;
			break;

		case IP2Constants.ITEM_UNIT_COUNT:
			// Count reuses the microsecond factor. In count mode the factor only reaches the
			// OSTMUtil formatting calls, not the range or register arithmetic.
			unit = UNIT_US;
			break;

		default:
			// Any unrecognised unit id falls back to milliseconds.
			unit = UNIT_MS;
		}
		return unit;
	}
}
