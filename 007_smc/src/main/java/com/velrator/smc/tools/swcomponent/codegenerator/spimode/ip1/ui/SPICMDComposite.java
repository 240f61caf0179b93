/*
 * Builds an SWT form of label and combo rows for the settings of one SPI command frame, with six
 * extra rows added only when the parent's Mode option is one of four master modes.
 * initializeOption reads BufWid, Swap and Mode from the parent allocatable. It then fetches this
 * allocatable's own options, fills the item lists and the combos, and registers option listeners.
 * initializeUI adds the combo listeners that pass user picks back to the options, and the two
 * deinitialize methods remove what was added. The DataLen combo is rebuilt from the BufWid and
 * Swap settings whenever either of them or DataLen changes, and an error mark flags a data length
 * those settings do not allow.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.OPCmbOptionSelection;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;

/**
 * This is the display class for the SPICMDn parameters. This parameters are 
 * contains the configuration for each command frame in the command sequence.
 *
 */
public class SPICMDComposite extends AbstractComposite {
	// define the list of items for the combo box beside the strings in the enum definition
	protected List<String> itemsDataLen = new ArrayList<String>();
	/**
	 * Each list holds the display strings for one combo. getComboItems fills the lists and
	 * setComboItems copies them into the widgets. itemsDataLen is cleared and rebuilt again by
	 * every call to updateDataLen.
	 */
	protected List<String> itemsFormat = new ArrayList<String>();
	protected List<String> itemsCPha = new ArrayList<String>();
	protected List<String> itemsCPol = new ArrayList<String>();
	protected List<String> itemsBRDiv = new ArrayList<String>();
	protected List<String> itemsSLAssert = new ArrayList<String>();
	protected List<String> itemsSLNegate = new ArrayList<String>();
	protected List<String> itemsClkDelay = new ArrayList<String>();
	protected List<String> itemsNegDelay = new ArrayList<String>();
	protected List<String> itemsNextDelay = new ArrayList<String>();
	
	// resource name 
	protected String resource;
	protected String chanNo;
	protected String ip;
	protected IOption optMode;
	protected int vAlign;
	/**
	 * Set in initializeOption from the parent Mode option. It decides whether the six master-only
	 * rows, options and listeners exist at all, so it must be set before any method that branches
	 * on it is called.
	 */
	protected boolean isMaster;
	protected Group grpCMDn;
	
	protected Label lblDataLen;
	protected Combo cmbDataLen;
	protected Label lblFormat;
	protected Combo cmbFormat;
	protected Label lblCPha;
	protected Combo cmbCPha;
	protected Label lblCPol;
	protected Combo cmbCPol;
	protected Label lblBRDiv;
	protected Combo cmbBRDiv;
	protected Label lblSLAssert;
	protected Combo cmbSLAssert;
	protected Label lblSLNegate;
	protected Combo cmbSLNegate;
	protected Label lblClkDelay;
	protected Combo cmbClkDelay;
	protected Label lblNegDelay;
	protected Combo cmbNegDelay;
	protected Label lblNextDelay;
	protected Combo cmbNextDelay;
	
	/**
	 * Error mark beside the data-length combo. It is hidden at first, and updateDataLen shows it
	 * or hides it each time it runs.
	 */
	protected MyControlDecoration eDataLen;
	
	protected IOption optDataLen;
	protected IOption optFormat;
	protected IOption optCPha;
	protected IOption optCPol;
	protected IOption optBRDiv;
	protected IOption optSLAssert;
	protected IOption optSLNegate;
	protected IOption optClkDelay;
	protected IOption optNegDelay;
	protected IOption optNextDelay;
	/**
	 * These two options come from the parent allocatable, not from this one. optSwap may be null,
	 * and every use of it checks for that first.
	 */
	protected IOption optSwap;
	protected IOption optBufWid;
	

