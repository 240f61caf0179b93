/*
 * Builds the magnet sensor settings panel by replacing the inherited encoder panel's createEncoder
 * step with one titled group. The group is laid out as a four-column grid of labels, read-only
 * combos, a picture, and an interrupt checkbox with its priority combo. The widgets go into fields
 * inherited from MOTOREncoderSensorComposite. The initialize overrides pass straight to the
 * superclass, and the deinitialize overrides do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class MOTORMagnetSensorComposite extends MOTOREncoderSensorComposite {
	
	protected Group grpMagnet;
	protected GridData gd_grpMagnet;
	
	public MOTORMagnetSensorComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void createEncoder() {
		
		// Outer single-column layout with no vertical spacing and no top or bottom margin, plus a
		// 5-pixel left and 10-pixel right inset.
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginLeft = 5;
		gridLayout.marginHeight = 0;
		gridLayout.horizontalSpacing = 0;
		gridLayout.marginRight = 10;
		setLayout(gridLayout);

		GridData gd_Enc = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		setLayoutData(gd_Enc);
		
		// magnet global gpt group				
		grpMagnet = new Group(this, SWT.NONE);
		grpMagnet.setText(Messages.MagnetSetting);
		// Each row below fills exactly four cells, padded with hidden or empty labels, so no
		// control wraps into a neighbouring row.
		GridLayout gl_grpEcd = new GridLayout(4, false);
		gl_grpEcd.horizontalSpacing = 10;
		gl_grpEcd.verticalSpacing = 7;
		gl_grpEcd.marginBottom = 5;
		gd_grpMagnet = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		grpMagnet.setLayoutData(gd_grpMagnet);
		grpMagnet.setLayout(gl_grpEcd);

		//phase counting group item
		PhasecountingLabel = new Label(grpMagnet, SWT.NONE);
		PhasecountingLabel.setText(Messages.CounterClock);
		// Measures the natural width of the CounterClock text into labAlign, then disposes this
		// probe label so it takes no grid cell; the real phase label is created next in the same
		// field.
		labAlign = PhasecountingLabel.computeSize(-1, -1).x;
		PhasecountingLabel.dispose();
		
		PhasecountingLabel = new Label(grpMagnet, SWT.NONE);
		GridData encoderGrid = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		PhasecountingLabel.setLayoutData(encoderGrid);
		PhasecountingLabel.setText(Messages.PhaseCounterForMagnet);
		
		// Row 1 holds a label, a combo spanning two columns and a hidden placeholder in the fourth
		// cell.
		phaseCombo = new Combo(grpMagnet, SWT.READ_ONLY);
		GridData phLayout = new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1);
		phaseCombo.setLayoutData(phLayout);
		
		lblDumFlt = new Label(grpMagnet, SWT.NONE);
		lblDumFlt.setText("1"); //$NON-NLS-1$
		GridData group_Data = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		lblDumFlt.setLayoutData(group_Data);
		// setVisible(false) does not remove a control from GridLayout, so the placeholder still
		// holds its cell.
		lblDumFlt.setVisible(false);

		inputPin = new Label(grpMagnet, SWT.NONE);
		inputPin.setText(Messages.encoderInputPin);
		
		inputPinCombo = new Combo(grpMagnet, SWT.READ_ONLY);
		// Each combo gets its own GridData; GridData caches sizes per control and cannot be shared.
		inputPinCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));

		// Row 2 placeholder; after this line the lblDumFlt field refers to this label rather than
		// the row 1 one.
		lblDumFlt = new Label(grpMagnet, SWT.NONE);
		lblDumFlt.setText("1"); //$NON-NLS-1$
		lblDumFlt.setLayoutData(group_Data);
		lblDumFlt.setVisible(false);
		
		// Row 3 is four single-cell widgets: this label, the clock combo, the edge combo and the
		// frequency label.
		counterClock = new Label(grpMagnet, SWT.NONE);
		counterClock.setText(Messages.CounterClock);
		
		clockCombo = new Combo(grpMagnet, SWT.READ_ONLY);
		GridData ckLayout = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		clockCombo.setLayoutData(ckLayout);
		
		edgeSelectionCombo = new Combo(grpMagnet, SWT.READ_ONLY);
		edgeSelectionCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		// frequecy count
		ActualFrequncy = new Label(grpMagnet, SWT.NONE);
		GridData gd_lblPeriodVal = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		ActualFrequncy.setLayoutData(gd_lblPeriodVal);
		ActualFrequncy.setText(Messages.CountFrequency);
		ActualFrequncy.setForeground(SWTResourceManager.getColor(36));
		
		PhaseMode = new Label(grpMagnet, SWT.NONE);
		PhaseMode.setText(Messages.MagnetMulti);
		
		multiplicationCombo = new Combo(grpMagnet, SWT.READ_ONLY);
		multiplicationCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		
		// The first empty label ends row 4 after the two-column multiplication combo; the second
		// opens row 5, so the picture spans columns 2 to 4.
		new Label(grpMagnet, SWT.NONE);
		new Label(grpMagnet, SWT.NONE);

		lblPhaseCountPic = new Label(grpMagnet, SWT.NONE);
		GridData gd_pic = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_pic.verticalIndent = 10; 
		lblPhaseCountPic.setLayoutData(gd_pic);
		String picName = "resource/icons/PhaseCount1_en.jpg";
		lblPhaseCountPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.motor", picName));
		
		// nmt interrupt and priority
		GridData gd_btnEnaAdFunc = new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1);
		// Spanning all four columns puts the checkbox alone on row 6.
		gd_btnEnaAdFunc.verticalIndent = 10; 
		btnEnaNmtInt = new Button(grpMagnet, SWT.CHECK);
		btnEnaNmtInt.setLayoutData(gd_btnEnaAdFunc);
		btnEnaNmtInt.setText(Messages.MagnetNMint);
		
		lblnmtInterruptPriority = new Label(grpMagnet, SWT.NONE);
		lblnmtInterruptPriority.setText(Messages.Priority);
		
		nmtPriCombo = new Combo(grpMagnet, SWT.READ_ONLY);
		nmtPriCombo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		// Two empty labels pad the priority label and its combo out to four cells.
		new Label(grpMagnet, SWT.NONE);
		new Label(grpMagnet, SWT.NONE);
	}

	@Override
	protected void initializeOption() {
		/**
		 * after create composite must call super class initial method
		 */
		super.initializeOption();
	}

	@Override
	protected void initializeUI() {
		/**
		 * after create composite must call super class initial method
		 */
		super.initializeUI();
	}

	/**
	 * Nothing to release here, because the widgets are children of grpMagnet and are disposed
	 * along with it.
	 */
	@Override
	protected void deinitializeOption() {
	}

	@Override
	protected void deinitializeUI() {
	}
}
