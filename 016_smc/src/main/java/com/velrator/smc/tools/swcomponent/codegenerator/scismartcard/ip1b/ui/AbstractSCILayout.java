/*
 * Builds an SWT settings panel of stacked groups (parity, bit direction, inversion, transfer mode,
 * GSM mode, rate and clock pin, data handling, interrupt priorities, interrupt checkboxes,
 * callbacks) and turns each widget change into a string selection on an IOption. The constructor
 * calls createContents, which creates every group top to bottom in one column and then runs
 * alignLayoutVertical and alignComboLen; both measure widgets, so they must run after all groups
 * exist. The SelectionAdapter fields read widget state and write to the IOption fields through
 * setPriorityOption and btnEnable. This class never assigns those IOption fields or attaches the
 * adapters, so a subclass must do both before any adapter fires.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Abstract panel that owns the widget fields, option fields and selection adapters for one
 * channel's settings. Subclasses inherit every field as protected. createContents and the group
 * builders are overridable and run inside the constructor, so an override runs before any subclass
 * field initializer has executed.
 */
public abstract class AbstractSCILayout extends AbstractComposite {

	/** It is message service instance. */
	protected IMessageService messageService;

	protected String chanNo;
	protected String pinNo;
	protected IOption  optMode;
	protected boolean isSlave;
	protected boolean isTx;
	protected boolean hasPriEx;
	protected boolean hasPriRx;
	// declare group items of layout
	protected Group grpDataLength;
	protected Label lblDataLength;
	protected Group grpParity;
	protected Button rdoEven;
	protected Button rdoOdd;
	
	protected Group grpDirection;
	protected Button rdoLSB;
	protected Button rdoMSB;
	
	protected Group grpInvert;
	protected Button rdoNormal;
	protected Button rdoInvert;
	protected GridData gdrdoNormal;
	protected GridData gdrdoLSB;
	protected GridData gdrdoEven;
	protected GridData gdrdoNormalMode;
	protected GridData gdrdoGSMNormalMode;
	
	protected Group grpBlock;
	protected Button rdoNormalMode;
	protected Button rdoBlock;
	
	protected Group grpGSM;
	protected Button rdoGSMNormalMode;
	protected Button rdoGSM;
	
	protected  Group grpRate ;
	protected  Label lblClock ;
	protected  Combo cmbClock;
	protected  Label lblBitrate;
	protected  Label lblUnit;
	protected  Label lblActual;
	protected  Label lblDummy;
	protected  Label lblPinFunction;
	protected  Combo cmbPinFunction;
	protected  Text txtBitrate;
	protected  Button chkModulate ;

	protected  MyControlDecoration eBitrate;

	protected  Group grpDataHdl;
	protected  GridData gdGrpDataHdl;
	
	protected Combo cmbDataTx;
	protected Combo cmbConfigTx;
	
	protected Combo cmbDataRx;
	protected Combo cmbConfigRx;
	
	protected Label lblDataTx;
	protected Label lblConfigTx;
	
	protected Label lblDataRx;
	protected Label lblConfigRx;
	protected MyControlDecoration eConfigTx;
	protected MyControlDecoration eConfigRx;
	/**
	 * Shared by every row in grpDataHdl; createHotrackTx and createHotrackRx set numColumns to 3
	 * and createConfigTx sets it to 2, and whichever value is set last applies to the whole group
	 * when it is laid out.
	 */
	protected GridLayout glGrpDataHdl;	//create hotrack
	protected Label htkConfigTx;
	protected Label htkConfigRx;

	protected  Group grpInt;
	protected  GridLayout glgrpInt;
	protected  GridData gdgrpInt;
	protected Combo cmbPriTx;
	protected Combo cmbPriRx;
	protected Button chkEri;
	protected Label lblPriTx;
	protected Label lblPriRx;
	protected Label lblPriEx;
	protected Combo cmbPriEx;
	
	protected  Group grpCallback;
	protected  GridLayout glgrpCallback;
	protected  GridData gdgrpCallback;
	protected Button chkCbTx;
	protected Button chkCbRx;
	protected Button chkCbEr;
	
	protected  Group grpMulInt;
	protected GridLayout glgrpMulInt;
	protected GridData gdgrpMulInt;
	protected Button chkTXI;
	protected Button chkRXI;
	protected Button chkERI;
	//Declare variable for creating option
	protected IOption optParity;
	protected IOption optDirection;
	protected IOption optInvert;
	protected IOption optBlock;
	protected IOption optGSM;
	protected IOption optModulate;
	protected IOption optSCK;
	protected IOption optClkDelay;
	protected IOption optClkPol;
	protected IOption optEri;
	
	protected IOption optCbTx;
	protected IOption optCbRx;
	protected IOption optCbEr;
	
	protected IOption optCbMulTXI;
	protected IOption optCbMulRXI;
	protected IOption optCbMulERI;
	
