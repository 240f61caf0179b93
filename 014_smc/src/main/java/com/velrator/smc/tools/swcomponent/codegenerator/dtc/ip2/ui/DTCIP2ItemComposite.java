/*
 * Builds the settings panel for one IP2 DTC channel item and ties each widget to an option of that
 * item. The constructor stacks eight titled groups in a single column, giving fixed cells the
 * width colWidth, and then finds the enclosing DTCIP2Composite that manages the item tabs.
 * initializeOption looks up the options. It takes the activation source from the parent
 * allocatable and every other option from the item, then installs the chain-transfer listener.
 * initializeUI binds widgets to those options, so it needs the fields initializeOption fills.
 * Toggling chain transfer makes the parent add a tab for the next channel or remove tabs from this
 * channel, and deinitializeOption detaches that listener again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.RadioButtonBindingItemDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.AbstractIP2DTCItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Class DTCIP2ItemComposite.
 */
public class DTCIP2ItemComposite extends AbstractComposite {

	/** Group instance.*/
	protected Group grpActivationSource;
	
	/** Group instance.*/
	protected Group grpChainTransferSetting;
	
	/** Group instance.*/
	protected Group grpTransferModeSetting;
	
	/** Group instance.*/
	protected Group grpTransferDataSizeSetting;
	
	/** Group instance.*/
	protected Group grpInterruptSetting;
	
	/** Group instance.*/
	protected Group grpBlockrepeatAreaSetting;
	
	/** Group instance.*/
	protected Group grpWriteBackSetting;
	
	/** Group instance.*/
	protected Group grpTransferAddressCount;
	
	/** Combo instance.*/
	protected Combo cmbActivationSource;
	
	/** Combo instance.*/
	protected Combo cmbSourceAddress;
	
	/** Combo instance.*/
	protected Combo cmbDestinationAddress;
	
	/** Text instance.*/
	protected Text txtSourceAddress;
	
	/** Text instance.*/
	protected Text txtDestinationAddress;
	
	/** Text instance.*/
	protected Text txtCount;
	
	/** Text instance.*/
	protected Text txtBlockSize;
	
	/** Text instance.*/
	protected Text txtTransferSize;
	
	/** Label instance.*/
	protected Label lblActivationSource;
	
	/** Label instance.*/
	protected Label lblSourceAddress;
	
	/** Label instance.*/
	protected Label lblDestinationAddress;
	
	/** Label instance.*/
	protected Label lblCount;
	
	/** Label instance.*/
	protected Label lblBlockSize;
	
	/** Label instance.*/
	protected Label lblTotalTransferSize;
	
	/** Label instance.*/
	protected Label lblBytes;
	
	/** Button instance.*/
	protected Button btnChainTransferEnable;
	
	/** Button instance.*/
	protected Button rdoContinuous;
	
	/** Button instance.*/
	protected Button rdoOnly;
	
	/** Button instance.*/
	protected Button rdoNormalMode;
	
	/** Button instance.*/
	protected Button rdoRepeatMode;
	
	/** Button instance.*/
	protected Button rdoBlockMode;
	
	/** Button instance.*/
	protected Button btn8bits;
	
	/** Button instance.*/
	protected Button btn16bits;
	
	/** Button instance.*/
	protected Button btn32bits;
	
	/** Button instance.*/
	protected Button rdoCompleted;
	
	/** Button instance.*/
	protected Button rdoOnTransfer;
	
	/** Button instance.*/
	protected Button rdoSource;
	
	/** Button instance.*/
	protected Button rdoDestination;
	
	/** Button instance.*/
	protected Button rdoEnable;
	
	/** Button instance.*/
	protected Button rdoDisable;
	
	/** DTCIP2Composite instance.*/
	protected DTCIP2Composite 	parentComposite;
	
	/** IOption instance.*/
	protected IOption optActSource;
	
	/** IOption instance.*/
	protected IOption optChainTransferEnable;
	
	/** IOption instance.*/
	protected IOption optChainTransferSetting;
	
	/** IOption instance.*/
	protected IOption optTransferModeSetting;
	
	/** IOption instance.*/
	protected IOption optTransferDataSizeSetting;
	
	/** IOption instance.*/
	protected IOption optInterruptSetting;
	
	/** IOption instance.*/
	protected IOption optAreaSetting;
	
	/** IOption instance.*/
	protected IOption optWriteBackSetting;
	
