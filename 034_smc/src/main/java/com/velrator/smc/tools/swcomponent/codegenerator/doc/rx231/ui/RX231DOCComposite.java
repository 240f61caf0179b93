/*
 * Binds the DOC settings panel to this allocatable's options: each option is looked up by its id
 * and stored in a field the panel inherits, and the priority option gets a new label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx231.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.ip1b.ui.DOCCompositeIP1B;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import org.eclipse.swt.widgets.Composite;

public class RX231DOCComposite extends DOCCompositeIP1B {

	public RX231DOCComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeOption() {
		// Options are reached through the allocatable's adapter, so getAllocatable() must already
		// return the allocatable when this runs.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		messageService = Activator.getInstance().getService(IMessageService.class);
		
		optOperationMode = options.getOption("OperationModeOption");
		optConditionSele = options.getOption("ConditionSeleOption");
		optItemInitValue = options.getOption("IntialValue");
		// The same option also supplies the dynamic item, fetched by the same id and cast so the
		// panel works with a typed value.
		itemInitValue = (IDynamicItem)options.getOption("IntialValue").getItem("IntialValue");

		optDOPCFEnable = options.getOption("DOPCFEnable");
		
		optPriority = options.getOption("PriorityOption");
		
		optPriority = options.getOption("PriorityOption");
		// Replaces the option's display name with the DOC priority text.
		optPriority.setName(Messages.doc_pri);
	}
}
