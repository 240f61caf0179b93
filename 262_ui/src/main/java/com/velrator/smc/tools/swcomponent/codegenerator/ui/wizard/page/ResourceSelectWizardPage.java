/*
 * Wizard page where the user picks a replacement Allocator for a component, optionally narrowed by
 * work-mode filter options. resourceSelectPage builds the controls once from the current
 * allocator's context. With no filter options it lists every allocator from a new context of the
 * component; otherwise it adds one combo per filter option, preselects each option's current item
 * and lists the filter's allocators. Changing a work mode writes the choice back into its option
 * and refills the resource combo. The allocator field follows the resource combo's selection, and
 * canFlipToNextPage compares that selection and the mode combos with their starting state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.page;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Component;
import com.velrator.smc.tools.swcomponent.codegenerator.component.IAllocatorContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.page.provider.WorkModeLableProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.helpers.ResourceModelContentProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.helpers.ResourceModelLableProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ResourceSelectWizardPage extends WizardPage {

	public final static String PAGE_TITLE = Messages.ResourceSelection;
	public final static String PAGE_DESC = Messages.SelectResourceFromThoseAvailableInTheList;

	/**
	 * The allocator the page opened with; its id picks the initial resource selection and is
	 * compared in canFlipToNextPage.
	 */
	private Allocator currentallocators;

	private Allocator allocator;
	private Component component;

	private IFilter filter;
	/**
	 * Set to false only when the unfiltered allocator list is empty.
	 */
	private boolean canFinish = true;

	private ComboViewer comboViewer;
	private List<Label> lblWokeModes;
	private List<ComboViewer> comboViewerWorkdModes;
	private Label lblWokeMode;
	private Combo comboWorkMode;
	private ComboViewer comboViewerWorkMode;
	private GridData gd_lblWokeMode;
	private GridData gd_comboWorkMode;
	private Combo comboResource;
	private Label lblResource;
	private GridData gd_lblResource;
	private GridData gd_comboResource;
	private ISMCProject project;
	/**
	 * Starting combo index of each filter option, in option order; resourceSelectPage fills it and
	 * modeSeletedHasChanged compares against it.
	 */
	private List<Integer> defaultselect = new ArrayList<Integer>();

	public ResourceSelectWizardPage(String pageName, Allocator currentallocators, ISMCProject project) {
		super(pageName);
		setTitle(PAGE_TITLE);
		setMessage(PAGE_DESC, DialogPage.NONE);
		this.currentallocators = currentallocators;
		this.project = project;
	}

	public Allocator getAllocator() {
		// Reads the current combo selection on each call instead of relying on the allocator
		// field.
		allocator = (Allocator) this.comboViewer.getElementAt(comboResource.getSelectionIndex());
		return allocator;
	}

	public boolean canFinish() {
		return this.canFinish;
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		setControl(container);

		resourceSelectPage(container, this.currentallocators);
	}

	private void createWorkModeOption(Composite composite) {
		lblWokeMode = new Label(composite, SWT.NONE);
		gd_lblWokeMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblWokeMode.setLayoutData(gd_lblWokeMode);
		// Placeholder text that resourceSelectPage replaces with the option's name.
		lblWokeMode.setText("Woke mode:");

		comboViewerWorkMode = new ComboViewer(composite, SWT.READ_ONLY);
		comboViewerWorkMode.setLabelProvider(new WorkModeLableProvider());
		comboViewerWorkMode.setContentProvider(new ResourceModelContentProvider());

		comboWorkMode = comboViewerWorkMode.getCombo();
		gd_comboWorkMode = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_comboWorkMode.horizontalIndent = 10;
		comboWorkMode.setLayoutData(gd_comboWorkMode);

		// Both lists are indexed by creation order, which matches the order of
		// filter.getOptions().
		comboViewerWorkdModes.add(comboViewerWorkMode);
		lblWokeModes.add(lblWokeMode);

		comboWorkMode.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// Looks up the FilterItem at the selected index through the comboWorkMode and
				// comboViewerWorkMode fields, then records its id as the selection of that item's
				// own FilterOption, so filter.getAllocators() reflects it.
				FilterItem optionValue = (FilterItem) comboViewerWorkMode.getElementAt(comboWorkMode.getSelectionIndex());
				optionValue.getOption().setSelection(optionValue.getId());


				// Saves the resource selection before refilling, so the same allocator stays
				// selected if the filter still yields it; otherwise the first entry is chosen.
				ISelection iSelection = comboViewer.getSelection();
				comboViewer.setInput(filter.getAllocators());
				comboViewer.setSelection(iSelection);
				if (comboResource.getSelectionIndex() < 0) {
					comboViewer.getCombo().select(0);
				}

				allocator = (Allocator) comboViewer.getElementAt(comboResource.getSelectionIndex());
				getContainer().updateButtons();

			};
		});
	}

	@Override
	public boolean canFlipToNextPage() {
		// Returns false only when the selected resource has the current allocator's id and
		// modeSeletedHasChanged reports true.
		Allocator alct = (Allocator) this.comboViewer.getElementAt(comboResource.getSelectionIndex());
		if (currentallocators.getId().equals(alct.getId()) && modeSeletedHasChanged()) {
			return false;
		}
		return true;
	}

	private boolean modeSeletedHasChanged() {
		// With no work-mode combos this reports true, so picking the current allocator blocks the
		// next page.
		if (comboViewerWorkdModes == null) {
			return true;
		}

		// Returns false as soon as any combo's index differs from its recorded starting index;
		// true means every combo is still at its start.
		for (int i = 0; i < comboViewerWorkdModes.size(); i++) {

			if (!defaultselect.get(i).equals(this.comboViewerWorkdModes.get(i).getCombo().getSelectionIndex())) {
				return false;
			}
		}
		return true;
	}

	private void createResourceOption(Composite composite) {
		lblResource = new Label(composite, SWT.NONE);
		gd_lblResource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblResource.setLayoutData(gd_lblResource);
		lblResource.setText(Messages.Resource);

		comboViewer = new ComboViewer(composite, SWT.READ_ONLY);
		comboViewer.setLabelProvider(new ResourceModelLableProvider());
		comboViewer.setContentProvider(new ResourceModelContentProvider());

		comboResource = comboViewer.getCombo();
		gd_comboResource = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_comboResource.horizontalIndent = 10;
		comboResource.setLayoutData(gd_comboResource);

		comboResource.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Keeps the allocator field in step with the combo and refreshes the wizard
				// buttons, which in turn call canFlipToNextPage.
				allocator = (Allocator) comboViewer.getElementAt(comboResource.getSelectionIndex());
				getContainer().updateButtons();
			}
		});
	}

	public void resourceSelectPage(Composite composite, Allocator currentallocators) {
		this.component = currentallocators.getComponent();

		composite.setLayout(new GridLayout(2, false));

		IAllocatorContext allocatorContext = currentallocators.getContext();
		this.filter = allocatorContext.getFilter();

		// A null filter and a filter with no options are handled the same way: no work-mode combos
		// are built, and comboViewerWorkdModes stays null.
		if (this.filter == null || this.filter.getOptions().size() == 0) {

			createResourceOption(composite);

			List<Allocator> allocators = new ArrayList<Allocator>();
			// The allocators come from a new context created for the project, not from the current
			// allocator's context.
			IAllocatorContext context = component.createContext(this.project);
			for (Allocator alct : context.getAllocators()) {
				allocators.add(alct);
			}

			if (allocators.size() == 0) {
				this.canFinish = false;
			}

			this.comboViewer.setInput(allocators);

			// Scans for the current allocator's id. If none matches, i ends equal to the list
			// size, an index past the last entry.
			int i;
			for (i = 0; i < allocators.size(); i++) {
				this.allocator = (Allocator) this.comboViewer.getElementAt(i);
				if (this.allocator.getId().equals(this.currentallocators.getId())) {
					break;
				}
			}
			this.comboResource.select(i);

		} else {
			// All mode combos are created before the resource combo, so in the two-column grid
			// they appear above it, one label-and-combo row each.
			this.comboViewerWorkdModes = new ArrayList<ComboViewer>();
			this.lblWokeModes = new ArrayList<Label>();
			for (int m = 0; m < filter.getOptions().size(); m++) {
				createWorkModeOption(composite);
			}

			createResourceOption(composite);

			if (!this.comboViewerWorkdModes.isEmpty()) {
				int n = 0;
				for (FilterOption option : filter.getOptions()) {
					lblWokeModes.get(n).setText(option.getName() + ":");
					this.comboViewerWorkdModes.get(n).setInput(option.getItems());
					// update select items
					int selectindex;
					// Finds the index of the option's current selection by id. That index is both
					// recorded in defaultselect and selected in the combo.
					for (selectindex = 0; selectindex < option.getItems().size(); selectindex++) {
						FilterItem filterItem = (FilterItem) this.comboViewerWorkdModes.get(n).getElementAt(selectindex);
						if (filterItem.getId().equals(option.getSelection().getId())) {
							break;
						}
					}
					this.defaultselect.add(n, selectindex);
					this.comboViewerWorkdModes.get(n).getCombo().select(selectindex);

					n++;
				}
			}
		}

		// The filtered branch has not yet set the resource combo's input, so setDefaultAllocator
		// fills it here; the unfiltered branch only rereads its selection.
		setDefaultAllocator();
		this.allocator = (Allocator) this.comboViewer.getElementAt(comboResource.getSelectionIndex());

	}

	private void notExistWorkModesForDefault() {
		this.allocator = (Allocator) this.comboViewer.getElementAt(comboResource.getSelectionIndex());
	}

	private void existWorkModesForDefault() {
		// Same id scan as in the unfiltered branch, but over the filter's allocators.
		this.comboViewer.setInput(this.currentallocators.getContext().getFilter().getAllocators());
		int i;
		for (i = 0; i < this.currentallocators.getContext().getFilter().getAllocators().size(); i++) {
			this.allocator = (Allocator) this.comboViewer.getElementAt(i);
			if (this.allocator.getId().equals(this.currentallocators.getId())) {
				break;
			}
		}
		this.comboResource.select(i);
	}

	private void setDefaultAllocator() {

		// Picks the branch by whether work-mode combos were built, matching the choice made in
		// resourceSelectPage.
		if (this.comboViewerWorkdModes == null || this.comboViewerWorkdModes.isEmpty()) {
			notExistWorkModesForDefault();
		} else {
			existWorkModesForDefault();
		}

	}

}
