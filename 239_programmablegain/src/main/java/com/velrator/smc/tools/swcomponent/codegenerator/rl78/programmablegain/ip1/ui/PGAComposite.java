/*
 * Builds the SWT settings panel for a programmable gain amplifier component in two stacked groups:
 * a radio pair choosing the ground of the feedback resistor, and a two-column grid of two
 * read-only combos with labels plus an output-enable check box. The constructor only creates and
 * sizes widgets, taking column widths from measured message text. initializeOption looks up four
 * options by key into fields, and initializeUI reads those fields to bind each widget, skipping
 * absent options and disposing radios whose item is missing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class PGAComposite extends AbstractComposite
{
	/**
	 * Option handles filled by initializeOption; when one is null, initializeUI leaves the
	 * matching widgets unbound.
	 */
	protected IOption optGNDOfFeedbackResSetting;
	protected IOption optAnaInputChannel;
	protected IOption optAmpFactorSelect;
	protected IOption optOutputVoltage;
	
	protected Group grpGNDFeedbackResSet;
	protected GridData gdGNDFeedbackResSet;
	protected Group grpProgrammableGainAmpSet;
	protected GridData gdProgrammableGainAmpSet;
	protected Label lblAnalogInput;
	protected Combo cmbAnalogInput;
	protected Label lblAmpFactor;
	protected Combo cmbAmpFactor;
	protected Button chkOutputVoltage;

	/**
	 * Sample strings measured in the constructor; the int widths below are only defaults until
	 * that measurement overwrites them.
	 */
	protected String firstColWidthStr=Messages.textEnableOutput; 
	protected String comboWidthStr=Messages.textAnaInputComboItem; 
	protected int firstColWidth= 100;
	protected int comboItemWidth= 100;
	
	
	protected Button btnVss;
	protected Button btnPgaGnd;
	
	
	public PGAComposite(Composite parent, int style)
	{
		super(parent, style);
		
		 // A GC on the parent is needed to measure text in its font; it is disposed right after
		 // because it holds a native resource.
		 GC gc  = new GC(parent);
		
		// The label column gets 1.5 times the measured width, truncated: a 90-pixel string gives
		// 135. The combo width is five times its string, so 40 pixels gives 200.
		firstColWidth = (int)(gc.textExtent(firstColWidthStr).x *1.5);
		comboItemWidth = gc.textExtent(comboWidthStr).x*5;
		
		gc.dispose();
		
		this.setLayout(new GridLayout(1, false));
		
        // The group builders must run after the widths are measured, since they copy them into
        // width hints.
        GNDFeedbackResSet();
		
		ProgrammableGainAmpSet();
	}	
	
	protected void GNDFeedbackResSet()
	{
		grpGNDFeedbackResSet = new Group(this, SWT.NONE);
		grpGNDFeedbackResSet.setText(Messages.textGNDFeedbackResSet);
		gdGNDFeedbackResSet = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpGNDFeedbackResSet.setLayoutData(gdGNDFeedbackResSet);
		GridLayout glGNDFeedbackResSet = new GridLayout(2, false);
		grpGNDFeedbackResSet.setLayout(glGNDFeedbackResSet);

		btnVss = new Button(grpGNDFeedbackResSet, SWT.RADIO);
		// Vss starts selected so the pair shows a choice even when initializeUI binds nothing.
		btnVss.setSelection(true);
		
		GridData gdbtnVss = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Same width hint as the labels in the amplifier group, so both groups line up on their
		// first column.
		gdbtnVss.widthHint = firstColWidth;		
		btnVss.setLayoutData(gdbtnVss);
        
        btnPgaGnd  = new Button(grpGNDFeedbackResSet, SWT.RADIO);
		btnPgaGnd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        	
	}
	
	protected void ProgrammableGainAmpSet()
	{
		grpProgrammableGainAmpSet = new Group(this, SWT.NONE);
		grpProgrammableGainAmpSet.setText(Messages.textProgrammableGainAmpSet);
		gdProgrammableGainAmpSet = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		grpProgrammableGainAmpSet.setLayoutData(gdProgrammableGainAmpSet);
		GridLayout glProgrammableGainAmpSet = new GridLayout(2, false);
		grpProgrammableGainAmpSet.setLayout(glProgrammableGainAmpSet);

		// Labels are created without text; initializeUI binds them to their option names.
		lblAnalogInput = new Label(grpProgrammableGainAmpSet, SWT.NONE);
		GridData gd_lblAnalogInput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblAnalogInput.widthHint = firstColWidth;		
		lblAnalogInput.setLayoutData(gd_lblAnalogInput);
		
		cmbAnalogInput = new Combo(grpProgrammableGainAmpSet, SWT.READ_ONLY);
		GridData gd_cmbAnalogInput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbAnalogInput.widthHint = comboItemWidth;		
		cmbAnalogInput.setLayoutData(gd_cmbAnalogInput);

		lblAmpFactor = new Label(grpProgrammableGainAmpSet, SWT.NONE);
		GridData gd_lblAmpFactor = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblAmpFactor.widthHint = firstColWidth;		
		lblAmpFactor.setLayoutData(gd_lblAmpFactor);
		
		cmbAmpFactor = new Combo(grpProgrammableGainAmpSet, SWT.READ_ONLY);
		GridData gd_cmbAmpFactor = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cmbAmpFactor.widthHint = comboItemWidth;		
		cmbAmpFactor.setLayoutData(gd_cmbAmpFactor);

		// In the two-column grid the check box falls alone into the first cell of the third row.
		chkOutputVoltage = new Button(grpProgrammableGainAmpSet, SWT.CHECK);
		chkOutputVoltage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}	

	@Override
	protected void initializeOption()
	{
		// Keys must match the option names in the allocatable's option source; initializeUI treats
		// a null result as an absent option.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optGNDOfFeedbackResSetting= options.getOption("GNDOfFeedbackResSetting");
		optAnaInputChannel= options.getOption("anaInputChannel");
		optAmpFactorSelect= options.getOption("ampFactorSelect");
		optOutputVoltage= options.getOption("outputVoltage");
	}
	
	@Override
	protected void deinitializeOption()
	{
	}
	
	@Override
	protected void initializeUI()
	{
		if (this.optGNDOfFeedbackResSetting != null)
		{
			// A radio is disposed when its item is missing, so only the grounds the option offers
			// remain; if the option itself is null both radios stay, unbound, with Vss selected.
			if (this.optGNDOfFeedbackResSetting.getItem("vss") != null)
				new RadioButtonBindingItem(this.btnVss, this.optGNDOfFeedbackResSetting.getItem("vss"));
			else
				this.btnVss.dispose();
			
			if (this.optGNDOfFeedbackResSetting.getItem("pgaGnd") != null)
				new RadioButtonBindingItem(this.btnPgaGnd, this.optGNDOfFeedbackResSetting.getItem("pgaGnd"));
			else
				this.btnPgaGnd.dispose();
		}
		if (this.optAnaInputChannel != null)
		{
			new LabelTextBindingToOptionName(this.lblAnalogInput, this.optAnaInputChannel);
			new ComboBindingOption(this.cmbAnalogInput, this.optAnaInputChannel);
		}
		if (this.optAmpFactorSelect != null)
		{
			new LabelTextBindingToOptionName(this.lblAmpFactor, this.optAmpFactorSelect);
			new ComboBindingOption(this.cmbAmpFactor, this.optAmpFactorSelect);
		}
		// The check box is bound to the option's "enable" item alone, not to the option as a
		// whole.
		if (this.optOutputVoltage != null)
			new CheckButtonBindingItem(this.chkOutputVoltage, this.optOutputVoltage.getItem("enable"));
	}
	
	@Override
	protected void deinitializeUI()
	{
	}

}
