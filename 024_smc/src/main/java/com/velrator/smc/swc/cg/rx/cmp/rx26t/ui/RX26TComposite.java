/*
 * Extends the comparator settings panel with a sampling-times label and a read-only combo, placed
 * in the digital filter group and bound to the SamplingTimes option. Building happens in order:
 * createDigitalFilterGrp creates the widgets, initializeOption fetches the option, and
 * initializeUI binds them. initializeUI also disposes the A/D hint label for one RAM size.
 * adjustUI only disposes the output button when no output option exists.
 */
package com.velrator.smc.swc.cg.rx.cmp.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.ui.CMPCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX26TComposite extends CMPCComposite {
	protected IOption optSamplingTimes;
	
	protected Label lblSamplingTimes;
	protected Combo cmbSamplingTimes;
	
	public RX26TComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * The new widgets are parented to grpFilter after the superclass has built that group. The
	 * label takes one grid column at firstColWidth, and the combo spans two columns at
	 * comboItemWidth.
	 */
	@Override
	protected void createDigitalFilterGrp(Composite composite){
		super.createDigitalFilterGrp(composite);
		lblSamplingTimes = new Label(grpFilter,SWT.NONE);
		{
			GridData gdlblSamplingTimes = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
			gdlblSamplingTimes.widthHint = firstColWidth;
			lblSamplingTimes.setLayoutData(gdlblSamplingTimes);
		}
		
		cmbSamplingTimes = new Combo(grpFilter,SWT.READ_ONLY);
		{
			GridData gdcmbSamplingTimes = new GridData(SWT.LEFT,SWT.CENTER,false,false,2,1);
			gdcmbSamplingTimes.widthHint = comboItemWidth;
			cmbSamplingTimes.setLayoutData(gdcmbSamplingTimes);
		}
	}
	
	@Override
	protected void initializeOption() {
		super.initializeOption();
		
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		optSamplingTimes = options.getOption("SamplingTimes");
	}
	
	/**
	 * Needs the widgets from createDigitalFilterGrp and the option from initializeOption. Both
	 * binding objects are created without being stored.
	 */
	@Override
	protected void initializeUI() {
		super.initializeUI();
		new LabelBindingOption(lblSamplingTimes, optSamplingTimes);
		new ComboBindingOption(cmbSamplingTimes, optSamplingTimes);
		checkRamSize();
	}
	
	@Override
	protected void adjustUI() {

		if (optOut == null)
			btnOutput.dispose();
	}

	/**
	 * Looks up the RAM size of the project that owns this panel's allocator.
	 */
	private void checkRamSize() {
		int ramSize = IP2Constants.getRamSize(this.getAllocatable()
				.getAllocator().getContext().getProject());
		if (48 == ramSize) // a RAM size of 48 drops the A/D hint label
		{
			lblHintAD.dispose();
		}
	}
}