	/** IOption instance.*/
	protected IOption optSourceAddress;
	
	/** IOption instance.*/
	protected IOption optSourceAddressSequence;
	
	/** IOption instance.*/
	protected IOption optDestinationAddress;
	
	/** IOption instance.*/
	protected IOption optDestinationAddressSequence;
	
	/** IOption instance.*/
	protected IOption optCountValue;
	
	/** IOption instance.*/
	protected IOption optBlockSize;
	
	/** IOption instance.*/
	protected IOption optTotalSize;
	
	/** Integer instance.*/
	protected Integer 			itemIndex;
	
	/** col width.*/
	protected int 				colWidth;


	/**
	 * Constructor.
	 * 
	 * @param parent parent Composite.
	 * @param style  int.
	 */
	public DTCIP2ItemComposite(Composite parent, int style) {
		// The style argument is not passed on, so the composite is always created with SWT.NONE
		// whatever the caller asks for.
		super(parent, SWT.NONE);
		String str="Transfer destination";
		// colWidth is the pixel width of the sample text in the parent's font plus 25. A 110-pixel
		// extent, for example, gives 135. It is the width hint for every fixed cell below, so it
		// must be set before any group is created.
		GC gc=new GC(parent);
		colWidth=gc.textExtent(str).x+25;
		// The GC holds a native graphics resource, so it is released as soon as the measurement is
		// taken.
		gc.dispose();
		GridLayout gridLayout = new GridLayout(1, false);
		// One column with no horizontal spacing, so each group takes a full-width row of its own.
		gridLayout.horizontalSpacing = 0;
		gridLayout.marginHeight = 3;
		this.setLayout(gridLayout);
		// Fills the parent's width but keeps its natural height, so the stacked groups are not
		// stretched vertically.
		this.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		// Groups appear top to bottom in this call order, because each is appended to the
		// one-column grid.
		this.createGroupActivationSource();
		this.createGroupChainTransferSetting();
		this.createGroupTransferModeSetting();
		this.createGroupTransferDataSizeSetting();
		this.createGroupInterruptSetting();
		this.createGroupAreaSetting();
		this.createGroupWriteBackSetting();
		this.createGroupTransferAddressCountSetting();
		// Looks two levels above the given parent for the tab-managing composite. The cast throws
		// ClassCastException if this composite is nested at any other depth. refreshDTCItemTabs
		// relies on this field.
		parentComposite = (DTCIP2Composite)parent.getParent().getParent();
	}

	/**
	 * 
	 * create GroupActivationSource.
	 * @return void
	 */
	 private void createGroupActivationSource() {
		this.grpActivationSource = new Group(this, SWT.NONE);
		// Two columns: a right-aligned label of width colWidth sits beside the read-only combo.
		// The chain-transfer checkbox then spans both columns on a row of its own.
		GridLayout glgrpActivationSource = new GridLayout(2, false);
		glgrpActivationSource.horizontalSpacing = 15;
		this.grpActivationSource.setLayout(glgrpActivationSource);
		this.grpActivationSource.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.grpActivationSource.setText(Messages.DTCActivationSourceSetting);
		this.lblActivationSource = new Label(this.grpActivationSource, SWT.NONE);
		GridData gdlblActivationSource = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdlblActivationSource.widthHint = colWidth;
		this.lblActivationSource.setLayoutData(gdlblActivationSource);
		this.lblActivationSource.setText(Messages.DTCActivationSource);
		this.cmbActivationSource = new Combo(this.grpActivationSource, SWT.READ_ONLY);
		GridData gdcmbActivationSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbActivationSource.widthHint = colWidth;
		this.cmbActivationSource.setLayoutData(gdcmbActivationSource);
		this.btnChainTransferEnable = new Button(this.grpActivationSource, SWT.CHECK);
		GridData gdbtnChainTransferEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdbtnChainTransferEnable.widthHint = colWidth;
		this.btnChainTransferEnable.setLayoutData(gdbtnChainTransferEnable);
		// Starts unchecked. Its state is later driven by the CheckButtonBindingItem created in
		// initializeUI.
		this.btnChainTransferEnable.setSelection(false);
		this.btnChainTransferEnable.setText(Messages.DTCChainTransfer);
	}

