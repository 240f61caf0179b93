package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24.ui.F23F24PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortPin;

import java.util.List;

/**
 * Port channel of the RL78/F23 and F24, with F23F24 port items as children.
 */
public class F23F24PortChan extends PortChan {

    /**
     * Constructor of the class, all the initialize for the super class is
     * needed
     */
    public F23F24PortChan() {
    }

    /**
     * Holds the pins of one port and its PMC and PM default values; the no-argument constructor
     * does not set these fields.
     */
    public F23F24PortChan(List<PortPin> portnInfor, String pmcDefaultValue, String pmDefaultValue){
    	this.portninfor = portnInfor;
    	this.pmcdefaultValue = pmcDefaultValue;
    	this.pmdefaultValue = pmDefaultValue;
    }

        /**
         * {@inheritDoc}
         */
        @Override
        protected AbstractCompositeSource initializeComposite() {
                return new F23F24PortChanCompositeSource(this);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected PortItem addNewPortItem(){
                // Items of this channel are F23F24PortItems, so the P40 pull-up default in that
                // class applies.
                return new F23F24PortItem();
        }

        @Override
        protected String getBindingId(){
                return F23F24Constants.PORTCHAN_BINDINGID;
        }
}
