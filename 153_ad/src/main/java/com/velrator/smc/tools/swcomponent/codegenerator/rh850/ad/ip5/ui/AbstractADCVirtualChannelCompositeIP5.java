/*
 * Lays out the settings of one ADC virtual channel as form-styled SWT widgets on a three-column
 * grid, on top of the inherited composite whose widget fields and size values it fills in.
 * createToolkit makes the FormToolkit and the grid, and createVirtualChannelGUI then uses that
 * toolkit to adapt the controls, so the toolkit has to exist before the GUI is built. Most rows
 * are a one-column label next to a control spanning two columns. initializeUI then ties the
 * visibility of the two GTM hint labels to the checked item of the GTM entry option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelVisibleBindingToOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.ui.AbstractADCVirtualChannelComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.MessagesIP5;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 *	The Class AbstractADCVirtualChannelCompositeIP5
 */
public abstract class AbstractADCVirtualChannelCompositeIP5 extends AbstractADCVirtualChannelComposite {
    // Label same tag value information
    protected Label lblSameTagValueInfo;

	/**
	 * Instantiates a new abstract ADC virtual channel composite.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public AbstractADCVirtualChannelCompositeIP5(Composite parent, int style) {
		// Passes parent and style straight to the inherited composite; this constructor body
		// builds no widgets itself.
		super(parent,style);
	}
	
	/**
	 * Create toolkit
	 */
	@Override
	protected void createToolkit() {
		// The toolkit goes into the inherited field that createVirtualChannelGUI reads for every
		// adapt call, so this method must run before the GUI is created.
		toolkit = new FormToolkit(getDisplay());
		// Three columns that need not be equal in width: each row below fills all three, as a
		// label plus a two-column control, as three single cells, or as one widget spanning all
		// three.
		setLayout(new GridLayout(3, false));
		toolkit.adapt(this);
		toolkit.paintBordersFor(this);
	}
	
