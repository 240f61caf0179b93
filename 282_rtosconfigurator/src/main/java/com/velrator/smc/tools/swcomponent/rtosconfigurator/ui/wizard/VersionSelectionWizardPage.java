/*
 * Wizard page that shows the RTOS version in use and lets the user pick another one from a
 * read-only combo. The choices come from one of two sources. Normally they are the loaded RTOS
 * model entries of the same type that the target supports, that match the toolchain and SC
 * version, and that differ from the current version. In LTS-import mode they come from XML
 * descriptors in the project's configuration folder. A link opens a download dialog, then refills
 * the combo, refreshes the next page and logs the downloaded versions. getNextPage hands the
 * chosen version to the following SettingOverviewWizardPage.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.wizard;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ExtensionUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.IRTOSSupportProcess;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.tools.freertosdownload.ui.dialogs.FreeRtosLtsDownloadDialog;
import com.velrator.tools.github.common.azurertos.AzureRtosDownloadProvider;
import com.velrator.tools.github.common.freertoskernel.FreeRtosKernelDownloadProvider;
import com.velrator.tools.github.freertos.download.FreeRtosDownloadProvider;
import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;
import com.velrator.tools.moduledownload.ui.dialogs.AbstractModuleDownloadDialog;
import com.velrator.tools.rtosdownload.ui.azurertos.AzureRtosDownloadDialog;
import com.velrator.tools.rtosdownload.ui.freertoskernel.FreeRtosKernelDownloadDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class VersionSelectionWizardPage extends WizardPage {
	
	private static final int COMPOSITE_NUMBER_OF_COLUMN = 2;
	
	/**
	 * Shown read-only in the text field, and excluded from both candidate lists.
	 */
	private String currentVersion = "";
	/**
	 * Backs the combo items, and is replaced as a whole in createControl and after a download.
	 */
	private List<String> availableVersions = new LinkedList<String>();
	
	private ComboViewer cbAvailableVersion;
	private RTOSType rtosType;
	private ISMCProject project;
	/**
	 * When true, versions come from the import descriptors and the manage-versions link is hidden.
	 */
	private boolean isChangedLTSImportVersion = false;

	/**
	 * Only stores the inputs and sets title and message; the widgets are built later in
	 * createControl.
	 */
	public VersionSelectionWizardPage(String pageName, RTOSType rtosType, String currentVersion, ISMCProject project, boolean isChangedLTSImportVersion) {
		super(pageName);
		this.rtosType = rtosType;
		this.currentVersion = currentVersion;
		this.project = project;
		this.isChangedLTSImportVersion = isChangedLTSImportVersion;
		
		setTitle(Messages.versionSelection);
		setMessage(Messages.versionSelectionDescription, IMessageProvider.NONE);
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		GridLayout nomarginLayout = new GridLayout(COMPOSITE_NUMBER_OF_COLUMN, false);
		container.setLayout(nomarginLayout);
		
		Label lblCurrentVersion = new Label(container, SWT.NONE);
		GridData gridDataLblCurrentVersion = new GridData(SWT.FILL, SWT.CENTER, false, false);
		lblCurrentVersion.setLayoutData(gridDataLblCurrentVersion);
        lblCurrentVersion.setText(Messages.versionSelectionCurrentVersion);
        
        Text txtCurrentVersion = new Text(container, SWT.BORDER);
        GridData gridDataTxtCurrentVersion = new GridData(SWT.FILL, SWT.FILL, true, false);
        txtCurrentVersion.setLayoutData(gridDataTxtCurrentVersion);
        txtCurrentVersion.setText(this.currentVersion);
        txtCurrentVersion.setEditable(false);
        
        Label lblAvailableVersion = new Label(container, SWT.NONE);
		GridData gridDataLblAvailableVersion = new GridData(SWT.FILL, SWT.CENTER, false, false);
		lblAvailableVersion.setLayoutData(gridDataLblAvailableVersion);
		lblAvailableVersion.setText(Messages.versionSelectionAvailableVersion);
		
		cbAvailableVersion = new ComboViewer(container, SWT.READ_ONLY);
        GridData gdResource = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        cbAvailableVersion.getCombo().setLayoutData(gdResource);
        
        // The flag picks the source: the model-filtered list, or at most one version taken from
        // the project's import configuration folder.
        this.availableVersions =  !isChangedLTSImportVersion ? collectAvailableVersion(rtosType, this.currentVersion,project) : collectAvailableVersion(project, this.currentVersion);
        this.availableVersions.forEach(version -> {cbAvailableVersion.getCombo().add(version);});
        // Selecting index 0 makes getSelectedVersion return a real item. An empty list marks the
        // page incomplete so the wizard cannot advance; otherwise completeness keeps the
        // WizardPage default.
        if ((cbAvailableVersion.getCombo().getItemCount() >= 1)) {
        	cbAvailableVersion.getCombo().select(0);
        } else {
        	setPageComplete(false);
        }
        
        Link fManageRtosVersionsLink = new Link(container, SWT.NONE);
        fManageRtosVersionsLink.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 2, 1));
        fManageRtosVersionsLink.setText(Messages.linkManageRTOSVersion);
        // The link only applies to model-based versions, so it is hidden in import mode.
        fManageRtosVersionsLink.setVisible(!isChangedLTSImportVersion);
        fManageRtosVersionsLink.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Without an active shell there is no parent for the dialog, so the click does
				// nothing.
				if (null == Display.getCurrent() || null == Display.getCurrent().getActiveShell()) {
					return;
				}
				Shell shell = Display.getCurrent().getActiveShell();
				String DEVICE_ALL = "all";
				IModuleDownloadProvider provider;
				AbstractModuleDownloadDialog dialog;
				// Each supported type pairs a provider with its matching dialog. The provider is
				// kept so its downloaded versions can be read after the dialog closes. Any other
				// type returns without opening anything.
				if (VersionSelectionWizardPage.this.rtosType.equals(RTOSType.FREERTOS)) {
					provider = new FreeRtosKernelDownloadProvider();
					dialog = new FreeRtosKernelDownloadDialog(shell,
							DEVICE_ALL, provider);
				} else if (VersionSelectionWizardPage.this.rtosType.equals(RTOSType.AZURE)) {
					provider = new AzureRtosDownloadProvider();
					dialog = new AzureRtosDownloadDialog(shell, DEVICE_ALL,
							provider);
				} else if (VersionSelectionWizardPage.this.rtosType.equals(RTOSType.FREERTOSLTS)) {
					provider = new FreeRtosDownloadProvider(VersionSelectionWizardPage.this.rtosType.toString());
					dialog = new FreeRtosLtsDownloadDialog(shell, DEVICE_ALL,
							provider);
				} else {
					return;
				}
				
				// Only OK triggers the refresh; a cancelled dialog leaves the combo and page state
				// unchanged.
				if (dialog.open() == Window.OK) {
					// RTOS data is reloaded and the source reinitialized before the list is
					// collected again.
					RTOSManager.reloadRtos();
					RTOSSource.reinitialize();
					
					// Always uses the model overload; the link is hidden in import mode, so this
					// path is not reached there.
					VersionSelectionWizardPage.this.availableVersions =  collectAvailableVersion(VersionSelectionWizardPage.this.rtosType, VersionSelectionWizardPage.this.currentVersion, VersionSelectionWizardPage.this.project);
					cbAvailableVersion.getCombo().removeAll();
					VersionSelectionWizardPage.this.availableVersions.forEach(version -> {cbAvailableVersion.getCombo().add(version);});
					// Completeness is set explicitly both ways, because an earlier empty list may
					// have left the page incomplete.
					if ((cbAvailableVersion.getCombo().getItemCount() >= 1)) {
						cbAvailableVersion.getCombo().select(0);
						setPageComplete(true);
					} else {
						setPageComplete(false);
					}
					
					IWizardPage nextPage;
					// This calls the override below, so besides returning the page it also passes
					// the newly selected version to it. Then the page's configurations are
					// reloaded from the project.
					if ((nextPage = VersionSelectionWizardPage.this.getNextPage()) instanceof SettingOverviewWizardPage) {
						SettingOverviewWizardPage settingPage = (SettingOverviewWizardPage) nextPage;
						settingPage.setCurrentConfigurations(RTOSConfigDataUtility.getAllRtosConfigurations(VersionSelectionWizardPage.this.project));
					}
					
					// Each cast matches the provider created above for the same RTOS type, so the
					// types line up.
					Collection<String> downloadedVersions = new ArrayList<String>();
					if (VersionSelectionWizardPage.this.rtosType.equals(RTOSType.FREERTOS)) {
						downloadedVersions = ((FreeRtosKernelDownloadProvider)provider).getDownloadedVersion();
					} else if (VersionSelectionWizardPage.this.rtosType.equals(RTOSType.AZURE)) {
						downloadedVersions = ((AzureRtosDownloadProvider)provider).getDownloadedVersion();
					} else if (VersionSelectionWizardPage.this.rtosType.equals(RTOSType.FREERTOSLTS)) {
						downloadedVersions = ((FreeRtosDownloadProvider)provider).getDownloadedVersion();
					}
					
					// Every downloaded version is logged once for each registered CDT support
					// extension.
					for (IRTOSSupportProcess cdtSupport : ExtensionUtility.getCdtSupports()) {
						downloadedVersions.forEach(version -> {
							cdtSupport.logRtosBigDataInfo(VersionSelectionWizardPage.this.project,
									VersionSelectionWizardPage.this.rtosType.toString(), 
									version);
						});
					}
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				//nothing todo
			}
		});
	}
	
	@Override
	public IWizardPage getNextPage() {
		// The cast assumes the wizard's following page is a SettingOverviewWizardPage.
		SettingOverviewWizardPage settingOverviewWizardPage = (SettingOverviewWizardPage)super.getNextPage();
		
		// An empty combo yields "", so no page content is added when there is nothing to choose.
		if (!getSelectedVersion().isEmpty())
			settingOverviewWizardPage.addPageContent(getSelectedVersion());
		
		return settingOverviewWizardPage;
	}
	
	/**
     * return selected option value
     * @return selected option value
     */
    public String getSelectedVersion() {
        // Returns "" for an empty combo. Otherwise it returns the item at the selection index,
        // which createControl and the download refresh set to 0 whenever items exist.
        Combo combo = this.cbAvailableVersion.getCombo();
        if (this.cbAvailableVersion.getCombo().getItemCount() == 0) {
            return "";
        }
        return combo.getItem(combo.getSelectionIndex());
    }
    
    /**
     * Collects versions from the model for this RTOS type. For example, current version 10.4.3
     * with supported, SC-matching entries 10.5.1, 10.4.3 and 10.4.6 gives [10.4.6, 10.5.1] after
     * sorting. Duplicate versions are not removed.
     */
    private List<String> collectAvailableVersion(RTOSType rtosType, String currentVersion,ISMCProject project) {
    	List<String> availableVersions = new LinkedList<String>();
    	Collection<RTOS> rtoses = ModelUtility.getRTOSList(rtosType.toString());
    	Collection<RTOS> supportedRtos = new ArrayList<RTOS>();
    	// Platform, toolchain and SC version are read once here and reused for every entry
    	// checked.
    	IPlatform platform = PlatformUtils.getPlatformService(project);
    	String toolchain = PlatformUtils.getToolchainInSC(project);
        String scVersion = PlatformUtils.getSCProductVersionNum(platform);
    	rtoses.forEach(rtos -> {
    		// Entries are kept only when the target supports them, they differ from the current
    		// version and they match the toolchain and SC version.
    		if (ModelUtility.isTargetSupport(rtos,project) && !currentVersion.equals(rtos.getVersion())) {
    			if (RTOSManager.matchSCversion(rtos, toolchain, scVersion)) {
    				supportedRtos.add(rtos);
    			}
    		}
    	});
	    supportedRtos.forEach(rtos -> {
	    	availableVersions.add(rtos.getVersion());
	    });
	    // The list is sorted by sortRtosVersionInAscendingOrder before it is returned, so index 0
	    // is the first version in that order.
	    RTOSConfigDataUtility.sortRtosVersionInAscendingOrder(availableVersions);
    	return availableVersions;
    }
    
    /**
     * Builds the import-mode list from descriptors under the change-version root. It returns at
     * most one version, because the scan stops at the first complete FreeRTOSLTS descriptor.
     */
    private List<String> collectAvailableVersion(ISMCProject project, String currentVersion) {
    	List<String> result = new ArrayList<String>();
    	IPath root = FileUtility.getAWSRootForChangeVersion(project);
    	
		// An empty root path gives an empty list, and the caller then marks the page incomplete.
		if (root.isEmpty()) {
			return result;
		}
		File configFolder = root.append("configuration").toFile();
		// A missing configuration folder, or a plain file in its place, also gives an empty list.
		if (!configFolder.exists() || !configFolder.isDirectory()) {
			return result;
		}
		
		// File.listFiles gives no ordering guarantee. With several FreeRTOSLTS descriptors, which
		// one is used depends on the file system.
		for (File file : configFolder.listFiles()) {
			if (file.isFile() && file.getName().endsWith(".xml")) {
				RTOS importRtos = new RTOS(root, file);
				// Descriptors lacking a package, name or version are skipped, and the scan goes on
				// to the next file.
				if (importRtos.getPackage() == null || importRtos.getName() == null
						|| importRtos.getVersion() == null) {
					continue;
				}
				// The name is compared case-insensitively. Non-LTS descriptors are passed over
				// without stopping the scan.
				if ("FreeRTOSLTS".equalsIgnoreCase(importRtos.getName())) {
					String importVersion = importRtos.getVersion();
					IPlatform platform = PlatformUtils.getPlatformService(project);
			    	String toolchain = PlatformUtils.getToolchainInSC(project);
			        String scVersion = PlatformUtils.getSCProductVersionNum(platform);
					RTOS rtos = ModelUtility.getRTOS("FreeRTOSLTS", importVersion);
					// The imported version is accepted only if the model has a FreeRTOSLTS entry
					// with that same version. The entry must also be supported by the target,
					// differ from the current version and match the SC version.
					if (rtos != null && ModelUtility.isTargetSupport(rtos,project) && !currentVersion.equals(importVersion)) {
						if (RTOSManager.matchSCversion(rtos, toolchain, scVersion)) {
							result.add(importRtos.getVersion());
						}
					}
					// The loop ends after the first FreeRTOSLTS descriptor, whether or not its
					// version was added.
					break;
				}
			}
		}
		return result;
    }
}
