package com.velrator.smc.tools.swcomponent.rtosconfigurator.object;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * RtosObject present an object in a RTOS, contain tabs and generation files
 */
public abstract class RtosObject {

	// list tab in object
	private Collection<RtosTab> tabList = new ArrayList<RtosTab>();

	// list static file generation
	private Collection<RtosStaticGeneration> staticGenList = new ArrayList<RtosStaticGeneration>();

	// list dynamic file generation
	private Collection<RtosDynamicGeneration> dynamicGenList = new ArrayList<RtosDynamicGeneration>();

	/**
	 * constructor
	 */
	protected RtosObject() {
		// Runs inside the superclass constructor, before subclass field initializers. Anything
		// those initializers assign is not yet set here and is overwritten afterwards. This
		// class's own lists already exist at this point.
		initialize();
	}

	/**
	 * Initial object
	 */
	protected abstract void initialize();

	/**
	 * add new tab
	 * 
	 * @param tab tab object want to add
	 */
	public void addNewTab(RtosTab tab) {
		tabList.add(tab);
	}

	/**
	 * add new tabs
	 * 
	 * @param tabs tab objects want to add
	 */
	public void addNewTab(RtosTab... tabs) {
		tabList.addAll(Arrays.asList(tabs));
	}

	/**
	 * get list contain tab object
	 * 
	 * @return list of rtostab
	 */
	public Collection<RtosTab> getTabList() {
		// Returns the live collection, in insertion order.
		return tabList;
	}

	/**
	 * get single tab
	 * 
	 * @param tabId id of tab want to get
	 * @return tab object
	 */
	public RtosTab getTab(String tabId) {
		for (RtosTab tab : tabList) {
			// The first match wins, so a later tab with the same id is never returned.
			if (tab.getTabId().equals(tabId)) {
				return tab;
			}
		}
		// Returns null when no tab has the id.
		return null;
	}

	/**
	 * add new static generation
	 * 
	 * @param generation
	 */
	public void addStaticGeneration(RtosStaticGeneration generation) {
		staticGenList.add(generation);
	}

	/**
	 * add new static generations
	 * 
	 * @param generations
	 */
	public void addStaticGeneration(RtosStaticGeneration... generations) {
		staticGenList.addAll(Arrays.asList(generations));
	}

	/**
	 * get static generations
	 * 
	 * @return list of generation file
	 */
	public Collection<RtosStaticGeneration> getStaticGenerationList() {
		return staticGenList;
	}

	/**
	 * add new dynamic generation
	 * 
	 * @param generation
	 */
	public void addDynamicGeneration(RtosDynamicGeneration generation) {
		dynamicGenList.add(generation);
	}

	/**
	 * add new dynamic generations
	 * 
	 * @param generations
	 */
	public void addDynamicGeneration(RtosDynamicGeneration... generations) {
		dynamicGenList.addAll(Arrays.asList(generations));
	}

	/**
	 * get dynamic generations
	 * 
	 * @return list of generation file
	 */
	public Collection<RtosDynamicGeneration> getDynamicGenerationList() {
		return dynamicGenList;
	}

	/**
	 * Get dynamic generation object with condition getting is fileNameFieldId
	 * 
	 * @param fileNameFieldId fileNameFieldId from which to get file name
	 * @return dynamic generation object
	 */
	public RtosDynamicGeneration getDynamicGeneration(String fileNameFieldId) {
		for (RtosDynamicGeneration gen : dynamicGenList) {
			// The argument must not be null. Entries whose id is null never match.
			if (fileNameFieldId.equals(gen.getFileNameFieldId())) {
				return gen;
			}
		}

		// Returns null when nothing matches.
		return null;
	}
}
