/*
 * Builds the RX231 port node of the allocatable tree. On initialize it turns each entry of the
 * inherited portinfor map into a channel child plus a matching checkbox child, both keyed by the
 * same channel label. Before the base class generates code, it asks the PORT C channel to
 * recompute its PDR default, so the generated code reflects current pin use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx231.ui.RX231PortCompositeSource;

import java.util.ArrayList;
import java.util.Map;

public class RX231Port extends AbstractPort {

	public RX231Port() {
		super();
		// Every occurrence of "RX" in the inherited folder path is replaced, not only the first.
		templateFolder = templateFolder.replace("RX","RX231");
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		addPortChildren();
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX231PortCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1";
	}

	private void addPortChildren() {

		if(null != portinfor) {

			for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet()) {

				// This lookup returns the same list as port.getValue().
				RX231PortChan portn = new RX231PortChan(portinfor.get(port.getKey()));
				// The first four characters of the map key are dropped to get the channel label,
				// so a key such as "PORTC" gives "C". A key shorter than four characters throws
				// StringIndexOutOfBoundsException.
				portn.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
				portn.setPinpack(pinpack);

				this.addChild(portn);

				RX231PortnCheckbox portncheck = new RX231PortnCheckbox();
				portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
				this.addChild(portncheck);

			}
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The PDR default must be updated before super.initializeCode runs, otherwise code would
		// be generated from the value fixed when the tags were built.
		RX231PortChan portC = (RX231PortChan) this.getChild("PORTC_Chan");
		portC.updatePDRDefault();
		super.initializeCode(codeSource);
	}
}
