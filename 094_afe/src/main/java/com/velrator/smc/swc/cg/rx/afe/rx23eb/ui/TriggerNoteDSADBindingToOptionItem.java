package com.velrator.smc.swc.cg.rx.afe.rx23eb.ui;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.afe.AFEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.IAllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * 
 * A TriggerNoteDSADBindingToOptionItem class binds the visible property of
 * DSAD pin(AIN) label to selection of a check which AIN of DSAD pin is used 
 * 
 */
public class TriggerNoteDSADBindingToOptionItem {

	private Label label;
	private IOption option;
	private OptionSelectionListener optionSelectionListener = new OptionSelectionListener();
	protected ArrayList<String> activePinsDSAD = new ArrayList<String>();
	/**
	 * Only these four DSAD pins are ever checked. AIN2/AIN8 pair with IEXC0 and AIN3/AIN9 with
	 * IEXC1.
	 */
	protected ArrayList<String> checkPinDSAD = new ArrayList<String>(Arrays.asList("AIN2", "AIN3", "AIN8", "AIN9"));

	/**
	 * A null label or option leaves the item inert: nothing is stored, no listeners are installed,
	 * and disconnect returns at once.
	 */
	public TriggerNoteDSADBindingToOptionItem(Label label, IOption option) {
		if (label == null || option == null) {
			return;
		}
		this.label = label;
		this.option = option;
		// Computed once before listening, so the label is correct before any selection change.
		refreshVisible();
		installListeners();
	}

	private void refreshVisible() {
		// collect the DSAD pins that are currently in use
		activePinsDSAD.clear();
		for (String pinName : checkPinDSAD) {
			getConfigListUsedPin(pinName, "DSAD");
		}
		
		// EnVBIAS and EnAIN2 are both read from the bound option's allocatable, so both must exist
		// there when the bound option is one of them.
		IAllocatableOptionSource optionSource = option.getPeers().getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		//	Bind Visible property of lblNoteAIN2Bias to the combination of optionEnVBIAS, optionEnAIN2 and activeAIN8Pin
		IOption optEnBias = optionSource.getOption("EnVBIAS");
		IOption optEnAIN2Bias = optionSource.getOption("EnAIN2");
		// The bound option's id picks the rule. Any id other than the four below leaves visibility
		// untouched.
		if (option.getId().equals("EnAIN2") || option.getId().equals("EnVBIAS")) {

			// Shown only when AIN2 bias and VBIAS are both on and a DSAD configuration uses AIN8.
			boolean enalbeNote = optEnAIN2Bias.isActive("Use") && optEnBias.isActive("Use")
					&& activePinsDSAD.contains("AIN8");
			label.setVisible(enalbeNote);
		}
		//	Bind Visible property of lblNoteIEXC0 to the combination of optionIEXC0 and active AIN2/AIN8 pins
		if (option.getId().equals("OptIEXC0")) {
			// The note shows when the partner of the selected pin is in use by DSAD. For example,
			// IEXC0 on AIN2 with DSAD using AIN8 shows it. Any other selection hides it.
			if (option.isActive("AIN2")) {
				boolean enalbeNote = activePinsDSAD.contains("AIN8");
				label.setVisible(enalbeNote);				
			} else if (option.isActive("AIN8")) {
				boolean enalbeNote = activePinsDSAD.contains("AIN2");
				label.setVisible(enalbeNote);
			}
			else {
				label.setVisible(false);
			}
		}
		//	Bind Visible property of lblNoteIEXC1 to the combination of optionIEXC1 and active AIN3/AIN9 pins
		if (option.getId().equals("OptIEXC1")) {
			if (option.isActive("AIN3")) {
				boolean enalbeNote = activePinsDSAD.contains("AIN9");
				label.setVisible(enalbeNote);
			}
			else if (option.isActive("AIN9")) {
				boolean enalbeNote = activePinsDSAD.contains("AIN3");
				label.setVisible(enalbeNote);
			}
			else {
				label.setVisible(false);
			}
		}
	}

	private ArrayList<String> getConfigListUsedPin(String pinName, String module) {
		/*
		 * get project to know target device
		 */
		ISMCProject project = option.getPeers().getAllocatable().getProject();
		/*
		 * get Configuration
		 */
		Collection<IConfiguration> configList = AFEConstants.getComponentEntry(project).getConfigurations();

		/*
		 * Find configurations of the module that use the pin
		 */
		for (IConfiguration cfg : configList) {
			if (!(cfg instanceof Configuration)) {
				continue;
			}
			Configuration config = (Configuration) cfg;
			String resource = config.getAllocatable().getName();
			// The name test is a substring match, so any allocatable whose name contains "DSAD"
			// counts. The pin is added once per matching configuration.
			if (resource.contains(module) && checkPinActive(config.getAllocatable(), pinName)) {
				activePinsDSAD.add(pinName);
			}
		}
		return activePinsDSAD;
	}

	private boolean checkPinActive(Allocatable allocator, String pinName) {
		for (Allocatable child : allocator.getChildren()) {

			IAllocatablePinSource childPinSrc = child.getAdapter(IAllocatablePinSource.class);
			// A pin counts only if some child reports it effective; the first such child ends the
			// search.
			if ((childPinSrc.getPin(pinName) != null) && (childPinSrc.getPin(pinName).getEffective()))
				return childPinSrc.getPin(pinName).getEffective();
		}
		return false;
	}

	/**
	 * Disconnects from the supplied option.
	 */
	public void disconnect() {
		if (label == null || option == null) {
			return;
		}
		// Clearing the references after unhooking makes a second call return early.
		unstallListeners();
		label = null;
		option = null;
	}

	private void installListeners() {
		// install option and label listeners
		option.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		// uninstall option and label listeners
		option.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}

	private void synRefreshEnable() {
		// syncExec runs the refresh on the UI thread and blocks until it finishes, whatever thread
		// fired the selection event.
		label.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshVisible();
			}
		});
	}

	private DisposeListener disposeListener = new DisposeListener() {

		public void widgetDisposed(DisposeEvent e) {
			// Disposing the label removes the option listener, so no later selection touches the
			// disposed label.
			disconnect();
		}
	};

	private class OptionSelectionListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshEnable();
		}
	}

}