	/**
	 * Create virtual channel GUI
	 * @param parent
	 * @param style
	 */
	@Override
	protected void createVirtualChannelGUI(Composite parent, int style) {
		// Conversion Type
		lblConversionType = new Label(this, SWT.NONE);
		// Every label-and-control row follows this pattern: the label takes one column at the
		// fixed width lblWidth, and the control spans the other two and grabs extra horizontal
		// space.
		GridData gdLblConversionType = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblConversionType.widthHint = lblWidth;
		lblConversionType.setLayoutData(gdLblConversionType);
		toolkit.adapt(lblConversionType, true, true);

		// Read-only, so the user can only pick from the combo's items and cannot type free text;
		// no items are added in this method.
		cmbConversionType = new Combo(this, SWT.READ_ONLY);
		GridData gdCmbConversionType = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		// Three times txtWidth2, so a txtWidth2 of 50 gives a 150-pixel hint, wider than the other
		// combos, which use cmbWidth2.
		gdCmbConversionType.widthHint = txtWidth2*3;
		cmbConversionType.setLayoutData(gdCmbConversionType);
		toolkit.adapt(cmbConversionType);
		toolkit.paintBordersFor(cmbConversionType);

		// Physical channel select
		lblPhyChannelSelect = new Label(this, SWT.NONE);
		GridData gdLblPhyChannelSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblPhyChannelSelect.widthHint = lblWidth;
		lblPhyChannelSelect.setLayoutData(gdLblPhyChannelSelect);
		toolkit.adapt(lblPhyChannelSelect, true, true);
		cmbPhyChannelSelect = new Combo(this, SWT.READ_ONLY);
		GridData gdcmbPhyChannelSelect = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbPhyChannelSelect.widthHint = cmbWidth2;
		cmbPhyChannelSelect.setLayoutData(gdcmbPhyChannelSelect);
		toolkit.adapt(cmbPhyChannelSelect);
		toolkit.paintBordersFor(cmbPhyChannelSelect);

		// Limit table select
		lblLimitTableSelect = new Label(this, SWT.NONE);
		GridData gdLblLimitTableSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblLimitTableSelect.widthHint = lblWidth;
		lblLimitTableSelect.setLayoutData(gdLblLimitTableSelect);
		toolkit.adapt(lblLimitTableSelect, true, true);
		cmbLimitTableSelect = new Combo(this, SWT.READ_ONLY);
		GridData gdcmbLimitTableSelect = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbLimitTableSelect.widthHint = cmbWidth2;
		cmbLimitTableSelect.setLayoutData(gdcmbLimitTableSelect);
		toolkit.adapt(cmbLimitTableSelect);
		toolkit.paintBordersFor(cmbLimitTableSelect);

		// Wait Time table select
		lblWaitTimeTableSelect = new Label(this, SWT.NONE);
		GridData gdLblWaitTimeTableSelect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblWaitTimeTableSelect.widthHint = lblWidth;
		lblWaitTimeTableSelect.setLayoutData(gdLblWaitTimeTableSelect);
		toolkit.adapt(lblWaitTimeTableSelect, true, true);
		cmbWaitTimeTableSelect = new Combo(this, SWT.READ_ONLY);
		GridData gdcmbWaitTimeTableSelect = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbWaitTimeTableSelect.widthHint = cmbWidth2;
		cmbWaitTimeTableSelect.setLayoutData(gdcmbWaitTimeTableSelect);
		toolkit.adapt(cmbWaitTimeTableSelect);
		toolkit.paintBordersFor(cmbWaitTimeTableSelect);

		// Self diagnosis voltage
		lblSelfDiagVoltage = new Label(this, SWT.NONE);
		GridData gdLblSelfDiagVoltage = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblSelfDiagVoltage.widthHint = lblWidth;
		lblSelfDiagVoltage.setLayoutData(gdLblSelfDiagVoltage);
		toolkit.adapt(lblSelfDiagVoltage, true, true);
		cmbSelfDiagVoltage = new Combo(this, SWT.READ_ONLY);
		GridData gdcmbSelfDiagVoltage = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbSelfDiagVoltage.widthHint = cmbWidth2;
		cmbSelfDiagVoltage.setLayoutData(gdcmbSelfDiagVoltage);
		toolkit.adapt(cmbSelfDiagVoltage);
		toolkit.paintBordersFor(cmbSelfDiagVoltage);
		
		// MPX channel
		lblMPXChannel = new Label(this, SWT.NONE);
		GridData gdLblMPXChannel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblMPXChannel.widthHint = lblWidth;
		lblMPXChannel.setLayoutData(gdLblMPXChannel);
		toolkit.adapt(lblMPXChannel, true, true);
		// Unlike the read-only combos above, the MPX channel is a bordered text box, so its value
		// is typed in.
		txtMPXChannel = new Text(this, SWT.BORDER);
		GridData gdtxtMPXChannel = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdtxtMPXChannel.widthHint = txtWidth2;
		txtMPXChannel.setLayoutData(gdtxtMPXChannel);
		toolkit.adapt(txtMPXChannel, true, true);
		
		// GTM Entry Enable checkbox
		btnGTMEntryEnable = new Button(this, SWT.CHECK);
		GridData gdBtnGTMEntryEnable = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gdBtnGTMEntryEnable.widthHint = lblWidth;
		btnGTMEntryEnable.setLayoutData(gdBtnGTMEntryEnable);
		toolkit.adapt(btnGTMEntryEnable, true, true);
		// GTM Entry Enable label
		lblGTMEntryInfo = new Label(this, SWT.NONE);
		// The link foreground colour marks this label as a hint, and its text comes from
		// MessagesIP5. The row labels above get no text in this method.
		lblGTMEntryInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		GridData gdLblGTMEntry = new GridData(SWT.LEFT, SWT.TOP, true, false, 2, 1);
		gdLblGTMEntry.widthHint = lblInfoWidth2;
		lblGTMEntryInfo.setLayoutData(gdLblGTMEntry);
		lblGTMEntryInfo.setText(MessagesIP5.lblGtmEntryInfo);

		// Tag value
		lblGTMTag = new Label(this, SWT.NONE);
		GridData gdLblGTMTag = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblGTMTag.widthHint = lblWidth;
		lblGTMTag.setLayoutData(gdLblGTMTag);
		toolkit.adapt(lblGTMTag, true, true);
		txtGTMTag = new Text(this, SWT.BORDER);
		// The tag text box spans a single column here, which leaves the third cell of the row for
		// the same-tag-value hint.
		GridData gdtxtGTMTag = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdtxtGTMTag.widthHint = txtWidth2;
		txtGTMTag.setLayoutData(gdtxtGTMTag);
		toolkit.adapt(txtGTMTag, true, true);
		
		// Same tag value label
		lblSameTagValueInfo = new Label(this, SWT.NONE);
        lblSameTagValueInfo.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
        GridData gdSameTagValueInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // The indent scales with lblInfoWidth2. For example, 500 / 25 gives 20 pixels, and because
        // integer division drops the remainder, 510 also gives 20.
        gdSameTagValueInfo.horizontalIndent = lblInfoWidth2 / 25;
        gdSameTagValueInfo.widthHint = lblInfoWidth4;
        lblSameTagValueInfo.setLayoutData(gdSameTagValueInfo);
        lblSameTagValueInfo.setText(MessagesIP5.lblSameTagValueInfo);
		
		// Fix AD cores
		lblFixADCore = new Label(this, SWT.NONE);
		GridData gdLblFixADCore = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblFixADCore.widthHint = lblWidth;
		lblFixADCore.setLayoutData(gdLblFixADCore);
		toolkit.adapt(lblFixADCore, true, true);
		cmbFixADCore = new Combo(this, SWT.READ_ONLY);
		GridData gdcmbFixADCore = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdcmbFixADCore.widthHint = cmbWidth2;
		cmbFixADCore.setLayoutData(gdcmbFixADCore);
		toolkit.adapt(cmbFixADCore);
		toolkit.paintBordersFor(cmbFixADCore);
		
	    // Virtual End Interrupt Enable
        btnVirtualEndIntEnable = new Button(this, SWT.CHECK);
        // Spans all three columns so the checkbox sits alone on its row; it grabs extra width but
        // not extra height.
        GridData gdBtnVirtualEndIntEnable = new GridData(SWT.LEFT, SWT.TOP, true, false, 3, 1);
        gdBtnVirtualEndIntEnable.widthHint = lblWidth;
        btnVirtualEndIntEnable.setLayoutData(gdBtnVirtualEndIntEnable);
        toolkit.adapt(btnVirtualEndIntEnable, true, true);
        
        // Limit Interrupt Enable
        btnLimitIntEnable = new Button(this, SWT.CHECK);
        // Only this last row grabs vertical space, so GridLayout gives any spare height of the
        // composite to this row instead of spreading out the rows above it.
        GridData gdBtnLimitIntEnable = new GridData(SWT.LEFT, SWT.TOP, true, true, 3, 1);
        gdBtnLimitIntEnable.widthHint = btnWidth;
        btnLimitIntEnable.setLayoutData(gdBtnLimitIntEnable);
        toolkit.adapt(btnLimitIntEnable, true, true);
	}
	
	/**
	 * Runs the inherited setup first, then binds both GTM hint labels to the same "checked" item
	 * of optGTMEntryEnable so the two follow one option together. The bindings read
	 * optGTMEntryEnable, so that option has to be set up by the time these lines run.
	 */
	@Override
	protected void initializeUI() {
	    super.initializeUI();
        // Set label visible following to GTM Entry Enable
        new LabelVisibleBindingToOption(lblGTMEntryInfo, optGTMEntryEnable.getItem("checked"));
        new LabelVisibleBindingToOption(lblSameTagValueInfo, optGTMEntryEnable.getItem("checked"));
	}
}
