/*
 * Builds the input-source part of a settings panel whose layout depends on the allocatable's unit
 * and channel. createInSrcGrp first creates five alternative groups on this composite: TI03,
 * RTC1HZ, RTC1HZ with RxD0, fIL/fSL, and a fixed-source label. initializeInputSourceSettingUI then
 * reads the unit and channel, disposes the groups that do not apply, and ties the remaining radio
 * buttons and info labels to items of optInputSrc. The groups must therefore exist before that
 * initialization runs. getActualName fills the unit and channel into the fixed label's text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22.F22InputPulInt;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.ui.AbstractInputPulIntComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Holds one Group per input-source variant, each filled by its own create method. After
 * initialization the fields of disposed groups still refer to the disposed widgets.
 */
public class F22InputPulIntComposite extends AbstractInputPulIntComposite {
	protected Group grpInputSourceTInmTI03;
	protected Button btnTInmForTI03;
	protected Button btnTI03;

	protected Group grpInputSourceTInmRTC1HZ;
	protected Button btnTInmForRTC1HZ;
	protected Button btnRTC1HZ;
	protected Label lblRTC1HZInfo;						//RTC1HZ is selected

	protected Group grpInputSourceTInmRTC1HZRxD0;
	protected Button btnTInmForRTC1HZRxD0;
	protected Button btnRTC1HZForRxD0;
	protected Label lblRTC1HZForRxD0Info;				//RTC1HZ is selected
	protected Button btnRxD0;

	protected Group grpInputSourceTInmfILfSL;
	protected Button btnTInmForfILfSL;
	protected Button btnFilForTInm;
	protected Button btnFslForTInm;

	protected Group grpInputSourceTInmFixed;
	protected Label lblTInmFixed;

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public F22InputPulIntComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * The call order here sets the order in which the five groups become children of this
	 * composite, before initialization removes the ones that do not fit.
	 */
	@Override
	protected void createInSrcGrp() {
		createInputSourceTInmTI03(this, SWT.NONE);
		createInputSourceTInmRTC1HZ(this, SWT.NONE);
		createInputSourceTInmRTC1HZRxD0(this, SWT.NONE);
		createInputSourceTInmfILfSL(this, SWT.NONE);
		createInputSourceTInmFixed(this, SWT.NONE);
	}

	/**
	 * Two columns: the TInm radio button, which starts selected, and the TI03 alternative.
	 */
	protected void createInputSourceTInmTI03(Composite parent, int style)
	{
		// TInm
		//       Input source *           butTinmForTI03         butTI03 *
		{
			// Input Source Setting *
			grpInputSourceTInmTI03 = new Group(this, SWT.NONE);
			grpInputSourceTInmTI03.setLayout(new GridLayout(2, false));
			grpInputSourceTInmTI03.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			grpInputSourceTInmTI03.setText(MessagesIP1.textgrpSource);

			btnTInmForTI03 = new Button(grpInputSourceTInmTI03, SWT.RADIO);
			btnTInmForTI03.setSelection(true);
			GridData gd_btnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			// Every radio group gives its first button this same width of 24 units, so the second
			// column starts at the same offset whichever group is kept.
			gd_btnTi.widthHint = lengthUnit * 24;
			btnTInmForTI03.setLayoutData(gd_btnTi);
			btnTInmForTI03.setText(MessagesIP1.textbtnTi);

			btnTI03 = new Button(grpInputSourceTInmTI03, SWT.RADIO);
			btnTI03.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			btnTI03.setText(MessagesIP1.InputPulIntComposite_InputTI03);
		}
	}

