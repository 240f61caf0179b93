/*
 * Derives the allowed range, the register count and the shown actual value of a dead-time item
 * from its peer options and the clock input socket. registerCalculateTriggers must run first,
 * because it stores the clock socket, clock source, period item, period unit and dead-time unit
 * that every other method reads. calculateInput sets the bounds through getMaxValue and
 * getMinValue and keeps them in maxInput, minInput, strMinInput and strMaxInput.
 * calculateRegisterValue turns the entered dead time into counts of getClock().
 * calculateActualInput converts that count back to the chosen unit and clamps it to the stored
 * bound strings.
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

public class DeadTimeValueCalculator extends AbstractItemValueCalculator {

    private static final String INPUT_CLOCK                         = "timerRDClock";
    private static final String INPUT_EFFECTIVE                     = "fclk_timerRDClock";

    private static final String OPT_CANDIDATE_CLOCK_SOURCE_NAME    = "clockSource";
    private static final String OPT_CANDIDATE_PERIOD_UNIT_NAME      = "pwmPeriodUnit";
    private static final String ITEM_CANDIDATE_PERIOD_NAME          = "input";
    private static final String OPT_CANDIDATE_DEAD_UNIT_NAME        = "deadTimeUnit";

    private static final String OPT_UNIT_MS                         = "ms";
    private static final String OPT_UNIT_US                         = "us";

    protected IInputSocket  inputClock;
    protected IInputSocket  clockEffection;
    protected IOption       optClockSource;
    protected IOption       optPeriodUnit;
    protected IItem         itemPeriodTime;
    protected IItem         itemDdtime;
    protected IOption       optDeadUnit;

    /**
     * Bounds from the last calculateInput; maxInput is raised to minInput when rounding makes the
     * two bound strings cross.
     */
    protected double maxInput, minInput;
    /**
     * Rounded decimal strings of the bounds, written only on the effective, non-count path of
     * calculateInput and read back by calculateActualInput for clamping.
     */
    protected String strMinInput,strMaxInput;
    protected int dDregVal, perdRegVal;

    /**
    * (non Javadoc)
    * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
    */
    @Override
    protected void registerCalculateTriggers() {

        // Base-class triggers are registered before the peer lookups below.
        super.registerCalculateTriggers();

        // Get the other information which is necessary for calculation
        IAllocatableOptionSource source = getItem().getOption().getPeers();

        // timerRD input.
        inputClock = source.getInputSocket( INPUT_CLOCK );
        // Every peer the calculations read is registered as a trigger, and these fields must be
        // set before any calculate method runs, because those methods dereference them without
        // null checks.
        registerCalculateTrigger( inputClock );

        // Condition input.
        clockEffection = source.getInputSocket( INPUT_EFFECTIVE );
        registerCalculateTrigger( clockEffection );

        // Get option for clock source
        optClockSource = source.getOption(OPT_CANDIDATE_CLOCK_SOURCE_NAME);
        registerCalculateTrigger( optClockSource );

        // Get period time option for set value
        itemPeriodTime = source.getOption( "pwmPeriod" ).getItem( ITEM_CANDIDATE_PERIOD_NAME );
        registerCalculateTrigger( itemPeriodTime );

        // Get option for period unit
        optPeriodUnit = source.getOption( OPT_CANDIDATE_PERIOD_UNIT_NAME );
        registerCalculateTrigger( optPeriodUnit );

        // Get dead time option for dead time unit
        optDeadUnit = source.getOption( OPT_CANDIDATE_DEAD_UNIT_NAME );
        registerCalculateTrigger( optDeadUnit );
    }

    /**
     * It is called to calculate the input.
    * (non Javadoc)
    * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
     */
    protected void calculateInput() {

        IItem item = getItem();
        // Decimal places for the bound strings: 6 for ms, 3 for us, and 0 for any other unit such
        // as ns.
        int point = 0;

        // With an effective clock, the range depends on the dead-time unit: count takes integer
        // bounds, and other units take rounded decimal bounds.
        if( getEffective() ) {

            if( optDeadUnit.isActive( OPT_UNIT_MS )) {
                point = 6;
            } else if( optDeadUnit.isActive( OPT_UNIT_US )) {
                point = 3;
            }
            maxInput = getMaxValue();
            minInput = getMinValue();
            if( optDeadUnit.isActive( "count" )) {
                // Bounds are truncated to int here; for example a max of 250.0 counts and a min of
                // 2 give the integer range 2..250.
                calculateLongInput(item.getInput(), (int)maxInput, (int)minInput );
            }else {
                // Min rounds up and max rounds down, so both strings stay inside the computed
                // range; for example, in us with clock 20000 the min is 2*1000/20000 = 0.1, which
                // stays 0.100.
                strMinInput = doubleToString(minInput,RoundingMode.UP,point);
                strMaxInput = doubleToString(maxInput,RoundingMode.DOWN,point);
                // When the range is narrower than one step at this precision, rounding can put max
                // below min; max is then lifted to min, so the range holds a single value.
                if((Double.parseDouble(strMaxInput)<Double.parseDouble(strMinInput))) {
                    strMaxInput = strMinInput;
                    maxInput = Double.parseDouble(strMaxInput);
                }
                calculateDoubleInput(item.getInput(),strMaxInput,strMinInput);
            }
        }
        else if (optClockSource.getSelection().getId().equals("input") == true ) {  //Independent clock input
        	setIssue(null);
            maxInput = getMaxValue();
            minInput = getMinValue();
            calculateLongInput(item.getInput(), (int)maxInput, (int)minInput );
        }
        else {
            // With neither an effective clock nor the independent input source, only a
            // ValidClockRatioIssue is set and no range is applied.
            ValidClockRatioIssue issue = new ValidClockRatioIssue();
            setIssue(issue);
        }
    }

    protected void calculateRegisterValue() {

        double oneScale = 1.0;
        double oneInputValue = getInput();
        String etrKey = optDeadUnit.getSelection().getId();

        // For count units the input is stored directly, truncated to int.
        if( etrKey.equals( "count" )) {
            setRegisterValue((int)oneInputValue);
            return;
        }
        //-- Unit
        if( optDeadUnit.isActive( OPT_UNIT_MS )) {
            oneScale = 1.0;
        }
        else if( optDeadUnit.isActive( OPT_UNIT_US )) {
            oneScale = 1000.0;
        }
        else if( optDeadUnit.isActive( "ns" )) {
            oneScale =  1000000.0;
        }
        // Counts = input × clock / scale, rounded half up by adding 0.5; for example 2 us at clock
        // 20000 gives 2*20000/1000 = 40.
        setRegisterValue((int)((oneInputValue*getClock()/oneScale)+0.5)  );

    }
    /**
    * (non Javadoc)
    * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
    */
    protected void calculateActualInput() {

        double  clk = getClock();
        double  ms  =1;
        double  dActualInput = 0;
        int point = 0;

        // Only an effective clock or the independent input source produces a converted value;
        // otherwise the actual input is formatted from 0 with 0 decimals.
        if( getEffective() || optClockSource.getSelection().getId().equals("input") ==true) {
            if( optDeadUnit.isActive( OPT_UNIT_MS )) {
                ms = 1;
                point = 6;
            }
            else if( optDeadUnit.isActive( OPT_UNIT_US )) {
                ms = 1000;
                point = 3;
            }
            else if( optDeadUnit.isActive( "ns" )) {
                ms =  1000000;
                point = 0;
            }

            // The register count is the starting point; for count units it is shown unchanged.
            dActualInput = (double)getRegisterValue();
            if( !optDeadUnit.isActive( "count" )) {
                try {
                    // Back-conversion: 40 counts at clock 20000 in us gives 40*1000/20000 = 2.000
                    // after HALF_UP rounding at 3 places.
                    dActualInput = Double.parseDouble(doubleToString( dActualInput*ms/clk , RoundingMode.HALF_UP, point ) );
                    // Clamps to the bound strings kept by calculateInput; any exception while
                    // formatting or parsing them becomes a DoubleFormatIssue.
                    dActualInput = dActualInput < Double.parseDouble(strMinInput) ? Double.parseDouble(strMinInput) : dActualInput ;
                    dActualInput = dActualInput > Double.parseDouble(strMaxInput) ? Double.parseDouble(strMaxInput ): dActualInput ;
                    }
                catch (Exception e) {
                    DoubleFormatIssue issue = new DoubleFormatIssue();
                    setIssue(issue);
                }
            }
        }
        setActualInput( doubleToString( dActualInput, RoundingMode.HALF_UP, point ) );
    }

    /**
     * Get clock from clock condition.
     * @return input clock
     */
    protected double getClock() {
        double	clks = 0;
        // The socket value is divided by 1000 and then by the divider named by the clock-source
        // id; for example 32000000 with clk8 gives 32000/8 = 4000, and ids not listed keep the
        // undivided value.
        clks = ((Double)inputClock.getValue()) / 1000;
        String strClockSource = optClockSource.getSelection().getId();
        switch( strClockSource ) {
        case "clk32":
            clks /= 32;
            break;
        case "clk8":
            clks /= 8;
            break;
        case "clk4":
            clks /= 4;
            break;
        case "clk2":
            clks /= 2;
            break;
        }
        return clks;
    }

    protected double getMaxValue() {

        double oneScale    = 1;
        double valDeadTIme = 1;
        double oneValue = 0, oneperiod = 0,oneperiod1 = 0;
        // The PWM period is parsed from its item; a parse failure records a DoubleFormatIssue and
        // returns 65533 as the bound.
        String periodStr = itemPeriodTime.getInput();
        try {
            oneValue = parseDoubleInput( periodStr );
        }
        catch (Exception e) {
            DoubleFormatIssue issue = new DoubleFormatIssue();
            setIssue(issue);
            return 65533;
        }
        // valDeadTIme maps the dead-time unit to its ms scale for the final conversion back from
        // counts.
        if( optDeadUnit.isActive( OPT_UNIT_MS )) {
            valDeadTIme = 1;
        }
        else if( optDeadUnit.isActive( OPT_UNIT_US )) {
            valDeadTIme = 1000;
        }
        else if( optDeadUnit.isActive( "ns" )) {
            valDeadTIme =  1000000;
        }
        String keynow  = optPeriodUnit.getSelection().getId();
        // oneperiod becomes half the period in counts; non-count units are converted with getClock
        // and the period-unit scale, and an unknown unit keeps scale 1.
        if( keynow.equals( "count" )) {
            oneperiod = oneValue/2;
        }
        else{
            if( keynow.equals( OPT_UNIT_MS )) {
                oneScale = 1;
            }
            else if( keynow.equals( OPT_UNIT_US )) {
                oneScale = 1000;
            }
            else if( keynow.equals( "ns" )) {
                oneScale =  1000000;
            }
            oneperiod=oneValue*getClock()/2/oneScale;
        }
        // oneperiod1 takes the smaller of half of oneperiod and half of the gap between oneperiod
        // and 65537.
        if( Double.compare( oneperiod / 2, ( 65537 - oneperiod ) / 2 ) < 0 ){
            oneperiod1 = oneperiod/2;
        }
        else {
            oneperiod1 = ( 65537 - oneperiod ) / 2;
        }
        // The result is the smaller of oneperiod1 and oneperiod - 4; for example a period of 1000
        // counts gives oneperiod 500, oneperiod1 = min(250, 32518.5) = 250, then min(250, 496) =
        // 250.
        if( Double.compare( oneperiod1,  oneperiod - 4  ) < 0 ){
            oneperiod =  oneperiod1 ;
        }
        else{
            oneperiod =  oneperiod - 4  ;
        }
        if( optDeadUnit.isActive("count"))  {
            return oneperiod;
        }
        else {
            // Counts are converted to the dead-time unit with the same scale that
            // calculateRegisterValue divides by.
            return ( oneperiod * valDeadTIme / getClock() );
        }
    }

    protected double getMinValue() {

            double  oneScaleA    = 1;
            String keynout = optDeadUnit.getSelection().getId();

            // The minimum is 2 counts, returned directly for count units and otherwise converted
            // as 2*scale/clock, for example 2*1000/20000 = 0.1 us.
            if( keynout.equals( "count" )) {
                return 2;
            }
            else if( optDeadUnit.isActive( OPT_UNIT_MS )) {
                oneScaleA = 1;
            }
            else if( optDeadUnit.isActive( OPT_UNIT_US )) {
                oneScaleA = 1000;
            }
            else if( optDeadUnit.isActive( "ns" )) {
                oneScaleA =  1000000;
            }
            return (2*oneScaleA/getClock()) ;
    }

    protected double getUnit() {
        // Maps the period unit id to its ms scale, returning 1 when none of ms, us or ns is
        // active.
        double ms = 1;
        if(optPeriodUnit.isActive(OPT_UNIT_MS)) {
            ms = 1;
        } else if(optPeriodUnit.isActive(OPT_UNIT_US)) {
            ms = 1E3;
        } else if(optPeriodUnit.isActive("ns")) {
            ms = 1E6;
        }
        return ms;
    }

    protected boolean getEffective() {
        boolean effective = false;
        double  clks = ((Double)inputClock.getValue());
        // A zero clock value counts as not effective without asking the socket; an exception from
        // the lookup records a ValidClockRatioIssue and also leaves the result false.
        if( clks != 0 ){
            try
            {
                effective = inputClock.getInput( inputClock.getSelection() ).getEffective();
            }
            catch (Exception e) {
                ValidClockRatioIssue issue = new ValidClockRatioIssue();
                setIssue(issue);
            }
        }
        return effective ;
    }
}
