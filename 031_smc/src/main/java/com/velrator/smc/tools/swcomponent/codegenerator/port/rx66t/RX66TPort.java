/*
 * Builds the RX66T port configuration tree and the code it generates. getPortInformation reads the
 * pin count and device group from the project platform. For 100-pin devices it prefixes the pin
 * count with a package variant, then loads pin and PDR default data from an XML file whose path
 * comes from those values. initialize adds a channel child holding the port's pins and a checkbox
 * child for each port in that data. initializeCode registers the header, body and user code
 * templates and hands the variant tag to the header code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx66t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.PORTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.GetdevicePORTinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.PortConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx66t.ui.RX66TPortCompositeSource;

import java.util.ArrayList;
import java.util.Map;

/**
 * RX66T PORT configure
 * 
 */
public class RX66TPort extends AbstractPort {

	/** The RX66T tag */
	private String rx66tTag;

    /**
     * Default tag; checkPinType only replaces it when the pin count is 100.
     */
    public RX66TPort() {
    	rx66tTag = "RX66T"; 
    }

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		addPortChildren();
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TPortCompositeSource(this);
	}

	@Override
	protected void getPortInformation() {
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatform platform = getPlatform(smcProject);
		pinpack = platform.getProperty("PinCount");
		devicename  = platform.getGroup();
		// Must run before the path is built, since it may prefix pinpack with the variant.
		checkPinType(platform);
		// Example: group G and pinpack NoUSB100 give
		// resource/PortInformation/G/PinInfo_G_NoUSB100pin.xml.
		pininforPath = "resource/PortInformation/" + devicename + "/"
				+ "PinInfo_" + devicename + "_" + pinpack + "pin" + ".xml";
		getport = new GetdevicePORTinformation(pininforPath);
		portinfor = getport.getPortInfo();
		pdrdefaultValue = getport.getPDRDefaultValue();
	}
	
	/**
	 * Acts only on 100-pin devices. It takes the first non-null platform name and picks the
	 * variant from that name's ninth character: B or F gives NoPGA, A or E gives NoUSB, and
	 * anything else gives USB. The header tag and pinpack get the same prefix, so the pin info
	 * file name and the generated header name the same variant.
	 */
	private void checkPinType(IPlatform platform) {
		String deviceName = "RX66T";

		if ("100".equals(pinpack)) {
			for (String name : platform.getName()) {
				if (name != null) {
					deviceName = name;
					break;
				}
			}
			if (deviceName.charAt(8) == 'B' || deviceName.charAt(8) == 'F') {
				rx66tTag = "NoPGA";
				pinpack = "NoPGA" + pinpack;
			} else if (deviceName.charAt(8) == 'A' || deviceName.charAt(8) == 'E') {
				// Cannot use USB0 
				rx66tTag = "NoUSB";
				pinpack = "NoUSB" + pinpack;
			} 
			else{
				rx66tTag = "USB";
				pinpack = "USB" + pinpack;					
			}
		}
	}

	/**
	 * Adds a port channel child and a checkbox child for each port to
	 * support PORT channel level.
	 * 
	 */
	protected void addPortChildren() {
		// Returns without adding children when no port data was loaded.
		if(portinfor == null)
			return;
		
		for (Map.Entry<String, ArrayList<PortPin>> port: portinfor.entrySet()) 
		{
			RX66TPortChan portn = new RX66TPortChan(portinfor.get(port.getKey()),pdrdefaultValue.get(port.getKey()));
			// The channel name is the port key without its first four characters, and the checkbox
			// below gets the same name, so the two children of one port share a channel.
			portn.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
			// Passes on the pin count with any variant prefix already applied.
			portn.setPinpack(pinpack);
			addChild(portn);
			
			RX66TPortnCheckbox portncheck = new RX66TPortnCheckbox();
			portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
			addChild(portncheck);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		setUnusedPinsCode();
		
		// The header code takes rx66tTag here, so the tag must already hold its final value from
		// checkPinType.
		ICode code = new RX66TConfigCHeadCode(this, rx66tTag);
		// All three code objects use the RX651 templates; only the header gets RX66T-specific
		// globals through RX66TConfigCHeadCode.
		code.setTempleate(PORTPlugin.getEntry("resource/template/RX651/port.h"));
		codeSource.addCode(code);

		code = new PortConfigCBodyCode(this);
		code.setTempleate(PORTPlugin.getEntry("resource/template/RX651/port.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PORTPlugin.getEntry("resource/template/RX651/port_user.c"));
		codeSource.addCode(code);
	}
}