	protected void createInputSourceTInmRTC1HZ(Composite parent, int style)
	{
		// TInm
		//       Input source *           butTinmForRTC1HZ         butRTC1HZ *        lblRTC1HZInfo
		{
			// Input Source Setting *
			grpInputSourceTInmRTC1HZ = new Group(this, SWT.NONE);
			// Three columns, so the RTC1HZ info label sits to the right of the two radio buttons.
			grpInputSourceTInmRTC1HZ.setLayout(new GridLayout(3, false));
			grpInputSourceTInmRTC1HZ.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			grpInputSourceTInmRTC1HZ.setText(MessagesIP1.textgrpSource);

			btnTInmForRTC1HZ = new Button(grpInputSourceTInmRTC1HZ, SWT.RADIO);
			btnTInmForRTC1HZ.setSelection(true);
			GridData gd_btnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_btnTi.widthHint = lengthUnit * 24;
			btnTInmForRTC1HZ.setLayoutData(gd_btnTi);
			btnTInmForRTC1HZ.setText(MessagesIP1.textbtnTi);

			btnRTC1HZ = new Button(grpInputSourceTInmRTC1HZ, SWT.RADIO);
			btnRTC1HZ.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			btnRTC1HZ.setText(MessagesIP1.InputPulIntComposite_InputRTC1HZ);

			// RTC1HZ is selected
			lblRTC1HZInfo = new Label(grpInputSourceTInmRTC1HZ, SWT.NONE);
			// The label grabs the spare horizontal space and starts visible. For channel 6 its
			// visibility is later tied to the RTC1HZ item.
			lblRTC1HZInfo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
			lblRTC1HZInfo.setText(MessagesIP1.InputPulIntComposite_InputRTC1HZInfo);
			lblRTC1HZInfo.setForeground(SWTResourceManager.getColor(36));
			lblRTC1HZInfo.setVisible(true);

			// * Input Source Setting
		}
	}

	protected void createInputSourceTInmRTC1HZRxD0(Composite parent, int style)
	{
		// TInm
		//       Input source *           butTinmForRTC1HZRxD0         butRTC1HZForRxD0*        lblRTC1HZForRxD0Info           butRxD0 *
		{
			// Input Source Setting *
			grpInputSourceTInmRTC1HZRxD0 = new Group(this, SWT.NONE);
			// Four columns, in order: TInm, RTC1HZ, the RTC1HZ info label, then RxD0.
			grpInputSourceTInmRTC1HZRxD0.setLayout(new GridLayout(4, false));
			grpInputSourceTInmRTC1HZRxD0.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			grpInputSourceTInmRTC1HZRxD0.setText(MessagesIP1.textgrpSource);

			btnTInmForRTC1HZRxD0 = new Button(grpInputSourceTInmRTC1HZRxD0, SWT.RADIO);
			btnTInmForRTC1HZRxD0.setSelection(true);
			GridData gd_btnTInmForRTC1HZRxD0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_btnTInmForRTC1HZRxD0.widthHint = lengthUnit * 24;
			btnTInmForRTC1HZRxD0.setLayoutData(gd_btnTInmForRTC1HZRxD0);
			btnTInmForRTC1HZRxD0.setText(MessagesIP1.textbtnTi);

			btnRTC1HZForRxD0 = new Button(grpInputSourceTInmRTC1HZRxD0, SWT.RADIO);
			btnRTC1HZForRxD0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			btnRTC1HZForRxD0.setText(MessagesIP1.InputPulIntComposite_InputRTC1HZ);

			// RTC1HZ is selected
			lblRTC1HZForRxD0Info = new Label(grpInputSourceTInmRTC1HZRxD0, SWT.NONE);
			// The info label is fixed at 18 units wide with a 2-unit indent and takes no spare
			// space, so the RxD0 button after it, which does grab space, gets the rest of the row.
			GridData gd_lblRTC1HZForRxD0Info = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblRTC1HZForRxD0Info.widthHint = lengthUnit * 18;
			gd_lblRTC1HZForRxD0Info.horizontalIndent = lengthUnit * 2;
			lblRTC1HZForRxD0Info.setLayoutData(gd_lblRTC1HZForRxD0Info);
			lblRTC1HZForRxD0Info.setText(MessagesIP1.InputPulIntComposite_InputRTC1HZInfo);
			lblRTC1HZForRxD0Info.setForeground(SWTResourceManager.getColor(36));
			lblRTC1HZForRxD0Info.setVisible(true);

			btnRxD0 = new Button(grpInputSourceTInmRTC1HZRxD0, SWT.RADIO);
			btnRxD0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			btnRxD0.setText(MessagesIP1.InputPulIntComposite_InputRxD0);

			// * Input Source Setting
		}
	}

