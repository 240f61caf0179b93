package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * TAUIntervalValueCalculator calculate the Actual Input and registerValue of
 * the TAU Interval Timer.
 * 
 * 
 */
public abstract class AbstractTAUIntervalValueCalculator
        extends AbstractItemValueCalculator
{
    protected IOption clockDivision; // The Option clockDivision of TAU
    protected IOption intervalUnit; // The option IntervalUnit of TAU

    protected IInputSocket operationClock; // ISocket of the operation clock
    protected int regMin = 0; // Min value of REG BITS for CountClockUnit
    protected int regMax; // Max value of REG BITS for CountClockUnit

    /**
     * calculate input for (regMin+1 to regMax+1)
     */
    @Override
    protected void calculateInput ( )
    {
        IItem item = getItem ( );
        // The clock is computed before the effective check, so the division selection must parse
        // as a number even when the clock is not effective.
        double clock = getClock ( ); // count/s
        double unit = getUnit ( );// unit (ns,us,ms)
        int fractionDigits = 0; // fraction digit

        if ( getEffective ( ) ) // Operation clock is Effective
        {
            if ( intervalUnit.isActive ( "ms" ) )
            {
                // #0.000000
                fractionDigits = 6;
            }
            else if ( intervalUnit.isActive ( "us" ) )
            {
                //#0.000
                fractionDigits = 3;
            }

            // update the regMin value based on the divider
            updateRegMin ( );

            if ( intervalUnit.isActive ( "count" ) )
            {
                // Valid counts are regMin+1 to regMax+1, since the register holds count - 1. With
                // FCLK1 the smallest count is 2.
                calculateLongInput ( item.getInput ( ), regMax + 1,
                        regMin + 1 );
            }
            else
            {
                // calculate double input for ms or us unit
                double max = ( regMax + 1 ) * unit / clock;
                double min = ( regMin + 1 ) * unit / clock;

                calculateDoubleInput ( item.getInput ( ), max, RoundingMode.DOWN, min, RoundingMode.UP,
                        fractionDigits );
            }
        }
        else
        {         
            ValidClockRatioIssue issue = new ValidClockRatioIssue ( );
            setIssue ( issue );            
            
        }
    }
    /**
     * update the regMin value based on the divider
     */
    protected void updateRegMin ( )
    {
        // The FCLK1 division raises the register minimum to 1. Every other division allows 0.
        regMin = clockDivision.isActive ( "FCLK1" ) ? 1 : 0;
    }

    /**
     * calculate registerValue, limited to (regMin to regMax) for time units
     */
    @Override
    protected void calculateRegisterValue ( )
    {
        double doubleInput = getInput ( );
        double clock = getClock ( );
        double unit = getUnit ( );
        int register;

        if ( intervalUnit.isActive ( "count" ) )
        {
            //load the Register reg=counter-1
            register = ( int ) doubleInput - 1;
        }
        else
        {
            // The register is time / unit * clock - 1, rounded half up and then clamped. For
            // example, an operation clock of 32000000 with division input "4" gives 8000000. Then
            // 10 us gives 10 / 1.0e06 * 8.0e06 - 1 = 79.
            register = Integer.parseInt ( doubleToString (
                    doubleInput / unit * clock - 1, RoundingMode.HALF_UP, 0 ) );
            // limite register value in range ( regMin , regMax )
            register = ( register < regMin ) ? regMin : register;
            register = ( register > regMax ) ? regMax : register;
        }

        setRegisterValue ( register );
    }

    /**
     * calculateActualInput based on the registervalue
     */
    @Override
    protected void calculateActualInput ( )
    {

        // The +1 is applied here, so this already holds the count, not the register value.
        long registerValue = getRegisterValue ( ) + 1;
        double clock = getClock ( ); // the registerValue clock
        double unit = getUnit ( ); // the unit
        int fractionDigits = 0; // fraction digit
        double actualInput;

        if ( getEffective ( ) )
        {
            // The digits follow the selected unit: 6 for ms, 3 for us, 0 for ns and count.
            if ( intervalUnit.isActive ( "ms" ) )
            {
                fractionDigits = 6;
            }
            else if ( intervalUnit.isActive ( "us" ) )
            {
                fractionDigits = 3;
            }

            if ( intervalUnit.isActive ( "count" ) )
            {
                actualInput = getInput ( );
            }
            else
            {
                // calculate min and max for current clock
                double max = Double
                        .parseDouble ( doubleToString (
                                ( regMax + 1 ) * unit / clock,
                                RoundingMode.DOWN, fractionDigits ) );
                // The limits are rounded the same way as in calculateInput, so the clamped value
                // matches the range shown for input.
                double min = Double
                        .parseDouble ( doubleToString (
                                ( regMin + 1 ) * unit / clock, RoundingMode.UP,
                                fractionDigits ) );

                // calculate the ActualInput based on the registerValue
                actualInput = registerValue * unit / clock;

                // limit the ActualInput in range ( max , min )
                actualInput = ( actualInput < min ) ? min : actualInput;
                actualInput = ( actualInput > max ) ? max : actualInput;
            }

        }
        else
        {
            // A clock that is not effective always shows 0.
            actualInput = 0;
        }

        setActualInput ( doubleToString ( actualInput, RoundingMode.HALF_UP,
                fractionDigits ) );

    }

    /**
     * get register clock
     * 
     * @return - clock (/s)
     */
    protected double getClock ( )
    {
        // Clock = operation clock value / divider parsed from the division selection's input. For
        // example, 32000000 / "4" gives 8000000 per second. A non-numeric input throws
        // NumberFormatException.
        double PCLKB = ( double ) operationClock.getValue ( );
        double divide = Double
                .parseDouble ( clockDivision.getSelection ( ).getInput ( ) );
        return PCLKB / divide;
    }

    /**
     * get the unit value
     * 
     * @return - unit (ns,us,ms)
     */
    protected double getUnit ( )
    {
        double unit = 1.0e06; // count OR us unit= 1000000

        if ( intervalUnit.isActive ( "ms" ) )
        {
            unit = 1000.0;
        }
        else if ( intervalUnit.isActive ( "us" ) )
        {
            unit = 1.0e06;
        }
        else if ( intervalUnit.isActive ( "ns" ) )
        {
            unit = 1.0e09;
        }

        return unit;
    }

    /**
     * return true if the operation clock Input is effective.
     * 
     * @return
     */
    protected boolean getEffective ( )
    {
        boolean isEffective = false;
        // A zero clock is not effective without consulting the socket input. Any exception from
        // the lookup also yields false.
        double clock = ( double ) operationClock.getValue ( );
        if ( clock != 0 )
        {
            try
            {
                isEffective = operationClock.getInput (
                        operationClock.getSelection ( ) ).getEffective ( );
            }
            catch ( Exception e )
            {
                // the clock input is treated as not effective
            }
        }

        return isEffective;
    }
}
