/*
 * Validates a PWM period setting, turns it into a register value, and turns that register back
 * into the period the hardware will actually produce. registerCalculateTriggers caches the peer
 * clock sockets and options in fields and registers each one as a recalculation trigger. Every
 * other method reads those fields. calculateRegisterValue refreshes deadRegValue through
 * setDeadTimeRegister. calculateActualInput reuses that value without refreshing it, so it relies
 * on a prior register calculation. getClock gives the prescaled clock in kHz, and getUnit gives
 * the factor from milliseconds to the chosen unit, so count * unit / clock converts clock counts
 * into the period unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class PeriodValueCalculator
extends AbstractItemValueCalculator {
protected IInputSocket inputClock;
protected IInputSocket clockEffection;
protected IOption optClockSource;
protected IOption optPeriodUnit;
protected IItem itemDeadTime;
protected IOption optDeadUnit;
/**
 * Dead time in clock counts, added to the register value and subtracted back out for the actual
 * value. It starts at 0 and keeps its previous value whenever the dead-time text cannot be parsed.
 */
protected int deadRegValue;


/**
 * The peers of this item's option supply all six collaborators, and a change in any of them reruns
 * the calculation. The fields stay null until this runs.
 */
protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();
    IOption opt =
        getItem().getOption();
    IAllocatableOptionSource source =
        opt.getPeers();

    inputClock =
        source.getInputSocket(
            "timerRDClock");
    this.registerCalculateTrigger(
        inputClock);

    clockEffection =
        source.getInputSocket(
            "fclk_timerRDClock");
    this.registerCalculateTrigger(
        clockEffection);

    optClockSource =
        source.getOption(
            "clockSource");
    this.registerCalculateTrigger(
        optClockSource);

    optPeriodUnit =
        source.getOption(
            "pwmPeriodUnit");
    this.registerCalculateTrigger(
        optPeriodUnit);

    // The trigger is the "input" item of the deadTime option rather than the option itself, so
    // editing the dead-time value also retriggers the calculation.
    itemDeadTime =
        source.getOption("deadTime").getItem("input");
    this.registerCalculateTrigger(
        itemDeadTime);

    optDeadUnit =
        source.getOption(
            "deadTimeUnit");
    this.registerCalculateTrigger(
        optDeadUnit);
}


protected void calculateInput() {
    IItem item =
        this.getItem();
    double clock =
        this.getClock();
    double unit =
        this.getUnit();
    // 精度
    int scale = 0;

    // Scale is the number of decimal places kept: 6 for ms, 3 for us, and 0 for count or ns.
    if(this.getEffective()){
        if(optPeriodUnit.isActive("ms")){
            // msec時はμsecのn倍以上のクロックで精度を指定
            scale = 6;
        }else
        if(optPeriodUnit.isActive("us")){
            scale = 3;
        }

        // A count unit is checked directly against the raw count limits 12..131066.
        if(optPeriodUnit.isActive("count")){
            this.calculateLongInput(
                item.getInput(),
                this.getMaxPeriod(),
                this.getMinPeriod());
        }else{
            // 上限/下限に対するクロック比率取得
            double max = 0d;
            double min = 0d;
            // getMaxPeriod and getMinPeriod are in clock counts, so an internal clock needs them
            // scaled into the period unit. For example, at 32000 kHz with us selected, max =
            // 131066 * 1000 / 32000 = 4095.8125 and min = 12 * 1000 / 32000 = 0.375.
            if(optClockSource.isActive("input")){
                // 外部入力選択時、unitの単位でチェックしたい
                max = this.getMaxPeriod();
                min = this.getMinPeriod();
            }else{
                // 内部クロック時、unit→clockする必要がある為
                max = this.getMaxPeriod() * unit / clock;
                min = this.getMinPeriod() * unit / clock;
            }
            // count以外の場合、可能な限り設定値に近いものを取るためROUND_UP/DOWN指定
            this.calculateDoubleInput(
                item.getInput(),
                max,
                RoundingMode.DOWN,
                min,
                RoundingMode.UP,
                scale);
        }
    }else {
        // Without an effective clock, an external-input source still accepts a plain count within
        // the raw limits. It first clears any issue getEffective may have raised. Any other source
        // only reports ValidClockRatioIssue and skips range checking.
        if(optClockSource.getSelection().getId().equals("input")){
            this.setIssue(null);
            this.calculateLongInput(
                item.getInput(),
                this.getMaxPeriod(),
                this.getMinPeriod());
        }else{
            // クロック比に対して設定値が範囲外→issue
            // 有効クロックが無い状態→issue
            ValidClockRatioIssue issue =
                new ValidClockRatioIssue();
            this.setIssue(
                issue);
        }
    }
}


