/*
 * Reads the saved System tool memento when constructed and records one Tracker per saved option,
 * grouped by section id and then section name. getAdapter hands these trackers to a new
 * MigrationReporter, but only when the tool adapts to ISMCProject. Id, name and description are
 * fixed values, and the match and transfer flags always report true.
 */
package com.velrator.smc.tools.system.riscv;

import com.velrator.smc.report.IReporter;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.system.riscv.model.SystemTool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class SystemDeserializeTracker implements IToolDeserializeTracker {

	private static String pageId = "System";

	/**
	 * Page name and description are read from Messages when this class is initialised, which loads
	 * the message bundle first.
	 */
	private static String pageName = Messages.Page_PageName;

	private static String pageDescription = Messages.Page_PageDescription;

	private SystemTool systemTool;

	private Map<String, Map<String, Collection<Tracker>>> sectionTrackers = new HashMap<>();

	public SystemDeserializeTracker(SystemTool systemTool, Memento fullMemento) {
		this.systemTool = systemTool;
		initialSectionTracker(fullMemento);
	}

	/**
	 * Builds the trackers of each section from the saved system tool memento.
	 * 
	 * @param fullMemento
	 */
	private void initialSectionTracker(Memento fullMemento) {
		// Without a saved System tool the map stays empty, and a reporter then reports full
		// success.
		Memento memento = fullMemento.getChild(Constants.TOOL, Constants.SYSTEMPAGE);
		if (memento != null) {
			for (Memento sectionMemento : memento.getChildren(Constants.SECTION)) {
				Map<String, Collection<Tracker>> sectionNameTracker = new HashMap<>();
				// A repeated section id replaces the earlier section's trackers.
				sectionTrackers.put(sectionMemento.getId(), sectionNameTracker);
				Collection<Tracker> trackers = new ArrayList<>();
				sectionNameTracker.put(sectionMemento.getString(Constants.NAME), trackers);
				for (Memento optionMemento : sectionMemento.getChildren(Constants.OPTION)) {
					trackers.add(getTracker(optionMemento));
				}
			}
		} else {
			return;
		}

	}

	private Tracker getTracker(Memento option) {
		// For an enabled option, the third and fourth constructor arguments are the saved
		// selection and the name of the option's ITEM child; a disabled option gets "-" for both.
		if (option.getBoolean(Constants.ENABLED)) {
			Memento itemMemento = option.getChild(Constants.ITEM);
			return new Tracker(option.getId(), option.getString(Constants.NAME), option.getString(Constants.SELECTION),
					itemMemento.getString(Constants.NAME));
		}
		return new Tracker(option.getId(), option.getString(Constants.NAME), "-", "-");
	}

	public Map<String, Map<String, Collection<Tracker>>> getSectionTrackers() {
		return sectionTrackers;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Every adapter type returns null unless the tool has a project; each IReporter request
		// builds a new reporter sharing this map.
		if (systemTool != null && systemTool.getAdapter(ISMCProject.class) != null) {
			if (adapter == IReporter.class) {
				return (T) new MigrationReporter(sectionTrackers);
			}

		}
		return null;
	}

	@Override
	public String getId() {
		return pageId;
	}

	@Override
	public String getName() {
		return pageName;
	}

	@Override
	public String getDescription() {
		return pageDescription;
	}

	/**
	 * getTransfer stays true whatever is passed to setTransfer.
	 */
	@Override
	public boolean getMatch() {
		return true;
	}

	@Override
	public boolean getTransfer() {
		return true;
	}

	@Override
	public void setTransfer(boolean transfer) {

	}
}
