/*
 * Builds the IP1 D/A settings panel and binds it to the allocatable's options. The constructor
 * lays out two groups: operation-mode radio buttons with a warning label, and a conversion-value
 * text field. It gives them default states. Afterwards, initializeOption looks up the two options
 * and initializeUI binds each widget to an item. initializeUI dereferences the option fields, so
 * it needs initializeOption to have run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * the SWT UI Composite for IP1 DA
 *
 *
 */
public class DAComposite extends AbstractComposite {
	protected Group grpOperMdSetting;
	protected Button btnNormal;
	protected Button btnRealtime;
	protected Label lblELCLwarning;
	protected Group grpConValSetting;
	protected Label lblConVal;
	protected Text txtConVal;

	/**
	 * Filled by initializeOption, and null until that runs.
	 */
	private IOption optDAConOpMd;
	private IOption optConVal;

	/**
	 * The Realtime label text is measured so that the first-column widgets are wide enough for it.
	 */
	private String lbltextwidth = Messages.Realtime;
	/**
	 * Measured text width plus 25 pixels. It is the width hint shared by the Normal button, the
	 * conversion-value label and the text field, so the two groups line up.
	 */
	private int firstColWidth ;

public DAComposite(Composite parent, int style) {
		super(parent, style);
		// The graphics context measures text on the parent and is disposed at once because it
		// holds a native resource.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(lbltextwidth).x + 25;
		gc.dispose();
		setLayout(new GridLayout(1, false));

		// Operation Mode Setting

		grpOperMdSetting = new Group(this, SWT.NONE);
		// Grabs the horizontal space, so the group stretches with the panel but keeps its natural
		// height.
		grpOperMdSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOperMdSetting.setText(Messages.OperMdSetting);
		// Three columns hold the Normal button, the Realtime button and the warning label on one
		// row.
		GridLayout gdgrpOperMdSetting = new GridLayout(3, false);
		grpOperMdSetting.setLayout(gdgrpOperMdSetting);

		btnNormal = new Button(grpOperMdSetting, SWT.RADIO);
		// Normal is the default choice until the radio-button bindings in initializeUI apply the
		// option's item state.
		btnNormal.setSelection(true);
		GridData gdbtnNormal = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnNormal.widthHint = firstColWidth;
		btnNormal.setLayoutData(gdbtnNormal);
		btnNormal.setText(Messages.Normal);
		btnRealtime = new Button(grpOperMdSetting, SWT.RADIO);
		btnRealtime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnRealtime.setText(Messages.Realtime);
		lblELCLwarning = new Label(grpOperMdSetting, SWT.NONE);
		lblELCLwarning.setForeground(SWTResourceManager.getColor(36));
		GridData gdlblELCLwarning = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblELCLwarning.setLayoutData(gdlblELCLwarning);
		lblELCLwarning.setText(Messages.ELCLwarning);
		// The label starts visible, and initializeUI then hands it to a binding on the Realtime
		// item.
		lblELCLwarning.setVisible(true);



		//Conversion Value Setting
		grpConValSetting = new Group(this, SWT.NONE);
		grpConValSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpConValSetting.setText(Messages.ConValSetting);
		// Two columns place the conversion-value label beside its text field.
		GridLayout gdgrpConValSetting = new GridLayout(2, false);
		grpConValSetting.setLayout(gdgrpConValSetting);
		lblConVal = new Label(grpConValSetting, SWT.NONE);
		GridData gdlblConVal = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,1);
		gdlblConVal.widthHint = firstColWidth;
		lblConVal.setText(Messages.ConVal);
		lblConVal.setLayoutData(gdlblConVal);
		txtConVal = new Text(grpConValSetting, SWT.BORDER);
		GridData gdtxtCompareValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtCompareValue.widthHint = firstColWidth;
		txtConVal.setLayoutData(gdtxtCompareValue);
		// Shows "0" until the text binding in initializeUI connects the field to the
		// conversion-value item.
		txtConVal.setText("0");

		forceFocus();
	}

	@Override
	protected void initializeOption() {
		  // Both options come from the same adapter of the allocatable, with the ids from
		  // IP1Constants.
		  IAllocatableOptionSource options =  getAllocatable().getAdapter(IAllocatableOptionSource.class);
	      optDAConOpMd = options.getOption(IP1Constants.OPT_DACONOPMDSET);
	      optConVal = options.getOption(IP1Constants.OPT_CONVALSET);
	}

	@Override
	protected void initializeUI() {
		// Each radio button is bound to its own item of the operation-mode option.
		new RadioButtonBindingItem(btnNormal, optDAConOpMd.getItem(IP1Constants.ITM_NORMD));
		new RadioButtonBindingItem(btnRealtime, optDAConOpMd.getItem(IP1Constants.ITM_REALTIMEMD));
		new LabelVisibleBindingToItemSelection(lblELCLwarning, optDAConOpMd.getItem(IP1Constants.ITM_REALTIMEMD));
		// The conversion-value item is cast to IDynamicItem, so the cast throws if the option
		// returns an item of another kind.
		new TextBindingItem(txtConVal, (IDynamicItem) optConVal.getItem(IP1Constants.ITM_CONVAL));
	}

	/**
	 * Nothing is released here, because initializeOption only stores references.
	 */
	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void deinitializeUI() {

	}
}
