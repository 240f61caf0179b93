package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip1.ui.AbstractHighLowComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * MiniTool High-Low Measure UI Component for G23 and higher series which include
 * RXD2 as an Input Source configuration.
 * 
 */
public class G23HighLowComposite extends AbstractHighLowComposite
{
    /** RxD2 Radio Button instance */
    protected Button btnRxD2;
    
    /** RxD2 Label instance */
    protected Label lblRxD2;
	
    /** InputSource option whose RxD2 item is bound to the RxD2 radio button */
    private IOption optInputSource;

    /**
     * Constructor
     * 
     * @param parent parent composite
     * @param style style
     */
    public G23HighLowComposite(Composite parent, int style)
	{
		super(parent, style);

        // Runs after the superclass constructor because the RxD2 button and label are created
        // inside grpInputSetting, which must already exist.
        addRxD2Button(parent, style);
    }

	/**
	 * Initialize UI of composite
	 */
	@Override
	protected void initializeUI()
	{
		super.initializeUI();

        // The layout is trimmed before the RxD2 binding is made, so the binding is only set up on
        // a button that is still in use.
        adjustInputSrcUI();
        initializeInputSrcRxD2();
	}
	
    /**
     * A group box with only one button can be disposed, to have a better UI display.
     */
    private void adjustInputSrcUI()
    {
        String unit = getAllocatable().getChannel(ChannelLevel.Level0);
        // The channel must be a decimal string; a non-numeric value throws NumberFormatException
        // here.
        int channel = Integer.parseInt(getAllocatable().getChannel(ChannelLevel.Level1));

        // Only unit 0 keeps the input source group; on any other unit the whole group is removed.
        if (unit.equals("0"))
        {
            switch (channel)
            {
            // Channels 0, 1 and 5 have no RxD2 input, so only that button and its label are
            // removed.
            case 0:
            case 1: 
            case 5:
                btnRxD2.dispose();
                lblRxD2.dispose();
                break;

            // On channels 2, 3, 4 and 6 the group would hold a single choice, so it is removed
            // entirely.
            case 2:
            case 3: 
            case 4: 
            case 6:
                grpInputSetting.dispose();
                break;
                
            // Channel 7 keeps RxD2 but drops the ELCL choice. Any other channel number leaves the
            // group unchanged.
            case 7:
                btnElcl.dispose();
                lblELCL.dispose();
                break;
            }
        }
        else
        {
            grpInputSetting.dispose();
        }
    }

	/**
	 * Initialize RxD2 Radio Button to be a binding item with InputSource option
	 */
    private void initializeInputSrcRxD2()
    {
        IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);

        optInputSource = optionSource.getOption("InputSource");

        // Without an InputSource option the button is left unbound.
        if (null != optInputSource)
        {
            new RadioButtonBindingItem(btnRxD2, optInputSource.getItem("RxD2"));
        }
    }

	/**
	 * Add RxD2 radio button and label into UI
	 * 
	 * @param parent parent composite
	 * @param style style
	 */
    private void addRxD2Button(Composite parent, int style)
    {
        btnRxD2 = new Button(grpInputSetting, SWT.RADIO);
        btnRxD2.setText("RxD2");

        lblRxD2 = new Label(grpInputSetting, SWT.NULL);
        lblRxD2.setForeground(SWTResourceManager.getColor(36));

        GridData gdLblRxD2 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // Indents the label 15 pixels from the left edge of its grid cell.
        gdLblRxD2.horizontalIndent = 15;
        lblRxD2.setLayoutData(gdLblRxD2);
    }
}
