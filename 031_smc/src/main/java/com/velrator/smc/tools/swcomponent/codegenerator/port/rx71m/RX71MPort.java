/*
 * Port allocatable that, during initialize, turns the port information map into child nodes: one
 * channel and one checkbox for each entry. It points its template folder at a device-specific path
 * and supplies its own composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx71m.ui.RX71MPortCompositeSource;

import java.util.ArrayList;
import java.util.Map;

public class RX71MPort extends AbstractPort {

	public RX71MPort() {
		// Replaces every occurrence of "RX" in the inherited path, so a path ending in "RX" ends
		// in "RX71M".
		templateFolder = templateFolder.replace("RX", "RX71M");		
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Children are added after super.initialize, so they use portinfor and pinpack as the
		// superclass left them.
		addPortChildren();
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MPortCompositeSource(this);
	}

	private void addPortChildren() {
		// With no port data, no children are created.
		if (portinfor == null) {
			return;
		}
		for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet()) {
			RX71MPortChan portn = new RX71MPortChan(portinfor.get(port.getKey()));
			// substring(4) drops the first four characters of the key; a key such as "PORT5" gives
			// channel "5", and a key shorter than four characters throws.
			portn.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
			portn.setPinpack(pinpack);
			addChild(portn);

			RX71MPortnCheckbox portncheck = new RX71MPortnCheckbox();
			portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
			addChild(portncheck);
		}
	}

}
