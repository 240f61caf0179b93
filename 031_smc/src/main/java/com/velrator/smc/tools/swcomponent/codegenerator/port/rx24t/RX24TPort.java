/*
 * Finds the pin-information file for the project's device from its platform's pin count, group and
 * RAM size. It then loads the port map and the PDR default values from that file into the
 * inherited fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx24t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.GetdevicePORTinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx23t.RX23TPort;

public class RX24TPort extends RX23TPort {

	private int ramSize;
	private String chipVersion="_chipB";

	protected void getPortInformation() {
		ISMCProject smcProject = this.getAllocator().getContext().getProject();
		IPlatform pt = getPlatform(smcProject);
		pinpack = pt.getProperty("PinCount");
		devicename = pt.getGroup();

		ramSize = pt.getRamSize();
		// This call must come after pinpack and ramSize are read, since the file suffix is chosen
		// from them. For example, pinpack "100" with ramSize 16 yields a path ending in
		// "PinInfo_<group>_100pin_ChipA.xml".
		chipVsersion();
		pininforPath = "resource/PortInformation/" + devicename + "/"
				+ "PinInfo_" + devicename + "_" + pinpack + chipVersion;

		getport = new GetdevicePORTinformation(pininforPath);
		portinfor = getport.getPortInfo();
		pdrdefaultValue = getport.getPDRDefaultValue();
	}

	private void chipVsersion() {

		if ("100".equals(pinpack)){

			if(ramSize<=16){
				chipVersion = "pin_ChipA.xml";
			}else{
				chipVersion = "pin_ChipB.xml";
			}

		}else {
			chipVersion = "pin.xml";
		}


	}
}
