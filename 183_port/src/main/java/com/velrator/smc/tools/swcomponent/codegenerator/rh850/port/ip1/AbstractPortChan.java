/*
 * Channel-level allocatable for one port. It is built from that port's pin list and derives a port
 * mode from the first pin's name. It combines that mode with its Level1 channel to form the id,
 * name and type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

import java.util.List;

public abstract class AbstractPortChan extends EditorGeneratedAllcatable
{

	/**
	 * _Chan
	 */
	private final static String CHAN = "_Chan";

	/**
	 * Port mode: "PORT", prefixed by the first letter of the pin name when it does not start with "P"
	 */
	protected String portmode;

	/**
	 * Pins of this port. The constructor reads element 0, so the list must hold at least one pin,
	 * or get(0) throws.
	 */
	protected List<PortPin> portninfor;

	protected String pinpack;

	public AbstractPortChan(List<PortPin> portninfor_)
	{
		portninfor = portninfor_;
		initializemode();
	}

	/**
	 * Example: a first pin named "AP0_1" gives prefix "A" and mode "APORT", while "P0_1" gives
	 * "PORT". An empty first pin name makes substring throw.
	 */
	private void initializemode()
	{
		String prefix = "";
		PortPin port = portninfor.get(0);
		if (!port.getpinname().startsWith("P"))
		{
			prefix = port.getpinname().substring(0, 1);
		}
		portmode = prefix + "PORT";
	}

	@Override
	public <T> T getAdapter(Class<T> adapterType)
	{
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

	public void setPinpack(String pinpack)
	{
		this.pinpack = pinpack;
	}

	public List<PortPin> getPortnInfo()
	{
		return portninfor;
	}

	private PortConfiguraitonTagCustomize customTagCollection;

	/**
	 * Example: mode "APORT" and Level1 channel "2" give "APORT2_Chan"; getName and getType build
	 * the same string.
	 */
	@Override
	public String getId()
	{
		return portmode + getChannel(ChannelLevel.Level1) + CHAN;
	}

	public String getName()
	{
		return portmode + getChannel(ChannelLevel.Level1) + CHAN;
	}

	@Override
	public String getType()
	{
		return portmode + getChannel(ChannelLevel.Level1) + CHAN;
	}

	public String getPortMode()
	{
		return portmode;
	}

	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.portchan1";
	}

}
