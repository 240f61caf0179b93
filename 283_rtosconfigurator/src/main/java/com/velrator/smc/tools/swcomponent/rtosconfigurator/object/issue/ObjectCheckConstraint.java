/*
 * Checks the values in an object allocatable's tables against permitted-value constraints and
 * flags duplicated cells. checkConstraint loads every non-blank cell, plus the project values
 * named in each cell's constraint expressions, into the shared ConstraintEvaluator singleton. It
 * then marks duplicates and finally lets each tab check its own constraints. The evaluator
 * database is cleared and refilled on each run, and duplicate marking reads from it, so
 * setupDatabase must run before checkDuplicate. The other three interface methods have empty
 * bodies or return null.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.object.issue;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.issue.Constraint;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.issue.ConstraintEvaluator;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.issue.ICheckConstrain;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosColumn;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosTab;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.allocatable.ObjectAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IOption;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;

import java.util.Collection;

public class ObjectCheckConstraint implements ICheckConstrain {

	/**
	 * Set by checkConstraint and read by setupDatabase, prepareDataInConstraintExp and
	 * checkDuplicate, so those methods need an earlier checkConstraint call.
	 */
	private ObjectAllocatable allocatable;
	private ConstraintEvaluator constraintEva;

	/**
	 * Joins the row id and the column id into the data key stored in the evaluator.
	 */
	private static final String SEPARATOR = ",";

	/*
	 * Using for method in Interface, Having no implement
	 */
	@Override
	public void removeItem(String objectID) {

	}

	/*
	 * Using for method in Interface, Having no implement
	 */
	@Override
	public String checkConstrain(String controlId, String currentData, String objectID, ISMCProject project) {
		return null;
	}

	/*
	 * Using for method in Interface, Having no implement
	 */
	@Override
	public void checkAllData(AbstractAllocatable allocatable) {

	}

	/**
	 * Using Check Constraint to check permitted value in object table
	 */
	@Override
	public void checkConstraint(AbstractAllocatable allocatable) {

		// Other allocatable types are ignored without any check.
		if (allocatable instanceof ObjectAllocatable) {
			this.allocatable = (ObjectAllocatable) allocatable;
		} else {
			return;
		}
		constraintEva = ConstraintEvaluator.getInstance();

		setupDatabase();

		checkDuplicate();

		for (AbstractAllocatable tab : allocatable.getChildren()) {
			tab.checkContrain();
		}
	}

	// Set Up constraint evaluator database before check permitted information
	// in object table and RTOS task table
	public void setupDatabase() {
		constraintEva.cleanDatabase();

		for (AbstractAllocatable tab : allocatable.getChildren()) {

			for (AbstractAllocatable row : tab.getChildren()) {
				String rowId = row.getId();

				IAllocatableOptionSource optionSrc = row.getAdapter(IAllocatableOptionSource.class);

				for (IOption option : optionSrc.getOptions()) {
					String columnId = option.getId();
					// Empty or whitespace-only values are skipped, so blank cells are not stored
					// as data for duplicate checks.
					if (option.getValue().matches("^\\s*$")) {
						continue;
					}
					// Stored under the column id with key rowId,columnId; e.g. row task1 and
					// column priority give task1,priority, which checkDuplicateInside later splits
					// apart.
					constraintEva.addData(columnId, rowId + SEPARATOR + columnId, option.getValue());
					prepareDataInConstraintExp(option.getConstraints());
				}
			}
		}
	}

	// Get data which relative to permitted value expression(s) from smcproject
	private void prepareDataInConstraintExp(Collection<Constraint> constraints) {
		ISMCProject project = this.allocatable.getConfiguration().getProject();
		for (Constraint constraint : constraints) {
			String expression = constraint.getExpression();

			// Each id the evaluator finds in the expression is looked up in the project
			// configuration, and empty or missing values are not added.
			constraintEva.getDataId(expression).forEach((macroId) -> {
				String macroValue = RTOSConfigDataUtility.getConfigValue(macroId, project);
				if (macroValue != null && !macroValue.isEmpty()) {
					constraintEva.addData(macroId, macroValue);
				}
			});

		}

	}

	public void checkDuplicate() {
		for (RtosTab rtosTab : this.allocatable.getRtosObject().getTabList()) {

			AbstractAllocatable tabAllocatable = allocatable.getChild(rtosTab.getTabId());

			if (tabAllocatable == null) {
				continue;
			}
			for (RtosColumn column : rtosTab.getColumnList()) {

				for (AbstractAllocatable rowAllocatable : tabAllocatable.getChildren()) {
					IOption option = rowAllocatable.getAdapter(IAllocatableOptionSource.class).getOption(column.getColumnId());
					// Flags from an earlier run are cleared on every row first, so only duplicates
					// found in this run stay marked.
					option.setDuplicateData(false);
				}
				// Inside duplicates compare rows within the same column, while outside duplicates
				// compare against the other data ids listed for the column.
				if (!column.isAllowDuplicatedDataInside()) {
					checkDuplicateInside(column, tabAllocatable);
				}

				if (!column.getCheckDuplicateOutside().isEmpty()) {
					checkDuplicateOutside(column, tabAllocatable);
				}

			}
		}

	}

	private void checkDuplicateInside(RtosColumn column, AbstractAllocatable tabAllocatable) {
		Collection<String> duplicatedDataInside = constraintEva.getDuplicate(column.getColumnId());
		for (String dataId : duplicatedDataInside) {
			// For task1,priority the row id is task1 and the option id is priority, taken as the
			// first and last comma-separated pieces.
			String rowId = dataId.split(SEPARATOR)[0];
			String optionId = dataId.split(SEPARATOR)[dataId.split(SEPARATOR).length - 1];
			IAllocatableOptionSource optionSource = tabAllocatable.getChild(rowId).getAdapter(IAllocatableOptionSource.class);

			IOption option = optionSource.getOption(optionId);
			option.setDuplicateData(true);
		}
	}

	private void checkDuplicateOutside(RtosColumn column, AbstractAllocatable tabAllocatable) {

		for (String checkDupId : column.getCheckDuplicateOutside()) {
			for (AbstractAllocatable rowAllocatable : tabAllocatable.getChildren()) {
				IOption option = rowAllocatable.getAdapter(IAllocatableOptionSource.class).getOption(column.getColumnId());
				// A row is marked when its value is already stored in the evaluator under one of
				// the listed ids.
				if (constraintEva.isExist(checkDupId, option.getValue())) {
					option.setDuplicateData(true);
				}
			}
		}
	}
}
