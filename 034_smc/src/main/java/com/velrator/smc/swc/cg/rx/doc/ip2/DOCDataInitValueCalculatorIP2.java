/*
 * Checks the typed DOC initial value against a range chosen by the OperationSize option and turns
 * it into a register value. When it registers its triggers it looks up OperationSize among the
 * item's peer options, so a change of size recalculates the input. calculateInput then uses the
 * saved option to pick the int or long range.
 */
package com.velrator.smc.swc.cg.rx.doc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Represents a calculator of DataInitValue.
 * 
 */
public class DOCDataInitValueCalculatorIP2 extends AbstractItemValueCalculator
{

    /**
     * Set in registerCalculateTriggers; calculateInput reads it, so triggers must be registered
     * first.
     */
    protected IOption optDataSize;
    protected int min = 0;
    protected int max16 = 65535;
    /**
     * 2^32-1 does not fit an int, hence the long field and the long check path.
     */
    protected long max32 = 4294967295l;

    @Override
    public void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();
        IAllocatableOptionSource source = this.getItem().getOption().getPeers();
        this.optDataSize = source.getOption("OperationSize");
        // Registering the size option as a trigger makes a switch between sizes re-run the range
        // check on the same text.
        this.registerCalculateTrigger(this.optDataSize);
    }

    @Override
    protected void calculateActualInput()
    {
    }

    @Override
    protected void calculateInput()
    {
        IItem item = this.getItem();
        String strInput = item.getInput().trim();
        // 16-bit operation uses the int range, otherwise the long range
        if (this.optDataSize.isActive("16bit"))
        {
            // Bounds are passed as max, then min: 0..65535 in 16-bit mode.
            this.calculateIntInput(strInput, this.max16, this.min);
        }
        else
        {
            // Any other size uses 0..4294967295.
            this.calculateLongInput(strInput, this.max32, this.min);
        }
    }

    @Override
    protected void calculateRegisterValue()
    {
        double doubleInput = this.getInput();
        // The cast drops any fraction; 4294967295.0 becomes 4294967295, which a long holds.
        long registerValue = (long) doubleInput;
        this.setRegisterValue(registerValue);
    }

}
