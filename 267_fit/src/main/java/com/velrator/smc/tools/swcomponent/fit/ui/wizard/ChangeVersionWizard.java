/*
 * Runs a two-page wizard (version selection, then settings overview) that moves every
 * configuration of the selected FIT component to a new version. After a Yes/No confirmation,
 * finish builds a replacement for each existing configuration and pairs old with new in iteration
 * order. It passes those pairs to the project's component service entry, refreshes and dirties the
 * component page, then starts code generation for the active editor. As an OSGi event handler it
 * reacts to a content-generating event by deleting the files previously generated for the
 * component chosen on the overview page. Deletion is limited to the generation folder and skipped
 * for RSCD packages.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.wizard;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.content.event.SynContentGeneratingEvent;
import com.velrator.smc.service.launch.GenerationSettingHelperUtility;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.ui.wizard.page.SettingOverviewWizardPage;
import com.velrator.smc.tools.swcomponent.fit.ui.wizard.page.VersionSelectionWizardPage;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.ui.utils.SmcSupport;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@SuppressWarnings("restriction")
public class ChangeVersionWizard extends Wizard implements EventHandler {
	private final static String WIZARD_TITLE = Messages.ChangeVersionTitle;

	private VersionSelectionWizardPage versionSelectionWizardPage;
	private SettingOverviewWizardPage settingOverviewWizardPage;

	private IFitConfiguration configuration;
	private ComponentPageService componentPageService;

	public ChangeVersionWizard(ComponentPageService componentPageService, Map<String, RefInfo> changeableVersions) {
		super();
		setNeedsProgressMonitor(true);
		setWindowTitle(WIZARD_TITLE);

		IStructuredSelection selection = (IStructuredSelection) componentPageService
				.getComponetPageTreeViewer().getSelection();
		// The configuration is the first element of the tree viewer's current selection, so the
		// selection must be non-empty and hold an IFitConfiguration first.
		configuration = (IFitConfiguration) selection.iterator().next();
		this.componentPageService = componentPageService;
		versionSelectionWizardPage = new VersionSelectionWizardPage(WIZARD_TITLE, configuration, changeableVersions);
		settingOverviewWizardPage = new SettingOverviewWizardPage(WIZARD_TITLE, configuration);
	}

	@Override
	public boolean performFinish() {
		// Any answer other than the Yes button returns false, which keeps the wizard open.
		if (continueGenerating()) {
			GenerationSettingHelperUtility.saveFirstGeneration(configuration.getProject(), true);
			ServiceReader<IComponentService, IComponentServiceEntry> serviceEntry = new ServiceReader<IComponentService, IComponentServiceEntry>(
					IComponentService.class) {
				@Override
				protected IComponentServiceEntry operation(IComponentService service) {
					// ServiceReader runs this against the IComponentService and returns the entry
					// for the configuration's project.
					return service.getServiceEntry(configuration.getProject());
				}
			};
			IComponentServiceEntry iComponentServiceEntry = serviceEntry.run();

			Collection<IConfiguration> addedConfigurations = new ArrayList<IConfiguration>();
			// The configuration being edited is replaced by the page's selected configuration, and
			// every sibling of the same component gets its changed version, so the whole component
			// moves together.
			for (IConfiguration config : iComponentServiceEntry.getConfigurations(configuration.getComponent())) {
				if (config.getName().equals(configuration.getName())) {
					addedConfigurations.add(settingOverviewWizardPage.getSelectedConfiguration());
				} else {
					addedConfigurations.add(settingOverviewWizardPage.getChangedVersion(config));
				}
			}

			// A second getConfigurations call; pairing assumes it returns the same configurations
			// in the same order as the loop above.
			Collection<IConfiguration> removedConfigurations = iComponentServiceEntry
					.getConfigurations(configuration.getComponent());

			// removedConfigurations and addedConfigurations are iterated together
			Iterator<IConfiguration> removedIterator = removedConfigurations.iterator();
			Iterator<IConfiguration> addedIterator = addedConfigurations.iterator();

			Map<IConfiguration, IConfiguration> versionConfigMap = new HashMap<IConfiguration, IConfiguration>();
			// Pairs by position and stops at the shorter side: with configs [A, B] and A edited,
			// the map is {A→selected, B→changed(B)}.
			while (removedIterator.hasNext() && addedIterator.hasNext()) {
				versionConfigMap.put(removedIterator.next(), addedIterator.next());
			}

			iComponentServiceEntry.versionConfigurations(versionConfigMap);

			componentPageService.refreshComponentPage(addedConfigurations);
			componentPageService.getComponentPage().setDirty(true);

			/** Gen force content */
            try {
            	IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
            	// Any failure while starting generation, for example no active window or editor,
            	// is logged and finish still returns true.
            	SmcSupport.codeGeneration(page.getActiveEditor());
			}  catch (Exception e) {
				Activator.logException(e);
            }
			return true;
		}
		return false;
	}

	@Override
	public boolean canFinish() {
		// A null current page is checked first so equals is never called on null.
		if (getContainer().getCurrentPage() == null) {
			return false;
		}
		return getContainer().getCurrentPage().equals(settingOverviewWizardPage);
	}

	@Override
	public void addPages() {
		addPage(versionSelectionWizardPage);
		addPage(settingOverviewWizardPage);
	}

	/**
	 * Removes component files before version changing
	 * @param component current component
	 * @param generationSetting generation setting information
	 */
	private void removeComponentFiles(FitComponent component, IGenerationSetting generationSetting) {
		// valueOf throws if the package type string is not a PackageType name; RSCD packages
		// return here and no files are removed.
		if (ModuleRegistry.PackageType.valueOf(component.getPackageType()).equals(
				ModuleRegistry.PackageType.RSCD)) {
			return;
		}

		String generatePath;
		File currentComponentFile;
		File currentComponentZipFile;

		/** Remove src folder */
		generatePath = generationSetting.getGeneratePath().append(configuration.getComponentName()).toOSString();
		currentComponentFile = new File(generatePath);
		deleteFile(currentComponentFile);

		// Remove all content which is generated from r_config folder
		String zipName = component.getRefInfo().packages.get(0).srcZip;
		currentComponentZipFile = new File(ModuleRegistry.getRepositoryLocation(component.getPackageType(), component.getId()) + zipName);
		if (!currentComponentZipFile.exists()) {
			// Falls back to the secret location only when the zip is missing from the repository
			// location.
			currentComponentZipFile = new File(ModuleRegistry.getSecretLocation(component.getId()) + zipName);
		}
		File generateFolder = new File(generationSetting.getGeneratePath().toOSString());
		// The zip is closed automatically; an IOException is logged, and the r_config cleanup
		// below still runs.
		try (ZipFile file = new ZipFile(currentComponentZipFile.toString());) {
			Enumeration<? extends ZipEntry> entries = file.entries();

			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				String entryName = entry.getName();

				// delete the generated file that comes from this r_config entry
				if (!"r_config/".equals(entryName) && entryName.contains("r_config/")) {
					File generatedFile = new File(generationSetting.getGeneratePath().append(entryName).toOSString());
					// Zip entry names may contain ".." segments, so only targets that normalize to
					// a location strictly inside the generation folder are deleted.
					if (isInsideFolder(generateFolder, generatedFile)) {
						deleteFile(generatedFile);
					}
				}
			}
		} catch (IOException ioe) {
			Activator.log("Zip file of " + configuration.getComponentName() + " is not available");
		}

		File r_config_folder = new File(generationSetting.getGeneratePath().append("r_config").toOSString());
		FileFilter fileFilter = new FileFilter() {
			@Override
			public boolean accept(File candidate) {
				return candidate.getName().startsWith(configuration.getComponentName());
			}
		};
		// Also removes any r_config entry whose name starts with the component name; listFiles
		// yields null when the folder is missing or not a directory.
		File[] files = r_config_folder.listFiles(fileFilter);
		if (files != null) {
			for (File file : files) {
				deleteFile(file);
			}
		}
	}

	/**
	 * Compares normalized absolute paths by name elements: with base /gen, /gen/r_config/../x.h is
	 * inside, while /gen/../other, /gen2/x and /gen itself are not.
	 */
	private static boolean isInsideFolder(File folder, File candidate) {
		Path base = folder.toPath().toAbsolutePath().normalize();
		Path target = candidate.toPath().toAbsolutePath().normalize();
		return target.startsWith(base) && !target.equals(base);
	}

	/**
	 * Directories are deleted recursively and regular files forcibly, a missing path does nothing,
	 * and errors are logged rather than thrown.
	 */
	private void deleteFile(File file) {
		try {
			if(file.isDirectory()) {
				FileUtils.deleteDirectory(file);
			} else if(file.isFile()) {
				FileUtils.forceDelete(file);
			}
		} catch (IOException e) {
			Activator.logException(e);
		}
	}

	private boolean continueGenerating() {
		String[] buttons = { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL };
		MessageDialog questionDialog = new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.ChangeVersionTitle,
				null, Messages.ChangeVersion_CodeGenerationWarning, MessageDialog.WARNING, buttons, 0);

		if (questionDialog.open() == 0) {
			return true;
		}
		return false;
    }

	@Override
	public void handleEvent(Event event) {
		// The null check guards events that arrive before the page exists; files are removed for
		// the component selected on the overview page, using the event's generation setting.
		if (event instanceof SynContentGeneratingEvent && settingOverviewWizardPage != null) {
			removeComponentFiles(settingOverviewWizardPage.getSelectedComponent(), ((SynContentGeneratingEvent) event).getGenerationSetting());
		}
	}
}
