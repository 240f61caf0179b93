/*
 * Converts the TRJ interval, entered as a time or as a count, into a 16-bit register value, and
 * converts that register value back into the achievable actual value. The count clock comes from
 * the selected ClockSource item: fCLK undivided, divided by 2 or by 8, fIL, or fSL. The unit
 * option supplies both the units-per-second factor and the fraction digits. calculateInput bounds
 * the entry, calculateRegisterValue stores the count minus one, and calculateActualInput rebuilds
 * the value from that register. When ELC is selected or the unit is count, all three steps treat
 * the entry as a raw count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * This is a calculator class for IP-2 TRJ (single interval timer output).
 * <p>
 * SquareWidth and Unit
 * </p>
 */
public class TimerValueCalculator extends AbstractItemValueCalculator {

    /**
     * regMin stays 0 in this class, so valid counts run from 1 to 65536.
     */
    protected int regMin = 0;
    protected int regMax = 65535;

    // Input value/option
    protected IInputSocket fCLK;
    protected IInputSocket fIL;
    protected IInputSocket fSL;
    protected IOption optClockSource;
    protected IOption optUnit;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // Input socket and option
        final IAllocatableOptionSource source = getItem().getOption().getPeers();
        fCLK = source.getInputSocket(IP2TRJConstants.INPUTSOCKET_FCLK);
        registerCalculateTrigger(fCLK);
        fIL = source.getInputSocket(IP2TRJConstants.INPUTSOCKET_FIL);
        registerCalculateTrigger(fIL);
        fSL = source.getInputSocket(IP2TRJConstants.INPUTSOCKET_FSL);
        registerCalculateTrigger(fSL);

