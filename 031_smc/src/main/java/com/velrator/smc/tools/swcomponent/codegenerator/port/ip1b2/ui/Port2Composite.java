/*
 * Extends the port page composite so that each key it receives is matched to a PortChan2 channel
 * child, and that child builds its own UI inside the supplied composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.ui.PortComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.PortChan2;

import org.eclipse.swt.widgets.Composite;

public class Port2Composite extends PortComposite
{

    public Port2Composite(Composite parent, int style)
    {
        super(parent, style);
      
    }

    @Override
    protected void addChildGui(String key, Composite comp)
    {
        // The child is looked up by suffixing the key, so PORT0 looks for PORT0_Chan; a missing
        // child, or one that is not a PortChan2, adds nothing.
        String portChankey = key + "_Chan";
        if( this.getAllocatable().containsChild(portChankey) ) {
            Allocatable child =
                    getAllocatable().getChild(portChankey);
            if( child instanceof PortChan2 ) {
                ICompositeSource guiSource =
                        child.getAdapter(ICompositeSource.class);
                guiSource.createComposite(comp, 0);
            }
        }
    }

}
