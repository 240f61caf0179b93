/*
 * Top-level port allocatable for the device. initialize runs the inherited setup, then adds one
 * channel child and one enable-checkbox child for each port in portinfor. getPortInformation loads
 * that map from an XML file whose path is built from the platform's device group and pin count;
 * addPortChildren only reads portinfor and adds nothing when it is null, so the map must be loaded
 * before it runs. initializeComposite supplies the port panel, and initializeCode registers the
 * header, body and user code templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.PORTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.GetdevicePORTinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.PortConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b.ui.U2BPortCompositeSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Map;

public class U2BPort extends AbstractPort {

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {

		super.initialize(parent, allocator);
		// Children are created only after the inherited setup, so they reflect whatever portinfor
		// and pinpack hold at this point.
		addPortChildren();
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2BPortCompositeSource(this);
	}

	/**
	 * Loads the port information of the target device from the platform
	 * pin count and device group
	 */
	@Override
	protected void getPortInformation() {
		// ServiceReader looks up the platform service and runs operation on it, resolving the
		// platform for the project owned by this port's allocator.
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(U2BPort.this.getAllocator().getProject())
						.getPlatform();
			}
		};

		IPlatform platform = getPlatform.run();
		pinpack = platform.getProperty("PinCount");
		devicename = platform.getGroup();
		// For example, group RH850U2B6 with pin count 100 gives
		// resource/PortInformation/RH850U2B6/PortInfo_RH850U2B6_100pin.xml.
		pininforPath = "resource/PortInformation/" + devicename + "/PortInfo_"
				+ devicename + "_" + pinpack + "pin.xml";
		getport = new GetdevicePORTinformation(pininforPath);
		portinfor = getport.getPortInfo();
	}

	protected String getBindingId() {
		return U2BConstants.PORT_BINDINGID;
	}

	private void addPortChildren() {

		// Without port information no children are added and the port has no channels.
		if (portinfor != null) {
			for (Map.Entry<String, ArrayList<PortPin>> port : portinfor
					.entrySet()) {
				U2BPortChan portn = new U2BPortChan(
						portinfor.get(port.getKey()));
				// The channel is the text after the first "PORT" in the key, so PORT02 gives "02";
				// a key without PORT makes indexOf return -1 and the substring start at index 3.
				portn.setChannel(
						ChannelLevel.Level1,
						port.getKey().substring(
								port.getKey().indexOf("PORT") + 4));
				// The channel gets the pin count so that it knows the package it belongs to.
				portn.setPinpack(pinpack);
				addChild(portn);

				// The checkbox is seeded with the first pin of the port's list, so every list must
				// be non-empty or get(0) throws.
				U2BPortnCheckbox portncheck = new U2BPortnCheckbox(
						portinfor.get(port.getKey()).get(0));
				portncheck.setChannel(
						ChannelLevel.Level1,
						port.getKey().substring(
								port.getKey().indexOf("PORT") + 4));
				addChild(portncheck);
			}

		}
	}

	/**
	 * It create codes for all files of the target external device
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Codes are registered in the order header, body, user, each with its template from the
		// plugin's RH850U2B resource folder.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PORTPlugin.getEntry("resource/template/RH850U2B/port.h"));
		codeSource.addCode(code);

		code = new PortConfigCBodyCode(this);
		code.setTempleate(PORTPlugin.getEntry("resource/template/RH850U2B/port.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PORTPlugin.getEntry("resource/template/RH850U2B/port_user.c"));
		codeSource.addCode(code);
	}

}
