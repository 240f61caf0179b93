package com.velrator.smc.tools.swcomponent.codegenerator.port.rx671;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.GetdevicePORTinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx72m.RX72MPort;

public class RX671Port extends RX72MPort {

	@Override
	protected void getPortInformation() {
		ISMCProject project = getAllocator().getContext().getProject();
		IPlatform platform = getPlatform(project);
		pinpack = platform.getProperty("PinCount");
		// Only 64 and 145 pins need a package prefix. A 64-pin id ending "BP" gives
		// "PinInfo_RX671_BGA64pin.xml", and 100 pins gives "PinInfo_RX671_100pin.xml".
		if (pinpack.equals("64")) {
			pininforPath = "resource/PortInformation/RX671/PinInfo_RX671_" + tfBga64Product(platform.getId()) + pinpack
					+ "pin.xml";
		} else if (pinpack.equals("145")) {
			pininforPath = "resource/PortInformation/RX671/PinInfo_RX671_" + tfLga145Product(platform.getId()) + pinpack
					+ "pin.xml";
		} else {
			pininforPath = "resource/PortInformation/RX671/PinInfo_RX671_" + pinpack + "pin.xml";
		}
		// Port map and PDR defaults both come from the file chosen above, so the path must be set
		// first.
		getport = new GetdevicePORTinformation(pininforPath);
		portinfor = getport.getPortInfo();
		pdrdefaultValue = getport.getPDRDefaultValue();
	}

	/**
	 * Returns the pin info file prefix for a 64-pin RX671 product (BGA or not).
	 * 
	 * @param productName
	 * @return "BGA" or "NoBGA"
	 */
	private String tfBga64Product(String productName) {
		// Only the id suffix decides the prefix. Any id not ending in "BP" maps to the NoBGA file.
		if (productName.endsWith("BP")) {
			return "BGA";
		} else {
			return "NoBGA";
		}
	}

	/**
	 * Returns the pin info file prefix for a 145-pin RX671 product (LGA or not).
	 * 
	 * @param productName
	 * @return "LGA" or "NoLGA"
	 */
	private String tfLga145Product(String productName) {
		if (productName.endsWith("LE")) {
			return "LGA";
		} else {
			return "NoLGA";
		}
	}

}
