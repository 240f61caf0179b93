package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16.ui.G16PortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortnCheckbox;

/**
 * 
 * Model of one port check box.
 */
public class G16PortnCheckbox extends PortnCheckbox {
	/**
	 * Default constructor that does nothing.
	 */
	public G16PortnCheckbox() {
	}

	/**
	 * Creates and initializes a new G16PortnCheckboxCompositeSource.
	 * 
	 * @return the composite object.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// This supplies the G16 composite for the per-port enable checkbox. G16Port adds one of
		// these before each channel.
		return new G16PortnCheckboxCompositeSource(this);
	}

	/**
	 * Get the binding id of G16PortnCheckbox.
	 *
	 * @return G16Constants.PORTCHECK_BINDINGID
	 **/
	@Override
	protected String getBindingId() {
		// This ID is distinct from the port, channel and item binding IDs.
		return G16Constants.PORTCHECK_BINDINGID;
	}

}
