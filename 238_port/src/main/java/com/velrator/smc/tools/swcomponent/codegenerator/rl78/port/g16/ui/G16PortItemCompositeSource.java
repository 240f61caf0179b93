package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Produces the G16 pin item panel, reusing PortCompositeSource for everything except which
 * composite is created.
 */
public class G16PortItemCompositeSource extends PortCompositeSource {
	/**
	 * @param allocatalbe
	 *            Allocatable module
	 */
	public G16PortItemCompositeSource(Allocatable allocatalbe) {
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
		return new G16PortItemComposite(parent, style);
	}

}
