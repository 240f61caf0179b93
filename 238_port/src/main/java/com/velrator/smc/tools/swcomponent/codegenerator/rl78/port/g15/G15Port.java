/*
 * Builds the G15 port configuration tree. For each port in the pin map it adds a checkbox node and
 * a G15PortChan node that share the port's channel number. It also hides the port mode setting
 * option and registers three code templates, a header, a body and a user file, that generate the
 * port sources.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15.ui.G15PortCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

import java.util.ArrayList;
import java.util.Map;

public class G15Port extends Port{

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G15PortCompositeSource(this);
	}
	
	@Override
	protected void addPortChildren(){
		// With no pin map, no children are added.
		if(portinfor!=null){		
        	for (Map.Entry<String, ArrayList<PortPin>> port : portinfor.entrySet()){
        		G15PortnCheckbox portncheck = new G15PortnCheckbox();
        		// The channel number is the key minus its first four characters, so a key "ABCD7"
        		// gives "7". A key shorter than four characters throws
        		// StringIndexOutOfBoundsException.
        		portncheck.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
        		// The checkbox is added before its channel, so the children alternate checkbox,
        		// channel for each port.
        		addChild(portncheck);
        		PortChan portn = addNewPortChan(port.getKey());
        		portn.setChannel(ChannelLevel.Level1, port.getKey().substring(4));
        		portn.setPinpack(pinpack);
        		addChild(portn);
        	}
		}
	}

	@Override
	protected G15PortChan addNewPortChan(String portPinKey) {
		// All three lookups use the same key. A key absent from a default map passes null, which
		// G15PortChan then skips when it sets its tags.
		return new G15PortChan(portinfor.get(portPinKey),pmcdefaultValue.get(portPinKey),pmdefaultValue.get(portPinKey));
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		  // Replaces the base setup rather than extending it. The masked option matches
		  // G15PortComposite removing its port mode group.
		  optionSource.getOption("PortModeSetting").setMasked(true);   
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78G15/port.h"));
		codeSource.addCode(code);
		code = new PortConfigCBodyCode(this);
		code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78G15/port.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PortUtility.getBundle().getEntry("resource/template/RL78G15/port_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected String getBindingId() {
		return G15Constants.PORT_BINDINGID;
	}

}
