/*
 * Root allocatable of the S1S4 port tree. It loads a per-device port table, adds one channel child
 * and one checkbox child for each port in that table, and registers the header, body and user code
 * templates. getPortInformation fills inherited fields such as pinpack, devicename and portinfor
 * from the project's platform. addPortChildren runs after super.initialize and reads portinfor and
 * pinpack, so they must be set by then or no children are added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kms1s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.PORTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kms1s4.ui.S1S4PortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.GetdevicePORTinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.PortConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortPin;

import java.util.ArrayList;
import java.util.Map;

public class S1S4Port extends AbstractPort
{
    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        super.initialize(parent,allocator);
        addPortChildren();
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new S1S4PortCompositeSource(this);
    }

    @Override
    protected void getPortInformation()
    {
        ISMCProject smcProject = this.getAllocator().getContext().getProject();
        IPlatformService platformService = PORTPlugin.getDefault().getService(IPlatformService.class);
        platformEntry = platformService.getServiceEntry(smcProject);
        IPlatform platform = platformEntry.getPlatform();
        pinpack = platform.getProperty("PinCount");
        devicename = platform.getGroup();
        // The table path comes from the group and the pin count; for example, group G with
        // PinCount 100 gives resource/PortInformation/G/PortInfo_G_100pin.xml.
        pininforPath = "resource/PortInformation/" + devicename + "/PortInfo_" + devicename + "_" + pinpack + "pin"
                + ".xml";
        getport = new GetdevicePORTinformation(pininforPath);
        portinfor = getport.getPortInfo();
    }

    protected String getBindingId()
    {
        return S1S4Constants.PORT_BINDINGID;
    }

    /*
     * add PortChan and Portncheck to Port
     */
    private void addPortChildren()
    {
        // A null table leaves this port without any children.
        if (portinfor != null)
        {
            for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet())
            {
                S1S4PortChan portn = new S1S4PortChan(portinfor.get(port.getKey()));
                // The channel is the key text after PORT, so PORT10 gives 10 and JPORT0 gives 0;
                // the checkbox below gets the same text, so both children share one channel.
                portn.setChannel(ChannelLevel.Level1,
                        port.getKey().substring(port.getKey().indexOf("PORT") + 4));
                portn.setPinpack(pinpack);
                this.addChild(portn);

                // The checkbox is built from the first pin of the port's list only, so each list
                // must be non-empty; that pin's name sets the checkbox mode.
                S1S4PortnCheckbox portncheck = new S1S4PortnCheckbox(portinfor.get(port.getKey()).get(0));
                portncheck.setChannel(ChannelLevel.Level1,
                        port.getKey().substring(port.getKey().indexOf("PORT") + 4));
                this.addChild(portncheck);

            }
        }
    }

    /**
     * Registers three code pieces in this order, all from the RH850F1KMS1S4 template folder: the
     * header from port.h, the body from port.c through PortConfigCBodyCode, and the user code from
     * port_user.c.
     */
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(PORTPlugin.getEntry("resource/template/RH850F1KMS1S4/port.h"));
        codeSource.addCode(code);
        code = new PortConfigCBodyCode(this);
        code.setTempleate(PORTPlugin.getEntry("resource/template/RH850F1KMS1S4/port.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(PORTPlugin.getEntry("resource/template/RH850F1KMS1S4/port_user.c"));
        codeSource.addCode(code);
    }
}
