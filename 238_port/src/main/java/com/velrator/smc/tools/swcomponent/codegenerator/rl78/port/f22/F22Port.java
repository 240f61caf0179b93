/*
 * Builds the F22 port tree and its code sources. For each entry in the inherited portinfor map it
 * adds a checkbox child and a channel child, and both carry the same Level1 channel number. Each
 * channel gets that port's pin list and its PMC and PM default strings. initializeCode registers
 * the header, body and user code, each tied to an RL78F22 template from this bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22.ui.F22PortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortPin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class F22Port extends Port {

	@Override
    protected AbstractCompositeSource initializeComposite() {
		return new F22PortCompositeSource(this) ;
	}
	
    @Override
    protected void addPortChildren() {
        // A null portinfor leaves the port with no children.
        if(this.portinfor != null) {
            Iterator<Map.Entry<String, ArrayList<PortPin>>> it = portinfor.entrySet().iterator();
            while(it.hasNext()) {
                Map.Entry<String, ArrayList<PortPin>> port = it.next();
                F22PortnCheckbox portncheck = new F22PortnCheckbox();
                // substring(4) drops the first four characters of the key, so a key "PORT14" would
                // give the channel "14"; keys shorter than four characters throw.
                portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
                // The checkbox is added before its channel, so the children alternate checkbox and
                // channel per port in map iteration order.
                this.addChild(portncheck);
                PortChan portn = addNewPortChan(port.getKey());
                portn.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
                this.addChild(portn);
            }
        }
    }
        
    @Override
    protected F22PortChan addNewPortChan(final String portPinKey) {
        // All three maps are read with the same key; a key absent from pmcdefaultValue or
        // pmdefaultValue gives null for that default.
        return new F22PortChan(this.portinfor.get(portPinKey), this.pmcdefaultValue.get(portPinKey),this.pmdefaultValue.get(portPinKey)) ;
    }

    protected void initializeCode(AllocatableCodeSource codeSource) {
        
        // The order of addCode here (header, body, user) is the order the code sources are held in
        // codeSource.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78F22/port.h"));
        codeSource.addCode(code);

        /*initialize code source of PortConfigCBodyCode*/
        code = new PortConfigCBodyCode(this);
        code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78F22/port.c"));
        codeSource.addCode(code);
        
        /*initialize code source of ConfigurationCUserCode*/
        code = new ConfigurationCUserCode(this);
        code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78F22/port_user.c"));
        codeSource.addCode(code);

    }
    
    protected String getBindingId()
    {
        return F22Constants.PORT_BINDINGID ;
    }        
}
