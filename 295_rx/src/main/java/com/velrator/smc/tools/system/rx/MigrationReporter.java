/*
 * Turns migration trackers into a report tree for the reporting framework. The trackers are
 * grouped by an outer key (the section id, as filled by the deserialize tracker), then by section
 * name. The tree has a single section element holding a fully-or-partly result paragraph and a
 * message paragraph. After those come one four-column status table per section name, each followed
 * by an empty paragraph. getSuccess decides the result text and can also be called on its own.
 */
package com.velrator.smc.tools.system.rx;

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

/**
 * Migration reporter class. 
 * 
 */
public class MigrationReporter  implements IReporter
{

	/**
	 * The constructor stores the caller's map as is, without copying it, so later changes to that
	 * map appear in the next report.
	 */
	private Map<String, Map<String, Collection<Tracker>>> sectionTrackers;
	
	/**** @param sectionTrackers sectionTrackers
	 */
	public MigrationReporter(Map<String, Map<String, Collection<Tracker>>> sectionTrackers)
	{
		this.sectionTrackers = sectionTrackers;
	}
	
	/**
	 * @return is project migration success
	 */
	public boolean getSuccess()
	{
		// Returns false at the first tracker that failed; an empty map, or sections with no
		// trackers, give true.
		for(Map<String, Collection<Tracker>> collectionTrackers:sectionTrackers.values())
			for(Collection<Tracker> trackers:collectionTrackers.values())
				for(Tracker tracker:trackers)
					if(!tracker.getSuccess())
						return false;
		return true;
	}

	@Override
	public List<AbstractElement> getElements()
	{
		// The list only ever holds the one section; all other content is added as children of that
		// section.
		List<AbstractElement> rootElements = new LinkedList<AbstractElement>();

		Section configurationsSection = new Section();
		rootElements.add(configurationsSection);		
		configurationsSection.setData(Messages.SystemReport_SystemSettings);

		Paragraph result = new Paragraph();
		if(getSuccess())
			result.setData(Messages.SystemMigration_Fully);
		else
			result.setData(Messages.SystemMigration_Partly);
		configurationsSection.addChild(result);
		
		Paragraph paragraph = new Paragraph();
		paragraph.setData(Messages.SystemMigration_Message);
		configurationsSection.addChild(paragraph);
		
		// Tables follow the iteration order of the supplied maps, so their order is whatever those
		// maps yield.
		for(String key:sectionTrackers.keySet())
			for(String sectionName:sectionTrackers.get(key).keySet()){
				Table boardInputValueTable = createTable(sectionName, sectionTrackers.get(key).get(sectionName));
				configurationsSection.addChild(boardInputValueTable);
				
				// The empty paragraph keeps consecutive tables visually apart.
				Paragraph paragraphEmpty = new Paragraph();
				paragraphEmpty.setData("");
				configurationsSection.addChild(paragraphEmpty);
			}
		
		return rootElements;
	}

	/**
	 * @param header the section name
	 * @param trackers the trackers
	 * @return table in document
	 */
	private Table createTable(String header, Collection<Tracker> trackers) {
		Table table = new Table();
		// Caption is the section name, a space, then the migration-status text.
		table.setData(header + " " + Messages.SystemMigration_MigrationStatus);
		
		TableHead tableHead = new TableHead();
		table.addChild(tableHead);
		
		TableRow headRow = new TableRow();
		tableHead.addChild(headRow);
		
		// The four header cells must stay in the same order as the four body cells built in
		// addTableBody.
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
		addTableBody(tableBody,trackers);
		
		return table;
	}

	/**
	 * @param tableBody the body
	 * @param trackers the trackers
	 */
	private void addTableBody(TableBody tableBody,
			Collection<Tracker> trackers) {
		// Builds one row per tracker; an empty collection leaves a table with only its header.
		for(Tracker optionTracker:trackers){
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
			// On failure the status text is appended directly to the fail text, with no separator
			// added.
			if(optionTracker.getSuccess())
				bodyData.setData(Messages.SystemMigration_Succeed);
			else
				bodyData.setData(Messages.SystemMigration_Fails + optionTracker.getStatus());
			bodyRow.addChild(bodyData);
		}
	}

}
