/*
 * Keeps a label listing the data and write-strobe pins a chip-select area uses, derived from its
 * bus width, its write access mode and the controller's WRBC1 and WRBC23 options. BusWidth and
 * WriteAccessMode come from the chip-select's options, while WRBC1 and WRBC23 come from its parent
 * allocatable's options. The constructor sets the text once and then registers one shared listener
 * on each option, which reruns refreshText on the display thread. Disposing the label calls
 * disconnect, which removes the listeners and clears the fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelValidPinBinding {

	/**
	 * The text control.
	 */
	protected Label lblText;

	protected IOption optBusWidth;
	protected IOption optWriteMode;
	protected IOption optWRBC1;
	protected IOption optWRBC23;

	private IOptionSelectionListener optionSelectionListener;
	private DisposeListener disposeListener;

	public LabelValidPinBinding(Label label, IAllocatableOptionSource csOptions) {
		this.lblText = label;
		this.optBusWidth = csOptions.getOption("BusWidth"); // $NON-NLS-1$
		this.optWriteMode = csOptions.getOption("WriteAccessMode"); // $NON-NLS-1$

		IAllocatableOptionSource bscOptions = csOptions.getAllocatable()
				.getParent().getAdapter(IAllocatableOptionSource.class);
		this.optWRBC1 = bscOptions.getOption("WRBC1"); // $NON-NLS-1$
		this.optWRBC23 = bscOptions.getOption("WRBC23"); // $NON-NLS-1$

		refreshText();
		installListeners();
	}


	/**
	 * Refreshes the text.
	 */
	protected void refreshText() {

		// If none of the three widths is active, the label keeps its previous text.
		if (optBusWidth.isActive("8bit")) {
			lblText.setText("(D0~D7, WR0#)");
		} else if (optBusWidth.isActive("16bit")) {
			lblText.setText(getMessage16Bit());
		} else if (optBusWidth.isActive("32bit")) {
			if (optWriteMode.isActive("bsm")) {
				lblText.setText(getMessage32BitByteMode());
			} else {
				lblText.setText(getMessage32BitSingleWMode());
			}
		}

	}

	private String getMessage16Bit() {
		String message = "";
		// In "bsm" mode the strobes are WR0# and WR1#, otherwise WR# with BC0# and BC1#. An
		// unchecked WRBC1 puts the strobeNotUse text before the second strobe.
		if (optWriteMode.isActive("bsm")) {
			message = optWRBC1.isActive("check") ? "(D0~D15, WR0#, WR1#)"
					: "(D0~D15, WR0#, " + Messages.strobeNotUse + " WR1#)";
		} else {
			message = optWRBC1.isActive("check") ? "(D0~D15, WR#, BC0#, BC1#)"
					: "(D0~D15, WR#, BC0#, " + Messages.strobeNotUse + " BC1#)";
		}
		return message;
	}

	private String getMessage32BitByteMode() {
		// The "..." placeholder is replaced by strobes 1 to 3. Example: with WRBC1 checked and
		// WRBC23 unchecked, the text becomes "(D0~D31, WR0#, WR1#, " + strobeNotUse + " WR2#,
		// WR3#)". With only WRBC23 checked, the unused WR1# moves to the end.
		String message = "(D0~D31, WR0#, ...)";
		if (optWRBC1.isActive("check")) {
			message = optWRBC23.isActive("check")
					? message.replace("...", "WR1#, WR2#, WR3#")
					: message.replace("...", "WR1#, " + Messages.strobeNotUse + " WR2#, WR3#");
		} else {
			message = optWRBC23.isActive("check")
					? message.replace("...", "WR2#, WR3#, " + Messages.strobeNotUse + " WR1#")
					: message.replace("...",
							Messages.strobeNotUse + " WR1#, WR2#, WR3#");
		}
		return message;
	}

	private String getMessage32BitSingleWMode() {
		// Follows the byte-mode scheme, with BC1# to BC3# placed after WR# and BC0#.
		String message = "(D0~D31, WR#, BC0#, ...)";
		if (optWRBC1.isActive("check")) {
			message = optWRBC23.isActive("check")
					? message.replace("...", "BC1#, BC2#, BC3#")
					: message.replace("...", "BC1#, " + Messages.strobeNotUse + " BC2#, BC3#");
		} else {
			message = optWRBC23.isActive("check")
					? message.replace("...", "BC2#, BC3#, " + Messages.strobeNotUse + " BC1#")
					: message.replace("...",
							Messages.strobeNotUse + " BC1#, BC2#, BC3#");
		}
		return message;
	}

	/**
	 * Install listeners.
	 */
	private void installListeners() {
		optionSelectionListener = event -> synRefreshSelection();
		optBusWidth.addSelectionListener(optionSelectionListener);
		optWriteMode.addSelectionListener(optionSelectionListener);
		optWRBC1.addSelectionListener(optionSelectionListener);
		// WRBC23 may be absent, so its listener is added only when the option exists.
		if (optWRBC23 != null) {
			optWRBC23.addSelectionListener(optionSelectionListener);
		}
		disposeListener = event -> disconnect();
		lblText.addDisposeListener(disposeListener);
	}

	/**
	 * Unstall listeners.
	 */
	private void unstallListeners() {
		optBusWidth.removeSelectionListener(optionSelectionListener);
		optWriteMode.removeSelectionListener(optionSelectionListener);
		optWRBC1.removeSelectionListener(optionSelectionListener);
		if (optWRBC23 != null) {
			optWRBC23.removeSelectionListener(optionSelectionListener);
		}
		lblText.removeDisposeListener(disposeListener);
	}

	private void synRefreshSelection() {
		lblText.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				refreshText();
			}

		});
	}


	/**
	 * Disconnect.
	 */
	private void disconnect() {
		// Listeners are removed first, because removal needs the references that are set to null
		// next.
		unstallListeners();

		this.lblText = null;
		this.optBusWidth = null;
		this.optWriteMode = null;
		this.optWRBC1 = null;
		this.optWRBC23 = null;
	}

}