	/**
	 * create GroupChainTransferSetting.
	 * @return void
	 */
	private void createGroupChainTransferSetting() {
		this.grpChainTransferSetting = new Group(this, SWT.NONE);
		GridLayout glgrpChainTransferSetting = new GridLayout(2, false);
		glgrpChainTransferSetting.horizontalSpacing = 15;
		this.grpChainTransferSetting.setLayout(glgrpChainTransferSetting);
		this.grpChainTransferSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.grpChainTransferSetting.setText(Messages.DTCChainTransferSetting);
		// Both radio buttons share this group as their parent, so SWT keeps them mutually
		// exclusive. The same holds for each radio set in the groups below.
		this.rdoContinuous = new Button(this.grpChainTransferSetting, SWT.RADIO);
		GridData gdrdoContinuous = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdrdoContinuous.widthHint = colWidth;
		this.rdoContinuous.setLayoutData(gdrdoContinuous);
		this.rdoContinuous.setText(Messages.DTCContinuous);
		this.rdoOnly = new Button(this.grpChainTransferSetting, SWT.RADIO);
		// The last cell in a row grabs the remaining width while earlier cells keep the fixed
		// colWidth, so the first column lines up across the stacked groups.
		this.rdoOnly.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		this.rdoOnly.setText(Messages.DTCOnRange);
	}

	/**
	 * create GroupTransferModeSetting.
	 * @return void
	 */
	private void createGroupTransferModeSetting() {
		this.grpTransferModeSetting = new Group(this, SWT.NONE);
		// Three columns, so the normal, repeat and block choices sit on one row.
		GridLayout glgrpTransferModeSetting = new GridLayout(3, false);
		glgrpTransferModeSetting.horizontalSpacing = 15;
		this.grpTransferModeSetting.setLayout(glgrpTransferModeSetting);
		this.grpTransferModeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.grpTransferModeSetting.setText(Messages.DTCTransferModeSetting);
		this.rdoNormalMode = new Button(this.grpTransferModeSetting, SWT.RADIO);
		GridData gdrdoNormalMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdrdoNormalMode.widthHint = colWidth;
		this.rdoNormalMode.setLayoutData(gdrdoNormalMode);
		this.rdoNormalMode.setText(Messages.DTCNormalMode);
		this.rdoRepeatMode = new Button(this.grpTransferModeSetting, SWT.RADIO);
		GridData gdrdoRepeatMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdrdoRepeatMode.widthHint = colWidth;
		this.rdoRepeatMode.setLayoutData(gdrdoRepeatMode);
		this.rdoRepeatMode.setText(Messages.DTCRepeatMode);
		this.rdoBlockMode = new Button(this.grpTransferModeSetting, SWT.RADIO);
		this.rdoBlockMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		this.rdoBlockMode.setText(Messages.DTCBlockMode);
	}

	/**
	 * create GroupTransferDataSizeSetting.
	 * @return void
	 */
	private void createGroupTransferDataSizeSetting() {
		this.grpTransferDataSizeSetting = new Group(this, SWT.NONE);
		// Three columns hold the 8-, 16- and 32-bit choices on one row, following the same
		// fixed-then-grabbing pattern.
		GridLayout glgrpTransferDataSizeSetting = new GridLayout(3, false);
		glgrpTransferDataSizeSetting.horizontalSpacing = 15;
		this.grpTransferDataSizeSetting.setLayout(glgrpTransferDataSizeSetting);
		this.grpTransferDataSizeSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.grpTransferDataSizeSetting.setText(Messages.DTCTransferDataSizeSetting);
		this.btn8bits = new Button(this.grpTransferDataSizeSetting, SWT.RADIO);
		GridData gdrdo8bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdrdo8bits.widthHint = colWidth;
		this.btn8bits.setLayoutData(gdrdo8bits);
		this.btn8bits.setText(Messages.DTC8bits);
		this.btn16bits = new Button(this.grpTransferDataSizeSetting, SWT.RADIO);
		GridData gdrdordo16bits = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdrdordo16bits.widthHint = colWidth;
		this.btn16bits.setLayoutData(gdrdordo16bits);
		this.btn16bits.setText(Messages.DTC16bits);
		this.btn32bits = new Button(this.grpTransferDataSizeSetting, SWT.RADIO);
		this.btn32bits.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		this.btn32bits.setText(Messages.DTC32bits);
	}

