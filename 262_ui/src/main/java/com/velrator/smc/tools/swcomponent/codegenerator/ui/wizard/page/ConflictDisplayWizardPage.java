/*
 * Wizard page that shows a tree of conflicting settings and lets the user choose between those
 * settings and the defaults. createControl only makes an empty container. addConflictDisplayPage
 * later fills it with a label, two radio buttons and a three-column tree bound to the given model.
 * ClearControl disposes those widgets so the page can be filled again. The radio buttons and the
 * tree are held in fields that each new fill reassigns, and isReuse reads the Yes button.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.page;

import com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.helpers.ConflictDisplayContentProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.helpers.ConflictDisplayLabelProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.model.ConflictDispalyTreeModel;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class ConflictDisplayWizardPage extends WizardPage {

	public final static String PAGE_TITLE = Messages.ConfigurationSettingSelection;
	public final static String PAGE_DESC = Messages.ConfigurationSettingList;
	private Composite container;
	private Button rdYes;
	private Button rdNo;
	private Tree tree;

	public ConflictDisplayWizardPage(String pageName) {
		super(pageName);
		setTitle(PAGE_TITLE);
		setMessage(PAGE_DESC, DialogPage.NONE);
	}

	/**
	 * createControl must have run first, because container is null until then; the relayout makes
	 * the newly added widgets show.
	 */
	public void addConflictDisplayPage(ConflictDispalyTreeModel conflictDispalyTreeModel) {
		conflictDisplayPage(container, conflictDispalyTreeModel);
		container.layout(true);
	}

	/**
	 * Disposes only the container's children and leaves the container itself as the page control.
	 */
	public void ClearControl() {
		if (container == null) {
			return;
		}
		for (Control control : this.container.getChildren()) {
			control.dispose();
		}
	}

	@Override
	public void createControl(Composite parent) {
		container = new Composite(parent, SWT.NONE);
		setControl(container);
		container.layout(true);
	}

	public void conflictDisplayPage(Composite composite, ConflictDispalyTreeModel conflictDispalyTreeModel) {
		// Uses three columns: the label and both radio buttons share the first row, and the tree
		// below spans all three.
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		Label lblPortConfiguration = new Label(composite, SWT.NONE);
		lblPortConfiguration.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblPortConfiguration.setText(Messages.ConfirmSettingForResourceChange);

		rdYes = new Button(composite, SWT.RADIO);
		rdYes.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Yes starts selected, so isReuse returns true until the user picks No.
		rdYes.setSelection(true);
		rdYes.setText(Messages.UseSettingBelow);

		rdNo = new Button(composite, SWT.RADIO);
		rdNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		rdNo.setText(Messages.UseDefault);
		// Only No has a listener. SWT also sends a selection event to a radio button when it is
		// deselected, so picking Yes again still reaches this listener and re-enables the tree.
		rdNo.addSelectionListener(rdNOSelectionListener);
		
	

		TreeViewer tableViewer = new TreeViewer(composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		
		tableViewer.getTree().setHeaderVisible(true);

		tree = tableViewer.getTree();
		GridData gd_tree = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 2);
		gd_tree.widthHint = 528;
		gd_tree.heightHint = 291;
		tree.setLayoutData(gd_tree);

		TreeColumn tableViewerColumn = new TreeColumn(tree, SWT.BORDER);
		tableViewerColumn.setWidth(243);
		tableViewerColumn.setText(Messages.Setting);

		TreeColumn tableViewerColumn_1 = new TreeColumn(tree, SWT.BORDER);
		tableViewerColumn_1.setWidth(165);
		tableViewerColumn_1.setText(Messages.Value);
		
		TreeColumn tableViewerColumn_2 = new TreeColumn(tree, SWT.BORDER);
		tableViewerColumn_2.setWidth(105);
		tableViewerColumn_2.setText(Messages.Portable);

		tableViewer.setContentProvider(new ConflictDisplayContentProvider());

		tableViewer.setLabelProvider(new ConflictDisplayLabelProvider());
		// setInput comes after both providers are set, because the viewer asks them for children
		// and labels as soon as input is set.
		tableViewer.setInput(conflictDispalyTreeModel);
	}

	private SelectionAdapter rdNOSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {

			if (rdNo.getSelection()) {
				tree.setEnabled(false);
			}else {
				tree.setEnabled(true);
			}

		}
	};
	
	/**
	 * Requires conflictDisplayPage to have run, since rdYes is null before that.
	 */
	public boolean isReuse() {
		return rdYes.getSelection();
	}

}
