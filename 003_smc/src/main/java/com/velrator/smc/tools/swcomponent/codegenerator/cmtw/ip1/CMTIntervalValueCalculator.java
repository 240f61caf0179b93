/*
 * Turns a user-entered compare-match interval into a timer register value, and back into the
 * interval that register actually produces. registerCalculateTriggers looks up the sibling
 * IntervalValue item, the IntervalUnit and ClockDivision options and the CountingClock socket, and
 * registers each one as a recalculation trigger. calculateInput checks the text against a range
 * that updateIntervalRange recomputes each time from the clock, the divider and the unit.
 * calculateRegisterValue and calculateActualInput then read the dividerValue and unitScale fields
 * that this recomputation last stored. Results and problems are reported through setInput,
 * setRegisterValue, setActualInput and setIssue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 计算周期寄存器的值 Interval Value 和 Actual Input Value 等。
 */
public class CMTIntervalValueCalculator extends AbstractItemValueCalculator {

    /** 指向工作设定Interval Value的选择使能项 */
    protected IDynamicItem itemIntervalValue;
    /** 指向可变选项IntervalUnit */
    protected IOption optIntValueUnit;
    /** 指向可变选项ClockDivision */
    protected IOption optClkDivider;
    /** 指向时钟输入接口CountingClock */
    protected IInputSocket countClock;
    /** 可设定周期的最小值 */
    protected double intervalMin;
    /** 可设定周期的最大值 */
    protected double intervalMax;
    /** 时钟预分频值 */
    protected short dividerValue = 8;
    /** 单位缩放比例 */
    protected double unitScale;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // The options are looked up among the peers of this item's own option, so each name below
        // is resolved as a sibling. The IntervalValue entry is taken by its current selection and
        // cast to IDynamicItem.
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        itemIntervalValue = (IDynamicItem) optionSource.getOption("IntervalValue").getSelection();
        registerCalculateTrigger(itemIntervalValue);
        optIntValueUnit = optionSource.getOption("IntervalUnit");
        registerCalculateTrigger(optIntValueUnit);
        optClkDivider = optionSource.getOption("ClockDivision");
        registerCalculateTrigger(optClkDivider);
        countClock = optionSource.getInputSocket("CountingClock");
        registerCalculateTrigger(countClock);
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateInput() {

        IItem item = getItem();

        // 更新计数最小值与最大值
        updateIntervalRange(optIntValueUnit);
        // Surrounding blanks are trimmed before decoding. The range was refreshed just above, so
        // the check below uses bounds for the current clock, divider and unit.
        String stringInput = item.getInput().trim();

        // Interval Value类型为整型时
        double doubleInput;
        if (optIntValueUnit.getSelection().getId().equals("Count")) {
            try {
                // Long.decode accepts decimal, 0x, 0X or # hex, and leading-zero octal, so "010"
                // means 8 in Count mode. A fraction fails and reports an integer format issue
                // without calling setInput.
                doubleInput = Long.decode(stringInput);
            } catch (NumberFormatException e) {
                // 输入字符串不是有效整型数据
                IntegerFormatIssue issue = new IntegerFormatIssue();
                setIssue(issue);
                return;
            }
        } else {
            // Interval Value类型为浮点型时
            try {
                // Time units accept a hex literal through Long.decode and otherwise a decimal
                // double, so "010" reads as 10 here rather than octal 8.
                if (stringInput.toLowerCase(Locale.ENGLISH).startsWith("0x")) {
                    doubleInput = Long.decode(stringInput);
                } else {
                    doubleInput = Double.parseDouble(stringInput);
                }
            } catch (NumberFormatException e) {
                // 输入字符串不是有效浮点型数据
                DoubleFormatIssue issue = new DoubleFormatIssue();
                setIssue(issue);
                return;
            }
        }

        // 输入超出合理区间范围时
        if (doubleInput < intervalMin || doubleInput > intervalMax) {
            // Both bounds are inclusive: with min 250 and max 16384000, an input of 250 passes and
            // 249.9 is rejected with the range attached.
            OutRangeIssue issue = new OutRangeIssue();
            // maxToString and minToString pick 6 decimals for unitScale 1000, 3 for 1E6 and none
            // otherwise. They truncate the maximum and round the minimum up; the maximum is passed
            // first.
            issue.setRange(CMTUtil.maxToString(intervalMax, unitScale), CMTUtil.minToString(intervalMin, unitScale));
            setIssue(issue);
            return;
        }
        // Only a value that parsed and lies within range is stored. The range is then still shown
        // as an informational issue.
        setInput(doubleInput);
        
        // 显示输入值的范围
         RangeInformation issue = new RangeInformation();
         issue.setRange(CMTUtil.maxToString(intervalMax, unitScale), 
             CMTUtil.minToString(intervalMin, unitScale));
         setIssue(issue);
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateRegisterValue() {
        // Uses the validated input, together with the dividerValue and unitScale stored by the
        // last updateIntervalRange call.
        double doubleInput = getInput();
        // 从PCLK硬件对象读取PCLK值
        double pclkValue = (Double) countClock.getValue();
        // 除以1000换算单位
        pclkValue = pclkValue / 1000.0;
        // Interval Value类型为整型时
        if (optIntValueUnit.isActive("Count")) {
            // 周期计数器数值 = ( 输入数值 - 1 )
            long registerValue = (long) doubleInput - 1;

            // Count mode stores the input minus one, so 100 counts become 99.
            setRegisterValue(registerValue);
        } else {
            // Interval Value类型为浮点型时
            // 周期计数器数值 = PCLK * 周期 / 时钟预分频 -1
            long registerValue = Math.round(((doubleInput * (pclkValue / dividerValue)) / (unitScale / 1000.0)));
            // The stored value is the count minus one, and a rounded count of 0 is clamped to 0
            // instead of -1. The example's 4 becomes 3.
            registerValue = (registerValue < 1L) ? 0L : (registerValue
                    - 1L);
            setRegisterValue(registerValue);
        }
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateActualInput() {
        // 周期计数器数值
        long registerValue = getRegisterValue();
        // 从PCLK硬件对象读取PCLK值
        double pclkValue = (Double) countClock.getValue();
        // 除以1000换算单位
        pclkValue = pclkValue / 1000.0;
        // Interval Value类型为整型时
        if (optIntValueUnit.isActive("Count")) {
            // 实际设定值 = ( 周期计数器数值 + 1 )
            registerValue = registerValue + 1;
            // Count mode reverses the minus-one, so register 99 shows 100. The digit count comes
            // from whatever unitScale was last set, since the Count branch of updateIntervalRange
            // leaves it unchanged.
            setActualInput(CMTUtil.actualInputToString((double) registerValue, unitScale));
        } else {
            // Interval Value类型为浮点型时
            // 实际设定值 = ( 周期计数器数值 + 1 ) * 时钟预分频 / PCLK
            double actualValue = (((registerValue + 1) * (unitScale / 1000))) / (pclkValue / dividerValue);
            setActualInput(CMTUtil.actualInputToString(actualValue, unitScale));
        }
    }

    /**
     * The method <code>updateIntervalRange</code> 更新可设定周期的最大值与最小值
     * 
     * @param option IOption IntervalUnit option
     */
    protected void updateIntervalRange(IOption option) {

        // 65535 is the largest 16-bit count. Adding one below gives the longest period, since the
        // register stores count minus one.
        double interMax = 65535.0;
        DecimalFormat df;
        // 从PCLK硬件对象读取PCLK值
        double pclkValue = (Double) countClock.getValue();
        // 除以1000换算单位
        pclkValue = pclkValue / 1000.0;

        updateDividerValue();
        String optID = option.getSelection().getId();
        switch (optID) {
        case "ns":
            unitScale = 1E09;
            // One step lasts unitScale/1000/(pclk/divider) units. For pclk 32 and divider 8 in us
            // that is 1000/4 = 250, so the range is 250 to 65536*250 = 16384000.
            intervalMin = 1 * (unitScale / 1000 / (pclkValue / dividerValue));
            intervalMax = (interMax + 1) * (unitScale / 1000 / (pclkValue / dividerValue));
            df = new DecimalFormat("#.", new DecimalFormatSymbols(Locale.ENGLISH));
            break;
        case "us":
            unitScale = 1E06;
            intervalMin = 1 * (unitScale / 1000 / (pclkValue / dividerValue));
            intervalMax = (interMax + 1) * (unitScale / 1000 / (pclkValue / dividerValue));
            df = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.ENGLISH));//$NON-NLS-1$
            break;
        case "ms":
            unitScale = 1000.0;
            intervalMin = 1 * (unitScale / 1000 / (pclkValue / dividerValue));
            intervalMax = (interMax + 1) * (unitScale / 1000 / (pclkValue / dividerValue));
            df = new DecimalFormat("#.######", new DecimalFormatSymbols(Locale.ENGLISH));//$NON-NLS-1$
            break;
        case "Count":
            // Count bounds ignore the clock and divider: 1 to 65536.
            intervalMin = 1;
            intervalMax = (interMax + 1);
            df = new DecimalFormat("#.", new DecimalFormatSymbols(Locale.ENGLISH));//$NON-NLS-1$
            break;
        default:
            // An unknown unit keeps intervalMin, intervalMax and unitScale from the previous call
            // and only rounds them again.
            df = new DecimalFormat("#.######", new DecimalFormatSymbols(Locale.ENGLISH));//$NON-NLS-1$
            break;
        }

        // 保留指定小数位数，最小值向上取整，最大值向下截断
        try {
            // Formatting with the unit's fraction digits and parsing back rounds the minimum up
            // and the maximum down, so the shown range never widens the computed one. In us, a
            // minimum of 0.0001 becomes 0.001.
            df.setRoundingMode(RoundingMode.CEILING);
            intervalMin = Double.valueOf(df.format(intervalMin));
            df.setRoundingMode(RoundingMode.DOWN);
            intervalMax = Double.valueOf(df.format(intervalMax));
        } catch (NumberFormatException e) {
            e.fillInStackTrace();
        }
    }

    /**
     * The method <code>updateDividerValue</code> 更新ClockDivision的时钟分频值
     */
    protected void updateDividerValue() {
        // Maps the ClockDivision selection to its prescaler. An unlisted id keeps the previous
        // dividerValue, which is initially 8.
        String dividerID = optClkDivider.getSelection().getId();
        switch (dividerID) {
        case "Devide8":
            dividerValue = 8;
            break;
        case "Devide32":
            dividerValue = 32;
            break;
        case "Devide128":
            dividerValue = 128;
            break;
        case "Devide512":
            dividerValue = 512;
            break;
        default:
            break;
        }

    }
}
