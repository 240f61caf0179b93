/*
 * Root allocatable of the U2C port component. getPortInformation reads the project's platform to
 * get the pin count and device group, then loads the matching port-information XML into portinfor.
 * initialize runs the base setup and then builds one U2CPortChan and one U2CPortnCheckbox per port
 * listed in portinfor. The class also supplies its composite and registers the header, body and
 * user code templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c.ui.U2CPortCompositeSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Map;

public class U2CPort  extends AbstractPort
{
	public U2CPort(){}
	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{				
		super.initialize(parent,allocator);
		
		// Children are built from portinfor, so it must be filled by the time the base initialize
		// returns. If it is still null, no children are added.
		addPortChildren();
	}	

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new U2CPortCompositeSource(this);	
	}
	
	@Override
	protected void getPortInformation()
	{
		// The anonymous ServiceReader looks up this allocator's project entry in the
		// IPlatformService, and run() returns that entry's platform.
		ServiceReader<IPlatformService,IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

			@Override
			protected IPlatform operation(IPlatformService platformservice)
			{
				return platformservice.getServiceEntry(U2CPort.this.getAllocator().getProject()).getPlatform();
			}
		};
		
		IPlatform platform = getPlatform.run();
		// The pin count and group pick the XML file. For example, group "G" with PinCount "100"
		// gives "resource/PortInformation/G/PortInfo_G_100pin.xml".
		pinpack = platform.getProperty("PinCount");
		devicename = platform.getGroup();
		//get PORT infor from xml file
		pininforPath = "resource/PortInformation"+"/"+
				devicename+"/"+"PortInfo"+ "_"+devicename+"_"+pinpack+"pin"+".xml";
		getport = new GetdevicePORTinformation(pininforPath);
		portinfor = getport.getPortInfo();	
	}

	protected String getBindingId()
	{
		return U2CConstants.PORT_BINDINGID;
	}

	/**
	 * The channel is the text after the first "PORT" in each key, so "PORT01" gives "01" and
	 * "JPORT0" and "APORT0" both give "0". A key without "PORT" makes indexOf return -1, so the
	 * cut starts at index 3.
	 */
	private void addPortChildren()
	{
		if(portinfor != null)
		{
			for (Map.Entry<String,ArrayList<PortPin>> portnumber:portinfor.entrySet())
			{
				//add portchan children	
				U2CPortChan portn = new U2CPortChan(portinfor.get(portnumber.getKey()));
				portn.setChannel(ChannelLevel.Level1, portnumber.getKey().substring(portnumber.getKey().indexOf("PORT")+4));
				portn.setPinpack(pinpack);
				addChild(portn);
				//add U2CPortnCheckbox 
				U2CPortnCheckbox portncheck = new U2CPortnCheckbox(portinfor.get(portnumber.getKey()).get(0));				
				portncheck.setChannel(ChannelLevel.Level1, portnumber.getKey().substring(portnumber.getKey().indexOf("PORT")+4));				
				addChild(portncheck);
			}
		}
	}

	/**
	 * Adds the header, body and user code in that order. All three templates come from the
	 * "RH850U2C" folder whatever the device group is.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PORTPlugin.getEntry("resource/template/RH850U2C" + "/" + "port.h"));
		codeSource.addCode(code);

		code = new PortConfigCBodyCode(this);
		code.setTempleate(PORTPlugin.getEntry("resource/template/RH850U2C" + "/" + "port.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PORTPlugin.getEntry("resource/template/RH850U2C"  + "/" +"port_user.c"));
		codeSource.addCode(code);
	}

}
