/*
 * Adapts the inherited ip1 input capture panel to the G24 TRD variant by changing its layout
 * around the parent's own build step. Before calling the parent's initializeUI it sets the clock
 * label's text and grid data. Afterwards, on a platform reporting 20 pins, it disposes of the
 * external clock edge controls. For unit "0" it also removes the pin A controls and gives the
 * remaining B and C controls new grid data. The unit and platform come from getAllocatable(), so
 * the allocatable must already be available when initializeUI runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.InputCaptureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.g24.G24Message;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.ui.InputCaptureComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class G24TRDInputCaptureComposite extends InputCaptureComposite
{
	public G24TRDInputCaptureComposite(Composite parent, int style)
	{
		super(parent, style);
	}
    
	@Override
	protected void initializeUI()
	{
		// The unit is the allocator's level-0 channel, kept as a string and only compared against
		// "0" below.
		String unit = getAllocatable().getAllocator().getChannelLevel0();
		ISMCProject project = getAllocatable().getAllocator().getContext().getProject();
		IPlatform featureValue = InputCaptureUtility.getPlatform(project);
		// The label is used here, before the parent's initializeUI runs, so it must already exist
		// at this point or this line throws.
		lblClockActValue.setText(G24Message.textClockFreq_TRDClock);
		GridData gdlblClockActValue = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// The width hint is twice the first column width, and the label is indented by 25.
		gdlblClockActValue.widthHint = firstColWidth * 2;
		gdlblClockActValue.horizontalIndent = 25;
		lblClockActValue.setLayoutData(gdlblClockActValue);
		super.initializeUI();
		// Only a pin count of exactly 20 changes the layout; any other count keeps the parent's
		// layout unchanged.
		if(featureValue.getPinCount() == 20)
		{	
			// This runs after super.initializeUI, so the widgets the parent built can be disposed.
			cmbExtClockEdge.dispose();
			lblExtClockEdge.dispose();
			// The literal comes first, so a null unit just keeps the pin A controls.
			if("0".equals(unit))
			{
				chkPinA.dispose();
				cmbPinA.dispose();
				chkEnFilterA.dispose();
				chkEnInterruptA.dispose();
				
				// With pin A gone, the B and C controls get fresh GridData. The pin B checkbox
				// spans 1 column, its combo 3, filter B 2, filter C 1, interrupt B 2 and interrupt
				// C 1.
				GridData gdchkPinB = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gdchkPinB.widthHint = firstColWidth;
				chkPinB.setLayoutData(gdchkPinB);
				
				GridData gdcmbPinB = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
				gdcmbPinB.widthHint = cmbWidth;
				cmbPinB.setLayoutData(gdcmbPinB);
				
				GridData gdchkEnFilterB = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
				chkEnFilterB.setLayoutData(gdchkEnFilterB);
				
				GridData gdchkEnFilterC = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gdchkEnFilterC.widthHint = firstColWidth;
				chkEnFilterC.setLayoutData(gdchkEnFilterC);
				
				GridData gdchkEnInterruptB = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
				gdchkEnInterruptB.widthHint = firstColWidth;
				chkEnInterruptB.setLayoutData(gdchkEnInterruptB);
				
				GridData gdchkEnInterruptC = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gdchkEnInterruptC.widthHint = firstColWidth;
				chkEnInterruptC.setLayoutData(gdchkEnInterruptC);	
			}
		}
	}
}
