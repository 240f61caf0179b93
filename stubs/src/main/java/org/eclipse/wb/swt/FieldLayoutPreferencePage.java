// Replacement for WindowBuilder's FieldLayoutPreferencePage, which no registry serves: a preference page whose field editors sit in composites that the subclass lays out itself.
package org.eclipse.wb.swt;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The subclass builds the controls in {@link #createPageContents(Composite)} and hands each field
 * editor to {@link #addField(FieldEditor)}. The page then joins the editors to its preference
 * store, loads them, stores them on OK and resets them on Restore Defaults. The page is valid
 * while every editor is valid.
 */
public abstract class FieldLayoutPreferencePage extends PreferencePage implements IPropertyChangeListener {

	private final List<FieldEditor> fields = new ArrayList<>();

	/**
	 * Creates the controls of the page, field editors included.
	 *
	 * @param parent the parent of the page's controls
	 * @return the top control of the page
	 */
	protected abstract Control createPageContents(Composite parent);

	/**
	 * Adds a field editor that was created in the page's controls.
	 *
	 * @param editor the field editor
	 */
	protected void addField(FieldEditor editor) {
		fields.add(editor);
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = createPageContents(parent);
		for (FieldEditor field : fields) {
			field.setPage(this);
			field.setPropertyChangeListener(this);
			field.setPreferenceStore(getPreferenceStore());
			field.load();
		}
		checkState();
		return contents;
	}

	/**
	 * Makes the page valid exactly when every field editor is valid.
	 */
	protected void checkState() {
		boolean valid = true;
		for (FieldEditor field : fields) {
			valid = valid && field.isValid();
		}
		setValid(valid);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if (FieldEditor.IS_VALID.equals(event.getProperty())) {
			checkState();
		}
	}

	@Override
	protected void performDefaults() {
		for (FieldEditor field : fields) {
			field.loadDefault();
		}
		checkState();
		super.performDefaults();
	}

	@Override
	public boolean performOk() {
		for (FieldEditor field : fields) {
			field.store();
		}
		return true;
	}

	@Override
	public void dispose() {
		super.dispose();
		for (FieldEditor field : fields) {
			field.setPage(null);
			field.setPropertyChangeListener(null);
			field.setPreferenceStore(null);
		}
		fields.clear();
	}
}
