/*
 * Extends table data with reads of the "dataName", "initialMode" and "initialValue" options, and
 * records assign groups to tell whether the data is used. Installing listeners also hooks the
 * dataName item so that edits refresh the data source's name info, and uninstalling unhooks that
 * same listener instance.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignGroup;

import java.util.HashMap;
import java.util.Map;

public class DiagramData extends TableData implements IDiagramData {

	private Map<String, IAssignGroup> assignGroups = new HashMap<String, IAssignGroup>();
	private IItemInputListener dataNameInputListener;

	@Override
	public String getDataName() {
		// Returns null when the option or its dynamic item is missing.
		IOption optDataName = getOption("dataName");
		IDynamicItem item = null;
		if (optDataName != null) {
			item = optDataName.getDynamicItem();

			if (item != null) {
				return item.getInput();
			}
		}
		return null;
	}

	@Override
	public DiagramDataInitMode getInitMode() {
		IOption optInitMode = getOption("initialMode");

		return optInitMode == null ? null : DiagramDataInitMode.getMode(optInitMode.getSelection().getId());
	}

	@Override
	public String getInitValue() {
		IOption optInitValue = getOption("initialValue");

		// A disabled or missing option yields null. Otherwise the result is the calculator's
		// actual input text, not the raw item input.
		if (optInitValue != null && optInitValue.getEnabled()) {
			IDynamicItem item = optInitValue.getDynamicItem();
			if (item != null) {
				IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
				return calculator.getActualInput();
			}
		} else {
			return null;
		}

		return null;
	}

	@Override
	protected void installListener() {
		super.installListener();
		registerDataNameModifyListener();
	}

	@Override
	protected void unstallListener() {
		super.unstallListener();
		unregisterDataNameModifyListener();
	}

	private void registerDataNameModifyListener() {

		if (dataNameInputListener == null) {
			// The listener is created once and reused, so uninstall removes the same instance that
			// was added. The data source is captured when the listener is first built.
			dataNameInputListener = new IItemInputListener() {
				DiagramDataSource dataSource = (DiagramDataSource) getTableDataSource();

				@Override
				public void inputChanged(ItemInputEvent event) {
					dataSource.updataDataNameInfo();
				}
			};
		}

		IOption optDataName = getOption("dataName");
		IDynamicItem item = null;
		if (optDataName != null) {
			item = optDataName.getDynamicItem();

			if (item != null) {
				item.addInputListener(dataNameInputListener);
			}
		}
	}

	private void unregisterDataNameModifyListener() {
		if (dataNameInputListener == null) {
			return;
		}

		IOption optDataName = getOption("dataName");
		IDynamicItem item = null;
		if (optDataName != null) {
			item = optDataName.getDynamicItem();

			if (item != null) {
				item.removeInputListener(dataNameInputListener);
			}
		}
	}

	@Override
	public void addAssignGroup(IAssignGroup assignGroup) {
		// Groups without an id are ignored, and a group whose id already exists replaces the
		// earlier one.
		if (assignGroup == null || assignGroup.getId() == null || assignGroup.getId().isEmpty()) {
			return;
		}

		assignGroups.put(assignGroup.getId(), assignGroup);
	}

	@Override
	public void clearAssignGroups() {
		assignGroups.clear();
	}

	@Override
	public boolean getUsed() {
		// The data counts as used while at least one assign group is recorded; clearAssignGroups
		// makes it unused.
		return !(assignGroups.isEmpty());
	}

}
