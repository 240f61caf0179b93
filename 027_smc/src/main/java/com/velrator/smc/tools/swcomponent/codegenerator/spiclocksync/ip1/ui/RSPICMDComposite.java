/*
 * Builds the SWT panel for one RSPI command frame and keeps its combos and the model options in
 * step in both directions. The constructor lays out the rows shared by every mode, each a Label
 * followed by its Combo. initializeOption reads the parent RSPI's Mode, adds the four master rows
 * when needed, loads the options, fills the combos and registers option listeners that push model
 * changes into the combos; initializeUI registers combo listeners that write user choices back.
 * The DataLen list is rebuilt from the parent's BufWid and Swap settings, and an error marker
 * appears when the current length does not fit them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.OPCmbOptionSelection;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;

/**
 * This is the display class for the RSPI_CMDn parameters: the configuration of one command frame
 * of the command sequence. Clock synchronous operation has no slave select, so only the data,
 * clock and, for a master, the divider and delay settings are shown.
 */
public class RSPICMDComposite extends AbstractComposite {
	// define the list of items for the combo box beside the strings in the enum definition
	protected List<String> itemsDataLen = new ArrayList<String>();
	protected List<String> itemsFormat = new ArrayList<String>();
	protected List<String> itemsCPha = new ArrayList<String>();
	protected List<String> itemsCPol = new ArrayList<String>();
	protected List<String> itemsBRDiv = new ArrayList<String>();
	protected List<String> itemsClkDelay = new ArrayList<String>();
	protected List<String> itemsNegDelay = new ArrayList<String>();
	protected List<String> itemsNextDelay = new ArrayList<String>();

	/**
	 * Mode belongs to the parent allocatable and is read once in initializeOption; it is not
	 * listened to here, so a later mode change does not add or remove the master rows.
	 */
	protected IOption optMode;
	/**
	 * True when Mode is VAL_MFULL or VAL_MTX; every master-only widget, option and listener is
	 * created, used and removed only under this flag, and stays null otherwise.
	 */
	protected boolean isMaster;

	protected Label lblDataLen;
	protected Combo cmbDataLen;
	protected Label lblFormat;
	protected Combo cmbFormat;
	protected Label lblCPha;
	protected Combo cmbCPha;
	protected Label lblCPol;
	protected Combo cmbCPol;
	/**
	 * The BRDiv, ClkDelay, NegDelay and NextDelay widgets exist only after addMasterLayout, so
	 * they are null on a slave panel.
	 */
	protected Label lblBRDiv;
	protected Combo cmbBRDiv;
	protected Label lblClkDelay;
	protected Combo cmbClkDelay;
	protected Label lblNegDelay;
	protected Combo cmbNegDelay;
	protected Label lblNextDelay;
	protected Combo cmbNextDelay;

	/**
	 * Error marker beside the DataLen combo, driven only by updateDataLen.
	 */
	protected MyControlDecoration eDataLen;

	protected IOption optDataLen;
	protected IOption optFormat;
	protected IOption optCPha;
	protected IOption optCPol;
	protected IOption optBRDiv;
	protected IOption optClkDelay;
	protected IOption optNegDelay;
	protected IOption optNextDelay;
	/**
	 * Swap and BufWid come from the parent allocatable, not this command; optSwap may be null, so
	 * each use of it is guarded.
	 */
	protected IOption optSwap;
	protected IOption optBufWid;

	protected IOptionSelectionListener optDataLenSelectionChanged;
	protected IOptionSelectionListener optFormatSelectionChanged;
	protected IOptionSelectionListener optCPhaSelectionChanged;
	protected IOptionSelectionListener optCPolSelectionChanged;
	protected IOptionSelectionListener optBRDivSelectionChanged;
	protected IOptionSelectionListener optClkDelaySelectionChanged;
	protected IOptionSelectionListener optNegDelaySelectionChanged;
	protected IOptionSelectionListener optNextDelaySelectionChanged;
	/**
	 * One instance is registered on both BufWid and Swap, so deinitializeOption can remove that
	 * same instance from each.
	 */
	protected IOptionSelectionListener optBufWidSwapSelectionChanged;

