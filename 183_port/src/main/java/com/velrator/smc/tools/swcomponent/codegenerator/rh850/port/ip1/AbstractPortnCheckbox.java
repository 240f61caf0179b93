/*
 * Check-box level allocatable for one port. It stores a port-number string through
 * setPortcheckInfo and forms its id, name and type from the mode, "PORT" unless a subclass changes
 * it, plus its Level1 channel. For example, channel "2" gives id and type "PORT2_Check" and name
 * "PORT2".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

public abstract class AbstractPortnCheckbox extends EditorGeneratedAllcatable
{

	/**
	 * _Check
	 */
	private final static String CHECK = "_Check";

	/**
	 * The number of this port
	 */
	private String portno;

	/**
	 * The port mode default: PORT.
	 */
	protected String portmode = "PORT";

	public void setPortcheckInfo(String portno)
	{
		this.portno = portno;
	}

	public String getPortcheckInfo()
	{
		return portno;
	}

	@Override
	public <T> T getAdapter(Class<T> adapterType)
	{
		// The tag customizer is created on first request and then reused; other adapter types are
		// passed to the superclass.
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
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.portcheck1";
	}

	@Override
	public String getId()
	{
		return portmode + getChannel(ChannelLevel.Level1) + CHECK;
	}

	public String getName()
	{
		return portmode + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType()
	{
		return portmode + getChannel(ChannelLevel.Level1) + CHECK;
	}

}