	protected IOption optClock ;
	protected IOption optDataTx ;
	protected IOption optConfigTx;
	protected IOption optDataRx;
	protected IOption optConfigRx;
	protected IOption optPriTx;
	protected IOption optPriRx;
	protected IOption optPriEx;
	protected IOption optChkPriEx;
	
	
	protected IOption optCKS;
	protected IOption optSS;

	protected IDynamicItem valBitrate;
	protected IDynamicItem valBRR;
	protected IDynamicItem valMDDR;

	protected IInputSocket inputPclk;
	protected IItemInputListener    valBitrateInputChanged;
	protected IOption optBitrateValue;
	protected IOptionSelectionListener parityOptionSelection;
	protected IOptionSelectionListener directionOptionSelection;
	protected IOptionSelectionListener invertOptionSelection;
	protected IOptionSelectionListener blockOptionSelection;
	protected IOptionSelectionListener gSMOptionSelection;
	protected IOptionSelectionListener  optCLockSelectionListener;
	protected IOptionSelectionListener  optModulateSelectionChanged;
	protected IOptionSelectionListener  optSCKSelectionChanged;
	protected IOptionSelectionListener dataTxOptionSelection;
	protected IOptionSelectionListener dataRxOptionSelection;
	protected IOptionSelectionListener  optPriTxSelectionListener;
	protected IOptionSelectionListener  optPriRxSelectionListener;
	protected IOptionSelectionListener  optPriExSelectionListener;
	protected IOptionSelectionListener  optChkPriExSelectionListener;

	protected IOptionSelectionListener oPChkTXOptionSelection;
	protected IOptionSelectionListener oPChkRXOptionSelection;
	protected IOptionSelectionListener oPChkEROptionSelection;
	
	


	protected IInputSocketValueListener inputSocketClockValueListener; 
	protected IInputSocketInputListener inputSocketInputClockValueListener;
	protected IInputSocket inputSocketClock; 
	protected MyControlDecoration sckPinfuncValueErr;
	protected boolean isTrans;
	protected boolean isRecep;
	protected boolean isTransandRecep;
	
	/**
	 * Index order matters: the data Tx/Rx adapters map entries 0, 1 and 2 to DataIsr, DataDma and
	 * DataDtc.
	 */
	protected static final String[]  itemDATAHDL = {Messages.sci_DataISR, Messages.sci_DMAC, Messages.sci_DTC};

	protected static final String[]  itemsClock= {Messages.sci_CLOCK};   
	/**
	 * Instance array read by cmbPinFunctionSelectionListener, which matches the combo text against
	 * entries 0 to 3. cmbPinFunction is filled from itemsSCKValue2, whose two entries equal
	 * itemSCK[3] and itemSCK[0], so those two texts resolve to SCKNotUsed and ClockOutput.
	 */
	protected String[]  itemSCK= { Messages.sci_ClockOutput , Messages.sci_FixedLow, Messages.sci_FixedHigh, Messages.sci_SCKNotUsed};
	protected String[]  itemsSCKValue2 = { Messages.sci_SCKNotUsed, Messages.sci_ClockOutput};
	protected static final String[]  itemsSCKValue3 = { Messages.sci_ClockOutput , Messages.sci_FixedLow, Messages.sci_FixedHigh};


	/**
	 * Sixteen labels in level order; setPriorityOption turns the selected index n into the option
	 * value LevelN, so reordering this array changes the saved priority.
	 */
	protected static final String[]  itemsPriority= { Messages.sci_staticLevel0, Messages.sci_staticLevel1,
		Messages.sci_staticLevel2, Messages.sci_staticLevel3, Messages.sci_staticLevel4, Messages.sci_staticLevel5, Messages.sci_staticLevel6, 
		Messages.sci_staticLevel7,
		Messages.sci_staticLevel8,
		 Messages.sci_staticLevel9,  
		 Messages.sci_staticLevel10, 
		 Messages.sci_staticLevel11, 
		 Messages.sci_staticLevel12, 
		 Messages.sci_staticLevel13, 
		 Messages.sci_staticLevel14, 
		 Messages.sci_staticLevel15 };

	protected static final int[]	baseClockValue = {93, 128, 186, 512, 32, 64, 372, 256};
	protected static final int	BRR_MIN = 0;
	protected static final int	BRR_MAX = 255;
	protected static final int	MDDR_MIN = 128;
	protected static final int	MDDR_MAX = 255;
	protected static final int	CKS_MIN = 0;
	protected static final int	CKS_MAX = 3;


