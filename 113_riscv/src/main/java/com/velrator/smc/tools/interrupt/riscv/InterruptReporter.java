/*
 * Builds the migration report for interrupt settings: one section holding a summary paragraph and
 * a table. The table compares, for each interrupt number, the assignment and status saved in the
 * tool memento with those in the current interrupt model. getElements first fills old name and
 * status maps from the memento children, then fills new maps from the model's interrupt list,
 * backfilling the old maps for items with no selected function. InterruptTable merges the keys,
 * sorts them and pads missing sides with "-". Each row then gets a change label.
 */
package com.velrator.smc.tools.interrupt.riscv;

import com.velrator.smc.report.AbstractElement;
import com.velrator.smc.report.IReporter;
import com.velrator.smc.report.Paragraph;
import com.velrator.smc.report.Section;
import com.velrator.smc.report.Table;
import com.velrator.smc.report.TableBody;
import com.velrator.smc.report.TableData;
import com.velrator.smc.report.TableHead;
import com.velrator.smc.report.TableRow;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.interrupt.riscv.international.Messages;
import com.velrator.smc.tools.interrupt.riscv.model.GroupInterruptItem;
import com.velrator.smc.tools.interrupt.riscv.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.riscv.model.InterruptConstants;
import com.velrator.smc.tools.interrupt.riscv.model.InterruptModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class InterruptReporter implements IReporter {

	private InterruptModel interruptModel;

	private Memento memento;

	/**
	 * Joins several status lines inside one table cell, such as state, bank and priority.
	 */
	private static final String HTMLLINEBREAK = "<br>";
	/**
	 * A name containing this text marks a group assignment, which picks the group-changed label
	 * over the plain interrupt-changed one.
	 */
	private static final String GROUP = "GROUP";

	/**
	 * Constructor
	 *
	 * @param interruptModel
	 * @param memento
	 *            the memento of the interrupt tool
	 */
	public InterruptReporter(InterruptModel interruptModel, Memento memento) {
		this.interruptModel = interruptModel;
		this.memento = memento;
	}

	/**
	 * Builds the report elements of the interrupt migration
	 */
	@Override
	public List<AbstractElement> getElements() {

		List<AbstractElement> rootElements = new LinkedList<>();

		Section settingSection = new Section();
		rootElements.add(settingSection);
		settingSection.setData(Messages.InterruptPage_PageName);

		Paragraph paragraph = new Paragraph();
		settingSection.addChild(paragraph);
		paragraph.setData(Messages.Interrupt_MigrationSummary);
		Table table = new Table();
		settingSection.addChild(table);
		table.setData(Messages.Interrupt_TableHeader);

		// head
		TableHead tableHead = new TableHead();
		table.addChild(tableHead);
		TableRow headRow = new TableRow();
		tableHead.addChild(headRow);

		TableData headData = new TableData();
		// The six header cells line up with the six cells added to each body row further down.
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

		// init in old memento
		Map<String, String> oldDeviceMap = new HashMap<>();
		Map<String, String> oldDeviceStatusMap = new HashMap<>();
		// Each child memento is one saved assignment: "allocate" holds a vector id resolved to an
		// interrupt number through the model, and the child id picks the function name from the
		// original function list.
		for (Memento one : memento.getChildren()) {

			String VecId = one.getString("allocate");
			IInterruptItem originalInterruptByVectId = interruptModel.getOriginalInterruptByVectId(VecId);
			String intNum = originalInterruptByVectId.getNumber();
			String intName = interruptModel.getOriginalInterruptFuncList().get(one.getId()).getName();
			Integer priority = one.getInteger("priority");
			String usestate = "";
			if (one.getBoolean("checked")) {
				usestate = Messages.Interrupt_InterruptUsed;
			} else {
				usestate = Messages.Interrupt_InterruptNotUse;
			}
			// Old status reads state, then the bank line when BankEnable is set, then priority,
			// for example state text + "Used" + "<br>" + bank text + "=1" + "<br>" + priority text
			// + "3".
			if (InterruptConstants.BankEnable) {
				usestate = usestate + HTMLLINEBREAK + Messages.Interrupt_Bank + "=" + one.getString("bank");
			}
			// Two children resolving to the same number leave only the later one's name and
			// status.
			oldDeviceMap.put(intNum, intName);
			oldDeviceStatusMap
					.put(intNum, Messages.Interrupt_InterruptState + usestate + HTMLLINEBREAK + Messages.Interrupt_InterruptPriority + priority.toString());
		}

		// init in new model
		Map<String, String> newDeviceMap = new HashMap<>();
		Map<String, String> newDeviceStatusMap = new HashMap<>();
		// Every item is cast to GroupInterruptItem below, so any other item type throws
		// ClassCastException.
		for (IInterruptItem interrupt : interruptModel.getOriginalInterruptList()) {
			String intNum = interrupt.getNumber();
			String priority = Messages.Interrupt_InterruptPriority + interrupt.getPriority().toString();
			String status;
			if (interrupt.isInUsed()) {
				status = Messages.Interrupt_InterruptState + Messages.Interrupt_InterruptUsed;
			} else {
				status = Messages.Interrupt_InterruptState + Messages.Interrupt_InterruptNotUse;
			}
			String intName = "";
			if (((GroupInterruptItem) interrupt).getSelection() != null) {
				IInterruptFunction intfuc = ((GroupInterruptItem) interrupt).getSelection().getFunc();
				intName = intfuc.getName();
			} else {
				// An item with no selected function shows "IRQ" plus its number on both sides.
				// This fills in only numbers that have no memento entry. The old status includes
				// the bank line when BankEnable is set, matching the new status.
				intName = "IRQ" + intNum;
				oldDeviceMap.putIfAbsent(intNum, intName);
				oldDeviceStatusMap.putIfAbsent(intNum, (InterruptConstants.BankEnable
						? status + HTMLLINEBREAK + Messages.Interrupt_Bank + "=" + interrupt.getBank() : status)
						+ HTMLLINEBREAK + priority.toString());
			}
			// The bank is appended only after the backfill above, which builds its own bank line,
			// so the old map never gets the bank twice.
			if (InterruptConstants.BankEnable) {
				status = status + HTMLLINEBREAK + Messages.Interrupt_Bank + "=" + interrupt.getBank();
			}
			newDeviceMap.put(intNum, intName);
			// New status follows the same state, bank, priority order as the old status, so
			// unchanged settings give identical strings and compare equal later.
			newDeviceStatusMap.put(intNum, status + HTMLLINEBREAK + priority);
		}

		// The table needs formVectNumber to run first, because the other two form methods iterate
		// the vectNumber list it fills.
		InterruptTable intTable = new InterruptTable(newDeviceMap, oldDeviceMap, newDeviceStatusMap, oldDeviceStatusMap);
		intTable.formVectNumber();
		intTable.formInterruptName();
		intTable.formInterruptStatus();

		TableBody tableBody = new TableBody();
		table.addChild(tableBody);
		for (String vectNum : intTable.vectNumber) {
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
			// Checks run in this order: no old entry gives added, no new entry gives removed,
			// different names give group or interrupt changed, equal names with different status
			// give status changed, otherwise no change.
			if (intTable.oldInterrupt.get(vectNum).contentEquals("-")) {
				intAssignment = Messages.Interrupt_AddedAssignment;
			} else if (intTable.newInterrupt.get(vectNum).contentEquals("-")) {
				intAssignment = Messages.Interrupt_RemovedAssignment;
			} else if (!intTable.oldInterrupt.get(vectNum).contentEquals(intTable.newInterrupt.get(vectNum))) {
				// GROUP in either the old or the new name is enough to label the row as a group
				// change.
				if (intTable.oldInterrupt.get(vectNum).contains(GROUP) || intTable.newInterrupt.get(vectNum).contains(GROUP)) {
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
	 * Pads both sides so every collected vector number has an old and a new name and status. "-"
	 * stands for a missing side and is what the row labels test for added and removed.
	 */
	private class InterruptTable {
		/* compare newDevice with oldDevice */
		private Map<String, String> newDeviceMap;
		private Map<String, String> oldDeviceMap;

		private Map<String, String> newDeviceStatus;
		private Map<String, String> oldDeviceStatus;

		protected List<String> vectNumber = new ArrayList<>();
		protected Map<String, String> oldInterrupt = new HashMap<>();
		protected Map<String, String> newInterrupt = new HashMap<>();
		protected Map<String, String> oldStatus = new HashMap<>();
		protected Map<String, String> newStatus = new HashMap<>();

		/**
		 * Constructor
		 *
		 * @param newDeviceMap
		 * @param oldDeviceMap
		 *
		 * @param newDeviceStatus
		 * @param oldDeviceStatus
		 */
		public InterruptTable(Map<String, String> newDeviceMap, Map<String, String> oldDeviceMap,
				Map<String, String> newDeviceStatus, Map<String, String> oldDeviceStatus) {
			this.newDeviceMap = newDeviceMap;
			this.oldDeviceMap = oldDeviceMap;

			this.newDeviceStatus = newDeviceStatus;
			this.oldDeviceStatus = oldDeviceStatus;
		}

		/**
		 * @function: collects all vector numbers, sorted by length and then text
		 */
		public void formVectNumber() {

			// Only the keys are used; merging into one map drops numbers present on both sides, so
			// each appears once.
			Map<String, String> combinedMap = new HashMap<>();
			combinedMap.putAll(oldDeviceMap);
			combinedMap.putAll(newDeviceMap);

			for (Map.Entry<String, String> map : combinedMap.entrySet()) {
				this.vectNumber.add(map.getKey());
			}

			// Sorting by length before text gives numeric order for plain digit strings, for
			// example "10", "2", "9" becomes "2", "9", "10".
			this.vectNumber.sort(Comparator.comparing(String::length).thenComparing(Function.identity()));
		}

		/**
		 * @function: table only show interrupt name
		 */
		public void formInterruptName() {
			// Each number came from one of the two maps, so at most one side gets "-" here.
			for (String num : vectNumber) {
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
		 * @function: table only show new and old interrupt status
		 */
		public void formInterruptStatus() {
			// Names and statuses use the same key sets, so a "-" here matches a "-" name on the
			// same side.
			for (String num : vectNumber) {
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
