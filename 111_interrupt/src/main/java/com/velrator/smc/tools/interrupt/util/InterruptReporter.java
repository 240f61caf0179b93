/*
 * Builds a migration report section that compares interrupt vector assignments saved in a memento
 * with the current interrupt model. getElements writes a six-column header, then reads each
 * memento child into old name and status maps keyed by vector number. It reads the model's
 * original interrupt list into matching new maps. InterruptTable merges and sorts the vector
 * numbers and fills "-" wherever a side has no entry. One row per vector shows both names, both
 * statuses and a verdict on what changed.
 */
package com.velrator.smc.tools.interrupt.util;

import com.velrator.smc.report.AbstractElement;
import com.velrator.smc.report.IReporter;
import com.velrator.smc.report.Paragraph;
import com.velrator.smc.report.Section;
import com.velrator.smc.report.Table;
import com.velrator.smc.report.TableBody;
import com.velrator.smc.report.TableData;
import com.velrator.smc.report.TableHead;
import com.velrator.smc.report.TableRow;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.interrupt.international.Messages;
import com.velrator.smc.tools.interrupt.model.GroupInterruptChild;
import com.velrator.smc.tools.interrupt.model.Interrupt;
import com.velrator.smc.tools.interrupt.model.InterruptConstants;
import com.velrator.smc.tools.interrupt.model.InterruptModel;
import com.velrator.smc.tools.interrupt.model.InterruptType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class InterruptReporter implements IReporter
{
	private InterruptModel interruptModel ;
	private Memento memento;
	/**
	 * Cell text is joined with this HTML tag wherever an entry spans several lines.
	 */
	private final static String HTMLLINEBREAK = "<br>";
	/**
	 * Prefix that marks group interrupts in name cells, and the verdict checks for it to tell
	 * group changes from plain ones.
	 */
	private final static String GROUP = "GROUP";
	
	
	public InterruptReporter(InterruptModel interruptModel,Memento memento){
		this.interruptModel = interruptModel;
		this.memento = memento;
	}
	@Override
	public List<AbstractElement> getElements()
	{	
		List<AbstractElement> rootElements = new LinkedList<AbstractElement>();
		
		Section settingSection = new Section();
		rootElements.add(settingSection);
		settingSection.setData(Messages.InterruptPage_PageName);
		
		Paragraph paragraph = new Paragraph();
		settingSection.addChild(paragraph);
		paragraph.setData(Messages.Interrupt_MigrationSummary);
		
		Table table = new Table();
		settingSection.addChild(table);
		table.setData(Messages.Interrupt_TableHeader);
		
		TableHead tableHead = new TableHead();
		table.addChild(tableHead);			
		TableRow headRow = new TableRow();
		tableHead.addChild(headRow);		
		TableData headData = new TableData();
		headData.setData(InterruptConstants.getTitle(0));
		headRow.addChild(headData);
		headData = new TableData();
		headData.setData(Messages.Interrupt_MigrationOldAssignment);
		headRow.addChild(headData);
		headData = new TableData();
		headData.setData(Messages.Interrupt_MigrationNewAssignment);
		headRow.addChild(headData);
		headData = new TableData();
		headData.setData(Messages.Interrupt_MigrationOldStatus);
		headRow.addChild(headData);
		headData = new TableData();
		headData.setData(Messages.Interrupt_MigrationNewStatus);
		headRow.addChild(headData);
		headData = new TableData();
		headData.setData(Messages.Interrupt_MigrationStatus);
		headRow.addChild(headData);
		
		Map<String,String> oldDeviceMap = new HashMap<String,String>() ;
		Map<String,String> oldDeviceStatusMap = new HashMap<String,String>() ;
		List<String> fastIntVect = new ArrayList<String>();
		
		// Children are read in order, and fastIntVect only holds vectors from earlier children. A
		// vector is therefore marked fast only if its fast entry comes before it.
		for(Memento one:memento.getChildren())	
		{
			// fast interrupt entries only record the vector that is marked as fast
			if (one.getId().equals("fastInterrupt") || (one.getId().equals("fastInterruptVectId")) || (one.getId().equals("fastInterruptFuncId"))){
				fastIntVect.add(one.getString("value"));
			} else {
				String intNum = one.getString("currentVect");
				String intName;
				// Old group names join prefix, id and groupchild directly: id "X" with groupchild
				// "Y" gives "GROUPXY". New group names list children on separate lines, so the two
				// sides are built differently.
				if (!one.getString("groupchild").isEmpty())
				{
					intName = GROUP + one.getId();
					intName += one.getString("groupchild");
				} else {
					intName = one.getId();
				}
				Integer priority = one.getInteger("priority");
				String usedstate = one.getString("usedState");
				for (String vect:fastIntVect){
					if (vect.equals(one.getString("currentVect"))) {
						usedstate += HTMLLINEBREAK + Messages.Interrupt_InterruptFast;
					}
				}
				// A later child with the same currentVect replaces the earlier one, so each vector
				// keeps a single old assignment.
				oldDeviceMap.put(intNum, intName);
				// The old status reads as the state label plus usedState (with any fast line), a
				// line break, then the priority label and number.
				oldDeviceStatusMap.put(intNum, Messages.Interrupt_InterruptState + usedstate + HTMLLINEBREAK + Messages.Interrupt_InterruptPriority + priority.toString());
			}
		}
		
		String intName;
		String status;
		String priority;
		Map<String,String> newDeviceMap = new HashMap<String,String>() ;
		Map<String,String> newDeviceStatusMap = new HashMap<String,String>() ;
		for(Interrupt interrupt:interruptModel.getOriginalInterruptList())	
		{
			String intNum = interrupt.getNumber();	
			// Group names take the prefix plus the function name, then one "index-name" line per
			// child. DYNAMIC interrupts use their function object's id, and all others use
			// getInterruptFunId.
			if (interrupt.getInterruptType() == InterruptType.GROUP)
			{
				intName = GROUP + interrupt.getFunName();
				for (GroupInterruptChild groupInterrupt : interrupt.getGroupChild())
				{
					intName += HTMLLINEBREAK + groupInterrupt.getIndex() + "-" + groupInterrupt.getInterruptFunName();
				}
			} else if (interrupt.getInterruptType() == InterruptType.DYNAMIC) {
				intName = interrupt.getInterruptFunc().getId();
			} else {
				intName = interrupt.getInterruptFunId();
			}
			priority = Messages.Interrupt_InterruptPriority + interrupt.getPriority().toString();
			if (interrupt.isInUsed()) {
				status = Messages.Interrupt_InterruptState + Messages.Interrupt_InterruptUsed;
			} else {
				status = Messages.Interrupt_InterruptState + Messages.Interrupt_InterruptNotUse;
			}
			if (interrupt.isFastInterrupt()) {
				status += HTMLLINEBREAK + Messages.Interrupt_InterruptFast;
			}
			// As on the old side, a repeated vector number keeps only the last interrupt seen.
			newDeviceMap.put(intNum, intName);
			newDeviceStatusMap.put(intNum, status + HTMLLINEBREAK + priority);
		}
		
		InterruptTable intTable;
		intTable = new InterruptTable(newDeviceMap, oldDeviceMap, newDeviceStatusMap, oldDeviceStatusMap);
		// Order matters here, because the two form methods iterate vectNumber, which only
		// formVectNumber fills.
		intTable.formVectNumber();
		intTable.formInterruptName();
		intTable.formInterruptStatus();
		
		TableBody tableBody = new TableBody();
		table.addChild(tableBody);	
		for (String vectNum : intTable.vectNumber)
		{
			TableRow bodyRow = new TableRow();
			tableBody.addChild(bodyRow);
			
			TableData bodyData = new TableData();
			bodyData.setData(vectNum);
			bodyRow.addChild(bodyData);

			bodyData = new TableData();
			bodyData.setData(intTable.oldInterrupt.get(vectNum));
			bodyRow.addChild(bodyData);
			
			bodyData = new TableData();
			bodyData.setData(intTable.newInterrupt.get(vectNum));
			bodyRow.addChild(bodyData);
			
			bodyData = new TableData();
			bodyData.setData(intTable.oldStatus.get(vectNum));
			bodyRow.addChild(bodyData);
			
			bodyData = new TableData();
			bodyData.setData(intTable.newStatus.get(vectNum));
			bodyRow.addChild(bodyData);
			
			bodyData = new TableData();
			String intAssignment = "";
			// The verdict is chosen in this order: added (old side is "-"), removed (new side is
			// "-"), name changed (group or plain), status changed, then no change. For example,
			// old "-" with new "A" gives added, even if the statuses differ too.
			if (intTable.oldInterrupt.get(vectNum).contentEquals("-"))
			{
				intAssignment = Messages.Interrupt_AddedAssignment;
			} else if (intTable.newInterrupt.get(vectNum).contentEquals("-")) {
				intAssignment = Messages.Interrupt_RemovedAssignment;
			} else if (!intTable.oldInterrupt.get(vectNum).contentEquals(intTable.newInterrupt.get(vectNum))) {
				// A name change counts as a group change when either side carries the GROUP
				// prefix.
				if (intTable.oldInterrupt.get(vectNum).contains(GROUP) || (intTable.newInterrupt.get(vectNum).contains(GROUP))) {
					intAssignment = Messages.Interrupt_GroupChanged;  
				} else {
					intAssignment = Messages.Interrupt_InterruptChanged;  
				}
			} else if (!intTable.oldStatus.get(vectNum).contentEquals(intTable.newStatus.get(vectNum))) {
				intAssignment = Messages.Interrupt_StatusChanged;
			} else {
				intAssignment = Messages.Interrupt_InterruptNoChange;
			}
			bodyData.setData(intAssignment + HTMLLINEBREAK);
			bodyRow.addChild(bodyData);
		}

		return rootElements;
	}

	/**
	 * Aligns the four maps over one shared, sorted key list, so every vector has an entry on both
	 * sides.
	 */
	private class InterruptTable {
		private Map<String,String> newDeviceMap;
		private Map<String,String> oldDeviceMap;
		private Map<String,String> newDeviceStatus;
		private Map<String,String> oldDeviceStatus;
		protected List<String> vectNumber = new ArrayList<String>();
		protected Map<String,String> oldInterrupt = new HashMap<String,String>();
		protected Map<String,String> newInterrupt = new HashMap<String,String>();
		protected Map<String,String> oldStatus = new HashMap<String,String>();
		protected Map<String,String> newStatus = new HashMap<String,String>();
		
		public InterruptTable(Map<String,String> newDeviceMap,Map<String,String> oldDeviceMap,
				Map<String,String> newDeviceStatus,Map<String,String> oldDeviceStatus){
			this.newDeviceMap = newDeviceMap;
			this.oldDeviceMap = oldDeviceMap;
			this.newDeviceStatus = newDeviceStatus;
			this.oldDeviceStatus = oldDeviceStatus;
		}
		
		/**
		 * Putting both maps into one HashMap removes duplicate vector numbers, so each appears
		 * once in the list.
		 */
		public void formVectNumber() {
			Map<String,String> combinedMap = new HashMap<String,String>();
			combinedMap.putAll(oldDeviceMap);
			combinedMap.putAll(newDeviceMap);
			for(Map.Entry<String,String> map:combinedMap.entrySet())
			{
				vectNumber.add(map.getKey());
			}
			// numeric order for vector numbers: shorter strings first, then lexicographic
			vectNumber.sort(Comparator.comparing(String::length).thenComparing(Function.identity()));
		}
		
		public void formInterruptName() {
			for (String num:vectNumber) {
				// A vector missing on one side gets the "-" placeholder, which the verdict in
				// getElements compares against.
				if (oldDeviceMap.containsKey(num)) {
					oldInterrupt.put(num, oldDeviceMap.get(num));
				} else {
					oldInterrupt.put(num, "-");
				}
				
				if (newDeviceMap.containsKey(num)) {
					newInterrupt.put(num, newDeviceMap.get(num));
				} else {
					newInterrupt.put(num, "-");
				}
			}
		}
		
		/**
		 * Follows the same pattern as formInterruptName, so a status cell is "-" exactly where
		 * that side has no entry for the vector.
		 */
		public void formInterruptStatus() {
			for (String num:vectNumber) {
				if (oldDeviceStatus.containsKey(num)) {
					oldStatus.put(num, oldDeviceStatus.get(num));
				} else {
					oldStatus.put(num, "-");
				}
				
				if (newDeviceStatus.containsKey(num)) {
					newStatus.put(num, newDeviceStatus.get(num));
				} else {
					newStatus.put(num, "-");
				}
			}
		}
	}
}
