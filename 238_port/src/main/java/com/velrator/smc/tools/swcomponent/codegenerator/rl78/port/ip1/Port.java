/*
 * Root allocatable for the port configuration. On initialize it asks the platform service for the
 * project's platform and reads the pin count and group name. From these it builds the path of a
 * pin-information XML and loads per-port pin lists plus PMC and PM default values. For every port
 * key it then adds a PortChan and a PortnCheckbox child that share the same Level1 channel. Id,
 * name and type are all the constant "Port".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Map;
import java.util.SortedMap;

public class Port extends EditorGeneratedAllcatable {
	protected PortConfiguraitonTagCustomize customTagCollection;
	public final static String PORTTAG ="Port";
	/**
	 * Built in initialize from devicename and pinpack; read by getPortInformation.
	 */
	protected String       pininforPath =""; 
	protected String	   pinpack = "";
	protected String	   devicename = "";
	/**
	 * Port key mapped to that port's pins. Entries are iterated in sorted key order, which fixes
	 * the order of the children.
	 */
	protected SortedMap<String,ArrayList<PortPin> > portinfor;
	protected SortedMap<String,String> pmcdefaultValue;
	protected SortedMap<String,String> pmdefaultValue;
	protected GetdevicePORTinformation getport;


	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IConfiguraitonTagCustomize.class) {
			// Created on first request and reused for later calls.
			if (customTagCollection == null) {
				customTagCollection = new PortConfiguraitonTagCustomize(this);
			}

			return (T) customTagCollection;
		}
		return super.getAdapter(adapterType);
	}


	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatform platform = getPlatform(smcProject);
		// Must be set before pininforPath is built below. getPortInformation must also precede
		// addPortChildren, because it fills portinfor and the default maps.
		pinpack = platform.getProperty("PinCount");

		devicename = platform.getGroup();

		// Example: group "DEV" and pin count "48" give
		// "resource/PortInformation/DEV/PinInfo_DEV_48pin.xml".
		pininforPath = "resource/PortInformation/" + devicename + "/PinInfo_" + devicename+ "_" +pinpack +"pin.xml";
		getPortInformation();
		addPortChildren();

	}

	/**
	 * Replaces all four fields on each call, so calling it again rereads the file at the current
	 * path.
	 */
	protected void getPortInformation(){
		getport = new GetdevicePORTinformation(pininforPath);
		portinfor = getport.getPortInfo(); 
		pmcdefaultValue =  getport.getPMCDefaultValue();
		pmdefaultValue =  getport.getPMDefaultValue();
	}


	protected void addPortChildren() {
		// When no pin information was loaded, the port gets no children at all.
		if (portinfor != null) {
		
			for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet()) {
				PortChan portn = addNewPortChan(port.getKey());
				// substring(4) drops the first four characters: "PORT3" gives channel "3". A key
				// shorter than four characters throws StringIndexOutOfBoundsException.
				portn.setChannel(ChannelLevel.Level1,port.getKey().substring(4));
				portn.setPinpack(pinpack);
				addChild(portn);
				
				// Each port gets a checkbox sibling carrying the same Level1 channel. The pin
				// conditions locate it through the shared parent.
				PortnCheckbox portncheck =new PortnCheckbox();
				portncheck.setChannel(ChannelLevel.Level1,port.getKey().substring(4));
				addChild(portncheck);
			}
		}
	}

	protected PortChan addNewPortChan(String portPinKey) {

		// All three lookups use the same key. A key missing from either default map yields null,
		// which PortChan.initializeTagSource skips.
		return new PortChan(portinfor.get(portPinKey),pmcdefaultValue.get(portPinKey),pmdefaultValue.get(portPinKey));
	}

	protected IPlatform getPlatform(ISMCProject project) {

		// The anonymous reader's operation maps a platform service to this project's entry. The
		// entry returned by run() supplies the platform.
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService 
		= new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) { 

			@Override 
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}
		}; 

		IPlatformServiceEntry platformEntry = getPlatforService.run(); 

		return platformEntry.getPlatform();
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PortCompositeSource(this);
	}

	public String	getpinpackage(){
		return pinpack;
	}
	public SortedMap<String,ArrayList<PortPin> > getPortInfo(){	
		return portinfor;
	}
	public String getDevicename(){
		return  devicename;	
	}
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.port1";
	}

	protected String getBindingId() {
		return null;
	}

	@Override
	public String getId() {
		return PORTTAG;
	}

	@Override
	public String getName() {
		return PORTTAG;
	}

	@Override
	public String getType() {
		return PORTTAG;
	}
	protected String parseChannel(String string) {
		// Substitutes this allocatable's Level0 channel for the Level0 placeholder sequence.
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}
}
