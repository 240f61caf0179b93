package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Source for the top-level G16 port panel; the base source is reused and only the created
 * composite changes.
 */
public class G16PortCompositeSource extends PortCompositeSource {
	/**
	 * @param allocatalbe
	 *            Allocatable module
	 */
	public G16PortCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * <p>
	 * Description:create port occupation UI component.
	 * <p>
	 *
	 * @param parent
	 *            Composite component
	 * @param style
	 *            SWT style
	 * @return AbstractComposite Port_occupocation composite
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call returns a fresh G16 panel, with the port mode group already disposed by its
		// initializeUI.
		return new G16PortComposite(parent, style);
	}

}
