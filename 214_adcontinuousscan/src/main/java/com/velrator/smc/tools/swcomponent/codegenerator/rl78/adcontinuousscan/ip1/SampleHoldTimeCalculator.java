/*
 * Checks a sample-and-hold time entered by the user and converts it into a clock count. The clock
 * is the fCLK input socket value divided by a number taken from the clock-source option.
 * registerCalculateTriggers finds the socket and the option and makes their changes rerun the
 * calculations. calculateInput validates the entry and caches the allowed bounds in minValue and
 * maxValue. calculateRegisterValue reads those cached bounds, so it depends on calculateInput
 * having run with the same clock. calculateActualInput converts the count back into a time for
 * display. If no fCLK socket is found, all three calculations return without doing anything.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ADContinuousScanUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * サンプルホールド時間を計算するクラスです。
 */
public class SampleHoldTimeCalculator extends AbstractItemValueCalculator {

    /**
     * 入力ソケット（fCLK）
     */
    private IInputSocket inputSocket;

    /**
     * 入力選択肢（エイリアス）
     */
    private IOption clockSource;

    /**
     * SAMPLE_TIME_MIN
     */
    private static final double SAMPLE_TIME_MIN = 0.4;

    /**
     * SAMPLE_TIME_MAX
     */
    private static final double SAMPLE_TIME_MAX = 10.0;

    /**
     * SAMPLE_TIME_COUNT_MIN
     */
    private static final int SAMPLE_TIME_COUNT_MIN = 4;

    /**
     * SAMPLE_TIME_COUNT_MAX
     */
    private static final int SAMPLE_TIME_COUNT_MAX = 0xFF;

    /**
     * ADCLK_MIN
     */
    private static final int ADCLK_MIN = 2000000;

    /**
     * 最小値
     */
    double minValue;

    /**
     * 最大値
     */
    double maxValue;

    /**
     * 計算をトリガーするイベントを登録する
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#
     *      registerCalculateTriggers()
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // The clock-source option and the fCLK socket are both looked up among the peers of this
        // item's option.
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        this.clockSource = optionSource.getOption(IP1Constants.OPT_CLOCK_SOURCE);

        this.inputSocket = optionSource.getInputSocket(IP1Constants.INPUT_SOCKET_FCLK);
        // The socket may be absent, so it is registered only when it is found. The clock-source
        // option is registered in every case.
        if (this.inputSocket != null) {
            registerCalculateTrigger(this.inputSocket);
        }
        registerCalculateTrigger(this.clockSource);
    }

    /**
     * 入力値を計算する
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#
     *      calculateInput()
     */
    protected void calculateInput() {
        // Without an fCLK socket, no issue is set and the input is left unchanged.
        if (this.inputSocket == null) {
            return;
        }

        // A problem on the clock input is passed on as this item's issue, so no range is computed
        // from a bad clock.
        IIssue inputSocketIssue = checkIssue(this.inputSocket);
        if (inputSocketIssue != null) {
            setIssue(inputSocketIssue);
            return;
        }

        // 入力値
        double doubleInput = 0;
        try {
            // Any exception from parsing is reported as a DoubleFormatIssue, not only a number
            // format error.
            doubleInput = parseDoubleInput(getItem().getInput());
        } catch (Exception e) {
            setIssue(new DoubleFormatIssue());
            return;
        }

        // クロック
        double clockDivider = parseDoubleInput(this.clockSource.getSelection().getInput());
        // The clock is the socket value, which must be a Double, divided by the number parsed from
        // the selected clock-source item. For example, 32000000 / 2 gives 16000000.
        double clockValue = (Double) this.inputSocket.getValue() / clockDivider;

        // エラーのチェック
        if (clockValue < ADCLK_MIN) {
            // A clock below ADCLK_MIN is rejected before any range is computed. A clock of
            // 16000000 passes this check.
            ADCLKClockRangeIssue issue = new ADCLKClockRangeIssue();
            issue.setParameter(Messages.ContinuousScanAD_ADCLKErrMessage);
            setIssue(issue);
            return;
        }

        // 最小値
        double normalMinValue = SAMPLE_TIME_COUNT_MIN * 1000000 / clockValue;
        // The lower bound is the time of SAMPLE_TIME_COUNT_MIN counts, raised to SAMPLE_TIME_MIN
        // if it is smaller. At 16000000, 4 × 1000000 / 16000000 = 0.25, so the lower bound becomes
        // 0.4. The upper bound of 255 counts is 15.9375, which is capped to SAMPLE_TIME_MAX, 10.0.
        this.minValue = Math.max(normalMinValue, SAMPLE_TIME_MIN);
        // 最大値
        this.maxValue = Math.min((SAMPLE_TIME_COUNT_MAX * 1000000) / clockValue, SAMPLE_TIME_MAX);

        // An out-of-range entry keeps the previous input. The issue carries the bounds, maximum
        // first, both formatted with the 1000000 scale.
        if (doubleInput < this.minValue || doubleInput > this.maxValue) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(ADContinuousScanUtility.maxToString(this.maxValue, 1000000L),
                    ADContinuousScanUtility.minToString(this.minValue, 1000000L));
            setIssue(issue);
            return;
        }

        setInput(doubleInput);

        // A valid entry still gets a RangeInformation, so the allowed range is shown next to it.
        RangeInformation issue = new RangeInformation();
        issue.setRange(ADContinuousScanUtility.maxToString(this.maxValue, 1000000L),
                ADContinuousScanUtility.minToString(this.minValue, 1000000L));
        setIssue(issue);

        return;
    }

    /**
     * レジスタ値を計算する
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#
     *      calculateRegisterValue()
     */
    protected void calculateRegisterValue() {
        if (this.inputSocket == null) {
            return;
        }

        double doubleInput = getInput();
        double clockDivider = parseDoubleInput(this.clockSource.getSelection().getInput());
        double clockValue = (Double) this.inputSocket.getValue() / clockDivider;

        // timeUnit is the time of one count. Within one count of a bound, the count is rounded
        // toward the inside of the range; elsewhere it is rounded to the nearest. At 2150000, an
        // input of 10.0 gives 21.5 counts. Rounding would give 22, about 10.23 and above the
        // maximum, but floor gives 21, about 9.77.
        double timeUnit = 1000000.0 / clockValue;
        if (doubleInput - this.minValue < timeUnit) {
            setRegisterValue((long) Math.ceil(doubleInput * clockValue / 1000000.0));
        } else if (this.maxValue - doubleInput < timeUnit) {
            setRegisterValue((long) Math.floor(doubleInput * clockValue / 1000000.0));
        } else {
            setRegisterValue(Math.round(doubleInput * clockValue / 1000000.0));
        }
    }

    /**
     * 実測値を計算する
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#
     *      calculateActualInput()
     */
    protected void calculateActualInput() {
        if (this.inputSocket == null) {
            return;
        }

        IIssue inputSocketIssue = checkIssue(this.inputSocket);
        // When the clock input has an issue, the displayed actual value is "0" instead of a time
        // computed from that clock.
        if (inputSocketIssue != null) {
            // エラーがある場合は実測値を0とする
            setActualInput("0");
            return;
        }

        long registerValue = getRegisterValue();
        double clockDivider = parseDoubleInput(this.clockSource.getSelection().getInput());
        double clockValue = (Double) this.inputSocket.getValue() / clockDivider;
        // Converts the stored count back into a time with the same scale. For example, 21 counts
        // at 2150000 give about 9.77.
        double actualValue = registerValue * 1000000L / clockValue;
        setActualInput(ADContinuousScanUtility.actualInputToString(actualValue, 1000000L));
    }
}
