/*
 * Keeps an SWT label in step with an option, showing a note when the option selects AIN2, AIN3,
 * AIN8 or AIN9 while that pin's partner is effective in a configuration whose resource name
 * contains AFE. The constructor computes the state once and registers a selection listener on the
 * option and a dispose listener on the label. Each selection change re-runs the check on the
 * label's display thread. Disposing the label removes both listeners and drops the references.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb.ui;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.ssmdsad.Constants;
import com.velrator.smc.swc.cg.rx.ssmdsad.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.IAllocatablePinSource;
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

public class TriggerNoteBindingToOptionItem {
	private Label label;
	private IOption option;
	private OptionSelectionListener optionSelectionListener = new OptionSelectionListener();

	// pins found active in AFE configurations
		protected ArrayList<String> activePinsDSAD = new ArrayList<String>();
		// pins that should be checked
		protected ArrayList<String> checkPinDSAD = new ArrayList<String>(Arrays.asList("AIN2", "AIN3", "AIN8", "AIN9"));

	/**
	 * With a null argument the object stays unbound: no listeners are installed and disconnect
	 * does nothing.
	 */
	public TriggerNoteBindingToOptionItem(Label label, IOption option) {
		if (label == null || option == null) {
			return;
		}
		this.label = label;
		this.option = option;
		refreshVisible();
		installListeners();
	}

	/**
	 * Rebuilds the active-pin list from scratch on each call; only the PosInSig and NegInSig
	 * options change the label, and other options leave it untouched.
	 */
	private void refreshVisible() {
		// check pins used by AFE components
		activePinsDSAD.clear();
		for (String pinName : checkPinDSAD) {
			getConfigListUsedPin(pinName, "AFE");
		}

		// show a note when this option selects a pin whose paired pin (AIN2/AIN8, AIN3/AIN9) is already in use
		if (option.getId().equals("PosInSig") || option.getId().equals("NegInSig")) {
			boolean enalbeNote28 = option.isActive("AIN2") && activePinsDSAD.contains("AIN8");
			boolean enalbeNote82 = option.isActive("AIN8") && activePinsDSAD.contains("AIN2");
			boolean enalbeNote39 = option.isActive("AIN3") && activePinsDSAD.contains("AIN9");
			boolean enalbeNote93 = option.isActive("AIN9") && activePinsDSAD.contains("AIN3");
			boolean enalbeNote = enalbeNote28 || enalbeNote82 || enalbeNote39 || enalbeNote93;
			label.setVisible(enalbeNote);
			//enable note
			if (enalbeNote) {
				// AINx is the selected pin, AINy the conflicting one
				label.setText(Messages.noteAIN);
				String indexPin = option.getSelection().getId();
				label.setText(label.getText().replace("AINx", indexPin));
				// Flags are checked in fixed order, so when several match the first wins; e.g.
				// selecting AIN2 while AIN8 is effective turns AINx into AIN2 and AINy into AIN8.
				if (enalbeNote28) {
					label.setText(label.getText().replace("AINy", "AIN8"));
				} else if (enalbeNote82) {
					label.setText(label.getText().replace("AINy", "AIN2"));

				} else if (enalbeNote39) {
					label.setText(label.getText().replace("AINy", "AIN9"));
				} else if (enalbeNote93) {
					label.setText(label.getText().replace("AINy", "AIN3"));
				}
			}
		}
	}

	// adds the pin to the active pins if it is effective in a configuration of the given module
	private ArrayList<String> getConfigListUsedPin(String pinName, String Module) {
		// Scans every configuration of the project's component entry; a pin effective in several
		// matching configurations is added once per match, which the later contains() checks
		// tolerate.
		ISMCProject project = option.getPeers().getAllocatable().getProject();
		Collection<IConfiguration> configList = Constants.getComponentEntry(project).getConfigurations();

		for (IConfiguration cfg : configList) {
			if (!(cfg instanceof Configuration)) {
				continue;
			}
			Configuration config = (Configuration) cfg;
			String resource = config.getAllocatable().getName();
			if (resource.contains(Module)) {
				if (checkPinActive(config.getAllocatable(), pinName)) {
					activePinsDSAD.add(pinName);
				}
			}
		}
		return activePinsDSAD;
	}

	private boolean checkPinActive(Allocatable allocator, String pinName) {
		IAllocatablePinSource pinSource = allocator.getAdapter(IAllocatablePinSource.class);
		// A pin absent from the source counts as inactive.
		if (pinSource.getPin(pinName) != null) {
			return pinSource.getPin(pinName).getEffective();
		}
		return false;
	}

	public void disconnect() {
		if (label == null || option == null) {
			return;
		}
		// Listeners are removed before the fields are cleared because removal needs both
		// references; the null guard makes a second call a no-op.
		unstallListeners();
		label = null;
		option = null;
	}

	private void installListeners() {
		option.addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners() {
		option.removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}

	private void synRefreshEnable() {
		// syncExec runs the refresh on the SWT UI thread, as widget access requires, and blocks
		// the calling thread until it finishes.
		label.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshVisible();
			}
		});
	}

	/**
	 * Field initializers run before the constructor body, so this is already set when
	 * installListeners registers it.
	 */
	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			// Disposing the label unbinds this object automatically.
			disconnect();
		}
	};

	private class OptionSelectionListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshEnable();
		}
	}
}