	/**
	 * create GroupInterruptSetting.
	 * @return void
	 */
	private void createGroupInterruptSetting() {
		this.grpInterruptSetting = new Group(this, SWT.NONE);
		// One column, so the two interrupt choices stack vertically, and neither gets a width
		// hint.
		GridLayout glgrpInterruptSetting = new GridLayout(1, false);
		glgrpInterruptSetting.horizontalSpacing = 15;
		this.grpInterruptSetting.setLayout(glgrpInterruptSetting);
		this.grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.grpInterruptSetting.setText(Messages.DTCInterruptSetting);
		this.rdoCompleted = new Button(this.grpInterruptSetting, SWT.RADIO);
		this.rdoCompleted.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		this.rdoCompleted.setText(Messages.DTCInterruptCompleted);
		this.rdoOnTransfer = new Button(this.grpInterruptSetting, SWT.RADIO);
		this.rdoOnTransfer.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		this.rdoOnTransfer.setText(Messages.DTCInterruptEachTime);
	}

	/**
	 * create GroupAreaSetting.
	 * @return void
	 */
	private void createGroupAreaSetting() {
		this.grpBlockrepeatAreaSetting = new Group(this, SWT.NONE);
		GridLayout glgrpBlockrepeatAreaSetting = new GridLayout(2, false);
		glgrpBlockrepeatAreaSetting.horizontalSpacing = 15;
		this.grpBlockrepeatAreaSetting.setLayout(glgrpBlockrepeatAreaSetting);
		this.grpBlockrepeatAreaSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.grpBlockrepeatAreaSetting.setText(Messages.DTCAreaSetting);
		// Destination is created before source, so it takes the left, fixed-width cell.
		this.rdoDestination = new Button(this.grpBlockrepeatAreaSetting, SWT.RADIO);
		GridData gdrdoDestination = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdrdoDestination.widthHint = colWidth;
		this.rdoDestination.setLayoutData(gdrdoDestination);
		this.rdoDestination.setText(Messages.DTCTransferDestination);
		this.rdoSource = new Button(this.grpBlockrepeatAreaSetting, SWT.RADIO);
		this.rdoSource.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		this.rdoSource.setText(Messages.DTCTransferSource);
	}

	/**
	 * create GroupWriteBackSetting.
	 * @return void
	 */
	private void createGroupWriteBackSetting() {
		// Built like the other groups, but setDispose removes it once initializeUI has finished
		// binding.
		this.grpWriteBackSetting = new Group(this, SWT.NONE);
		GridLayout glgrpWriteBackSetting = new GridLayout(2, false);
		glgrpWriteBackSetting.horizontalSpacing = 15;
		this.grpWriteBackSetting.setLayout(glgrpWriteBackSetting);
		this.grpWriteBackSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.grpWriteBackSetting.setText(Messages.DTCWriteBackSetting);
		this.rdoEnable = new Button(this.grpWriteBackSetting, SWT.RADIO);
		GridData gdrdoEnable = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdrdoEnable.widthHint = colWidth;
		this.rdoEnable.setLayoutData(gdrdoEnable);
		this.rdoEnable.setText(Messages.DTCWriteBackEnable);
		this.rdoDisable = new Button(this.grpWriteBackSetting, SWT.RADIO);
		this.rdoDisable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		this.rdoDisable.setText(Messages.DTCWriteBackDisable);
	}

