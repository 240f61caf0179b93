/*
 * Keeps one SettingServiceEntry per project in a static map and carries a project's settings
 * across a platform change while recording what survived. changePlatform snapshots the old entry
 * into three static tracker lists and builds a fresh entry from the clock page. It copies
 * selections, enabled flags and dynamic item values wherever ids and types still match, then swaps
 * the new entry in. collectMigrationStatus runs afterwards: it compares each tracker with the
 * page's current entry, sets success or a status message, and stores a MigrationReporter. Trackers
 * and report are shared by all projects, so each platform change overwrites the previous data.
 */
package com.velrator.smc.rx.clocks.services;

import com.velrator.smc.rx.clocks.model.Binding;
import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.page.Messages;
import com.velrator.smc.rx.clocks.utils.MigrationReporter;
import com.velrator.smc.rx.clocks.utils.Tracker;
import com.velrator.smc.rx.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The Class SettingService that contains Setting Service by project.
 */
public class SettingService {

	/**
	 * getSettingService creates each entry the first time a project asks for one, and
	 * changePlatform replaces it whole.
	 */
	private static Map<ISMCProject, SettingServiceEntry> projectSettingEntryMap = new HashMap<ISMCProject, SettingServiceEntry>();
	/**
	 * These lists are cleared and refilled from the old entry by initOldSettingTracker, then given
	 * target values by collectMigrationStatus; they are static, not per project.
	 */
	private static Collection<Tracker> boardInputTracker = new ArrayList<Tracker>();
	private static Collection<Tracker> configClockTracker = new ArrayList<Tracker>();
	private static Collection<Tracker> configMacroTracker = new ArrayList<Tracker>();
	/**
	 * Stays null until collectMigrationStatus first runs.
	 */
	private static MigrationReporter migrationReport = null;

	/**
	 * Instantiates a setting service.
	 */
	private SettingService() {
	}

	/**
	 * @deprecated
	 * @param clockAllocator the clock allocator whose project is looked up
	 * @return the setting service entry of the project, created if missing
	 */
	@Deprecated
	public static SettingServiceEntry getSettingService(ClockPage clockAllocator) {
		ISMCProject project = clockAllocator.getSmcProject();

		// The first call for a project builds its entry from this clock page. Later calls return
		// the stored entry even when a different page for the same project is passed.
		if (!projectSettingEntryMap.containsKey(project)) {
			projectSettingEntryMap.put(project, new SettingServiceEntry(clockAllocator));
		}

		return projectSettingEntryMap.get(project);
	}

	public static void changePlatform(ClockPage clockAllocator) {
		ISMCProject project = clockAllocator.getSmcProject();

		// A project with no entry has nothing to migrate, and the trackers keep whatever the
		// previous migration left in them.
		if (!projectSettingEntryMap.containsKey(project)) {
			return;
		}

		// Get old Setting Service Entry
		SettingServiceEntry oldSettingServiceEntry = projectSettingEntryMap.get(project);

		// Collect migration info
		initOldSettingTracker(oldSettingServiceEntry);

		// Generate new Setting Service Entry
		SettingServiceEntry newSettingServiceEntry = new SettingServiceEntry(clockAllocator);

		// Change Default value
		for (Option oldOption : oldSettingServiceEntry.getOptions()) {
			// Options are matched by id. An old option with no counterpart is skipped here; it
			// appears in the report only if a tracker covers it.
			Option newOption = newSettingServiceEntry.getOption(oldOption.getId());
			if (newOption == null) {
				continue;
			}
			// Check that the selected item exists in the new option
			Item newItem = newOption.getItem(oldOption.getSelection().getId());
			// If the old selected item id is not offered by the new option, the whole option keeps
			// its new defaults: neither the enabled flag nor any item values are copied.
			if (newItem == null)
				continue;

			// Set enabled
			newOption.setEnabled(oldOption.getEnabled());
			// The selection is set by id, so the new option resolves its own Item rather than
			// reusing the old object.
			newOption.setSelection(oldOption.getSelection().getId());
			changeItemDefault(oldOption, newOption);
		}

		// The swap comes only after all copying, so the old entry stays readable for
		// initOldSettingTracker and the loop above.
		projectSettingEntryMap.remove(project);
		projectSettingEntryMap.put(project, newSettingServiceEntry);
	}

