/*
 * Derives and checks the smooth duty setting tied to duty 0 for a PWM whose period is entered in
 * ms, us, ns or counts. registerCalculateTriggers caches the peer options, items and clock sockets
 * and registers each one, so a change to any of them reruns the calculation. calculateInput
 * validates the period and duty 0, stores both as register counts in fields, and passes the item
 * input with getSmoothMax to calculateDoubleInput. calculateRegisterValue and calculateActualInput
 * then convert between percent and counts using the periodRegValue left by that run. getClock,
 * getUnit and getEffective supply the shared clock rate, unit scale and clock-setting check.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class SmoothDuty0ValueCalculator extends AbstractItemValueCalculator {

    protected IOption optClock;
    protected IItem itemPeriod;
    protected IItem itemDuty0;
    protected IOption optPeriodUnit;
    protected IInputSocket fTRD;
    protected IInputSocket fCLKfTRD;
    protected String channel;
    /**
     * Duty 0 percentage parsed by calculateInput; getDuty0RegisterValue and getSmoothMax read it,
     * so they reflect the last successful parse.
     */
    protected double doubledutyInput = 0;
    /**
     * Period register count (period counts minus one), capped at 65535; plus one, it is the
     * divisor of every percent conversion below.
     */
    protected int periodRegValue = 0;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource settings = getItem().getOption().getPeers();

        // get channel
        this.channel = settings.getAllocatable().getChannel(ChannelLevel.Level0);

        this.optClock = settings.getOption("clockSource");
        registerCalculateTrigger(this.optClock);

        this.itemPeriod = settings.getOption("pwmPeriod").getItem("input");
        registerCalculateTrigger(this.itemPeriod);

        this.optPeriodUnit = settings.getOption("pwmPeriodUnit");
        registerCalculateTrigger(this.optPeriodUnit);

        this.itemDuty0 = settings.getOption("pwmDuty0").getItem("input");
        registerCalculateTrigger(this.itemDuty0);

        // set fTRD socket
        fTRD = settings.getInputSocket("timerClockValue");
        registerCalculateTrigger(fTRD);
        // set fCLK/fTRD socket
        fCLKfTRD = settings.getInputSocket("timerClockSource");
        registerCalculateTrigger(fCLKfTRD);
    }

    @Override
    protected void calculateInput() {
        IItem item = this.getItem();

        int RegisterValue = 0;
        double doubleInput = 0;

        // 16-bit register ceiling; a period that needs a larger count is rejected.
        int RegMax=65535;
        // decimal places of the minimum period
        int fmpt =0;

        // The issue starts with the DutyWarning message, and duty failures below replace it.
        ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
        outIssue.setChannel(TKBPWMMessages.DutyWarning);
        try
        {
            doubleInput =parseDoubleInput(this.itemPeriod.getInput());
        }
        catch(Exception e)
        {
            // An unparseable period stops here with the issue set and no input recalculated.
            setIssue(outIssue);
            return;
        }
        // dMasterInput rescales the period by getUnit, so 250 us becomes 0.25. fmpt sets the
        // decimals kept for the minimum period: 6 for ms, 3 for us and 0 otherwise.
        double dUnit=getUnit();
        double dMasterInput=doubleInput/dUnit;
        if (this.optPeriodUnit.isActive("ms"))
        {
            fmpt=6;
        }
        else if (this.optPeriodUnit.isActive("us"))
        {
            fmpt=3;
        }
        double mastermin = 0;
        if (this.optPeriodUnit.isActive("count"))
        {
            try
            {	
                mastermin =1;
                // In count mode the register holds counts minus one, so 1000 counts gives 999. A
                // non-integer count forces RegMax+1 so the range check below fails.
                RegisterValue =parseIntInput(this.itemPeriod.getInput()) - 1  ;
            }
            catch(Exception e)
            {
                setIssue(outIssue);
                RegisterValue=RegMax+1;
            }

        }
        else
        {
            try{
                // The minimum period is one clock tick in the chosen unit, rounded up; clock 32 in
                // us gives 1000/32 = 31.25. A failure leaves 0, so only the register limit
                // applies.
                mastermin = Double.parseDouble(doubleToString((1/(getClock()/dUnit)),RoundingMode.UP,fmpt));
            } catch (Exception e) {
                // just catch
            }
            // The count is period times clock minus one, rounded half up, so 1 ms at clock 32
            // gives 31. Math.min caps it at 65536, so parseInt gets a small value and a period
            // that is too long still fails the check.
            RegisterValue=Integer.parseInt(doubleToString(Math.min((dMasterInput * getClock()) -1, RegMax + 1),RoundingMode.HALF_UP,0));
        }

        // Duty is checked only when the clock setting is effective; otherwise a
        // ValidClockRatioIssue is set.
        if (getEffective())
        {
            if (RegisterValue<=RegMax && !(doubleInput<mastermin))
            {
                try
                {
                    doubledutyInput =parseDoubleInput(this.itemDuty0.getInput());
                }
                catch (Exception e)
                {
                    // Duty failures switch the message to DelayWarning, with #n replaced by the
                    // channel.
                    outIssue.setChannel(TKBPWMMessages.DelayWarning.replace("#n",this.channel));
                    setIssue(outIssue);
                    return;
                }
                // Refreshes periodRegValue, which the duty limit below and getSmoothMax both
                // depend on.
                getPeriodRegisterValue();
                String max,min;
                // When the period is at the 65535 cap, the upper duty limit drops from 100 to
                // 99.998.
                if(65535 == this.periodRegValue) {
                    max ="99.998";
                    min ="0";
                } else {
                    max ="100";
                    min ="0";
                }
                double maxNum   = Double.parseDouble(max);
                double minNum   = Double.parseDouble(min);
                if (doubledutyInput < minNum
                        || doubledutyInput > maxNum) {
                    outIssue.setChannel(TKBPWMMessages.DelayWarning.replace("#n",this.channel));
                    setIssue(outIssue);
                    return;
                }
                // set input value
                try
                {
                    // Passes the item input and getSmoothMax to calculateDoubleInput with the
                    // given rounding modes and decimals; any exception is swallowed and earlier
                    // state is kept.
                    calculateDoubleInput(item.getInput(),getSmoothMax(), RoundingMode.DOWN, 0, RoundingMode.UP, 3);
                }
                catch (Exception e)
                {
                    // just catch
                }
            }
            else
            {
                setIssue(outIssue);
            }
        }
        else
        {
            ValidClockRatioIssue issue = new ValidClockRatioIssue();
            this.setIssue(issue);
            return;
        }
    }
    
    /**
     * Recomputes periodRegValue from the period input alone, without the minimum-period and range
     * issues of calculateInput; an unparseable period yields 0.
     */
    private void getPeriodRegisterValue() {
	    
        IItem item = this.itemPeriod;

        int RegMax=65535;

        ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
        outIssue.setChannel(TKBPWMMessages.DutyWarning);
        double doubleInput = 0.0;

        try
        {
            doubleInput =parseDoubleInput(item.getInput());
        }
        catch(Exception e)
        {
            periodRegValue = 0;
			return;
        }
        double dUnit=getUnit();

        if (this.optPeriodUnit.isActive("count"))
        {
            try
            {
                // A non-integer count sets the issue but leaves periodRegValue at its previous
                // value.
                periodRegValue =parseIntInput(item.getInput()) - 1;
            }
            catch(Exception e)
            {
                setIssue(outIssue);
            }
        }
        else
        {
            // Adding 0.5 before the int cast rounds half up for non-negative values: 100 us at
            // clock 32 gives 100*32/1000 - 1 + 0.5 = 2.7, so 2.
            periodRegValue =(int) (((doubleInput * getClock()) / dUnit) -1 +0.5);

        }
        // Only an upper cap is applied here.
        periodRegValue = (periodRegValue > RegMax)?RegMax:periodRegValue;
    }

    /**
     * Duty 0 in register counts, rounded half up: with periodRegValue 999 and 50 percent,
     * 1000*50/100 = 500.
     */
    protected int getDuty0RegisterValue(){
        return (int)(((periodRegValue +1)* doubledutyInput)/100 +0.5);
    }

    /**
     * The largest smooth duty is one count below the duty 0 register, as a percent: 500 gives
     * 499*100/1000 = 49.9. A zero duty register gives 0.
     */
    protected double getSmoothMax(){
        int value;
        value = getDuty0RegisterValue();
        if (value>=1)
        {
            value = value -1;
            return (value*100.0)/(double)(periodRegValue+1);

        }
        else
        {
            return (value*100.0)/(double)(periodRegValue+1);
        }


    }

    /**
     * Converts the item percent to counts with the same half-up rule, so 25 percent of 1000 counts
     * gives 250.
     */
    protected void calculateRegisterValue() {
        int value;
        // calculate register value from input
        value = (int)(((periodRegValue +1)* getInput())/100 +0.5);
        // set register value
        setRegisterValue(value);
    }

    /**
     * Rebuilds the shown percent from the register, rounded to three decimals and capped at
     * getSmoothMax rounded down; 250 of 1000 counts gives 25.000, below the 49.9 cap. An Error
     * issue shows the default input instead, and an ineffective clock shows zero.
     */
    protected void calculateActualInput() {
        String value;
        double value2=0, value3=0;
        IIssue issue = this.getIssue();
        if (getEffective())
        {
            // if issue is Error, set default;
            if (issue!=null && issue.getType() == SeverityType.Error)
            {
                value = getItem().getDefaultInput();
            }
            // else calculate from register value
            else
            {

                value2 = ((getRegisterValue()*100.0)/(double)(periodRegValue +1));
                value3 = Double.parseDouble(doubleToString(value2,RoundingMode.HALF_UP,3));
                value2 = Double.parseDouble(doubleToString(getSmoothMax(),RoundingMode.DOWN,3));
                if (value3>value2)value3 = value2;
                value = doubleToString(value3,RoundingMode.HALF_UP, 3);


            }
            // set actual input 
            setActualInput(value);
        }
        else
        {
            value = doubleToString(0,RoundingMode.HALF_UP, 3);
            // set actual input 
            setActualInput(value);
        }
    }

    /**
     * @return double
     *  Purpose:get Clock
     */

    protected double getClock()
    {
        double rst;
        // The fTRD value is divided by 1000, then by the clockSource divider, so 32000 with clk4
        // gives 8. Any other id, including clk, leaves it undivided. The cast requires the socket
        // to hold a Double.
        rst = (Double) this.fTRD.getValue()/1000;
        switch (this.optClock.getSelection().getId())
        {
        case "clk2":
            rst = rst/2;
            break;
        case "clk4":
            rst = rst/4;
            break;
        case "clk8":
            rst = rst/8;
            break;
        case "clk16":
            rst = rst/16;
            break;
        case "clk32":
            rst = rst/32;
            break;
        default:
            break;
        }
        return rst;
    }

    /**
     * @return double
     *  Purpose:get unit
     */

    protected double getUnit()
    {
        // Divisor that rescales the period: ms 1, us 1000, ns 1000000; count and any other unit
        // fall back to 1.
        double rst=1;
        if (this.optPeriodUnit.isActive("ms"))
        {
            rst=1.0;
        }
        else if (this.optPeriodUnit.isActive("us"))
        {
            rst=1000;
        }
        else if  (this.optPeriodUnit.isActive("ns"))
        {
            rst=1000000;
        }


        return rst;
    }

    protected boolean getEffective()
    {
        // Effective only when fTRD has no issue and either clockSource is clk or timerClockSource
        // is not fHOCO.
        if (null==checkIssue(this.fTRD))
        {
            if (this.optClock.getSelection().getId().equals("clk")
                    ||(false==("fHOCO".equals(this.fCLKfTRD.getValue())))
                    )
            {
                return true;
            }
            else
            {
                return false;
            }

        }
        else
        {
            return false;
        }
    }

}
