/*
 * Builds the G16 port model and fills it with one checkbox child and one channel child for each
 * entry in portinfor. Both children of an entry get the same Level1 channel text, and the channel
 * also gets the pin list and the PMC/PM default strings stored under that entry's key. Code setup
 * registers a header, a body and a user source generator, each with its own template. The option,
 * composite and binding-id hooks supply G16-specific settings on top of the inherited Port
 * behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16.ui.G16PortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

import java.util.ArrayList;
import java.util.Map;

/**
 * 
 * Model of port.
 */
public class G16Port extends Port {
	/**
	 * Default constructor that does nothing.
	 */
	public G16Port() {
	}

	/**
	 * Creates and initializes a new G16PortCompositeSource.
	 * 
	 * @return the composite object.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G16PortCompositeSource(this);
	}

	/**
	 * add a series of port n settings.
	 */
	@Override
	protected void addPortChildren() {
		// A null portinfor adds no children at all, and an empty map does the same.
		if (portinfor != null) {
			// For each key the checkbox is added before its channel, so the children alternate
			// checkbox, channel in the map's iteration order.
			for (Map.Entry<String, ArrayList<PortPin>> port : portinfor
					.entrySet()) {
				G16PortnCheckbox portncheck = new G16PortnCheckbox();
				// The channel text is the key minus its first four characters, so a key "ABCD7"
				// gives "7". A key shorter than four characters makes substring throw.
				portncheck.setChannel(ChannelLevel.Level1, port.getKey()
						.substring(4));
				addChild(portncheck);
				// The defaults are looked up under the same key inside addNewPortChan, so the
				// channel and its checkbox stay paired.
				PortChan portn = addNewPortChan(port.getKey());
				portn.setChannel(ChannelLevel.Level1, port.getKey()
						.substring(4));
				// Passes on this port's own pinpack value, so every channel shares it.
				portn.setPinpack(pinpack);
				addChild(portn);
			}
		}
	}

	/**
	 * Adds a new channel of port n.
	 * 
	 * @param portPinKey
	 *            the key in the portinfor HashMap.
	 * 
	 * @return PortChan the PortChan object
	 */
	@Override
	protected G16PortChan addNewPortChan(String portPinKey) {
		// Map.get returns null for a key with no default entry, and G16PortChan's tag setup skips
		// null or empty default strings.
		return new G16PortChan(portinfor.get(portPinKey),
				pmcdefaultValue.get(portPinKey), pmdefaultValue
						.get(portPinKey));
	}

	/*
	 * initializing option source
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// This override does not call the superclass version, so masking PortModeSetting is the
		// only option setup done at this level.
		optionSource.getOption("PortModeSetting").setMasked(true);
	}

	/*
	 * initializing code source
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// One ICode variable is reused for all three generators, and each is registered right
		// after its template is set, in header, body, user order.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PortUtility.getBundle().getEntry(
				"resource/template/RL78G16/port.h"));
		codeSource.addCode(code);
		code = new PortConfigCBodyCode(this);
		code.setTempleate(PortUtility.getBundle().getEntry(
				"resource/template/RL78G16/port.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PortUtility.getBundle().getEntry(
				"resource/template/RL78G16/port_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Get the binding id of G16Port.
	 *
	 * @return G16Constants.PORT_BINDINGID
	 **/
	@Override
	protected String getBindingId() {
		// Ties this model to the G16 port binding rather than the inherited one.
		return G16Constants.PORT_BINDINGID;
	}

}
