/*
 * Builds the migration report for the System page from trackers grouped by section. getElements
 * creates one Section element holding an overall Fully or Partly paragraph, chosen by getSuccess,
 * then one table per section name with columns for setting, before value, after value and status.
 * The map is stored as given, so tracker state at the time getElements runs is what gets reported.
 */
package com.velrator.smc.tools.system.riscv;

import com.velrator.smc.report.AbstractElement;
import com.velrator.smc.report.IReporter;
import com.velrator.smc.report.Paragraph;
import com.velrator.smc.report.Section;
import com.velrator.smc.report.Table;
import com.velrator.smc.report.TableBody;
import com.velrator.smc.report.TableData;
import com.velrator.smc.report.TableHead;
import com.velrator.smc.report.TableRow;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MigrationReporter implements IReporter {
	/**
	 * Outer key is the section id; the inner map goes from section name to that section's
	 * trackers.
	 */
	private Map<String, Map<String, Collection<Tracker>>> sectionTrackers;

	/**
	 * @param sectionTrackers trackers grouped by section id and section name
	 */
	public MigrationReporter(Map<String, Map<String, Collection<Tracker>>> sectionTrackers) {
		this.sectionTrackers = sectionTrackers;
	}

	/**
	 * Returns false at the first failed tracker and true when no tracker failed, including when
	 * there are none at all.
	 */
	public boolean getSuccess() {
		for (Map<String, Collection<Tracker>> collectionTrackers : sectionTrackers.values()) {
			for (Collection<Tracker> trackers : collectionTrackers.values()) {

				for (Tracker tracker : trackers) {
					if (!tracker.getSuccess()) {
						return false;
					}
				}
			}
		}
		return true;
	}

	@Override
	public List<AbstractElement> getElements() {

		List<AbstractElement> rootElements = new LinkedList<>();

		Section configurationsSection = new Section();
		rootElements.add(configurationsSection);
		configurationsSection.setData(Messages.SystemPage_SystemSettings);

		/**
		 * Determine whether the system initialization is fully completed.
		 */
		Paragraph result = new Paragraph();

		if (getSuccess()) {
			result.setData(Messages.SystemMigration_Fully);
		} else {
			result.setData(Messages.SystemMigration_Partly);
		}
		configurationsSection.addChild(result);

		Paragraph paragraph = new Paragraph();
		paragraph.setData(Messages.SystemMigration_Message);
		configurationsSection.addChild(paragraph);
		// Tables appear in the map's iteration order; with the HashMap built by
		// SystemDeserializeTracker, that order is not the order of the saved file.
		for (String key : sectionTrackers.keySet()) {
			for (String sectionName : sectionTrackers.get(key).keySet()) {
				Table boardInputValueTable = createTable(sectionName, sectionTrackers.get(key).get(sectionName));
				configurationsSection.addChild(boardInputValueTable);

				// The empty paragraph separates consecutive tables in the rendered report.
				Paragraph paragraphEmpty = new Paragraph();
				paragraphEmpty.setData("");
				configurationsSection.addChild(paragraphEmpty);
			}
		}

		return rootElements;
	}

	private Table createTable(String header, Collection<Tracker> trackers) {
		Table table = new Table();
		table.setData(header + " " + Messages.SystemMigration_MigrationStatus_Pos);

		// The four header cells must stay in the same order as the four cells addTableBody writes
		// for each row.
		TableHead tableHead = new TableHead();
		table.addChild(tableHead);
		TableRow headRow = new TableRow();
		tableHead.addChild(headRow);
		TableData headData = new TableData();
		headData.setData(Messages.SystemMigration_Settings);
		headRow.addChild(headData);

		headData = new TableData();
		headData.setData(Messages.SystemMigration_BeforeDeviceValue);
		headRow.addChild(headData);

		headData = new TableData();
		headData.setData(Messages.SystemMigration_AfterDeviceValue);
		headRow.addChild(headData);

		headData = new TableData();
		headData.setData(Messages.SystemMigration_MigrationStatus);
		headRow.addChild(headData);

		TableBody tableBody = new TableBody();
		table.addChild(tableBody);
		addTableBody(tableBody, trackers);
		return table;
	}

	/**
	 * Each tracker becomes one row: name, source name, target name, then either the success text
	 * or the failure text followed by the tracker's own status.
	 */
	private void addTableBody(TableBody tableBody, Collection<Tracker> trackers) {
		for (Tracker optionTracker : trackers) {
			TableRow bodyRow = new TableRow();
			tableBody.addChild(bodyRow);
			TableData bodyData = new TableData();
			bodyData.setData(optionTracker.getName());
			bodyRow.addChild(bodyData);

			bodyData = new TableData();
			bodyData.setData(optionTracker.getSourceName());
			bodyRow.addChild(bodyData);

			bodyData = new TableData();
			bodyData.setData(optionTracker.getTargetName());
			bodyRow.addChild(bodyData);

			bodyData = new TableData();
			if (optionTracker.getSuccess()) {
				bodyData.setData(Messages.SystemMigration_Succeed);
			} else {
				bodyData.setData(Messages.SystemMigration_Fails + optionTracker.getStatus());
			}
			bodyRow.addChild(bodyData);
		}
	}
}
