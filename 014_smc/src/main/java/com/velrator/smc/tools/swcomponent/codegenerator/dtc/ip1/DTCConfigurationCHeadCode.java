/*
 * Builds the global entries for DTC header code. It starts from the inherited globals. When an
 * addressMode option exists, it adds an RX_DTC namespace with a type and an address-mode constant.
 * It always adds a per-vector section namespace taken from the source vector number, actual
 * address and RAM-area tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;
import java.util.LinkedList;

public class DTCConfigurationCHeadCode extends ConfigurationCHeadCode {

	public DTCConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}
	
    @Override
    public Collection<Global> getGlobal() {
    	// A fresh list, so the inherited collection is extended without being modified.
    	Collection<Global> globals = new LinkedList<>();
    	globals.addAll(super.getGlobal());
    	IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
    	IOption optAddressMode = options.getOption("addressMode");
    	// Without an addressMode option, no RX_DTC entries are written.
    	if(optAddressMode != null) {
    		String namespace = "RX_DTC";
    		String key = "Type";
    		String value = "RX_DTC";
    		globals.add(new Global(namespace, key, value));
    		
    		key = "addressMode";
    		// Any selection other than addressModeFull maps to the short-mode constant.
    		if(optAddressMode.getSelection().getId().equals("addressModeFull"))
    			value = "_00_DTC_ADDRESS_MODE_FULL";
    		else
				value = "_01_DTC_ADDRESS_MODE_SHORT";
    		globals.add(new Global(namespace, key, value));
    	}
    	
    	IAllocatableTagSource tags = this.getAllocatable().getAdapter(IAllocatableTagSource.class);
    	TagBinding tagVectNo = (TagBinding)tags.getTag("dtcSourceVecNum");
    	TagBinding tagAddr = (TagBinding)tags.getTag("dtcActAddress");
    	TagBinding tagRamArea = (TagBinding)tags.getTag("dtcVectAddressArea");
    	
    	// A dtcSourceVecNum value of "12" gives ".dtc_vector12", used as both the namespace and
    	// the Name value.
    	String sectionName = ".dtc_vector" + tagVectNo.getValue();
    	
    	globals.add(new Global(sectionName, "Type", "dtc_section"));
    	globals.add(new Global(sectionName, "Name", sectionName));
    	globals.add(new Global(sectionName, "Address", tagAddr.getValue()));
    	// The key dtcVectAddressArea is the tag that AbstractDTC.calculateVectAddressArea fills
    	// with "RAM" or "RAM2".
    	globals.add(new Global(sectionName, "RamArea", tagRamArea.getValue()));
    	return globals;
    }

}
