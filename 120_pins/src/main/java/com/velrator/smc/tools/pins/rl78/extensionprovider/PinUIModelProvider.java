/*
 * Supplies the RL78 pieces of the pin views. The assigned-function list view and its per-function
 * model come from RL78 classes, while the pin-number list view and pin-number model are not
 * offered and come back as null.
 */
package com.velrator.smc.tools.pins.rl78.extensionprovider;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.ui.IPinUIModelProvider;
import com.velrator.smc.tools.pins.ui.pinmodel.AssignedPinFunctionModel;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;
import com.velrator.smc.tools.pins.ui.rl78.pinmodel.RL78AssignedPinFunctionModel;
import com.velrator.smc.tools.pins.ui.rl78.view.list.RL78AssignedPinFunctionListView;
import com.velrator.smc.tools.pins.ui.view.list.PinFunctionListView;
import com.velrator.smc.tools.pins.ui.view.list.PinNumberListView;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.PatternFilter;

public class PinUIModelProvider implements IPinUIModelProvider {

	@Override
	public PinNumberListView getPinNumberListView(IPinAllocator allocator,
			Composite parent, int style) {
		// Returns null for any arguments, so callers get no pin-number list view for RL78.
		return null;
	}

	@Override
	public PinNumberModel getPinNumberModel(IPinAllocator allocator, String pinNumber) {
		// Likewise null for every pin number.
		return null;
	}

	@Override
	public PinFunctionListView getPinFunctionListView(ISMCProject project,
			PatternFilter patternFilter, Composite parent, int style) {
		return new RL78AssignedPinFunctionListView(project, patternFilter, parent, style);
	}

	@Override
	public AssignedPinFunctionModel getAssignedPinFunctionModel(IPinAllocator allocator, String functionId) {
		// Builds a new model on each call, bound to the given allocator and function id.
		return new RL78AssignedPinFunctionModel(allocator, functionId);
	}
}
