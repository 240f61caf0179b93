/*
 * Keeps one SettingServiceEntry per component context in a static map, creating it on first
 * request and disposing of it on removal. changePlatform swaps in a freshly built entry for a
 * context and carries user choices across wherever ids and types still match: option enabled state
 * and selection, item enabled state and dynamic item values.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.service;

import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Item;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Option;

import java.util.HashMap;
import java.util.Map;

public class SettingService {
	private static Map<IComponentContext, SettingServiceEntry> projectSettingEntryMap = new HashMap<IComponentContext, SettingServiceEntry>();

	private SettingService() {
	}

	public static SettingServiceEntry getSettingService(IComponentContext context) {
		// Created lazily on first use; later calls with an equal context get the same entry.
		if (!projectSettingEntryMap.containsKey(context)) {
			projectSettingEntryMap.put(context, new SettingServiceEntry(context));
		}
		return projectSettingEntryMap.get(context);
	}

	public static void removeOptionResource(IComponentContext context) {
		if (projectSettingEntryMap.containsKey(context)) {
			projectSettingEntryMap.get(context).disposeModel();
			projectSettingEntryMap.remove(context);
		}
	}

	public static void changePlatform(IComponentContext context) {
		if (!projectSettingEntryMap.containsKey(context)) {
			return;
		}
		SettingServiceEntry oldSettingServiceEntry = projectSettingEntryMap.get(context);
		SettingServiceEntry newSettingServiceEntry = new SettingServiceEntry(context);
		for (Option oldOption : oldSettingServiceEntry.getOptions()) {
			Option newOption = newSettingServiceEntry.getOption(oldOption.getId());
			if (newOption == null) {
				continue;
			}
			// An option is carried over only if the new model has an option with the same id that
			// also offers the previously selected item; otherwise it keeps its fresh defaults.
			if (newOption.getItem(oldOption.getSelection().getId()) == null) {
				continue;
			}
			newOption.setEnabled(oldOption.getEnabled());
			newOption.setSelection(oldOption.getSelection().getId());
			changeItemDefault(oldOption, newOption);
		}
		projectSettingEntryMap.remove(context);
		projectSettingEntryMap.put(context, newSettingServiceEntry);
	}

	private static void changeItemDefault(Option oldOptionItem, Option newOptionItem) {
		for (Item oldItem : oldOptionItem.getItems()) {
			Item newItem = newOptionItem.getItem(oldItem.getId());
			if(newItem == null || !oldItem.getType().equals(newItem.getType())){
				continue;
			}
			newItem.setEnabled(oldItem.getEnabled());
			// Only items of type dynamic keep their old value; other types keep the new model's
			// value, while enabled state is copied for any matching type.
			if (oldItem.getType().equals("dynamic")) {
				newItem.setValue(oldItem.getValue());
			}
		}
	}
}
