/*
 * Adapts the inherited TMR settings panel for RX113 by replacing the S12AD button and three
 * per-interrupt priority rows with one priority label and read-only combo in grpInterruptSetting.
 * initialOptionPart looks up the 130InterruptOption option, and initializeUIpart binds both new
 * widgets to it, so the lookup must run first or the bindings get null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1b.ui.TMRIP1BComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX113TMRComposite extends TMRIP1BComposite {

	protected IOption optRX113Priroty;

	protected IOptionSelectionListener optRX113PrirotySelectionListener;
	protected Label lblRX113Priority;
	protected Combo cmbRX113Priroty;

	public RX113TMRComposite(Composite parent, int style) {
		super(parent, style);
		// Order matters: super builds every widget these calls touch, and the old rows are dealt
		// with before the new row is appended to the group.
		removeRX113TMRUIItems();
		addRX113UIItems();
	}


	protected void addRX113UIItems() {
		lblRX113Priority = new Label(grpInterruptSetting, SWT.NONE);
		lblRX113Priority.setText(Messages.tmr_Priority);
		GridData gdlblRX113Priority = new GridData(
				SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		gdlblRX113Priority.widthHint = counterClearcmbItemWidth;
		lblRX113Priority.setLayoutData(gdlblRX113Priority);

		cmbRX113Priroty = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcmbRX113Priroty = new GridData(
				SWT.LEFT,
				SWT.CENTER, false, false, 2, 1);
		// The combo spans two grid columns beside the one-column label and is 43 pixels wider than
		// the shared item width.
		gdcmbRX113Priroty.widthHint = counterClearcmbItemWidth + 43;
		cmbRX113Priroty.setLayoutData(gdcmbRX113Priroty);
		cmbRX113Priroty.setItems(itemsPriority);
	}

	protected void removeRX113TMRUIItems() {
		// The S12AD button is disposed for good, while the three priority rows are only hidden, so
		// those widgets stay alive and keep their grid cells.
		btnS12AD.dispose();
		lblPriority1.setVisible(false);
		cmbEnableTCORA.setVisible(false);
		
		lblPriority2.setVisible(false);
		cmbEnableTCORB.setVisible(false);
		
		lblPriority3.setVisible(false);
		cmbEnableTCNT.setVisible(false);
	}

	@Override
	protected void initialOptionPart(IAllocatableOptionSource options) {
		//priority
		optRX113Priroty = options.getOption("130InterruptOption");

	}

	@Override
	protected void initializeUIpart() {

		new LabelBindingOption(lblRX113Priority, optRX113Priroty);
		new ComboBindingOption(cmbRX113Priroty, optRX113Priroty);
	}

}
