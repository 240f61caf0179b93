package com.velrator.smc.tools.swc.cg.riscv.divider.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ValidClockRatioIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Deviding calculator.
 *
 *
 */
public class DividerValueCalculator extends AbstractItemValueCalculator
{
    private IOption optInputEdgeSelect;
    private IOption clockDivision;
    private IInputSocket operationClock;
    private static final int DOUBLE = 2;
    private static final int DATA_REGISTER_MIN = 0;
    /**
     * The register is 16 bits wide, and both input ranges below map onto 0..65535.
     */
    private static final int DATA_REGISTER_MAX = 65535;

    public DividerValueCalculator()
    {
        super();
    }

    /**
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
     */
    @Override
    protected void registerCalculateTriggers()
    {
        // The fields are assigned here, before any calculate method reads them.
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        operationClock = optionSource.getInputSocket(IP1Constants.INPUTSOCKET_IPERI1CLOCK);
        registerCalculateTrigger(operationClock);

        // acquiring the divide option (interval)
        clockDivision = optionSource.getOption(IP1Constants.OPTION_PRESCALER);
        registerCalculateTrigger(clockDivision);

        // acquiring the selection option of edge selection
        optInputEdgeSelect = optionSource.getOption(IP1Constants.OPTION_INPUT_EDGE);
        registerCalculateTrigger(optInputEdgeSelect);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
     */
    @Override
    protected void calculateInput()
    {
        int maxValue;
        int minValue;
        IItem item = this.getItem();

        //Checking the input range only when the clock is effective
        if (getEffective())
        {
            // Both edges: 1..65536 maps to register input - 1. Single edge: 2..131072 maps to
            // input / 2 - 1. Either way the register stays within 0..65535.
            if (optInputEdgeSelect.isActive(IP1Constants.ITEM_BOTH_EDGE))
            {
                minValue = 1;
                maxValue = 65536;
            }
            else
            {
                minValue = 2;
                maxValue = 131072;
            }
            // The argument order is the maximum first, then the minimum.
            calculateIntInput(item.getInput(), maxValue, minValue);
        }
        else
        {
            //setting issues if not valid
            ValidClockRatioIssue issue = new ValidClockRatioIssue();
            this.setIssue(issue);
        }
    }

    /**
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
     */
    @Override
    protected void calculateRegisterValue()
    {
        double input = getInput();
        long regValue;

        //calculating interval value
        if (optInputEdgeSelect.isActive(IP1Constants.ITEM_BOTH_EDGE))
        {
            regValue = (long) (input - 1);
        }
        else
        {
            // Odd inputs truncate. For example, 5 gives 5 / 2 - 1 = 1.5, stored as 1, which is the
            // same register value as input 4.
            regValue = (long) ((input / 2) - 1);
        }
        setRegisterValue(regValue);
    }

    /**
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
     */
    @Override
    protected void calculateActualInput()
    {
        double input = getInput();
        //Both edges
        if (optInputEdgeSelect.isActive(IP1Constants.ITEM_BOTH_EDGE))
        {
            //round down
            setActualInput(Integer.toString((int) input));
        }
        else
        {
            double clock = ((Double) operationClock.getValue()).doubleValue();
            //When the clock is 0, set 0
            if (clock == 0)
            {
                input = 0;
                setActualInput(Integer.toString((int) input));
            }
            else
            {
                //even
                if ((int) input % DOUBLE == 0)
                {
                    setActualInput(Integer.toString((int) input));
                }
                //Round down to an even number because of odd numbers
                else
                {
                    double actualValue = input - 1;
                    setActualInput(Integer.toString((int) actualValue));
                }
            }
        }
    }

    /**
     * @brief Get Clock
     *
     */
    protected double getClock()
    {
        //clock value before division
        double fCLK = (Double) operationClock.getValue();
        // This throws NumberFormatException if the selection input is not numeric. For example,
        // 32000000 / 8 gives 4000000.
        double devide = Double.parseDouble(clockDivision.getSelection().getInput());

        //clock value after division Unit:Hz
        return fCLK / devide;
    }

    /**
     * @brief Get the effective state of the input connected to the operation clock socket
     *
     * @return true if the clock is not 0 and the connected input is effective
     *
     */
    protected boolean getEffective()
    {
    	// The result stays false when the clock is 0 or when looking up the connected input
    	// throws.
    	boolean isEffective = false;
        double clock = (Double) operationClock.getValue();
        if (clock != 0)
        {
        	try
            {
        		//Obtain the connected input using the getInput method
        		isEffective = operationClock.getInput(operationClock.getSelection()).getEffective();
            }
            catch (Exception e)
            {
            }
        }

        return isEffective;
    }
}
