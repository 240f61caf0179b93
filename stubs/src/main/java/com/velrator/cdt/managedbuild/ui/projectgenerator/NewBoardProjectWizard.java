// Stand-in for the host IDE's new-project wizard (the maker's managed build UI plug-in, not published): makes a C project of a project type for a board that the board providers (IBoardProvider services, by their tool chain type) list, shows the pages contributed to com.velrator.cdt.managedbuild.ui.contributedMBWizardPage that display for the choices, and hands the project to the code assist tools that are the default for its type and device, which write its files.
package com.velrator.cdt.managedbuild.ui.projectgenerator;

import com.velrator.cdt.build.boards.IBoard;
import com.velrator.cdt.build.boards.IBoardProvider;
import com.velrator.cdt.build.core.codeassist.CodeAssistToolManager;
import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;
import com.velrator.cdt.build.core.codeassist.ICodeAssistTool;
import com.velrator.cdt.managedbuild.ui.projectgenerator.pages.codeassist.IContributedMBWizardPage;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager;
import org.eclipse.cdt.core.settings.model.extension.impl.CDataFactory;
import org.eclipse.cdt.core.settings.model.util.CDataUtil;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

public class NewBoardProjectWizard extends Wizard implements INewWizard {

	/** The host's project types: id, the tool chain type of the boards it builds for, name. */
	private static final String[][] PROJECT_TYPES = {
			{ "com.velrator.cdt.managedbuild.ccrh.projectType", "Velrator_CCRH", "CC-RH" },
			{ "com.velrator.cdt.managedbuild.ccrl.projectType", "Velrator_CCRL", "CC-RL" },
			{ "com.velrator.cdt.managedbuild.llvm.rl78.projectType", "LLVM_RL78", "LLVM for RL78" },
			{ "com.velrator.cdt.managedbuild.llvm.riscvmcu.projectType", "LLVM_RISCV_ASSP", "LLVM for RISC-V" } };

	private final Map<String, Object> model = new HashMap<>();

	private final List<ContributedPage> contributedPages = new ArrayList<>();

	private MainPage mainPage;

	public NewBoardProjectWizard() {
		setWindowTitle("New C/C++ Project for a Board");
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	@Override
	public void addPages() {
		mainPage = new MainPage();
		addPage(mainPage);
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor("com.velrator.cdt.managedbuild.ui.contributedMBWizardPage")) {
			try {
				ContributedPage page = new ContributedPage((IContributedMBWizardPage) element.createExecutableExtension("class"));
				contributedPages.add(page);
				addPage(page);
			} catch (CoreException e) {
				Platform.getLog(NewBoardProjectWizard.class).log(e.getStatus());
			}
		}
	}