/**
 * The register value is input / 2 - 2 + dead counts, rounded half up by adding 0.5 before
 * truncating, then clamped to 4..65533. Other units are first converted to counts with * clock /
 * unit. For example, count 12 with no dead time gives 6 - 2 + 0.5 = 4.5, stored as 4. Input 10 us
 * at 32000 kHz gives 10 / 2 * 32000 / 1000 = 160, then 158.5, stored as 158.
 */
@Override
protected void calculateRegisterValue() {
    double doubleInput =
        this.getInput();
    double clock =
        this.getClock();
    double unit =
        this.getUnit();
    int regVal = 0;

    //set deadtime value
    this.setDeadTimeRegister();

    if(optPeriodUnit.isActive("count")){
        // レジスタ値&その中間値をセット
        regVal =
            (int)((doubleInput / 2.0) - 2.0 + deadRegValue + 0.5);
    }else{
        // レジスタ値&その中間値をセット
        regVal =
            (int)((doubleInput / 2.0 * clock / unit) - 2.0 + deadRegValue + 0.5);
    }

    // 下限チェック
    regVal =
        (regVal < this.getMinRegister())
            ? this.getMinRegister()
            : regVal;

    // 上限チェック
    regVal =
        (regVal > this.getMaxRegister())
            ? this.getMaxRegister()
            : regVal;

    this.setRegisterValue(
        regVal);
}


/**
 * This inverts the register formula: (reg + 2 - dead) * 2 counts. Register 158 with no dead time
 * gives 320 counts, which at 32000 kHz in us is 320 * 1000 / 32000 = 10. If the clock is not
 * effective and the source is not external input, the result stays 0.0.
 */
@Override
protected void calculateActualInput() {
    double clock =
        this.getClock();
    double unit =
        this.getUnit();
    // 精度
    int scale = 0;
    double dblActualInput = 0.0;

    if(this.getEffective() ||
        optClockSource.getSelection().getId().equals("input")){
        if(optPeriodUnit.isActive("ms")){
            // msec時はμsecのn倍以上のクロックで精度を指定
            scale = 6;
        }else
        if(optPeriodUnit.isActive("us")){
            scale = 3;
        }
        // Actual inputの算出
        // Actual=(レジスタ値+2-DeadTime)*2
        dblActualInput =
            (this.getRegisterValue() + 2L - (long)this.deadRegValue) * 2L;

        // クロック単位用算出
        if(!optPeriodUnit.isActive("count")){
            // The bounds go through the same scale and rounding as in calculateInput, being
            // formatted and then parsed back, so the clamp matches what the input check accepted.
            // A formatting or parsing failure is reported as DoubleFormatIssue.
            try{
                // clockをunitに直す
                double max =
                    Double.parseDouble(
                        this.doubleToString(
                            this.getMaxPeriod() * unit / clock,
                            RoundingMode.DOWN,
                            scale));
                double min =
                    Double.parseDouble(
                        this.doubleToString(
                            this.getMinPeriod() * unit / clock,
                            RoundingMode.UP,
                            scale));
                dblActualInput = dblActualInput * unit / clock;

                // 下限チェック
                dblActualInput =
                    (dblActualInput < min)
                        ? min
                        : dblActualInput;
                // 上限チェック
                dblActualInput =
                    (dblActualInput > max)
                        ? max
                        : dblActualInput;
            }catch(Exception e){
                DoubleFormatIssue issue =
                    new DoubleFormatIssue();
                this.setIssue(
                    issue);
            }
        }
    }

    this.setActualInput(
        this.doubleToString(
            dblActualInput,
            RoundingMode.HALF_UP,
            scale));
}


