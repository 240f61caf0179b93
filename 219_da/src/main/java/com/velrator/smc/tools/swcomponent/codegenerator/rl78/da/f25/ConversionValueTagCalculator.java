/*
 * Calculator subclass whose only change is to set the inherited optionID to ConValOpt.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip2.AbstractDAConverionValueTagCalculator;

public class ConversionValueTagCalculator extends AbstractDAConverionValueTagCalculator
{

    @Override
    protected void setOptionID()
    {
        optionID = "ConValOpt";
    }
}
