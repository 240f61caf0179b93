package com.velrator.smc.tools.pins.ui.view.list;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.nebula.widgets.tablecombo.TableCombo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Base cell editor whose combo dropdown can open by itself, depending on how editing was started.
 * Subclasses refresh the item list through updateItems.
 */
abstract class AbstractComboCellEditor extends CellEditor {

	/**
	 * Combo cell editor activator mask for dropdown on mouse activation events.
	 */
	public static final int DROP_DOWN_ON_MOUSE_ACTIVATION = 1;

	/**
	 * Combo cell editor activator mask for dropdown on key activation events.
	 */
	public static final int DROP_DOWN_ON_KEY_ACTIVATION = 1 << 1;

	/**
	 * Combo cell editor activator mask for dropdown on programmatic activation
	 * events.
	 */
	public static final int DROP_DOWN_ON_PROGRAMMATIC_ACTIVATION = 1 << 2;

	/**
	 * Combo cell editor activator mask for dropdown on traverse activation
	 * events.
	 */
	public static final int DROP_DOWN_ON_TRAVERSE_ACTIVATION = 1 << 3;

	/**
	 * Bit mask of DROP_DOWN_ON_* flags. 0 means the dropdown never opens automatically.
	 */
	private int activationStyle = 0;

	AbstractComboCellEditor(Composite parent, int style) {
		super(parent, style);

	}

	AbstractComboCellEditor() {
		super();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.jface.viewers.CellEditor#activate(org.eclipse.jface.viewers.
	 * ColumnViewerEditorActivationEvent)
	 */
	@Override
	public void activate(ColumnViewerEditorActivationEvent activationEvent) {
		super.activate(activationEvent);
		// With no flags set, activation behaves like a plain CellEditor.
		if (this.activationStyle == 0) {
			return;
		}
		boolean dropDown = false;
		// Each activation event type is tested only against its own mask bit. The first match
		// decides.
		if ((activationEvent.eventType == 2 || activationEvent.eventType == 3)
				&& (this.activationStyle & DROP_DOWN_ON_MOUSE_ACTIVATION) != 0) {
			dropDown = true;
		} else if (activationEvent.eventType == 1
				&& (this.activationStyle & DROP_DOWN_ON_KEY_ACTIVATION) != 0) {
			dropDown = true;
		} else if (activationEvent.eventType == 4
				&& (this.activationStyle & DROP_DOWN_ON_PROGRAMMATIC_ACTIVATION) != 0) {
			dropDown = true;
		} else if (activationEvent.eventType == 5
				&& (this.activationStyle & DROP_DOWN_ON_TRAVERSE_ACTIVATION) != 0) {
			dropDown = true;
		}

		if (dropDown) {
			// asyncExec runs this later on the UI thread, so the dropdown opens after activation
			// has completed rather than during it.
			getControl().getDisplay().asyncExec(new Runnable() {

				@Override
				public void run() {
					// refresh the items while keeping the current selection, then open the dropdown
					final int selection = ((TableCombo) getControl())
							.getSelectionIndex();
					updateItems(getControl());
					((TableCombo) getControl()).select(selection);
					((TableCombo) getControl()).setTableVisible(true);
				}
			});
		}
	}

	/**
	 * Sets the activation events on which the dropdown of the combo opens
	 * automatically.
	 *
	 * @param activationStyle
	 *            Activation styles of a cell editor represented as a bit mask.
	 *            For example: DROP_DOWN_ON_MOUSE_ACTIVATION |
	 *            DROP_DOWN_ON_KEY_ACTIVATION.
	 * @see {@link #DROP_DOWN_ON_KEY_ACTIVATION}
	 * @see {@link #DROP_DOWN_ON_MOUSE_ACTIVATION}.
	 * @see {@link #DROP_DOWN_ON_PROGRAMMATIC_ACTIVATION}.
	 * @see {@link #DROP_DOWN_ON_TRAVERSE_ACTIVATION}.
	 */
	public void setActivationStyle(int activationStyle) {
		// Not validated: any OR of the flags is taken, and 0 turns automatic dropdown off.
		this.activationStyle = activationStyle;
	}

	/**
	 * Updates the dropdown list of the combo. This method is called just before
	 * the dropdown is opened.
	 *
	 * @param control
	 *            the combo box control
	 */
	public void updateItems(Control control) {

	}

}
