/*
 * Checks a sampling time entered for an analog input and converts it into a clock count. The flow
 * is the same as in SampleHoldTimeCalculator: changes to the fCLK socket and the clock-source
 * option trigger recalculation, calculateInput validates the entry and caches the bounds,
 * calculateRegisterValue converts the time into a count, and calculateActualInput converts the
 * count back for display. Three things differ: the lower bound depends on which option owns the
 * item, there is no minimum-clock check, and the upper bound is not capped. A missing fCLK socket
 * again turns every calculation into a no-op.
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
 * サンプリング時間を計算するクラスです。
 */
public class SampleTimeCalculator extends AbstractItemValueCalculator {

    /**
     * 入力ソケット（fCLK）
     */
    private IInputSocket inputSocket;

    /**
     * 入力選択肢（エイリアス）
     */
    private IOption clockSource;

    /**
     * HIGH_SPEED_SAMPLE_TIME_MIN
     */
    private static final double HIGH_SPEED_SAMPLE_TIME_MIN = 0.325;

    /**
     * NORMAL_SPEED_SAMPLE_TIME_MIN
     */
    private static final double NORMAL_SPEED_SAMPLE_TIME_MIN = 1.000;

    /**
     * SAMPLE_TIME_COUNT_MIN
     */
    private static final int SAMPLE_TIME_COUNT_MIN = 0;

    /**
     * SAMPLE_TIME_COUNT_MAX
     */
    private static final int SAMPLE_TIME_COUNT_MAX = 0xFF;

    /**
     * 最小値
     */
    private double minValue;

    /**
     * 最大値
     */
    private double maxValue;

    /**
     * サンプリング最小値
     */
    private double sampleMinValue;

    /**
     * 計算をトリガーするイベントを登録する
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#
     *      registerCalculateTriggers()
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // The lower bound is chosen once, from the owning option's id. The option for ANI16 to
        // ANI30 uses NORMAL_SPEED_SAMPLE_TIME_MIN (1.000), and every other option uses
        // HIGH_SPEED_SAMPLE_TIME_MIN (0.325).
        String optSampleTimeId = getItem().getOption().getId();
        if (optSampleTimeId.equals(IP1Constants.OPT_SAMPLE_TIME_ANI16TO30)) {
            this.sampleMinValue = NORMAL_SPEED_SAMPLE_TIME_MIN;
        } else {
            this.sampleMinValue = HIGH_SPEED_SAMPLE_TIME_MIN;
        }

        // The clock-source option and the fCLK socket must both be peers of this item's option.
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        this.clockSource = optionSource.getOption(IP1Constants.OPT_CLOCK_SOURCE);

        this.inputSocket = optionSource.getInputSocket(IP1Constants.INPUT_SOCKET_FCLK);
        // The socket is registered only when it is found. The clock-source option is always
        // registered.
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
        // With no socket, neither the input nor the issue is changed.
        if (this.inputSocket == null) {
            return;
        }

        // A clock input issue is shown on this item, and no range is computed.
        IIssue inputSocketIssue = checkIssue(this.inputSocket);
        if (inputSocketIssue != null) {
            setIssue(inputSocketIssue);
            return;
        }

        // 入力値
        double doubleInput = 0;
        try {
            // Any exception from parsing becomes a DoubleFormatIssue.
            doubleInput = parseDoubleInput(getItem().getInput());
        } catch (Exception e) {
            setIssue(new DoubleFormatIssue());
            return;
        }

        // クロック
        double clockDivider = parseDoubleInput(this.clockSource.getSelection().getInput());
        // The clock is the socket value, which must be a Double, divided by the parsed
        // clock-source number.
        double clockValue = (Double) this.inputSocket.getValue() / clockDivider;

        // 最小値
        double normalMinValue = SAMPLE_TIME_COUNT_MIN * 1000000 / clockValue;
        // SAMPLE_TIME_COUNT_MIN is 0, so for a positive clock the count-based minimum is 0 and the
        // lower bound equals sampleMinValue. The upper bound is 255 counts with no cap. At
        // 16000000 it is 255 × 1000000 / 16000000 = 15.9375.
        this.minValue = Math.max(normalMinValue, this.sampleMinValue);
        // 最大値
        this.maxValue = (SAMPLE_TIME_COUNT_MAX * 1000000) / clockValue;
        // An out-of-range entry keeps the previous input. The issue lists the maximum first, then
        // the minimum.
        if (doubleInput < this.minValue || doubleInput > this.maxValue) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(ADContinuousScanUtility.maxToString(this.maxValue, 1000000L),
                    ADContinuousScanUtility.minToString(this.minValue, 1000000L));
            setIssue(issue);
            return;
        }

        setInput(doubleInput);

        // An accepted entry is also given a RangeInformation, so the allowed range stays visible.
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

        // The count is rounded to the nearest value, then raised by one if its time falls below
        // the cached minimum. At 16000000 with the 0.325 bound, 0.33 gives round(5.28) = 5, whose
        // time 0.3125 is under 0.325, so 6 (0.375) is stored.
        long registerValue = Math.round(doubleInput * clockValue / 1000000.0);
        double actualValue = registerValue * 1000000L / clockValue;

        registerValue = actualValue < this.minValue ? registerValue + 1 : registerValue;
        setRegisterValue(registerValue);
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
        // When the clock input has an issue, the actual value is shown as "0".
        if (inputSocketIssue != null) {
            // エラーがある場合は実測値を0とする
            setActualInput("0");
            return;
        }

        long registerValue = getRegisterValue();
        double clockDivider = parseDoubleInput(this.clockSource.getSelection().getInput());
        double clockValue = (Double) this.inputSocket.getValue() / clockDivider;
        // Converts the stored count back into a time. For example, 6 counts at 16000000 give
        // 0.375.
        double actualValue = registerValue * 1000000L / clockValue;
        setActualInput(ADContinuousScanUtility.actualInputToString(actualValue, 1000000L));
    }
}
