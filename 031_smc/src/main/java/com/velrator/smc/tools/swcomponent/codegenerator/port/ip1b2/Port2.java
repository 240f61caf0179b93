/*
 * Builds the children of a port group for this port variant. For each entry in portinfor it adds a
 * PortChan2 channel and then a PortnCheckbox2 enable checkbox. Both children are tagged at Level1
 * with the same channel text, cut from the entry key. The channel receives the entry's pin list,
 * the PDR default stored under the same key, and the shared pinpack. initializeComposite supplies
 * the Port2-specific panel source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui.Port2CompositeSource;

import java.util.ArrayList;
import java.util.Map;

public class Port2 extends Port {

	/**
	 * Start index of the channel text inside a port key. Every key must be at least this long, or
	 * substring throws.
	 */
	protected static final int BEGINENDEX = 4;
	
	@Override
	protected void addPortChildren() {

		// With no port information, no children are added.
		if(portinfor != null){
			for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet()){
				PortChan2 portn = addNewPortChan(port.getKey());
				// For example, a key such as "PORT3" gives channel "3", because the first four
				// characters are dropped.
				portn.setChannel(ChannelLevel.Level1, port.getKey().substring(BEGINENDEX));
				portn.setPinpack(pinpack);
				// Children go in pairs, each channel followed by its checkbox, in the map's
				// iteration order.
				this.addChild(portn);
				PortnCheckbox2 portncheck = addPortnCheckbox();
				portncheck.setChannel(ChannelLevel.Level1,port.getKey().substring(BEGINENDEX));
				this.addChild(portncheck);
			}
		}
	}
	
	@Override
	protected PortChan2 addNewPortChan(String portPinKey) {
		// Both lookups use the same key. If pdrdefaultValue has no entry for that key, the channel
		// gets a null default.
		return new PortChan2(portinfor.get(portPinKey), pdrdefaultValue.get(portPinKey));
	}

	/**
	 * new port checkbox.
	 * @return
	 */
	protected PortnCheckbox2 addPortnCheckbox() {
		// A new checkbox is made for each port entry and is never shared.
		return new PortnCheckbox2();
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new Port2CompositeSource(this);
	}

}
