/*
 * Reads the saved system tool state from a memento when it is constructed. For each saved option
 * it records one Tracker, grouped by section id and then by section name. It answers IReporter
 * adapter requests with a MigrationReporter built over those same trackers, and does so only when
 * the tool adapts to a project. Its id, name and description are fixed. getMatch and getTransfer
 * always return true, and setTransfer ignores its argument.
 */
package com.velrator.smc.tools.system.rx;

import com.velrator.smc.report.IReporter;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.system.rx.model.SystemTool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Used to record the system deserialize message.
 */
public class SystemDeserializeTracker implements IToolDeserializeTracker
{

	private static String pageId = "System";
	
	/**
	 * Static, so the text is read from Messages once, when this class initializes.
	 */
	private static String pageName = Messages.Page_PageName;
	
	private static String pageDescription = Messages.Page_PageDescription;
	
	private SystemTool systemTool;

	/**
	 * Filled only by the constructor; each inner map ends up holding exactly one section-name key.
	 */
	private Map<String, Map<String, Collection<Tracker>>> sectionTrackers = new HashMap<>();
	
	/***
	 * @param systemTool The tool model
	 * @param fullMemento the full memento
	 */
	public SystemDeserializeTracker(SystemTool systemTool,Memento fullMemento) {
		this.systemTool = systemTool;
		initialSectionTracker(fullMemento);
	}

	/**
	 * it will read the fullMemento create the section tracker map
	 * 
	 * @param fullMemento the full memento
	 */
	private void initialSectionTracker(Memento fullMemento) {
		// With no tool child of type System the map stays empty, and the report then shows no
		// tables.
		Memento memento = fullMemento.getChild("tool",Constants.SYSTEM);
		if(memento == null)
			return;
		for(Memento sectionMemento:memento.getChildren(Constants.SECTION)){
			Map<String, Collection<Tracker>> sectionNameTracker = new HashMap<>();
			// A repeated section id replaces the entry stored for the earlier section.
			sectionTrackers.put(sectionMemento.getId(), sectionNameTracker);
			Collection<Tracker> trackers = new ArrayList<>();
			sectionNameTracker.put(sectionMemento.getString(Constants.NAME), trackers);
			for(Memento optionMemento:sectionMemento.getChildren(Constants.OPTION)){
				trackers.add(getTracker(optionMemento));
			}
		}
	}

	/**
	 * @param option option memento
	 * @return new tracker
	 */
	private Tracker getTracker(Memento option) {
		// Enabled options record the selection and the name of the option's item child; this
		// branch expects that item child to exist.
		if(option.getBoolean(Constants.ENABLED)){
			Memento itemMemento = option.getChild(Constants.ITEM);
			return new Tracker(option.getId(),option.getString(Constants.NAME),option.getString(Constants.SELECTION),itemMemento.getString(Constants.NAME));
		}
		else
			return new Tracker(option.getId(),option.getString(Constants.NAME),"-","-");
	}

	/**
	 * @return section trackers
	 */
	public  Map<String, Map<String, Collection<Tracker>>> getSectionTrackers(){
		return sectionTrackers;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter)
	{
		if (systemTool != null
				&& systemTool.getAdapter(ISMCProject.class) != null)
		{
			if (adapter == IReporter.class)
			{
				// Each request builds a new reporter, but every reporter shares this tracker map.
				return (T) new MigrationReporter(sectionTrackers);
			}
		}

		return null;
	}

	@Override
	public String getId()
	{
		return pageId;
	}

	@Override
	public String getName()
	{
		return pageName;
	}

	@Override
	public String getDescription()
	{
		return pageDescription;
	}

	/**
	 * Ignored; getTransfer returns true whatever is passed here.
	 */
	@Override
	public void setTransfer(boolean transfer)
	{
		
	}
	
	@Override
	public boolean getMatch()
	{
		return true;
	}

	@Override
	public boolean getTransfer()
	{
		return true;
	}

}