	/**
	 * create GroupTransferAddressCountSetting.
	 * @return void
	 */
	private void createGroupTransferAddressCountSetting() {
		this.grpTransferAddressCount = new Group(this, SWT.NONE);
		// Three columns laid out as rows. Source and destination each get a label, an address text
		// and a sequence combo. Count and block size each get a label and a text. Total size gets
		// a label, a read-only text and the bytes label.
		GridLayout glgrpTransferAddressCount = new GridLayout(3, false);
		glgrpTransferAddressCount.horizontalSpacing = 15;
		this.grpTransferAddressCount.setLayout(glgrpTransferAddressCount);
		this.grpTransferAddressCount.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		this.grpTransferAddressCount.setText(Messages.DTCTransferAddressCountSetting);
		this.lblSourceAddress = new Label(this.grpTransferAddressCount, SWT.NONE);
		GridData gdlblSourceAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblSourceAddress.widthHint = colWidth;
		this.lblSourceAddress.setLayoutData(gdlblSourceAddress);
		this.lblSourceAddress.setText(Messages.DTCSourceAddress);
		this.txtSourceAddress = new Text(this.grpTransferAddressCount, SWT.BORDER);
		GridData gdtxtSourceAddress = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gdtxtSourceAddress.widthHint = colWidth;
		this.txtSourceAddress.setLayoutData(gdtxtSourceAddress);
		this.cmbSourceAddress = new Combo(this.grpTransferAddressCount, SWT.READ_ONLY);
		GridData gdcmbSourceAddress = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbSourceAddress.widthHint = colWidth;
		this.cmbSourceAddress.setLayoutData(gdcmbSourceAddress);
		this.lblDestinationAddress = new Label(this.grpTransferAddressCount, SWT.NONE);
		GridData gdlblDestinationAddress = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblDestinationAddress.widthHint = colWidth;
		this.lblDestinationAddress.setLayoutData(gdlblDestinationAddress);
		this.lblDestinationAddress.setText(Messages.DTCDestinationAddress);
		this.txtDestinationAddress = new Text(this.grpTransferAddressCount, SWT.BORDER);
		GridData gdtxtDestinationAddress = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gdtxtDestinationAddress.widthHint = colWidth;
		this.txtDestinationAddress.setLayoutData(gdtxtDestinationAddress);
		this.cmbDestinationAddress = new Combo(this.grpTransferAddressCount, SWT.READ_ONLY);
		GridData gdcmbDestinationAddress = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbDestinationAddress.widthHint = colWidth;
		this.cmbDestinationAddress.setLayoutData(gdcmbDestinationAddress);
		this.lblCount = new Label(this.grpTransferAddressCount, SWT.NONE);
		GridData gdlblCount = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblCount.widthHint = colWidth;
		this.lblCount.setLayoutData(gdlblCount);
		this.lblCount.setText(Messages.DTCCount);
		this.txtCount = new Text(this.grpTransferAddressCount, SWT.BORDER);
		// Spans two columns so the count row is complete without a third widget; block size below
		// does the same.
		GridData gdtxtCount = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdtxtCount.widthHint = colWidth;
		this.txtCount.setLayoutData(gdtxtCount);
		this.lblBlockSize = new Label(this.grpTransferAddressCount, SWT.NONE);
		GridData gdlblBlockSize = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblBlockSize.widthHint = colWidth;
		this.lblBlockSize.setLayoutData(gdlblBlockSize);
		this.lblBlockSize.setText(Messages.DTCBlockSize);
		this.txtBlockSize = new Text(this.grpTransferAddressCount, SWT.BORDER);
		GridData gdtxtBlockSize = new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1);
		gdtxtBlockSize.widthHint = colWidth;
		this.txtBlockSize.setLayoutData(gdtxtBlockSize);
		this.lblTotalTransferSize = new Label(this.grpTransferAddressCount, SWT.NONE);
		GridData gdlblTotalTransferSize = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdlblTotalTransferSize.widthHint = colWidth;
		this.lblTotalTransferSize.setLayoutData(gdlblTotalTransferSize);
		this.lblTotalTransferSize.setText(Messages.DTCTotalTransferSize);
		// Read-only, so the user cannot type a total; what it shows comes only from the bound
		// item.
		this.txtTransferSize = new Text(this.grpTransferAddressCount, SWT.BORDER | SWT.READ_ONLY);
		GridData gdtxtTotalTransferSize = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdtxtTotalTransferSize.widthHint = colWidth;
		this.txtTransferSize.setLayoutData(gdtxtTotalTransferSize);
		this.lblBytes = new Label(this.grpTransferAddressCount, SWT.NONE);
		GridData gdlblBytes = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdlblBytes.widthHint = colWidth;
		this.lblBytes.setLayoutData(gdlblBytes);
		this.lblBytes.setText(Messages.DTCBytes);
	}



	/**
	 * Initialize the current option.
	 * 
	 * @return void
	 */
	protected void initializeOption() {
		// itemIndex is the Level1 channel number, and it is assigned only when the allocatable is
		// an AbstractIP2DTCItem. installListener, updateActSourceEnable and refreshDTCItemTabs all
		// unbox it, so it must hold a value before any of them runs.
		if (this.getAllocatable() instanceof AbstractIP2DTCItem) {
			itemIndex = Integer.valueOf(((AbstractIP2DTCItem) this.getAllocatable()).getChannel(ChannelLevel.Level1));
		}
        // IOption.
        IAllocatableOptionSource options = this.getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
		// Activation source is read from the parent allocatable's options rather than this item's,
		// which is why only channel 0 is left able to edit it.
		this.optActSource = options.getOption("activationSource");
        // IOption.
        options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// The remaining options come from this item. Every one except writeBack must resolve,
		// because initializeUI dereferences them without a check.
		this.optChainTransferEnable = options.getOption("chainTransfer");
		this.optChainTransferSetting = options.getOption("chainTransferSetting");
		this.optTransferModeSetting = options.getOption("transferModeSetting");
		this.optTransferDataSizeSetting = options.getOption("transferDataSizeSetting");
		this.optInterruptSetting = options.getOption("interruptSetting");
		this.optAreaSetting = options.getOption("areaSetting");
		this.optWriteBackSetting = options.getOption("writeBack");
		this.optSourceAddress = options.getOption("sourceAddress");
		this.optSourceAddressSequence = options.getOption("sourceAddressSequence");
		this.optDestinationAddress = options.getOption("destinationAddress");
		this.optDestinationAddressSequence = options.getOption("destinationAddressSequence");
		this.optCountValue = options.getOption("transferCount");
		this.optBlockSize = options.getOption("transferBlockSize");
		// This is the last lookup. installListener runs after it because its immediate
		// selectionChanged call reads optChainTransferEnable and itemIndex.
		this.optTotalSize = options.getOption("transferTotalSize");
		// Add listener.
		this.installListener();
	}

	/**
	 * Initialize the UI.
	 * 
	 * @return void
	 */
	protected void initializeUI() {
		// Bind ComboActivationSource with optActSource.
		new LabelBindingOption(this.lblActivationSource, this.optActSource);
		// The label and the combo are both bound to the same whole option, not to a single item.
		new ComboBindingOption(this.cmbActivationSource, optActSource);
		// Runs after the combo binding. For any channel above 0 it disables the combo, leaving the
		// shared parent-level choice editable only from channel 0.
		this.updateActSourceEnable();

		// Each button is bound to one item looked up by id on its option. The button's parent
		// group decides which radios exclude each other.
		new CheckButtonBindingItem(this.btnChainTransferEnable, this.optChainTransferEnable.getItem("chainTransferEnable"));
		new RadioButtonBindingItem(this.rdoContinuous, this.optChainTransferSetting.getItem("chainTransferContinuous"));
		new RadioButtonBindingItem(this.rdoOnly, this.optChainTransferSetting.getItem("chainTransferRange"));
		new RadioButtonBindingItem(this.rdoNormalMode, this.optTransferModeSetting.getItem("transferModeNormal"));
		new RadioButtonBindingItem(this.rdoRepeatMode, this.optTransferModeSetting.getItem("transferModeRepeat"));
		new RadioButtonBindingItem(this.rdoBlockMode, this.optTransferModeSetting.getItem("transferModeBlock"));
		new RadioButtonBindingItem(this.btn8bits, this.optTransferDataSizeSetting.getItem("8bits"));
		new RadioButtonBindingItem(this.btn16bits, this.optTransferDataSizeSetting.getItem("16bits"));
		new RadioButtonBindingItem(this.btn32bits, this.optTransferDataSizeSetting.getItem("32bits"));
		// The completion-interrupt radio uses the DTC-specific binding, which also receives the
		// transfer-mode option. Its partner radio uses the plain binding.
		new RadioButtonBindingItemDTC(this.rdoCompleted, this.optTransferModeSetting, this.optInterruptSetting.getItem("interruptSettingCompleted"));
		new RadioButtonBindingItem(this.rdoOnTransfer, this.optInterruptSetting.getItem("interruptSettingOnTransfer"));
		new RadioButtonBindingItem(this.rdoDestination, this.optAreaSetting.getItem("areaSettingDestinationSide"));
		new RadioButtonBindingItem(this.rdoSource, this.optAreaSetting.getItem("areaSettingSourceSide"));
		// Write-back is the only option tested for null before its items are fetched.
		if(this.optWriteBackSetting != null) {
			new RadioButtonBindingItem(this.rdoEnable, this.optWriteBackSetting.getItem("writeBackEnable"));
			new RadioButtonBindingItem(this.rdoDisable, this.optWriteBackSetting.getItem("writeBackDisable"));
		}
		// Address, count and size items are cast to IDynamicItem for text binding. The cast throws
		// ClassCastException if an item is of another type.
		new TextBindingItem(this.txtSourceAddress, (IDynamicItem) this.optSourceAddress.getItem("sourceAddress"));
		// The sequence combos bind to the whole sequence option, while the texts beside them bind
		// to one item each.
		new ComboBindingOption(this.cmbSourceAddress, this.optSourceAddressSequence);
		new TextBindingItem(this.txtDestinationAddress, (IDynamicItem) this.optDestinationAddress.getItem("destinationAddress"));
		new ComboBindingOption(this.cmbDestinationAddress, this.optDestinationAddressSequence);		
		new TextBindingItem(this.txtCount, (IDynamicItem) this.optCountValue.getItem("transferCount"));
		new TextBindingItem(this.txtBlockSize, (IDynamicItem) this.optBlockSize.getItem("transferBlockSize"));
		new TextBindingItem(this.txtTransferSize, (IDynamicItem) this.optTotalSize.getItem("transferTotalSize"));
		// The bytes label is tied to the total-size option itself rather than to one of its items.
		new LabelEnableBindingToOptionEnable(this.lblBytes,this.optTotalSize);
		// Runs last, after the write-back radios may have been bound above.
		this.setDispose();
	}

	/**
	 * deinitialize Option.
	 * 
	 * @return void
	 */
	protected void deinitializeOption() {
		// Undoes the registration made in installListener, using the same listener instance held
		// in the field. It must run only after initializeOption has set optChainTransferEnable.
		this.optChainTransferEnable.removeSelectionListener(optChainTransferEnableSelectionListener);

	}

	/**
	 * deinitialize UI.
	 * 
	 * @return void
	 */
	protected void deinitializeUI() {

	}

	/**
	 * 
	 *	Class OptChainTransferEnableSelectionListener.
	 */
	protected class OptChainTransferEnableSelectionListener implements IOptionSelectionListener {

		/**
		 * selectionChanged.
		 * 
		 * @param event OptionSelectionEvent.
		 * @return void
		 */
		public void selectionChanged(OptionSelectionEvent event) {
			// The event argument is ignored and the option's current selection is read instead,
			// which is what allows installListener to call this with null.
			IItem select = optChainTransferEnable.getSelection();
			// A selection whose id is chainTransferEnable adds a tab for the next channel. Any
			// other selection removes tabs starting from this channel, as refreshDTCItemTabs
			// shows.
			refreshDTCItemTabs(select.getId().equals("chainTransferEnable"));
		}

	}

	/**
	 * optChainTransferEnableSelectionListener.
	 */
	protected OptChainTransferEnableSelectionListener optChainTransferEnableSelectionListener = new OptChainTransferEnableSelectionListener();

	
	/**
	 * refresh DTCItemTabs
	 * @param chainEnable boolean.
	 * @return void
	 */
	protected void refreshDTCItemTabs(boolean chainEnable) {
	
		if(chainEnable) {
			// For example, channel 2 with chain transfer on asks the parent for a tab at channel
			// 3.
			this.parentComposite.addDTCItemTab(itemIndex.intValue()+1);
		} else {
			// Passes this channel's own index, unlike the add branch, which passes the next one.
			// What is actually removed is decided by the parent composite.
			this.parentComposite.removeDTCItemTabs(itemIndex);
		}
	
	}
	
	/**
	 * set Dispose.
	 * @return void
	 */
	protected void setDispose() {
		// Disposing the group also disposes its two radio buttons, and it no longer takes part in
		// this composite's layout.
		this.grpWriteBackSetting.dispose();
	}
	
	/**
	 * Install listener.
	 * 
	 * @return void
	 */
	protected void installListener() {

		// Runs the handler once before registering, so the tabs match the option's state at
		// startup. A stored checked state, for example, adds the next channel's tab at once.
		this.optChainTransferEnableSelectionListener.selectionChanged(null);

		// Registered after the direct call. deinitializeOption later removes this same instance.
		this.optChainTransferEnable.addSelectionListener(optChainTransferEnableSelectionListener);

	}
	
	/**
	 * updateActSourceEnable.
	 * @return void
	 */
	public void updateActSourceEnable() {
		// Channel 0 keeps the combo enabled and every higher channel disables it. No code in this
		// class ever re-enables it.
		if(itemIndex.intValue()>0) {
			this.cmbActivationSource.setEnabled(false);
		}
	}

}
