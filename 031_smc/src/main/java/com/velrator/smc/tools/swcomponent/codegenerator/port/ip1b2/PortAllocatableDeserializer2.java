/*
 * Copies the group-wide "All" option selections into a single port item's options while
 * deserializing. Each group option is checked for presence first; an absent group option leaves
 * the matching item option unchanged. The group selection id is mapped to the item's selection id.
 * Each mapping names only some of its values, and every other id falls to a fixed default.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class PortAllocatableDeserializer2 extends PortAllocatableDeserializer {

	public PortAllocatableDeserializer2(Allocatable allocatable) {
		
		super(allocatable);
	}
	
	@Override
    protected void setCheckSelection(IAllocatableOptionSource optionSource,IAllocatableOptionSource itemOptionSource ){
		
		// Only "PullupUseAll" turns pull-up on. Any other selection id gives "PullupUnuse".
		if (null != optionSource.getOption("PullupAll")){
			if("PullupUseAll".equals(optionSource.getOption("PullupAll").getSelection().getId())){
				itemOptionSource.getOption("Pullup").setSelection("PullupUse");
			} else {
				itemOptionSource.getOption("Pullup").setSelection("PullupUnuse");
			}
		}
		if (null != optionSource.getOption("Output1All")){
			// This test is the reverse of pull-up: only "Output1UnuseAll" turns the output off.
			// Any other selection id gives "Output1Use".
			if("Output1UnuseAll".equals(optionSource.getOption("Output1All").getSelection().getId())){
				itemOptionSource.getOption("Output1").setSelection("Output1Unuse");
			} else {
				itemOptionSource.getOption("Output1").setSelection("Output1Use");
			}
		}                        	
	}
    
	
	@Override
    protected void setCmbSelection(IAllocatableOptionSource optionSource,IAllocatableOptionSource itemOptionSource ){
		if (null != optionSource.getOption("OpendrainAll")){
			// Three-way mapping: "CMOSAll" maps to CMOS and "NChanelAll" to NChanel. Any other id,
			// not only a P-channel one, gives "PChanel".
			if("CMOSAll".equals(optionSource.getOption("OpendrainAll").getSelection().getId())){
				itemOptionSource.getOption("Opendrain").setSelection("CMOS");
			} else if ("NChanelAll".equals(optionSource.getOption("OpendrainAll").getSelection().getId())){
				itemOptionSource.getOption("Opendrain").setSelection("NChanel");
			} else {
		    	itemOptionSource.getOption("Opendrain").setSelection("PChanel");
			}
		}
		if (null != optionSource.getOption("HighdriveSelectAll")){
			// "HighdriveNormalAll" maps to normal and "HighdriveOutAll" to out. Any other id gives
			// "HighdriveHispeed".
			if("HighdriveNormalAll".equals(optionSource.getOption("HighdriveSelectAll").getSelection().getId())){
				itemOptionSource.getOption("HighdriveSelect").setSelection("HighdriveNormal");
			} else if ("HighdriveOutAll".equals(optionSource.getOption("HighdriveSelectAll").getSelection().getId())){
				itemOptionSource.getOption("HighdriveSelect").setSelection("HighdriveOut");
			} else {
				itemOptionSource.getOption("HighdriveSelect").setSelection("HighdriveHispeed");
			}
		}          
	}
	

}
