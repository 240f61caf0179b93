/*
 * A single port pin for the SAP5 device that caches platform data and adjusts the Pullup default.
 * initialize runs the parent setup first and then reads the pin count and ROM size.
 * initializeOption forces PullupUse for pins with pullup code "2" before the parent logic handles
 * the option.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swc.cg.riscv.port.PortUtility;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.PortItem;
import com.velrator.smc.tools.swc.cg.riscv.port.sap5.ui.SAP5PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class SAP5PortItem extends PortItem
{
    protected IPlatform platform;

    protected int pinCount;

    protected int romSize;

    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        super.initialize(parent, allocator);
        // The platform is looked up once and reused if initialize runs again, while the pin count
        // and ROM size are reread every time.
        if (platform == null)
        {
            platform = PortUtility.getPlatform(this);

        }

        pinCount = platform.getPinCount();
        romSize = platform.getRomSize();
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new SAP5PortItemCompositeSource(this);
    }

    @Override
    protected void initializeOption(Option option)
    {
        //PM=Pull-up, PU=Nothing

        if ("2".equals(pininfor.getPullup()) && option.getId().equals("Pullup"))
        {
            // Both the default and the current selection are set so that they agree.
            // PMRDefaultCalculator and PortmPullupCalculator treat PullupUnuse on such a pin as a
            // change.
            option.setDefaultSelection("PullupUse");
            option.setSelection("PullupUse");
        }
        super.initializeOption(option);
    }

    @Override
    protected String getBindingId()
    {
        return SAP5Constants.PORTITEM_BINDINGID;
    }
}
