/*
 * Models one U2A port peripheral for the code generator. getPortInformation resolves the platform
 * of the allocator's project and loads the pin-information XML chosen by its group and pin count
 * into portinfor. initialize runs super.initialize and then addPortChildren, which turns each
 * portinfor entry into a channel plus a paired enable checkbox. portinfor and pinpack must be set
 * before addPortChildren runs. initializeCode registers the header, body and user C templates to
 * be generated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a.ui.U2APortCompositeSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Map;

public class U2APort extends AbstractPort
{

    /**
     * {@inheritDoc}
     */
    @Override
    public void initialize(Allocatable parent,Allocator allocator)
    {
        super.initialize(parent,allocator);
        // Runs after super.initialize. If portinfor is still null at that point, no children are
        // added.
        addPortChildren();
    }
    
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new U2APortCompositeSource(this);
    }

    @Override
    protected void getPortInformation()
    {
        ServiceReader<IPlatformService, IPlatform> getPlatform =
                new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

                    @Override
                    protected IPlatform operation(IPlatformService service)
                    {
                        // Takes the service entry for this allocator's project and returns its
                        // platform.
                        return service.getServiceEntry(U2APort.this.getAllocator().getProject()).getPlatform();
                    }
                };
        IPlatform platform = getPlatform.run();
        pinpack = platform.getProperty("PinCount");
        devicename = platform.getGroup();
        // With group G and a PinCount of N the path becomes
        // "resource/PortInformation/G/PortInfo_G_Npin.xml".
        pininforPath =
                "resource/PortInformation/" + devicename + "/PortInfo_" + devicename + "_" + pinpack + "pin.xml";
        getport = new GetdevicePORTinformation(pininforPath);
        portinfor = getport.getPortInfo();
    }
    
    protected String getBindingId()
    {
        return IP2Constants.PORT_BINDINGID;
    }
    
    /**
     * Add child.
     */
    private void addPortChildren()
    {
        if (null != portinfor)
        {
            for (Map.Entry<String,ArrayList<PortPin>> port : portinfor.entrySet())
            {
            	// Each map entry becomes one channel holding that port's whole pin list, and
            	// children are added in portinfor's iteration order.
            	U2APortChan portn = new U2APortChan(portinfor.get(port.getKey()));
            	// The channel number is the text after "PORT" in the key, so "PORT10" gives "10"
            	// and "APORT4" gives "4". The checkbox below gets the same number.
            	portn.setChannel(ChannelLevel.Level1,
                        port.getKey().substring(port.getKey().indexOf("PORT") + 4));
                portn.setPinpack(pinpack);
                addChild(portn);
                // The checkbox is built from the first pin only, so each port's pin list must be
                // non-empty or get(0) throws IndexOutOfBoundsException.
                U2APortnCheckbox portncheck = new U2APortnCheckbox(portinfor.get(port.getKey()).get(0));
                portncheck.setChannel(ChannelLevel.Level1,
                        port.getKey().substring(port.getKey().indexOf("PORT") + 4));
                addChild(portncheck);
            }
        }

    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Registers three outputs in order: port.h through the head code, port.c through
        // PortConfigCBodyCode and port_user.c through the user code. Each output takes its
        // template from the plugin's RH850U2A folder.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(PORTPlugin.getEntry("resource/template/RH850U2A/port.h"));
        codeSource.addCode(code);
        code = new PortConfigCBodyCode(this);
        code.setTempleate(PORTPlugin.getEntry("resource/template/RH850U2A/port.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(PORTPlugin.getEntry("resource/template/RH850U2A/port_user.c"));
        codeSource.addCode(code);
    }
}
