/*
 * Derives and checks the smooth duty setting tied to duty 1 (the pwmDuty1 input) for a PWM whose
 * period is entered in ms, us, ns or counts. registerCalculateTriggers caches the peer options,
 * items and clock sockets and registers each one, so a change to any of them reruns the
 * calculation. calculateInput validates the period and duty 1, leaves the duty percent and period
 * register count in fields, and passes the item input with getSmoothMax to calculateDoubleInput.
 * calculateRegisterValue and calculateActualInput later convert between percent and counts with
 * the periodRegValue from that run, while getClock, getUnit and getEffective supply the clock
 * rate, unit scale and clock-setting check.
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

public class SmoothDuty1ValueCalculator extends AbstractItemValueCalculator {

    protected IOption optClock;
    protected IItem itemPeriod;
    protected IItem itemDuty1;
    protected IOption optPeriodUnit;
    protected IInputSocket fTRD;
    protected IInputSocket fCLKfTRD;
    protected String channel;
    /**
     * Duty 1 percentage from the last successful parse in calculateInput; getDuty1RegisterValue
     * and getSmoothMax depend on it.
     */
    protected double doubledutyInput = 0;
    /**
     * Period register count (period counts minus one), never above 65535; plus one, it is the base
     * of every percent conversion.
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

        this.itemDuty1 = settings.getOption("pwmDuty1").getItem("input");
        registerCalculateTrigger(this.itemDuty1);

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

        // 16-bit register ceiling; larger period counts are rejected.
        int RegMax=65535;
        // decimal places of the minimum period
        int fmpt =0;

        // The issue carries DutyWarning for period failures; duty failures below overwrite it with
        // DelayWarning.
        ClockSourceRangeIssue outIssue = new ClockSourceRangeIssue();
        outIssue.setChannel(TKBPWMMessages.DutyWarning);
        try
        {
            doubleInput =parseDoubleInput(this.itemPeriod.getInput());
        }
        catch(Exception e)
        {
            // An unparseable period sets the issue and skips all further work.
            setIssue(outIssue);
            return;
        }
        // dMasterInput rescales the period by getUnit, so 2 ms stays 2 and 500 us becomes 0.5.
        // fmpt is the decimals kept for the minimum period: 6 for ms, 3 for us, 0 otherwise.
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
                // Counts are stored minus one, so 2000 counts gives 1999. A non-integer count
                // forces RegMax+1 so the range check fails.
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
                // The minimum period is one clock tick in the unit, rounded up; clock 16 in us
                // gives 1000/16 = 62.5. If this throws, mastermin stays 0.
                mastermin = Double.parseDouble(doubleToString((1/(getClock()/dUnit)),RoundingMode.UP,fmpt));
            } catch (Exception e) {
                // just catch
            }
            // No cap is applied here, so a period just over the limit gives 65536 or more and
            // fails the comparison below; 2 ms at clock 16 gives 2*16 - 1 = 31.
            try {
                RegisterValue=Integer.parseInt(doubleToString((((dMasterInput * getClock()) -1)),RoundingMode.HALF_UP,0));
            } catch (NumberFormatException e) {
                // beyond the int range, so beyond the register range as well
                RegisterValue=RegMax+1;
            }
        }

        // An ineffective clock setting skips all duty checks and sets ValidClockRatioIssue.
        if (getEffective())
        {
            if (RegisterValue<=RegMax && !(doubleInput<mastermin))
            {
                try
                {
                    doubledutyInput =parseDoubleInput(this.itemDuty1.getInput());
                }
                catch (Exception e)
                {
                    // Duty failures report DelayWarning, with #n replaced by this channel.
                    outIssue.setChannel(TKBPWMMessages.DelayWarning.replace("#n",this.channel));
                    setIssue(outIssue);
                    return;
                }
                // periodRegValue must be refreshed before the duty limit and getSmoothMax use it.
                getPeriodRegisterValue();
                String max,min;
                // At the 65535 cap, duty may reach only 99.998 percent instead of 100.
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
                    // calculateDoubleInput receives the item input and getSmoothMax with the given
                    // rounding modes and decimals; exceptions are ignored.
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
     * Sets periodRegValue from the period input alone, without the range issues of calculateInput;
     * an unparseable period gives 0.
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
                // If parseIntInput throws, the issue is set and periodRegValue keeps its old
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
            // Half-up rounding by adding 0.5 before truncating: 500 us at clock 16 gives
            // 500*16/1000 - 1 + 0.5 = 7.5, so 7.
            periodRegValue =(int) (((doubleInput * getClock()) / dUnit) -1 +0.5);

        }
        // Only the upper bound is enforced.
        periodRegValue = (periodRegValue > RegMax)?RegMax:periodRegValue;
    }

    /**
     * Duty 1 as register counts: periodRegValue 1999 at 25 percent gives 2000*25/100 = 500.
     */
    protected int getDuty1RegisterValue(){
        return (int)(((periodRegValue +1)* doubledutyInput)/100 +0.5);
    }

    /**
     * One count below the duty 1 register, as a percent: 500 gives 499*100/2000 = 24.95. A zero
     * register stays 0.
     */
    protected double getSmoothMax(){
        int value;
        value = getDuty1RegisterValue();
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


    @Override
    protected void calculateRegisterValue() {
        int value;
        // calculate register value from input
        value = (int)(((periodRegValue +1)* getInput())/100 +0.5);
        // set register value
        setRegisterValue(value);

    }


    @Override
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
        // The socket must hold a Double; its value over 1000 is divided by the clockSource
        // divider, so 32000 with clk2 gives 16. clk and unknown ids apply no divider.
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
        // Scale to ms: us divides by 1000, ns by 1000000; ms, count and any other unit use 1.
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
        // True only with no fTRD issue and either clockSource clk or a timerClockSource other than
        // fHOCO.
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