	protected void createInputSourceTInmfILfSL(Composite parent, int style)
	{
		// TInm
		//       Input source*      btnTinmForfILfSL btnFilForTInm      btnFslForTInm  *
		{
			// Input Source Setting *
			grpInputSourceTInmfILfSL = new Group(this, SWT.NONE);
			GridLayout grpInputSourceTInmfILfSLLayout = new GridLayout(3, false);
			// Adds 20 pixels of extra right margin inside this group only.
			grpInputSourceTInmfILfSLLayout.marginRight = 20;
			grpInputSourceTInmfILfSL.setLayout(grpInputSourceTInmfILfSLLayout);
			grpInputSourceTInmfILfSL.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			grpInputSourceTInmfILfSL.setText(MessagesIP1.textgrpSource);

			btnTInmForfILfSL = new Button(grpInputSourceTInmfILfSL, SWT.RADIO);
			btnTInmForfILfSL.setSelection(true);
			GridData gd_btnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_btnTi.widthHint = lengthUnit * 24;
			btnTInmForfILfSL.setLayoutData(gd_btnTi);
			btnTInmForfILfSL.setText(MessagesIP1.textbtnTi);

			btnFilForTInm = new Button(grpInputSourceTInmfILfSL, SWT.RADIO);
			GridData gd_btnFil = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			btnFilForTInm.setLayoutData(gd_btnFil);
			btnFilForTInm.setText(MessagesIP1.InputPulIntComposite_InputFIL);

			btnFslForTInm = new Button(grpInputSourceTInmfILfSL, SWT.RADIO);
			GridData gd_btnFslForTInm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			// Moves the fSL button 22 units to the right within its column.
			gd_btnFslForTInm.horizontalIndent = lengthUnit * 22;
			btnFslForTInm.setLayoutData(gd_btnFslForTInm);
			btnFslForTInm.setText(MessagesIP1.InputPulIntComposite_InputFSL);

			// * Input Source Setting
		}
	}

	protected void createInputSourceTInmFixed(Composite parent, int style)
	{
		// TInm
		//       Input source *           lblTInmFixed *
		{
			// Input Source Setting *
			grpInputSourceTInmFixed = new Group(this, SWT.NONE);
			// One column holding only a label, because the source offers no choice here.
			grpInputSourceTInmFixed.setLayout(new GridLayout(1, false));
			grpInputSourceTInmFixed.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
			grpInputSourceTInmFixed.setText(MessagesIP1.textgrpSource);

			lblTInmFixed = new Label(grpInputSourceTInmFixed, SWT.NONE);
			lblTInmFixed.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
			lblTInmFixed.setText(MessagesIP1.InputPulIntComposite_TInmFixed);
			lblTInmFixed.setVisible(true);

			// * Input Source Setting
		}
	}

