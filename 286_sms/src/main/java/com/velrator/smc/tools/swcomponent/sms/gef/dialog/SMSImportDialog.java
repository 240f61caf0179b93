/*
 * Lets the user pick one sequence file to import, either from a table of the configuration's
 * sequences or through a file chooser, and exposes the pick through getSequenceFilePath. The type
 * and function combos decide which sequences SequenceCollection supplies as table input. The
 * filter text narrows the rows by name, and column clicks flip the name sort order. Each handler
 * that changes the rows or the selection refreshes the description browser, sequenceFilePath and
 * the OK button from the first selected row. Links clicked in the description open in the system
 * browser instead of navigating inside the dialog.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.dialog;

import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.sequence.ISequence;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.LocationAdapter;
import org.eclipse.swt.browser.LocationEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class SMSImportDialog extends TitleAreaDialog {
	protected Combo cmbType;
	protected Combo cmbFunction;
	protected Text txtFilter;
	protected TableViewer tableViewer;
	protected Table table;
	protected Button btnBrowseOthers;
	protected Browser browserDescription;
	/**
	 * Result read after the dialog closes: the first selected row's path, a file chosen in the
	 * chooser, or null when no row is selected.
	 */
	private String sequenceFilePath;
	private SMSConfiguration configuration;
	private CustomizedFilter filter;
	/**
	 * Built from the configuration in the constructor, before createDialogArea fills the combos
	 * and the table from it.
	 */
	private SequenceCollection sequenceCollection;
	private static final int SIZE_WIDTH_DEFAULT = 500;
	private static final int SIZE_HIGHT_DEFAULT = 600;

	/**
	 * Keeps the description, the path and the OK button in step with the row the user picks.
	 */
	private SelectionAdapter tableSelectionAdapter = new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent e) {
			browserDescription.setText(getSequenceDescription());
			setSequenceFilePath();
			getButton(Window.OK).setEnabled(table.getSelectionCount() != 0);
		}
	};

	/**
	 * Verify fires before the text changes, so the future text is rebuilt from the old one. With
	 * old "mot" and "o" typed at the end, start = end = 3 and the result is "moto"; a deletion has
	 * empty event.text, with start..end covering the removed range.
	 */
	private Listener txtFilterListener = new Listener() {

		@Override
		public void handleEvent(Event event) {

			Text t = (Text) event.widget;
			String oldS = t.getText();

			String newS = oldS.substring(0, event.start) + event.text
					+ oldS.substring(event.end);
			filter.setSearchText(newS);
			// Refreshing can hide the selected row, so the OK button is re-evaluated afterwards.
			tableViewer.refresh();
			getButton(Window.OK).setEnabled(table.getSelectionCount() != 0);
		}
	};

	private LocationAdapter browserLocationAdapter = new LocationAdapter() {
		@Override
		public void changing(LocationEvent event) {
			// about:blank is let through because it is the location loaded when setText puts the
			// description into the browser.
			if (event.location.equals("about:blank")) { //$NON-NLS-1$
				return;
			}
			// desktop is null when the platform lacks Desktop support; the repeated
			// isDesktopSupported check keeps it from being dereferenced.
			Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
			if (Desktop.isDesktopSupported() && desktop.isSupported(Desktop.Action.BROWSE)) {
				String location = event.location;
				try {
					// Any "about:" text is stripped from the location before it becomes a URI;
					// failures are only logged.
					desktop.browse(new URI(location.replace("about:", ""))); //$NON-NLS-1$ //$NON-NLS-2$
				} catch (IOException | URISyntaxException e) {
					SMSPlugin.logException(e);
				}
			}
			// In-dialog navigation is cancelled and the description reloaded, whether or not an
			// external browser opened.
			event.doit = false;
			browserDescription.setText(getSequenceDescription());
		}
	};

	public SMSImportDialog(Shell parentShell, SMSConfiguration configuration) {
		super(parentShell);
		setHelpAvailable(false);
		setShellStyle(SWT.APPLICATION_MODAL | SWT.RESIZE | SWT.MAX
				| SWT.TITLE | SWT.CLOSE);
		this.configuration = configuration;
		sequenceCollection = new SequenceCollection(configuration);
	}

	public String getSequenceFilePath() {
		return sequenceFilePath;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.SMSPage_Import);
	}

	@Override
	protected void constrainShellSize() {
		super.constrainShellSize();
		// Forces a fixed 500 by 600 size after the base class has fitted the shell.
		getShell().setSize(SIZE_WIDTH_DEFAULT, SIZE_HIGHT_DEFAULT);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle(Messages.ImportDialog_ImportSequence);
		setMessage(Messages.SMSImportDialog_SelectFromList);
		Composite area = (Composite) super.createDialogArea(parent);

		// The filter part must come first, because createSequencesPart reads the combo texts for
		// the initial table input.
		createFilterPart(area, SWT.NONE);

		createSequencesPart(area, SWT.NONE);

		return area;
	}

	private void createFilterPart(Composite parent, int style) {
		Composite filterComposite = new Composite(parent, style);
		filterComposite.setLayout(new GridLayout(2, false));
		filterComposite
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
						1));

		Label lblType = new Label(filterComposite, SWT.NONE);
		lblType.setText(Messages.SMSImportDialog_Type);

		cmbType = new Combo(filterComposite, SWT.READ_ONLY);
		cmbType.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1));
		cmbType.setItems(sequenceCollection.getTypes());
		cmbType.select(0);
		cmbType.addSelectionListener(cmbTypeFunSelectionListener);

		Label lblFunction = new Label(filterComposite, SWT.NONE);
		lblFunction.setText(Messages.SMSImportDialog_Function);

		cmbFunction = new Combo(filterComposite, SWT.READ_ONLY);
		cmbFunction.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		// The function list is built for the type preselected just above.
		cmbFunction.setItems(sequenceCollection.getFunctions(cmbType.getText()));
		cmbFunction.select(0);
		// Both combos share one listener. It is a field declared further down, but it is already
		// initialized, because field initializers run during construction, before createDialogArea
		// is called.
		cmbFunction.addSelectionListener(cmbTypeFunSelectionListener);

		Label lblFilter = new Label(filterComposite, SWT.NONE);
		lblFilter.setText(Messages.SMSImportDialog_Filter);

		txtFilter = new Text(filterComposite, SWT.BORDER);
		txtFilter.setMessage(Messages.SMSImportDialog_TypeFilterText);
		txtFilter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false,
				1, 1));
		txtFilter.addListener(SWT.Verify, txtFilterListener);
	}

	private void createSequencesPart(Composite parent, int style) {

		Composite sequencesContainer = new Composite(parent, style);
		sequencesContainer.setLayout(new GridLayout(2, false));
		sequencesContainer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));

		tableViewer = new TableViewer(sequencesContainer, SWT.BORDER | SWT.FULL_SELECTION);
		// Rows are ordered by name, in the direction stored as the table's sort direction.
		tableViewer.setComparator(new Sorter());
		table = tableViewer.getTable();
		table.addSelectionListener(tableSelectionAdapter);
		table.setHeaderVisible(true);
		// The table spans both grid columns with a 150-pixel height hint.
		GridData gdTable = new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1);
		gdTable.heightHint = 150;
		table.setLayoutData(gdTable);

		// create sequence viewer column
		createSequenceColumn();
		// create category viewer column
		createCategoryColumn();
		// create Version viewer column
		createVersionColumn();

		// Set the content provider and label provider
		tableViewer.setContentProvider(new ModelContentProvider());
		tableViewer.setLabelProvider(new ModelLabelProvider());

		// Set the current input
		tableViewer.setInput(sequenceCollection.getLastestSequenceInfos(cmbType.getText(), cmbFunction.getText()));

		// select first row
		table.setSelection(0);

		// add filter
		filter = new CustomizedFilter();
		// Added after the input. Its search text is null until the first edit, so every row passes
		// at first.
		tableViewer.addFilter(filter);

		// focus the table
		table.forceFocus();

		// The programmatic setSelection(0) above fires no selection event, so the path is read
		// from the first row here; an empty table leaves it null. The initial rows come from
		// getLastestSequenceInfos, while later combo changes use getSequenceInfos.
		setSequenceFilePath();

		// Label lblDescription
		Label lblDescription = new Label(sequencesContainer, SWT.NONE);
		lblDescription.setText(Messages.SMSImportDialog_Description);

		// button browse others
		btnBrowseOthers = new Button(sequencesContainer, SWT.NONE);
		btnBrowseOthers.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		btnBrowseOthers.setText(Messages.SMSImportDialog_Browse);
		// Enter on the focused button opens the file chooser, just as a left click does.
		btnBrowseOthers.addTraverseListener(e -> {
			if (e.character == SWT.CR) {
				if (btnBrowseOthers.isFocusControl()) {
					browseDir();
				}
			}
		});
		btnBrowseOthers.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				if (e.button == 1) {
					browseDir();
				}
			}
		});
		// Browser browserDescription
		browserDescription = new Browser(sequencesContainer, SWT.BORDER);
		GridData gdTxtDescription = new GridData(SWT.FILL, SWT.FILL, true, true,
				2, 1);
		// The description browser spans both grid columns, below the label and the button.
		gdTxtDescription.heightHint = 62;
		browserDescription.setLayoutData(gdTxtDescription);
		browserDescription
				.setText(getSequenceDescription());
		browserDescription.addLocationListener(browserLocationAdapter);

	}

	/**
	 * Returns the first selected row's description, or an empty string when nothing is selected or
	 * the sequence has no description.
	 */
	private String getSequenceDescription() {
		if (table.getSelection() != null && table.getSelectionCount() > 0) {
			ISequence sequence = (ISequence) table.getSelection()[0].getData();
			return sequence.getDescription() != null ? sequence.getDescription() : ""; //$NON-NLS-1$
		}
		return ""; //$NON-NLS-1$
	}

	private void setSequenceFilePath() {
		if (table.getSelection() != null && table.getSelectionCount() > 0) {
			ISequence sequence = (ISequence) table.getSelection()[0].getData();
			sequenceFilePath = sequence.getFilePath();
		} else {
			sequenceFilePath = null;
		}
	}

	/**
	 * The chooser starts in the configuration's project path and lists files matching
	 * Constants.IMPORT_BROWER_FILTER.
	 */
	private void browseDir() {
		FileDialog fd = new FileDialog(getShell(), SWT.OPEN);
		fd.setText(Messages.SMSPage_Export);
		fd.setFilterPath(configuration.getProject().getPath().toString());
		fd.setFilterExtensions(Constants.IMPORT_BROWER_FILTER);
		// The chosen file replaces the table's path and closes the dialog at once; a cancelled
		// chooser returns null, which keeps that path.
		String chosenPath = fd.open();
		if (chosenPath != null) {
			sequenceFilePath = chosenPath;
			close();
		}
	}

	/**
	 * Name column, index 0 in ModelLabelProvider, and the initial sort column in ascending order.
	 */
	private void createSequenceColumn() {
		TableViewerColumn sequenceColumnViewer = new TableViewerColumn(tableViewer, SWT.Selection);
		TableColumn sequenceColumn = sequenceColumnViewer.getColumn();
		sequenceColumn.setWidth(250);
		sequenceColumn.setText(Messages.importDialog_Sequences);
		table.setSortColumn(sequenceColumn);
		table.setSortDirection(SWT.UP);
		sequenceColumn.addSelectionListener(new TableColumnSelectAdapter(sequenceColumn));
	}

	/**
	 * Type column, index 1. Clicking it also flips the shared sort direction, though Sorter still
	 * sorts by name.
	 */
	private void createCategoryColumn() {
		TableViewerColumn categoryColumnViewer = new TableViewerColumn(tableViewer, SWT.Selection);
		TableColumn categoryColumn = categoryColumnViewer.getColumn();
		categoryColumn.setWidth(150);
		categoryColumn.setText(Messages.SMSImportDialog_Type);
		categoryColumn.addSelectionListener(new TableColumnSelectAdapter(categoryColumn));
	}

	/**
	 * Version column, index 2. It has no click handler, so it never changes the sort.
	 */
	private void createVersionColumn() {
		TableViewerColumn versionViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn versionColumn = versionViewerColumn.getColumn();
		versionColumn.setWidth(100);
		versionColumn.setText(Messages.SMSImportDialog_Version);
	}

	/**
	 * A type change first rebuilds the function list for the new type and selects its first entry;
	 * after a change in either combo, the table input is replaced.
	 */
	private SelectionListener cmbTypeFunSelectionListener = new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent e) {
			if (e.getSource().equals(cmbType)) {
				cmbFunction
						.setItems(sequenceCollection.getFunctions(cmbType
								.getText()));
				cmbFunction.select(0);
			}
			setDefaultTableViewerSelection(sequenceCollection
					.getSequenceInfos(cmbType.getText(),
							cmbFunction.getText()));
		}

		// Selects row 0 of the new input, which is the first row left after filtering and sorting,
		// then refreshes the description, path and OK state. With no rows, the path becomes null
		// and OK is disabled.
		private void setDefaultTableViewerSelection(Object input) {
			tableViewer.setInput(input);
			tableViewer.getTable().setSelection(0);
			browserDescription.setText(getSequenceDescription());
			setSequenceFilePath();
			getButton(Window.OK).setEnabled(table.getSelectionCount() != 0);
		}
	};

	/*
	 * This class shall filter sequence name with search string
	 */
	private class CustomizedFilter extends ViewerFilter {
		/**
		 * Case-insensitive regex built from the user's text; null before the first edit.
		 */
		private String searchString;

		/**
		 * Quoting makes regex characters in the search literal. For example, "a.b" becomes
		 * (?i).*\Qa.b\E.* and matches only names containing a.b in any case, while an empty search
		 * matches any single-line name.
		 */
		public void setSearchText(String s) {
			// Search must be a substring of the existing value
			searchString = "(?i)" + ".*" + Pattern.quote(s) + ".*"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

		@Override
		public boolean select(Viewer viewer, Object parentElement,
				Object element) {
			if (searchString == null || searchString.length() == 0) {
				return true;
			}
			ISequence sequence = (ISequence) element;
			// matches needs the whole name to fit the regex, and the surrounding .* turns that
			// into a contains test.
			return sequence.getName().matches(searchString);
		}
	}

	private class ModelContentProvider implements IStructuredContentProvider {

		@Override
		public Object[] getElements(Object inputElement) {
			// Input that is not a Collection, including null, gives an empty table.
			if (inputElement instanceof Collection<?>) {
				Collection<?> sequences = (Collection<?>) inputElement;
				return sequences.toArray();
			} else {
				return new Object[0];
			}
		}

	}

	private class ModelLabelProvider extends LabelProvider implements ITableLabelProvider {

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			// Column indexes follow the order in which the columns were created: 0 name, 1 type, 2
			// version. Other elements and indexes show empty text.
			if (!(element instanceof ISequence)) {
				return ""; //$NON-NLS-1$
			}
			ISequence sequence = (ISequence) element;
			switch (columnIndex) {
			case 0:
				return sequence.getName();
			case 1:
				return sequence.getType();
			case 2:
				return sequence.getVersion();
			default:
				return ""; //$NON-NLS-1$
			}
		}

		@Override
		public void dispose() {
			super.dispose();
		}
	}

	private class Sorter extends ViewerComparator {
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			int result = 0;
			String sequenceName1 = ((ISequence) e1).getName();
			String sequenceName2 = ((ISequence) e2).getName();

			// Always compares names, whichever column is the sort column. Names equal ignoring
			// case compare as equal.
			int nameComparison = sequenceName1.compareToIgnoreCase(sequenceName2);
			// Maps the name order to the table direction. For "alpha" and "Beta" the comparison is
			// negative, giving -1 under SWT.UP and 1 otherwise, so any direction other than UP
			// sorts descending.
			if (nameComparison < 0) {
				result = table.getSortDirection() == SWT.UP ? -1 : 1;
			} else if (nameComparison > 0) {
				result = table.getSortDirection() == SWT.UP ? 1 : -1;
			}

			return result;
		}
	}

	/**
	 * Handles header clicks for one column: the column becomes the sort column and the single
	 * shared direction flips, for example from UP to DOWN.
	 */
	private class TableColumnSelectAdapter extends SelectionAdapter {
		private TableColumn tableColumn;

		TableColumnSelectAdapter(TableColumn tableColumn) {
			this.tableColumn = tableColumn;
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			table.setSortColumn(tableColumn);
			table.setSortDirection(table.getSortDirection() == SWT.UP ? SWT.DOWN
					: SWT.UP);
			// refresh(true) re-sorts the rows and also updates their labels.
			tableViewer.refresh(true);
		}

	}

}
