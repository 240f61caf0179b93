/*
 * Root port allocatable. After inherited initialization, it turns each entry of the
 * port-information map into a channel child holding that port's pin list, followed by a checkbox
 * child on the same channel. It also supplies its RX64M panel source and binding id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx64m.ui.RX64MPortCompositeSource;

import java.util.ArrayList;
import java.util.Map;

public class RX64MPort extends AbstractPort {

	public RX64MPort() {
		super();
		templateFolder = templateFolder.replace("RX", "RX64M");
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Runs after super.initialize and reads portinfor as it stands at that point; a null map
		// adds no children.
		addPortChildren();
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX64MPortCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1";
	}

	private void addPortChildren() {
		if (portinfor != null) {

			for (Map.Entry<String, ArrayList<PortPin>> port : portinfor
					.entrySet()) {

				RX64MPortChan portn = new RX64MPortChan(portinfor.get(port
						.getKey()));

				// The channel is the key minus its first four characters, so "PORTJ" gives "J". A
				// key shorter than four characters would throw StringIndexOutOfBoundsException.
				portn.setChannel(ChannelLevel.Level1,
						port.getKey().substring(4));
				portn.setPinpack(pinpack);
				this.addChild(portn);

				RX64MPortnCheckbox portncheck = new RX64MPortnCheckbox();

				portncheck.setChannel(ChannelLevel.Level1,
						port.getKey().substring(4));
				this.addChild(portncheck);
			}

		}
	}

}
