/*
 * Validates an integer input whose allowed range comes from the PWM period, dead time and timer
 * clock set in sibling options. registerCalculateTriggers caches those options, items and clock
 * sockets in fields and subscribes to them, so every other method needs it to have run first.
 * calculateInput first checks through getEffective that the clock is usable, then checks the
 * period item for errors, and only then derives the range. getClock and getUnit turn the settings
 * into a count rate and a time scale, and getTRDRegisterValue and getTRDGRAValue turn the dead
 * time and period into counts. The register value is the accepted input, truncated to a long.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class AsyValueCalculator extends AbstractItemValueCalculator {

    /**
     * Set in registerCalculateTriggers. The clock sockets supply the base frequency and its
     * validity, and the options and items supply the period and dead time together with their
     * units.
     */
    protected IInputSocket           inputClock;
    protected IInputSocket           clockEffection;
    protected IOption                optClockSource;
    protected IOption                optPeriodUnit;
    protected IItem                  itemPeriodTime;
    protected IItem                  itemDeadTime;
    protected IOption                optDeadUnit;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // Each peer is registered as a trigger, so a change to the clock, the period, the dead
        // time or their units recalculates this item.
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        inputClock = source.getInputSocket(ConstantsExComIP1.SOCKET_CLOCK);
        registerCalculateTrigger(inputClock);
        clockEffection = source.getInputSocket(ConstantsExComIP1.SOCKET_CLOCK_EFFECT);
        registerCalculateTrigger(clockEffection);

        optClockSource = source.getOption(ConstantsExComIP1.CLOCKSOURCE);
        registerCalculateTrigger(optClockSource);

        itemPeriodTime = source.getOption(ConstantsExComIP1.PWMPERIOD).getItem(ConstantsExComIP1.ITEM_INPUT);
        registerCalculateTrigger(itemPeriodTime);

        optPeriodUnit = source.getOption(ConstantsExComIP1.PWMPERIODUNIT);
        registerCalculateTrigger(optPeriodUnit);

        itemDeadTime = source.getOption(ConstantsExComIP1.DEADTIME).getItem(ConstantsExComIP1.ITEM_INPUT);
        registerCalculateTrigger(itemDeadTime);

        optDeadUnit = source.getOption(ConstantsExComIP1.DEADTIMEUNIT);
        registerCalculateTrigger(optDeadUnit);
    }

    @Override
    protected void calculateInput() {
        IItem item = getItem();

        // If the clock is not usable, the code reports a clock-ratio issue instead of checking any
        // range.
        if (getEffective()) {

            //エラー発生時は、Calcしない
            IItemIssueChecker itemChecker = itemPeriodTime.getAdapter(IItemIssueChecker.class);
            IIssue issue = itemChecker.getIssue();

            // A ValidClockRatioIssue on the period is excluded here, so a clock problem is not
            // reported again as a PWM range error.
            if ((issue != null) && (issue.getType() == SeverityType.Error)
                    && (!(issue instanceof ValidClockRatioIssue))) {

                //Error発生時はPWM周波数が異常  エラー出力
                DependInputRangeIssue pwmIssue = new DependInputRangeIssue();
                pwmIssue.setParam(MessagesIP1.ePWMRangeIssue);
                setIssue(pwmIssue);
            } else {
                // For example, with the dead time set to 3 counts and the period to 200 counts,
                // getTRDGRAValue gives 101, so max = 101 - 3 + 1 = 99 and min = 3 - 1 = 2.
                double max = getTRDGRAValue() - getTRDRegisterValue() + 1;
                double min = getTRDRegisterValue() - 1;
                calculateIntInput(item.getInput(), (int) max, (int) min);
            }
        } else {
            ValidClockRatioIssue issue = new ValidClockRatioIssue();
            setIssue(issue);
        }

    }

    /**
     * Converts the dead time into timer counts. Input that can't be parsed falls back to 2 counts.
     */
    protected int getTRDRegisterValue() {
        double deadValue = 0;
        double counter;
        String deadTime = itemDeadTime.getInput();
        try {
            deadValue = parseDoubleInput(deadTime);
        } catch (Exception e) {
            return 2;
        }

        //カウント値選択時
        String selection = optDeadUnit.getSelection().getId();
        // In count mode the value is only truncated. In time mode it is rounded half up by adding
        // 0.5 before the cast.
        if (selection.equals("count")) {
            return (int) deadValue;
        } else {
            //時間入力時
            double unit = 1;
            if (optDeadUnit.isActive(ConstantsExComIP1.ITEM_MS)) {
                unit = 1.0;
            } else if (optDeadUnit.isActive(ConstantsExComIP1.ITEM_US)) {
                unit = 1E3;
            } else if (optDeadUnit.isActive(ConstantsExComIP1.ITEM_NS)) {
                unit = 1E6;
            }

            counter = deadValue * getClock() / unit;
        }
        counter = counter + 0.5;
        return (int) counter;

    }

    /**
     * Computes the period count as half the period in counts, minus 2, plus the dead-time count,
     * rounded half up. A parse failure returns 0 before the clamp is applied.
     */
    protected int getTRDGRAValue() {

        double periodValue = 0;
        int counter = 0;
        double freq = getClock();

        double unit = getUnit();
        int deadRegValue = getTRDRegisterValue();
        String periodTime = itemPeriodTime.getInput();

        try {
            periodValue = parseDoubleInput(periodTime);
        } catch (Exception e) {
            return 0;
        }

        if (optPeriodUnit.isActive(ConstantsExComIP1.ITEM_COUNT)) {
            counter = (int) (periodValue / 2 - 2 + deadRegValue + 0.5);
        } else {
            counter = (int) (periodValue / 2 * freq / unit - 2 + deadRegValue + 0.5);
        }

        //4～65535の範囲に制限
        counter = (counter < 4) ? 4 : counter;
        counter = (counter > 65535) ? 65535 : counter;

        return counter;
    }

    @Override
    protected void calculateRegisterValue() {
        long regValue = (long) getInput();
        setRegisterValue(regValue);

    }

    @Override
    protected void calculateActualInput() {
         //Note: do nothing.
    }

    /**
     * The socket value must be a Double. It is divided by 1000 and then by the ratio of the
     * selected divided clock, while the undivided clock and any other selection keep the full
     * rate. For example, 32000 with clk8 gives 4.0.
     */
    protected double getClock() {

        double freq = (Double) inputClock.getValue() / 1000;

        String selection = optClockSource.getSelection().getId();
        switch (selection) {
        case ConstantsExComIP1.ITEM_FTRD2:
            freq = freq / 2.0;
            break;
        case ConstantsExComIP1.ITEM_FTRD4:
            freq = freq / 4.0;
            break;
        case ConstantsExComIP1.ITEM_FTRD8:
            freq = freq / 8.0;
            break;
        case ConstantsExComIP1.ITEM_FTRD32:
            freq = freq / 32.0;
            break;
        }
        return freq;
    }

    protected double getUnit() {

        double unit = 1;
        if (optPeriodUnit.isActive(ConstantsExComIP1.ITEM_MS)) {
            unit = 1.0;
        } else if (optPeriodUnit.isActive(ConstantsExComIP1.ITEM_US)) {
            unit = 1E3;
        } else if (optPeriodUnit.isActive(ConstantsExComIP1.ITEM_NS)) {
            unit = 1E6;
        }

        return unit;
    }

    /**
     * The "input" selection counts as usable without any socket check. The undivided "clk" needs
     * only the clock socket to have no issue, and every other selection also needs the effect
     * socket to have no issue.
     */
    protected boolean getEffective() {

        if (optClockSource.isActive("input")) {
            return true;
        } else if (optClockSource.isActive("clk")) {
        	if(checkIssue(inputClock) == null){
                return true;
          }else{
                  return false;
          }
        }else{
       	 if((checkIssue(inputClock) == null) && (checkIssue(clockEffection) == null)){
        	 return true;
            }else{
    	        return false;
            }
        }
	}
}
