/*
 * Leaf allocatable for a single pin that keeps the port mode given by its channel and supplies the
 * S1S4 item composite source and the portitem1 binding ID; S1S4PortChan sets its pin and level-2
 * channel after construction.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kms1s4.ui.S1S4PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPortItem;

public class S1S4PortItem extends AbstractPortItem
{
    public S1S4PortItem(String portmode)
    {
        this.portmode = portmode;
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new S1S4PortItemCompositeSource(this);
    }

    protected String getBindingId()
    {
        return S1S4Constants.PORTITEM_BINDINGID;
    }
}
