/*
 * Asks the user, once per manual code generation, for the build options that filtered FIT file
 * lists need, then copies those options into each list. handleEvent stores the event's project in
 * a field so the dialog can read the MCU core type, and clears it when it finishes. The dialog
 * runs on the UI thread through a blocking call. It writes the chosen endian and compiler values
 * into this handler's own fields, and the loop reads them only after the dialog has closed.
 */
package com.velrator.smc.tools.swcomponent.fit.eventhandler;

import com.velrator.smc.content.event.SynPreContentGeneratingEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;
import com.velrator.smc.ui.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * The event admin calls handleEvent for each event posted on this single topic.
 */
@Component(property = {"event.topics=com/velrator/smc/syn/PreContentGenerating"})
public class SynPreGeneratingEventBuildOptionHandler implements EventHandler{
	
	// Set only while handleEvent runs. The dialog's custom area reads it to fill the compiler
	// combo.
	private ISMCProject smcProject;
	
	// Written by the dialog, first when the area is built and then on each user selection, and
	// read by handleEvent afterwards.
	private String endian;
	private String ccrxVer;
	public class BuildOptionConfirmDialog extends MessageDialog {

		public BuildOptionConfirmDialog(Shell parentShell, String dialogTitle, Image dialogTitleImage, String dialogMessage, int dialogImageType,
				String[] dialogButtonLabels, int defaultIndex) {
			super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, dialogButtonLabels, defaultIndex);
		}
  
		/**
		 * Builds a two-column grid of label and combo rows under the message. Both handler fields
		 * are filled as soon as the area exists, so pressing OK without any change still yields
		 * Big and the core type.
		 */
		@Override
		protected Control createCustomArea(Composite parent) {
			Composite settingComposite = new Composite(parent, SWT.NONE);
			GridLayout settingLayout = new GridLayout(2, false);
			settingLayout.marginHeight = 0;
			settingLayout.marginWidth = 50;
			settingComposite.setLayout(settingLayout);
			settingComposite.setLayoutData(new GridData(SWT.NONE, SWT.FILL, false, false, 1, 1));
			
			Label endianLabel = new Label(settingComposite, SWT.NONE);
			endianLabel.setText(com.velrator.smc.tools.swcomponent.fit.Messages.ConfirmBuildOption_Endian);
			final Combo endianCombo = new Combo(settingComposite, SWT.READ_ONLY);
			String[] endianItems = {"Big", "Little"}; //$NON-NLS-1$ //$NON-NLS-2$
			endianCombo.setItems(endianItems);
			endianCombo.select(0);
		  
			Label ccrxLabel = new Label(settingComposite, SWT.NONE);
			ccrxLabel.setText(com.velrator.smc.tools.swcomponent.fit.Messages.ConfirmBuildOption_CcrxVer);
			// Read-only and disabled, with the project's MCU core type as its only item, so
			// ccrxVer always takes that value.
			final Combo ccrxCombo = new Combo(settingComposite, SWT.READ_ONLY);
			String[] ccrxComboItem = new String[1];
			String mcuCoreType = PlatformInfoUtil.getMcuCoreType(smcProject);
			ccrxComboItem[0] = mcuCoreType;
			ccrxCombo.setItems(ccrxComboItem);
			ccrxCombo.select(0);
			ccrxCombo.setEnabled(false);
			endian = endianCombo.getItem(endianCombo.getSelectionIndex());
			endianCombo.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					endian = endianCombo.getItem(endianCombo.getSelectionIndex());
				}
			});
			
			ccrxVer = ccrxCombo.getItem(ccrxCombo.getSelectionIndex());
			ccrxCombo.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					ccrxVer = ccrxCombo.getItem(ccrxCombo.getSelectionIndex());
				}
			});
			
			return settingComposite;
		}
	}

	@Override
	@SuppressWarnings("restriction")
	public void handleEvent(Event event) {
		SynPreContentGeneratingEvent synContentGeneratingEvent = (SynPreContentGeneratingEvent)event;
		smcProject = synContentGeneratingEvent.getProject();
		// Auto generation shows no dialog and sets no options. The project field is cleared before
		// returning.
		if (synContentGeneratingEvent.getGenerationSetting().getAutoGenerate()) {
			smcProject = null;
			return;
		}
		
		IToolchain smcToolchain = PlatformInfoUtil.getToolchain(smcProject);
		// Only the toolchain with exactly this id takes part. Any other toolchain, or none, leaves
		// the option lists untouched.
		if(smcToolchain == null || !"com.velrator.smc.toolchain.iccrx.toolchain.iccrx".equals(smcToolchain.getId())) return; //$NON-NLS-1$
		String toolchain = PlatformInfoUtil.getToolchainOfficialID(smcToolchain.getName());
		
		// Limits the dialog to one showing per event. Later configurations reuse the same answers.
		boolean isOptionConfirmed = false;
		for(IConfiguration config : SmcServiceUtil.getComponentServiceEntry(smcProject).getConfigurations()) {
			if(config instanceof FitConfiguration) {
				FitConfiguration fitConfig = (FitConfiguration)config;
				RefInfo refInfo = fitConfig.getFitComponent().getRefInfo();
				if(refInfo.filteredFiles == null) continue;
				
				if(refInfo.filteredFiles.hasFilteredBuildOption(toolchain)) {
					if(!isOptionConfirmed) {
						// Returns only after the user closes the dialog, so endian and ccrxVer are
						// current before they are copied below.
						confirmBuildOptions();
						isOptionConfirmed = true;
					}
					refInfo.filteredFiles.setCurrentCcrxVer(this.ccrxVer);
					refInfo.filteredFiles.setCurrentEndian(this.endian);
					
					// FPU and group come from the project, not from the dialog.
					if(PlatformInfoUtil.isFpuSupported(smcProject)) {
						refInfo.filteredFiles.setCurrentFpu("Yes");
					}
					else {
						refInfo.filteredFiles.setCurrentFpu("No");
					}

					refInfo.filteredFiles.setCurrentGroup(PlatformInfoUtil.getGroupName(smcProject));
				}
			}
		}
		smcProject = null;
	}
	
	private void confirmBuildOptions() {
		// syncExec runs the dialog on the UI thread and waits for it to finish, so the calling
		// thread sees the chosen values.
		Display.getDefault().syncExec(new Runnable() {
			
			@Override
			public void run() {

				// A single OK button. The values come from the combos, not from the dialog's
				// return code.
				String[] buttons = new String[1];
				buttons[0] = IDialogConstants.OK_LABEL;

				BuildOptionConfirmDialog dialog = new BuildOptionConfirmDialog(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.GenerateCode_Title, null,
						com.velrator.smc.tools.swcomponent.fit.Messages.ConfirmBuildOption, MessageDialog.QUESTION, buttons, 0);
				dialog.open();
			}
		});
	}
    
}
