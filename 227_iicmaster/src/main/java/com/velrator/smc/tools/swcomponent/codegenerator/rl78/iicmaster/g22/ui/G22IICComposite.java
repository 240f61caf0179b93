/*
 * Provides the SWT panel for the G22 IIC master settings; it passes parent and style to
 * IICmasterComposite and adds nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G22IICComposite extends IICmasterComposite

{

    public G22IICComposite( Composite parent, int style )
    {
        super( parent, style );

    }

}
