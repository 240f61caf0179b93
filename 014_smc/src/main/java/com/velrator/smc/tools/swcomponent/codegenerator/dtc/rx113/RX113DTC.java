/*
 * Configures the DTC allocatable for RX11x devices. Options are captured as they initialize: the
 * base address gets a ROM- and toolchain-dependent default, and the activation source list loses
 * SWINT2. Before code generation, initializeCode normalises the base address and copies each
 * child's transfer block size and count into tags. Only after that does it hand over to the
 * inherited code setup. Children are RX113DTCItem objects, whether they are added one by one or
 * restored by RX113DTCDeserializer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.IP1DTCConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.ui.RX113DTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.RX64MDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * The {@code RX113DTC} class is allocatable for IP DTC on RX113.
 */
public class RX113DTC extends RX64MDTC {
	@Override
	public void addOneChild(int index) {
		// The index becomes the Level1 channel as text, for example index 3 gives channel "3".
		RX113DTCItem item = new RX113DTCItem();
		item.setChannel(ChannelLevel.Level1, String.valueOf(index));
		addChild(item);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// Deserializer requests get a new RX113DTCDeserializer each time, so restored children are
		// RX113 items. Every other adapter type goes to the parent.
		if (adapterType == IAllocatableDeserializer.class) {
			return (T) new RX113DTCDeserializer(this);
		} else {
			return super.getAdapter(adapterType);
		}
	}

	/**
	 * Create the composite source for this allocatable.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX113DTCCompositeSource(this);
	}

	/**
	 * Return the binding Id.
	 */
	@Override
	protected String getBindingId() {
		// Selects the RX11x variant of the IP2 DTC code binding, while the settings come from the
		// shared IP2 id below.
		return "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.rx11x";
	}
	
	/**
	 * Return the setting Id.
	 */
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2";
	}
	
	/**
	 * Initialize option.
	 */
	@Override
	protected void initializeOption(Option option) {
		// Runs for every option, before the id is checked.
		addActSourceOptionItems(option);
		if (option.getId().equals("dtcBaseAddress")) {
			// Kept in a field so subclasses such as RX111DTC can adjust the same item after this
			// method returns.
			itemBaseAddressValue = (DynamicItem) option.getItem("dtcBaseAddress");
			setDefaultInput(itemBaseAddressValue);
		} else if (option.getId().equals("actualInterruptNum")) {
			optActualInterruptNum = (IDynamicItem) option.getItem("actualInterruptNum");
		} else if (option.getId().equals("activationSource")) {
			//init optActSource
			optActSource = option;
			activeSourceException(option);
		} else if (option.getId().equals("dtcTransferChainLength")) {
			// Stores the selected item of the chain-length option, not the option itself.
			optdtcTransferChainLength = (IDynamicItem) option.getSelection();
		}
	}

	/**
	 * Set default for item DTC base address.
	 */
	 protected void setDefaultInput(DynamicItem itemBaseAddressValue) {
		// Only the RX113 group gets a value here; any other group leaves input empty, and the item
		// is not touched.
		IPlatform platform = this.getPlatform();
		String group = platform.getGroup();
		int romSize = platform.getRomSize();

		String input = "";
		if ("RX113".equals(group)) {
			boolean isICCRXProject = Constants.getToolchain(getProject()).contains("toolchain.iccrx");
			if (isICCRXProject) {
				input = "0x00000000";
			} else if (romSize <= 256) {
				input = "0x00007C00";
			} else {
				input = "0x0000FC00";
			}
		}

		// The field changes only while input equals default and both still read 0x0000FC00. So
		// RX113 with romSize 256 moves to 0x00007C00, while a user-typed address is kept.
		if (!"".equals(input) && itemBaseAddressValue.getDefaultInput().equals(itemBaseAddressValue.getInput())) {
			//check with previous value
			if ("0x0000FC00".equals(itemBaseAddressValue.getInput())) {
				itemBaseAddressValue.setDefaultInput(input);
				itemBaseAddressValue.setInput(input);
			}
		}
	 }

	/**
	 * Active source exception handling.
	 */
	protected void activeSourceException(Option option) {
		// disable "SWINT2" in dropdown list
		option.getItem("ICU(SWINT2)").setMasked(true);
		
		// SWINT is selected explicitly, so the masked SWINT2 entry cannot remain chosen.
		option.setSelection("ICU(SWINT)");
	}

	/**
	 * Store and refresh tag values.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		//store value to DTC Base Address
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

		IOption addressValue = options.getOption("dtcBaseAddress");
		String baseddress = addressValue.getSelection().getInput();
		baseddress = baseddress.trim();
		// The text is converted to a number and reformatted as 0x plus eight uppercase hex digits.
		// For example, a value of 0x7C00 becomes "0x00007C00" whatever spacing or case was typed.
		long baseVal = IP1DTCConstants.parseIntVal(0L, baseddress);
		String tagVal = "0x" + String.format(Locale.ENGLISH,"%08X", baseVal);

		//refresh tag for Base address
		refreshTagValue(options, tagVal, "dtcBaseAddress");

		// Each child must expose "transferBlockSize1" and "transferCount1" options and matching
		// tags. Their current inputs are copied without change.
		for (Allocatable allocatable : getChildren()) {
			IAllocatableOptionSource suboptions = allocatable
				.getAdapter(IAllocatableOptionSource.class);
			
			DynamicItem optBlockSizeActualValue = (DynamicItem) suboptions.getOption("transferBlockSize1").getSelection();
			DynamicItem optCountActualValue = (DynamicItem) suboptions.getOption("transferCount1").getSelection();

			refreshTagValue(suboptions, optBlockSizeActualValue.getInput(), "transferBlockSize");
			refreshTagValue(suboptions, optCountActualValue.getInput(), "transferCount");
		}

		// Called last, so the inherited code setup runs after every tag above has been set.
		super.initializeCode(codeSource);
	}
	
	/**
	 * Refresh tag values.
	 */
	protected void refreshTagValue(IAllocatableOptionSource options, String value, String tagId) {
		// The tag is looked up on the allocatable that owns the option source, which may be a
		// child item rather than this DTC. The tag must exist and be a TagBinding.
		IAllocatableTagSource tags = 
			options.getAllocatable().getAdapter(IAllocatableTagSource.class);
		TagBinding tag = (TagBinding) tags.getTag(tagId);
		tag.setValue(value);
	}
}
