/*
 * Wizard page that asks whether to keep the current settings or use the defaults, and lists the
 * configuration's settings in a tree with name, current value and default value columns. The page
 * starts empty. The resource page's getNextPage calls addPageContent, which disposes any earlier
 * controls and rebuilds them from the configuration. Until that happens isDefaultSetting reports
 * false.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.wizard.page;

import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.ui.wizard.helpers.SettingSelectionContentProvider;
import com.velrator.smc.tools.swcomponent.fit.ui.wizard.helpers.SettingSelectionLabelProvider;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class SettingSelectionWizardPage extends WizardPage {
	// UI constant
	private static final int COMPOSITE_NUMBER_OF_COLUMN = 3;
	private static final int RADIOBTN_HORIZONTAL_INDENT = 10;
	private static final int TREEDATA_HORIZONTAL_SPAN = 3;
	private static final int TREEDATA_VERTICAL_SPAN = 2;
	private static final int TREECOLUMN_INDENT = 20;
	// Components
	private Composite container;
	/**
	 * Only the default radio is kept. Both radios share one parent, and SWT makes such radios
	 * mutually exclusive, so its state alone tells which choice was made.
	 */
	private Button rdDefaultSetting;
	// Data interfaces
	private FitConfiguration configuration;
	
	public SettingSelectionWizardPage(String pageName, FitConfiguration configuration) {
		super(pageName);
		setTitle(Messages.ConfigurationSettingSelection);
		setMessage(Messages.ConfigurationSettingDescription, IMessageProvider.NONE);
		this.configuration = configuration;
	}

	@Override
	public void createControl(Composite parent) {
		container = new Composite(parent, SWT.NULL);
		setControl(container);
		// The container is still empty here; its real children are added by addPageContent.
		container.layout(true);
	}
	
	/**
	 * Returns false while the content has not yet been built.
	 */
	public boolean isDefaultSetting() {
		if (rdDefaultSetting == null) {
			return false;
		}
		return rdDefaultSetting.getSelection();
	}

	public void addPageContent() {
		clearControl();
		createPageContent(container);
		container.layout(true);
	}

	/**
	 * Three grid columns put the label and both radios on one row. The tree below spans all three
	 * columns and two rows.
	 */
	public void createPageContent(Composite composite) {
		composite.setLayout(new GridLayout(COMPOSITE_NUMBER_OF_COLUMN, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		Label label = new Label(composite, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		label.setText(Messages.ConfirmSettingForResourceChange);
		Button rdCurSetting = new Button(composite, SWT.RADIO);
		GridData rdCurSettingGridData = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		rdCurSettingGridData.horizontalIndent = RADIOBTN_HORIZONTAL_INDENT;
		rdCurSetting.setLayoutData(rdCurSettingGridData);
		// "Current setting" starts selected, so isDefaultSetting stays false unless the user picks
		// the default radio.
		rdCurSetting.setSelection(true);
		rdCurSetting.setText(Messages.UseCurrentSetting);
		
		rdDefaultSetting = new Button(composite, SWT.RADIO);
		rdDefaultSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		rdDefaultSetting.setText(Messages.UseDefaultSetting);
		
		TreeViewer tableViewer = new TreeViewer(composite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);

		tableViewer.getTree().setHeaderVisible(true);
		Tree tree = tableViewer.getTree();
		GridData gridTreeData = new GridData(SWT.FILL, SWT.FILL, true, true, TREEDATA_HORIZONTAL_SPAN, TREEDATA_VERTICAL_SPAN);
		tree.setLayoutData(gridTreeData);
		tree.setLinesVisible(true);

		TreeColumn tableSettingColumn = new TreeColumn(tree, SWT.BORDER);
		tableSettingColumn.setText(Messages.Setting);

		// The three columns line up with the label provider's indices 0, 1 and 2: name, display
		// value and default.
		TreeColumn tableCurValueColumn = new TreeColumn(tree, SWT.BORDER);
		tableCurValueColumn.setText(Messages.CurrentValue);
		
		TreeColumn tableDefaultValueColumn = new TreeColumn(tree, SWT.NONE);
		tableDefaultValueColumn.setText(Messages.DefaultValue);

		tableViewer.setContentProvider(new SettingSelectionContentProvider());
		tableViewer.setLabelProvider(new SettingSelectionLabelProvider());
		tableViewer.setInput(configuration.getConfigInfo());

		// Each column is packed to its content, then widened by a fixed 20 pixels.
		tableSettingColumn.pack();
		tableCurValueColumn.pack();
		tableDefaultValueColumn.pack();
		tableSettingColumn.setWidth(tableSettingColumn.getWidth() + TREECOLUMN_INDENT);
		tableCurValueColumn.setWidth(tableCurValueColumn.getWidth() + TREECOLUMN_INDENT);
		tableDefaultValueColumn.setWidth(tableDefaultValueColumn.getWidth() + TREECOLUMN_INDENT);
	}
	
	/**
	 * Disposes earlier children so a rebuild for another resource does not duplicate the widgets.
	 */
	private void clearControl() {
		if (container == null) {
			return;
		}
		// Clear all controls that were add previous with another input
		for (Control control : container.getChildren()) {
			control.dispose();
		}
	}
	
}
