package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.AbstractSCIIP1B2;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.ui.RX113SCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 *
 * This class contains SCI element for RX113 support.
 *
 */
public class RX113SCI extends AbstractSCIIP1B2 {

	/**
	 * Get UI management on SCI allocatable object.
	 *
	 * @return AbstractCompositeSource of SCI allocatable object
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX113SCICompositeSource(this);
	}

	/**
	 * Get binding Id on SCI allocatable object.
	 *
	 * @return Binding Id of SCI allocatable object
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.rx113";
	}

	/**
	 * Initial All Options.
	 * 
	 * @param none
	 * @return AllocatableOptionSource All Options
	 */
	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource options = super.initializeOptions();

		// Masking runs on the options the base class just built, so they must already hold these
		// ids.
		maskUnsupportSettings(options);

		return options;
	}

	/**
	 * Mask Unsupport Settings.
	 *
	 * @param AllocatableOptionSource All Options
	 * @return none
	 */
	protected void maskUnsupportSettings(AllocatableOptionSource options) {
		maskDataHandlingItems(options);
		setMaskDutyOpt(options);
		// Only TXI priority stays selectable. For that reason refreshPriorityTag writes only the
		// TXIPriority tag.
		options.getOption("IntRXIPriority").setMasked(true); //$NON-NLS-1$
		options.getOption("IntTEIPriority").setMasked(true); //$NON-NLS-1$
	}

	/**
	 * Mask Data Handler Items.
	 * 
	 * @param AllocatableOptionSource All Options
	 * @return none
	 */
	protected void maskDataHandlingItems(AllocatableOptionSource options) {
		IOption option;
		Item item;

		option = options.getOption("TransHandler"); //$NON-NLS-1$
		// TransHandler and RecvHandler must each offer a "DMAC" item of type Item, or this throws.
		item = (Item) option.getItem("DMAC"); //$NON-NLS-1$
		item.setMasked(true);

		option = options.getOption("RecvHandler"); //$NON-NLS-1$
		item = (Item) option.getItem("DMAC"); //$NON-NLS-1$
		item.setMasked(true);
	}

	/**
	 * Set Mask Duty Option.
	 *
	 * @param AllocatableOptionSource All Options
	 * @return none
	 */
	protected void setMaskDutyOpt(AllocatableOptionSource options) {
		// Duty correction is masked and cannot be chosen for this SCI.
		options.getOption("DutyCorrection").setMasked(true); //$NON-NLS-1$
	}

	/**
	 * Initial Code on SCI allocatable object.
	 *
	 * @param codeSource Code Source
	 * @return none
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;

		// Tags are refreshed before the templates are added, so generated code reflects the
		// current options.
		refreshTagValues();

		code = new ConfigurationCHeadCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX113/sci.h")); //$NON-NLS-1$
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX113/sci.c")); //$NON-NLS-1$
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX113/sci_user.c")); //$NON-NLS-1$
		codeSource.addCode(code);
	}

	/**
	 * Refresh Tag Values.
	 *
	 * @param none
	 * @return none
	 */
	protected void refreshTagValues() {
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);

		refreshBitrateTag(tags);
		refreshPriorityTag(tags);
	}

	/**
	 * Refresh Priority Tag.
	 *
	 * @param IAllocatableTagSource Tag Source
	 * @return none
	 */
	protected void refreshPriorityTag(IAllocatableTagSource tags) {
		TagBinding priorityTag = (TagBinding) (Object) tags.getTag("TXIPriority"); //$NON-NLS-1$
		setPriorityTagValue(priorityTag, "TXIPriority", "IntTXIPriority"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Set Priority Tag Value.
	 *
	 * @param binding          Tag Binding
	 * @param bindingID        Binding ID
	 * @param optionID         Option ID
	 * @return none
	 */
	protected void setPriorityTagValue(TagBinding binding, String bindingID, String optionID) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		if (binding.getId().equals(bindingID)) {
			String strID = options.getOption(optionID).getSelection().getId();
			// The same parsing rule as the I2C variant applies: digits from index 5 on. A suffix
			// "7" gives "_07_SCI_PRIORITY_LEVEL7".
			int level = Integer.parseInt(strID.substring(5));
			String levelVal = "_" + String.format("%02X", level) + "_SCI_PRIORITY_LEVEL" + strID.substring(5);
			binding.setValue(levelVal);
		}
	}

	/**
	 * Refresh Bit Rate Tag.
	 *
	 * @param IAllocatableTagSource Tag Source
	 * @return none
	 */
	private void refreshBitrateTag(IAllocatableTagSource tags) {
		// Get bitrate FreeValue item
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		// This method is private, so a subclass can change bitrate output only by overriding
		// updateBitrateTag.
		DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate").getItem("FreeValue"); //$NON-NLS-1$ //$NON-NLS-2$
		BitrateValueCalculator calculator = (BitrateValueCalculator) brrItem.getAdapter(IItemValueCalculator.class);
		updateBitrateTag(tags, calculator);
	}

	/**
	 * Update Bit Rate Tag.
	 *
	 * @param IAllocatableTagSource Tag Source
	 * @param BitrateValueCalculator Bitrate Info
	 * @return none
	 */
	protected void updateBitrateTag(IAllocatableTagSource tags, BitrateValueCalculator info) {

		// Update CKSValue tag
		TagBinding cksTag = (TagBinding) (Object) tags.getTag("CKSValue"); //$NON-NLS-1$
		// CKS 0..3 select dividers 1, 4, 16 and 64 (4 to the power CKS). Any other value leaves
		// the tag unchanged.
		if (info.getCksValue() == 0) {
			cksTag.setValue("_00_SCI_CLOCK_PCLK"); //$NON-NLS-1$
		} else if (info.getCksValue() == 1) {
			cksTag.setValue("_01_SCI_CLOCK_PCLK_4"); //$NON-NLS-1$
		} else if (info.getCksValue() == 2) {
			cksTag.setValue("_02_SCI_CLOCK_PCLK_16"); //$NON-NLS-1$
		} else if (info.getCksValue() == 3) {
			cksTag.setValue("_03_SCI_CLOCK_PCLK_64"); //$NON-NLS-1$
		}

		// Update BrrValue tag
		TagBinding brrTag = (TagBinding) (Object) tags.getTag("BrrValue"); //$NON-NLS-1$
		// Unlike the I2C tags this carries a 0x prefix, for example BRR 25 gives "0x19".
		String strValue = String.format("0x%02X", info.getBrrValue()); //$NON-NLS-1$
		brrTag.setValue(strValue);
	}

	/**
	 * Get the basic method on SCI allocatable object.
	 *
	 * @return Id of SCI allocatable object
	 */
	public String getId() {
		// Id and name match, for example channel "5" gives "SCI5".
		return "SCI" + getChannel(ChannelLevel.Level0);
	}

	/**
	 * Get type on SCI allocatable object.
	 *
	 * @return Type of SCI allocatable object
	 */
	public String getType() {
		return "SCI";
	}

	/**
	 * Get name on SCI allocatable object.
	 *
	 * @return Name of SCI allocatable object
	 */
	public String getName() {
		return "SCI" + getChannel(ChannelLevel.Level0);
	}
}
