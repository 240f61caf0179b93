/*
 * Builds one row of the interrupt migration report by comparing an interrupt as saved in a project
 * memento with the interrupt that has the same vector number in the current model. The constructor
 * resolves the current item once from the memento's "number" attribute. When there is no current
 * item, every new-side column shows "-". report() appends six cells: vector number, old and new
 * function, old and new status, and the match verdict. Multi-line cells are joined with HTML line
 * breaks.
 */
package com.velrator.smc.tools.interrupt.internal.model;

import com.velrator.smc.report.TableBody;
import com.velrator.smc.report.TableData;
import com.velrator.smc.report.TableRow;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.interrupt.international.Messages;
import com.velrator.smc.tools.interrupt.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.model.IMultiCoreInterruptItem;
import com.velrator.smc.tools.interrupt.model.InterruptConstants;
import com.velrator.smc.tools.interrupt.model.InterruptModel;

import java.util.Collection;

public class InterruptItemReporter {

	private static final String HTMLLINEBREAK = "<br>";

	/**
	 * Null when no number was saved or when the model lookup returns null; each reader checks this
	 * first, except getNewhandlername, which is reached only after getNewStautusColumn has checked
	 * it.
	 */
	private IInterruptItem interruptItem;

	private Memento itemMemento;

	private InterruptModel interruptModel;

	public InterruptItemReporter(InterruptModel interruptModel, Memento itemMemento) {
		if (itemMemento.contains("number")) {
			String vectorNumber = itemMemento.getString("number");
			this.interruptItem = interruptModel.getOriginalInterruptByVectNum(vectorNumber);
		}
		this.interruptModel = interruptModel;
		this.itemMemento = itemMemento;
	}

	/**
	 * Cell order must match the header columns created in InterruptReporter.getElements.
	 */
	public void report(TableBody tableBody) {
		TableRow bodyRow = new TableRow();
		tableBody.addChild(bodyRow);

		TableData bodyData = new TableData();
		bodyData.setData(getNumberColumn());
		bodyRow.addChild(bodyData);

		bodyData = new TableData();
		bodyData.setData(getOldFunctionColumn());
		bodyRow.addChild(bodyData);

		bodyData = new TableData();
		bodyData.setData(getNewFunctionColumn());
		bodyRow.addChild(bodyData);

		bodyData = new TableData();
		String oldStatus = getOldStautusColumn();
		bodyData.setData(oldStatus);
		bodyRow.addChild(bodyData);

		bodyData = new TableData();
		String newStatus = getNewStautusColumn();
		bodyData.setData(newStatus);
		bodyRow.addChild(bodyData);

		bodyData = new TableData();
		bodyData.setData(getMatchColumn());
		bodyRow.addChild(bodyData);
	}

	private String getNumberColumn() {
		if (!itemMemento.contains("number")) {
			return "-";
		}
		return itemMemento.getString("number");
	}

	/**
	 * A merged memento may hold several names joined by "/", and each name becomes its own line:
	 * "isrA/isrB" builds "isrA<br>isrB<br>", and the trailing break is then cut to give
	 * "isrA<br>isrB".
	 */
	private String getOldFunctionColumn() {
		if (!itemMemento.contains("functionName")) {
			return "-";
		}
		String functionNameAttr = itemMemento.getString("functionName");
		StringBuilder functionNameBuilder = new StringBuilder();
		for (String functionName : functionNameAttr.split("/")) {
			functionNameBuilder.append(functionName);
			functionNameBuilder.append(HTMLLINEBREAK);
		}
		// Each loop pass appends a 4-character break, so any non-empty result passes this check
		// and loses only its final break.
		if (functionNameBuilder.length() > 3) {
			functionNameBuilder.setLength(functionNameBuilder.length() - HTMLLINEBREAK.length());
		}
		return functionNameBuilder.toString();
	}

	private String getNewFunctionColumn() {
		if (this.interruptItem == null) {
			return "-";
		}
		StringBuilder functionNameBuilder = new StringBuilder();
		// Uses the same formatting as the old column, so getMatchColumn can compare the two
		// strings directly.
		for (String functionName : interruptItem.getInterruptFunName().split("/")) {
			functionNameBuilder.append(functionName);
			functionNameBuilder.append(HTMLLINEBREAK);
		}
		if (functionNameBuilder.length() > 3) {
			functionNameBuilder.setLength(functionNameBuilder.length() - HTMLLINEBREAK.length());
		}
		return functionNameBuilder.toString();
	}

	private String getOldUsed() {
		String state = Messages.InterruptMigration_State;
		if (!itemMemento.contains("checked")) {
			return state + "-";
		}
		String stateValue = itemMemento.getBoolean("checked")
				? Messages.InterruptMigration_Used : Messages.InterruptMigration_NotUse;
		return state + stateValue;
	}

	private String getNewUsed() {
		String state = Messages.InterruptMigration_State;
		if (this.interruptItem == null) {
			return state + "-";
		}
		String stateValue = interruptItem.isInUsed() ? Messages.InterruptMigration_Used : Messages.InterruptMigration_NotUse;
		return state + stateValue;
	}

	private String getOldOSManagement() {
		String osManagment = Messages.InterruptMigration_OSManagement;
		if (!itemMemento.contains("oSManagementInterrupt")) {
			return osManagment + "-";
		}
		String osManagementValue = itemMemento.getBoolean("oSManagementInterrupt")
				? Messages.InterruptMigration_Used : Messages.InterruptMigration_NotUse;
		return osManagment + osManagementValue;
	}

