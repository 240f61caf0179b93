/*
 * Shows a checkbox table of component packages fetched through a download provider and lets the
 * user choose which ones to download. open() first runs the provider's list download under a
 * progress dialog and stores the resulting catalog in a field. It then queues the table fill on
 * the UI thread before the dialog itself opens. Each check change copies the check marks into the
 * packages' install flags, sets the install flag on the packages the catalog reports as required,
 * and enables the download button only while something is checked. OK shows a confirmation dialog,
 * then hands the whole catalog, whose install flags carry the choice, to the provider's download
 * under progress.
 */
package com.velrator.smc.tools.swcomponent.rl78.download.ui;

import com.velrator.smc.tools.swcomponent.rl78.download.BundleUtils;
import com.velrator.smc.tools.swcomponent.rl78.download.Messages;
import com.velrator.smc.tools.swcomponent.rl78.download.model.IModuleDownloadProvider;
import com.velrator.software.installer.packages.IComponentPackage;
import com.velrator.software.installer.packages.IComponentPackageCatalog;

import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class ModuleDownloadDialog extends TitleAreaDialog {
	/**
	 * Pattern handed out only through getDateFormat; nothing else in this class formats dates.
	 */
	private final DateFormat fDateFormatVelrator = new SimpleDateFormat("yyyy/MM/dd");
	private String device;
	private CheckboxTableViewer checkboxTableViewer;
	private IModuleDownloadProvider fDownloadProvider;
	/**
	 * Created in createDialogArea and released by the shell's dispose listener, because this class
	 * owns the image.
	 */
	private Image fTitleImage;
	private String moduleName;
	/**
	 * Set by the list download in open(); it stays null when that download fails. A null catalog
	 * leaves the table empty, and validateFields then never enables the download button.
	 */
	private IComponentPackageCatalog componentPackageCatalog;
	/**
	 * moduleName is the only argument given to MessageFormat for the title and the message.
	 */
	public ModuleDownloadDialog(Shell parent,String device, IModuleDownloadProvider downloadProvider, String moduleName) {
		super(parent);
		this.device = device;
		this.fDownloadProvider = downloadProvider;
		this.moduleName = moduleName;
	}

	protected String getModuleListName() {
		return "rl78_doc_list";
	}

	protected String getModulePathKey() {
		return "RL78_Modules";
	}

	protected String getModulePathQualifier() {
		return "Rl78Modules";
	}

	protected String getModuleFolder() {
		return "RL78_Modules";
	}

	protected String getDialogTitle() {
		return MessageFormat.format(Messages.DownloadDialog_Title, this.moduleName);
	}

	protected String getDialogMessage() {
		return MessageFormat.format(Messages.DownloadDialog_Message, this.moduleName);
	}

	protected boolean isResizable() {
		return true;
	}

	/**
	 * Subclasses can override this to supply the confirmation content; this class passes null to
	 * the confirmation dialog.
	 */
	protected String getConfirmationHtml() {
		return null;
	}

	protected void configureShell(Shell shell) {

		super.configureShell(shell);

		// SWT images hold native resources that garbage collection does not free, so the image is
		// disposed together with the shell.
		shell.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				if (ModuleDownloadDialog.this.fTitleImage != null) {
					ModuleDownloadDialog.this.fTitleImage.dispose();
				}
			}
		});
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// Id 0 is the OK id, so this button runs okPressed and is the one validateFields finds
		// with getButton(0). It starts disabled because nothing is checked yet.
		createButton(parent, 0, Messages.DownloadDialog_Down_Btn, true).setEnabled(false);
		createButton(parent, 1, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Pixel widths indexed by position: createDialogArea takes entries 0, 1 and 3 for the check,
	 * title and revision columns.
	 */
	private final ColumnPixelData TABLEVIEW_COLUMN_LAYOUTS[] = { new ColumnPixelData(30), new ColumnPixelData(290),
			new ColumnPixelData(120), new ColumnPixelData(80), new ColumnPixelData(100), };

	protected Control createDialogArea(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

		this.checkboxTableViewer = CheckboxTableViewer.newCheckList(composite, SWT.BORDER | SWT.FULL_SELECTION
				| SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE );
		Table table = this.checkboxTableViewer.getTable();
		this.checkboxTableViewer.setComparator(new ColumnSortingViewerComparator());
		// The value 4 equals SWT.FILL, so the table fills both directions. It spans two rows so
		// that the second grid column can hold the select and deselect buttons stacked beside it.
		// The height hint asks for about ten rows.
		GridData tableGridData = new GridData(GridData.FILL, 4, true, true, 1, 2);
		tableGridData.heightHint = table.getItemHeight() * 10;
		table.setLayoutData(tableGridData);
		table.setLinesVisible(false);
		table.setHeaderVisible(true);

		TableLayout layout = new TableLayout();
		table.setLayout(layout);

		// The label provider asks for native tool tips, which show each package's description.
		ColumnViewerToolTipSupport.enableFor(this.checkboxTableViewer, ToolTip.NO_RECREATE);

		this.checkboxTableViewer.setContentProvider(new ModuleDownloadContentProvider());
		ModuleDownloadLabelProvider labelProvider = new ModuleDownloadLabelProvider();
		this.checkboxTableViewer.setLabelProvider(labelProvider);
		// From here on, the check marks drawn on each refresh come from this provider, not only
		// from user clicks.
		this.checkboxTableViewer.setCheckStateProvider(new CheckStatusProvider());
		this.checkboxTableViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				ModuleDownloadDialog.this.validateFields();
			}

		});
		this.checkboxTableViewer.setCellEditors(new CellEditor[] { new CheckboxCellEditor(table) });
		// Together with the listener above, each check change runs validateFields twice.
		this.checkboxTableViewer.addCheckStateListener(e-> validateFields());
		
		layout.addColumnData(this.TABLEVIEW_COLUMN_LAYOUTS[0]);
		// Column 0 holds only the checkbox; the label provider gives it empty text.
		TableColumn downcol = new TableColumn(table, SWT.LEFT, 0);
		downcol.setText("");
		downcol.setWidth(this.TABLEVIEW_COLUMN_LAYOUTS[0].width);

		layout.addColumnData(this.TABLEVIEW_COLUMN_LAYOUTS[1]);
		TableColumn titleCol = new TableColumn(table, SWT.LEFT, 1);
		titleCol.setText(Messages.DownloadDialog_ColomnTitle);
		titleCol.setWidth(this.TABLEVIEW_COLUMN_LAYOUTS[1].width);
		// A header click makes this column the comparator's sort column.
		titleCol.addListener(SWT.Selection, e-> this.selectColumn(e, 1));

		layout.addColumnData(this.TABLEVIEW_COLUMN_LAYOUTS[3]);
		TableColumn revCol = new TableColumn(table, SWT.LEFT, 2);
		revCol.setText(Messages.DownloadDialog_Rev);
		revCol.setWidth(this.TABLEVIEW_COLUMN_LAYOUTS[3].width);
		revCol.addListener(SWT.Selection, e-> this.selectColumn(e, 2));

		// A sort direction is set before any sort column; the header shows an arrow only once
		// selectColumn sets a column.
		table.setSortDirection(SWT.DOWN);

		Button selectAllButton = new Button(composite, SWT.NONE);
		selectAllButton.setLayoutData(new GridData(GridData.FILL, SWT.TOP, false, false));
		selectAllButton.setText(Messages.DownloadDialog_Select_All);
		selectAllButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				ModuleDownloadDialog.this.checkboxTableViewer.setAllChecked(true);
				ModuleDownloadDialog.this.validateFields();
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		Button deselectAllButton = new Button(composite, SWT.NONE);
		deselectAllButton.setLayoutData(new GridData(GridData.FILL, SWT.TOP, false, false));
		deselectAllButton.setText(Messages.DownloadDialog_Deselect_All);
		deselectAllButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				ModuleDownloadDialog.this.checkboxTableViewer.setAllChecked(false);
				ModuleDownloadDialog.this.validateFields();
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		// Hook for subclasses to add controls to the two-column composite; it adds nothing here.
		createFilterGroup(composite);

		// Empty right-aligned row spanning both grid columns.
		Composite rightCombosite = new Composite(composite, SWT.NONE);
		rightCombosite.setLayout(new FillLayout(SWT.HORIZONTAL));
		final GridData rightGrid = new GridData();
		rightGrid.horizontalSpan = 2;
		rightGrid.horizontalAlignment = SWT.RIGHT;

		rightCombosite.setLayoutData(rightGrid);

		setHelpAvailable(false);
		setTitle(getDialogTitle());
		setMessage(getDialogMessage());

		final ImageDescriptor descriptor = ImageDescriptor.createFromURL(BundleUtils.getEntry("/resource/import_wiz.png")); //$NON-NLS-1$
		this.fTitleImage = descriptor.createImage();
		if (this.fTitleImage != null) {
			setTitleImage(this.fTitleImage);
		}

		return composite;
	}

	protected void createFilterGroup(Composite parent) {
	}

  /**
   * Must run after the install flags have been copied from the check marks. It takes every package
   * flagged for install, asks the catalog which packages those require, and flags each returned
   * package for install too. Flags are only ever set to true here, never cleared.
   */
  private void resolveRequireComponentPackages(IComponentPackageCatalog componentPackageCatalog)
  {
    Set<IComponentPackage> componentPackages = new HashSet<IComponentPackage>();
    for (IComponentPackage componentPackage : componentPackageCatalog.getAllPackages()) {
      if (componentPackage.isInstall()) {
        componentPackages.add(componentPackage);
      }
    }
		Set<IComponentPackage> requireComponentPackages = componentPackageCatalog.resolveRequired(componentPackages);
		
		for(IComponentPackage iComponentPackage : requireComponentPackages){
			iComponentPackage.setInstall(true);
		}
    
  }
	/**
	 * Unchecked packages are reset to false first, so unchecking a package also drops any flags it
	 * pulled in on the previous pass before resolution runs again. haveSelection is read before
	 * resolution, so only the user's own checks enable the button. Example: user checks A, which
	 * requires B, leaving B unchecked. The loop sets A's flag true and B's false, resolution then
	 * sets B true, the refresh redraws the table, and the button is enabled because one element is
	 * checked. Nothing happens while the button bar or the catalog is still null.
	 */
	private void validateFields() {
		boolean haveSelection = this.checkboxTableViewer.getCheckedElements().length > 0;
		Button downloadButton = getButton(0);
		if (downloadButton != null && this.componentPackageCatalog != null) {
			for(IComponentPackage componentPackage : this.componentPackageCatalog.getAllPackages()){
				if(this.checkboxTableViewer.getChecked(componentPackage)) {
					componentPackage.setInstall(true);
				}else{
					componentPackage.setInstall(false);
				}
			}
		  
		    resolveRequireComponentPackages(this.componentPackageCatalog);
		    this.checkboxTableViewer.refresh();
			
			downloadButton.setEnabled(haveSelection);
		}
	}

	protected void okPressed() {
		ConfirmModuleDownloadDialog confirmDialog = new ConfirmModuleDownloadDialog(getShell());
		confirmDialog.setHtml(getConfirmationHtml());
		// 1 is the cancel return code; returning here leaves this dialog open with its selection
		// intact.
		if (confirmDialog.open() == 1) {
			return;
		}
		
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
		
		// Flags are only set here, never cleared; validateFields has already synced unchecked
		// packages to false.
		for (Object object : ModuleDownloadDialog.this.checkboxTableViewer.getCheckedElements()) {
			if (object instanceof IComponentPackage) {
				((IComponentPackage) object).setInstall(true);
			}
		}
				try {
					// The first argument forks the work onto a non-UI thread, so downloadModules
					// must not touch widgets. Whether the user can cancel depends on the provider.
					dialog.run(true, ModuleDownloadDialog.this.fDownloadProvider.isCancelable(),
							new IRunnableWithProgress() {
								public void run(IProgressMonitor pm) throws InvocationTargetException,
										InterruptedException {
									ModuleDownloadDialog.this.fDownloadProvider.downloadModules(ModuleDownloadDialog.this.componentPackageCatalog, pm);
								}
							});
				} catch (InvocationTargetException e) {
					BundleUtils.logException(e);
				} catch (InterruptedException e) {
					Logger.getGlobal().log(Level.WARNING, e.getMessage(), e);
				}
				// Reached after success, logged failure and interruption alike, so open() returns
				// OK in all three cases.
				super.okPressed();
	}

	/**
	 * Runs before the dialog's shell exists, so getShell() is still null here and the progress
	 * dialog gets no parent.
	 */
	public int open() {
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());

		try {
			dialog.run(true, this.fDownloadProvider.isCancelable(), new IRunnableWithProgress() {
				public void run(IProgressMonitor pm) throws InvocationTargetException, InterruptedException {
					// 150 is the total work announced; the provider's list download reports
					// against the same monitor.
					pm.beginTask(Messages.DownloadDialog_GETDOC, 150);

					ModuleDownloadDialog.this.componentPackageCatalog = ModuleDownloadDialog.this.fDownloadProvider.downloadModulesList(
							ModuleDownloadDialog.this.device, pm);

					pm.done();
				}
			});
		} catch (InvocationTargetException e) {
			// The dialog still opens afterwards, with an empty table, because the catalog stays
			// null.
			openInvocationTargetErrorDialog(e);
		} catch (InterruptedException e) {
			Logger.getGlobal().log(Level.WARNING, e.getMessage(), e);
		}

		// The table is filled through asyncExec because the viewer does not exist until
		// super.open() creates the dialog area. The queued runnable runs inside super.open()'s
		// event loop, after creation.
		updateDocumentList();

		return super.open();
	}

	/**
	 * Hook for subclasses to narrow what the table shows. Here it copies the set into a list in
	 * the set's own iteration order, which the comparator later re-sorts. A null set yields an
	 * empty list.
	 */
	protected List<IComponentPackage> getFilteredItemModels(Set<IComponentPackage> itemModels) {
		List<IComponentPackage> filterModel = new ArrayList<IComponentPackage>();
		if (itemModels != null) {
			for (IComponentPackage iComponentPackage : itemModels) {
				filterModel.add(iComponentPackage);
			}
			return filterModel;
		}
		return filterModel;
	}

	protected boolean isModuleFolderReadOnly() {
		return false;
	}

	protected void updateDocumentList() {
		Display.getDefault().asyncExec(new Runnable() {
			public void run()
			{
				if (ModuleDownloadDialog.this.componentPackageCatalog == null) {
					return;
				}
				ModuleDownloadDialog.this.componentPackageCatalog.getAllPackages();
				ModuleDownloadDialog.this.checkboxTableViewer.setInput(getFilteredItemModels(ModuleDownloadDialog.this.componentPackageCatalog.getAllPackages()));
				ModuleDownloadDialog.this.checkboxTableViewer.refresh();
			}
		});
	}

	protected DateFormat getDateFormat() {
		return this.fDateFormatVelrator;
	}

	/**
	 * Severity 4 is the ERROR status. The wrapper's message becomes the dialog text, and the
	 * wrapped exception's message and stack become the status details.
	 */
	private void openInvocationTargetErrorDialog(InvocationTargetException e) {
		ErrorDialog.openError(getShell(), null, e.getMessage(),
				new Status(4, "com.velrator.smc.tools.swcomponent.rl78.download", e.getTargetException().getMessage(),
						e.getTargetException()));
	}

	/**
	 * The cast needs the ColumnSortingViewerComparator installed in createDialogArea. The header
	 * arrow follows the comparator's direction after the column is set: 1 shows SWT.UP and
	 * anything else SWT.DOWN. The refresh re-sorts the rows.
	 */
	private void selectColumn(Event event, int column) {
		ColumnSortingViewerComparator comparator = (ColumnSortingViewerComparator)this. checkboxTableViewer.getComparator();
		comparator.setSortColumn(column);

		this.checkboxTableViewer.getTable().setSortColumn((TableColumn) event.widget);
		this.checkboxTableViewer.getTable().setSortDirection(1 == comparator.getSortDirection() ? SWT.UP : SWT.DOWN);

		this.checkboxTableViewer.refresh();
	}
}
