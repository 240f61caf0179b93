package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * ITLIntervalValueCalculator calculate the Actual Input and registerValue of
 * the ITL Interval Timer.
 * 
 * 
 */
public abstract class AbstractITLIntervalValueCalculator
        extends AbstractItemValueCalculator
{
    /**
     * Subclasses must assign these options and sockets, and regMax, before any calculation runs.
     * regMax defaults to 0.
     */
    protected IOption operationClock; // The Option OperationClock
    protected IOption intervalUnit; // The Option INTERVALUNIT
    protected IInputSocket TML32HCLK;
    protected IInputSocket TML32MOCLK;
    protected IInputSocket TML32MCLK;
    protected IInputSocket TML32LCLK_TML32SCLK;

    protected long regMin = 1L; // Min value of REG BITS
    protected long regMax; // Max value of REG BITS

    /**
     * calculate input for (regMin+1 to regMax+1)
     */
    @Override
    protected void calculateInput ( )
    {

        IItem item = getItem ( ); // the Input Item the same to the Item

        boolean isCountUnit = intervalUnit.isActive ( "count" );
        double clockITL = getITLOperatingClock ( );
        double unit = getUnit ( );
        int fractionDigits = getFractionDigits ( );
       

        // ELC as the operation clock is allowed only with the count unit. A time unit raises
        // ClockSourceRangeIssue asking for the unit to be set.
        if ( operationClock.isActive ( "ELC" )
                && !intervalUnit.isActive ( "count" ) )
        {
            ClockSourceRangeIssue issue = new ClockSourceRangeIssue ( );
            issue.setParameter ( MessagesIP1.pleaseSetUnit );
            setIssue ( issue );
        }

        else
        {
            if ( getEffective ( ) ) // Operation clock is Effective
            {
                // The register holds count - 1, so the valid counts are regMin+1 to regMax+1. Here
                // max is passed before min.
                if ( isCountUnit )
                {
                    // calculate the long input for count unit
                    calculateLongInput ( item.getInput ( ), regMax + 1, regMin + 1);
                }
                else
                {
                    // calculate double input for ms or us unit
                    double minValue = ( regMin + 1 ) * unit / clockITL;
                    // Time = counts * unit / clock. For example, 256 counts at a clock of 1000000
                    // with unit us (1.0e06) gives 256 us. The minimum is rounded up and the
                    // maximum down, so both limits stay reachable.
                    double maxValue = ( regMax + 1 ) * unit / clockITL;
                  
                    calculateDoubleInput ( item.getInput ( ), maxValue,
                            RoundingMode.DOWN, minValue, RoundingMode.UP,
                            fractionDigits );
                }
            }
            else
            {          
                ValidClockRatioIssue issue = new ValidClockRatioIssue ( );
                setIssue ( issue );  
            }
        }
    }

    /**
     * calculate registerValue, limited to (regMin to regMax) for time units
     */
    @Override
    protected void calculateRegisterValue ( )
    {
        double doubleInput = getInput ( );
       

        if ( intervalUnit.isActive ( "count" ) )
        {
          
            // A count maps directly to count - 1 and is not clamped here.
            long registerValue = ( long ) doubleInput - 1;
            setRegisterValue ( registerValue );
        }
        else
        {
            double unit = getUnit ( );
            double clockITL = getITLOperatingClock ( );
            // The register is time / unit * clock - 1, rounded half up and then clamped. For
            // example, 100 us at a clock of 1000000 gives 100 / 1.0e06 * 1.0e06 - 1 = 99.
            long registerValue = Long
                    .parseLong ( doubleToString (
                            doubleInput / unit * clockITL - 1, RoundingMode.HALF_UP, 0 ) );
            // limit the register value in range ( regMin , regMax )
            registerValue = ( registerValue < regMin ) ? regMin : registerValue;
            registerValue = ( registerValue > regMax ) ? regMax : registerValue;
            setRegisterValue ( registerValue );
        }

    }

    /**
     * calculateActualInput based on the registervalue
     */
    @Override
    protected void calculateActualInput ( )
    {
        int fractionDigits = getFractionDigits ( );
        long registerValue = getRegisterValue ( );
        double unit = getUnit ( ); // the unit
        // When the clock is not effective, these stay 0 and the actual input is shown as 0.
        double minValue = 0D;
        double maxValue = 0D;
        double actualValue = 0D;

        if ( getEffective ( ) )
        {
            if ( intervalUnit.isActive ( "count" ) )
            {
                // unit is count , long
                actualValue = getInput ( );
            }
            else
            {
                // unit is us ms ;double

                double clockITL = getITLOperatingClock ( );
                // The actual time is clamped to the same rounded limits the input range uses, so
                // it never shows outside them.
                actualValue = ( registerValue + 1 ) * unit / clockITL;

              
                minValue = Double
                        .parseDouble ( doubleToString (
                                ( regMin + 1 ) * unit / clockITL,
                                RoundingMode.UP, fractionDigits ) );
                maxValue = Double
                        .parseDouble ( doubleToString (
                                ( regMax + 1 ) * unit / clockITL,
                                RoundingMode.DOWN, fractionDigits ) );

                actualValue = ( actualValue < minValue ) ? minValue
                        : actualValue;
                actualValue = ( actualValue > maxValue ) ? maxValue
                        : actualValue;
            }
        }

        setActualInput ( doubleToString ( actualValue, RoundingMode.HALF_UP,
                fractionDigits ) );
    }

    /**
     * return true if the operation clock Input is effective.
     * 
     * @return
     */
    protected boolean getEffective ( )
    {
        boolean isEffective = false;
        // TML32LCLK_TML32SCLK,TML32MCLK,TML32HCLK,TML32MOCLK,ELC
        switch ( operationClock.getSelection ( ).getId ( ) )
        {
        case "TML32LCLK_TML32SCLK":
            isEffective = getInputSocketEffective ( TML32LCLK_TML32SCLK );
            break;
        case "TML32MCLK":
            isEffective = getInputSocketEffective ( TML32MCLK );
            break;
        case "TML32HCLK":
            isEffective = getInputSocketEffective ( TML32HCLK );
            break;
        case "TML32MOCLK":
            isEffective = getInputSocketEffective ( TML32MOCLK );
            break;
        case "ELC":
            isEffective = intervalUnit.isActive ( "count" );
            break;
        }

        return isEffective;
    }

    /**
     * return true if the ISocket is effective.
     * 
     * @param iSocket
     * @return
     */
    private boolean getInputSocketEffective ( IInputSocket iSocket )
    {
        boolean isEffective = false;

        // A zero clock is not effective without consulting the socket input. Any exception from
        // the lookup also yields false.
        double clock = ( double ) iSocket.getValue ( );
        if ( clock != 0 )
        {
            try
            {
                isEffective = iSocket.getInput ( iSocket.getSelection ( ) )
                        .getEffective ( );
            }
            catch ( Exception e )
            {
                // the socket input is treated as not effective
            }
        }
        return isEffective;
    }

    /**
     * get ITLOperatingClock
     * 
     * @return
     */
    protected abstract double getITLOperatingClock ( );

    /**
     * get the unit value
     * 
     * @return - unit (ns,us,ms)
     */
    private double getUnit ( )
    {
        // Count and any id not listed keep 1.0e06. The count paths do not use the unit.
        double unit = 1.0e06; // count OR us unit
        switch ( intervalUnit.getSelection ( ).getId ( ) )
        {
        case "ms":
            unit = 1000.0;
            break;
        case "us":
            unit = 1.0e06;
            break;
        case "ns":
            unit = 1.0e09;
            break;
        }
        return unit;
    }

    /**
     * get the digit number of fraction(0, 3, or 6 for ns , us or ms)
     * 
     * @return - number
     */
    private int getFractionDigits ( )
    {
        // The ns and count units show whole numbers.
        int fractionDigits = 0; // fraction digit

        if ( intervalUnit.isActive ( "ms" ) )
        {
            // ms #0.000000
            fractionDigits = 6;
        }
        else if ( intervalUnit.isActive ( "us" ) )
        {
            //us #0.000
            fractionDigits = 3;
        }

        return fractionDigits;
    }
}
