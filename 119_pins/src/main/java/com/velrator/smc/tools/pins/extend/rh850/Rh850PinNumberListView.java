/*
 * RH850 version of the pin number list view, with two changes. The reset-symbolic-name action
 * appears in the context menu only when the project's device supports symbolic names. The pin
 * function column is built with its own label provider and Rh850FunctionEditingSupport. The label
 * provider depends on the editing-support field to decide whether a row gets the drop-down image.
 */
package com.velrator.smc.tools.pins.extend.rh850;

import com.velrator.jface.viewers.epl.StyledColumnLabelProvider;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.view.list.PinNumberListView;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.util.Arrays;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class Rh850PinNumberListView extends PinNumberListView {
	private Rh850FunctionEditingSupport rh850FunctionEditingSupport;
	private ISMCProject project;
	public Rh850PinNumberListView(IPinAllocator allocator, Composite parent,
			int style) {
		super(allocator, parent, style);
		project = allocator.getProject();
	}

	@Override
	protected void updateColumn() {
		super.updateColumn();

		// This runs after every super.updateColumn(), so the menu is re-synced each time. The
		// contains check keeps repeated calls from adding the reset entry twice.
		if (!PlatformInfoUtil.isDeviceForSymbolicNameFeature(project)) {
			menuManager.remove(new ActionContributionItem(this.resetSymbolicNameAction));
		} else {
			if (!Arrays.asList(menuManager.getItems()).contains(new ActionContributionItem(this.resetSymbolicNameAction))) {
				menuManager.add(new ActionContributionItem(this.resetSymbolicNameAction));
			}
		}

	}

	@Override
	protected void createPinFunctionColumn() {
		// The function column is 100 pixels wide.
		TreeViewerColumn tvcFunction = createTableViewerColumn(
				Messages.Pins_PinFunction, 100);
		tvcFunction.setLabelProvider(new StyledColumnLabelProvider(){
			@Override
			public String getText(Object element) {
				// Rows that are not Rh850PinNumberModel fall back to the base label provider's
				// text.
				if (element instanceof Rh850PinNumberModel) {
					Rh850PinNumberModel pinNumModel = (Rh850PinNumberModel) element;
					return pinNumModel.getPinFunction() + ""; //$NON-NLS-1$
				} else
					return super.getText(element);
			}

			public Color getForeground(Object element){
				if (element instanceof Rh850PinNumberModel) {
					Rh850PinNumberModel pinNumModel = (Rh850PinNumberModel) element;
					return pinNumModel.getColor();
				}
				return null;
			}

			public Image getImage(Object element) {
				// Only rows the editing support reports as editable get the drop-down image, which
				// marks the cell as a selectable list.
				if (rh850FunctionEditingSupport.canEdit(element)) {
					return dropImage;
				}
				return null;
			}
			});

		// The field is assigned after the label provider is attached but before any row is drawn.
		// getImage reads it, so it must not remain null once rendering starts.
		rh850FunctionEditingSupport = new Rh850FunctionEditingSupport(treeViewer);
		tvcFunction.setEditingSupport(rh850FunctionEditingSupport);
	}
}
