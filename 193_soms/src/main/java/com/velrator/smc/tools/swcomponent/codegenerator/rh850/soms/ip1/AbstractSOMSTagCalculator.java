package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public abstract class AbstractSOMSTagCalculator extends AbstractTagValueCalculator {

	/** The hex value length. */
	protected int hexValueLength;

	/** The opt id. */
	protected String optId;

	/** The itm id. */
	protected String itmId;

	/**
	 * Instantiates a new SOMS tag calculator.
	 */
	public AbstractSOMSTagCalculator() {
		// This runs from the superclass constructor, before subclass field initializers.
		// Subclasses must set the fields inside initParams; an explicit field initializer would
		// overwrite them afterwards.
		initParams();
	}

	/**
	 * Gets the value of the configured item as zero-padded upper-case hex, or null if the parameters are not set.
	 *
	 * @return the value
	 */
	public String getValue() {
		// If any of the three parameters is unset, the result is null and no option lookup
		// happens.
		if ((0 != this.hexValueLength) && (null != this.optId) && (null != this.itmId)) {
			IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
					.getAdapter(IAllocatableOptionSource.class);
			IOption optComparingValue = optionSource.getOption(this.optId);
			IDynamicItem itemComparingValue = (IDynamicItem) optComparingValue.getItem(this.itmId);
			return getTagValue(itemComparingValue.getValue());
		}
		return null;
	}

	/**
	 * Gets the tag value.
	 *
	 * @param value
	 *            the value
	 * @return the tag value
	 */
	protected String getTagValue(long value) {
		// Example: 0x1FF with length 8 gives "000001FF". Longer values are not cut, and unlike
		// SOMSUtility.toHexStr there is no "0x" prefix.
		String hexValue = Long.toHexString(value);
		StringBuilder tagValue = new StringBuilder();
		for (int index = 0; index < (this.hexValueLength - hexValue.length()); index++) {
			tagValue.append("0");
		}
		tagValue.append(hexValue);
		return tagValue.toString().toUpperCase(Locale.getDefault());
	}

	/**
	 * Inits the params.
	 */
	protected abstract void initParams();

}
