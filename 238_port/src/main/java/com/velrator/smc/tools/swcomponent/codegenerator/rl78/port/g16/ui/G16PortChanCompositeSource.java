package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source for a G16 port channel; it differs from the base only in the composite type it
 * builds.
 */
public class G16PortChanCompositeSource extends PortChanCompositeSource {

	/**
	 * @param allocatalbe
	 *            Allocatable module
	 */
	public G16PortChanCompositeSource(Allocatable allocatalbe) {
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
		// A new composite is built under the given parent on every call; this method keeps no
		// reference to it.
		return new G16PortChanComposite(parent, style);
	}
}
