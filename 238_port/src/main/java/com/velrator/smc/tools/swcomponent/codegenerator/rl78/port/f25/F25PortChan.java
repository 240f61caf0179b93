/*
 * F25 channel allocatable that holds one port's pins and its PMC and PM default strings. It ties
 * itself to the F25 channel panel and binding id, and makes every pin item it creates an
 * F25PortItem.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25.ui.F25PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortPin;

import java.util.List;

public class F25PortChan extends PortChan
{

    /**
     * Constructor
     */
    public F25PortChan()
    {
        // This constructor assigns neither portninfor nor the two default values; only the
        // three-argument constructor fills them.
        super();
    }

    /**
     * Constructor
     * 
     * @param portnInfor The all the pins of Portn
     * @param pmcDefaultValue Default value for PMCn register
     * @param pmDefaultValue Default value for PMn register
     */
    public F25PortChan(List<PortPin> portnInfor, String pmcDefaultValue, String pmDefaultValue)
    {
        super();
        // Only the list reference is stored, so the channel shares the caller's list rather than a
        // copy.
        this.portninfor = portnInfor;
        this.pmcdefaultValue = pmcDefaultValue;
        this.pmdefaultValue = pmDefaultValue;
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new F25PortChanCompositeSource(this);
    }

    @Override
    protected PortItem addNewPortItem()
    {
        // Returning F25PortItem here is what gives F25 pins the P40 pull-up default.
        return new F25PortItem();
    }

    @Override
    protected String getBindingId()
    {
        return F25Constants.PORTCHAN_BINDINGID;
    }

}