	/**
	 * This constructor will create the GUI widget for SPI CMD parameter configuration.
	 * @param parent - the parent composite
	 * @param style - the style bit for the composite
	 */
	public SPICMDComposite( Composite parent, int style) {
		// Two-column grid, with the label in the first column and the combo in the second. The
		// constructor builds only the four rows every mode has. The master rows are added later by
		// initializeOption, because Mode is not yet known at this point.
		super(parent, style);
		GridLayout glgrpCMD = new GridLayout( 2, false);
		glgrpCMD.marginRight = 15;
		glgrpCMD.verticalSpacing = 7;
		glgrpCMD.marginTop = 5;
		glgrpCMD.marginBottom = 5;
		glgrpCMD.horizontalSpacing = 20;
		setLayout( glgrpCMD );
		setLayoutData( new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1) );
		
		
		// Data Length selection
		lblDataLen = new Label( this, SWT.NONE);
		// The label first gets the Constants.ALIGN_KID text so that its computed width, minus 15,
		// fixes the width hint of the label column. The real caption then replaces that text.
		lblDataLen.setText( Constants.ALIGN_KID );
		GridData gdLblDataLen = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);			
		gdLblDataLen.widthHint = lblDataLen.computeSize( SWT.DEFAULT, SWT.DEFAULT ).x - 15;
		lblDataLen.setLayoutData( gdLblDataLen );
		lblDataLen.setText(  Messages.textlblDataLen );
		cmbDataLen = new Combo( this, SWT.READ_ONLY );
		// The combo holds only Constants.COMBO_LEN here so that computeSize gives its width hint.
		// setComboItems and updateDataLen replace these items later.
		cmbDataLen.setItems( new String[] {Constants.COMBO_LEN } );
		GridData gdcmbDataLen = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbDataLen.widthHint = cmbDataLen.computeSize( SWT.DEFAULT, SWT.DEFAULT ).x;
		cmbDataLen.setLayoutData( gdcmbDataLen );
		// The message text has "xxx" replaced by the Swap and BufWid labels joined by "/", so the
		// tooltip names the two settings that conflict with the data length.
		eDataLen = new MyControlDecoration( cmbDataLen, SWT.RIGHT | SWT.CENTER, this);
		eDataLen.hide();
		eDataLen.setImage(  ResourceManager.getPluginImage( "com.velrator.smc.tools.swcomponent.codegenerator.spimode", "resource/icons/Icon_error.png") );
		eDataLen.setDescriptionText( Messages.errInvalidSetting.replace( "xxx", Messages.textlblSwap + "/" + Messages.textlblBufWid ) );
		
		// Format selection
		lblFormat = new Label( this, SWT.NONE);
		lblFormat.setText( Messages.textlblFormat );
		cmbFormat = new Combo( this, SWT.READ_ONLY );
		cmbFormat.setLayoutData( new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1) );
		
		// CPha selection
		lblCPha = new Label( this, SWT.NONE);
		lblCPha.setText( Messages.textlblCPha );
		cmbCPha = new Combo( this, SWT.READ_ONLY );
		cmbCPha.setLayoutData( new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1) );
		
		// CPol selection
		lblCPol = new Label( this, SWT.NONE);
		lblCPol.setText( Messages.textlblCPol );
		cmbCPol = new Combo( this, SWT.READ_ONLY );
		cmbCPol.setLayoutData( new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1) );
		
	}
	
	/**
	 * Appends six master-only rows after the four base rows. It must run only when isMaster is
	 * true and before setComboItems, because these combo fields stay null otherwise and would be
	 * dereferenced there.
	 */
	protected void addMasterLayout(){
		// Div selection
		lblBRDiv = new Label( this, SWT.NONE);
		lblBRDiv.setText( Messages.textlblBRDiv );
		cmbBRDiv = new Combo( this, SWT.READ_ONLY );
		cmbBRDiv.setLayoutData( new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1) );
		
		// SSL Assert selection
		lblSLAssert = new Label( this, SWT.NONE);
		lblSLAssert.setText( Messages.textlblSLAssert );
		cmbSLAssert = new Combo( this, SWT.READ_ONLY );
		cmbSLAssert.setLayoutData( new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1) );
		
		// Negate selection
		lblSLNegate = new Label( this, SWT.NONE);
		lblSLNegate.setText( Messages.textlblSLNegate );
		cmbSLNegate = new Combo( this, SWT.READ_ONLY );
		cmbSLNegate.setLayoutData( new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1) );
		
		// Clock Delay selection
		lblClkDelay = new Label( this, SWT.NONE);
		lblClkDelay.setText( Messages.textlblClkDelay );
		cmbClkDelay = new Combo( this, SWT.READ_ONLY );
		cmbClkDelay.setLayoutData( new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1) );
		
		// Negate Delay selection
		lblNegDelay = new Label( this, SWT.NONE);
		lblNegDelay.setText( Messages.textlblNegateDelay );
		cmbNegDelay = new Combo( this, SWT.READ_ONLY );
		cmbNegDelay.setLayoutData( new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1) );
		
		// Next Delay selection
		lblNextDelay = new Label( this, SWT.NONE);
		lblNextDelay.setText( Messages.textlblNextDelay );
		cmbNextDelay = new Combo( this, SWT.READ_ONLY );
		cmbNextDelay.setLayoutData( new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1) );
	}
	
	/**
	 * The order of steps is required. isMaster comes from the parent Mode, then the master layout,
	 * options, item lists, combo items and listeners follow, and each step reads fields set by the
	 * steps before it. initializeUI and deinitializeOption both rely on the fields this method
	 * sets.
	 */
	protected void initializeOption(){
		IAllocatableOptionSource parentOptions =
				getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
		
		optBufWid = parentOptions.getOption("BufWid");
		optSwap = parentOptions.getOption("Swap");
		
		optMode = parentOptions.getOption( "Mode" );
		// Master mode is true if any one of these four Mode items is active. Every other Mode
		// value gives the four-row layout.
		isMaster = optMode.isActive( "MasterFull" ) || optMode.isActive( "MasterTx" )
				  || optMode.isActive( "MultiMasterFull" ) || optMode.isActive( "MultiMasterTx" );
		
		// create the layout for master mode
		if( isMaster )
			addMasterLayout();
		
		// Must come after isMaster is set, because it loads the master options only when isMaster
		// is true.
		getOptions();
		
		getComboItems();
		
		setComboItems();
		
		loadOptionAndMutexAction();
		// One listener instance is shared by BufWid and Swap, since a change to either has the
		// same effect: updateDataLen rebuilds the data-length list.
		optBufWidSwapSelectionChanged = new BufWidSwapOptionSelection();
		optBufWid.addSelectionListener(optBufWidSwapSelectionChanged);
		// Swap is watched only when it exists and is enabled at this moment. deinitializeOption
		// repeats the same test before removing the listener.
		if (optSwap != null && optSwap.getEnabled() == true) 
		{
			optSwap.addSelectionListener( optBufWidSwapSelectionChanged );
		}		
	}
	
	/**
	 * Get the option from model
	 */
	protected void getOptions(){
		// Reads this allocatable's own options, unlike the parent ones read in initializeOption.
		// When not in master mode, the six master options stay null.
		IAllocatableOptionSource options =
				getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optDataLen = options.getOption("DataLen");
		optFormat = options.getOption("Format");
		optCPha = options.getOption("CPha");
		optCPol = options.getOption("CPol");
		
		if( isMaster ){
			optBRDiv = options.getOption("BRDiv");
			optSLAssert = options.getOption("SLAssert");
			optSLNegate = options.getOption("SLNegate");
			optClkDelay = options.getOption("ClkDelay");
			optNegDelay = options.getOption("NegateDelay");
			optNextDelay = options.getOption("NextDelay");
		}
	}
	
	protected void getComboItems(){
		// Each call passes an option, its item list and the value set for that option from
		// IP1UIConstants.
		Constants.getOptComboItems( optDataLen, itemsDataLen, IP1UIConstants.VALS_DATALEN);
		Constants.getOptComboItems( optFormat, itemsFormat, IP1UIConstants.VALS_FORMAT);
		Constants.getOptComboItems( optCPha, itemsCPha, IP1UIConstants.VALS_CPHA);
		Constants.getOptComboItems( optCPol, itemsCPol, IP1UIConstants.VALS_CPOL );
		
		if( isMaster ){
			Constants.getOptComboItems( optBRDiv, itemsBRDiv, IP1UIConstants.VALS_BRDIV );
			Constants.getOptComboItems( optSLAssert, itemsSLAssert, IP1UIConstants.VALS_SLASSERT );
			Constants.getOptComboItems( optSLNegate, itemsSLNegate, IP1UIConstants.VALS_SLNEGATE );
			Constants.getOptComboItems( optClkDelay, itemsClkDelay, IP1UIConstants.VALS_CLKDL );
			Constants.getOptComboItems( optNegDelay, itemsNegDelay, IP1UIConstants.VALS_NEGATEDL );
			Constants.getOptComboItems( optNextDelay, itemsNextDelay, IP1UIConstants.VALS_NEXTDL );
		}
	}
	
	protected void setComboItems(){
		// The DataLen items set here are replaced right away by updateDataLen, which
		// loadOptionAndMutexAction runs next.
		cmbDataLen.setItems( itemsDataLen.<String>toArray( new String[0] ) );
		cmbFormat.setItems( itemsFormat.<String>toArray( new String[0] ) );
		cmbCPha.setItems( itemsCPha.<String>toArray( new String[0] ) );
		cmbCPol.setItems( itemsCPol.<String>toArray( new String[0] ) );
		
		if( isMaster ){
			cmbBRDiv.setItems( itemsBRDiv.<String>toArray( new String[0] ) );
			cmbSLAssert.setItems( itemsSLAssert.<String>toArray( new String[0] ) );
			cmbSLNegate.setItems( itemsSLNegate.<String>toArray( new String[0] ) );
			cmbClkDelay.setItems( itemsClkDelay.<String>toArray( new String[0] ) );
			cmbNegDelay.setItems( itemsNegDelay.<String>toArray( new String[0] ) );
			cmbNextDelay.setItems( itemsNextDelay.<String>toArray( new String[0] ) );
		}
	}
	
	/**
	 * Load the combo item (option) based on current option selection
	 */
	protected void loadOptionAndMutexAction(){
		// Data Length
		optDataLenSelectionChanged = new DataLenOptionSelection();
		// Calling the listener once with null brings the combo and error mark in line with the
		// current options before any change arrives. DataLenOptionSelection never reads its event,
		// so null is harmless.
		optDataLenSelectionChanged.selectionChanged(null); 
		optDataLen.addSelectionListener(optDataLenSelectionChanged);
		
		// Format
		optFormatSelectionChanged = new OPCmbOptionSelection (
					optFormat, cmbFormat );
		// The same pattern as DataLen: each option listener is invoked once with null so the
		// initial state is applied, then registered for later changes.
		optFormatSelectionChanged.selectionChanged(null); 
		optFormat.addSelectionListener(optFormatSelectionChanged);
		
		// CPha
		optCPhaSelectionChanged = new OPCmbOptionSelection (
					optCPha, cmbCPha );
		optCPhaSelectionChanged.selectionChanged(null); 
		optCPha.addSelectionListener(optCPhaSelectionChanged);
		
		// CPol
		optCPolSelectionChanged = new OPCmbOptionSelection (
					optCPol, cmbCPol );
		optCPolSelectionChanged.selectionChanged(null); 
		optCPol.addSelectionListener(optCPolSelectionChanged);
		
		// The master listeners exist only under the same isMaster test that created their options
		// and combos.
		if( isMaster ){
			// Clock divider
			optBRDivSelectionChanged = new OPCmbOptionSelection ( optBRDiv, cmbBRDiv );
			optBRDivSelectionChanged.selectionChanged(null); 
			optBRDiv.addSelectionListener(optBRDivSelectionChanged);
			
			// SLASSERT
			optSLAssertSelectionChanged = new OPCmbOptionSelection ( optSLAssert, cmbSLAssert );
			optSLAssertSelectionChanged.selectionChanged(null); 
			optSLAssert.addSelectionListener(optSLAssertSelectionChanged);
		
			// SLNEGATE
			optSLNegateSelectionChanged = new OPCmbOptionSelection (optSLNegate, cmbSLNegate );
			optSLNegateSelectionChanged.selectionChanged(null); 
			optSLNegate.addSelectionListener(optSLNegateSelectionChanged);
			
			// SL Clock delay
			optClkDelaySelectionChanged = new OPCmbOptionSelection (optClkDelay, cmbClkDelay );
			optClkDelaySelectionChanged.selectionChanged(null); 
			optClkDelay.addSelectionListener(optClkDelaySelectionChanged);
			
			// negate delay
			optNegDelaySelectionChanged = new OPCmbOptionSelection (optNegDelay, cmbNegDelay );
			optNegDelaySelectionChanged.selectionChanged(null); 
			optNegDelay.addSelectionListener(optNegDelaySelectionChanged);
			
			// next delay
			optNextDelaySelectionChanged = new OPCmbOptionSelection (optNextDelay, cmbNextDelay );
			optNextDelaySelectionChanged.selectionChanged(null); 
			optNextDelay.addSelectionListener(optNextDelaySelectionChanged);
			
		}
	
	
	}
	
	/**
	 * Removes exactly the listeners initializeOption and loadOptionAndMutexAction added, using the
	 * same Swap and isMaster tests, so each add has a matching remove.
	 */
	protected void deinitializeOption(){
		optBufWid.removeSelectionListener(optBufWidSwapSelectionChanged);
		if (optSwap != null && optSwap.getEnabled() == true) 
		{
			optSwap.removeSelectionListener(optBufWidSwapSelectionChanged);
		}
		// remove listener
		optDataLen.removeSelectionListener(optDataLenSelectionChanged);
		optFormat.removeSelectionListener(optFormatSelectionChanged);
		optCPha.removeSelectionListener(optCPhaSelectionChanged);
		optCPol.removeSelectionListener(optCPolSelectionChanged);
		
		if( isMaster ){
			optBRDiv.removeSelectionListener( optBRDivSelectionChanged);
			optSLAssert.removeSelectionListener( optSLAssertSelectionChanged);
			optSLNegate.removeSelectionListener( optSLNegateSelectionChanged );
			optClkDelay.removeSelectionListener( optClkDelaySelectionChanged );
			optNegDelay.removeSelectionListener( optNegDelaySelectionChanged );
			optNextDelay.removeSelectionListener( optNextDelaySelectionChanged );
		}
	}
	
	
	/**
	 * Registers the widget-to-option direction. It needs initializeOption to have run first,
	 * because the master combos and all option fields are created there.
	 */
	protected void initializeUI(){
		cmbDataLen.addSelectionListener( cmbDataLenSelectionListener );
		cmbFormat.addSelectionListener( cmbFormatSelectionListener );
		cmbCPha.addSelectionListener( cmbCPhaSelectionListener );
		cmbCPol.addSelectionListener( cmbCPolSelectionListener );
		
		if( isMaster ){
			cmbBRDiv.addSelectionListener( cmbBRDivSelectionListener );
			cmbSLAssert.addSelectionListener( cmbSLAssertSelectionListener );
			cmbSLNegate.addSelectionListener( cmbSLNegateSelectionListener );
			cmbClkDelay.addSelectionListener( cmbClkDelaySelectionListener);
			cmbNegDelay.addSelectionListener( cmbNegDelaySelectionListener );
			cmbNextDelay.addSelectionListener( cmbNextDelaySelectionListener );
		}
	}
	
	/**
	 * Mirrors initializeUI and removes the same listener instances, which are held in fields for
	 * that reason.
	 */
	protected void deinitializeUI(){
		// remove listener
		cmbDataLen.removeSelectionListener( cmbDataLenSelectionListener );
		cmbFormat.removeSelectionListener( cmbFormatSelectionListener );
		cmbCPha.removeSelectionListener( cmbCPhaSelectionListener );
		cmbCPol.removeSelectionListener( cmbCPolSelectionListener );
		if( isMaster ){
			cmbBRDiv.removeSelectionListener( cmbBRDivSelectionListener );
			cmbSLAssert.removeSelectionListener( cmbSLAssertSelectionListener );
			cmbSLNegate.removeSelectionListener( cmbSLNegateSelectionListener );
			cmbClkDelay.removeSelectionListener( cmbClkDelaySelectionListener);
			cmbNegDelay.removeSelectionListener( cmbNegDelaySelectionListener);
			cmbNextDelay.removeSelectionListener( cmbNextDelaySelectionListener );
		}
	}
	
	/**
	 * Data Length Selection Listener
	 */
	protected SelectionAdapter cmbDataLenSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// Each combo listener passes its option, its combo and the same value set used to fill
			// that combo to Constants.changeComboSelection.
			Constants.changeComboSelection(optDataLen, cmbDataLen, IP1UIConstants.VALS_DATALEN);
		}
	};
	
	/**
	 * Format Selection Listener
	 */
	protected SelectionAdapter cmbFormatSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optFormat, cmbFormat, IP1UIConstants.VALS_FORMAT);
		}
	};
	
	/**
	 * CPha Selection Listener
	 */
	protected SelectionAdapter cmbCPhaSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optCPha, cmbCPha, IP1UIConstants.VALS_CPHA);
		}
	};
	
	/**
	 * Cpol Selection Listener
	 */
	protected SelectionAdapter cmbCPolSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optCPol, cmbCPol, IP1UIConstants.VALS_CPOL);
		}
	};
	
	/**
	 * Div Selection Listener
	 */
	protected SelectionAdapter cmbBRDivSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optBRDiv, cmbBRDiv, IP1UIConstants.VALS_BRDIV);
		}
	};
	
	/**
	 * SSL Assert Selection Listener
	 */
	protected SelectionAdapter cmbSLAssertSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optSLAssert, cmbSLAssert, IP1UIConstants.VALS_SLASSERT);
		}
	};
	
	/**
	 * SSL Negate Selection Listener
	 */
	protected SelectionAdapter cmbSLNegateSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optSLNegate, cmbSLNegate, IP1UIConstants.VALS_SLNEGATE);
		}
	};
	
	/**
	 * Clock Delay Selection Listener
	 */
	protected SelectionAdapter cmbClkDelaySelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optClkDelay, cmbClkDelay, IP1UIConstants.VALS_CLKDL);
		}
	};
	
	/**
	 * Negate Delay Selection Listener
	 */
	protected SelectionAdapter cmbNegDelaySelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optNegDelay, cmbNegDelay, IP1UIConstants.VALS_NEGATEDL);
		}
	};
	
	/**
	 * Next Delay Selection Listener
	 */
	protected SelectionAdapter cmbNextDelaySelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optNextDelay, cmbNextDelay, IP1UIConstants.VALS_NEXTDL);
		}
	};
		
	
	
	/**
	 * This class defines the action when the DataLength option selection changed. For IP1,
	 * The data length definition will be different based on buffer width selected
	 *
	 */
	protected class DataLenOptionSelection implements IOptionSelectionListener{

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// A DataLen change reruns updateDataLen as well, because the error mark depends on
			// which length is selected.
			updateDataLen();
		}
		
	}
	
	/**
	 * This class defines the action when the Swap or Buf Width option selection
	 * changed. The DataLen list will be updated accordingly.
	 *
	 */
	protected class BufWidSwapOptionSelection implements IOptionSelectionListener{

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Both BufWid and Swap selection changes end here, so the list and error state follow
			// whichever of the two changed.
			updateDataLen();
		}
		
	}

	/**
	 * These listeners are set in initializeOption and loadOptionAndMutexAction. They are kept as
	 * fields so deinitializeOption can remove the same instances it registered.
	 */
	protected IOptionSelectionListener optDataLenSelectionChanged;
	protected IOptionSelectionListener optFormatSelectionChanged;
	protected IOptionSelectionListener optCPhaSelectionChanged;
	protected IOptionSelectionListener optCPolSelectionChanged;
	protected IOptionSelectionListener optBRDivSelectionChanged;
	protected IOptionSelectionListener optSLAssertSelectionChanged;
	protected IOptionSelectionListener optSLNegateSelectionChanged;
	protected IOptionSelectionListener optClkDelaySelectionChanged;
	protected IOptionSelectionListener optNegDelaySelectionChanged;
	protected IOptionSelectionListener optNextDelaySelectionChanged;
	protected IOptionSelectionListener optBufWidSwapSelectionChanged;
	

	/**
	 * This function is update the mutexlist (ComboBox) based on 
	 * buffer width and swap setting
	 */
	protected void updateDataLen() {
		// get the current selection string
		String item = optDataLen.getSelection().getName();
		// The current selection name is captured before the list is cleared. When that value is
		// not allowed, it is still inserted at index 0 so the combo can show it, and the error
		// flag is set.
		boolean error = false;
		itemsDataLen.clear();

		// With Swap enabled, Byte allows no length at all, so the list holds only the current item
		// and the error is set. Word allows 16bit only. Any other width allows 16bit and 32bit.
		// For example, Swap Enable with Word and 8bit selected gives the 8bit name followed by the
		// 16bit name, with the error shown.
		if ( optSwap != null && optSwap.isActive("Enable") ) {
			if (optBufWid.isActive("Byte") ) {
				itemsDataLen.add( 0, item);
				error = true;
			}
			else if ( optBufWid.isActive("Word") ) {
				itemsDataLen.add( optDataLen.getItem("16bit").getName() );
				if (!(optDataLen.isActive("16bit") ) ) {
					itemsDataLen.add( 0, item);
					error = true;
				}
			}
			else {	// 32-bit
				// This branch covers every BufWid value other than Byte and Word.
				itemsDataLen.add( optDataLen.getItem("16bit").getName() );			
				itemsDataLen.add( optDataLen.getItem("32bit").getName() );
				if ( !( ( optDataLen.isActive("16bit") ) || ( optDataLen.isActive("32bit") ) ) ) {
					itemsDataLen.add( 0, item);
					error = true;
				}
			}
		}
		else {
			// Without Swap, Byte allows only 8bit, Word allows the VALS_DATAWORD set, and any
			// other width allows the full VALS_DATALEN set with no error check.
			if ( optBufWid.isActive("Byte") ) {
				itemsDataLen.add( optDataLen.getItem("8bit").getName() );
				if ( !( optDataLen.isActive("8bit") ) ) {
					itemsDataLen.add( 0, item);
					error = true;
				}
			}
			else if ( optBufWid.isActive("Word") ) {
				Constants.getOptComboItems( optDataLen, itemsDataLen, IP1UIConstants.VALS_DATAWORD);				
				// The Word error test checks the selected name directly, not whether it is in the
				// list. Only 20bit, 24bit and 32bit are flagged as errors.
				if ( ( optDataLen.isActive("20bit") ) || 
						( optDataLen.isActive("24bit") ) || ( optDataLen.isActive("32bit") ) )  {
					itemsDataLen.add( 0, item);
					error = true;
				}
			}
			else {	// 32-bit
				Constants.getOptComboItems( optDataLen, itemsDataLen, IP1UIConstants.VALS_DATALEN);
			}
		}
		
		cmbDataLen.setItems( itemsDataLen.<String>toArray( new String[0] ) );
		// Whenever error is set, item is in the list because it was inserted at index 0. If
		// indexOf returns -1, SWT ignores select with an out-of-range index, so the combo shows no
		// selection.
		int index = cmbDataLen.indexOf( item );
		cmbDataLen.select( index );
		// The mark is shown or hidden on every call, so it clears once BufWid, Swap or DataLen
		// makes the setting valid again.
		if ( error  ) 
			eDataLen.show();			
		else 
			eDataLen.hide();
	}

}