	private static void changeItemDefault(Option oldOptionItem, Option newOptionItem) {
		for (Item oldItem : oldOptionItem.getItems()) {
			Item newItem = newOptionItem.getItem(oldItem.getId());
			if (newItem == null) {
				continue;
			}
			// An item whose id matches but whose type differs keeps all its new defaults,
			// including its enabled flag.
			if (!oldItem.getType().equals(newItem.getType())) {
				continue;
			}
			// Set enabled
			newItem.setEnabled(oldItem.getEnabled());
			// Only dynamic items carry their value and input across. Other matching items get just
			// the enabled flag and keep the values the new entry set at load.
			if (oldItem.getType().equals("dynamic")) {
				// Set value
				newItem.setValue(oldItem.getValue());
				// Set input
				newItem.setInput(oldItem.getInput());
			}
		}
	}

	/***
	 * It's used for migration report
	 */

	public static void initOldSettingTracker(SettingServiceEntry oldSettingServiceEntry) {
		// Collect Board Input Info
		initBoardInputTracker(oldSettingServiceEntry);

		// Collect Config Clock Info
		initConfigClockTracker(oldSettingServiceEntry);

		// Collect Config Macro Info
		initConfigMacroTracker(oldSettingServiceEntry);	
	}

	private static void initConfigMacroTracker(SettingServiceEntry oldSettingServiceEntry) {
		configMacroTracker.clear();
		for (Binding binding : oldSettingServiceEntry.getBindings()) {
			// Only enabled bindings of type bsp are tracked, so disabled ones never appear in the
			// macro report.
			if (!binding.getType().equals("bsp")){
				continue;
			}
			if (binding.getEnabled()) {
				Tracker bindTracker = new Tracker(binding.getId(), binding.getKey(), binding.getActualValue());
				configMacroTracker.add(bindTracker);
			}
		}
	}

	private static void initBoardInputTracker(SettingServiceEntry oldSettingServiceEntry) {
		boardInputTracker.clear();
		// Only mainfrequency and subfrequency are tracked as board inputs; an option the old
		// platform lacks adds no row.
		Option optionMain = oldSettingServiceEntry.getOption("mainfrequency");
		if (optionMain != null) {
			boardInputTracker.add(getTracker(optionMain, Messages.ClockPage_MainClock));
		}
		Option optionSub = oldSettingServiceEntry.getOption("subfrequency");
		if (optionSub != null) {
			boardInputTracker.add(getTracker(optionSub, Messages.ClockPage_SubClock));
		}
	}

	/**
	 * An option is tracked as a clock output when its default selection has id textoutputitem and
	 * it has both a name and a unit; its name becomes the row label.
	 */
	private static void initConfigClockTracker(SettingServiceEntry oldSettingServiceEntry) {
		configClockTracker.clear();
		for (Option option : oldSettingServiceEntry.getOptions()) {
			// Filter out wrong option
			if (!option.getDefaultSelection().getId().equals("textoutputitem"))
				continue;
			if (option.getName() == null || option.getUnit() == null)
				continue;
			// Save option
			configClockTracker.add(getTracker(option, option.getName()));
		}
	}

	private static Tracker getTracker(Option option, String name) {
		// A disabled option records "-". An enabled one records its selection's value passed
		// through Utils.removeTrailingZero, the same normalisation used when the new value is
		// read.
		String value = "-";
		if (option.getEnabled())
			value = Utils.removeTrailingZero(option.getSelection().getValue());
		Tracker tracker = new Tracker(option.getId(), name, value);
		return tracker;
	}

