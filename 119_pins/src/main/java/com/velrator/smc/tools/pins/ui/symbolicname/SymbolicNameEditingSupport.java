/*
 * Lets users edit a pin's symbolic name directly in one column of a tree viewer, with the same
 * identifier and duplicate checks as the dialog. One text cell editor is shared by every row, and
 * its listener checks each change against the currently selected row's pin and shows an error or
 * warning tooltip under that cell. Committed values are written to the row's PinNumberModel, and
 * the row is redrawn. A project-wide name-check event is posted at most once between two content
 * changes in the editor.
 */
package com.velrator.smc.tools.pins.ui.symbolicname;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.event.SymbolicNameCheckEvent;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;
import com.velrator.smc.tools.pins.ui.view.list.CommentsTextCellEditorSupport;
import com.velrator.smc.tools.pins.utility.IdentifierToolTip;
import com.velrator.smc.tools.pins.utility.IdentifierValidator;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Only PinNumberModel rows are editable, and only when the model allows a symbolic name.
 */
public class SymbolicNameEditingSupport extends EditingSupport {
	private TreeViewer treeViewer;

	private IPinAllocator allocatorPin;
	private TextCellEditor ctxteditor;

	// Horizontal offset of the tooltip from the cell
	private static final int X_SHIFT = 16;

	// Set once the check event has been posted for the current edit
	private boolean isEnter;

	public SymbolicNameEditingSupport(final TreeViewer viewer, final IPinAllocator allocator,
			int symbolicColumnIndex) {
		super(viewer);
		this.treeViewer = viewer;
		isEnter = false;
		this.allocatorPin = allocator;
		// The column index is also used later to find the edited cell's bounds for placing
		// tooltips.
		ctxteditor = new CommentsTextCellEditorSupport(treeViewer, symbolicColumnIndex);

		// Create tooltip for error
		IdentifierToolTip errorToolTip = new IdentifierToolTip(viewer.getTree(), SWT.ICON_ERROR);

		// Create tooltip for warning
		IdentifierToolTip warningToolTip = new IdentifierToolTip(viewer.getTree(), SWT.ICON_WARNING);

		// Add listener for finding input text error
		ctxteditor.addListener(new ICellEditorListener() {
			@Override
			public void editorValueChanged(boolean oldValidState, boolean newValidState) {
				isEnter = false;
				// The edited row is taken from the tree selection, so with nothing selected no
				// check or tooltip runs.
				TreeItem[] items = viewer.getTree().getSelection();
				if (items.length == 0) {
					return;
				}

				String symbolicName = ctxteditor.getValue().toString();
				PinNumberModel pinNumItem = (PinNumberModel) items[0].getData();

				if (!IdentifierValidator.validateSymbolicName(symbolicName)) {
					warningToolTip.hide();
					showToolTip(errorToolTip, IdentifierToolTip.INFO_INVALID);
				} else if (IdentifierValidator.isValueDuplicated(symbolicName, pinNumItem.getPinNumber(),
						allocatorPin)) {
					errorToolTip.hide();
					showToolTip(warningToolTip, IdentifierToolTip.INFO_DUPLICATE);
				} else {
					hideToolTips();
				}
			}

			@Override
			public void cancelEditor() {
				hideToolTips();
			}

			@Override
			public void applyEditorValue() {
				hideToolTips();
			}

			// Places the tooltip 16 pixels right of the cell's left edge and just below it, so a
			// cell at x 100, y 40, height 20 gives (116, 60).
			private void showToolTip(IdentifierToolTip toolTip, IdentifierToolTip.IdentifierToolTipInfo info) {
				TreeItem[] items = viewer.getTree().getSelection();
				if (items.length == 0) {
					return;
				}
				Rectangle bounds = items[0].getBounds(symbolicColumnIndex);
				toolTip.setLocation(new Point(bounds.x + X_SHIFT, bounds.y + bounds.height));
				toolTip.show(info);
			}

			private void hideToolTips() {
				errorToolTip.hide();
				warningToolTip.hide();
			}
		});
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return ctxteditor;
	}

	@Override
	protected boolean canEdit(Object element) {
		if (element instanceof PinNumberModel) {
			PinNumberModel model = (PinNumberModel) element;
			return model.canAddSymbolicName();
		}
		return false;
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof PinNumberModel) {
			PinNumberModel model = (PinNumberModel) element;
			return model.getSymbolicName();
		}

		// Rows that are not pins show an empty string.
		return "";
	}

	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof PinNumberModel) {
			PinNumberModel model = (PinNumberModel) element;
			// A null value is stored as an empty name, which clears the pin's symbolic name.
			if (value == null) {
				model.setSymbolicName("");
			} else {
				model.setSymbolicName((String) value);
			}

			// Post the check event only once per edit
			if (!isEnter) {
				isEnter = true;
				ISMCProject project = this.allocatorPin.getProject();
				SymbolicNameCheckEvent.postEvent(project);
			}

			// notify the viewer to update
			getViewer().update(element, null);
		}
	}
}