// クロックセレクタに従い、基準クロック取得
protected double getClock(){
    // ※計算用にkHz単位とする
    double clock = ((Double)this.inputClock.getValue()) / 1000.0;

    // The prescaler comes from the clock source id, and any unlisted id, including "input", leaves
    // the clock undivided. For example, a socket value of 32,000,000 gives 32000, and clk8 turns
    // that into 4000.
    String clkselId = this.optClockSource.getSelection().getId();
    switch(clkselId){
        case "clk2":
            clock = clock / 2.0;
            break;
        case "clk4":
            clock = clock / 4.0;
            break;
        case "clk8":
            clock = clock / 8.0;
            break;
        case "clk32":
            clock = clock / 32.0;
            break;
        default:
            break;
    }

    return clock;
}


/**
 * Converts the dead-time input into clock counts. A count unit is truncated as is. Other units use
 * time * clock(kHz) / unit, so 500 ns at 32000 kHz gives 500 * 32000 / 1000000 = 16. An
 * unrecognised unit keeps the divisor 1.0, the same as ms.
 */
protected void setDeadTimeRegister(){
    String item, strDeadTime;
    double dblDeadTime = 0.0;
    double unit = 1.0;

    strDeadTime = itemDeadTime.getInput();
    try{
        // 変換失敗時はデッドタイム値を更新しない
        dblDeadTime =
            this.parseDoubleInput(
                strDeadTime);
    }catch(Exception e){
        return;
    }

    item = optDeadUnit.getSelection().getId();

    if(item.equals("count")){
        // レジスタ値取得
        deadRegValue =
            (int)dblDeadTime;
        return;
    }else{
        // 単位に合わせて補正
        if(optDeadUnit.isActive("ms")){
            unit = 1.0;
        }
        else if(optDeadUnit.isActive("us")){
            unit = 1000.0;
        }
        else if(optDeadUnit.isActive("ns")){
            unit = 1000000.0;
        }
    }

    deadRegValue =
        (int)(dblDeadTime * this.getClock() / unit);
}


/**
 * The factor is 1 for ms and for any other selection, including count. That makes the * unit /
 * clock conversions in the callers unit-neutral for those cases.
 */
protected double getUnit(){
    double unit = 1.0;

    if(optPeriodUnit.isActive("ms")){
        unit = 1.0;
    }
    else if(optPeriodUnit.isActive("us")){
        unit = 1000.0;
    }
    else if(optPeriodUnit.isActive("ns")){
        unit = 1000000.0;
    }

    return unit;
}

/**
 * Returns true only when the clock socket value is nonzero and the selected clock input reports
 * itself effective. A zero clock returns false without any lookup. An exception raises
 * ValidClockRatioIssue and also returns false.
 */
protected boolean getEffective(){
    // 外部入力時以外の有効判定
    boolean isEffective =
        false;

    double dblClock =
        (double)inputClock.getValue();

    if(dblClock != 0.0){
        // クロックが無い場合は0除算となるため
        // 0除算チェックを加える
        try{
            isEffective =
                inputClock.getInput(
                    this.inputClock.getSelection()).getEffective();
        }catch(Exception e){
            // 変換失敗→クロック未選択時の発生
            ValidClockRatioIssue issue = new ValidClockRatioIssue();
            this.setIssue(issue);
        }
    }

    return isEffective;
}

/**
 * These limits are in clock counts. They feed the input range check and the clamp on the actual
 * value.
 */
protected int getMaxPeriod(){
    return 131066;
}

protected int getMinPeriod(){
    return 12;
}

/**
 * These limits bound the computed register value in calculateRegisterValue.
 */
protected int getMaxRegister(){
    return 65533;
}

protected int getMinRegister(){
    return 4;
}

}
