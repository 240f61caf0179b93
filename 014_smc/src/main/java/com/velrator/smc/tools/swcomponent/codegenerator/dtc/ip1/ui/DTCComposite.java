/*
 * Builds and drives an SWT settings panel for a DTC component: a first tab of general options
 * (transfer read skip, address mode, vector base address) followed by one tab per "DTC_Item" child
 * of the allocatable. Option listeners fill the two combos from the model, and combo selection
 * listeners write the user's choice back to those options. Base-address text is pushed into a
 * dynamic item, validated against an inclusive range and 1 KB alignment, and written to tags in
 * zero-padded hex. Only one item composite exists at a time; switching tabs disposes it and
 * rebuilds the one for the selected tab. The expected call order is construction, then
 * initializeOption, then initializeUI, with the matching deinitialize methods undoing them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.ui;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.TextErrorType;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.AbstractDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.IP1DTCConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class DTCComposite extends AbstractComposite {

	/**
	 * The composite for the DTC item tab currently shown; it is disposed and recreated on each tab
	 * switch to a non-base tab.
	 */
	protected Composite tabItemUI;

	/* Basic Define UI */
	protected TabFolder tabFolder;
	
	protected Group grpGeneralSetting;
	protected Composite compGeneralSetting;
	protected Label lblTransferDataRead;
	protected Label lblAddressMode;
	protected Label lblDtcVectorBase;
	protected Combo cmbTransferSkip;
	protected Combo comboAddressMode;
	protected Text txtDtcVectorBase;

	/**
	 * Error decoration beside the base-address field, shown while the text is invalid and hidden
	 * otherwise.
	 */
	protected MyControlDecoration txtDtcVectorBaseErr;

	protected IOption optTransferSkip;
	protected IOption optAddressMode;

	protected IDynamicItem itemBaseAddressValue;

	public IMessageService messageService;

	// DTC Configuration
	protected SortedMap<String, Composite> dTCItemCompControls = new TreeMap<String, Composite>();
	/**
	 * Keyed by tab name ("DTC0", "DTC1", ...), so its size is the number of DTC item tabs and
	 * becomes the transfer chain length.
	 */
	protected SortedMap<String, TabItem> dTCTabs = new TreeMap<String, TabItem>();

	/**
	 * Inclusive bounds for the vector base address; subclasses may change them through the setters
	 * before validation runs.
	 */
	protected int baseAddressMin = 0x00000000;
	protected int baseAddressMax = 0x0003FFFF;

	protected Integer nextInitItem = 0;
	protected boolean nextInit = false;
	/**
	 * Set true only after the text passed validation and the "dtcBaseAddress" tag was written,
	 * false after a failed validation.
	 */
	protected boolean validBaseAddressChange = false;

	protected IDynamicItem optdtcTransferChainLength;

	private CmbDTCReadSkipEnableSelectionListener cmbDTCReadSkipEnableSelectionListener = new CmbDTCReadSkipEnableSelectionListener();
	private CmbAddressModeSelectionListener cmbAddressModeSelectionListener = new CmbAddressModeSelectionListener();

	private TxtDtcBaseAddressModifyListener txtDtcBaseAddressModifyListener = new TxtDtcBaseAddressModifyListener();
	private TxtDtcBaseAddressMouseListener txtDtcBaseAddressMouseListener = new TxtDtcBaseAddressMouseListener();

	private OptDTCTransferSkipSelectionListener optDTCTransferSkipSelectionListener = new OptDTCTransferSkipSelectionListener();
	private OptAddressModeSelectionListener optAddressModeSelectionListener = new OptAddressModeSelectionListener();

	private ItemBaseAddressValueInputListener itemBaseAddressValueInputListener = new ItemBaseAddressValueInputListener();

	private TabFolderSelectioinAdapter tabFolderSelectioinAdapter = new TabFolderSelectioinAdapter();

	private IAllocatableOptionSource options;

	/**
	 * Every combo and the text field take the same width hint: the pixel width of the
	 * full-address-mode label plus 0x19, so the widest expected entry fits.
	 */
	public DTCComposite(Composite parent, int style) {
		super(parent, style);
		String firstColWidthStr = Messages.DTCFullAddressMode;
		int colWidth = 0x96;
		GC gc = new GC(parent);
		colWidth = gc.textExtent(firstColWidthStr).x + 0x19;
		// The GC holds a native graphics resource and is disposed as soon as the text width has
		// been measured.
		gc.dispose();

		this.setLayout(new GridLayout(1, false));

		tabFolder = new TabFolder(this, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		TabItem tbtPORTSelection = new TabItem(tabFolder, SWT.NONE);
		tbtPORTSelection.setText(Messages.DTCBaseSetting);

		compGeneralSetting = new Composite(tabFolder, SWT.NONE);

		tbtPORTSelection.setControl(compGeneralSetting);

		GridLayout glCompGeneralSetting = new GridLayout(2, false);
		glCompGeneralSetting.horizontalSpacing = 15;
		compGeneralSetting.setLayout(glCompGeneralSetting);

		grpGeneralSetting = new Group(compGeneralSetting, SWT.NONE);
		grpGeneralSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 2));

		GridLayout glGrpGeneralSetting = new GridLayout(2, false);
		glGrpGeneralSetting.marginHeight = 15;
		glGrpGeneralSetting.marginWidth = 15;
		glGrpGeneralSetting.verticalSpacing = 15;
		glGrpGeneralSetting.horizontalSpacing = 15;
		grpGeneralSetting.setLayout(glGrpGeneralSetting);

		lblTransferDataRead = new Label(grpGeneralSetting, SWT.NONE);
		lblTransferDataRead.setText(Messages.DTCTransferDataReadSkip);

		cmbTransferSkip = new Combo(grpGeneralSetting, SWT.READ_ONLY);
		GridData gdCmbTransferSkip = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCmbTransferSkip.widthHint = colWidth;
		cmbTransferSkip.setLayoutData(gdCmbTransferSkip);

		lblAddressMode = new Label(grpGeneralSetting, SWT.NONE);
		lblAddressMode.setText(Messages.DTCAddressMode);

		comboAddressMode = new Combo(grpGeneralSetting, SWT.READ_ONLY);
		GridData gdComboAddressMode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdComboAddressMode.widthHint = colWidth;
		comboAddressMode.setLayoutData(gdComboAddressMode);

		lblDtcVectorBase = new Label(grpGeneralSetting, SWT.NONE);
		lblDtcVectorBase.setText(Messages.DTCVectorBaseAddress);

		txtDtcVectorBase = new Text(grpGeneralSetting, SWT.BORDER);
		GridData gdTxtDtcVectorBase = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdTxtDtcVectorBase.widthHint = colWidth;
		txtDtcVectorBase.setLayoutData(gdTxtDtcVectorBase);

		txtDtcVectorBaseErr = new MyControlDecoration(txtDtcVectorBase, SWT.RIGHT | SWT.CENTER, grpGeneralSetting);
		// Starts hidden; it only appears once validation reports an error.
		txtDtcVectorBaseErr.hide();
		txtDtcVectorBaseErr.setImage(ResourceManager.getPluginImage("com.velrator.smc.tools.swcomponent.codegenerator.dtc",
				"resource/icons/icon_error.png"));

		tabFolder.setFocus();
	}

	/**
	 * Must run before initializeUI, because the UI listeners write through the options fetched
	 * here. Each option listener is called once with a null event to fill its combo from the
	 * current model state, then registered for later changes.
	 */
	protected void initializeOption() {
		options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		messageService = Activator.getInstance().getService(IMessageService.class);

		optdtcTransferChainLength = (IDynamicItem) options.getOption("dtcTransferChainLength").getSelection();

		optTransferSkip = options.getOption("transferSkip");
		optAddressMode = options.getOption("addressMode");

		itemBaseAddressValue = (IDynamicItem) options.getOption("dtcBaseAddress").getSelection();

		optDTCTransferSkipSelectionListener.selectionChanged(null);
		optTransferSkip.addSelectionListener(optDTCTransferSkipSelectionListener);

		optAddressModeSelectionListener.selectionChanged(null);
		optAddressMode.addSelectionListener(optAddressModeSelectionListener);

		initializeOptionPart();
	}

	/**
	 * Runs the base-address validation once against whatever the field holds, then keeps it in
	 * sync with later item input changes.
	 */
	protected void initializeOptionPart() {
		itemBaseAddressValueInputListener.inputChanged(null);
		itemBaseAddressValue.addInputListener(itemBaseAddressValueInputListener);
	}

	protected void setBaseAddressMin(int baseAddressMin) {
		this.baseAddressMin = baseAddressMin;
	}

	protected void setBaseAddressMax(int baseAddressMax) {
		this.baseAddressMax = baseAddressMax;
	}

	public boolean isValidBaseAddressChange() {
		return validBaseAddressChange;
	}

	/**
	 * Reverses initializeOption by removing the option and item listeners it added.
	 */
	protected void deinitializeOption() {
		deinitializeOptionPart();
		itemBaseAddressValue.removeInputListener(itemBaseAddressValueInputListener);
	}

	protected void deinitializeOptionPart() {
		optTransferSkip.removeSelectionListener(optDTCTransferSkipSelectionListener);
		optAddressMode.removeSelectionListener(optAddressModeSelectionListener);
	}

	/**
	 * Listeners are attached before the DTC sub-tabs are built, so changes made while the tabs are
	 * created already reach the options.
	 */
	protected void initializeUI() {
		cmbTransferSkip.addSelectionListener(cmbDTCReadSkipEnableSelectionListener);
		comboAddressMode.addSelectionListener(cmbAddressModeSelectionListener);
		txtDtcVectorBase.addModifyListener(txtDtcBaseAddressModifyListener);

		initializeUIPart1();
		nextInit = false;

		initializeDTCSubTab();
	}

	protected void initializeUIPart1() {
		txtDtcVectorBase.addMouseListener(txtDtcBaseAddressMouseListener);
	}

	/**
	 * Clearing both combos matters: the option listeners only fill a combo while it is empty, so
	 * the next initialization repopulates them.
	 */
	protected void deinitializeUI() {
		cmbTransferSkip.removeSelectionListener(cmbDTCReadSkipEnableSelectionListener);
		cmbTransferSkip.removeAll();

		comboAddressMode.removeSelectionListener(cmbAddressModeSelectionListener);
		comboAddressMode.removeAll();

		txtDtcVectorBase.removeModifyListener(txtDtcBaseAddressModifyListener);
		txtDtcVectorBase.removeMouseListener(txtDtcBaseAddressMouseListener);

		tabFolder.removeSelectionListener(tabFolderSelectioinAdapter);
	}

	/**
	 * Walks children "DTC_Item0", "DTC_Item1", ... until the first missing index, adding one tab
	 * per child. It then builds the composite for tab index 1 (the first DTC tab, after the base
	 * tab), so at least one DTC item child is expected.
	 */
	protected void initializeDTCSubTab() {
		Allocatable child;

		int i = 0;
		do {
			child = getAllocatable().getChild("DTC_Item" + i);

			if (child == null) {
				break;

			} else {
				addDTCItemTab(i);
			}

			i++;
		} while (true);

		createDTCItemTabComosite(1);
		tabFolder.addSelectionListener(tabFolderSelectioinAdapter);
	}

	/**
	 * Ensures a model child and a tab exist for the given index, then publishes the tab count as
	 * the chain length. For example, with DTC0 and DTC1 present, addDTCItemTab(2) adds child 2,
	 * creates tab "DTC2" and sets the chain length to "3".
	 */
	public void addDTCItemTab(int nextIndex) {
		TabItem tempDTCTab;

		Allocatable temp = getAllocatable();
		if (temp instanceof AbstractDTC) {
			AbstractDTC tempDTC = (AbstractDTC) temp;

			// The new child is indexed by the tab count taken before the tab below is added, which
			// matches nextIndex when tabs are added in order.
			if (!tempDTC.containsChild(nextIndex)) {
				tempDTC.addOneChild(dTCTabs.size());
			}

			String tabName = String.format(Locale.ENGLISH, "%s%d", "DTC", nextIndex);

			// A repeated index does not create a second tab, but the chain length is still
			// refreshed.
			if (!dTCTabs.containsKey(tabName)) {
				tempDTCTab = new TabItem(tabFolder, SWT.NONE);
				tempDTCTab.setText(tabName);
				dTCTabs.put(tabName, tempDTCTab);

				tabFolder.redraw();
			}
			optdtcTransferChainLength.setInput(String.valueOf(dTCTabs.size()));
			this.refreshTagValue(String.valueOf(dTCTabs.size()), "dtcTransferChainLength");
		}
	}

	/**
	 * Keeps tabs DTC0..startIndex and removes the higher ones from the last downward. For example,
	 * with four tabs and startIndex 1, it removes DTC3 and then DTC2, and the chain length goes
	 * from 3 to 2.
	 */
	public void removeDTCItemTabs(int startIndex) {
		TabItem tempDTCTab;
		int totalSubTabs = dTCTabs.size();

		// Nothing is done when no tab lies above startIndex or when the index is negative.
		if (startIndex + 1 >= totalSubTabs || startIndex < 0) {
			return;
		}
		String tabName;

		for (int i = totalSubTabs - 1; i > startIndex; i--) {
			tabName = String.format(Locale.ENGLISH, "%s%d", "DTC", i);

			if (dTCTabs.containsKey(tabName)) {
				tempDTCTab = dTCTabs.get(tabName);

				if (tempDTCTab != null) {
					tempDTCTab.dispose();
				}
				dTCTabs.remove(tabName);
				dTCItemCompControls.remove(tabName);
			}

			// The child's chain transfer is set to disabled before the child is removed, because
			// the lookup needs the child to still exist.
			disableChainEnableOption(i);

			Allocatable temp = getAllocatable();
			optdtcTransferChainLength.setInput(String.valueOf(dTCTabs.size()));
			this.refreshTagValue(String.valueOf(dTCTabs.size()), "dtcTransferChainLength");
			if (temp instanceof AbstractDTC) {
				AbstractDTC tempDTC = (AbstractDTC) temp;

				if (tempDTC.containsChild(i)) {
					tempDTC.removeOneChild(i);
				}
			}

			// Stops once a single DTC tab remains, so DTC0 is never removed.
			if (dTCTabs.size() == 1) {
				break;
			}
		}
		tabFolder.redraw();
	}

	/**
	 * Looks up the item child at the index and forces its "chainTransfer" option to
	 * "chainTransferDisable".
	 */
	private void disableChainEnableOption(int index) {
		Allocatable child = getAllocatable().getChild("DTC_Item" + index);
		
		IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
		IOption optChainTransferEnable = options.getOption("chainTransfer");
		optChainTransferEnable.setSelection("chainTransferDisable");
	}

	/**
	 * Fills the transfer-skip combo from the option's items and selects the current one. Because
	 * filling happens only while the combo is empty, later option changes leave the combo's
	 * selection unchanged.
	 */
	private class OptDTCTransferSkipSelectionListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			IItem selectItem = optTransferSkip.getSelection();
			if (0 == cmbTransferSkip.getItemCount()) {
				int index = 0;
				for (IItem item : optTransferSkip.getItems()) {
					cmbTransferSkip.add(item.getName());
					if (selectItem.equals(item)) {
						cmbTransferSkip.select(index);
					}
					index++;
				}
			}
		}
	}

	/**
	 * Keeps the base-address text, its error decoration and the "dtcBaseAddress" tag in step with
	 * the dynamic item's input.
	 */
	private class ItemBaseAddressValueInputListener implements IItemInputListener {
		@Override
		public void inputChanged(ItemInputEvent event) {
			// The item's value is copied in only when the field is empty, so text the user is
			// typing is never overwritten.
			if (txtDtcVectorBase.getText().isEmpty()) {
				txtDtcVectorBase.setText(itemBaseAddressValue.getInput());
			}
			String output = null;

			// Any failure leaves the tag untouched and clears validBaseAddressChange.
			TextErrorType error = refreshInputRefvalue(txtDtcVectorBase, txtDtcVectorBaseErr, baseAddressMin,
					baseAddressMax);
			if (TextErrorType.NOERROR == error) {
				// The tag gets eight hex digits without a prefix; for example, "0x800" is written
				// as "00000800".
				output = getHexOutputFromTxt(txtDtcVectorBase);
				if (null == output) {
					return;
				}

				refreshTagValue(output, "dtcBaseAddress");
				validBaseAddressChange = true;
			} else {
				validBaseAddressChange = false;
			}
		}

		/**
		 * Values with a 0x or 0X prefix are decoded as hex and others are parsed as decimal. For
		 * example, "0x800" is 2048, in range and a multiple of 1024, so NOERROR; "0x900" is 2304,
		 * which is not aligned, so NOTINRANGE; "-0x10" fails parsing, so NOTINT.
		 */
		private TextErrorType refreshInputRefvalue(Text txt, MyControlDecoration elabel, int min, int max) {
			String massge = getHexOutput(min) + " ~ " + getHexOutput(max);

			TextErrorType result;
			try {
				Long value;
				String strValue = txt.getText().trim();

				if (strValue.startsWith("0x") || strValue.startsWith("0X")) {
					value = Long.decode(strValue);
				} else {
					value = Long.parseLong(strValue);
				}

				// the base address must lie in range and be aligned to 1 KB
				if (value >= min && value <= max && value % ((long) 0x400) == 0) {
					elabel.hide();
					txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					result = TextErrorType.NOERROR;
				} else {
					// Misaligned values take this branch too, so they are reported with the range
					// text.
					textErrorDisplay(txt, elabel, getValueRange(min, max), massge);
					result = TextErrorType.NOTINRANGE;
				}

			} catch (NumberFormatException e) {
				textErrorDisplay(txt, elabel, IP1DTCConstants.ERRNORNUMBER, massge);
				result = TextErrorType.NOTINT;
			}

			return result;
		}

		/**
		 * Substitutes the hex bounds for the "xxxx" and "yyyy" placeholders in the range template.
		 */
		private String getValueRange(int min, int max) {
			String strRange = IP1DTCConstants.ERRINTUPTVALUERANGE;
			String minInHex = getHexOutput(min);
			String maxInHex = getHexOutput(max);
			strRange = strRange.replace("xxxx", minInHex);
			strRange = strRange.replace("yyyy", maxInHex);
			return strRange;
		}

		/**
		 * Shows the decoration with the given description, turns the text red and sends an
		 * address-range error message naming the field and the formatted range.
		 */
		private void textErrorDisplay(Text txt, MyControlDecoration elabel, String descript, String param) {
			String[] parameters = {Messages.DTCVectorBaseAddress, 
					String.format(Locale.ENGLISH, IP1DTCConstants.ERRORBASEVALUERANGE, param)};
			elabel.show();
			elabel.setDescriptionText(descript);
			txt.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			messageService.sendMessage(
					messageService.getErrorMessage("textE_AddressRange", parameters));
		}

		/**
		 * Returns null when the text does not parse, which the caller treats as "do not update the
		 * tag".
		 */
		private String getHexOutputFromTxt(Text txt) {
			Long value;
			String output;
			try {
				String strValue = txt.getText().trim();

				if (strValue.startsWith("0x") || strValue.startsWith("0X")) {
					value = Long.decode(strValue);
				} else {
					value = Long.parseLong(strValue);
				}

				output = getHexOutput(value, false);
			} catch (NumberFormatException e) {
				output = null;
			}

			return output;
		}
	}

	/**
	 * Works the same way as the transfer-skip listener: it fills the address-mode combo only while
	 * it is empty and selects the option's current item.
	 */
	private class OptAddressModeSelectionListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			IItem selectItem = optAddressMode.getSelection();
			if (0 == comboAddressMode.getItemCount()) {
				int index = 0;
				for (IItem item : optAddressMode.getItems()) {
					comboAddressMode.add(item.getName());
					if (selectItem.equals(item)) {
						comboAddressMode.select(index);
					}
					index++;
				}
			}
		}
	}

	/**
	 * Index 0 maps to enable and index 1 to disable, which relies on the option listing its items
	 * in that order when it filled the combo.
	 */
	private class CmbDTCReadSkipEnableSelectionListener extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int selIndex = cmbTransferSkip.getSelectionIndex();
			if (0 == selIndex) {
				optTransferSkip.setSelection("transferSkipEnable");
			} else if (1 == selIndex) {
				optTransferSkip.setSelection("transferSkipDisable");
			}
		}
	}

	/**
	 * Index 0 maps to full address mode and index 1 to short, following the order in which the
	 * option's items filled the combo.
	 */
	private class CmbAddressModeSelectionListener extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			int selIndex = comboAddressMode.getSelectionIndex();
			if (0 == selIndex) {
				optAddressMode.setSelection("addressModeFull");
			} else if (1 == selIndex) {
				optAddressMode.setSelection("addressModeShort");
			}
		}
	}

	/**
	 * Every edit pushes the trimmed text into the item, which fires the item input listener and so
	 * validates the new text.
	 */
	private class TxtDtcBaseAddressModifyListener implements ModifyListener {
		@Override
		public void modifyText(ModifyEvent e) {
			String strValue = txtDtcVectorBase.getText().trim();
			itemBaseAddressValue.setInput(strValue);
		}
	}

	/**
	 * On a double-click, the field reports the allowed range as a message, for example
	 * "0x00000000" to "0x0003FFFF" with the default bounds.
	 */
	protected class TxtDtcBaseAddressMouseListener extends MouseAdapter {
		public void mouseDoubleClick(MouseEvent e) {
			String[] valueRange = {getHexOutput(baseAddressMin), getHexOutput(baseAddressMax)};

			String message = "W04010001: "
					+ Messages.DTCInputValueRange.replace("xxxx", valueRange[0]).replace(
							"yyyy", valueRange[1]);

			messageService.sendMessage(message);
		}
	}

	/**
	 * Pads with a zero formatted to the missing width and keeps the 0x prefix. For example,
	 * 0x3FFFF gives hex "3FFFF" (length 5), format "0x%03d%s", result "0x0003FFFF".
	 */
	private String getHexOutput(Integer value) {
		String hex = Integer.toHexString(value).toUpperCase(Locale.ENGLISH);
		String format = "0x%0" + (8 - hex.length()) + "d%s";

		return String.format(Locale.ENGLISH, format, 0, hex);
	}

	/**
	 * Zero-pads to eight digits, with the 0x prefix only when asked. For example, 0x400 without a
	 * prefix gives "%05d%s", then "00000400"; an eight-digit hex value is returned as is.
	 */
	public String getHexOutput(Long value, boolean hasPrefix) {
		String hex = Long.toHexString(value).toUpperCase(Locale.ENGLISH);

		String format = "";
		if (hasPrefix) {
			format = "0x";
		}

		if (8 == hex.length()) {
			format += "%s";
			return String.format(Locale.ENGLISH, format, hex);
		}

		format += "%0" + (8 - hex.length()) + "d%s";
		return String.format(Locale.ENGLISH, format, 0, hex);
	}

	/**
	 * Returns null unless the allocatable is an AbstractDTC, which answers the lookup.
	 */
	public Integer getActiveSourceIndexByItemId(String itemId) {
		Integer result = null;

		Allocatable temp = getAllocatable();

		if (temp instanceof AbstractDTC) {
			AbstractDTC tempDTC = (AbstractDTC) temp;
			result = tempDTC.getActSourceIndexById(itemId);
		}

		return result;
	}

	/**
	 * The tag is looked up by id on the allocatable and cast to TagBinding before its value is
	 * set.
	 */
	protected void refreshTagValue(String value, String tagId) {
		IAllocatableTagSource tags = getAllocatable().getAdapter(IAllocatableTagSource.class);
		TagBinding tag = (TagBinding) tags.getTag(tagId);
		tag.setValue(value);
	}

	/**
	 * Delegates to the AbstractDTC allocatable and returns null for any other allocatable type.
	 */
	public String getVectNumberOfInterrupt(String intName) {
		String result = null;

		Allocatable temp = getAllocatable();

		if (temp instanceof AbstractDTC) {
			AbstractDTC tempDTC = (AbstractDTC) temp;
			result = tempDTC.getVectNumberOfInterrupt(intName);
		}

		return result;
	}

	/**
	 * Each vector takes four bytes, so the actual address is base + 4 * vecNum. For example, base
	 * "0x400" and vecNum 3 give 0x40C, written as "0000040C". Text that does not parse leaves
	 * "dtcActAddress" unchanged.
	 */
	public void updateActualAddress(int vecNum) {
		long output;

		try {
			String hex = itemBaseAddressValue.getInput().trim();
			if (hex.startsWith("0x") || hex.startsWith("0X")) {
				output = Long.decode(hex) + 4 * vecNum;
			} else {
				output = Long.parseLong(hex) + 4 * vecNum;
			}

			String addressValue = String.format(Locale.ENGLISH, "%08X", output);
			this.refreshTagValue(addressValue, "dtcActAddress");
		} catch (NumberFormatException e) {

		}
	}

	/**
	 * Stores only the selected tab index, where 0 is the base-setting tab.
	 */
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();

		int dtcUseTab = tabFolder.getSelectionIndex();
		preference.putInteger("dtcUseTab", dtcUseTab);

		return preference;
	}

	/**
	 * Restores the saved tab and rebuilds its item composite, since setting the selection in code
	 * does not go through the selection adapter.
	 */
	public void setPreference(CompositePreference preference) {

		int gtadtrTab = preference.getInteger("dtcUseTab");
		tabFolder.setSelection(gtadtrTab);
		refreshTabFolderBasicUI();
	}

	/**
	 * The base tab has a fixed control, so nothing is rebuilt for it. For any other tab, the
	 * previous item composite is disposed first, so only one exists at a time.
	 */
	public void refreshTabFolderBasicUI() {
		if (0 == tabFolder.getSelectionIndex()) {
			return;
		}

		if (tabItemUI != null)
			tabItemUI.dispose();

		createDTCItemTabComosite(tabFolder.getSelectionIndex());
		tabFolder.redraw();
	}

	/**
	 * Tab positions are offset by one from child indexes because tab 0 is the base tab; for
	 * example, tab 2 ("DTC1") is built from child "DTC_Item1".
	 */
	private void createDTCItemTabComosite(int selectionIndex) {
		TabItem selectedTab = tabFolder.getItem(selectionIndex);
		String tabName = selectedTab.getText();
		int tabIndex = selectionIndex - 1;

		tabItemUI = new Composite(tabFolder, SWT.NONE);
		// Only the first composite made for a tab name is recorded; later rebuilds create new
		// composites without replacing the stored entry.
		if (!dTCItemCompControls.containsKey(tabName)) {
			dTCItemCompControls.put(tabName, tabItemUI);
		}

		GridLayout glComPORTn = new GridLayout(1, false);
		glComPORTn.horizontalSpacing = 5;
		tabItemUI.setLayout(glComPORTn);

		Allocatable child = getAllocatable().getChild("DTC_Item" + tabIndex);

		ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);

		// Widgets are added only when the child's composite source is a DTCItemCompositeSource;
		// otherwise the tab shows an empty composite.
		if (guiSource instanceof DTCItemCompositeSource) {
			DTCItemCompositeSource dTCItemCompositeSource = (DTCItemCompositeSource) guiSource;
			dTCItemCompositeSource.createComposite(tabItemUI, SWT.NONE);
		}

		selectedTab.setControl(tabItemUI);

	}

	/**
	 * Rebuilds the item composite each time the user switches tabs.
	 */
	private class TabFolderSelectioinAdapter extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			refreshTabFolderBasicUI();
		}
	}

	/**
	 * Returns null until initializeOption has set the options. After that, it asks the platform
	 * service for the entry of the project that owns the allocatable and returns that entry's
	 * platform.
	 */
	protected IPlatform getPlatform() {
		IPlatform platform = null;

		if (options != null) {
			
			ISMCProject smcProject = options.getAllocatable().getAllocator().getContext().getProject();
			
			ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {
				@Override
				protected IPlatformServiceEntry operation(IPlatformService service) {
					return service.getServiceEntry(smcProject);
				}
			};
			
			IPlatformServiceEntry retPlatformEntry = getPlatforService.run();
			platform = retPlatformEntry.getPlatform();
		}

		return platform;
	}
}
