/*
 * An SWT settings panel for the G22 input pulse interval component, built on
 * AbstractInputPulIntComposite. createInSrcGrp lets the base class build the input source group,
 * then adds two groups of its own: a TI/RxD2 radio pair and a fixed-ELC label pair.
 * initializeOption then disposes the groups and buttons that do not apply to the current level-1
 * channel and the platform's pin count. The two initialize*SettingUI methods bind the remaining
 * widgets to option items, and they repeat the same channel and pin-count tests that decide
 * disposal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToItemSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LableDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.InputPulIntUtility;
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

public class G22InputPulIntComposite extends AbstractInputPulIntComposite
{
    /**
     * Holds the TI/RxD2 radio pair; it is kept only for channel "7".
     */
    private Group grpInputSourceTInmRxD2;
    /**
     * Holds the fixed-ELC labels; it is kept only for channel "0" or "1" on a 16-pin platform.
     */
    private Group grpInputSourceElcFixed;

    private Button btnTInmForRxD2;
    private Button btnRxD2;
    private Label labelElcFixed;

    public G22InputPulIntComposite(final Composite parent, final int style)
    {
        super(parent, style);
    }

    @Override
    protected void initializeOption()
    {
        super.initializeOption();

        // The channel is compared as text, so any value other than "0", "1", "5" or "7" falls
        // through to the last branch.
        final String channelLevel1 = this.getAllocatable().getAllocator().getChannelLevel1();
        final int pinCnt = InputPulIntUtility.getPlatform(this.getAllocatable()).getPinCount();

        // Channel 5 keeps the base input source group but drops its ELC radio and the ELC info
        // label. A platform with fewer than 30 pins also loses the TI radio and the noise filter.
        if ("5".equals(channelLevel1))
        {
            this.grpInputSourceTInmRxD2.dispose();
            this.grpInputSourceElcFixed.dispose();
            this.btnElc.dispose();
            this.lblSet.dispose();

            if (pinCnt < 30)
            {
                this.btnTi.dispose();
                this.btnNoiseFilter.dispose();
            }

        } else if( "0".equals(channelLevel1) || "1".equals(channelLevel1) )
        {
        	 this.grpInputSourceTInmRxD2.dispose();

        	 // With 16 pins the whole base group goes and the fixed-ELC group is left. Otherwise
        	 // the base group stays without its three clock-source radios.
        	 if (pinCnt == 16)
        	 {
                 this.btnNoiseFilter.dispose();
                 this.grpInSrcSet.dispose();
        	 }else
        	 {
        		 this.btnfIMP.dispose();
        		 this.btnfIL.dispose();
        		 this.btnfSUB.dispose();
        		 this.grpInputSourceElcFixed.dispose();
        	 }
        }
        else if ("7".equals(channelLevel1))
        {
            // Channel 7 shows only the TI/RxD2 pair.
            this.grpInSrcSet.dispose();
            this.grpInputSourceElcFixed.dispose();
        }
        else
        {
            // Every other channel ends up with no input source group at all.
            this.grpInSrcSet.dispose();
            this.grpInputSourceTInmRxD2.dispose();
            this.grpInputSourceElcFixed.dispose();
        }
    }

    @Override
    protected void createInSrcGrp()
    {
        super.createInSrcGrp();
        // The base group's ELC info label is reused here, and its visibility is tied to the ELC
        // selection later.
        this.lblSet.setText(MessagesIP1.InputPulIntComposite_InputELCInfo);

        final GridData gdFsub = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // The fSUB indent is derived from the first column width. For example, a firstColWidth of
        // 100 gives an indent of 70.
        gdFsub.horizontalIndent = this.firstColWidth - 30;

        this.btnfSUB.setLayoutData(gdFsub);
        this.btnfSUB.setText("fSUB");                     // Do not extract to messages file.

        this.createInputSourceTInmForRxD2();

        this.createInputSourceElcFixed();
    }

    /**
     * Builds a three-column group with two radios, created before the fixed-ELC group, so it sits
     * above it in the parent's layout.
     */
    protected void createInputSourceTInmForRxD2()
    {
        this.grpInputSourceTInmRxD2 = new Group(this, SWT.NONE);
        this.grpInputSourceTInmRxD2.setLayout(new GridLayout(3, false));
        this.grpInputSourceTInmRxD2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        this.grpInputSourceTInmRxD2.setText(MessagesIP1.textgrpSource);

        this.btnTInmForRxD2 = new Button(this.grpInputSourceTInmRxD2, SWT.RADIO);
        // TI starts as the selected radio of the pair.
        this.btnTInmForRxD2.setSelection(true);
        final GridData gdBtnTInmForRTC1HZRxD2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        // The TI radio uses firstColWidth as its width hint, the same value the fSUB indent is
        // based on.
        gdBtnTInmForRTC1HZRxD2.widthHint = this.firstColWidth;
        this.btnTInmForRxD2.setLayoutData(gdBtnTInmForRTC1HZRxD2);
        this.btnTInmForRxD2.setText(MessagesIP1.textbtnTi);

        this.btnRxD2 = new Button(this.grpInputSourceTInmRxD2, SWT.RADIO);
        this.btnRxD2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        this.btnRxD2.setText("RxD2");
    }

    /**
     * Builds a two-column group that only shows text: no button is created, so nothing here can be
     * selected.
     */
    private void createInputSourceElcFixed()
    {
        this.grpInputSourceElcFixed = new Group(this, SWT.NONE);
        this.grpInputSourceElcFixed.setLayout(new GridLayout(2, false));
        this.grpInputSourceElcFixed.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        this.grpInputSourceElcFixed.setText(MessagesIP1.textgrpSource);

        // This label is kept in a field because initializeInputSourceSettingUI decorates it with
        // the ELCInput item's issues.
        this.labelElcFixed = new Label(this.grpInputSourceElcFixed, SWT.NONE);
        final GridData gdLbl = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        this.labelElcFixed.setLayoutData(gdLbl);
        this.labelElcFixed.setText(MessagesIP1.lblElcFixed);

        // The second label is local, because it is never bound or changed after creation.
        final Label labelSetElcFixed = new Label(this.grpInputSourceElcFixed, SWT.NONE);
        final GridData gdLblSet = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        gdLblSet.horizontalIndent = 30;
        labelSetElcFixed.setLayoutData(gdLblSet);
        labelSetElcFixed.setText(MessagesIP1.InputPulIntComposite_InputELCInfo);
        labelSetElcFixed.setForeground(SWTResourceManager.getColor(36));
    }

    @Override
    protected void initializeInputSourceSettingUI()
    {
        final String channelLevel1 = this.getAllocatable().getAllocator().getChannelLevel1();
        final int pinCnt = InputPulIntUtility.getPlatform(this.getAllocatable()).getPinCount();

        // With no input source option, none of the input source widgets get a binding.
        if (this.optInputSrc != null)
        {
        	// For channel 7 the TI radio is bound to item "Tin" and the RxD2 radio to item "RxD0".
        	// Each binding is made only when its item exists.
        	if ("7".equals(channelLevel1))
        	{
        		if (this.optInputSrc.getItem("Tin") != null)
        		{
        			new RadioButtonBindingItem(this.btnTInmForRxD2, this.optInputSrc.getItem("Tin"));
        		}
        		if (this.optInputSrc.getItem("RxD0") != null)
        		{
        			new RadioButtonBindingItem(this.btnRxD2, this.optInputSrc.getItem("RxD0"));
        		}
        	}else
        	{
        		if (InputPulIntUtility.getPlatform(this.getAllocatable()).getPinCount() == 16)
        		{
        			// On a 16-pin platform, problems with ELCInput are shown as a decoration on
        			// the fixed-ELC label rather than through a radio.
        			new LableDecorationBindingToItemIssue(this.labelElcFixed, this.optInputSrc.getItem("ELCInput"));
        		}
        		else
        		{
        			if (this.optInputSrc.getItem("ELCInput") != null)
        			{
        				new RadioButtonBindingItem(this.btnElc, this.optInputSrc.getItem("ELCInput"));
        				// The ELC info label is shown or hidden according to whether ELCInput is
        				// selected.
        				new LabelVisibleBindingToItemSelection(this.lblSet, this.optInputSrc.getItem("ELCInput"));
        			}
        		}

        		if (this.optInputSrc.getItem("Tin") != null)
        		{
        			// TI is bound for channel 5 with at least 30 pins, for channel 0 with any pin
        			// count, and for channel 1 unless it has 16 pins. For example, channel 1 on a
        			// 16-pin platform gets no TI binding.
        			if (("5".equals(channelLevel1) && pinCnt >= 30) || ("0".equals(channelLevel1))|| ("1".equals(channelLevel1) && pinCnt != 16))
        			{
        				new RadioButtonBindingItem(this.btnTi, this.optInputSrc.getItem("Tin"));
        			}
        		}

        		// Each clock-source radio is bound only when its item exists.
        		if (this.optInputSrc.getItem("fIMP") != null)
        		{
        			new RadioButtonBindingItem(this.btnfIMP, this.optInputSrc.getItem("fIMP"));
        		}

        		if (this.optInputSrc.getItem("fIL") != null)
        		{
        			new RadioButtonBindingItem(this.btnfIL, this.optInputSrc.getItem("fIL"));
        		}

        		if (this.optInputSrc.getItem("fSUB") != null)
        		{
        			new RadioButtonBindingItem(this.btnfSUB, this.optInputSrc.getItem("fSUB"));
        		}
        	}
        }
    }

    @Override
    protected void initializeMeasureSettingUI()
    {
    	String channelLevel1 = this.getAllocatable().getAllocator().getChannelLevel1();
    	final int pinCnt = InputPulIntUtility.getPlatform(this.getAllocatable()).getPinCount();

        if (optNoiseFilter != null)
        {
            // The noise filter is skipped for 16-pin channel 0 or 1 and for channel 5 below 30
            // pins. These are exactly the cases in which initializeOption disposed btnNoiseFilter.
            if( !(pinCnt == 16 && ("0".equals(channelLevel1) || "1".equals(channelLevel1))))
            {
                 if ( !("5".equals(channelLevel1) && pinCnt < 30) )
                 {
                    new CheckButtonBindingItem(this.btnNoiseFilter, this.optNoiseFilter.getItem("enable"));
                 }
            }
        }

        if (this.optInputedge != null)
        {
            // The edge label and the edge combo both follow the same input edge option.
            new LabelBindingOption(this.lblInputEdge, this.optInputedge);
            new ComboBindingOption(this.cmbEdg, this.optInputedge);
        }
        // The start-interrupt check box is bound to opStartInt's "enable" item with no condition.
        new CheckButtonBindingItem(this.btnStartINT, this.opStartInt.getItem("enable"));
    }
}
