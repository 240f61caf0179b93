/*
 * Top-level allocatable for port configuration. On initialize it reads the pin count and device
 * group from the platform service and loads the device's pin-info XML, which gives a port-to-pins
 * map and default register values. For every port it then adds a PortChan child and a
 * PortnCheckbox child that share the same channel, and it creates a PinHandling helper. During
 * code setup it fills the UnusedPinsCode tag and registers header, body and user C code built from
 * templates. It also fills the TabFolder option with one entry per port.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.OutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.port.PORTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.PinHandling;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.GetdevicePORTinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.PortConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.PortConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.ui.PortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Map;
import java.util.SortedMap;

public class Port extends EditorGeneratedAllcatable {

	/**
	 * For TAG customized way, see
	 * com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource
	 * and getAdapter method in Allocatable.
	 * 
	 */
	protected PortConfiguraitonTagCustomize customTagCollection;
	/**
	 * getType returns this tag.
	 */
	public static final String PORTTAG = "Port";
	
	/**
	 * These stay empty strings until getPortInformation fills them during initialize.
	 */
	protected String pininforPath = "";	
	protected String pinpack = "";
	protected String devicename = "";
	
	/**
	 * Keyed by port name, for example "PORT3". The map's ordering fixes the order of the children
	 * and of the tab entries.
	 */
	protected SortedMap<String, ArrayList<PortPin>> portinfor;
	/**
	 * Uses the same keys as portinfor and feeds each PortChan's default value.
	 */
	protected SortedMap<String, String> pdrdefaultValue;
	
	
	protected GetdevicePORTinformation getport;
	protected OutputSocket portSocket;
	
	/**
	 * Relative prefix handed to PORTPlugin.getEntry for the three C templates.
	 */
	protected String templateFolder = "resource/template/RX/";
	
	protected PinHandling pinHandler;

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapterType) {

		// The tag customization is created on first request and cached in the field, so later
		// calls return the same object.
		if (adapterType == IConfiguraitonTagCustomize.class) {

			if (customTagCollection == null) {
				customTagCollection = getPortTagCustomize();
			}

			return (T) customTagCollection;
		}

		return super.getAdapter(adapterType);
	}

	/**
	 * Subclasses can override this to supply their own tag customization.
	 */
	protected PortConfiguraitonTagCustomize getPortTagCustomize() {
		return new PortConfiguraitonTagCustomize(this);
	}

	public void initialize(Allocatable parent, Allocator allocator) {
		// super.initialize must run first because getPortInformation reaches the project through
		// getAllocator. The children can only be added once portinfor is loaded.
		super.initialize(parent, allocator);
		getPortInformation();
		addPortChildren();
		
		pinHandler = new PinHandling(this);
	}
	
	protected void getPortInformation()
	{
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatform platform = getPlatform(smcProject);
		// pinpack comes from the "PinCount" property and feeds getPinExtension. For example, group
		// "G" with pin count "100" gives "resource/PortInformation/G/PinInfo_G_100pin.xml".
		pinpack= platform.getProperty("PinCount");
		
		devicename= platform.getGroup();
		pininforPath = "resource/PortInformation/"+devicename+"/PinInfo_"+devicename+"_"+getPinExtension();
		
		getport = new GetdevicePORTinformation(pininforPath);
		
		//Get port infor
		portinfor = getport.getPortInfo();
		pdrdefaultValue = getport.getPDRDefaultValue();
		
	}
	
	protected String getPinExtension()
	{
		return pinpack+"pin.xml";
	}
	
	protected void addPortChildren()
	{
		// With no port info, no children are added.
		if (portinfor != null) {
			for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet()) {
				
				//PORTchan
				PortChan portn =  addNewPortChan(port.getKey());
				// The channel is the key with its first four characters dropped, so "PORT3"
				// becomes "3". PinCondition uses this channel to rebuild the check box name.
				portn.setChannel(ChannelLevel.Level1,port.getKey().substring(4));
				portn.setPinpack(pinpack);
				addChild(portn);
				
				//PORTcheck
				PortnCheckbox portncheck = new PortnCheckbox();
				portncheck.setChannel(ChannelLevel.Level1,port.getKey().substring(4));
				addChild(portncheck);
			}
		}
	}
	
	/**
	 * Subclasses can override this to create a different channel type. If the PDR map has no key
	 * for the port, the channel receives null.
	 */
	protected PortChan addNewPortChan(String portPinKey)
	{
		return new PortChan(portinfor.get(portPinKey),pdrdefaultValue.get(portPinKey));
	}
	
	protected IPlatform getPlatform(ISMCProject project)
	{
		// The anonymous ServiceReader below captures the project through this final local
		// variable.
		final ISMCProject smcProject = project;
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService
		= new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class)
		{
			protected IPlatformServiceEntry operation(IPlatformService service)
			{
				return service.getServiceEntry(smcProject);
			}
		};
		
		// run() returns the service entry for the project, and its platform is the result.
		return getPlatforService.run().getPlatform();
	}
	

	protected void initializeOption(Option option)
	{
		//initialize Tab name
		if (portinfor != null && option.getId().equalsIgnoreCase(IP1PortConstants.OPTIONTABFOLDER))
		{
			for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet()) {
				                       
				String portn = port.getKey();
				
				StaticItem valueTabn = new StaticItem();
				valueTabn.setId(portn);
				valueTabn.setName(portn);
				valueTabn.setEnabled(true);
				option.addValue(valueTabn);
				
			}
		}
		
	}
	
	

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PortCompositeSource(this);
	}
	
	public String getpinpackage()
	{
		return pinpack;
	}
	
	public SortedMap<String, ArrayList<PortPin>> getPortInfo()
	{
		return portinfor;
	}

	public String getDevicename()
	{
		return devicename;
	}
	
	protected String getSettingId() {
		return IP1PortConstants.IP1BPORT;
	}
	
	protected String getBindingId() {
		return IP1Constants.PORT_BINDINGID;
	}

	public String getId() {
		return "Port";
	}
	
	public String getName() {
		return "Port";
	}

	public String getType() {
		return PORTTAG;
	}

	/**
	 * Replaces the Level0 placeholder sequence in the text with this allocatable's Level0 channel.
	 */
	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level0.subSequence(),
				getChannel(ChannelLevel.Level0));
	}
	
	protected void initializeOutputSocket(OutputSocket socket) {
		// Only the socket keyed "PORTINFO" is kept; getPortSocket returns null if none was
		// offered.
		if ("PORTINFO".equals(socket.getKey())) {
			portSocket = socket;
		}
	}
	
	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new PortDeserializer(this);
	}
	
	public OutputSocket getPortSocket()
	{
		return portSocket;
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The UnusedPinsCode tag is filled first, so its value is in place before the three code
		// objects are added.
		setUnusedPinsCode();
		
		
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PORTPlugin.getEntry(templateFolder + "port.h"));
		codeSource.addCode(code);
		
		code = new PortConfigCBodyCode(this);
		code.setTempleate(PORTPlugin.getEntry(templateFolder + "port.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PORTPlugin.getEntry(templateFolder + "port_user.c"));
		codeSource.addCode(code);
	}
	
	protected void setUnusedPinsCode() {
		// A missing tag is skipped. The value comes from the PinHandling helper created in
		// initialize.
		TagBinding tag = (TagBinding) getAdapter(IAllocatableTagSource.class)
				.getTag("UnusedPinsCode");
		if (tag != null) {			
			tag.setValue(pinHandler.getUnusedPinsCode());
		}
	}
	
	public PinHandling getPinHandler()
	{
		return this.pinHandler;
	}
}
