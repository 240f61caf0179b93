/*
 * Builds the U2A DTC settings panel. addCompositeUI resolves an allocatable by ID and, only for
 * the "DTC channel" type, passes it to addDTCChannelUI, which builds a channel composite through
 * U2ADTCnCompositeSource inside the parent. installDTCChannelListener and
 * uninstallDTCChannelListener attach and detach, on the panel's own allocatable, the listener that
 * getDTCChanChangeListener returns, so they are meant to be called as a pair.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.ui.AbstractDTCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2a.U2ADTCn;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class U2ADTCComposite extends AbstractDTCComposite
{
    public U2ADTCComposite(Composite parent, int style)
    {
        super(parent, style);
    }

    /**
     * Looks the allocatable up again by ID. An unknown ID, or an allocatable that is not a
     * U2ADTCn, adds no widget to the parent.
     */
    private void addDTCChannelUI(String dmacChannelID, Composite parent, int style)
    {
        Allocatable allocatable = getAllocatableByID(dmacChannelID);
        if(allocatable == null)
        {
            return;
        }

        // display DTCn UI
        if(allocatable instanceof U2ADTCn)
        {
            Composite f1kmDmacChannel = 
                new U2ADTCnCompositeSource(allocatable).createComposite(parent, style);

            // The channel composite fills its cell both ways, takes spare width and height, and
            // spans one column and one row.
            GridData gdF1kmDmacTrigger = 
                new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
            f1kmDmacChannel.setLayoutData(gdF1kmDmacTrigger);
        }
    }
    
    protected void addCompositeUI(String allocatableID, Composite parent, int style)
    {
        Allocatable allocatable = getAllocatableByID(allocatableID);
        if(allocatable == null)
        {
            return;
        }

        // Any other type string leaves the parent unchanged.
        if(allocatable.getType().equals("DTC channel"))
        {
            addDTCChannelUI(allocatableID, parent, style);
        }
    }
    
    protected void installDTCChannelListener()
    {
        getAllocatable().addChildListener(getDTCChanChangeListener());
    }
    
    protected void uninstallDTCChannelListener() 
    {
        getAllocatable().removeChildListener(getDTCChanChangeListener());
    }
}
