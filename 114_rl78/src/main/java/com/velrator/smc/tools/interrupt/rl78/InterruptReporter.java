/*
 * Builds the interrupt migration report: a section holding a summary paragraph and a six-column
 * table that compares each saved interrupt setting with the project's current interrupt model.
 * getElements writes the header row and then calls getNewConfigForTracker. That method looks up
 * each tracker's vector number in the model, copies the new bank, priority, name and used state
 * into the tracker, and sets its status through Tracker.match or a failure message. Group
 * interrupts are resolved per function id by analysisGroupInterrupt and analysisEffectiveBinding.
 * Body rows are then drawn from the updated trackers, so every call rewrites the shared Tracker
 * objects.
 */
package com.velrator.smc.tools.interrupt.rl78;

import com.velrator.smc.report.AbstractElement;
import com.velrator.smc.report.IReporter;
import com.velrator.smc.report.Paragraph;
import com.velrator.smc.report.Section;
import com.velrator.smc.report.Table;
import com.velrator.smc.report.TableBody;
import com.velrator.smc.report.TableData;
import com.velrator.smc.report.TableHead;
import com.velrator.smc.report.TableRow;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.interrupt.rl78.international.Messages;
import com.velrator.smc.tools.interrupt.rl78.model.FunctionItem;
import com.velrator.smc.tools.interrupt.rl78.model.GroupInterruptItem;
import com.velrator.smc.tools.interrupt.rl78.model.IInterruptItem;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptConstants;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptController;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptItem;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class InterruptReporter implements IReporter {

	private InterruptDeserializeTracker interruptDeserializeTracker;

	private InterruptController interruptController;
	
	/**
	 * Separates the lines inside a single status cell.
	 */
	private static final String HTMLLINEBREAK = "<br>"; //$NON-NLS-1$
	
	public InterruptReporter(InterruptDeserializeTracker interruptDeserializeTracker,InterruptController interruptController){
		this.interruptDeserializeTracker = interruptDeserializeTracker;
		this.interruptController = interruptController; 
	}
	
	/**
	 * Uses the vector number as the lookup key. When it is missing from the model, the status is
	 * set to failure with not-exist, success becomes false and newName becomes null, so the report
	 * shows "-". The success flag is set on this path only.
	 */
	private void getNewConfigForTracker(){
		
		for (Tracker tracker : interruptDeserializeTracker.geTrackers()) {
			IInterruptItem item = interruptController.getInterruptModel().getOriginalInterruptByVectNum(tracker.getVectorNum());
			if (item == null) {
				tracker.setStatus(Messages.InterruptMigration_Fails + Messages.InterruptMigration_Option_NotExist);
				tracker.setSuccess(false);
				tracker.setNewName(null);
				continue;
			}

			// These are copied before any match() call so that the comparison uses the model's
			// values.
			tracker.setNewBank(item.getBank());
			tracker.setNewPriority(item.getPriority());

			if (item instanceof InterruptItem) {
				InterruptItem interruptItem = (InterruptItem) item;
				tracker.setNewName(interruptItem.getInterruptFunName());
				tracker.setNewUsed(interruptItem.isInUsed());
				tracker.match();
			}

			// Called for every item that was found, but it acts only on group items.
			analysisGroupInterrupt(item,tracker);
		}
	}
	
	/**
	 * Searches the group's function items for an id equal to the tracker id. On a hit it takes the
	 * function name, and derives the used state from the bindings stored in getCgUsedFunctions
	 * under that function id, where no entry means not used. It then calls match().
	 */
	private void analysisGroupInterrupt(IInterruptItem item,Tracker tracker){
		
		if (item instanceof GroupInterruptItem) {
			GroupInterruptItem groupItem = (GroupInterruptItem) item;
			boolean isExist = false;
			for (FunctionItem functionItem : groupItem.getFunctionItems()) {
				if (functionItem.getFunctionId().equals(tracker.getId())) {

					tracker.setNewName(functionItem.getFunctionName());
					Set<IInterruptBinding> bindings = interruptController.getInterruptModel().getCgUsedFunctions().get(functionItem.getFunctionId());

					if (bindings == null) {
						tracker.setNewUsed(false);
					} else {
						// handle the one that has effectiveBinding
						analysisEffectiveBinding(tracker,bindings);
					}
					// If several function items share the id, each one repeats these steps and the
					// last one's name and status win.
					tracker.match();
					isExist = true;
				}
			}
			// The bank and priority were already copied, but a null name makes the new-status cell
			// show only "-".
			if (!isExist) {
				tracker.setNewName(null);
				tracker.setStatus(Messages.InterruptMigration_Fails + Messages.InterruptMigration_Option_NotExist);
			}
		}
	}
	
	/**
	 * An empty set changes nothing, so newUsed keeps whatever value it held before.
	 */
	private void analysisEffectiveBinding(Tracker tracker,Set<IInterruptBinding> bindings){
		// newUsed is true as soon as any binding is effective; otherwise it ends up false.
		for (IInterruptBinding binding : bindings) {
			if (binding.getEffective()) {
				tracker.setNewUsed(true);
				break;
			} else {
				tracker.setNewUsed(false);
			}
		}
	}
	
	/**
	 * The order matters: the header is built, then the trackers are refreshed, then one body row
	 * is written per tracker. This builds Section, then Paragraph and Table, then TableHead and
	 * TableBody, then TableRow, then TableData.
	 */
	public List<AbstractElement> getElements() {
		
		List<AbstractElement> rootElements = new LinkedList<AbstractElement>();
		Section settingSection = new Section();
		rootElements.add(settingSection);
		settingSection.setData(Messages.InterruptPage_PageName);

		Paragraph paragraph = new Paragraph();
		settingSection.addChild(paragraph);
		paragraph.setData(Messages.Interrupt_MigrationSummary);

		// add title and description
		Table table = new Table();
		settingSection.addChild(table);
		table.setData(Messages.Interrupt_TableHeader);

		TableHead tableHead = new TableHead();
		table.addChild(tableHead);
		
		TableRow headRow = new TableRow();
		tableHead.addChild(headRow);
		
		TableData headData = new TableData();
		// Only the first column title comes from InterruptConstants. The other five come from
		// Messages.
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
		
		// Must run before the body loop, which reads the new fields this call fills in.
		getNewConfigForTracker();

		TableBody tableBody = new TableBody();
		table.addChild(tableBody);

		for (Tracker tracker : interruptDeserializeTracker.geTrackers()) {

			TableRow bodyRow = new TableRow();
			tableBody.addChild(bodyRow);
			TableData bodyData = new TableData();
			bodyData.setData(tracker.getVectorNum());

			bodyRow.addChild(bodyData);

			bodyData = new TableData();
			bodyData.setData(tracker.getName());

			bodyRow.addChild(bodyData);

			bodyData = new TableData();
			// A null newName means no matching interrupt or function was found.
			if (tracker.getNewName() == null) {
				bodyData.setData("-"); //$NON-NLS-1$
			} else {
				bodyData.setData(tracker.getNewName());
			}
			bodyRow.addChild(bodyData);

			bodyData = new TableData();
			// The old-status cell joins the state, bank and priority with "<br>", giving state,
			// then "=" and the bank, then priority.
			String status = ""; //$NON-NLS-1$

			if (tracker.isUsed()) {
				status = status + Messages.Interrupt_InterruptState + Messages.Interrupt_InterruptUsed + HTMLLINEBREAK;
			} else {
				status = status + Messages.Interrupt_InterruptState + Messages.Interrupt_InterruptNotUse  + HTMLLINEBREAK;
			}
			// The stored integers are turned into display text by InterruptConstants.getBank and
			// getPriority.
			status = status + Messages.Interrupt_Bank + "=" + InterruptConstants.getBank(tracker.getBank())   //$NON-NLS-1$
					+ HTMLLINEBREAK;
			status = status + Messages.Interrupt_InterruptPriority + InterruptConstants.getPriority(tracker.getPriority());

			bodyData.setData(status);
			bodyRow.addChild(bodyData);

			bodyData = new TableData();
			String newStatus = ""; //$NON-NLS-1$

			// A null new name replaces the whole cell with "-".
			if (tracker.getNewName() == null) {
				newStatus = "-"; //$NON-NLS-1$
			} else {
				if (tracker.isNewUsed()) {
					newStatus = newStatus + Messages.Interrupt_InterruptState + Messages.Interrupt_InterruptUsed + HTMLLINEBREAK;
				} else {
					newStatus = newStatus + Messages.Interrupt_InterruptState + Messages.Interrupt_InterruptNotUse  + HTMLLINEBREAK;
				}
				newStatus = newStatus + Messages.Interrupt_Bank + "=" + InterruptConstants.getBank(tracker.getNewBank())   //$NON-NLS-1$
						+ HTMLLINEBREAK;
				newStatus = newStatus + Messages.Interrupt_InterruptPriority
						+ InterruptConstants.getPriority(tracker.getNewPriority());
			}
			bodyData.setData(newStatus);
			bodyRow.addChild(bodyData);

			bodyData = new TableData();
			// Stays null for a found item that is neither an InterruptItem nor a
			// GroupInterruptItem, because neither branch sets the status.
			bodyData.setData(tracker.getStatus());
			bodyRow.addChild(bodyData);
		}
		return rootElements;
	}
}
