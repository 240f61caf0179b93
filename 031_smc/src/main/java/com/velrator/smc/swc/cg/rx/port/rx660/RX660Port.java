/*
 * Builds the RX660 port tree from a pin-information XML file. getPortInformation chooses the file
 * from the platform's PinCount property and product id, then loads the pin lists and PDR defaults.
 * addPortChildren turns each port entry into a channel node and a checkbox node. Both methods
 * share the portinfor, pdrdefaultValue and pinpack fields, so loading must come before adding
 * children.
 */
package com.velrator.smc.swc.cg.rx.port.rx660;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.port.rx660.ui.RX660PortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.GetdevicePORTinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.Port;

import java.util.ArrayList;
import java.util.Map;

public class RX660Port extends Port {
	/**
	 * This is the number of leading characters dropped from a port key to form the channel id. A
	 * key of exactly four characters gives an empty id, and a shorter key throws.
	 */
	protected final static int BEGINENDEX = 4;

	public RX660Port() {
		super();

		this.templateFolder = this.templateFolder.replace("RX", "RX660");
	}

	@Override
	protected void addPortChildren() {
		if (this.portinfor == null) {
			return;
		}
		for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet()) {
			RX660PortChan portn = addNewPortChan(port.getKey());
			
			portn.setChannel(ChannelLevel.Level1, port.getKey().substring(BEGINENDEX));
			portn.setPinpack(this.pinpack);
			addChild(portn);
			
			RX660PortnCheckbox portncheck = new RX660PortnCheckbox();
			portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(BEGINENDEX));
			addChild(portncheck);
		}
	}

	@Override
	protected RX660PortChan addNewPortChan(String portPinKey) {
		// A key that is missing from either map gives a null pin list or a null default.
		return new RX660PortChan(this.portinfor.get(portPinKey),this.pdrdefaultValue.get(portPinKey));
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX660PortCompositeSource(this);
	}

	@Override
	protected void getPortInformation() {
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatform platform = getPlatform(smcProject);
		this.pinpack = platform.getProperty("PinCount");

		// Example: PinCount 100 with E as the ninth product-id character loads
		// PinInfo_RX660_100pin_WithJTAG_NoSub_Clock.xml. Parts with 80 or 64 pins omit the JTAG
		// suffix, and other counts omit both suffixes.
		if (this.pinpack.equals("144") || this.pinpack.equals("100")) {
			this.pininforPath = "resource/PortInformation/RX660/PinInfo_RX660_"
					+ this.pinpack + "pin"+withJTAGProduct(platform.getId())+withSub_clockProduct(platform.getId())+".xml";
		} 
		else if(this.pinpack.equals("80") || this.pinpack.equals("64")){
			this.pininforPath = "resource/PortInformation/RX660/PinInfo_RX660_"
					+ this.pinpack + "pin"+withSub_clockProduct(platform.getId())+".xml";
		}
		else{
			this.pininforPath = "resource/PortInformation/RX660/PinInfo_RX660_"
					+ this.pinpack + "pin"+".xml";
		}
		this.getport = new GetdevicePORTinformation(this.pininforPath);
		this.portinfor = getport.getPortInfo();
		this.pdrdefaultValue = getport.getPDRDefaultValue();

	}
	private String withJTAGProduct(String productName)
	{
		// Index 8 is the ninth character, so an id shorter than nine characters throws. G and H
		// also select the sub-clock suffix below.
		char partFun = productName.charAt(8);
		if('E' == partFun
			|| 'F' == partFun
			|| 'G' == partFun
			|| 'H' == partFun)
		{
			return "_WithJTAG";
		}
		return "_NoJTAG";
	}
	private String withSub_clockProduct(String productName)
	{
		char partFun = productName.charAt(8);
		if('C' == partFun
			|| 'D' == partFun
			|| 'G' == partFun
			|| 'H' == partFun)
		{
			return "_WithSub_Clock";
		}
		return "_NoSub_Clock";
	}
}
