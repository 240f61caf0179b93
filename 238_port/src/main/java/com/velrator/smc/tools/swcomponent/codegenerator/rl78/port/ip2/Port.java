/*
 * Represents the whole port peripheral in the configuration tree. On initialize, it asks the
 * platform service for the project's device group and pin count, builds the matching pin-info
 * resource path, and parses it with GetdevicePORTinformation. It then adds one PortChan and one
 * PortnCheckbox child per port, in MapKeyComparator order. It also supplies its tag customizer and
 * editor composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Map;
import java.util.SortedMap;

public class Port extends EditorGeneratedAllcatable {

	protected PortConfiguraitonTagCustomize  customTagCollection ;
	public static final String PORTTAG = "Port";
	protected String pininforPath = "";
	protected String devicename = "";
	protected SortedMap<String, ArrayList<PortPin>> portinfor;/*This is the variable to store all port information for all port*/
	protected SortedMap<String, String> pmcdefaultValue;/*This is the variable to store pmc default value for all port.*/
	protected SortedMap<String, String> pmdefaultValue;/*This is the variable to store pm default value for all port.*/
	protected GetdevicePORTinformation getport;/*This is the variable to call GetdevicePORTinformation.java.*/
	
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapterType) {

		if (adapterType == IConfiguraitonTagCustomize.class) {

			// The customizer is created lazily on first request and the same instance is returned
			// for every later request.
			if (customTagCollection == null) {

				customTagCollection = new PortConfiguraitonTagCustomize (this);
			}

			return (T)customTagCollection;
		}

		return super.getAdapter(adapterType);
	}
	
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		
		ISMCProject smcProject = this.getAllocator().getContext().getProject();
		
		IPlatform platform = this.getPlatform(smcProject);
		String pinpack = platform.getProperty("PinCount");
		this.devicename = platform.getGroup();
		// Example: group "G1" with PinCount "64" gives
		// resource/PortInformation/G1/PinInfo_G1_64pin.xml.
		this.pininforPath = "resource/PortInformation/" + devicename + "/PinInfo_" + devicename + "_" + pinpack + "pin.xml";
		// The port data must be loaded before addPortChildren, because addPortChildren and
		// addNewPortChan read these maps.
		this.getPortInformation();
		this.addPortChildren();
	}
	
	protected void getPortInformation(){
		
		getport = new GetdevicePORTinformation(this.pininforPath);

		portinfor = getport.getPortInfo();

		pmcdefaultValue = getport.getPMCDefaultValue();
		pmdefaultValue = getport.getPMDefaultValue();
	}
	
	protected void addPortChildren(){
		
		// portinfor is null when the resource was not found or could not be opened, and then no
		// children are added.
		if (portinfor != null) {
			
			for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet()) {
			
				PortChan portn = this.addNewPortChan(port.getKey());
			
				// The channel is the key without its first four characters, so "PORT12" gives
				// "12". Keys shorter than four characters would throw.
				portn.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
			
				addChild(portn);
			
				PortnCheckbox portncheck = new PortnCheckbox();
			
				portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
			
				addChild(portncheck);
				
			}
		}
	}
	
	 protected PortChan addNewPortChan(String portPinKey) {
		// A port whose PORTKey had no pmcDefault or pmDefault passes null for that value.
		return new PortChan(portinfor.get(portPinKey) ,pmcdefaultValue.get(portPinKey) , pmdefaultValue.get(portPinKey));
	 }
	

	protected IPlatform getPlatform(final ISMCProject project) {

		// Get the selected MCU
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {
			
			protected IPlatformServiceEntry operation(IPlatformService service) {
				
				return service.getServiceEntry(project);
			}
		};

		// Returns the platform from the service entry that the platform service gives for this
		// project.
		IPlatform platform = getPlatforService.run().getPlatform();
		
		return platform;
	}
	
	protected AbstractCompositeSource initializeComposite() {
		return new PortCompositeSource(this);
	}

	public SortedMap<String, ArrayList<PortPin>> getPortInfo() {
		return portinfor;
	}
	
	public String getDevicename() {
		
		return this.devicename;
	}

	/**
	 * Matches IP2PortConstants.IP2PORT.
	 */
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.port2";
	}

	protected String getBindingId() {
		
		return null;
	}
	
	@Override
	public String getId() {

		// The id, name and type all return the same "Port" tag.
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
}
