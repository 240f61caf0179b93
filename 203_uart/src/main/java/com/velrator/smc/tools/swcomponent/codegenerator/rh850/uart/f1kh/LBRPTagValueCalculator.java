/*
 * Produces the LBRP tag by reading the value of the BaudrateValue item in the CBBaudrate option
 * and formatting it as four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * オプション　ボーレート設定からタグLBRPの値を細工して、取得とするクラスです。
 * 
 */
public class LBRPTagValueCalculator extends AbstractTagValueCalculator {

	private static final int TAG_LENGTH = 4;

	/**
	 * Left-pads the hex form with zeros to four characters and uppercases it, so 26 gives "1a" and
	 * then "001A". Longer hex strings are returned unpadded, so a negative int gives eight digits.
	 */
	protected String getTagValue(int intValue) {
		String strValue = Integer.toHexString(intValue);
		int tagLength = TAG_LENGTH;

		StringBuilder tagValue = new StringBuilder();
		for (int index = 0; index < tagLength - strValue.length(); index++) {
			tagValue.append("0");
		}
		tagValue.append(strValue);
		// Locale.ENGLISH keeps the uppercase letters A to F independent of the default locale.
		return tagValue.toString().toUpperCase(Locale.ENGLISH);
	}

	@Override
	public String getValue() {

		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optBaudrateValue = source.getOption("CBBaudrate");

		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("BaudrateValue");

		return getTagValue((int) itemBaudrateValue.getValue());

	}

}
