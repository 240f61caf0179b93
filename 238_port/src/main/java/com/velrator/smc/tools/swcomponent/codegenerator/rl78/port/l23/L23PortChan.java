/*
 * Port channel variant that plugs the L23 composite source, the L23PortItem child type and its own
 * binding id into the behaviour inherited from PortChan.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23.ui.L23PortChanCompositeSource;

import java.util.List;

public class L23PortChan extends PortChan{
    
    public L23PortChan() {
        super();
    }
    
    /**
     * Stores the pin list and the default PMC and PM values in inherited fields. Java still runs
     * the superclass no-argument constructor first, even without an explicit super().
     */
    public L23PortChan(List<PortPin> portnInfor,String pmcdefault,String pmdefault){
        this.portninfor = portnInfor;
        this.pmcdefaultValue = pmcdefault;
        this.pmdefaultValue = pmdefault;
    }
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new L23PortChanCompositeSource(this);
    }
    @Override
    protected PortItem addNewPortItem() {
        return new L23PortItem();
    }
    @Override
    protected String getBindingId(){
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portchan.l23";
    }
    
}
