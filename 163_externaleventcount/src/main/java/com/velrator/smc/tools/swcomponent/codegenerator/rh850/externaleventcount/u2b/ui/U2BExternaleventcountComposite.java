/*
 * SWT composite for the U2B external event count settings. It builds an input group with signal
 * and source combos and an information label, and an interrupt group with an enable check box plus
 * interrupt-number and priority combos. initializeOption looks up the options by key into fields,
 * and the binding methods and the information text read those fields, so it has to run before
 * them. initializeUI refreshes the information label and then attaches one shared listener to both
 * the signal and source options. deinitializeUI detaches that listener. The label shows the actual
 * input derived from the allocatable's unit and channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.ui.ExternaleventcountComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class U2BExternaleventcountComposite extends ExternaleventcountComposite {

	// 入力設定
	protected Group grptaudinputsel;  				// 入力設定Grp

	protected Label lblInputSignal;		//InputSignal選択
	protected Combo cmbInputSignal;
	protected Label lblInputSource;		//Source選択
	protected Combo cmbInputSource;

	protected Group grpInterruptSetting;	// 割込み設定Grp

	// 割込み設定
	protected Button btnIntEnable;		//割込み許可/不許可
	protected Label lblInterruptNumber;		//割込み番号
	protected Combo cmbInterruptNumber;
	protected Label lblPriority;				//優先順位
	protected Combo cmbPriority;

	protected Label lblInputSourceInfo;		//Infomation Label

	/**
	 * Each option field is null when the allocatable has no option for its key; inputSettingUI
	 * then leaves the matching widgets unbound.
	 */
	protected IOption opInputSignal;	// InputSignal選択
	protected IOption opInputSource;	// Source選択

	protected IOption optEnableInt;
	protected IOption opInterruptNumber;
	protected IOption optIntPriority;

	public U2BExternaleventcountComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initGrptaudinputsel() {
		grptaudinputsel = new Group(this, SWT.NONE);
		GridLayout glgroup = new GridLayout(3, false);
		grptaudinputsel.setLayout(glgroup);
		GridData gdgroup = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// Three first-column widths, matching the three-column grid of this group.
		gdgroup.widthHint = firstColWidth * 3;
		grptaudinputsel.setLayoutData(gdgroup);	
		grptaudinputsel.setText(Messages.textgrpinput);

		lblInputSignal = new Label(grptaudinputsel, SWT.NONE);
		GridData gdlblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblNewLabel.widthHint = firstColWidth;
		lblInputSignal.setLayoutData(gdlblNewLabel);
		lblInputSignal.setText(Messages.textlblInputType);

		cmbInputSignal = new Combo(grptaudinputsel, SWT.READ_ONLY);
		// Spans two columns so that the signal row fills the three-column grid. The source row
		// fills it with a one-column combo plus the information label.
		GridData gdcmbSelectByTaudtin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbSelectByTaudtin.widthHint = comboItemWidth;
		cmbInputSignal.setLayoutData(gdcmbSelectByTaudtin);

		//Source設定を追加
		lblInputSource = new Label(grptaudinputsel, SWT.NONE);
		GridData gdlblTaudtinSelection = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTaudtinSelection.widthHint = firstColWidth;
		lblInputSource.setLayoutData(gdlblTaudtinSelection);
		lblInputSource.setText(Messages.textlblInputSource);

		cmbInputSource = new Combo(grptaudinputsel, SWT.READ_ONLY);
		GridData gdcombo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcombo.widthHint = comboItemWidth;
		cmbInputSource.setLayoutData(gdcombo);

		// Starts empty. refreshInputSourceInfo fills it at start-up and again on each signal or
		// source change.
		lblInputSourceInfo = new Label(grptaudinputsel, SWT.NONE);
		lblInputSourceInfo.setForeground(SWTResourceManager.getColor(36));
		GridData gdLblInputSourceInfo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdLblInputSourceInfo.widthHint = firstColWidth * 2;
		// Indented by an eighth of the first-column width to separate it from the source combo.
		gdLblInputSourceInfo.horizontalIndent = firstColWidth / 8;
		lblInputSourceInfo.setLayoutData(gdLblInputSourceInfo);
		lblInputSourceInfo.setText("");

	}

	@Override
	protected void initGrpInterruptSetting() {
		grpInterruptSetting = new Group(this, SWT.NONE);
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);	
		
		btnIntEnable = new Button(grpInterruptSetting, SWT.CHECK);
		btnIntEnable.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		btnIntEnable.setText("Enable [#module] interrupt ([#INT])");		

		lblInterruptNumber = new  Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblInterruptNumber = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblInterruptNumber.widthHint = firstColWidth;
		lblInterruptNumber.setLayoutData(gdLblInterruptNumber);
		lblInterruptNumber.setText(Messages.textlblInterruptNumber);

		cmbInterruptNumber = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbInterruptNumbe = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbInterruptNumbe.widthHint = comboItemWidth;
		cmbInterruptNumber.setLayoutData(gdCmbInterruptNumbe);

		lblPriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdLblPriority = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPriority.widthHint = firstColWidth;
		lblPriority.setLayoutData(gdLblPriority);
		lblPriority.setText("Priority");

		cmbPriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdCmbPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdCmbPriority.widthHint = comboItemWidth;
		cmbPriority.setLayoutData(gdCmbPriority);
	}

	@Override
	protected void initializeUI() {
		// The option source is fetched before super.initializeUI so the Replaceinput check below
		// can use it.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
	
		super.initializeUI();
		// grpInputSetting is the inherited field, not grptaudinputsel. It is disposed only when no
		// "Replaceinput" option exists.
		if (options.getOption("Replaceinput") == null) //Replaceinput設定なしの場合は入力設定Grpを破棄
		  grpInputSetting.dispose();

		// Refreshes before the listener is installed so the label is correct before any selection
		// changes.
		refreshInputSourceInfo();
		installListener();
	}

	@Override
	protected void inputSettingUI() {
		if (opInputSignal != null) {
            new LabelTextBindingToOptionName(lblInputSignal, opInputSignal);
            new ComboBindingOption(cmbInputSignal, opInputSignal);
        }

        if (opInputSource != null) {
            new LabelTextBindingToOptionName(lblInputSource, opInputSource);
            new ComboBindingOption(cmbInputSource, opInputSource);
        }
	}

	@Override
	protected void interruptSettingUI() {
		// optEnableInt is used without a null check, so it must exist and offer an "Enable" item.
		new CheckButtonBindingItem(btnIntEnable, optEnableInt.getItem("Enable"));
		if (this.opInterruptNumber != null) {
			new LabelBindingOption(lblInterruptNumber, opInterruptNumber);
			new ComboBindingOption(cmbInterruptNumber, opInterruptNumber);
		}
		else {
			// Without an interrupt-number option, the label and combo are disposed so the row
			// disappears from the grid.
			lblInterruptNumber.dispose();
			cmbInterruptNumber.dispose();
		}

		new LabelBindingOption(lblPriority, optIntPriority);
		new ComboBindingOption(cmbPriority, optIntPriority);
	}

	@Override
	protected void deinitializeUI() {
		// Removes the same listener instance that installListener added.
		unstallListener();
	}

	@Override
	protected void initializeOption() {
		// The superclass runs first so its inherited options are set before the U2B ones are read.
		super.initializeOption();

		IAllocatableOptionSource optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		opInputSignal = optSource.getOption("inputSignal");
		opInputSource = optSource.getOption("inputSource");

		optEnableInt = optSource.getOption("IntEnable");
		opInterruptNumber = optSource.getOption("interruptNumber");
		optIntPriority = optSource.getOption("IntPriority");
	}

	/**
	 * A single field instance lets installListener and unstallListener add and remove the same
	 * object on both options.
	 */
	private IOptionSelectionListener cmbInputSourceListener = new IOptionSelectionListener() {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			refreshInputSourceInfo();
		}
	};
		
	private void refreshInputSourceInfo() {
		lblInputSourceInfo.setText(getInputSourceInfo());
	}
	
	/**
	 * Returns an empty string unless the input signal is "selByPort". Otherwise the source id
	 * picks a message, whose placeholders are filled from the Level0 unit and Level1 channel and
	 * then put into textlblActualinput in place of "xxx". An unknown source id also yields an
	 * empty string.
	 */
	private String getInputSourceInfo() {
		String info = "";
		
		String inputSignalItemId = opInputSignal.getSelection().getId();
		if ("selByPort".equals(inputSignalItemId) == false)
			return info;
		
		String itemId = opInputSource.getSelection().getId();
		String srcInfo = "";

		String unitNo = getAllocatable().getChannel(ChannelLevel.Level0);
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level1);
		// The channel must be a decimal string, or parseInt throws NumberFormatException.
		int iChannelNo = Integer.parseInt(channelNo);
			
		switch(itemId) {
		case "PortTAUD":
			//00h m (m = 00 to 15)
			srcInfo = Messages.textlblInputSourceGrp1.replace("#n0", unitNo).replace("#n1", channelNo);
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TAUD0ch0":
			//Timer Pulse Unit 0 (TAUD0IN0.n) selected
			srcInfo = Messages.textlblInputSourceGrp3.replace("#n1", channelNo);
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		case "TAUD1ch0":	
			//Timer Pulse Unit 1 (TAUD1IN0.n) selected
			srcInfo = Messages.textlblInputSourceGrp4.replace("#n1", channelNo);
			info = Messages.textlblActualinput.replace("xxx", srcInfo);		
			break;
		case "TAUD0ch1":
			//01h m (m = 01, 03, 05, ..., 15)
			if(iChannelNo < 8){
				srcInfo = Messages.textlblInputSourceGrp2.replace("#n", "0").replace("#m", Integer.toString((iChannelNo*2+1)));
			}else{
				srcInfo = Messages.textlblInputSourceGrp2.replace("#n", "1").replace("#m", Integer.toString((iChannelNo-8)*2+1));
			}
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;	
		case "TSG30ch1":	
			// Channels below 6 give #n 0 and #m channel+1; the rest give #n 1 and #m channel-5.
			// Channel 4 gives 0 and 5, and channel 7 gives 1 and 2.
			if(iChannelNo < 6){
				srcInfo = Messages.textlblInputSourceGrp5.replace("#n", "0").replace("#m", Integer.toString((iChannelNo+1)));
			}else{
				srcInfo = Messages.textlblInputSourceGrp5.replace("#n", "1").replace("#m", Integer.toString((iChannelNo-6+1)));
			}
			info = Messages.textlblActualinput.replace("xxx", srcInfo);
			break;
		default:
		}

		return info;
		
	}

	/**
	 * Both options notify the same listener, so a change to either the signal or the source
	 * recomputes the label.
	 */
	private void installListener() {
        opInputSignal.addSelectionListener(cmbInputSourceListener);
        opInputSource.addSelectionListener(cmbInputSourceListener);
    }

    private void unstallListener() {
        opInputSignal.removeSelectionListener(cmbInputSourceListener);
        opInputSource.removeSelectionListener(cmbInputSourceListener);
    }
}
