/*
 * Configures the RX130 port component for code generation. The constructor points the template
 * folder at RX130 templates. getPortInformation picks a 128K or 512K pin-information file from the
 * platform's ROM size and device id, and loads the per-port pin lists. initialize then adds a
 * channel and a checkbox child for each port. initializeCode adjusts the PORTC channel's defaults
 * before the base class generates code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx130;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.GetdevicePORTinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx130.ui.RX130PortCompositeSource;

import java.util.ArrayList;
import java.util.Map;

public class RX130Port extends AbstractPort
{
	private String[] romType512kSize128 =
	{ "R5F51305AxFP" };
	private String romType;

	public RX130Port()
	{
		super();
		// String.replace changes every "RX" in the folder path, not only the first one.
		this.templateFolder = this.templateFolder.replace("RX", "RX130");
	}

	public void initialize( Allocatable parent, Allocator allocator )
	{
		super.initialize(parent, allocator);

		// Children are built from portinfor, so it must already be loaded by this point. If
		// portinfor is null, no children are added.
		this.addPortChildren();
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX130PortCompositeSource(this);
	}

	@Override
	protected void getPortInformation()
	{
		ISMCProject ismcProject = this.getAllocator().getContext().getProject();
		IPlatform platform = this.getPlatform(ismcProject);
		this.devicename = platform.getGroup();
		this.pinpack = platform.getProperty("PinCount");
		// Example: ROM 256 gives 512K. ROM 128 with device id R5F51305AxFP gives 512K. ROM 64
		// gives 128K.
		this.romType = "128K";
		int romSizeInKBytes = platform.getRomSize();
		String currentDeviceId = platform.getId();
		if (this.checkRom512k(romSizeInKBytes, currentDeviceId))
		{
			this.romType = "512K";
		}
		/* Go and get pinpackage information. */
		this.pininforPath =
			"resource/PortInformation/" + this.devicename + "/" + this.romType + "/PinInfo_" + this.devicename + "_"
				+ this.pinpack + "pin.xml";
		// With group RX130 and pin count 64 on a 128K part, the path is
		// resource/PortInformation/RX130/128K/PinInfo_RX130_64pin.xml.
		this.getport = new GetdevicePORTinformation(this.pininforPath);
		this.portinfor = this.getport.getPortInfo();
	}

	/* ROM above 128K, or a listed 128K device, uses the 512K pin information. */
	private boolean checkRom512k( int romSizeInKBytes, String currentDeviceId )
	{
		boolean result = false;
		if (romSizeInKBytes > 128)
		{
			result = true;
		}
		else if (romSizeInKBytes == 128)
		{
			// A 128K device id must equal a listed id exactly, including case. ROM sizes below 128
			// never match.
			for (String deviceName : this.romType512kSize128)
			{
				if (deviceName.equals(currentDeviceId))
				{
					result = true;
					break;
				}
			}
		}
		return result;
	}

	@Override
	protected String getBindingId()
	{
		// Returns the ip1 package id rather than an rx130 one.
		return "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1";
	}

	private void addPortChildren()
	{
		RX130PortChan Portn;
		RX130PortnCheckbox Portncheck;
		if (this.portinfor != null)
		{
			for (Map.Entry<String, ArrayList<PortPin>> port : this.portinfor.entrySet())
			{
				Portn = new RX130PortChan(this.portinfor.get(port.getKey()));
				// substring(4) drops the first four characters of the port key, so "PORT1" becomes
				// channel "1".
				Portn.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
				Portn.setPinpack(this.pinpack);
				this.addChild(Portn);

				// Each port gets a checkbox child on the same channel as its channel child.
				Portncheck = new RX130PortnCheckbox();
				Portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
				this.addChild(Portncheck);
			}
		}
		else
		{
			return;
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource parentSource)
	{
		/* Update some default PDR desired value. */
		RX130PortChan portC = (RX130PortChan) this.getChild("PORTC_Chan");
		// Runs before super.initializeCode, so the base code generation sees the updated PDR
		// defaults.
		portC.updatePDRDefault();

		super.initializeCode(parentSource);
	}
}
