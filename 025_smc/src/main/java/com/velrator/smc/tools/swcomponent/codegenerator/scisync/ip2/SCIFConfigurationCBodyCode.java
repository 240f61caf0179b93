/*
 * Builds the global entries for the generated configuration C body. The list starts with the
 * parent's globals and adds a GroupAL0 type entry. Then it adds one group-interrupt ISR name per
 * interrupt that the active work mode needs. The mode is read from the allocator context's "Mode"
 * filter. TransMode adds TEIF, RecvMode adds ERIF and BRIF, and any other mode, including none
 * found, adds all three.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import java.util.Collection;
import java.util.LinkedList;

public class SCIFConfigurationCBodyCode extends ConfigurationCBodyCode {
	
	/**
	 * Prefix of the group interrupt key; the channel number is appended to it.
	 */
	private String grpIntKey = "GroupAL0_SCIFA";

	public SCIFConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {

		Collection<Global> globles = new LinkedList<Global>();
		// Parent globals come first, and the LinkedList keeps insertion order.
		globles.addAll(super.getGlobal());
		
		String activeMode = this.getWorkMode();
		
		String namespace;
		String key;
		String value;
		
		// GroupAL0
		namespace = "GroupAL0";
		// Every entry in this method goes into the "GroupAL0" namespace.
		key = "Type";
		value = "GroupAL0";
		globles.add(new Global(namespace, key, value));
		
		// Group interrupt handlers depending on the work mode
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		
		if("TransMode".equalsIgnoreCase(activeMode)){
			// For channel "0" and configuration "Config_SCIF0", the key is
			// "GroupAL0_SCIFA0_TEIF0_ISR" and the value is "r_Config_SCIF0_teif_interrupt".
			key = grpIntKey + channel + "_TEIF" + channel + "_ISR";
			value = "r_" + getAllocatable().getConfiguration().getName() + "_teif_interrupt";
			globles.add(new Global(namespace, key, value));
		} else if("RecvMode".equalsIgnoreCase(activeMode)){
			key = grpIntKey + channel + "_ERIF" + channel + "_ISR";
			value = "r_" + getAllocatable().getConfiguration().getName() + "_erif_interrupt";
			globles.add(new Global(namespace, key, value));
			key = grpIntKey + channel + "_BRIF" + channel + "_ISR";
			value = "r_" + getAllocatable().getConfiguration().getName() + "_brif_interrupt";
			globles.add(new Global(namespace, key, value));
		} else {
			// An empty or unrecognized mode gets all three handlers.
			key = grpIntKey + channel + "_TEIF" + channel + "_ISR";
			value = "r_" + getAllocatable().getConfiguration().getName() + "_teif_interrupt";
			globles.add(new Global(namespace, key, value));
			key = grpIntKey + channel + "_ERIF" + channel + "_ISR";
			value = "r_" + getAllocatable().getConfiguration().getName() + "_erif_interrupt";
			globles.add(new Global(namespace, key, value));
			key = grpIntKey + channel + "_BRIF" + channel + "_ISR";
			value = "r_" + getAllocatable().getConfiguration().getName() + "_brif_interrupt";
			globles.add(new Global(namespace, key, value));
		}
		
		return globles;
	}
	
	private String getWorkMode(){
		// Stays empty when no filter option has the id "Mode", which sends getGlobal to its
		// fallback branch.
		String activeMode = "";
		/*get mode filter*/
		String filterName = "Mode";
		for (FilterOption item : getAllocatable().getAllocator().getContext().getFilter().getOptions()) {
			// The id comparison ignores case, and the first matching filter option wins.
			if(filterName.equalsIgnoreCase(item.getId())){
				activeMode = item.getSelection().getId();
				break;
			}
		}
		return activeMode;
	}
}