	/** The next contributed page that displays for the choices so far. */
	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		mainPage.saveSettings();
		for (ContributedPage next : contributedPages.subList(contributedPages.indexOf(page) + 1, contributedPages.size())) {
			if (next.page.canDisplay(model)) {
				return next;
			}
		}
		return null;
	}

	@Override
	public boolean canFinish() {
		if (!mainPage.isPageComplete()) {
			return false;
		}
		mainPage.saveSettings();
		return contributedPages.stream().allMatch(page -> !page.page.canDisplay(model) || page.isPageComplete());
	}

	@Override
	public boolean performFinish() {
		mainPage.saveSettings();
		for (ContributedPage page : contributedPages) {
			if (page.page.canDisplay(model)) {
				page.page.saveSettings(model);
			}
		}
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(mainPage.name.getText().trim());
		String projectTypeId = PROJECT_TYPES[mainPage.type.getSelectionIndex()][0];
		ICodeAssistProjectType projectType = () -> projectTypeId;
		String device = (String) model.get("device");
		try {
			getContainer().run(false, false, monitor -> {
				try {
					// one workspace operation, so that the C model first sees the project with its C project description
					ResourcesPlugin.getWorkspace().run(runMonitor -> {
						project.create(runMonitor);
						project.open(runMonitor);
						makeCProject(project);
					}, monitor);
					for (IConfigurationElement element : Platform.getExtensionRegistry()
							.getConfigurationElementsFor("com.velrator.cdt.build.core.codeAssistTool")) {
						ICodeAssistTool tool = CodeAssistToolManager.getInstance().getTool(element.getAttribute("id"));
						if (tool != null && tool.isSupported(projectType, device, model).isOK()
								&& tool.isDefault(projectType, device, model)) {
							tool.createSetupRunner(project, projectType, device, model).doProjectSetup(monitor);
						}
					}
					project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
				} catch (CoreException e) {
					throw new InvocationTargetException(e);
				}
			});
		} catch (InvocationTargetException | InterruptedException e) {
			Platform.getLog(NewBoardProjectWizard.class).error("The project could not be made", e);
			return false;
		}
		return true;
	}

	/** The C nature and one configuration of the managed build's data provider, as the host's C projects have. */
	private static void makeCProject(IProject project) throws CoreException {
		IProjectDescription projectDescription = project.getDescription();
		projectDescription.setNatureIds(new String[] { "org.eclipse.cdt.core.cnature" });
		project.setDescription(projectDescription, null);
		ICProjectDescriptionManager manager = CoreModel.getDefault().getProjectDescriptionManager();
		ICProjectDescription description = manager.createProjectDescription(project, false);
		description.createConfiguration("org.eclipse.cdt.managedbuilder.core.configurationDataProvider",
				CDataUtil.createEmptyData(null, "Default", CDataFactory.getDefault(), true));
		manager.setProjectDescription(project, description);
	}

	/** The project's name, its type and its board. */
	private class MainPage extends WizardPage {

		private Text name;

		private Combo type;

		private Combo board;

		private final List<IBoard> boards = new ArrayList<>();

		MainPage() {
			super("main", "C/C++ Project for a Board", null);
			setDescription("Name the project and choose its project type and board.");
		}

		@Override
		public void createControl(Composite parent) {
			Composite composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout(2, false));
			new Label(composite, SWT.NONE).setText("Project name:");
			name = new Text(composite, SWT.BORDER);
			name.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			name.addModifyListener(e -> setPageComplete(isComplete()));
			new Label(composite, SWT.NONE).setText("Project type:");
			type = new Combo(composite, SWT.READ_ONLY);
			for (String[] projectType : PROJECT_TYPES) {
				type.add(projectType[2]);
			}
			type.addListener(SWT.Selection, e -> listBoards());
			new Label(composite, SWT.NONE).setText("Board:");
			board = new Combo(composite, SWT.READ_ONLY);
			board.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			board.addListener(SWT.Selection, e -> setPageComplete(isComplete()));
			setControl(composite);
			setPageComplete(false);
		}

		/** The boards that the providers of the project type's tool chain type list. */
		private void listBoards() {
			boards.clear();
			board.removeAll();
			String toolchainType = PROJECT_TYPES[type.getSelectionIndex()][1];
			BundleContext context = FrameworkUtil.getBundle(NewBoardProjectWizard.class).getBundleContext();
			try {
				for (ServiceReference<IBoardProvider> reference : context.getServiceReferences(IBoardProvider.class,
						"(com.velrator.cdt.build.toolchainType=" + toolchainType + ")")) {
					boards.addAll(context.getService(reference).getAllBoards(toolchainType));
				}
			} catch (InvalidSyntaxException e) {
				throw new IllegalStateException(e);
			}
			boards.sort(Comparator.comparing(IBoard::getDisplayName));
			boards.forEach(item -> board.add(item.getDisplayName() + " (" + item.getDevice() + ")"));
			setPageComplete(isComplete());
		}

		private boolean isComplete() {
			String projectName = name.getText().trim();
			return !projectName.isEmpty() && board.getSelectionIndex() >= 0
					&& !ResourcesPlugin.getWorkspace().getRoot().getProject(projectName).exists();
		}

		/** The board and its device, into the model. */
		void saveSettings() {
			if (board.getSelectionIndex() >= 0) {
				IBoard chosen = boards.get(board.getSelectionIndex());
				model.put("board", chosen);
				model.put("device", chosen.getDevice());
			}
		}
	}

	/** A page that a plug-in contributes. */
	private class ContributedPage extends WizardPage {

		private final IContributedMBWizardPage page;

		ContributedPage(IContributedMBWizardPage page) {
			super(page.getClass().getName(), "C/C++ Project for a Board", null);
			this.page = page;
		}

		@Override
		public void createControl(Composite parent) {
			setDescription(page.getDescription());
			setControl(page.createPartControl(parent, () -> getContainer().updateButtons()));
		}

		@Override
		public void setVisible(boolean visible) {
			if (visible) {
				page.updateFromModel(model);
			}
			super.setVisible(visible);
		}

		@Override
		public boolean isPageComplete() {
			return getControl() != null && page.isPageComplete();
		}
	}
}
