/*
 * Top-level F1KH port node that loads the device's pin table and builds the port tree from it.
 * getPortInformation reads the device group and pin count from the project's platform entry, then
 * parses the matching PortInfo XML into portinfor. initialize then runs addPortChildren, which
 * adds one checkbox node and one channel node for each port name in portinfor. initializeCode
 * registers the header, body and user source templates used for generation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.PORTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kh.ui.F1KHPortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.GetdevicePORTinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.PortConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortPin;

import java.util.ArrayList;
import java.util.Map;

public class F1KHPort extends AbstractPort{

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Children are built only after super.initialize has set up the base node. If portinfor is
		// still null at this point, no children are added.
		addPortChildren();
	}
	

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHPortCompositeSource(this);
	}

	@Override
	protected void getPortInformation() {
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatformService platformService = PORTPlugin.getDefault().getService(
				IPlatformService.class);
		platformEntry = platformService.getServiceEntry(smcProject);
		IPlatform platform = platformEntry.getPlatform();
		pinpack = platform.getProperty("PinCount");
		devicename = platform.getGroup();
		// The path combines group and pin count. For example, group G with pin count 100 gives
		// resource/PortInformation/G/PortInfo_G_100pin.xml.
		pininforPath = "resource/PortInformation/" + devicename+"/"+ "PortInfo_" +
		 devicename+"_"+pinpack + "pin.xml";
		getport = new GetdevicePORTinformation(pininforPath);
		portinfor = getport.getPortInfo();
		
	}

	protected String getBindingId() {
		return F1KHConstants.PORT_BINDINGID;
	}

	private void addPortChildren() {
		if(null != portinfor){
			for(Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet()){
				// The checkbox derives its mode from the first pin of the port only, so each
				// port's pin list is expected to hold at least one entry.
				F1KHPortnCheckbox portncheck = new F1KHPortnCheckbox(portinfor.get(port.getKey()).get(0));
				// The channel is the text after the first PORT in the key: PORT10 gives 10 and
				// JPORT0 gives 0. The checkbox and the channel node share that channel.
				portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(port.getKey().indexOf("PORT")+4));
				addChild(portncheck);
				F1KHPortChan portn = new F1KHPortChan(portinfor.get(port.getKey()));
				portn.setChannel(ChannelLevel.Level1, port.getKey().substring(port.getKey().indexOf("PORT")+ 4));
				// Only the channel node receives the pin count.
				portn.setPinpack(pinpack);
				addChild(portn);
			}
		}
	}


	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Templates are registered in header, body, user order, and each code object is bound to
		// this port node.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PORTPlugin
				.getEntry("resource/template/RH850F1KH/port.h"));
		codeSource.addCode(code);

		code = new PortConfigCBodyCode(this);
		code.setTempleate(PORTPlugin
				.getEntry("resource/template/RH850F1KH/port.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PORTPlugin
				.getEntry("resource/template/RH850F1KH/port_user.c"));
		codeSource.addCode(code);
	}
	
	
}
