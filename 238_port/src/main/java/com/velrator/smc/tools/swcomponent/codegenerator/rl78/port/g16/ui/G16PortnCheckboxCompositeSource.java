package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortnCheckboxCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Source for the G16 per-port checkbox panel; apart from the composite it creates, all behaviour
 * comes from the base source.
 */
public class G16PortnCheckboxCompositeSource extends PortnCheckboxCompositeSource {

	/**
	 * @param allocatalbe
	 *            Allocatable module
	 */
	public G16PortnCheckboxCompositeSource(Allocatable allocatalbe) {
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
		// A new checkbox composite is created under the given parent each time this is called.
		return new G16PortnCheckboxComposite(parent, style);
	}
}
