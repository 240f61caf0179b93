/*
 * Builds the G23 input-source radio group for a pulse interval channel, then removes the choices
 * that do not apply to the allocated unit and channel. createInSrcGrp adds Ti, ELCL, RxD2, a
 * hidden label and the fIMP, fIL and fSUB clock buttons. initializeOption disposes single buttons
 * or the whole group, depending on unit and channel. initializeInputSourceSettingUI ties the extra
 * RxD2 button to the option item of the same name. The other buttons and fields, such as
 * firstColWidth, come from the inherited composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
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

public class G23InputPulIntComposite extends AbstractInputPulIntComposite {

	/**
	 * Radio button for RxD2 as input source, added on top of the inherited buttons; it is disposed
	 * on unit 0 channels 0, 1 and 5.
	 */
	protected Button btnRxD2;
	
	public G23InputPulIntComposite(Composite parent, int style) {
		super(parent, style);
	}


	@Override
	protected void initializeOption() {
		// The inherited set-up runs first, then the channel-specific disposal below.
		super.initializeOption();
		String unitNo = getAllocatable().getAllocator().getChannelLevel0();
		// parseInt throws NumberFormatException when the level-1 channel is not a plain decimal
		// number.
		int channel = Integer.parseInt(getAllocatable().getAllocator().getChannelLevel1());
		// Unit 0 channels 0 and 1 keep only Ti and ELCL, channel 5 keeps all but RxD2, channel 7
		// keeps Ti and RxD2, and a channel with no case keeps every button.
		if (unitNo.equals("0")) {
			switch (channel) {
			case 0:
			case 1:
				btnfIMP.dispose();
				btnfIL.dispose();
				btnfSUB.dispose();
				btnRxD2.dispose();
				break;
			case 2:
			case 3:
			case 4:
			case 6:
				// Disposing the group also disposes every button inside it, so no input source can
				// be picked.
				grpInSrcSet.dispose();
				break;
			case 5:
				btnRxD2.dispose();
				break;
			case 7:
				btnfIMP.dispose();
				btnfIL.dispose();
				btnfSUB.dispose();
				btnElc.dispose();
				break;
			}
		} else {
			// Any unit other than "0" gets no input-source group at all.
			grpInSrcSet.dispose();
		}
	}

	@Override
	protected void createInSrcGrp() {
		grpInSrcSet = new Group(this, SWT.NONE);
		grpInSrcSet.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInSrcSet.setText(MessagesIP1.textgrpSource);
		// Six columns hold seven controls, so fSUB, the seventh, wraps to a second row.
		GridLayout grpInSrcLayout = new GridLayout(6, false);
		grpInSrcLayout.marginRight = 20;
		grpInSrcSet.setLayout(grpInSrcLayout);
		
		btnTi = new Button(grpInSrcSet, SWT.RADIO);
		btnTi.setText(MessagesIP1.textbtnTi);
		// Ti is the default selection.
		btnTi.setSelection(true);
		GridData gdbtnTi = new GridData(SWT.FILL, SWT.CENTER, false, false, 1 , 1);
		gdbtnTi.widthHint = firstColWidth;
		btnTi.setLayoutData(gdbtnTi);
		
		btnElc = new Button(grpInSrcSet, SWT.RADIO);
		btnElc.setText("ELCL");
		btnElc.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1));
		
		btnRxD2 = new Button(grpInSrcSet, SWT.RADIO);
		btnRxD2.setText("RxD2");
		btnRxD2.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1));
		
		lblSet = new Label(grpInSrcSet, SWT.NONE);
		GridData gd_lblSet = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_lblSet.horizontalIndent = 5;
		lblSet.setLayoutData(gd_lblSet);
		lblSet.setText(MessagesIP1.lblSet);
		lblSet.setForeground(SWTResourceManager.getColor(36));
		// The label is created hidden, so it only holds its grid cell until made visible.
		lblSet.setVisible(false);
		
		btnfIMP = new Button(grpInSrcSet, SWT.RADIO);
		btnfIMP.setText("fIMP");
		btnfIMP.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1));
		
		btnfIL = new Button(grpInSrcSet, SWT.RADIO);
		GridData gd_fIL = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gd_fIL.horizontalIndent = firstColWidth - 30;
		btnfIL.setLayoutData(gd_fIL);
		btnfIL.setText("fIL");
		
		btnfSUB = new Button(grpInSrcSet, SWT.RADIO);
		GridData gd_fsub = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_fsub.horizontalIndent = firstColWidth - 30;
		btnfSUB.setLayoutData(gd_fsub);
		btnfSUB.setText("fSUB");
	}
	
	@Override
	protected void initializeInputSourceSettingUI() {
		super.initializeInputSourceSettingUI();
		if (null != optInputSrc){
			// The binding is made only when the option source and its RxD2 item both exist;
			// otherwise the button stays unbound.
			if(optInputSrc.getItem("RxD2")!=null){
				new RadioButtonBindingItem(btnRxD2, optInputSrc.getItem("RxD2"));
			}
		}
	}
}
