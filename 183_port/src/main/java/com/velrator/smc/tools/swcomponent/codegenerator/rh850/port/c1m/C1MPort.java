/*
 * Builds the port-level node of the C1M allocatable tree. After the inherited initialization, it
 * turns each entry of the inherited portinfor map into two children that share the same level-1
 * channel taken from the map key: a C1MPortChan holding that port's pin list, and a
 * C1MPortnCheckbox built from the list's first pin. The node also supplies its binding ID, its UI
 * composite source, and three code templates (header, body and user file) that are read from the
 * plug-in bundle through PORTPlugin.getEntry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.PORTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m.ui.C1MPortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.PortConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortPin;

import java.util.ArrayList;
import java.util.Map;

/**
 * Parameter - Port.
 */
public class C1MPort extends AbstractPort
{
    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        // The inherited initialization runs before any child is added.
        super.initialize(parent, allocator);
        addPortChildren();
    }

    private void addPortChildren()
    {
        // A null map leaves the node with no port children. An entry whose pin list is empty would
        // fail at get(0) when the checkbox is built.
        if (portinfor != null)
        {
            for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet())
            {
                C1MPortChan portn = new C1MPortChan(portinfor.get(port.getKey()));
                // The channel is the key text after "PORT", so "PORT10" gives "10" and "APORT0"
                // gives "0". A key without "PORT" makes indexOf return -1, so the substring starts
                // at index 3. portinfor.get(port.getKey()) is the same list as port.getValue().
                portn.setChannel(ChannelLevel.Level1, port.getKey().substring(port.getKey().indexOf("PORT") + 4));
                portn.setPinpack(pinpack);
                addChild(portn);

                C1MPortnCheckbox portncheck = new C1MPortnCheckbox(portinfor.get(port.getKey()).get(0));
                portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(port.getKey().indexOf("PORT") + 4));
                addChild(portncheck);
            }
        }
    }

    @Override
    protected String getBindingId()
    {
        return C1MConstants.PORT_BINDINGID;
    }

    @Override
    protected ICompositeSource initializeComposite()
    {
        return new C1MPortCompositeSource(this);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        ICode code = new ConfigurationCHeadCode(this);
        // Each template is looked up by its bundle path, and the codes are added to codeSource in
        // header, body, user order.
        code.setTempleate(PORTPlugin.getEntry("resource/template/RH850C1M/port.h"));
        codeSource.addCode(code);

        code = new PortConfigCBodyCode(this);
        code.setTempleate(PORTPlugin.getEntry("resource/template/RH850C1M/port.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(PORTPlugin.getEntry("resource/template/RH850C1M/port_user.c"));
        codeSource.addCode(code);
    }
}
