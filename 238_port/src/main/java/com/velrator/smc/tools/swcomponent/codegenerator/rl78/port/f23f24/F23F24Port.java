/*
 * Builds the F23/F24 port model. For each entry of the inherited pin map, it adds an enable
 * checkbox and a channel child, and gives both the same Level1 channel text. Each channel is
 * created with that entry's pin list and its PMC and PM default values. The port also attaches the
 * F23/F24 composite source for the UI and registers the header, body and user C templates from the
 * RL78F23F24 resource folder, and it reports the module binding ID from F23F24Constants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24.ui.F23F24PortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortPin;

import java.util.ArrayList;
import java.util.Map;

/**
 * Port of the RL78/F23 and F24, with F23F24 port channels and checkboxes
 * as children.
 */
public class F23F24Port extends Port {

        /**
         * {@inheritDoc}
         */
        @Override
        protected AbstractCompositeSource initializeComposite() {
                // The composite source receives this port as its data source.
                return new F23F24PortCompositeSource(this);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void addPortChildren() {
        	// With no pin map, the port gets no children at all.
        	if(portinfor != null)
        	{
        		for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet()) {
        			F23F24PortnCheckbox portncheck = new F23F24PortnCheckbox();
        			// Drops the first four characters of the key, so a key such as "PORT14" gives
        			// channel "14". A key shorter than four characters would throw
        			// StringIndexOutOfBoundsException.
        			portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
        			addChild(portncheck);

        			// The checkbox is added before its channel, so the children alternate
        			// checkbox, channel, in the map's iteration order.
        			PortChan portn = addNewPortChan(port.getKey());
        			portn.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
        			addChild(portn);
        		}
        	}
        }

        @Override
        protected F23F24PortChan addNewPortChan(String portPinKey){
        	// All three maps are read with the same key, so the channel gets the pin list and the
        	// PMC and PM defaults of one entry.
        	return new F23F24PortChan(portinfor.get(portPinKey), pmcdefaultValue.get(portPinKey), pmdefaultValue.get(portPinKey));
        }
        
        /**
         * Adds the header, body and user code templates of the port.
         */
        protected void initializeCode(AllocatableCodeSource codeSource) {
            // The codes are registered in head, body, user order, and one variable is reused for
            // all three.
            ICode code = new ConfigurationCHeadCode(this);
            code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78F23F24/port.h"));
            codeSource.addCode(code);

            code = new PortConfigCBodyCode(this);
            code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78F23F24/port.c"));
            codeSource.addCode(code);

            code = new ConfigurationCUserCode(this);
            code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78F23F24/port_user.c"));
            codeSource.addCode(code);
        }

        @Override
        protected String getBindingId(){
                // The port-level ID, as distinct from the channel, item and checkbox IDs.
                return F23F24Constants.PORT_BINDINGID;
        }
}
