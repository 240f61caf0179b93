/*
 * Builds the F25 port model and its code generation setup. For each entry in portinfor,
 * addPortChildren adds an F25PortnCheckbox and then an F25PortChan, both set to the same channel
 * name. addNewPortChan seeds each channel with that port's pin list and its PMC and PM default
 * strings. initializeCode registers header, body and user code units whose templates come from the
 * RL78F25 resource folder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25.ui.F25PortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortPin;

import java.util.ArrayList;
import java.util.Map;

public class F25Port extends Port
{

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new F25PortCompositeSource(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.Port#addPortChildren()
     */
    @Override
    protected void addPortChildren()
    {
        // When there is no port information, the port gets no children at all.
        if (portinfor != null)
        {
            for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet())
            {
                F25PortnCheckbox portncheck = new F25PortnCheckbox();
                // The channel name is the key minus its first four characters, so a key "PORT14"
                // yields "14". A key shorter than four characters would throw
                // StringIndexOutOfBoundsException.
                portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
                // The checkbox is added before its channel, so the children come in
                // checkbox-then-channel pairs, one pair per port entry.
                addChild(portncheck);
                PortChan portn = addNewPortChan(port.getKey());
                portn.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
                addChild(portn);
            }
        }
    }

    @Override
    protected F25PortChan addNewPortChan(String portPinKey)
    {
        // All three values are looked up with the same key. If a default map lacks the key, the
        // matching argument is null.
        return new F25PortChan(portinfor.get(portPinKey), pmcdefaultValue.get(portPinKey),
                pmdefaultValue.get(portPinKey));
    }

    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        ICode code = new ConfigurationCHeadCode(this);
        // Templates are read from the bundle that PortUtility.getBundle returns. The units are
        // added to codeSource in the order header, body, user code.
        code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78F25/port.h"));
        codeSource.addCode(code);

        code = new PortConfigCBodyCode(this);
        code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78F25/port.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78F25/port_user.c"));
        codeSource.addCode(code);
    }

    protected String getBindingId()
    {
        return F25Constants.PORT_BINDINGID;
    }

}