	/**
	 * This constructor will create the GUI widget for the RSPI CMD parameter configuration.
	 * @param parent - the parent composite
	 * @param style - the style bit for the composite
	 */
	public RSPICMDComposite(Composite parent, int style) {
		super(parent, style);
		// Two columns, so the order in which widgets are created decides the rows: each Label must
		// be followed by its Combo or every later row shifts.
		GridLayout glgrpCMD = new GridLayout(2, false);
		glgrpCMD.marginRight = 15;
		glgrpCMD.verticalSpacing = 7;
		glgrpCMD.marginTop = 5;
		glgrpCMD.marginBottom = 5;
		glgrpCMD.horizontalSpacing = 20;
		setLayout(glgrpCMD);
		// Fills the parent's width but keeps its natural height.
		setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));

		// Data Length selection
		lblDataLen = new Label(this, SWT.NONE);
		lblDataLen.setText(Constants.ALIGN_KID);
		GridData gdLblDataLen = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The width is measured while the label still holds ALIGN_KID, so the column lines up
		// with the RSPI page.
		gdLblDataLen.widthHint = lblDataLen.computeSize(SWT.DEFAULT, SWT.DEFAULT).x - 15;
		lblDataLen.setLayoutData(gdLblDataLen);
		lblDataLen.setText(Messages.textlblDataLen);
		cmbDataLen = new Combo(this, SWT.READ_ONLY);
		// This placeholder item only sizes the combo; the real items replace it once the options
		// are loaded.
		cmbDataLen.setItems(new String[] { Constants.COMBO_LEN });
		GridData gdcmbDataLen = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The fixed width comes from the placeholder item, so it does not change when
		// updateDataLen later puts shorter or longer names in the list.
		gdcmbDataLen.widthHint = cmbDataLen.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		cmbDataLen.setLayoutData(gdcmbDataLen);
		// Starts hidden; only updateDataLen shows or hides it.
		eDataLen = new MyControlDecoration(cmbDataLen, SWT.RIGHT | SWT.CENTER, this);
		eDataLen.hide();
		// The image and text are set while hidden, so show only has to make the marker visible.
		eDataLen.setImage(ResourceManager.getPluginImage(Constants.PLUGIN_ID, Constants.ERROR_PATH));
		// The "xxx" in the message becomes the Swap and BufWid label names joined by "/", the two
		// settings that limit the data length.
		eDataLen.setDescriptionText(Messages.errInvalidSetting.replace("xxx",
				Messages.textlblSwap + "/" + Messages.textlblBufWid));

		// Format selection
		lblFormat = new Label(this, SWT.NONE);
		lblFormat.setText(Messages.textlblFormat);
		cmbFormat = new Combo(this, SWT.READ_ONLY);
		// Unlike DataLen, these combos fill their cell instead of using a width hint.
		cmbFormat.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// CPha selection
		lblCPha = new Label(this, SWT.NONE);
		lblCPha.setText(Messages.textlblCPha);
		cmbCPha = new Combo(this, SWT.READ_ONLY);
		cmbCPha.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// CPol selection
		lblCPol = new Label(this, SWT.NONE);
		lblCPol.setText(Messages.textlblCPol);
		cmbCPol = new Combo(this, SWT.READ_ONLY);
		cmbCPol.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}

	/**
	 * Appends the four master rows after CPol, because SWT lays out children in creation order;
	 * only initializeOption calls it, and only when isMaster is true.
	 */
	protected void addMasterLayout() {
		// Div selection
		lblBRDiv = new Label(this, SWT.NONE);
		lblBRDiv.setText(Messages.textlblBRDiv);
		cmbBRDiv = new Combo(this, SWT.READ_ONLY);
		cmbBRDiv.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Clock Delay selection
		lblClkDelay = new Label(this, SWT.NONE);
		lblClkDelay.setText(Messages.textlblClkDelay);
		cmbClkDelay = new Combo(this, SWT.READ_ONLY);
		cmbClkDelay.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Negate Delay selection
		lblNegDelay = new Label(this, SWT.NONE);
		lblNegDelay.setText(Messages.textlblNegateDelay);
		cmbNegDelay = new Combo(this, SWT.READ_ONLY);
		cmbNegDelay.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Next Delay selection
		lblNextDelay = new Label(this, SWT.NONE);
		lblNextDelay.setText(Messages.textlblNextDelay);
		cmbNextDelay = new Combo(this, SWT.READ_ONLY);
		cmbNextDelay.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	}

	/**
	 * Reads BufWid, Swap and Mode from the parent allocatable, and the per-command options from
	 * this allocatable. Swap may be absent.
	 */
	protected void initializeOption() {
		// The command allocatable's parent is the RSPI channel, which holds BufWid, Swap and Mode
		// for all its commands.
		IAllocatableOptionSource parentOptions = getAllocatable()
				.getParent().getAdapter(IAllocatableOptionSource.class);

		optBufWid = parentOptions.getOption(Constants.OPT_BUFWID);
		optSwap = parentOptions.getOption(Constants.OPT_SWAP);

		optMode = parentOptions.getOption(Constants.OPT_MODE);
		// For example, a Mode with VAL_MTX active gives a master panel even though it only
		// transmits.
		isMaster = optMode.isActive(Constants.VAL_MFULL) || optMode.isActive(Constants.VAL_MTX);

		// create the layout for master mode
		if (isMaster)
			addMasterLayout();

		// The order matters: options must be fetched before their item lists are read, the lists
		// filled before the combos get them, and the combos filled before the listeners select an
		// entry in them.
		getOptions();
		getComboItems();
		setComboItems();
		loadOptionAndMutexAction();

		// Registered after loadOptionAndMutexAction; the first DataLen update has already run
		// through the DataLen listener's initial call, so no extra call is needed here.
		optBufWidSwapSelectionChanged = new BufWidSwapOptionSelection();
		optBufWid.addSelectionListener(optBufWidSwapSelectionChanged);
		if (optSwap != null) {
			optSwap.addSelectionListener(optBufWidSwapSelectionChanged);
		}
	}

	/**
	 * Get the option from model. Master-only options stay null for a slave.
	 */
	protected void getOptions() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// The per-command options come from this allocatable, unlike BufWid, Swap and Mode.
		optDataLen = options.getOption(Constants.OPT_DATALEN);
		optFormat = options.getOption(Constants.OPT_FORMAT);
		optCPha = options.getOption(Constants.OPT_CPHA);
		optCPol = options.getOption(Constants.OPT_CPOL);

		// Uses isMaster, so this must run after initializeOption sets it.
		if (isMaster) {
			optBRDiv = options.getOption(Constants.OPT_BRDIV);
			optClkDelay = options.getOption(Constants.OPT_CLKDL);
			optNegDelay = options.getOption(Constants.OPT_NEGATEDL);
			optNextDelay = options.getOption(Constants.OPT_NEXTDL);
		}
	}

	protected void getComboItems() {
		// Each call fills one item list from its option and value set; setComboItems copies the
		// lists in order, so list order is combo index order.
		Constants.getOptComboItems(optDataLen, itemsDataLen, IP1Constants.VALS_DATALEN);
		Constants.getOptComboItems(optFormat, itemsFormat, IP1Constants.VALS_FORMAT);
		Constants.getOptComboItems(optCPha, itemsCPha, IP1Constants.VALS_CPHA);
		Constants.getOptComboItems(optCPol, itemsCPol, IP1Constants.VALS_CPOL);

		if (isMaster) {
			Constants.getOptComboItems(optBRDiv, itemsBRDiv, IP1Constants.VALS_BRDIV);
			Constants.getOptComboItems(optClkDelay, itemsClkDelay, IP1Constants.VALS_CLKDL);
			Constants.getOptComboItems(optNegDelay, itemsNegDelay, IP1Constants.VALS_NEGATEDL);
			Constants.getOptComboItems(optNextDelay, itemsNextDelay, IP1Constants.VALS_NEXTDL);
		}
	}

	protected void setComboItems() {
		// The DataLen items set here are replaced again by updateDataLen when
		// loadOptionAndMutexAction runs the DataLen listener.
		cmbDataLen.setItems(itemsDataLen.toArray(new String[0]));
		cmbFormat.setItems(itemsFormat.toArray(new String[0]));
		cmbCPha.setItems(itemsCPha.toArray(new String[0]));
		cmbCPol.setItems(itemsCPol.toArray(new String[0]));

		if (isMaster) {
			cmbBRDiv.setItems(itemsBRDiv.toArray(new String[0]));
			cmbClkDelay.setItems(itemsClkDelay.toArray(new String[0]));
			cmbNegDelay.setItems(itemsNegDelay.toArray(new String[0]));
			cmbNextDelay.setItems(itemsNextDelay.toArray(new String[0]));
		}
	}

	/**
	 * Load the combo item (option) based on current option selection. Each listener is run once
	 * with no event so the combo shows the current state, then registered for later changes.
	 */
	protected void loadOptionAndMutexAction() {
		// DataLen gets its own listener instead of OPCmbOptionSelection, because its list and
		// error marker also depend on BufWid and Swap.
		optDataLenSelectionChanged = new DataLenOptionSelection();
		optDataLenSelectionChanged.selectionChanged(null);
		optDataLen.addSelectionListener(optDataLenSelectionChanged);

		optFormatSelectionChanged = new OPCmbOptionSelection(optFormat, cmbFormat);
		optFormatSelectionChanged.selectionChanged(null);
		optFormat.addSelectionListener(optFormatSelectionChanged);

		optCPhaSelectionChanged = new OPCmbOptionSelection(optCPha, cmbCPha);
		optCPhaSelectionChanged.selectionChanged(null);
		optCPha.addSelectionListener(optCPhaSelectionChanged);

		optCPolSelectionChanged = new OPCmbOptionSelection(optCPol, cmbCPol);
		optCPolSelectionChanged.selectionChanged(null);
		optCPol.addSelectionListener(optCPolSelectionChanged);

		if (isMaster) {
			optBRDivSelectionChanged = new OPCmbOptionSelection(optBRDiv, cmbBRDiv);
			optBRDivSelectionChanged.selectionChanged(null);
			optBRDiv.addSelectionListener(optBRDivSelectionChanged);

			optClkDelaySelectionChanged = new OPCmbOptionSelection(optClkDelay, cmbClkDelay);
			optClkDelaySelectionChanged.selectionChanged(null);
			optClkDelay.addSelectionListener(optClkDelaySelectionChanged);

			optNegDelaySelectionChanged = new OPCmbOptionSelection(optNegDelay, cmbNegDelay);
			optNegDelaySelectionChanged.selectionChanged(null);
			optNegDelay.addSelectionListener(optNegDelaySelectionChanged);

			optNextDelaySelectionChanged = new OPCmbOptionSelection(optNextDelay, cmbNextDelay);
			optNextDelaySelectionChanged.selectionChanged(null);
			optNextDelay.addSelectionListener(optNextDelaySelectionChanged);
		}
	}

	/**
	 * Must mirror initializeOption: it removes the same listener instances under the same
	 * conditions.
	 */
	protected void deinitializeOption() {
		// Removes from BufWid and Swap the instance added in initializeOption, under the same null
		// check on optSwap.
		optBufWid.removeSelectionListener(optBufWidSwapSelectionChanged);
		if (optSwap != null) {
			optSwap.removeSelectionListener(optBufWidSwapSelectionChanged);
		}
		optDataLen.removeSelectionListener(optDataLenSelectionChanged);
		optFormat.removeSelectionListener(optFormatSelectionChanged);
		optCPha.removeSelectionListener(optCPhaSelectionChanged);
		optCPol.removeSelectionListener(optCPolSelectionChanged);

		// isMaster still holds the value set by initializeOption, so the master listeners are
		// removed exactly when they were added.
		if (isMaster) {
			optBRDiv.removeSelectionListener(optBRDivSelectionChanged);
			optClkDelay.removeSelectionListener(optClkDelaySelectionChanged);
			optNegDelay.removeSelectionListener(optNegDelaySelectionChanged);
			optNextDelay.removeSelectionListener(optNextDelaySelectionChanged);
		}
	}

	/**
	 * Covers the combo-to-option direction; initializeOption covers option-to-combo. The master
	 * combos exist only after initializeOption, and with isMaster still false they would get no
	 * listeners, so initializeOption has to run first.
	 */
	protected void initializeUI() {
		cmbDataLen.addSelectionListener(cmbDataLenSelectionListener);
		cmbFormat.addSelectionListener(cmbFormatSelectionListener);
		cmbCPha.addSelectionListener(cmbCPhaSelectionListener);
		cmbCPol.addSelectionListener(cmbCPolSelectionListener);

		if (isMaster) {
			cmbBRDiv.addSelectionListener(cmbBRDivSelectionListener);
			cmbClkDelay.addSelectionListener(cmbClkDelaySelectionListener);
			cmbNegDelay.addSelectionListener(cmbNegDelaySelectionListener);
			cmbNextDelay.addSelectionListener(cmbNextDelaySelectionListener);
		}
	}

	protected void deinitializeUI() {
		cmbDataLen.removeSelectionListener(cmbDataLenSelectionListener);
		cmbFormat.removeSelectionListener(cmbFormatSelectionListener);
		cmbCPha.removeSelectionListener(cmbCPhaSelectionListener);
		cmbCPol.removeSelectionListener(cmbCPolSelectionListener);

		if (isMaster) {
			cmbBRDiv.removeSelectionListener(cmbBRDivSelectionListener);
			cmbClkDelay.removeSelectionListener(cmbClkDelaySelectionListener);
			cmbNegDelay.removeSelectionListener(cmbNegDelaySelectionListener);
			cmbNextDelay.removeSelectionListener(cmbNextDelaySelectionListener);
		}
	}

	protected SelectionAdapter cmbDataLenSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// Writes the user's DataLen choice back to optDataLen using the same value set the
			// DataLen items were built from.
			Constants.changeComboSelection(optDataLen, cmbDataLen, IP1Constants.VALS_DATALEN);
		}
	};

	protected SelectionAdapter cmbFormatSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optFormat, cmbFormat, IP1Constants.VALS_FORMAT);
		}
	};

	protected SelectionAdapter cmbCPhaSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optCPha, cmbCPha, IP1Constants.VALS_CPHA);
		}
	};

	protected SelectionAdapter cmbCPolSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optCPol, cmbCPol, IP1Constants.VALS_CPOL);
		}
	};

	protected SelectionAdapter cmbBRDivSelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optBRDiv, cmbBRDiv, IP1Constants.VALS_BRDIV);
		}
	};

	protected SelectionAdapter cmbClkDelaySelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optClkDelay, cmbClkDelay, IP1Constants.VALS_CLKDL);
		}
	};

	protected SelectionAdapter cmbNegDelaySelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optNegDelay, cmbNegDelay, IP1Constants.VALS_NEGATEDL);
		}
	};

	protected SelectionAdapter cmbNextDelaySelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			Constants.changeComboSelection(optNextDelay, cmbNextDelay, IP1Constants.VALS_NEXTDL);
		}
	};

	/**
	 * Any DataLen change re-runs the list rebuild, so the error marker follows the new selection.
	 */
	protected class DataLenOptionSelection implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// The event is ignored, which is why loadOptionAndMutexAction can call this with null.
			updateDataLen();
		}

	}

	/**
	 * A change of the parent's BufWid or Swap revalidates this command's DataLen list and marker,
	 * though DataLen itself did not change.
	 */
	protected class BufWidSwapOptionSelection implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Same work as a DataLen change: the list and marker depend on all three settings.
			updateDataLen();
		}

	}

	/**
	 * Rebuilds the DataLen list from the BufWid and Swap settings. If the current selection is
	 * not allowed, it is kept at index 0 so the combo still shows it, and the error marker is
	 * shown.
	 */
	protected void updateDataLen() {
		// Taken before the list is cleared, so the current name can be put back at index 0 when it
		// is not allowed.
		String item = optDataLen.getSelection().getName();
		boolean error = false;
		itemsDataLen.clear();

		// Swap counts as on only when the option exists and VAL_ENABLE is active; a missing Swap
		// takes the else branch.
		if (optSwap != null && optSwap.isActive(Constants.VAL_ENABLE)) {
			if (optBufWid.isActive(Constants.VAL_BYTE)) {
				// Swap with Byte width allows no length at all.
				itemsDataLen.add(0, item);
				error = true;
			} else if (optBufWid.isActive(Constants.VAL_WORD)) {
				// With Swap on and Word width only 16-bit is allowed; for example, with 8-bit
				// selected the list becomes the 8-bit name followed by the 16-bit name, and the
				// marker shows.
				itemsDataLen.add(optDataLen.getItem(Constants.VAL_16BIT).getName());
				if (!optDataLen.isActive(Constants.VAL_16BIT)) {
					itemsDataLen.add(0, item);
					error = true;
				}
			} else { // 32-bit
				itemsDataLen.add(optDataLen.getItem(Constants.VAL_16BIT).getName());
				itemsDataLen.add(optDataLen.getItem(Constants.VAL_32BIT).getName());
				// With Swap on and 32-bit width, 16-bit and 32-bit are allowed; any other length
				// is kept at index 0 and flagged.
				if (!(optDataLen.isActive(Constants.VAL_16BIT) || optDataLen.isActive(Constants.VAL_32BIT))) {
					itemsDataLen.add(0, item);
					error = true;
				}
			}
		} else {
			if (optBufWid.isActive(Constants.VAL_BYTE)) {
				// With Swap off and Byte width only 8-bit is allowed.
				itemsDataLen.add(optDataLen.getItem(Constants.VAL_8BIT).getName());
				if (!optDataLen.isActive(Constants.VAL_8BIT)) {
					itemsDataLen.add(0, item);
					error = true;
				}
			} else if (optBufWid.isActive(Constants.VAL_WORD)) {
				// Without Swap, Word width takes the VALS_DATAWORD set; 20-, 24- and 32-bit
				// selections are then shown ahead of it and flagged. For example, a 24-bit
				// selection gives the 24-bit name at index 0 followed by the word-width items.
				Constants.getOptComboItems(optDataLen, itemsDataLen, IP1Constants.VALS_DATAWORD);
				if (optDataLen.isActive(Constants.VAL_20BIT) || optDataLen.isActive(Constants.VAL_24BIT)
						|| optDataLen.isActive(Constants.VAL_32BIT)) {
					itemsDataLen.add(0, item);
					error = true;
				}
			} else { // 32-bit
				// 32-bit width without Swap allows the full length set, so this case never sets
				// the error.
				Constants.getOptComboItems(optDataLen, itemsDataLen, IP1Constants.VALS_DATALEN);
			}
		}

		// Replacing the items clears the combo's selection, so it must be selected again below.
		cmbDataLen.setItems(itemsDataLen.toArray(new String[0]));
		// If the item is missing, indexOf returns -1 and SWT's select ignores it.
		int index = cmbDataLen.indexOf(item);
		cmbDataLen.select(index);
		// The marker is updated on every rebuild, so it also hides again as soon as BufWid, Swap
		// or DataLen makes the selection valid.
		if (error)
			eDataLen.show();
		else
			eDataLen.hide();
	}

}
