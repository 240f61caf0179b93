/*
 * Lays out one DSAD channel's settings page for RX23EB on top of SSMDSADChanComposite.
 * createGrpANin, createGrpADConv and createGrpDDA build their groups without calling the base
 * versions. createGrpAmp keeps the base group and only resizes its combo, and createGrpDDA also
 * builds the digital filter group. SWT's GridLayout places controls in the order they are created,
 * so the order of the constructor calls fixes each group's rows and columns. initializeUI runs the
 * base setup and then binds the added widgets to named options. It skips the text bindings for
 * AdConvNum and SndOvSmpRatio when those options are missing.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb.ui;

import com.velrator.smc.swc.cg.rx.ssmdsad.Constants;
import com.velrator.smc.swc.cg.rx.ssmdsad.Messages;
import com.velrator.smc.swc.cg.rx.ssmdsad.ip1.ui.SSMDSADChanComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class RX23EBSSMDSADChanComposite extends SSMDSADChanComposite {
    
	/**
	 * Widgets added to the base channel page; each is created in a create hook below and bound in
	 * initializeUI.
	 */
	protected Text txtADCovNum;
	protected Label lblFstOvSmpRt;
	protected Combo cmbFstOvSmpRt;
	protected Label lblSndOvSmpRt;
	protected Text txtSndOvSmpRt;
	protected Label lblDDSAssist;
	protected Combo cmbDDSAssist;
    	/**
    	 * Digital filter group holding the sinc filter combo, its gain calibration checkbox and
    	 * the gain value text.
    	 */
    	protected Group grpDitFlt;       
        protected Label  lblSinFltSel;
        protected Combo cmbSinFltSel;
        protected Button chkEnFltGainCal;
        protected Label lblFltGainCal;
        protected Text txtFltGainCal;
        /**
         * Note labels beside the positive and negative input combos, and a blank label that fills
         * the third cell of the reference input row.
         */
        protected Label lblNotePosIn;
        protected Label lblNoteNegIn;
        protected Label lblNoneRefIn;

	/**
	 * Create the composite.
	 */
	public RX23EBSSMDSADChanComposite(Composite parent, int style) {
		super(parent, style);
	}

    protected void createGrpANin(){
        // Design the frame

        // Set the layout of the parent composite.
        final GridLayout gridLayout = new GridLayout(1,false);
        gridLayout.marginWidth = 0;
        // One column with no side margin, so each group made on this composite fills a whole row
        // and the groups stack in creation order.
        this.setLayout(gridLayout);

        //Create the new group for ANin
        grpANin = new Group(this, SWT.NONE);
        grpANin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // Set the GridLayout for the new group.
        final GridLayout glgrpANin = new GridLayout(3, false);
        // Three columns per row: a label, a control, and a third cell for a note or a filler.
        glgrpANin.marginBottom = 3;
        glgrpANin.horizontalSpacing = 20;
        glgrpANin.marginHeight = 0;
        grpANin.setLayout(glgrpANin);

        // Set text for group
        grpANin.setText(Messages.grpANin);


        lblDSADPic = new Label (grpANin,SWT.NONE);
        // The image spans two columns and lblNewLabel fills the third, which completes the first
        // row.
        lblDSADPic.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER, false, false, 2,1));
        lblDSADPic.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.ssmdsad", "resource/icons/DSAD_PGA_Large.png"));


        lblNewLabel = new Label (grpANin,SWT.NONE);
        lblNewLabel.setLayoutData(new GridData(SWT.LEFT,SWT.CENTER, false, false, 1,1));


        //Positive Input
        lblPosInSig = new Label(grpANin, SWT.NONE);
        GridData gdlblPosInSig = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // column1st sets the label column's width and comblengthRX23EB the combo width; the other
        // groups reuse both values, so their columns line up.
        gdlblPosInSig.widthHint = column1st;
        lblPosInSig.setLayoutData(gdlblPosInSig);

        cmbPosInSig = new Combo(grpANin, SWT.READ_ONLY);
        GridData gdcmbPosInSig = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbPosInSig.widthHint = comblengthRX23EB;
        cmbPosInSig.setLayoutData(gdcmbPosInSig);

        lblNotePosIn = new Label (grpANin,SWT.NONE);
	// This note takes the third cell of the positive input row and is shown from the start with
	// Messages.noteAIN; initializeUI ties it to the PosInSig option.
	lblNotePosIn.setVisible(true);
	lblNotePosIn.setText(Messages.noteAIN);
	lblNotePosIn.setForeground(lblNotePosIn.getDisplay().getSystemColor(36));

        //Negative Input
        lblNegInSig = new Label(grpANin, SWT.NONE);

        cmbNegInSig = new Combo(grpANin, SWT.READ_ONLY);
        cmbNegInSig.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

        lblNoteNegIn = new Label (grpANin,SWT.NONE);
	lblNoteNegIn.setVisible(true);
	lblNoteNegIn.setText(Messages.noteAIN);
	lblNoteNegIn.setForeground(lblNoteNegIn.getDisplay().getSystemColor(36));



        //Reference Input
        lblRefIn = new Label(grpANin, SWT.NONE);

        cmbRefIn = new Combo(grpANin, SWT.READ_ONLY);
        cmbRefIn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        // An empty label that fills the reference row's third cell, so the row has all three cells
        // like the input rows above.
        lblNoneRefIn = new Label(grpANin, SWT.NONE);

        //Ref Input buffer
        chkPosRefBuf = new Button(grpANin, SWT.CHECK);
        // Each buffer checkbox spans all three columns, so it takes a row of its own.
        chkPosRefBuf.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

        chkNegRefBuf = new Button(grpANin, SWT.CHECK);
        chkNegRefBuf.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

    }
    
    protected void createGrpAmp(){
	// Builds the base amplifier group, then replaces the combo's layout data so its width matches
	// the other RX23EB combos.
	super.createGrpAmp();
	GridData gdcmbAmpSel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdcmbAmpSel.widthHint = comblengthRX23EB;
        cmbAmpSel.setLayoutData(gdcmbAmpSel);
    }
    
    /**
     * Adds the conversion count text and both oversampling ratio fields to the base conversion
     * items, in one three-column grid.
     */
    protected void createGrpADConv(){
        // Design the frame

        //Create the new group for ADConv
        grpADConv = new Group(this, SWT.NONE);
        grpADConv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // Set the GridLayout for the new group.
        final GridLayout glgrpADConv = new GridLayout(3, false);
        glgrpADConv.marginBottom = 3;
        glgrpADConv.horizontalSpacing = 20;
        grpADConv.setLayout(glgrpADConv);

        // Set text for group
        grpADConv.setText(Messages.grpADConv);

        //AD conversion mode
        lblADMode = new Label(grpADConv, SWT.NONE);
        GridData gdlblADMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblADMode.widthHint = column1st;
        lblADMode.setLayoutData(gdlblADMode);

        cmbADMode = new Combo(grpADConv, SWT.READ_ONLY);
        // In this group a control spans the last two columns unless it shares its row, as in the
        // offset calibration row.
        cmbADMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

        //Data format
        lblDaFmt = new Label(grpADConv, SWT.NONE);

        cmbDaFmt = new Combo(grpADConv, SWT.READ_ONLY);
        cmbDaFmt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

        //AD Conversion Numbers
        lblADCovNum = new Label(grpADConv, SWT.NONE);

        txtADCovNum = new Text(grpADConv,  SWT.BORDER);
        txtADCovNum.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

        //First Over Sample ration
        lblFstOvSmpRt = new Label(grpADConv, SWT.NONE);

        cmbFstOvSmpRt = new Combo(grpADConv, SWT.READ_ONLY);
        GridData gdcmbFstOvSmpRt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2,1);
        gdcmbFstOvSmpRt.widthHint = comblengthRX23EB;
        cmbFstOvSmpRt.setLayoutData(gdcmbFstOvSmpRt);

        //Second over sample ratio
	lblSndOvSmpRt = new Label(grpADConv, SWT.NONE);

	txtSndOvSmpRt = new Text(grpADConv, SWT.BORDER);
	txtSndOvSmpRt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2,1));

        //Offset Calibration
        chkOffCal = new Button(grpADConv, SWT.CHECK);
        // The checkbox takes a full row above the label and value row it controls.
        chkOffCal.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

        lblOffCal = new Label(grpADConv, SWT.NONE);

        cmbOffCal = new Combo(grpADConv, SWT.READ_ONLY);
        GridData gdcmbOffCal = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
        // Integer division gives the offset combo a third of the usual combo width (200 gives 66),
        // which leaves the third column for txtOffCal.
        gdcmbOffCal.widthHint = comblengthRX23EB/3;
        cmbOffCal.setLayoutData(gdcmbOffCal);

        txtOffCal = new Text(grpADConv, SWT.BORDER);
        txtOffCal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1,1));

        //Gain calibration
        chkGainCal = new Button(grpADConv, SWT.CHECK);
        chkGainCal.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

        lblGainCal = new Label(grpADConv, SWT.NONE);

        txtGainCal = new Text(grpADConv, SWT.BORDER);
        txtGainCal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2,1));

    }
    
    /**
     * A two-column grid of label and combo pairs, each label column1st wide and each combo
     * comblengthRX23EB wide.
     */
    protected void createGrpDDA(){
	//Create the DDA group
	grpDDA = new Group(this, SWT.NONE);
	grpDDA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // Set the GridLayout for the new group.
        final GridLayout glgrpDDA = new GridLayout(2, false);
        glgrpDDA.horizontalSpacing = 20;
        grpDDA.setLayout(glgrpDDA);

        // Set text for group
        grpDDA.setText(Messages.grpDDA);

        // Set the layout data for each item in the group.

        //Combo DDSAssist
        lblDDSAssist = new Label(grpDDA, SWT.NONE);
        GridData gdlblDDSAssist = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblDDSAssist.widthHint = column1st;
        lblDDSAssist.setLayoutData(gdlblDDSAssist);

        cmbDDSAssist = new Combo(grpDDA, SWT.READ_ONLY);
        GridData gdcmbDDSAssist = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbDDSAssist.widthHint = comblengthRX23EB;
        cmbDDSAssist.setLayoutData(gdcmbDDSAssist);

        //Combo DDSCurent
        lblDDSCurent = new Label(grpDDA, SWT.NONE);
        GridData gdlblDDSCurent = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblDDSCurent.widthHint = column1st;
        lblDDSCurent.setLayoutData(gdlblDDSCurent);

        cmbDDSCurent = new Combo(grpDDA, SWT.READ_ONLY);
        GridData gdcmbDDSCurent = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbDDSCurent.widthHint = comblengthRX23EB;
        cmbDDSCurent.setLayoutData(gdcmbDDSCurent);
        
        // Called last, so the filter group is created right after the DDA group and appears
        // directly below it on this composite.
        createGrpDigFlt();
    }
    
    /**
     * Two columns: the sinc filter label and combo, then the gain calibration checkbox across both
     * columns, then the gain label and text.
     */
    protected void createGrpDigFlt() {
    	
    	grpDitFlt = new Group(this,SWT.NONE);
    	grpDitFlt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    	
    	final GridLayout glgrpDDA = new GridLayout(2, false);
        glgrpDDA.horizontalSpacing = 20;
        grpDitFlt.setLayout(glgrpDDA);

        // Set text for group
        grpDitFlt.setText(Messages.grpDitFlt);
        
        lblSinFltSel = new Label(grpDitFlt, SWT.NONE);
        GridData gdlblDDSCurent = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdlblDDSCurent.widthHint = column1st;
        lblSinFltSel.setLayoutData(gdlblDDSCurent);
        
        cmbSinFltSel = new Combo(grpDitFlt, SWT.READ_ONLY);
        GridData gdcmbDDSCurent = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbDDSCurent.widthHint = comblengthRX23EB;
        cmbSinFltSel.setLayoutData(gdcmbDDSCurent);
        
        chkEnFltGainCal = new Button(grpDitFlt, SWT.CHECK);
        chkEnFltGainCal.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        
        lblFltGainCal = new Label(grpDitFlt, SWT.NONE);
        
        txtFltGainCal = new Text(grpDitFlt, SWT.BORDER);
        txtFltGainCal.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
    }

	protected void initializeUI() {
                // The base setup runs first, and the bindings below then attach the widgets that
                // the create hooks made.
                super.initializeUI();

		// AD Conversion Number
		if (options.getOption("AdConvNum") != null) {

			// With no AdConvNum option the text field stays unbound.
			Constants.textBindingItem(txtADCovNum, options.getOption("AdConvNum"), "AdConvNum");
		}

		// First Oversampling Ratio
		new LabelBindingOption(lblFstOvSmpRt, options.getOption("FstOvSmpRatio"));
		new ComboBindingOption(cmbFstOvSmpRt, options.getOption("FstOvSmpRatio"));

		// Second oversampling ratio
		new LabelBindingOption(lblSndOvSmpRt, options.getOption("SndOvSmpRatio"));
		// The label binding above is created even when SndOvSmpRatio is missing, but the text
		// binding is skipped in that case.
		if ( options.getOption("SndOvSmpRatio") != null ) {

			Constants.textBindingItem(txtSndOvSmpRt, options.getOption("SndOvSmpRatio"), "SndOvSmpRatio");
		}

		//DDA Assist run mode
       	new LabelBindingOption(lblDDSAssist, options.getOption("DDSAssist"));
        new ComboBindingOption(cmbDDSAssist, options.getOption("DDSAssist"));
        
        new LabelBindingOption(lblSinFltSel, options.getOption("OptSincFlt"));
        new ComboBindingOption(cmbSinFltSel, options.getOption("OptSincFlt"));
        Constants.checkButtonBindingItem(chkEnFltGainCal, options.getOption("EnSincFltGain"), "Use");
        // The one option SincFltGainVlue feeds both this label and the text, while the checkbox
        // above uses the "Use" item of EnSincFltGain.
        new LabelBindingOption(lblFltGainCal, options.getOption("SincFltGainVlue"));
        Constants.textBindingItem(txtFltGainCal, options.getOption("SincFltGainVlue"), "SincFltGainVlue");

        //Positive input note
        new TriggerNoteBindingToOptionItem(lblNotePosIn, options.getOption("PosInSig"));

        //Negative input note
        new TriggerNoteBindingToOptionItem(lblNoteNegIn, options.getOption("NegInSig"));

	}
}