        optClockSource = source.getOption(IP2TRJConstants.OPT_CLOCK_SOURCE);
        registerCalculateTrigger(optClockSource);
        optUnit = source.getOption(IP2TRJConstants.OPT_UNIT);
        registerCalculateTrigger(optUnit);
    }

    @Override
    protected void calculateInput() {
        // The clock is invalid when the selected source's socket reports an issue or the clock is
        // 0 Hz; in that case only a ValidClockRatioIssue is set.
        boolean effective = getEffective();

        if (effective) {
            // 選択されたクロックの値が有効な場合
            double clock = getClock();
            int fractionDigits = getFractionDigits();
            double min, max;
            IItem item = getItem();
            // With ELC, getClock returns 1, and the entry is bounded as a count from 1 to 65536
            // whatever unit is chosen.
            double unit = getUnit();

            // ダイアログ上に入力された数値をセットテーブルのinputにセットし、レジスタへの代入値やAVにも出力する
            if (optUnit.isActive(IP2TRJConstants.ITM_COUNT) || 
                    optClockSource.isActive(IP2TRJConstants.ITM_ELC)) {
                // カウント値として入力を扱う
                calculateLongInput(item.getInput(), regMax + 1, regMin + 1);

            } else {
                // calculate input
                max = (regMax + 1) * unit / clock;
                // Example: fCLK 20000000 Hz with FCLK8 gives 2500000 Hz. In ms (unit 1000, 6
                // digits), max = 65536*1000/2500000 = 26.2144 ms and min = 1000/2500000 = 0.0004
                // ms.
                min = (regMin + 1) * unit / clock;

                // max is rounded down and min rounded up at fractionDigits, so neither bound lies
                // outside the exact range.
                calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
            }

        } else {
            // 選択されたクロックの値が無効な場合
            ValidClockRatioIssue tmpIssue = new ValidClockRatioIssue();
            setIssue(tmpIssue);
        }
    }

    @Override
    protected void calculateRegisterValue() {
        // variables
        double input = getInput();
        double clock = getClock();
        double unit = getUnit();

        // Example: 10 ms at 2500000 Hz gives 10/1000*2500000-1 = 24999, rounded half up and then
        // clamped to 0..65535. A count entry of 100 gives 99 with no clamp.
        int val;

        // This step does not check whether the clock is valid before using it.
        if (optUnit.isActive(IP2TRJConstants.ITM_COUNT) || optClockSource.isActive(IP2TRJConstants.ITM_ELC)){
            // 入力がカウント値の場合は時間からの換算をしない
            val = (int)input - 1;
        } else {
            // 時間からタイマのカウント数に換算する
            val = Integer.parseInt(doubleToString(input / unit * clock - 1, RoundingMode.HALF_UP, 0));

            // validate minimum / maximum values
            val = val < regMin ? regMin : val;
            val = val > regMax ? regMax : val;
        }

        // set register value
        setRegisterValue(val);
    }

    @Override
    protected void calculateActualInput() {
        // variables
        double actualInput =0.0;

        // Fraction digits are 6 for ms, 3 for us, and 0 for ns or count. They apply even when the
        // clock is invalid and actualInput stays 0.0.
        int scale = getFractionDigits();

        boolean effective = getEffective();

        if (effective) {
            // 選択されたクロックの値が有効な場合
            double clock = getClock();
            double unit = getUnit();

            if (optUnit.isActive(IP2TRJConstants.ITM_COUNT) || optClockSource.isActive(IP2TRJConstants.ITM_ELC)){
                // In count mode, or with ELC, the actual value is the entry itself.
                actualInput = getInput();
            } else{
                // calculate min and max once to set the limit for actual value
                double max = Double.parseDouble(doubleToString((regMax + 1) * unit / clock, RoundingMode.DOWN, scale));
                // The bounds use the same rounding as calculateInput, so the clamped actual value
                // stays within the range the entry accepted.
                double min = Double.parseDouble(doubleToString((regMin + 1) * unit / clock, RoundingMode.UP, scale));

                // calculate actual value
                actualInput = (getRegisterValue() + 1L) * unit / clock;
                // Example: register 24999 gives 25000*1000/2500000 = 10 ms, shown as "10.000000".
                actualInput = actualInput < min ? min : actualInput;
                actualInput = actualInput > max ? max : actualInput;
            }
        }

        // When the clock is invalid this writes 0 at the unit's scale, e.g. "0.000" in us.
        setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, scale));
    }

    private double getClock() {
        String clkSelect = optClockSource.getSelection().getId();
        // get clock value
        // CKxmの入力値が0で格納されている場合、0Hz計算結果でもOK
        switch (clkSelect) {
        case IP2TRJConstants.ITM_FCLK1:
            return (double) fCLK.getValue();
        case IP2TRJConstants.ITM_FCLK2:
            return (double) fCLK.getValue() / 2;
        case IP2TRJConstants.ITM_FCLK8:
            return (double) fCLK.getValue() / 8;
        case IP2TRJConstants.ITM_FIL:
            return (double) fIL.getValue();
        case IP2TRJConstants.ITM_FSL:
            return (double) fSL.getValue();
        // Any other id, such as ELC, yields 1 here, unlike the 0 used in ClockSourceCalculator, so
        // getEffective sees a nonzero clock.
        default:
            // 機能：このselectがない場合の処理
            return 1;
        }
    }

    private double getUnit() {
        // units(write access in m second order)
        double unit = 1000000;
        // Returns units per second; the result is 1000000 when none of the three time units is
        // active, e.g. count.
        if (optUnit.isActive(IP2TRJConstants.ITM_MS)) {
            unit = 1000;
        } else if (optUnit.isActive(IP2TRJConstants.ITM_US)) {
            unit = 1000000;
        } else if (optUnit.isActive(IP2TRJConstants.ITM_NS)) {
            unit = 1000000000;
        }
        return unit;
    }

    private int getFractionDigits() {
        // units(write access in m second order)
        int fractionDigits = 0;
        if (optUnit.isActive(IP2TRJConstants.ITM_MS)) {
            fractionDigits = 6; // 0.xxxxxx [m]
        } else if (optUnit.isActive(IP2TRJConstants.ITM_US)) {
            fractionDigits = 3; // 0.xxx [u]
        }
        return fractionDigits;
    }

    private boolean getEffective() {
        // Is selected clock source valid?
        // カウントクロックが0Hzでないか

        String clkSelect = optClockSource.getSelection().getId();
        // Starts as true so that selections with no socket, such as ELC, depend only on the clock
        // value.
        boolean effective = true;

        // get clock value
        double clock = getClock();
        // Ids containing "FCLK" check the fCLK socket, FIL and FSL must match exactly, and any
        // other id skips the socket check.
        if (clkSelect.contains(IP2TRJConstants.INPUTSOCKET_FCLK)) {
            effective = checkIssue(fCLK) == null ? true : false;
        } else if (clkSelect.equals(IP2TRJConstants.INPUTSOCKET_FIL)) {
            effective = checkIssue(fIL) == null ? true : false;
        } else if (clkSelect.equals(IP2TRJConstants.INPUTSOCKET_FSL)) {
            effective = checkIssue(fSL) == null ? true : false;
        }

        // check if clock is 0 Hz
        if (effective && clock != 0) {
            return true;
        } else {
            return false;
        }
    }
}
