/*
 * Chooses the clock source entries shown in the settings combo from three inputs: the channel, the
 * device pin count and the filter's count mode. changeClockSource clears the combo and fills it
 * with one of four inherited item arrays. getPinCount and is18BitMode read the project platform
 * and the shared CountMode filter through the allocatable's allocator context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx651.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.TMRPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1.ui.TMRComposite;

import org.eclipse.swt.widgets.Composite;

public class RX651TMRComposite extends TMRComposite{

	public RX651TMRComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	protected int getPinCount(){
		ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
		IPlatformService platformService = TMRPlugin.getService(IPlatformService.class);
		IPlatform platform = platformService.getServiceEntry(smcProject).getPlatform();
		return platform.getPinCount();
	}
	
	protected Boolean is18BitMode(){
		String activeMode = "";
		String filterName = "CountMode";
		// Finds the option whose id matches CountMode, ignoring case. The result is true only when
		// that option's selected item is 8bitMode, and false when no such option exists.
		for (FilterOption item : getAllocatable().getAllocator().getContext().getFilter().getOptions()) {
			if(filterName.equalsIgnoreCase(item.getId())){
				activeMode = item.getSelection().getId();
				break;
			}
		}
		
		return "8bitMode".equals(activeMode);
	}
	
	@Override
	protected void changeClockSource(){
		int pinCount = this.getPinCount();
		String chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		cmbClockSource.removeAll();
		// Channel 0 gets itemsClockSource4 only on a 64-pin device in 8-bit mode, and otherwise
		// itemsClockSource1, the same list as channel 2. Channel 1 gets itemsClockSource2, and
		// every other channel gets itemsClockSource3.
		if("0".equals(chanNo)){
			if(pinCount == 64 && is18BitMode()){
				cmbClockSource.setItems(itemsClockSource4);
			}
			else{
				cmbClockSource.setItems(itemsClockSource1);
			}
		}
		else if("1".equals(chanNo)){
			cmbClockSource.setItems(itemsClockSource2);
		}
		else if("2".equals(chanNo)){
			cmbClockSource.setItems(itemsClockSource1);
		}
		else{
			cmbClockSource.setItems(itemsClockSource3);
		}
	}
}
