/*
 * Provides a field editor made of a label and an editable combo listing the workbench-defined
 * encodings. doFillIntoGrid creates the controls, doLoad fills the combo from the store, and
 * selection or key events call updateValidState. That method checks the text with
 * Charset.isSupported, reports validity changes and fires VALUE events. doStore writes the text
 * back, resetting the key to its default when the text equals the workbench default encoding.
 */
package org.eclipse.wb.swt;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.util.List;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.WorkbenchEncoding;

public class SCEncodingFieldEditor extends FieldEditor{


	/**
	 * Created in doFillIntoGrid; it is null before that, which is why doLoad and setEnabled test
	 * for null.
	 */
	private Combo encodingCombo;

	/**
	 * Last validity reported to listeners; starting at true means the first invalid text fires an
	 * IS_VALID change.
	 */
	private boolean isValid = true;

	/**
	 * Last value sent in a VALUE event; it starts null, so the first valid text always fires one.
	 */
	private String oldSelectedEncoding;

/**
	 * Creates a new encoding field editor.
	 */
	public SCEncodingFieldEditor() {

	}

	/**
	 * Creates a encoding field editor.
	 *
	 * @param name     the name of the preference this field editor works on
	 * @param labelText the label text of the field editor
	 * @param parent   the parent of the field editor's control
	 */
	public SCEncodingFieldEditor(String name, String labelText, Composite parent) {
		super(name, labelText, parent);
	}

	@Override
	protected void adjustForNumColumns(int numColumns) {

		// With a label the combo gets the remaining columns, e.g. 3 columns give label 1 and combo
		// 2; without a label the combo spans all 3.
		if (numColumns > 1) {
			Label control = getLabelControl();
			int left = numColumns;
			if (control != null) {
				((GridData) control.getLayoutData()).horizontalSpan = 1;
				left--;
			}

			((GridData) encodingCombo.getLayoutData()).horizontalSpan = left;
		} else {
			Label control = getLabelControl();
			if (control != null) {
				((GridData) control.getLayoutData()).horizontalSpan = 1;
			}
			((GridData) encodingCombo.getLayoutData()).horizontalSpan = 1;
		}
	}

