package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1.AbstractI2CIP1B1;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1.BitrateValueCalculatorI2C;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.ui.RX113I2CCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 *
 * This class contains RCID element for RX113 support.
 *
 */
public class RX113I2C extends AbstractI2CIP1B1 {

	/**
	 * Constructor.
	 *
	 */
	public RX113I2C() {
	}

	/**
	 * Get the basic method on RIIC allocatable object.
	 *
	 * @return Id of RIIC allocatable object
	 */
	public String getId() {
		// Id and name are built the same way, for example channel "0" gives "RIIC0".
		return "RIIC" + getChannel(ChannelLevel.Level0);
	}

	/**
	 * Get UI management on RIIC allocatable object.
	 *
	 * @return AbstractCompositeSource of RIIC allocatable object
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX113I2CCompositeSource(this);
	}

	/**
	 * Get binding Id on RIIC allocatable object.
	 *
	 * @return Binding Id of RIIC allocatable object
	 */
	protected String getBindingId() {
		// RX111I2C inherits this, so it binds to the same RX113 id.
		return "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1.rx113";
	}

	/**
	 * Get type on RIIC allocatable object.
	 *
	 * @return Type of RIIC allocatable object
	 */
	public String getType() {
		return "RIIC";
	}

	/**
	 * Get name on RIIC allocatable object.
	 *
	 * @return Name of RIIC allocatable object
	 */
	public String getName() {
		return "RIIC" + getChannel(ChannelLevel.Level0);
	}
	
	/**
	 * Initial Code on RIIC allocatable object.
	 *
	 * @param codeSource Code Source
	 * @return none
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;

		// Tags are refreshed before the templates are registered, so generated code uses the
		// current option values.
		refreshTagValues();

		code = new ConfigurationCHeadCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX113/i2c.h")); //$NON-NLS-1$
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX113/i2c.c")); //$NON-NLS-1$
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX113/i2c_user.c")); //$NON-NLS-1$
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

		priorityTag = (TagBinding) (Object) tags.getTag("RXIPriority"); //$NON-NLS-1$
		setPriorityTagValue(priorityTag, "RXIPriority", "IntRXIPriority"); //$NON-NLS-1$ //$NON-NLS-2$

		priorityTag = (TagBinding) (Object) tags.getTag("TEIPriority"); //$NON-NLS-1$
		setPriorityTagValue(priorityTag, "TEIPriority", "IntTEIPriority"); //$NON-NLS-1$ //$NON-NLS-2$

		priorityTag = (TagBinding) (Object) tags.getTag("EEIPriority"); //$NON-NLS-1$
		setPriorityTagValue(priorityTag, "EEIPriority", "IntEEIPriority"); //$NON-NLS-1$ //$NON-NLS-2$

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
		// A binding whose id differs is left untouched. A null binding throws.
		if (binding.getId().equals(bindingID)) {
			String strID = options.getOption(optionID).getSelection().getId();
			// The selection id must have a decimal number from index 5 on. A shorter id throws
			// StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
			int level = Integer.parseInt(strID.substring(5));
			// Example: a suffix "15" gives "_0F_IIC_PRIORITY_LEVEL15", hex in front and the
			// decimal text after.
			String levelVal = "_" + String.format("%02X", level) + "_IIC_PRIORITY_LEVEL" + strID.substring(5);
			binding.setValue(levelVal);
		}
	}

	/**
	 * Refresh Bit Rate Tag.
	 *
	 * @param IAllocatableTagSource Tag Source
	 * @return none
	 */
	protected void refreshBitrateTag(IAllocatableTagSource tags) {

		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate").getItem("FreeValue"); //$NON-NLS-1$ //$NON-NLS-2$
		BitrateValueCalculatorI2C calculator = (BitrateValueCalculatorI2C) brrItem
				.getAdapter(IItemValueCalculator.class);

		updateBitrateTag(tags, calculator);

	}

	/**
	 * Update Bit Rate Tag.
	 *
	 * @param IAllocatableTagSource Tag Source
	 * @param BitrateValueCalculatorI2C Bitrate Info
	 * @return none
	 */
	protected void updateBitrateTag(IAllocatableTagSource tags, BitrateValueCalculatorI2C info) {

		TagBinding cksTag = (TagBinding) (Object) tags.getTag("CKSValue"); //$NON-NLS-1$
		String strCKS = info.getCksValue().toString();
		// Divider is 2 to the power CKS, for example CKS 3 gives "_30_IIC_PCLK_DIV_8".
		String strDIV = String.format("%d", (long) java.lang.Math.pow(2, info.getCksValue().intValue())); //$NON-NLS-1$
		String strValue = "_" + strCKS + "0_IIC_PCLK_DIV_" + strDIV;
		cksTag.setValue(strValue);

		TagBinding icbrlTag = (TagBinding) (Object) tags.getTag("ICBRL"); //$NON-NLS-1$
		// ORing 0xE0 forces the top three bits on, so 0x0A is written as "EA", with no 0x prefix.
		strValue = String.format("%02X", info.getICBRLValue() | 0xE0); //$NON-NLS-1$
		icbrlTag.setValue(strValue);

		TagBinding icbrhTag = (TagBinding) (Object) tags.getTag("ICBRH"); //$NON-NLS-1$
		strValue = String.format("%02X", info.getICBRHValue() | 0xE0); //$NON-NLS-1$
		icbrhTag.setValue(strValue);
	}

	/**
	 * Initial All Options.
	 *
	 * @param none
	 * @return AllocatableOptionSource All Options
	 */
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The base options must exist before the EEI label can be renamed.
		AllocatableOptionSource options = super.initializeOptions();

		modifyOptionName(options);

		return options;
	}

	/**
	 * Modify Option Name.
	 *
	 * @param AllocatableOptionSource All Options
	 * @return none
	 */
	protected void modifyOptionName(AllocatableOptionSource options) {
		String lblText;
		IOption option;
		int index;

		option = options.getOption("IntEEIPriority"); //$NON-NLS-1$
		lblText = Messages.I2C_EEIPRIORITY;
		// The label is cut at the first '('. Without one, the whole text is kept.
		index = lblText.indexOf('(');
		if (index != -1) {
			lblText = lblText.substring(0, index);
		}

		String strCh = getChannel(ChannelLevel.Level0);
		// Every "#x" is replaced with the channel number.
		lblText = lblText.replace("#x", strCh); //$NON-NLS-1$

		option.setName(lblText);
	}

}
