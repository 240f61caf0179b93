/*
 * Builds the SAP5 port component's child tree and its generated files. addPortChildren turns each
 * entry of portinfor into a checkbox plus a SAP5PortChan, and both are tagged with the same
 * level-1 channel. Each channel receives that entry's pin list and the shared pinpack.
 * initializeCode registers the header, body and user templates in that order. The composite and
 * binding id overrides tie this node to its SAP5-specific UI and bindings.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5;

import com.velrator.smc.tools.swc.cg.riscv.port.PortUtility;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.Port;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.PortChan;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.PortConfigCBodyCode;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swc.cg.riscv.port.sap5.ui.SAP5PortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import java.util.ArrayList;
import java.util.Map;

public class SAP5Port extends Port
{
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new SAP5PortCompositeSource(this);
    }

    @Override
    protected void addPortChildren()
    {
        // When no port information is loaded, no children are added.
        if (portinfor != null)
        {
            for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet())
            {
                SAP5PortnCheckbox portncheck = new SAP5PortnCheckbox();
                // Drops the first four characters of the key, so a key such as "PORT3" yields
                // channel "3"; a key shorter than four characters throws
                // StringIndexOutOfBoundsException.
                portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
                addChild(portncheck);

                // Added right after its checkbox, so the children alternate checkbox, channel for
                // each port.
                PortChan portn = addNewPortChan(port.getKey());
                portn.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
                portn.setPinpack(pinpack);
                addChild(portn);
            }
        }
    }

    @Override
    protected SAP5PortChan addNewPortChan(String portPinKey)
    {
        // Looks the key up again in portinfor; an unknown key would give the channel a null pin
        // list.
        return new SAP5PortChan(portinfor.get(portPinKey));
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(PortUtility.getBundle().getEntry("resource/template/R9A02G021/port.h"));
        codeSource.addCode(code);

        //Tam tach biet Port va PortConfigC
        code = new PortConfigCBodyCode(this);
        code.setTempleate(PortUtility.getBundle().getEntry("resource/template/R9A02G021/port.c"));
        codeSource.addCode(code);

        //Them file PortConfigC de chua ham User
        code = new ConfigurationCUserCode(this);
        code.setTempleate(PortUtility.getBundle().getEntry("resource/template/R9A02G021/port_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected String getBindingId()
    {
        return SAP5Constants.PORT_BINDINGID;
    }
}
