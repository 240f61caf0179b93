/*
 * Keeps one SettingServiceEntry per project in a static map, creating it lazily from the project's
 * clock page. When the device platform changes, changePlatform builds a fresh entry for the new
 * device and carries over the user's choices from the old one before replacing it. Projects
 * without an entry are left alone.
 */
package com.velrator.smc.tools.clocks.services;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.model.Item;
import com.velrator.smc.tools.clocks.model.Option;
import com.velrator.smc.tools.clocks.page.ClockPage;

import java.util.HashMap;
import java.util.Map;

public class SettingService {
	private SettingService(){
		
	}
	
	private static Map<ISMCProject,SettingServiceEntry> projectSettingEntryMap = new HashMap<ISMCProject,SettingServiceEntry>();

	public static SettingServiceEntry getSettingService(ClockPage clockAllocator) {
		ISMCProject project = clockAllocator.getISMCProject();
		if (!projectSettingEntryMap.containsKey(project)) {
			projectSettingEntryMap.put(project, new SettingServiceEntry(clockAllocator));
		}
		return projectSettingEntryMap.get(project);
	}
	public static void changePlatform(ClockPage clockAllocator) {
		ISMCProject project = clockAllocator.getISMCProject();
		if (!projectSettingEntryMap.containsKey(project)) {
			return ;
		}
		SettingServiceEntry oldSettingServiceEntry = projectSettingEntryMap.get(project);
		SettingServiceEntry newSettingServiceEntry = new SettingServiceEntry(clockAllocator);
		for(Option oldOption:oldSettingServiceEntry.getOptions()){
			Option newOption = newSettingServiceEntry.getOption(oldOption.getId());
			// An old choice is carried over only when the new device has the same option and that
			// option still offers the item that was selected.
			if(newOption !=null && newOption.getItem(oldOption.getSelection().getId())!=null){
				newOption.setEnabled(oldOption.getEnabled());
				newOption.setSelection(oldOption.getSelection().getId());
				changeItemDefault(oldOption,newOption);
			}
		}
		projectSettingEntryMap.remove(project);
		projectSettingEntryMap.put(project, newSettingServiceEntry);
	}

	private static void changeItemDefault(Option oldOptionItem, Option newOptionItem) {
		for(Item oldItem:oldOptionItem.getItems()){
			Item newItem = newOptionItem.getItem(oldItem.getId());
			// Items must match by both id and type. The enabled state is copied for every such
			// item, and the entered value only for dynamic ones.
			if(newItem != null && oldItem.getType().equals(newItem.getType())){
				newItem.setEnabled(oldItem.getEnabled());
				if(oldItem.getType().equals("dynamic"))
					newItem.setValue(oldItem.getValue());
			}
		}
	}
}