	@Override
	protected void doFillIntoGrid(Composite parent, int numColumns) {
		// The combo takes every column but the label's, with a minimum of 1; e.g. 4 columns give
		// the combo 3.
		int comboC = 1;
		if (numColumns > 1) {
			comboC = numColumns - 1;
		}

		Label control = getLabelControl(parent);
		GridData gd = new GridData();
		gd.horizontalSpan = 1;
		control.setLayoutData(gd);

		// SWT.NONE makes the combo editable, so users can type names absent from the list; the key
		// listener below validates such typed text.
		encodingCombo = new Combo(parent, SWT.NONE);
		gd = new GridData();
		gd.horizontalSpan = comboC;
		gd.horizontalAlignment = GridData.FILL;
		encodingCombo.setLayoutData(gd);

		encodingCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateValidState();
			}
		});

		// Also listen to key events because these don't trigger a selection
		// change event for text beeing edited
		encodingCombo.addKeyListener(new KeyAdapter() {

			@Override
			public void keyReleased(KeyEvent e) {
				updateValidState();
			}
		});
	}

	@Override
	protected void doLoad() {
		if (encodingCombo != null) {
			List<String> encodings = WorkbenchEncoding.getDefinedEncodings();
			String selectedEncoding = getStoredValue();
			fillEncodingsCombo(encodings, selectedEncoding);
			// The combo shows the default and is marked as presenting the default only when no
			// stored value was returned.
			updateEncodingState(selectedEncoding == null);
		}
	}

	/**
	 * Retrieves the encoding value stored in the preference store.
	 *
	 * @return the stored encoding value.
	 */
	protected String getStoredValue() {
		return getPreferenceStore().getString(getPreferenceName());
	}

	@Override
	protected void doLoadDefault() {
		// Only the combo and the default flag change here; the store is not touched until doStore.
		updateEncodingState(true);
	}

	@Override
	protected void doStore() {
		String encoding = getSelectedEncoding();
		// Writing is skipped when the combo text already equals the stored value.
		if (hasSameEncoding(encoding)) {
			return;
		}
		// Choosing the workbench default, e.g. "UTF-8" when that is the default, resets the key
		// rather than storing the name explicitly.
		if (encoding.equals(findDefaultEncoding())) {
			getPreferenceStore().setToDefault(getPreferenceName());
		} else {
			getPreferenceStore().setValue(getPreferenceName(), encoding);
		}
	}

	@Override
	public int getNumberOfControls() {
		// One column for the label and the rest for the combo, matching adjustForNumColumns.
		return 2;
	}

	@Override
	public boolean isValid() {
		return isValid;
	}

	@Override
	protected void refreshValidState() {
		updateValidState();
	}

	/**
	 * Overridden.
	 *
	 * @see org.eclipse.jface.preference.FieldEditor#setPreferenceStore(org.eclipse.jface.preference.IPreferenceStore)
	 */
	@Override
	public void setPreferenceStore(IPreferenceStore store) {
		super.setPreferenceStore(store);
	}

	@Override
	public void setEnabled(boolean enabled, Composite parent) {
		if (encodingCombo != null) {
			encodingCombo.setEnabled(enabled);
		}
	}

	/**
	 * Queries the default encoding. Default implementation returns the result
	 * of {@link WorkbenchEncoding#getWorkbenchDefaultEncoding()}.
	 *
	 * @return the default encoding
	 */
	protected String findDefaultEncoding() {
		return WorkbenchEncoding.getWorkbenchDefaultEncoding();
	}

	private void fillEncodingsCombo(List<String> encodings, String selectedEncoding) {
		// The item list is replaced on each load, so repeated loads do not add duplicate entries.
		String[] encodingStrings = new String[encodings.size()];
		encodings.toArray(encodingStrings);
		encodingCombo.setItems(encodingStrings);
		if (selectedEncoding == null) {
			encodingCombo.setText(findDefaultEncoding());
		} else {
			encodingCombo.setText(selectedEncoding);
		}
	}

	private void updateEncodingState(boolean useDefault) {
		if (useDefault) {
			encodingCombo.setText(findDefaultEncoding());
		}
		setPresentsDefaultValue(useDefault);
		updateValidState();
	}

	private void updateValidState() {
		// The error message and the IS_VALID event change only on transitions, so repeated key
		// releases on the same invalid text do not re-fire them.
		boolean isValidNow = isEncodingValid();
		if (isValidNow != isValid) {
			isValid = isValidNow;

			if (isValid) {
				clearErrorMessage();
			} else {
				showErrorMessage("The selected encoding is not supported.");
			}

			fireStateChanged(IS_VALID, !isValid, isValid);
		}

		String newValue = getSelectedEncoding();
		// Invalid text never updates oldSelectedEncoding, so after an invalid edit the next valid
		// value is compared with the last valid one.
		if (isValid && !newValue.equals(oldSelectedEncoding)) {
			fireValueChanged(VALUE, oldSelectedEncoding, newValue);
			oldSelectedEncoding = newValue;
		}
	}

	private String getSelectedEncoding() {
		return encodingCombo.getText();
	}

	private boolean isEncodingValid() {
		try {
			// A malformed name such as "UTF 8", which contains a space, throws
			// IllegalCharsetNameException and is treated as unsupported.
			return Charset.isSupported(encodingCombo.getText());
		} catch (IllegalCharsetNameException t) {
			return false;
		}
	}

	private boolean hasSameEncoding(String encodingSetting) {
		String current = getStoredValue();
		// A missing selection counts as unchanged when the store holds nothing or an empty string.
		if (encodingSetting == null) {
			if (current == null || current.isEmpty()) {
				return true;
			} else {
				return false;
			}
		}

		return encodingSetting.equals(current);
	}
}
