// Replacement for Nebula's TableCombo widget, which no registry serves: a read-only text field with a drop-down table.
package org.eclipse.nebula.widgets.tablecombo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Combo whose choices are the rows of a table shown in a pop-up. The text shows column 0 of the
 * selected row; selection listeners hear of each pick.
 */
public class TableCombo extends Composite {

	private final Text text;
	private final Button arrow;
	private final Shell popup;
	private final Table table;
	private final List<SelectionListener> selectionListeners = new ArrayList<>();
	private final List<FocusListener> focusListeners = new ArrayList<>();
	private boolean closePopupAfterSelection = true;
	private int visibleItemCount = 10;

	public TableCombo(Composite parent, int style) {
		super(parent, style & (SWT.BORDER | SWT.FLAT));
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 0;
		setLayout(layout);
		text = new Text(this, SWT.SINGLE | (style & SWT.READ_ONLY));
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		arrow = new Button(this, SWT.ARROW | SWT.DOWN);
		arrow.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));
		popup = new Shell(getShell(), SWT.NO_TRIM | SWT.ON_TOP);
		popup.setLayout(new FillLayout());
		table = new Table(popup, SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL);

		arrow.addListener(SWT.Selection, e -> setTableVisible(!isTableVisible()));
		text.addListener(SWT.MouseDown, e -> {
			if (!text.getEditable()) {
				setTableVisible(!isTableVisible());
			}
		});
		text.addListener(SWT.KeyDown, e -> {
			if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
				int index = getSelectionIndex() + (e.keyCode == SWT.ARROW_DOWN ? 1 : -1);
				if (index >= 0 && index < table.getItemCount()) {
					select(index);
					fireSelection(false);
				}
			} else if (e.character == SWT.CR) {
				fireSelection(true);
			}
		});
		table.addListener(SWT.Selection, e -> pick(false));
		table.addListener(SWT.DefaultSelection, e -> pick(true));
		// Focus counts as lost only when it leaves the text, the arrow and the pop-up alike.
		Listener focusOut = e -> getDisplay().asyncExec(() -> {
			if (isDisposed()) {
				return;
			}
			Control focus = getDisplay().getFocusControl();
			if (focus != text && focus != arrow && focus != table) {
				popup.setVisible(false);
				Event event = new Event();
				event.widget = this;
				FocusEvent focusEvent = new FocusEvent(event);
				for (FocusListener listener : new ArrayList<>(focusListeners)) {
					listener.focusLost(focusEvent);
				}
			}
		});
		text.addListener(SWT.FocusOut, focusOut);
		table.addListener(SWT.FocusOut, focusOut);
		addListener(SWT.Dispose, e -> popup.dispose());
	}

	private void pick(boolean defaultSelection) {
		int index = table.getSelectionIndex();
		if (index >= 0) {
			text.setText(table.getItem(index).getText(0));
		}
		if (closePopupAfterSelection) {
			popup.setVisible(false);
			text.setFocus();
		}
		fireSelection(defaultSelection);
	}

	private void fireSelection(boolean defaultSelection) {
		Event event = new Event();
		event.widget = this;
		SelectionEvent selectionEvent = new SelectionEvent(event);
		for (SelectionListener listener : new ArrayList<>(selectionListeners)) {
			if (defaultSelection) {
				listener.widgetDefaultSelected(selectionEvent);
			} else {
				listener.widgetSelected(selectionEvent);
			}
		}
	}

	/**
	 * Creates one table column per title; the header shows only with more than one column.
	 */
	public void defineColumns(String[] columnHeaders) {
		for (TableColumn column : table.getColumns()) {
			column.dispose();
		}
		for (String header : columnHeaders) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(header);
		}
		table.setHeaderVisible(columnHeaders.length > 1);
	}

	/**
	 * Creates the given number of columns without titles.
	 */
	public void defineColumns(int numberOfColumns) {
		String[] headers = new String[numberOfColumns];
		Arrays.fill(headers, ""); //$NON-NLS-1$
		defineColumns(headers);
	}

	public void setItems(String[] items) {
		table.removeAll();
		for (String item : items) {
			new TableItem(table, SWT.NONE).setText(0, item);
		}
		text.setText(""); //$NON-NLS-1$
	}

	public int indexOf(String item) {
		for (int i = 0; i < table.getItemCount(); i++) {
			if (table.getItem(i).getText(0).equals(item)) {
				return i;
			}
		}
		return -1;
	}

	public Table getTable() {
		return table;
	}

	public int getSelectionIndex() {
		return table.getSelectionIndex();
	}

	/**
	 * Selects the row; an index outside the rows clears the selection and the text.
	 */
	public void select(int index) {
		if (index < 0 || index >= table.getItemCount()) {
			table.deselectAll();
			text.setText(""); //$NON-NLS-1$
			return;
		}
		table.setSelection(index);
		text.setText(table.getItem(index).getText(0));
	}

	public String getText() {
		return text.getText();
	}

	/**
	 * Shows the text as it is, whether or not a row holds it.
	 */
	public void setText(String string) {
		text.setText(string);
	}

	/**
	 * Sets how many rows the pop-up shows before it scrolls.
	 */
	public void setVisibleItemCount(int count) {
		visibleItemCount = count;
	}

	public void setClosePopupAfterSelection(boolean closePopupAfterSelection) {
		this.closePopupAfterSelection = closePopupAfterSelection;
	}

	public void setEditable(boolean editable) {
		text.setEditable(editable);
	}

	public boolean isTableVisible() {
		return popup.isVisible();
	}

	/**
	 * Opens the table below the text field, as wide as the combo, or closes it.
	 */
	public void setTableVisible(boolean visible) {
		if (visible) {
			for (TableColumn column : table.getColumns()) {
				column.pack();
			}
			Rectangle bounds = getDisplay().map(getParent(), null, getBounds());
			int rows = Math.min(Math.max(table.getItemCount(), 1), visibleItemCount);
			Point size = table.computeSize(SWT.DEFAULT, table.getItemHeight() * rows);
			popup.setBounds(bounds.x, bounds.y + bounds.height, Math.max(bounds.width, size.x), size.y);
			int index = table.getSelectionIndex();
			if (index >= 0) {
				table.showItem(table.getItem(index));
			}
			popup.setVisible(true);
			table.setFocus();
		} else {
			popup.setVisible(false);
		}
	}

	public void addSelectionListener(SelectionListener listener) {
		selectionListeners.add(listener);
	}

	public void removeSelectionListener(SelectionListener listener) {
		selectionListeners.remove(listener);
	}

	/**
	 * In this stub a focus listener hears only focusLost, sent once focus has left the text field
	 * and the pop-up table. focusGained is never sent, unlike SWT's FocusListener contract for a
	 * control, which reports focus coming in as well as going out.
	 */
	@Override
	public void addFocusListener(FocusListener listener) {
		focusListeners.add(listener);
	}

	@Override
	public void removeFocusListener(FocusListener listener) {
		focusListeners.remove(listener);
	}

	@Override
	public void addKeyListener(KeyListener listener) {
		text.addKeyListener(listener);
		table.addKeyListener(listener);
	}

	@Override
	public void addTraverseListener(TraverseListener listener) {
		text.addTraverseListener(listener);
		table.addTraverseListener(listener);
	}

	@Override
	public boolean setFocus() {
		return text.setFocus();
	}

	@Override
	public void setFont(Font font) {
		super.setFont(font);
		text.setFont(font);
		table.setFont(font);
	}

	@Override
	public void setToolTipText(String string) {
		super.setToolTipText(string);
		text.setToolTipText(string);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		text.setEnabled(enabled);
		arrow.setEnabled(enabled);
	}

	@Override
	public void setVisible(boolean visible) {
		if (!visible) {
			popup.setVisible(false);
		}
		super.setVisible(visible);
	}
}
