/*
 * Extends the RX72M MTU panel with a group holding two ADSM rows. The constructor adds that group
 * after the inherited widgets exist. initializeOption then adjusts the noise controls for the
 * package pin count and looks up the ADSM and A/D source options. initializeUI binds widgets to
 * those option fields, so it depends on initializeOption having filled them first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx66t.ui;

import com.velrator.smc.swc.cg.rx.pcm.rx72m.ui.RX72MMTUComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip1.ui.MTU3Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class RX66TMTUComposite extends RX72MMTUComposite
{
    protected Label    lblPhaseA;
    protected Label    lblPhaseB;
    protected Label    lblNone1;
    protected Label    lblNone2;
    protected Button   rdoClkA;
    protected Button   rdoClkAInv;
    protected Button   rdoClkB;
    protected Button   rdoClkBInv;

    protected Composite grpPhaseA;
    protected Composite grpPhaseB;

    /**
     * Each ADSM pin gets one row: a check box, a source label, a read-only source combo and a hint
     * label.
     */
    protected Group  grpADSM;
    protected Button chkADSM0;
    protected Button chkADSM1;
    protected Label  lblAdSrc0;
    protected Label  lblAdSrc1;
    protected Combo  cmbAdSrc0;
    protected Combo  cmbAdSrc1;
    protected Label  htkAdSrc0;
    protected Label  htkAdSrc1;

    protected IOption  optPhaseA;
    protected IOption  optPhaseB;

    /**
     * Looked up by id in initializeOption; a null value means the option is absent, and the
     * check-box binding is then skipped.
     */
    protected IOption  optADSM0;
    protected IOption  optADSM1;

    /**
     * optAdSrc0 must be present because initializeUI binds it unconditionally; when optAdSrc1 is
     * absent, its combo and hint bindings are skipped.
     */
    protected IOption optAdSrc0;
    protected IOption optAdSrc1;


    public RX66TMTUComposite( Composite parent, int style )
    {
        // The group is created after the inherited children, so it comes after them in this
        // composite.
        super( parent, style );
        createADSMset();
    }

    /**
     * The four-column grid keeps each pin on one line: check box, label, combo, then a hint label
     * that takes the spare width. Subclasses may override this and relabel the widgets after
     * calling it.
     */
    protected void createADSMset()
    {
        grpADSM = new Group( this, SWT.NONE );
        GridLayout glgrpADSM = new GridLayout( 4, false );
        glgrpADSM.verticalSpacing = 7;
        glgrpADSM.horizontalSpacing = 20;
        glgrpADSM.marginTop = 5;
        glgrpADSM.marginBottom = 5;
        grpADSM.setLayout( glgrpADSM );
        grpADSM.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false, 1, 1 ) );
        grpADSM.setText( Messages.Text_grpADSM );

        chkADSM0 = new Button( grpADSM, SWT.CHECK );
        chkADSM0.setText("ADSM0 pin");

        lblAdSrc0 = new Label( grpADSM, SWT.NONE );
        lblAdSrc0.setText( Messages.Text_lblAdSrc );

        cmbAdSrc0 = new Combo( grpADSM, SWT.READ_ONLY );
        cmbAdSrc0.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, false, 1, 1 ) );
        htkAdSrc0 = new Label( grpADSM, SWT.NONE );
        htkAdSrc0.setLayoutData( new GridData( SWT.LEFT, SWT.CENTER, true, false, 1, 1 ) );
        htkAdSrc0.setText( Messages.Text_htkAdSrc );
        htkAdSrc0.setForeground( SWTResourceManager.getColor( 36 ) );

        chkADSM1 = new Button( grpADSM, SWT.CHECK );
        chkADSM1.setText("ADSM1 pin");

        lblAdSrc1 = new Label( grpADSM, SWT.NONE );
        lblAdSrc1.setText( Messages.Text_lblAdSrc );

        cmbAdSrc1 = new Combo( grpADSM, SWT.READ_ONLY );
        cmbAdSrc1.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, false, 1, 1 ) );
        htkAdSrc1 = new Label( grpADSM, SWT.NONE );
        htkAdSrc1.setLayoutData( new GridData( SWT.LEFT, SWT.CENTER, true, false, 1, 1 ) );
        htkAdSrc1.setText( Messages.Text_htkAdSrc );
        htkAdSrc1.setForeground( SWTResourceManager.getColor( 36 ) );
    }


    /**
     * For 64 pins, both noise check boxes are hidden and the noise clock group is disposed. For 80
     * pins, only the B check box is hidden. For 48 pins, it is hidden only when optNoiseB is null.
     * Any other pin count changes nothing.
     */
    protected void disposePinSettings() 
    {
        int pinCount = Constants.getPinCount(getAllocatable().getProject());
        if( pinCount == 64 )
        {
            chkNoiseA.setVisible( false );
            chkNoiseB.setVisible( false );
            grpNoiseClk.dispose(); ;
        }

        if( pinCount == 80 )
        {
            chkNoiseB.setVisible( false );
        }

        if( pinCount == 48 )
        {
            if( optNoiseB == null )
            {
                chkNoiseB.setVisible( false );
            }
        }

    }

    @Override
    protected void initializeOption()
    {
        super.initializeOption();

        // Runs after the inherited option setup, which its 48-pin case relies on for optNoiseB.
        disposePinSettings();

        IAllocatableOptionSource options = getAllocatable().getAdapter(
                        IAllocatableOptionSource.class );

        optADSM0 = options.getOption( "ADSM0" );
        optADSM1 = options.getOption( "ADSM1" );

        optAdSrc0 = options.getOption( "AdSrc0" );
        optAdSrc1 = options.getOption( "AdSrc1" );
    }

    @Override
    protected void initializeUI()
    {
        super.initializeUI();

        if(optADSM0 != null){
            // The check box follows only the option's Enable item.
            new CheckButtonBindingItem( chkADSM0, optADSM0.getItem( "Enable" ) );
        }

        if(optADSM1 != null){
            new CheckButtonBindingItem(chkADSM1, optADSM1.getItem("Enable"));
        }

        new ComboBindingOption( cmbAdSrc0, optAdSrc0 );
        new LabelEnableBindingToOptionEnable( lblAdSrc0, optAdSrc0 );
        new LabelEnableBindingToOptionEnable( lblAdSrc1, optAdSrc1 );
        new LabelEnableBindingToOptionEnable( htkAdSrc0, optAdSrc0 );
        // The hint's visibility follows the option's NoSrc item, while its enabled state follows
        // the whole option.
        new MTU3Composite.LabelAdSrcVisibleBindingItem( htkAdSrc0, optAdSrc0.getItem( "NoSrc" ) );

        // If there is no AdSrc1 option, the second combo and hint stay unbound and only the label
        // binding above is made.
        if( optAdSrc1 != null){
            new ComboBindingOption( cmbAdSrc1, optAdSrc1 );
            new LabelEnableBindingToOptionEnable( htkAdSrc1, optAdSrc1 );
            new MTU3Composite.LabelAdSrcVisibleBindingItem( htkAdSrc1, optAdSrc1.getItem( "NoSrc" ) );
        }
    }
}
