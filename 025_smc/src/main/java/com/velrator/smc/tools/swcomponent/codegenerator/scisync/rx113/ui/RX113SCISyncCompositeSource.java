/*
 * Chooses the RX113 settings panel from the active work mode. Each panel it returns extends the
 * matching RX130 panel, disposes the duty button and reports flow control as supported.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130.ui.RX130SCISyncCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX113SCISyncCompositeSource extends RX130SCISyncCompositeSource
{

    public RX113SCISyncCompositeSource( Allocatable allocatalbe )
    {
        super( allocatalbe );
    }

    @Override
    protected AbstractComposite createCompositeInternal( Composite parent,
            int style )
    {
        // getActiveMode must not return null, since a switch on a null String throws
        // NullPointerException.
        String activeMode = this.getActiveMode();
        SCISyncComposite sciComposite;
        // TransMode gets the transmit panel and RecvMode the receive panel. Any other mode,
        // including an empty one, gets the combined panel.
        switch ( activeMode )
        {
        case "TransMode":

            sciComposite = new RX113SCISyncTransComposite( parent, style );

            break;
        case "RecvMode":

            sciComposite = new RX113SCISyncRecvComposite( parent, style );
            break;
        default:

            sciComposite = new RX113SCISyncComposite( parent, style );
            break;
        }

        return sciComposite;
    }

}
