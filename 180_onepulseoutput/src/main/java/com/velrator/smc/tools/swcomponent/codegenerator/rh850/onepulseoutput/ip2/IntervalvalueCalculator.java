/*
 * Works out the interval setting of a one-pulse output channel in three directions: the allowed
 * input range, the 16-bit register count for an entered interval, and the actual interval that
 * count yields. All three read the same peer options (Prescaler, Operation, IntervalUnit) and the
 * counting clock socket. When Operation is CK3 and a nonzero Bauevalue parses, they also use an
 * extra divisor held in buadvalue. registerCalculateTriggers must run first, because it fetches
 * the options the calculations dereference and makes a change to any of them trigger
 * recalculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class IntervalvalueCalculator extends AbstractItemValueCalculator
{
    /** The clock division. */
    private IOption clockDivision;

    /** Interval Unit */
    private IOption intervalUnit;

    /** Input socket . */
    private IInputSocket inputClock;

    /** The buad Value */
    private double buadvalue = 0;

    /** Operation */
    private IOption clockCK;

    /** The item buadvalue .*/
    private IDynamicItem itembaudvalue;

    /**
     * Instantiates a new interval value calculator.
     */
    public IntervalvalueCalculator()
    {
    }

    /* (non-Javadoc)
     * @see AbstractItemValueCalculator#registerCalculateTriggers()
     */
    @Override
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();

        IAllocatableOptionSource source = getItem().getOption().getPeers();

        this.clockDivision = source.getOption("Prescaler"); //$NON-NLS-1$
        this.registerCalculateTrigger(clockDivision);

        this.clockCK = source.getOption("Operation"); //$NON-NLS-1$
        this.registerCalculateTrigger(clockCK);

        this.intervalUnit = source.getOption("IntervalUnit"); //$NON-NLS-1$
        this.registerCalculateTrigger(intervalUnit);

        this.inputClock = source.getInputSocket("IPERI1CountingClock"); //$NON-NLS-1$
        this.registerCalculateTrigger(inputClock);

        // Bauevalue is optional among the peers; when it is absent, itembaudvalue stays null and
        // no trigger is registered for it.
        IOption clockbaud = source.getOption("Bauevalue");
        if (clockbaud != null)
        {
            this.itembaudvalue = (IDynamicItem) clockbaud.getItem("Bauevalue");
            this.registerCalculateTrigger(itembaudvalue);
        }
    }

    /**
     * The bounds span a count of 1 to 65535 ticks, expressed in the chosen unit; e.g. clock
     * 1000000, Prescaler 1 and unit ms (1000) give max 65535 / 1000 = 65.535 and min 1 / 1000 =
     * 0.001. Max is rounded down and min rounded up so the rounded bounds stay inside that count
     * range.
     */
    protected void calculateInput()
    {
        IItem item = this.getItem();

        // Compute the edge according to channel clock
        double devide = Double.parseDouble(clockDivision.getSelection().getInput());
        double unit = getUnit();
        double clock = (Double) this.inputClock.getValue();
        double max;
        double min;

        // && short-circuits, so buadvalue is refreshed only when CK3 is active; otherwise the
        // plain formula runs and the old buadvalue is not read.
        if (clockCK.isActive("CK3") && checkBuadValueEnable())
        {
            max = 65535 / (clock / devide / buadvalue / unit);
            min = 1 / (clock / devide / buadvalue / unit);
        }
        else
        {
            max = 65535 / (clock / devide / unit);
            min = 1 / (clock / devide / unit);
        }

        // Decimal places for the bounds: 6 for ms, 3 for us, and 0 for ns or when no unit matches.
        int fractionDigits = 0;
        if (intervalUnit.isActive("ms"))
        {
            fractionDigits = 6;
        }
        else if (intervalUnit.isActive("us"))
        {
            fractionDigits = 3;
        }

        this.calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
    }

    /**
     * Converts the entered interval to ticks and rounds to nearest by adding 0.5 before
     * truncating; e.g. 10 ms with clock 1000000 and Prescaler 1 gives 0.01 * 1000000 + 0.5 =
     * 10000.5, so the count is 10000.
     */
    protected void calculateRegisterValue()
    {
        double doubleInput = this.getInput();

        double devide = Double.parseDouble(clockDivision.getSelection().getInput());
        double unit = getUnit();

        double clock = (Double) this.inputClock.getValue();
        double input = doubleInput / unit;
        int registerValue;

        int regmax = 0xFFFF;
        if (clockCK.isActive("CK3") && checkBuadValueEnable())
        {
            registerValue = (int) ((input * clock) / (devide * (buadvalue)) + 0.5);
        }
        else
        {
            registerValue = (int) ((input * clock) / (devide) + 0.5);
        }
        // Clamps to the 16-bit maximum 0xFFFF (65535), so an oversized input still yields a
        // storable count.
        registerValue = (registerValue > regmax) ? regmax : registerValue;
        this.setRegisterValue(registerValue);

    }

    /**
     * checkBuadValueEnable
     * @return boolean
     */
    private boolean checkBuadValueEnable()
    {
        String stringInput = this.itembaudvalue.getInput().trim();

        try
        {
            buadvalue = parseIntInput(stringInput);
            if (buadvalue == 0)
            {
                buadvalue = 1;
                return false;
            }
            return true;
        }
        catch (Exception e)
        {
            buadvalue = 1;
            return false;
        }
    }

    /**
     * Inverse of calculateRegisterValue: count * Prescaler * unit (times buadvalue on the CK3
     * path) / clock; e.g. 10000 * 1 * 1000 / 1000000 = 10 in ms.
     */
    protected void calculateActualInput()
    {      
        double devide = Double.parseDouble(clockDivision.getSelection().getInput());

        double unit = getUnit();

        double clock = (Double) this.inputClock.getValue();

        long registerValue = this.getRegisterValue();
        double actualInput;
        if (clockCK.isActive("CK3") && checkBuadValueEnable())
        {
            actualInput = ((registerValue * devide * unit * buadvalue) / clock);
        }
        else
        {
            actualInput = ((registerValue * devide * unit) / clock);
        }

        this.setActualInput(this.actualInputToString(actualInput, unit));
    }

    /**
     * get Interval's unit which is show in UI
     * @return double
     */
    private double getUnit()
    {
        // Scale factor of the UI unit: 1000 for ms, 1000000 for us, 1000000000 for ns; 1000 is
        // also returned when none of them is active.
        double unit = 1000;

        if (intervalUnit.isActive("ms"))
        {
            unit = 1000;
        }
        else if (intervalUnit.isActive("us"))
        {
            unit = 1000000;
        }
        else if (intervalUnit.isActive("ns"))
        {
            unit = 1000000000;
        }

        return unit;
    }

    /**
     * convert double to string with the specified format.
     * @param actualInput
     * @param unit
     * @return String
     */
    private String actualInputToString(Double actualInput, Double unit)
    {
        // the double number of the identified unit string that can be expressed.
        // for example, ms is 6, us is 3.
        int scale = 0;

        // The Double unboxes and compares by numeric value, so 1000000000 (ns) or any other factor
        // falls through to scale 0.
        if (unit == 1000)
        {
            scale = 6;
        }
        else if (unit == 1000000)
        {
            scale = 3;
        }

        return this.doubleToString(actualInput, RoundingMode.HALF_UP, scale);
    }
}
