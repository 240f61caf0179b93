/*
 * Assembles the sensor settings page by stacking child panels in a one-column grid during
 * initializeUI. The hall panel is always added first. It is followed by either the magnet panel or
 * the encoder panel, chosen by the selected item of the parent allocatable's TabNum option. Each
 * panel comes from the matching child allocatable's ICompositeSource adapter and is created only
 * if that adapter is the expected source class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class MOTORSensorComposite extends AbstractComposite {

	protected Allocatable allocatable;
	
	public MOTORSensorComposite(Composite parent, int style , Allocatable allocatable) {
		super(parent, style);
		this.allocatable = allocatable;
		
	}

	@Override
	protected void initializeOption() {


	}

	@Override
	protected void initializeUI() {
		IOption motorType = allocatable.getParent().getAdapter(IAllocatableOptionSource.class).getOption("TabNum");
		String selectc = motorType.getSelection().getId();
		
		//Main Container grid layout.
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.horizontalSpacing = 0;
		setLayout(gridLayout);

		GridData gd_Irq = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		setLayoutData(gd_Irq);
		
		// Created first so it sits at the top, since the one-column layout stacks children in
		// creation order.
		createHallSetting(this);
		// Only the exact id MagnetSensorDigiOut selects the magnet panel; any other id gets the
		// encoder panel.
		if(selectc.equals("MagnetSensorDigiOut")){ //$NON-NLS-1$
			createMagnetSetting(this);
		}else{
			createEncoderSetting(this);
		}
		
	}

	@Override
	protected void deinitializeOption() {
	}
	
	private void createHallSetting(MOTORSensorComposite hall) {
		
		Allocatable child = allocatable.getChild("IRQ");
		ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
		// If the IRQ child's adapter is null or of another type, instanceof is false and no hall
		// panel is added.
		if (guiSource instanceof MOTORHallSensorCompositeSource) {
			guiSource.createComposite(hall, SWT.NONE);

	}
	}
	
	private void createEncoderSetting(MOTORSensorComposite encoder) {
		
		Allocatable child = allocatable.getChild("MotorEncoder");
		ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
		if (guiSource instanceof MOTOREncoderSensorCompositeSource) {
			guiSource.createComposite(encoder, SWT.NONE);
	}
	}
	
	private void createMagnetSetting(MOTORSensorComposite magnet) {
		
		Allocatable child = allocatable.getChild("MotorMagnet");
		ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
		if (guiSource instanceof MOTORMagnetSensorCompositeSource) {
			guiSource.createComposite(magnet, SWT.NONE);
	}
	}

	@Override
	protected void deinitializeUI() {
		
	}


}