	@Override
	protected void initializeInputSourceSettingUI()
	{
		// The cast needs the allocatable to be an F22InputPulInt; any other type throws
		// ClassCastException.
		F22InputPulInt InputPulInt = (F22InputPulInt) getAllocatable();
		String unit = InputPulInt.getChannel(ChannelLevel.Level0);
		String channel = InputPulInt.getChannel(ChannelLevel.Level1);
		// With no input-source option or with unit "1", all five groups are disposed and no
		// binding is made.
		if (optInputSrc == null || "1".equals(unit))
		{
			disposeGroups();
			return;
		}
		// Only unit "0" chooses a group by channel. For other units the switch is skipped and the
		// groups stay as created.
		if ("0".equals(unit)) {
			switch (channel) {
			// Channels 0, 2 and 3 keep only the fixed label. For unit "0" and channel "2", its
			// "[#n0]" becomes "0" and its "[#n1]" becomes "2".
			case "0":
			case "2":
			case "3":
				// fixed input source, label shows the actual channel name
				disposeGroupsExcept(grpInputSourceTInmFixed);
				lblTInmFixed.setText(getActualName(lblTInmFixed.getText()));
				break;
			case "1":
				disposeGroupsExcept(grpInputSourceTInmfILfSL);
				// Each radio button is bound to the optInputSrc item of its key: "Tin", "fIL" or
				// "fSL".
				new RadioButtonBindingItem(btnTInmForfILfSL,
						optInputSrc.getItem("Tin"));
				new RadioButtonBindingItem(btnFilForTInm,
						optInputSrc.getItem("fIL"));
				new RadioButtonBindingItem(btnFslForTInm,
						optInputSrc.getItem("fSL"));
				break;
			case "4":
			case "5":
				// 24-pin devices have no TI03 selection
				if (InputPulInt.isPinCount(24)) {
					// For example, channel "4" on a 24-pin device shows the fixed label. On other
					// pin counts it shows the Tin/TI03 choice.
					disposeGroupsExcept(grpInputSourceTInmFixed);
					lblTInmFixed.setText(getActualName(lblTInmFixed.getText()));
				} else {
					disposeGroupsExcept(grpInputSourceTInmTI03);
					new RadioButtonBindingItem(btnTInmForTI03,
							optInputSrc.getItem("Tin"));
					new RadioButtonBindingItem(btnTI03,
							optInputSrc.getItem("TI03"));
				}
				break;
			case "6":
				disposeGroupsExcept(grpInputSourceTInmRTC1HZ);
				new RadioButtonBindingItem(btnTInmForRTC1HZ,
						optInputSrc.getItem("Tin"));
				new RadioButtonBindingItem(btnRTC1HZ,
						optInputSrc.getItem("RTC1HZ"));
				// The info label is bound to the same "RTC1HZ" item as the radio button, so it
				// follows that item's selection.
				new LabelVisibleBindingToItemSelection(lblRTC1HZInfo,
						optInputSrc.getItem("RTC1HZ"));
				break;
			case "7":
				disposeGroupsExcept(grpInputSourceTInmRTC1HZRxD0);
				new RadioButtonBindingItem(btnTInmForRTC1HZRxD0,
						optInputSrc.getItem("Tin"));
				new RadioButtonBindingItem(btnRTC1HZForRxD0,
						optInputSrc.getItem("RTC1HZ"));
				new LabelVisibleBindingToItemSelection(lblRTC1HZForRxD0Info,
						optInputSrc.getItem("RTC1HZ"));
				new RadioButtonBindingItem(btnRxD0,
						optInputSrc.getItem("RxD0"));
				break;
			// Any other channel disposes nothing and binds nothing.
			default:
			}
		}
		return;
	}

	/**
	 * Disposes all five groups. The fields stay non-null but point to disposed widgets.
	 */
	private void disposeGroups() {
		grpInputSourceTInmTI03.dispose();
		grpInputSourceTInmRTC1HZ.dispose();
		grpInputSourceTInmRTC1HZRxD0.dispose();
		grpInputSourceTInmfILfSL.dispose();
		grpInputSourceTInmFixed.dispose();
	}

	private void disposeGroupsExcept(Group groupToKeep) {
        // Groups are compared by reference. A group outside this list as argument would cause all
        // five to be disposed.
        for (Group group : new Group[] { grpInputSourceTInmTI03, grpInputSourceTInmRTC1HZ, grpInputSourceTInmRTC1HZRxD0, grpInputSourceTInmfILfSL, grpInputSourceTInmFixed }) {
            if (group != groupToKeep) {
                group.dispose();
            }
        }
	}

	@Override
	protected void initializeMeasureSettingUI() {
		// The base measure setup runs first. Afterwards the noise-filter button is removed when
		// there is no noise-filter option.
		super.initializeMeasureSettingUI();
		if (optNoiseFilter == null) {
			btnNoiseFilter.dispose();
		}
	}

	/**
	 * Reads unit and channel again from the allocatable. String.replace swaps every occurrence, so
	 * for unit "0" and channel "5", "[#n0][#n1]" becomes "05". A null name returns null before any
	 * lookup.
	 */
	private String getActualName(String name) {
		if (name == null) return null;
		F22InputPulInt evtCount = (F22InputPulInt)getAllocatable();
		String unit = evtCount.getChannel(ChannelLevel.Level0);
		String channel = evtCount.getChannel(ChannelLevel.Level1);
		return name.replace("[#n0]", unit).replace("[#n1]", channel);
		}

}
