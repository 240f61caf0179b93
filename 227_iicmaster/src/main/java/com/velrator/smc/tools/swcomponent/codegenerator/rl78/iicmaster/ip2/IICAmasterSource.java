/*
 * Supplies the IIC master settings panel for an allocatable. The base source handles the
 * allocatable, and this subclass only decides which composite to build.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.ui.IICAmasterComposite;

import org.eclipse.swt.widgets.Composite;

public class IICAmasterSource extends AbstractCompositeSource{

	public IICAmasterSource(Allocatable allocatalbe){
		super(allocatalbe);
	}

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // The parent and style are passed through unchanged to the new composite.
        return new IICAmasterComposite(parent, style);
    }

}
