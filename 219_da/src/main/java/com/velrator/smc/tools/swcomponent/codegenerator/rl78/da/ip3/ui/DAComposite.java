/*
 * Builds the D/A converter settings panel and ties its widgets to the allocatable's options. The
 * constructor lays out four stacked groups: analog output enable, bit resolution, operation mode
 * with a warning label, and a conversion value field. All of them start with default selections.
 * initializeOption looks up four options by key. initializeUI reads the fields that
 * initializeOption sets, so it needs that call first. It then binds the widgets to option items,
 * and for channels "0" and "2" it replaces the resolution buttons with a fixed-resolution label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip3.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.DAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip3.Messages;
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

public class DAComposite extends AbstractComposite {
	protected Group grpOperMdSetting;
	protected Group grpAnalogOutputSetting;
	protected Group grpMdSetting;

	protected Button btnNormal;
	protected Button btn10Bits;
	protected Button btn8Bits;
	
	protected Button btnDisable;
	protected Button btnEnable;
	
	protected Button btnRealtime;
	
	protected Label lblELCLwarning;

	protected Group grpConValSetting;
	protected Label lblConVal;
	protected Text txtConVal;
	
	protected IOption optDAConOpMd;
	protected IOption optDAConMd;
	protected IOption optConVal;
	protected IOption optAnaOutSet;
	
	/**
	 * Measured once in the constructor, so the first column is wide enough for the Realtime
	 * caption.
	 */
	private String lbltextwidth = Messages.Realtime;
	/**
	 * Pixel width of the Realtime caption plus a 25-pixel margin, used as the width hint for the
	 * first control in each group; for example, a caption measuring 60 pixels gives 85.
	 */
	protected int firstColWidth;

		
	public DAComposite(Composite parent, int style) {
		super(parent, style);
		
		// The GC on the parent exists only for measuring text; it holds a native handle, so it is
		// disposed right after use.
		GC gc = new GC(parent);
		firstColWidth = gc.textExtent(lbltextwidth).x+25;
		gc.dispose();
			
		// One column, so the four groups stack vertically in creation order.
		setLayout(new GridLayout(1, false));
		
		grpAnalogOutputSetting = new Group(this, SWT.NONE);
		grpAnalogOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpAnalogOutputSetting.setText(Messages.AnaOutSetting);
		GridLayout gdgrpAnaOutSetting = new GridLayout(2, false);
		grpAnalogOutputSetting.setLayout(gdgrpAnaOutSetting);
		 
		btnDisable = new Button(grpAnalogOutputSetting, SWT.RADIO);
		// Disable is the starting choice until initializeUI binds the pair to AnaOutSet.
		btnDisable.setSelection(true);
		GridData gdbtnDisable = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnDisable.widthHint = firstColWidth;
		btnDisable.setLayoutData(gdbtnDisable);
					 		
		btnEnable = new Button(grpAnalogOutputSetting, SWT.RADIO);
		btnEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		
		grpMdSetting = new Group(this, SWT.NONE);
		grpMdSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpMdSetting.setText(Messages.MdSetting);
		// Three columns, so both resolution buttons sit on one row; for channels "0" and "2" they
		// are disposed and a label takes their place.
		GridLayout gdgrpMdSetting = new GridLayout(3, false);
		grpMdSetting.setLayout(gdgrpMdSetting);
		 
		btn10Bits = new Button(grpMdSetting, SWT.RADIO);
		GridData gdbtn10Bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtn10Bits.widthHint=firstColWidth;
		btn10Bits.setLayoutData(gdbtn10Bits);
		btn10Bits.setSelection(true);
		btn10Bits.setText("10 bits");
		
		btn8Bits = new Button(grpMdSetting, SWT.RADIO);
		GridData gdbtnBits8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdbtnBits8.widthHint=firstColWidth;
		btn8Bits.setLayoutData(gdbtnBits8);
		btn8Bits.setText("8 bits");
				 
		grpOperMdSetting = new Group(this, SWT.NONE);
		grpOperMdSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpOperMdSetting.setText(Messages.OperMdSetting);
		
		// Three columns hold Normal, Realtime and the warning label on a single row.
		GridLayout gdgrpOperMdSetting = new GridLayout(3, false);
		grpOperMdSetting.setLayout(gdgrpOperMdSetting);
				
		btnNormal = new Button(grpOperMdSetting, SWT.RADIO);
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
		GridData gdlblELCLwarning = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		lblELCLwarning.setLayoutData(gdlblELCLwarning);
		lblELCLwarning.setText(Messages.ELCLwarning);
		// Visible at construction; initializeUI then ties its visibility to the RealtimeMd item.
		lblELCLwarning.setVisible(true);

		grpConValSetting = new Group(this, SWT.NONE);
		grpConValSetting.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,true,false, 1, 1));
		grpConValSetting.setText(Messages.ConValSetting);
		GridLayout gdgrpConValSetting = new GridLayout(2, false);
		grpConValSetting.setLayout(gdgrpConValSetting);
		
		lblConVal = new Label(grpConValSetting, SWT.NONE);
		GridData gdlblConVal = new GridData(SWT.FILL,SWT.CENTER,false,false,1,1);
		gdlblConVal.widthHint=firstColWidth;
		lblConVal.setText(Messages.ConVal);
		lblConVal.setLayoutData(gdlblConVal);
		
		txtConVal = new Text(grpConValSetting, SWT.BORDER);
		GridData gdtxtCompareValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdtxtCompareValue.widthHint = firstColWidth;
		txtConVal.setLayoutData(gdtxtCompareValue);
		// Shows "0" until the TextBindingItem in initializeUI attaches the option value.
		txtConVal.setText("0");
		forceFocus();
	}
	
	@Override
	protected void initializeOption() {		
		// The adapter is used unchecked, so the allocatable must supply an
		// IAllocatableOptionSource. The keys must match the option names exactly. AnaOutSet and
		// ConMdSet are null-checked later; the other two are not.
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optDAConOpMd = options.getOption("ConOpMdSet");
		optDAConMd = options.getOption("ConMdSet");
		optConVal = options.getOption("ConValOpt");
		optAnaOutSet = options.getOption("AnaOutSet");
	}

	@Override
	protected void initializeUI() {
		// When AnaOutSet is absent the two buttons stay unbound, with Disable selected.
		if (optAnaOutSet != null) {
			new RadioButtonBindingItem(btnDisable,optAnaOutSet.getItem("disable") );
			new RadioButtonBindingItem(btnEnable,optAnaOutSet.getItem("enable") );
		}

		// The channel is compared as text, so only the exact strings "0" and "2" take the
		// fixed-resolution branches.
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
		IPlatform platform = DAUtility.getPlatform(smcProject);
		// Channel 0 has a fixed 10-bit resolution, channel 2 a fixed 8-bit one
		if ("0".equals(channel)) {
			// Disposing removes the buttons from grpMdSetting, and the new label fills the freed
			// cell.
			btn10Bits.dispose();
			btn8Bits.dispose();
			Label lbl10BitFixed = new Label(grpMdSetting, SWT.NONE);
			lbl10BitFixed.setText(Messages.lbl10BitFixed);
		} else if ("2".equals(channel)) {
			// The platform is used only here: on a 20-pin device the whole analog output group is
			// removed from channel 2's panel.
			if (platform.getPinCount() == 20) {
				grpAnalogOutputSetting.dispose();
			}
			btn10Bits.dispose();
			btn8Bits.dispose();
			Label lbl8BitFixed = new Label(grpMdSetting, SWT.NONE);
			lbl8BitFixed.setText(Messages.lbl8BitFixed);
		} else {
			// Other channels get a selectable resolution, bound only when ConMdSet exists;
			// otherwise 10 bits stays preselected and unbound.
			if (optDAConMd != null) {
				new RadioButtonBindingItem(btn10Bits,optDAConMd.getItem("10bits") );
				new RadioButtonBindingItem(btn8Bits,optDAConMd.getItem("8bits") );
			 }
		}
		// These bindings run for every channel without a null check, so ConOpMdSet and ConValOpt
		// must both be present.
		new RadioButtonBindingItem(btnNormal,optDAConOpMd.getItem("NorMd") );
		new RadioButtonBindingItem(btnRealtime,optDAConOpMd.getItem("RealtimeMd") );
		// The warning label's visibility follows the same RealtimeMd item that the Realtime button
		// is bound to.
		new LabelVisibleBindingToItemSelection(lblELCLwarning, optDAConOpMd.getItem("RealtimeMd"));
		// The cast requires the ConVal item to be an IDynamicItem; any other type throws
		// ClassCastException here.
		new TextBindingItem(txtConVal,(IDynamicItem) optConVal.getItem("ConVal") );	
	}

	/**
	 * The options are only looked up, so nothing is released here.
	 */
	@Override
	protected void deinitializeOption() {
    }

	/**
	 * The binding objects made in initializeUI are not kept in fields, so nothing is undone here.
	 */
	@Override
	protected void deinitializeUI() {
    }
}
