/*
 * Port allocatable for RL78/G22. It builds the child tree from the inherited per-port pin map,
 * using the G22 checkbox, channel and composite classes. It registers the G22 header, body and
 * user code templates and reports the G22 port binding id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22.ui.G22PortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Port Occupation Allocatable
 */
public class G22Port extends Port {

	/**
	 * Initialize Allocatable UI Composite
	 * <p>
	 *
	 * @return AbstractCompositeSource Port Occupation Composite Source
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G22PortCompositeSource(this);
	}

	@Override
	protected void addPortChildren() {
		// With no pin map, no children are added.
		if (portinfor != null) {
			Iterator<Map.Entry<String, ArrayList<PortPin>>> it = portinfor.entrySet().iterator();
			// Each port entry adds two children in this order: a checkbox, then its channel. Both
			// get the same Level1 channel id.
			while (it.hasNext()) {
				Map.Entry<String, ArrayList<PortPin>> port = it.next();
				G22PortnCheckbox portncheck = new G22PortnCheckbox();
				// substring(4) drops the first four characters of the key; a key such as "PORT12"
				// gives "12". A key shorter than four characters throws
				// StringIndexOutOfBoundsException.
				portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
				addChild(portncheck);
				// The channel is built from the same map key, so its pin list and default values
				// match the checkbox added just above.
				PortChan portn = addNewPortChan(port.getKey());
				portn.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
				portn.setPinpack(pinpack);
				addChild(portn);

			}
		}
	}

	@Override
	protected G22PortChan addNewPortChan(String portPinKey) {
		// The pin list and the PMC and PM defaults are looked up by the same key. A key missing
		// from a map passes null for that argument.
		return new G22PortChan(portinfor.get(portPinKey), pmcdefaultValue.get(portPinKey),
				pmdefaultValue.get(portPinKey));
	}

	/**
	 * Registers the header, body and user code templates for RL78/G22.
	 *
	 * @param codeSource
	 *            code source to add the codes to
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Templates are added in this order: header, body, then user code. Each one reuses the
		// single code variable after it is added.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78G22/port.h"));
		codeSource.addCode(code);

		code = new PortConfigCBodyCode(this);
		code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78G22/port.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78G22/port_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Gets the binding id.
	 *
	 * @return binding id
	 */
	@Override
	protected String getBindingId() {

		return G22Constants.PORT_BINDINGID;

	}

}
