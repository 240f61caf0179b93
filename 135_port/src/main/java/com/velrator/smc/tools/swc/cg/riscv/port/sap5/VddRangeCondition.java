/*
 * A condition whose effectiveness depends on the vddRange input socket and a wait parameter from
 * its definition. parseParameter stores the parameter, and registerConditionTriggers fetches the
 * socket and registers it. calculateEffective maps the range string to a result. getTrueOperation
 * and its operation read the same socket field, so the triggers must be registered first.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

public class VddRangeCondition extends AbstractComplexCondition
{
    private IInputSocket vddRangeSocket;
    private String paramerter;
    private final String wait1 = "wait1";
    private final String wait3 = "wait3";

    @Override
    protected void parseParameter(String parameter) {
        this.paramerter = parameter;
    }

    @Override
    protected void registerConditionTriggers()
    {
        IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        vddRangeSocket = optionSource.getInputSocket("vddRange");

        registerConditionTrigger(vddRangeSocket);
    }

    @Override
    protected boolean calculateEffective()
    {
        String convTimeRange = (String) vddRangeSocket.getValue();

        // For example, "1.8~5.5" is effective only for "wait3", and "2.4~5.5" for any parameter
        // except "wait1". An unlisted range throws, and a null value throws NullPointerException
        // from the string switch.
        switch (convTimeRange) {
            case "2.7~5.5":
            case "4.0~5.5":
            case "1.6~5.5": return true;
            case "1.8~5.5": return paramerter.equals(wait3);
            case "2.4~5.5": return !paramerter.equals(wait1);
            default: throw new IllegalArgumentException("Unexpected value: " + convTimeRange);
        }
    }

    @Override
    public ITrueOperation getTrueOperation()
    {
        // Returns no operation while the condition is effective; otherwise the operation names the
        // vddRange option, gives no selection and does nothing when run.
        if (getEffective())
        {
            return null;
        }
        else
        {
            return new TrueOperation();
        }
    }

    private class TrueOperation implements ITrueOperation
    {
        @Override
        public String getOptionName()
        {
            return vddRangeSocket.getKey();
        }

        @Override
        public String getSelectionName()
        {
            return null;
        }

        @Override
        public void run()
        {
        }
    }
}