	private String getNewOSManagement() {
		String osManagment = Messages.InterruptMigration_OSManagement;
		if (this.interruptItem == null) {
			return osManagment + "-";
		}
		String osManagementValue = interruptItem.isOsManageInterrupt() ? Messages.InterruptMigration_Used
				: Messages.InterruptMigration_NotUse;
		return osManagment + osManagementValue;
	}

	private String getOldPriority() {
		String priority = Messages.InterruptMigration_Priority;
		if (!itemMemento.contains("priority")) {
			return priority + "-";
		}
		// A saved priority at or beyond the end of the current priority list is shown as level 15;
		// for example, a saved 20 is reported as getPriority(15).
		int pripority = itemMemento.getInteger("priority");
		if (pripority >= InterruptConstants.getPriorityList().length) {
			pripority = 15;
		}
		String priorityValue = InterruptConstants.getPriority(pripority);
		return priority + priorityValue;
	}

	private String getNewPriority() {
		String priority = Messages.InterruptMigration_Priority;
		if (this.interruptItem == null) {
			return priority + "-";
		}
		String priorityValue = InterruptConstants.getPriority(interruptItem.getPriority());
		return priority + priorityValue;
	}

	/**
	 * Reads the saved state from the child "Item" memento whose id is the CPU name, giving "X = "
	 * plus the used or not-used message for a CPU named X; a missing child gives a bare "-"
	 * without the label.
	 */
	private String getOldCpuUsed(String cpu) {
		String cupStatus = cpu + " = ";
		Memento subChildItem = itemMemento.getChild("Item", cpu);
		if (subChildItem == null) {
			cupStatus = "-";
			return "-";
		}
		if (!subChildItem.contains("checked")) {
			return cupStatus + "-";
		}

		String cpuValue = subChildItem.getBoolean("checked")
				? Messages.InterruptMigration_Used : Messages.InterruptMigration_NotUse;
		return cupStatus + cpuValue;
	}

	private String getNewCpuUsed(String cpu) {
		String cupStatus = cpu + " = ";
		if (this.interruptItem == null) {
			return cupStatus + "-";
		}

		// An item that is not multi-core has no per-CPU state to read.
		if (!(interruptItem instanceof IMultiCoreInterruptItem)) {
			return cupStatus + "_";
		}
		IMultiCoreInterruptItem multiCoreItem = (IMultiCoreInterruptItem) interruptItem;

		String cpuValue = multiCoreItem.getCPUStatus(cpu) ? "Used" : "Unused";
		return cupStatus + cpuValue;
	}

	private String getOldhandlername() {
		String handlername = Messages.InterruptMigration_HandlerName;
		// An empty result tells getOldStautusColumn to leave out the handler line.
		if (!itemMemento.contains("interruptHandlerName")) {
			return "";
		}
		String handlernameValue = itemMemento.getString("interruptHandlerName");
		return handlername + handlernameValue;
	}

	private String getNewhandlername() {
		String handlername = Messages.InterruptMigration_HandlerName;
		String handlernameValue = interruptItem.getInterruptHanderName();
		return handlername + handlernameValue;
	}

	/**
	 * Lines in order: used state, priority, OS management, handler name when saved, then one line
	 * for each saved CPU child in memento order.
	 */
	private String getOldStautusColumn() {
		String oldStatus = getOldUsed();
		oldStatus += HTMLLINEBREAK + getOldPriority();
		oldStatus += HTMLLINEBREAK + getOldOSManagement();
		if(!getOldhandlername().equals("")){
		    oldStatus += HTMLLINEBREAK + getOldhandlername();
		}

		Collection<Memento> cpuItems = itemMemento.getChildren("Item");
		for (Memento cpuItem : cpuItems) {
			oldStatus += HTMLLINEBREAK + getOldCpuUsed(cpuItem.getId());
		}
		return oldStatus;
	}

	private String getNewStautusColumn() {
		if (this.interruptItem == null) {
			return "-";
		}
		String newStatus = getNewUsed();
		newStatus += HTMLLINEBREAK + getNewPriority();
		newStatus += HTMLLINEBREAK + getNewOSManagement();
		if(!getNewhandlername().equals("")){
		    newStatus += HTMLLINEBREAK + getNewhandlername();
		}
		// Per-CPU lines are added only when the item is multi-core and the model reports
		// multi-core support; otherwise the status ends after the handler line.
		if (this.interruptItem instanceof IMultiCoreInterruptItem) {
			if (!this.interruptModel.isSupportMultiCore()) {
				return newStatus;
			}
			for (String cpu : ((IMultiCoreInterruptItem) interruptItem).getCPUSupport()) {
				newStatus += HTMLLINEBREAK + getNewCpuUsed(cpu);
			}
			return newStatus;
		}
		return newStatus;
	}

	/**
	 * A row succeeds only when the item still exists and its formatted function list equals the
	 * saved one exactly, order included; saved "a/b" against current "b/a" is a mismatch.
	 */
	private String getMatchColumn() {
		if (this.interruptItem == null) {
			return Messages.InterruptMigration_Fails+Messages.InterruptMigration_Option_NotExist;
		}
		if (!getOldFunctionColumn().equals(getNewFunctionColumn())) {
			return Messages.InterruptMigration_Fails+Messages.InterruptMigration_Assignment_Mismatch;
		}
		return Messages.InterruptMigration_Succeed;
	}

}