	/**
	 * SWT sends widgetSelected to both radio buttons of a pair when the selection moves, so the
	 * adapter reads rdoOdd rather than the event source. That gives the same result whichever
	 * button fired, and any state where rdoOdd is not selected, including neither button selected,
	 * stores Even.
	 */
	protected  SelectionAdapter rdoParitySelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			if (rdoOdd.getSelection()) {
				optParity.setSelection ("Odd");
			} else {
				optParity.setSelection ("Even");
			}
		}
	};

	/**
	 * Same pattern as parity: only rdoMSB is checked, and every other state stores LSB.
	 */
	protected  SelectionAdapter rdoDirectionSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			if (rdoMSB.getSelection()) {
				optDirection.setSelection ("MSB");
			} else {
				optDirection.setSelection ("LSB");
			}
		}
	};
	/**
	 * Only rdoInvert decides the value; any other state stores InvNM.
	 */
	protected  SelectionAdapter rdoInvertSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			if (rdoInvert.getSelection()) {
				optInvert.setSelection ("Inverted");
			} else {
				optInvert.setSelection ("InvNM");
			}
		}
	};

	/**
	 * BlockMode only when rdoBlock is selected; otherwise NormalMode.
	 */
	protected  SelectionAdapter rdoTransferSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			if (rdoBlock.getSelection()) {
				optBlock.setSelection ("BlockMode");
			} else {
				optBlock.setSelection ("NormalMode");
			}
		}
	};

	/**
	 * GSMMode only when rdoGSM is selected; otherwise the value GSMNomalMode is stored exactly as
	 * spelled here, so the consumer of optGSM must match that spelling.
	 */
	protected  SelectionAdapter rdoGSMSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			if (rdoGSM.getSelection()) {
				optGSM.setSelection ("GSMMode");
			} else {
				optGSM.setSelection ("GSMNomalMode");
			}
		}
	};
	/**
	 * itemsClock holds one entry, so index 0 is the only real choice. A selection index of -1
	 * (nothing selected) leaves optClock unchanged.
	 */
	protected  SelectionAdapter cmbClockSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// Returns early because the event can arrive after the combo has been disposed, and
			// reading the selection index from a disposed widget throws.
			if(cmbClock.isDisposed()){
				return;
			}
			int index = cmbClock.getSelectionIndex();
			if(index == 0){
				optClock.setSelection ("Internal Clock");
			}
		}
	};
	/**
	 * Mirrors the checkbox into optModulate as Enable or Disable through btnEnable.
	 */
	protected  SelectionAdapter chkModulateSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			btnEnable(chkModulate, optModulate);
		}
	};
	/**
	 * Maps by display text rather than index, because cmbPinFunction holds itemsSCKValue2, whose
	 * order differs from itemSCK. Text that matches no entry leaves optSCK unchanged.
	 */
	protected  SelectionAdapter cmbPinFunctionSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			String item = cmbPinFunction.getText();
			if (item.equals(itemSCK[0])) {
				optSCK.setSelection("ClockOutput");
			}else if(item.equals(itemSCK[1])) {
				optSCK.setSelection("FixLow");
			}else if(item.equals(itemSCK[2])) {
				optSCK.setSelection("FixHigh");
			}else if(item.equals(itemSCK[3])) {
				optSCK.setSelection("SCKNotUsed");
			}
		}
	};

	/**
	 * Matches the combo text against itemDATAHDL. For example, selecting the second entry stores
	 * DataDma, and an empty text stores nothing.
	 */
	protected SelectionAdapter cmbDataTxSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {

			String item = cmbDataTx.getText();
			if (item.equals(itemDATAHDL[0])) {
				
				optDataTx.setSelection ("DataIsr");
			}else if(item.equals(itemDATAHDL[1])) {
				optDataTx.setSelection ("DataDma");
			}else if(item.equals(itemDATAHDL[2])) {
				optDataTx.setSelection ("DataDtc");
			}
		}
	};

	/**
	 * Same text-to-value mapping as the Tx adapter, written to optDataRx.
	 */
	protected SelectionAdapter cmbDataRxSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {

			String item = cmbDataRx.getText();
			if (item.equals(itemDATAHDL[0])) {
				optDataRx.setSelection ("DataIsr");
			}else if(item.equals(itemDATAHDL[1])) {
				optDataRx.setSelection ("DataDma");
			}else if(item.equals(itemDATAHDL[2])) {                                       
				optDataRx.setSelection ("DataDtc");
			}
		}
	};	

	/**
	 * The three callback checkboxes each write Enable or Disable to their own option through
	 * btnEnable.
	 */
	protected  SelectionAdapter chkCbTxSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			btnEnable( chkCbTx, optCbTx);
		}
	};
	protected  SelectionAdapter chkCbRxSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			btnEnable( chkCbRx, optCbRx);
		}
	};
	protected  SelectionAdapter chkCbErSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			btnEnable ( chkCbEr, optCbEr);
		}
	};
	/**
	 * The three priority adapters share setPriorityOption, so all three combos must keep the
	 * itemsPriority order.
	 */
	protected SelectionAdapter cmbPriTxSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			setPriorityOption( cmbPriTx,  optPriTx);
		}
	};
	protected SelectionAdapter cmbPriRxSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			setPriorityOption( cmbPriRx,  optPriRx);
		}
	};

	protected SelectionAdapter cmbPriExSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			setPriorityOption( cmbPriEx,  optPriEx);
		}
	};
	/**
	 * Listener for event widgetSelected of widget permit save mode error interrupt via button in group interrupt.<br>
	 * Call common method btnEnable(Button, IOption).<br>
	 */
	protected SelectionAdapter chkEriSelectionListener = new SelectionAdapter() {
		// The Enable or Disable value goes to optChkPriEx, not optEri.
		public void widgetSelected(SelectionEvent e) {
			btnEnable(chkEri, optChkPriEx);
		}
	};	


	/**
	 * Create the composite.
	 *
	 * @param parent the parent composite.
	 * @param style the style of the composite.
	 */
	public AbstractSCILayout(Composite parent, int style) {
		// Java runs this class's field initializers after super returns, so every SelectionAdapter
		// already exists when createContents runs.
		super (parent, style);

		// Building the widgets here means any overriding createContents or group builder sees
		// subclass fields still at their default values.
		createContents (this);
		forceFocus ();
	}	


	/** Create contents of the composite. */
	protected void createContents(Composite com1) {
		// One column, so the groups stack vertically in the order they are created below.
		com1.setLayout(new GridLayout(1, false));
		grpDataLength = new Group(com1, SWT.NONE);
		GridLayout glgrpgrpDataLength = new GridLayout(2,false);
		glgrpgrpDataLength.verticalSpacing = 7;
		glgrpgrpDataLength.horizontalSpacing = 20;
		glgrpgrpDataLength.marginTop = 5;
		glgrpgrpDataLength.marginBottom = 5;
		grpDataLength.setLayout(glgrpgrpDataLength);
		grpDataLength.setLayoutData (new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDataLength.setText(Messages.textDataLength);
		lblDataLength = new Label(grpDataLength,SWT.NONE);
		lblDataLength.setText(Messages.textlblDataLength);

		grpParity = new Group(com1, SWT.NONE);
		GridLayout glgrpParity = new GridLayout(2,false);
		glgrpParity.verticalSpacing = 7;
		glgrpParity.horizontalSpacing = 20;
		glgrpParity.marginTop = 5;
		glgrpParity.marginBottom = 5;
		grpParity.setLayout(glgrpParity);
		grpParity.setLayoutData (new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));	
		grpParity.setText(Messages.textgrpParity);
		rdoEven = new Button(grpParity, SWT.RADIO);
		rdoEven.setText(Messages.textrdoEven);
		rdoOdd = new Button(grpParity, SWT.RADIO);
		rdoOdd.setText(Messages.textrdoOdd);

		grpDirection = new Group(com1, SWT.NONE);
		GridLayout glgrpDirection = new GridLayout(2,false);
		glgrpDirection.verticalSpacing = 7;
		glgrpDirection.horizontalSpacing = 20;
		glgrpDirection.marginTop = 5;
		glgrpDirection.marginBottom = 5;
		grpDirection.setLayout(glgrpDirection);
		grpDirection.setLayoutData (new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpDirection.setText(Messages.textgrpDirection);
		rdoLSB = new Button(grpDirection, SWT.RADIO);
		rdoLSB.setText(Messages.textrdoLSB);
		rdoMSB = new Button(grpDirection, SWT.RADIO);
		rdoMSB.setText(Messages.textrdoMSB);

		grpInvert = new Group(com1, SWT.NONE);
		GridLayout glgrpInvert = new GridLayout(2,false);
		glgrpInvert.verticalSpacing = 7;
		glgrpInvert.marginTop = 5;
		glgrpInvert.marginBottom = 5;
		glgrpInvert.horizontalSpacing = 20;
		grpInvert.setLayout(glgrpInvert);
		// Unlike the first three groups, this group and the mode groups below do not grab extra
		// horizontal space, so they keep their preferred width.
		grpInvert.setLayoutData (new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));	
		grpInvert.setText(Messages.textgrpInvert);
		rdoNormal = new Button(grpInvert, SWT.RADIO);
		rdoNormal.setText(Messages.textrdoNormal);

		rdoInvert = new Button(grpInvert, SWT.RADIO);
		rdoInvert.setText(Messages.textrdoInvert);

		grpBlock = new Group(com1, SWT.NONE);
		GridLayout glgrpBlock = new GridLayout(2,false);
		glgrpBlock.verticalSpacing = 7;
		glgrpBlock.marginTop = 5;
		glgrpBlock.marginBottom = 5;
		glgrpBlock.horizontalSpacing = 20;
		grpBlock.setLayout(glgrpBlock);
		grpBlock.setLayoutData (new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));	
		grpBlock.setText(Messages.textgrpBlock);

		rdoNormalMode = new Button(grpBlock, SWT.RADIO);
		rdoNormalMode.setText(Messages.textrdoNormalMode);
		rdoBlock = new Button(grpBlock, SWT.RADIO);
		rdoBlock.setText(Messages.textrdoBlock);

		grpGSM = new Group(com1, SWT.NONE);
		GridLayout glgrpGSM = new GridLayout(2,false);
		glgrpGSM.verticalSpacing = 7;
		glgrpGSM.marginTop = 5;
		glgrpGSM.marginBottom = 5;
		glgrpGSM.horizontalSpacing = 20;
		grpGSM.setLayout(glgrpGSM);
		grpGSM.setLayoutData (new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));	
		grpGSM.setText(Messages.textgrpGSM);
		rdoGSMNormalMode = new Button(grpGSM, SWT.RADIO);
		rdoGSMNormalMode.setText(Messages.textrdoNormalMode);

		rdoGSM = new Button(grpGSM, SWT.RADIO);
		rdoGSM.setText(Messages.textrdoGSM);

		// Four columns give these rows: lblClock with cmbClock (given a span of 3 later in
		// alignComboLen); lblBitrate, txtBitrate, lblUnit, lblActual; chkModulate spanning all 4;
		// and lblPinFunction with cmbPinFunction (also given a span of 3 later).
		grpRate = new Group(com1, SWT.NONE);
		GridLayout glgrpRate = new GridLayout(4,false);
		glgrpRate.verticalSpacing = 7;
		glgrpRate.marginTop = 5;
		glgrpRate.marginBottom = 5;
		glgrpRate.horizontalSpacing = 20;
		grpRate.setLayout(glgrpRate);
		grpRate.setLayoutData (new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpRate.setText(Messages.textgrpSpeed);
		lblClock = new Label(grpRate,SWT.NONE);
		lblClock.setText(Messages.textlblClock);
		cmbClock = new Combo(grpRate, SWT.READ_ONLY );
		cmbClock.setItems (itemsClock);


		lblBitrate = new Label(grpRate,SWT.NONE);
		lblBitrate.setText(Messages.textlblBitrate);

		txtBitrate = new Text(grpRate, SWT.BORDER);
		// The error decoration starts hidden and only shows when other code calls show on
		// eBitrate.
		eBitrate = new  MyControlDecoration(txtBitrate , SWT.RIGHT|SWT.CENTER,grpRate);
		eBitrate.hide();
		eBitrate.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.scismartcard", "resource/icons/icon_error.png"));    
		lblUnit = new Label(grpRate, SWT.NONE);
		lblUnit.setText(Messages.textlblUnitKbps);
		lblActual  = new Label(grpRate ,SWT.NONE);
		// Fills the rest of the bitrate row, so the actual-rate text has room to change length.
		lblActual.setLayoutData (new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblActual.setText(Messages.textlblActual);
		lblActual.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));

		// Its preferred width is also the column width that alignLayoutVertical applies to the
		// first column of other groups, so changing this label's text changes that alignment.
		chkModulate = new Button(grpRate, SWT.CHECK);
		chkModulate.setText(Messages.textchkModulate);
		chkModulate.setLayoutData (new GridData(SWT.LEFT, SWT.CENTER, true, false, 4, 1));	

		lblPinFunction = new Label(grpRate ,SWT.NONE);
		lblPinFunction.setText(Messages.textlblSCKFunction);
		cmbPinFunction = new Combo(grpRate, SWT.READ_ONLY);
		// Filled with the two-entry list, not the four-entry itemSCK; the adapter still resolves
		// both texts because it compares strings.
		cmbPinFunction.setItems(itemsSCKValue2);

		// Hidden like eBitrate, but it already carries its description text, so showing it needs
		// no further setup.
		sckPinfuncValueErr = new MyControlDecoration( cmbPinFunction , SWT.RIGHT | SWT.CENTER, (grpRate));
		sckPinfuncValueErr.hide();
		sckPinfuncValueErr.setDescriptionText(Messages.sci_DelayCounterError);
		sckPinfuncValueErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.scismartcard", "resource/icons/icon_error.png"));  

		//creating group DataHdl
		createGrpDataHdl(com1);
		//creating group EDataInterrupt
		createGrpInt(com1);
		//creating group grpMulInt
		createGrpMulInt(com1);

		//creating group grpCallback
		createGrpCallback (com1);
		//align distance next layout
		alignLayoutVertical();
		// Must come last: it measures cmbDataTx and reads cmbPriEx, both created by the group
		// builders above, and it replaces layout data set earlier, such as cmbDataRx's.
		alignComboLen();

	}

	/**
	 * Starts as a 2-column grid; createHotrackTx switches it to 3, so each row becomes label,
	 * combo, hotrack label.
	 */
	protected void createGrpDataHdl(Composite com1) {
		// Combo item settings
		grpDataHdl = new Group(com1, SWT.NONE);
		glGrpDataHdl = new GridLayout(2,false);
		glGrpDataHdl.verticalSpacing = 7;
		glGrpDataHdl.marginTop = 5;
		glGrpDataHdl.marginBottom = 5;
		glGrpDataHdl.horizontalSpacing = 20;
		grpDataHdl.setLayout(glGrpDataHdl);
		gdGrpDataHdl = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpDataHdl.setLayoutData (gdGrpDataHdl);
		grpDataHdl.setText(Messages.textgrpDataHdl);


		lblDataTx = new Label(grpDataHdl,SWT.NONE);
		lblDataTx.setText(Messages.textlblDataTx);
		cmbDataTx = new Combo(grpDataHdl, SWT.READ_ONLY );
		cmbDataTx.setItems(itemDATAHDL);

		createHotrackTx();

		lblDataRx = new Label(grpDataHdl,SWT.NONE);
		lblDataRx.setText(Messages.textlblDataRx);

		cmbDataRx = new Combo(grpDataHdl, SWT.READ_ONLY );
		// Replaced by alignComboLen, which gives cmbDataRx the same width hint as cmbDataTx.
		cmbDataRx.setLayoutData (new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));	
		cmbDataRx.setItems(itemDATAHDL);


		createHotrackRx();
	}

	/**
	 * Widens the shared grid to 3 columns so the hotrack label sits beside cmbDataTx.
	 */
	protected void createHotrackTx(){

		glGrpDataHdl.numColumns = 3;	
		htkConfigTx = new Label(grpDataHdl,SWT.NONE);
		// Puts DTC in place of the xxx placeholder in the shared message text.
		htkConfigTx.setText(Messages.hotrackConfig.replace("xxx","DTC"));
		GridData gdHtkConfigTx = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// Fixes the width to the preferred width of the current text; a later setText with longer
		// text keeps this hint unless the layout data is replaced.
		gdHtkConfigTx.widthHint = htkConfigTx.computeSize(-1 , -1).x;
		htkConfigTx.setLayoutData (gdHtkConfigTx);
		htkConfigTx.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));	
	}
	/**
	 * Not called by createGrpDataHdl. It resets the shared grid to 2 columns, which would also
	 * change how the hotrack rows wrap if both kinds of row exist.
	 */
	protected void createConfigTx(){
		glGrpDataHdl.numColumns = 2;	
		lblConfigTx = new Label(grpDataHdl,SWT.NONE);
		lblConfigTx.setText(Messages.textlblConfigTx);
		cmbConfigTx = new Combo(grpDataHdl, SWT.READ_ONLY );
		cmbConfigTx.setLayoutData (new GridData (SWT.FILL, SWT.CENTER, false, false, 1, 1));
		eConfigTx = new MyControlDecoration(cmbConfigTx , SWT.RIGHT | SWT.CENTER, (grpDataHdl));
		eConfigTx.hide();
		eConfigTx.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.scismartcard", "resource/icons/icon_error.png"));
	}

	protected void createHotrackRx(){
		glGrpDataHdl.numColumns = 3;
		htkConfigRx = new Label(grpDataHdl,SWT.NONE);
		htkConfigRx.setText(Messages.hotrackConfig.replace("xxx","DTC"));
		GridData gdHtkConfigRx = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdHtkConfigRx.widthHint = htkConfigRx.computeSize(-1 , -1).x;
		htkConfigRx.setLayoutData (gdHtkConfigRx);
		htkConfigRx.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
	}

	/**
	 * Unlike createConfigTx, it leaves numColumns unchanged, so the row follows whatever column
	 * count is current.
	 */
	protected void createConfigRx(){

		lblConfigRx = new Label(grpDataHdl,SWT.NONE);
		lblConfigRx.setText(Messages.textlblConfigRx);
		cmbConfigRx = new Combo(grpDataHdl, SWT.READ_ONLY );
		cmbConfigRx.setLayoutData (new GridData (SWT.FILL, SWT.CENTER, false, false, 1, 1));
		eConfigRx = new MyControlDecoration(cmbConfigRx , SWT.RIGHT | SWT.CENTER, (grpDataHdl));
		eConfigRx.hide();
		eConfigRx.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.scismartcard", "resource/icons/icon_error.png"));
	}

	/**
	 * Two-column rows: Tx priority, Rx priority, chkEri spanning both columns, then the extra
	 * priority row.
	 */
	protected void createGrpInt(Composite com1) {
		grpInt= new Group(com1, SWT.NONE);
		glgrpInt = new GridLayout(2,false);
		glgrpInt.verticalSpacing = 7;
		glgrpInt.marginTop = 5;
		glgrpInt.marginBottom = 5;
		glgrpInt.horizontalSpacing = 20;
		grpInt.setLayout(glgrpInt);
		gdgrpInt = new GridData( SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpInt.setLayoutData(gdgrpInt);
		grpInt.setText(Messages.textgrpInt);
		
		lblPriTx =  new Label(grpInt ,SWT.NONE);
		lblPriTx.setText(Messages.textlblPriTx);
		cmbPriTx = new Combo(grpInt, SWT.READ_ONLY );
		cmbPriTx.setItems(itemsPriority);

		lblPriRx =  new Label(grpInt ,SWT.NONE);
		lblPriRx.setText(Messages.textlblPriRx);
		cmbPriRx = new Combo(grpInt, SWT.READ_ONLY);
		cmbPriRx.setItems(itemsPriority);

		chkEri = new Button(grpInt , SWT.CHECK);
		chkEri.setLayoutData (new GridData(SWT.LEFT,SWT.CENTER,false,false,2,1));
		chkEri.setText(Messages.textchkEri);

		lblPriEx =  new Label(grpInt ,SWT.NONE);
		lblPriEx.setText(Messages.textlblPriEx);

		cmbPriEx = new Combo(grpInt, SWT.READ_ONLY);
		cmbPriEx.setLayoutData(new GridData(SWT.FILL,SWT.CENTER,false,false,1,1));
		cmbPriEx.setItems(itemsPriority);

	}
	/**
	 * Three columns, so the three callback checkboxes share a single row.
	 */
	protected void createGrpCallback(Composite com1) {
		grpCallback = new Group(com1, SWT.NONE);
		glgrpCallback = new GridLayout(3,false);
		glgrpCallback.verticalSpacing = 7;
		glgrpCallback.marginTop = 5;
		glgrpCallback.marginBottom = 5;
		glgrpCallback.horizontalSpacing = 20;
		grpCallback.setLayout(glgrpCallback);
		gdgrpCallback = new GridData( SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpCallback.setLayoutData(gdgrpCallback);
		grpCallback.setText(Messages.textgrpCallback);

		chkCbTx = new Button(grpCallback, SWT.CHECK);
		chkCbTx.setText(Messages.textchkCbTx);

		chkCbRx = new Button(grpCallback, SWT.CHECK);
		chkCbRx.setText(Messages.textchkCbRx);

		chkCbEr = new Button(grpCallback, SWT.CHECK);
		chkCbEr.setText(Messages.textchkCbEr);
	}

	/**
	 * One column stacks the three checkboxes; they get no text here.
	 */
	protected void createGrpMulInt(Composite com1) {
		grpMulInt = new Group(com1, SWT.NONE);
		glgrpMulInt = new GridLayout(1,false);
		glgrpMulInt.verticalSpacing = 7;
		glgrpMulInt.marginTop = 5;
		glgrpMulInt.marginBottom = 5;
		glgrpMulInt.horizontalSpacing = 20;
		grpMulInt.setLayout(glgrpMulInt);
		gdgrpMulInt = new GridData( SWT.FILL, SWT.FILL, false, false, 1, 1);
		grpMulInt.setLayoutData(gdgrpMulInt);
		grpMulInt.setText(Messages.textgrpMulInt);

		chkTXI = new Button(grpMulInt, SWT.CHECK);

		chkRXI = new Button(grpMulInt, SWT.CHECK);

		chkERI = new Button(grpMulInt, SWT.CHECK);
	}

	/**
	 * The checkbox's preferred width (SWT.DEFAULT for both axes, passed as -1) becomes the width
	 * hint of the first column in several groups, so their second-column widgets line up
	 * vertically. The second radio of each pair, the pin function label and the bitrate label get
	 * no hint.
	 */
	protected void alignLayoutVertical() {
		int vAlign = chkModulate .computeSize(-1, -1).x;
		GridData gdLblClock = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblClock.widthHint = vAlign;
		lblClock.setLayoutData(gdLblClock);
		gdrdoEven = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdrdoEven.widthHint = vAlign;
		rdoEven.setLayoutData(gdrdoEven);
		gdrdoLSB = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdrdoLSB.widthHint = vAlign;
		rdoLSB.setLayoutData(gdrdoLSB);
		gdrdoNormal = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdrdoNormal .widthHint = vAlign;
		rdoNormal.setLayoutData(gdrdoNormal);

		gdrdoNormalMode = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdrdoNormalMode .widthHint = vAlign;
		rdoNormalMode.setLayoutData(gdrdoNormalMode);

		gdrdoGSMNormalMode = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdrdoGSMNormalMode .widthHint = vAlign;
		rdoGSMNormalMode.setLayoutData(gdrdoGSMNormalMode);

		GridData gdlblDataTx = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdlblDataTx.widthHint = vAlign;
		lblDataTx.setLayoutData(gdlblDataTx);
		GridData gdlblDataRx = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdlblDataRx.widthHint = vAlign;
		lblDataRx.setLayoutData(gdlblDataRx);

		GridData gdLblPriTx = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblPriTx.widthHint = vAlign;
		lblPriTx.setLayoutData(gdLblPriTx);

		GridData gdChkCbTx = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdChkCbTx.widthHint = vAlign;
		chkCbTx.setLayoutData(gdChkCbTx);

		GridData gdChkCbRx = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdChkCbRx.widthHint = vAlign;
		chkCbRx.setLayoutData(gdChkCbRx);

		GridData gdLblPriRx = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblPriRx.widthHint = vAlign;
		lblPriRx.setLayoutData(gdLblPriRx);

		GridData gdLblPriEx = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdLblPriEx.widthHint = vAlign;
		lblPriEx.setLayoutData(gdLblPriEx);

	}

	/**
	 * Gives the bitrate field and the combos fixed widths so they line up across groups.
	 */
	protected void alignComboLen() {
		// A 17-character sample sets the measured width; the sample stays in the field, so code
		// that shows a real bitrate must overwrite it.
		txtBitrate.setText("1234567890.123456");
		int len = txtBitrate.computeSize(-1, -1).x;
		GridData gdcmbBitrate = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdcmbBitrate.widthHint = len;
		txtBitrate.setLayoutData(gdcmbBitrate);

		// The width of cmbDataTx fitting its widest item is reused for every combo below, so
		// adding a longer item to another combo's list gets it clipped to this width.
		len = cmbDataTx.computeSize(-1, -1).x;
		GridData gdcmbDataTx = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdcmbDataTx.widthHint = len;
		cmbDataTx.setLayoutData(gdcmbDataTx);

		GridData gdcmbDataRx = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdcmbDataRx.widthHint = len;
		cmbDataRx.setLayoutData(gdcmbDataRx);

		GridData gdcmbPriTx = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdcmbPriTx.widthHint = len;
		cmbPriTx.setLayoutData(gdcmbPriTx);

		GridData gdcmbPriRx = new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdcmbPriRx.widthHint = len;
		cmbPriRx.setLayoutData(gdcmbPriRx);

		// A span of 3 makes cmbClock take the rest of its row in the 4-column rate grid; with a
		// span of 1, lblBitrate would wrap up onto the clock row.
		GridData gdcmbClock = new GridData(SWT.LEFT,SWT.CENTER,false,false,3,1);
		gdcmbClock.widthHint = len;
		cmbClock.setLayoutData(gdcmbClock);

		// Same span of 3 so the pin function combo finishes its row after lblPinFunction.
		GridData gdcmbPinfunction = new GridData(SWT.LEFT,SWT.CENTER,false,false,3,1);
		gdcmbPinfunction.widthHint = len;
		cmbPinFunction.setLayoutData(gdcmbPinfunction);

		GridData gdcmbPriEx= new GridData(SWT.LEFT,SWT.CENTER,false,false,1,1);
		gdcmbPriEx.widthHint = len;
		cmbPriEx.setLayoutData(gdcmbPriEx);

	}

	/**
	 * Handles indices 0 to 6 here and passes the rest to setpartPriorityOption. Example: index 3
	 * stores Level3, and index 12 falls through to store Level12.
	 */
	protected void setPriorityOption (Combo cmbEnable , IOption optEnable){
		int index = cmbEnable.getSelectionIndex();
		if(index == 0) {
			optEnable.setSelection("Level0");
		} else if(index == 1) {
			optEnable.setSelection("Level1");
		} else if(index == 2) {
			optEnable.setSelection("Level2");
		} else if(index == 3) {
			optEnable.setSelection("Level3");
		} else if(index == 4) {
			optEnable.setSelection("Level4");
		} else if(index == 5) {
			optEnable.setSelection("Level5");
		} else if(index == 6) {
			optEnable.setSelection("Level6");
		} else {
			setpartPriorityOption(optEnable, index);
		}

	}
	/**
	 * Covers indices 7 to 15; any other index, including negative ones or 16 and above, stores
	 * nothing.
	 */
	protected void setpartPriorityOption(IOption optEnable, int index) {
		if(index == 7) {
			optEnable.setSelection("Level7");
		} else if(index == 8) {
			optEnable.setSelection("Level8");
		} else if(index == 9) {
			optEnable.setSelection("Level9");
		} else if(index == 10) {
			optEnable.setSelection("Level10");
		} else if(index == 11) {
			optEnable.setSelection("Level11");
		} else if(index == 12) {
			optEnable.setSelection("Level12");
		} else if(index == 13) {
			optEnable.setSelection("Level13");
		} else if(index == 14) {
			optEnable.setSelection("Level14");
		} else if(index == 15) {
			optEnable.setSelection("Level15");
		}
	}
	/**
	 * A checked button stores Enable and an unchecked one stores Disable. There is no third state,
	 * so calling this with an untouched checkbox still writes Disable.
	 */
	protected void btnEnable ( Button btnEnable,  IOption optEnable) {
		if(btnEnable.getSelection()) {
			optEnable.setSelection("Enable");
		} else {
			optEnable.setSelection("Disable");
		}
	}
}
