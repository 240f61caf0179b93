/*
 * Base wizard page that lays out a three-column grid holding a flat checkbox tree of
 * configurations, with Select All and Deselect All buttons, and an XML file chooser. Subclasses
 * call createControl first, since it builds the container and the toolkit. They then call
 * createConfigSelectionControls and createFileSelectionControls, and finally setInput with an
 * Object array. The three abstract methods map each input element to a name, a component id and a
 * version. The label provider turns these into the columns and the row icon, and
 * getAllCheckedElements reads back the user's choice.
 */
package com.velrator.smc.tools.swcomponent.ui.wizard.page.export;

import com.velrator.smc.common.ui.epl.tree.CachedCheckboxTreeViewer;
import com.velrator.smc.common.ui.epl.tree.FilteredCheckboxTree;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.ComponentUtility;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;

import java.nio.file.Paths;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.PixelConverter;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.forms.widgets.FormToolkit;

public abstract class AbstractConfigSelectionPage extends WizardPage {
	/**
	 * Used both as the dialog filter pattern and as the suffix appended to a chosen path that
	 * lacks it.
	 */
	private final static String EXTENSION = ".xml";//$NON-NLS-1$
	private final static String FILE_FORMAT = "*" + EXTENSION;//$NON-NLS-1$

	/**
	 * Created in createControl and disposed together with the container; the filtered tree draws
	 * its widgets with it.
	 */
	private FormToolkit toolkit;

	protected ISMCProject project;
	protected Composite container;
	/**
	 * Null until createConfigSelectionControls runs, so every method that touches it must be
	 * called after that.
	 */
	protected CachedCheckboxTreeViewer treeViewer;
	protected Combo filePathCombo;
	protected PortingLabelProvider labelProvider;

	/**
	 * Expects the input to be an Object[] and returns it as the root rows; with no children, the
	 * tree behaves as a flat list. Any other input type would fail the cast.
	 */
	private class PortingListProvider implements ITreeContentProvider {
		@Override
		public Object[] getElements(Object parent) {
			return (Object[]) parent;
		}

		@Override
		public Object[] getChildren(Object parentElement) {
			return new Object[0];
		}

		@Override
		public Object getParent(Object element) {
			return null;
		}

		@Override
		public boolean hasChildren(Object element) {
			return false;
		}
	}

	/**
	 * Column 0 shows the configuration name with an icon, column 1 the component version, and any
	 * other column an empty string; null colors leave the viewer's defaults.
	 */
	protected class PortingLabelProvider extends LabelProvider implements ITableLabelProvider, IColorProvider {
		/**
		 * Images are created through this manager so they are released when the provider is
		 * disposed.
		 */
		private final ResourceManager resources = new LocalResourceManager(JFaceResources.getResources());

		@Override
		public String getText(Object element) {
			return getConfigurationName(element);
		}

		@Override
		public void dispose() {
			resources.dispose();
			super.dispose();
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			// Uses the component's own icon URL when the id resolves to a component, otherwise a
			// bundled fallback icon; createImageWithDefault yields a default image if the
			// descriptor cannot be loaded.
			if (columnIndex == 0) {
				String componentId = getComponentId(element);
				IComponent component = ComponentUtility.getComponent(componentId);
				if (component != null) {
					return resources.createImageWithDefault(ImageDescriptor.createFromURL(component.getIcon()));
				}
				return resources.createImageWithDefault(ComponentUI.getImageDescriptor("icons/th_showqualified.gif"));//$NON-NLS-1$
			}
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			if (columnIndex == 0) {
				return getText(element);
			}
			if (columnIndex == 1) {
				return getComponentVersion(element);
			}
			return ""; //$NON-NLS-1$
		}

		@Override
		public Color getForeground(Object element) {
			return null;
		}

		@Override
		public Color getBackground(Object element) {
			return null;
		}
	}

	/**
	 * The project is kept for subclasses and as the starting folder of the browse dialog.
	 */
	public AbstractConfigSelectionPage(String pageName, String pageTitle, ISMCProject project) {
		super(pageName);
		setTitle(pageTitle);
		setMessage(Messages.SelectConfigurationFromThoseAvailableInTheList, IMessageProvider.NONE);
		this.project = project;
	}

	/**
	 * Because the tree is flat, this gives every checked row.
	 */
	public Object[] getAllCheckedElements() {
		return treeViewer.getCheckedLeafElements();
	}

	protected void setAllChecked(boolean select) {
		treeViewer.setAllChecked(select);
		// Notifies check-state listeners so that validation attached to the viewer also sees the
		// bulk change.
		treeViewer.fireCheckStateChanged(select);
	}

	/**
	 * Hook for subclasses; each call builds a new provider, which owns its own image resources.
	 */
	protected ILabelProvider getLabelProvider() {
		return new PortingLabelProvider();
	}

	/**
	 * Zero margins let the page's rows line up with the wizard edges. Dialog.applyDialogFont
	 * covers only the children present at this point; createButton therefore sets the dialog font
	 * on its buttons itself.
	 */
	@Override
	public void createControl(Composite parent) {
		toolkit = new FormToolkit(parent.getDisplay());
		container = new Composite(parent, SWT.NONE);
		container.addDisposeListener(e -> toolkit.dispose());
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		container.setLayout(layout);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		setControl(container);
		Dialog.applyDialogFont(container);
	}

