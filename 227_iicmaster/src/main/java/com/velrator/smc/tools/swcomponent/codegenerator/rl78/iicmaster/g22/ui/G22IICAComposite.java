/*
 * Provides the SWT panel for the G22 IICA master settings; it passes parent and style to
 * IICAmasterComposite and adds nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICAmasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G22IICAComposite extends IICAmasterComposite
{

    public G22IICAComposite( Composite parent, int style )
    {
        super( parent, style );
    }

}
