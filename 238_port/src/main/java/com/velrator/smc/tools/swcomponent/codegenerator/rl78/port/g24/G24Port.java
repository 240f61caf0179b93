/*
 * Port allocatable that builds its child tree from portinfor and registers three code generators.
 * addPortChildren turns each map entry into a check-box child and a channel child that share one
 * channel name. addNewPortChan builds each channel from the pin list and the two default-value
 * maps under the same key. initializeCode registers header, body and user-code generators, each
 * fed a template from the bundle PortUtility returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24.ui.G24PortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class G24Port extends Port {
	/*@see com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Port#initializeComposite()*/
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G24PortCompositeSource(this);
	}
	
	@Override
    protected void addPortChildren()
    {
		// With no port information no children are added.
		if (portinfor == null)
		{
			return;
		}
        
        Iterator itr = portinfor.entrySet().iterator();
		
		while(itr.hasNext())
		{
			Map.Entry<String,ArrayList<PortPin>> port = 
				(Map.Entry<String,ArrayList<PortPin>>)itr.next() ;
        	
        	G24PortnCheckbox portncheck = new G24PortnCheckbox();
			// The channel name is the key minus its first four characters. For example, PORT6
			// gives 6, so every key must have at least four characters.
			portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
			// Within each entry the check-box child is added before the channel child; across
			// entries the order follows the map's iteration order.
			this.addChild(portncheck);

			PortChan portn 
				= addNewPortChan(port.getKey());
			portn.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
			portn.setPinpack(pinpack);
			
			this.addChild(portn);
        }
    }

	@Override
    protected G24PortChan addNewPortChan(String portPinKey)
	{
		// All three maps are read with the same key; a key missing from a map yields null for that
		// argument.
		return new G24PortChan(portinfor.get(portPinKey),
				pmcdefaultValue.get(portPinKey), 
				pmdefaultValue.get(portPinKey));
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78G24/port.h"));
		codeSource.addCode(code);

		code = new PortConfigCBodyCode(this);
		code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78G24/port.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78G24/port_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected String getBindingId() {
		return G24Constants.PORT_BINDINGID;
	}
}