	/**
	 * The label spans all three columns. The tree spans two columns and two rows, so the two
	 * buttons stack in the third column beside it. The cast assumes FilteredCheckboxTree has
	 * already given itself GridData.
	 */
	protected void createConfigSelectionControls(String labelText) {
		Label label = new Label(container, SWT.NONE);
		label.setText(labelText);
		GridData gd = new GridData();
		gd.horizontalSpan = 3;
		label.setLayoutData(gd);

		FilteredCheckboxTree filteredTree = new FilteredCheckboxTree(container, toolkit);
		GridData filteredTreeGridData = (GridData) filteredTree.getLayoutData();
		filteredTreeGridData.verticalSpan = 2;
		filteredTreeGridData.horizontalSpan = 2;

		treeViewer = filteredTree.getCheckboxTreeViewer();
		addColumns();
		treeViewer.setContentProvider(new PortingListProvider());
		treeViewer.setLabelProvider(getLabelProvider());
		// Rows are ordered by their label text, that is the configuration name, ignoring case; for
		// example "alpha" comes before "Beta".
		treeViewer.setComparator(new ViewerComparator((arg0, arg1) -> arg0.compareToIgnoreCase(arg1)));

		treeViewer.getTree().setLinesVisible(true);
		treeViewer.getTree().setHeaderVisible(true);

		Button selectAllButton = createButton(container, Messages.SelectAll);
		selectAllButton.addSelectionListener(getSelectAllHandler(true));
		Button deselectAllButton = createButton(container, Messages.DeselectAll);
		deselectAllButton.addSelectionListener(getSelectAllHandler(false));
	}

	/**
	 * Column order must match the indices used by PortingLabelProvider: 0 is the name and 1 is the
	 * version.
	 */
	protected void addColumns() {
		TreeViewerColumn column1 = new TreeViewerColumn(treeViewer, SWT.NONE);
		column1.getColumn().setText(Messages.Configuration);

		TreeViewerColumn column2 = new TreeViewerColumn(treeViewer, SWT.NONE);
		column2.getColumn().setText(Messages.Version);

	}

	/**
	 * Each column is packed to its content after the input is set and then widened by 10 pixels,
	 * so a column packed to 120 pixels ends up at 130.
	 */
	protected void setInput(Object[] input) {
		treeViewer.setInput(input);
		for (TreeColumn column : treeViewer.getTree().getColumns()) {
			column.pack();
			column.setWidth(column.getWidth() + 10);
		}
	}

	/**
	 * Builds one row: the label, a read-only combo filling the middle column, and a Browse button.
	 * The path therefore changes through the dialog, not by typing. fileDialogType is passed
	 * straight to FileDialog, for example SWT.SAVE.
	 */
	protected void createFileSelectionControls(String label, int fileDialogType) {
		Label exportFileLabel = new Label(container, SWT.NONE);
		exportFileLabel.setText(label);
		filePathCombo = new Combo(container, SWT.READ_ONLY);
		filePathCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Button browseButton = createButton(container, Messages.Browse);
		browseButton.addSelectionListener(getFileSelectionHandler(filePathCombo, new String[] { FILE_FORMAT }, fileDialogType));
	}

	/**
	 * The width hint is the larger of the standard dialog button width, converted from dialog
	 * units, and the button's natural width for its text.
	 */
	private Button createButton(Composite parent, String label) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(label);
		GridData gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		button.setLayoutData(gd);

		Font font = JFaceResources.getDialogFont();
		button.setFont(font);
		PixelConverter converter = new PixelConverter(button);
		int widthHint = converter.convertHorizontalDLUsToPixels(IDialogConstants.BUTTON_WIDTH);
		gd.widthHint = Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
		return button;
	}

	private SelectionListener getSelectAllHandler(boolean select) {
		return new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setAllChecked(select);
			}
		};
	}

	/**
	 * The dialog opens in the parent folder of the project path, with the current combo text as
	 * the file name and the XML filter. A cancelled dialog returns null and changes nothing. A
	 * result of "out" becomes "out.xml", while "out.xml" is kept as is. A new path is inserted at
	 * the top of the combo, an existing one is not added twice, and either way it becomes the
	 * combo text.
	 */
	private SelectionListener getFileSelectionHandler(Combo combo, String[] filters, int fileDialogType) {
		return new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				FileDialog dialog = new FileDialog(combo.getShell(), fileDialogType);
				dialog.setFilterPath(Paths.get(project.getPath().toOSString()).getParent().toString());
				dialog.setFileName(combo.getText());
				dialog.setFilterExtensions(filters);
				String res = dialog.open();
				if (res != null) {
					String fullPath = res.endsWith(EXTENSION) ? res : res + EXTENSION;
					if (combo.indexOf(fullPath) == -1) {
						combo.add(fullPath, 0);
					}
					combo.setText(fullPath);
				}
			}
		};
	}

	/**
	 * Called with one element of the input array; the returned name is used as the row label and
	 * the sort key.
	 */
	protected abstract String getConfigurationName(Object element);

	/**
	 * The id is looked up with ComponentUtility.getComponent to choose the row icon.
	 */
	protected abstract String getComponentId(Object element);

	/**
	 * Shown in the second column.
	 */
	protected abstract String getComponentVersion(Object element);
}
