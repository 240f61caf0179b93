/*
 * Lets a single template node be dragged out of the navigator as template persistence data. The
 * transfer is fetched once when the class loads; when it is null, drag start is refused and
 * setDragData writes nothing.
 */
package com.velrator.smc.devassist.provider;

import com.velrator.smc.devassist.nodes.ITemplateNode;

import org.eclipse.jface.text.templates.persistence.TemplatePersistenceData;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.ui.navigator.CommonDragAdapterAssistant;

/**
 * Provides the ability to drag a single {@link ITemplateNode}. Only the
 * templates transfer is supported, and only when it is available.
 */
public class DevAssistDragAdapterAssistant extends CommonDragAdapterAssistant {

	private static final Transfer TEMPLATES_TRANSFER = TemplateUtilsAccessor.getTemplatesTransfer();

	@Override
	public Transfer[] getSupportedTransferTypes() {
		if (TEMPLATES_TRANSFER != null) {
			return new Transfer[] { TEMPLATES_TRANSFER };
		}
		return new Transfer[0];
	}

	@Override
	public void dragStart(DragSourceEvent anEvent, IStructuredSelection aSelection) {
		super.dragStart(anEvent, aSelection);
		// The drag goes ahead only if a transfer is offered and the selection is exactly one
		// template node; super runs first, so this assignment decides the final value.
		anEvent.doit = (getSupportedTransferTypes().length != 0) && (getTemplateNode(aSelection) != null);
	}

	@Override
	public boolean setDragData(DragSourceEvent event, IStructuredSelection selection) {
		ITemplateNode node = getTemplateNode(selection);
		if (node != null && TEMPLATES_TRANSFER != null) {
			// Data is supplied only for the requested data type and only when the node adapts to
			// persistence data; false tells the caller nothing was set.
			if (TEMPLATES_TRANSFER.isSupportedType(event.dataType)) {
				TemplatePersistenceData data = node.getAdapter(TemplatePersistenceData.class);
				if (data != null) {
					event.data = new TemplatePersistenceData[] { data };
					return true;
				}
			}
		}
		return false;
	}

	private ITemplateNode getTemplateNode(IStructuredSelection selection) {
		if (selection == null || selection.size() != 1 || !(selection.getFirstElement() instanceof ITemplateNode)) {
			return null;
		}
		return (ITemplateNode) selection.getFirstElement();
	}
}
