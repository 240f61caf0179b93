package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortItemComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Port item composite that adds a pin level label and combo, bound to option "pinlevel", or
 * disposes them when that option is absent.
 */
public class U2CPortItemComposite extends PortItemComposite{
    /** Option "pinlevel", bound to the label and combo below. */
    private IOption optPinLevel;

    protected Combo cmbPinLevel;
    protected Label lblPinLevel;

    
	/**
	 * Selects the given item of the pin level option, if that option exists.
	 * 
	 * @param itemId
	 *            the id of the item to select
	 */
	public void setErrorInOpenDrain(String itemId) {
		// Does nothing when the "pinlevel" option is absent.
		if(this.optPinLevel != null){
			this.optPinLevel.setSelection(itemId);
		}
	}
   /**
     * Instantiates a new U2CPortItemComposite.
     * 
     * @param parent
     *            the parent
     * @param style
     *            the style
     */
    public U2CPortItemComposite(Composite parent, int style) {
		super(parent, style);
    }
	
	 /**
     * Creates the groups used in this component.
     * 
     * @param parent
     *            the parent
     */
    @Override
    protected void createGroupAll(Composite parent) {
        super.createGroupAll(parent);
        // Must follow the base call, because these widgets are added to grpPnn after the widgets
        // already in it.
        this.createErrorInOpenDrainSetting();
    }
    
    /*
     *  (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.
     * PortItemComposite
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite#initializeOption()
     */
    @Override
    protected void initializeOption(){
    	super.initializeOption();
    	IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
    	
        // Null when the allocatable has no "pinlevel" option; setErrorInOpenDrain and initializeUI
        // check for that.
        this.optPinLevel = options.getOption("pinlevel");
    }
    
    @Override
    protected void initializeUI(){
    	super.initializeUI();
    	// Needs lblPinLevel and cmbPinLevel to exist already, so createGroupAll must have run.
    	// With no option, both widgets are disposed rather than left unbound.
    	if(optPinLevel != null){
	    	new LabelBindingOption(lblPinLevel, this.optPinLevel);
	        new ComboBindingOption(cmbPinLevel, this.optPinLevel);
    	}else {
    		lblPinLevel.dispose();
    		cmbPinLevel.dispose();
    	}
    }
	private void createErrorInOpenDrainSetting() {
		
        this.lblPinLevel = new Label(this.grpPnn, SWT.NONE);
        // The label takes 3 grid columns and the combo below takes 2.
        GridData gdlabel = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
        gdlabel.widthHint = label.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        lblPinLevel.setLayoutData(gdlabel);

        // Read-only, so only the listed items can be picked.
        this.cmbPinLevel = new Combo(this.grpPnn, SWT.READ_ONLY);
        GridData gdcmb = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdcmb.widthHint = cmbPinLevel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        cmbPinLevel.setLayoutData(gdcmb);
    }
}
