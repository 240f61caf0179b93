/*
 * Keeps an SWT label's visibility, and for some resources its text, in step with the IO option
 * selections of one allocatable. The constructor reads the IOA to IOD options and the allocator's
 * display name, applies the state once, and registers one shared selection listener on each found
 * option plus a dispose listener on the label. Selection events rerun refreshVisible on the
 * label's display thread. Disposing the label removes every listener and clears the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Binds a count label's visibility and text to the "InMTU1" item of the IO options.
 * 
 */
public class LabelCountVisibleBinding {
	protected Label label;
	protected IOption optIOA;
	protected IOption optIOB;
	protected IOption optIOC;
	protected IOption optIOD;
	private String resource;
	private IOptionSelectionListener optionSelectionListener;
	private DisposeListener disposeListener;
	
	/**
	 * Constructor.
	 * 
	 * @param label
	 *            - Label
	 * @param options
	 *            - the allocatable option source
	 */
	public LabelCountVisibleBinding(Label label, IAllocatableOptionSource options) {
		// A null or already disposed label leaves the binding without references or listeners.
		if (label == null || label.isDisposed()) {
			return;
		}
		this.label = label;
		optIOA = options.getOption("IOA");
		optIOB = options.getOption("IOB");
		optIOC = options.getOption("IOC");
		optIOD = options.getOption("IOD");
		// Display name of the allocator, compared in refreshVisible to choose the count text.
		resource = options.getAllocatable().getAllocator().getDisplay();
		refreshVisible();
		installListeners();
	}

	/**
	 * Change label visible.
	 */
	protected void refreshVisible() {
		boolean visible = false;

		if( optIOA != null ){
			// The label shows if any present option reports InMTU1 as active; absent options are
			// skipped.
			visible = optIOA.isActive("InMTU1");
		}

		if( optIOB != null ){
			visible = visible || optIOB.isActive("InMTU1");
		}

		if( optIOC != null ){
			visible = visible || optIOC.isActive("InMTU1");
		}
		
		if( optIOD != null ){
			visible = visible || optIOD.isActive("InMTU1");
		}
		
		if (visible) {
			// Replaces MTU1 in the message, so TPU0 puts TPU1 in its place; any other resource
			// keeps the label's current text.
			if ("MTU9".equals(resource)) {
				label.setText(Messages.textCount.replace("MTU1", "MTU2") );
			}else if ("TPU0".equals(resource)) {
				label.setText(Messages.textCount.replace("MTU1", "TPU1") );				
			}else if ("TPU3".equals(resource)) {
				label.setText(Messages.textCount.replace("MTU1", "TPU4") );				
			}
		}
		
		label.setVisible(visible);
	}

	/**
	 * Install listeners.
	 */
	private void installListeners() {
		
		// One listener instance is shared so unstallListeners can remove the same object from each
		// option.
		optionSelectionListener = (OptionSelectionEvent event) -> { synRefreshSelection(); };
		if (optIOA != null) {
			optIOA.addSelectionListener(optionSelectionListener);
		}
		if (optIOB != null) {
			optIOB.addSelectionListener(optionSelectionListener);
		}
		
		if (optIOC != null) {
			optIOC.addSelectionListener(optionSelectionListener);
		}
		
		if (optIOD != null) {
			optIOD.addSelectionListener(optionSelectionListener);
		}
		
		disposeListener = (DisposeEvent event) -> { disconnect(); };
		label.addDisposeListener(disposeListener);
	}

	/**
	 * Unstall listeners.
	 */
	private void unstallListeners() {
		if (optIOA != null) {
			optIOA.removeSelectionListener(optionSelectionListener);
		}
		
		if (optIOB != null) {
			optIOB.removeSelectionListener(optionSelectionListener);
		}

		if (optIOC != null) {
			optIOC.removeSelectionListener(optionSelectionListener);
		}
		
		if (optIOD != null) {
			optIOD.removeSelectionListener(optionSelectionListener);
		}
		
		label.removeDisposeListener(disposeListener);
	}

	/**
	 * Synchronize the refresh selection.
	 */
	private void synRefreshSelection() {
		// syncExec runs refreshVisible on the display thread and blocks the notifying thread until
		// it ends, since SWT widgets may only be touched from that thread.
		label.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshVisible();
			}
		});
	}

	/**
	 * disconnect listeners and reset members.
	 */
	private void disconnect() {
		unstallListeners();
		// Cleared only after the listeners are removed, because unstallListeners still needs these
		// references.
		label = null;
		optIOA = null;
		optIOB = null;
		optIOC = null;
		optIOD = null;
	}
}
