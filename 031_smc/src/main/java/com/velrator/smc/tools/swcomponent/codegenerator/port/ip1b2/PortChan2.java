/*
 * Configures one port channel of this variant. It holds the channel's pin list and PDR default,
 * and supplies this variant's panel source, item class and deserializer. setHighdriveAllcontrol
 * walks the pins in order. From their high-drive flags and types it decides which group-level
 * drive choices are masked or enabled, and which is selected. initializeOption hides the
 * "HighdriveAll" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui.PortChan2CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.List;

/**
 * PORTn-k (k=0,1 {
 *          ...
 * 
 * 
 * PORTn-3
 * PORTn-2
 * PORTn-1
 * PORTn-0
 * })
 */
public class PortChan2 extends PortChan {

	public PortChan2() {
		super();
	}
	
	public PortChan2(List<PortPin> portnInfor, String pdrDefaultValue) {
		// The list is stored as given, and setHighdriveAllcontrol reads it by index.
		this.portninfor = portnInfor;
		this.pdrdefaultValue = pdrDefaultValue;
		
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PortChan2CompositeSource(this);
	}
	
	@Override
	protected PortItem addNewPortItem() {
		return new PortItem2();
	}
	
	@Override
	protected void initializeOption(Option option) {
		// The match ignores case; every other option keeps its state.
		if(option.getId().equalsIgnoreCase("HighdriveAll")){
			option.setMasked(true);
		}
	}	
	
	@Override
	protected void setHighdriveAllcontrol(){
		// Set by the first pin whose high-drive flag is the exact string "false". From then on
		// every branch below is skipped, so later pins change nothing. Changes made for earlier
		// pins stay.
		boolean highdrivemaskFlag = false;
		// Set by the first "type2" pin. After it, "type1" pins can no longer select normal drive.
		boolean pNormaldrivemaskFlag = false;
		for(int i=0; i < portninfor.size(); i++){
			if("false".equals(portninfor.get(i).getHighDrive()) && !highdrivemaskFlag){
				options.getOption("HighdriveSelectAll").setMasked(true); 
				highdrivemaskFlag = true;
			} else if(("type2".equals(portninfor.get(i).getHighDrivetype())) && (!pNormaldrivemaskFlag) && (!highdrivemaskFlag)){
				options.getOption("HighdriveSelectAll").getItem("HighdriveNormalAll").setMasked(true);
				options.getOption("HighdriveSelectAll").getItem("HighdriveHispeedAll").setMasked(false);
				options.getOption("HighdriveSelectAll").getItem("HighdriveHispeedAll").setEnabled(true);
				pNormaldrivemaskFlag = true;
			} else if(("type1".equals(portninfor.get(i).getHighDrivetype())) && (!highdrivemaskFlag)){				
				options.getOption("HighdriveSelectAll").getItem("HighdriveHispeedAll").setMasked(false);
				options.getOption("HighdriveSelectAll").getItem("HighdriveHispeedAll").setEnabled(true);
			}

			// A type2 pin seen after the flag is set reselects OutAll.
			if(pNormaldrivemaskFlag && (!highdrivemaskFlag) && ("type2".equals(portninfor.get(i).getHighDrivetype()))){
				options.getOption("HighdriveSelectAll").setSelection("HighdriveOutAll");
			} else if((!pNormaldrivemaskFlag) && (!highdrivemaskFlag) && ("type1".equals(portninfor.get(i).getHighDrivetype()))){
				options.getOption("HighdriveSelectAll").setSelection("HighdriveNormalAll");
			}
		}
	}
	
	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer(){
		// Group values are copied into items with this variant's mapping.
		return new PortAllocatableDeserializer2(this);
	};

}
