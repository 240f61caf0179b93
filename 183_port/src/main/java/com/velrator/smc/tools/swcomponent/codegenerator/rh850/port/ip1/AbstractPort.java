/*
 * Root allocatable for the port component. On initialize it looks up the project's platform,
 * derives a pin-information XML path from the platform group and its PinCount property, and loads
 * per-port pin lists through GetdevicePORTinformation. getPortInfo then serves that map, while id,
 * name and type are all the constant "Port".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.PORTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

import java.util.ArrayList;
import java.util.SortedMap;

public abstract class AbstractPort extends EditorGeneratedAllcatable
{

	/**
	 * Port
	 */
	public final static String PORT = "Port";

	/**
	 * Port infor xml file address
	 */
	protected String pininforPath = "";

	/**
	 * Value of the platform's PinCount property, filled in by getPortInformation and used in the
	 * XML file name.
	 */
	protected String pinpack = "";

	/**
	 * Platform group, which names both the resource folder and the XML file.
	 */
	protected String devicename = "";

	/**
	 * Port infor List
	 * 
	 * @orderd
	 */
	protected SortedMap<String, ArrayList<PortPin>> portinfor;

	/**
	 * Reader built from pininforPath; its getPortInfo result becomes portinfor.
	 */
	protected GetdevicePORTinformation getport;

	/**
	 * Platform service entry for the current project, stored by getPortInformation.
	 */
	protected IPlatformServiceEntry platformEntry;

	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);
		// Runs after super.initialize, since it reads the project through getAllocator().
		getPortInformation();
	}

	protected void getPortInformation()
	{
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatformService platformService = PORTPlugin.getDefault().getService(IPlatformService.class);
		platformEntry = platformService.getServiceEntry(smcProject);

		IPlatform platform = platformEntry.getPlatform();
		pinpack = platform.getProperty("PinCount");
		devicename = platform.getGroup();
		// Example: group "G" and PinCount "64" give
		// resource/PortInformation/G/PortInfo_G_64pin.xml.
		pininforPath = "resource/PortInformation/" + devicename + "/PortInfo_" + devicename + "_" + pinpack + "pin.xml";
		getport = new GetdevicePORTinformation(pininforPath);
		portinfor = getport.getPortInfo();
	}

	/**
	 * Returns the map loaded during initialize; it is null until getPortInformation has run.
	 */
	public SortedMap<String, ArrayList<PortPin>> getPortInfo()
	{
		return portinfor;
	}

	@Override
	public <T> T getAdapter(Class<T> adapterType)
	{
		// The tag customizer is created on first request and then reused. Every other adapter type
		// is passed to the superclass.
		if (adapterType == IConfiguraitonTagCustomize.class)
		{
			if (customTagCollection == null)
			{
				customTagCollection = new PortConfiguraitonTagCustomize(this);
			}
			return (T) customTagCollection;
		}
		return super.getAdapter(adapterType);
	}
	
	private PortConfiguraitonTagCustomize customTagCollection;

	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.port1";
	}

	@Override
	public String getId()
	{
		return PORT;
	}

	public String getName()
	{
		return PORT;
	}

	@Override
	public String getType()
	{
		return PORT;
	}

	/**
	 * Substitutes this allocatable's Level0 channel for each Level0 placeholder in the given text.
	 */
	protected String parseChannel(String string)
	{
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

}
