/*
 * Keeps a channel's enable checkbox and its PortnEnable option in step in both directions, and
 * clears the channel's pin tokens from the page socket string when the box is unchecked.
 * initializeOption fetches the option, syncs the checkbox to it once and then listens for option
 * changes; initializeUI binds the checkbox, labels it from the allocatable and listens for clicks.
 * deinitializeOption and deinitializeUI remove the two listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.ui.PortnCheckboxComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.Port2;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.PortnCheckbox2;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

public class PortnCheckbox2Composite extends PortnCheckboxComposite {

	/** 8 */
	protected static final int NUMBER_8 = 8;
	/**
	 * ポート有効チェックボックス変わることのリスナー
	 */
	private IOptionSelectionListener portEnableChangedListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// If neither Enable nor Disable is active, the checkbox is left unchanged; the event
			// is never read, which lets initializeOption pass null.
			if (optPortEnable.isActive("Enable")) {
				chkPort.setSelection(true);
			} else if (optPortEnable.isActive("Disable")) {
				chkPort.setSelection(false);
			}
		}
	};
	/**
	 * ポート有効チェックボックスの選択項目の変わることのリスナー
	 */
	private SelectionAdapter portSelectionListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (chkPort.getSelection()) {
				optPortEnable.setSelection("Enable");
			} else {
				// Only unchecking cleans the socket; checking adds no tokens back, since
				// PortItem2Composite writes them again when its own widgets change.
				optPortEnable.setSelection("Disable");
				updatePortSocketValue();
			}
		}
	};

	/**
	 * コンストラクタ.
	 *
	 * @param parent
	 *            親コンポジット。
	 * @param style
	 *            「SWT」からの値。
	 */
	public PortnCheckbox2Composite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * 初期化機能。
	 */
	@Override
	protected void initializeOption() {
		 IAllocatableOptionSource options = getAllocatable().getAdapter(
		 IAllocatableOptionSource.class);
		 optPortEnable = options.getOption("PortnEnable");
		 // Syncs chkPort to the stored option before listening, so chkPort must already exist when
		 // this runs.
		 portEnableChangedListener.selectionChanged(null);
		 optPortEnable.addSelectionListener(portEnableChangedListener);
	}

	/**
	 * 初期化UI
	 */
	@Override
	protected void initializeUI() {
		new CheckButtonBindingItem(chkPort, optPortEnable.getItem("Enable"));
		//nodeport参照
		Allocatable portcheckAllocatable = this.getAllocatable();
		if(portcheckAllocatable instanceof PortnCheckbox2){
			PortnCheckbox2 tmp = (PortnCheckbox2)portcheckAllocatable;
			String portno = tmp.getPortcheckInfo();
			chkPort.setText(portno);
		}
		chkPort.addSelectionListener(portSelectionListener);
	}

	@Override
	protected void deinitializeOption() {
		 optPortEnable.removeSelectionListener(portEnableChangedListener);
	}

	@Override
	protected void deinitializeUI() {
		// Guarded so that no listener removal is attempted on a checkbox that is already disposed.
		if (!chkPort.isDisposed()) {
			chkPort.removeSelectionListener(portSelectionListener);
		}
	}

	protected void updatePortSocketValue() {
		// The checkbox's parent is the Port2 page, which matches the PORTn_Check lookup in
		// PortItem2Composite.
		Port2 portPage = (Port2) getAllocatable().getParent();
		String portNo = "P" + getAllocatable().getChannel(ChannelLevel.Level1);

		String socketValue = (String) portPage.getPortSocket().getValue();
		for (int i = 0; i < NUMBER_8; i++) {
			// Example: channel 1 gives prefix P1, so P10_I; through P17_O; are removed from the
			// string.
			socketValue = socketValue.replace(portNo + i + "_I;", "");
			socketValue = socketValue.replace(portNo + i + "_O;", "");
		}
		portPage.getPortSocket().setValue(socketValue);
	}
	
}
