/*
 * Extends the inherited bus-priority panel. It relabels panels 1, 2 and 6, then adds a panel-5
 * label and read-only combo placed just above panel 6. initializeUI calls updateUI before the base
 * initialization, so these widgets and labels already exist when the base builds the panel. The
 * combo is bound to the "BusP5" option afterward.
 */
package com.velrator.smc.swc.cg.rx.buses.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx130.ui.RX130BUSESComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX24TBSCComposite extends RX130BUSESComposite
{
    protected Label		lblBusP5;
    protected Combo		cmbBusP5;

    public RX24TBSCComposite( Composite parent,
                              int style )
    {
        super( parent, style );
    }

    protected void setAlignLen(GC gc)
    {
    	// Sets the alignment width to the pixel width of the panel-6 label text plus 30. For
    	// example, text 170 pixels wide gives 200.
    	this.alignLen = gc.textExtent(Messages.lblBusP6_24t).x + 30;
    }
    
    protected void updateUI()
    {
        // panel 1
        this.lblBusP1.setText(Messages.lblBusP1_24t);
        
        // panel 2
        this.lblBusP2.setText(Messages.lblBusP2_24t);

        // panel 6
        this.lblBusP6.setText(Messages.lblBusP6_24t);

        // panel 5
        this.lblBusP5 = new Label( this.grpBusPrioritySetting, SWT.NONE );
        this.lblBusP5.setText(Messages.lblBusP5);
        this.cmbBusP5 = new Combo( this.grpBusPrioritySetting, SWT.READ_ONLY );
        
        // set the order of panel
        this.lblBusP5.moveAbove(this.lblBusP6);
        // Places the combo directly after its label, so the pair sits together before panel 6 in
        // the group's child order.
        this.cmbBusP5.moveBelow(this.lblBusP5);
        
        String strGroup = Constants.getPlatform(getAllocatable().getProject()).getGroup();
        // For the "RX23T" platform group, the panel 1 and 6 labels are replaced again. Every other
        // group keeps the labels set above.
        if ("RX23T".equals(strGroup))
        {
        	lblBusP1.setText(Messages.lblBusP1_23t);
        	lblBusP6.setText(Messages.lblBusP6_23t);
        }
    }
    
    protected void initializeUI()
    {
    	this.updateUI();
        super.initializeUI();

		IAllocatableOptionSource options = this.getAllocatable().getAdapter( IAllocatableOptionSource.class );
		// Binds the combo to the "BusP5" option so the combo and the option stay in step. This
		// relies on that option existing in the option source.
		new ComboBindingOption( this.cmbBusP5, options.getOption( "BusP5" ) );
    }
}