	/**
	 * Compare the set between old and new platform, then store it as a report
	 * @param clockAllocator the clock allocator holding the new setting service
	 */
	public static void collectMigrationStatus(ClockPage clockAllocator) {
		// Get new Setting Service Entry
		SettingServiceEntry newSettingServiceEntry = clockAllocator.getSettingService();

		getBoardInputChangeStatus(newSettingServiceEntry);

		getConfigClockChangeStatus(newSettingServiceEntry);

		getConfigMacroChangeStatus(newSettingServiceEntry);	
		
		// The reporter receives the same static lists that the three status methods just updated.
		migrationReport = new MigrationReporter(boardInputTracker, configClockTracker, configMacroTracker);
	}

	private static void getConfigMacroChangeStatus(SettingServiceEntry newSettingServiceEntry) {
		Set<String> lstBspKey = new HashSet<String>();
		for (Binding binding : newSettingServiceEntry.getBindings()) {
			lstBspKey.add(binding.getKey());
		}

		Binding newBinding = null;
		for (Tracker tracker : configMacroTracker) {
			newBinding = newSettingServiceEntry.getBinding(tracker.getId());
			if (newBinding == null) {
				tracker.setTargetValue("-");
				tracker.setSuccess(false);
				// The tracker's name is compared with every key in the new entry: a key still in
				// use gives Item_NotExist, an unknown key gives Option_NotExist.
				if (lstBspKey.contains(tracker.getName())) {
					tracker.setStatus(Messages.ClockMigration_Item_NotExist);
				} else {
					tracker.setStatus(Messages.ClockMigration_Option_NotExist);
				}
				continue;
			}
			// For macros, an enabled binding counts as success whatever its value; source and
			// target values are not compared, unlike the clock trackers.
			if (newBinding.getEnabled()) {
				tracker.setTargetValue(newBinding.getActualValue());
				tracker.setSuccess(true);
				continue;
			} else {
				tracker.setTargetValue("-");
				tracker.setSuccess(false);
				tracker.setStatus(Messages.ClockMigration_Item_NotExist);
			}
		}

	}

	private static void getConfigClockChangeStatus(SettingServiceEntry newSettingServiceEntry) {
		Option newOption;
		for (Tracker tracker : configClockTracker) {
			newOption = newSettingServiceEntry.getOption(tracker.getId());
			if (newOption == null) {
				tracker.setTargetValue("-");
				tracker.setSuccess(false);
				tracker.setStatus(Messages.ClockMigration_Option_NotExist);
				continue;
			}
			String value = "-";
			if (newOption.getEnabled())
				value = Utils.removeTrailingZero(newOption.getSelection().getValue());
			tracker.setTargetValue(value);
			// Success needs an exact string match after normalisation. A row disabled on both
			// platforms matches "-" with "-", while an old "-" against a new value fails.
			if (value.equals(tracker.getSourceValue()))
				tracker.setSuccess(true);
			else {
				tracker.setSuccess(false);
				tracker.setStatus(Messages.ClockMigration_Item_NotExist);
			}
		}
	}

	private static void getBoardInputChangeStatus(SettingServiceEntry newSettingServiceEntry) {
		Option newOption;
		for (Tracker tracker : boardInputTracker) {
			newOption = newSettingServiceEntry.getOption(tracker.getId());
			if (newOption == null) {
				tracker.setTargetValue("-");
				tracker.setSuccess(false);
				tracker.setStatus(Messages.ClockMigration_Option_NotExist);
				continue;
			}
			String value = "-";
			if (newOption.getEnabled())
				value = Utils.removeTrailingZero(newOption.getSelection().getValue());
			tracker.setTargetValue(value);
			// Same rule as for clock outputs: a changed value or a newly disabled input gets the
			// Item_NotExist status.
			if(value.equals(tracker.getSourceValue()))
				tracker.setSuccess(true);
			else{
				tracker.setSuccess(false);
				tracker.setStatus(Messages.ClockMigration_Item_NotExist);
			}
		}
	}
	
	public static MigrationReporter getMigrationReport() {
		return migrationReport;
	}
}
