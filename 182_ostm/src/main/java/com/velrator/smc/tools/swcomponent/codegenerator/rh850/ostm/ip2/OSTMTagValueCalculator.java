/*
 * Produces a tag's text from the OSTM comparing value. getValue finds the comparingValueText item
 * through the tag's allocatable and formats its long value as an eight-digit uppercase hexadecimal
 * string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class OSTMTagValueCalculator extends AbstractTagValueCalculator {

	/**比较值寄存器值长度  */
	private static final int HEX_VALUE_LENGTH = 8;

	
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
				.getAdapter( IAllocatableOptionSource.class );
		IOption optComparingValue = optionSource.getOption( IP2Constants.OPTION_COMPARE_VALUE );
		IDynamicItem itemComparingValue = ( IDynamicItem ) optComparingValue.getItem(IP2Constants.ITEM_COMPARE_VALUE);

		return getTagValue( itemComparingValue.getValue());
	}
	
	/**
	 * 获取Tag的值
	 * @param countReg 比较值寄存器值
	 * @return Tag字符串
	 */
	private String getTagValue( long countReg ) {
		/** 转换为16进制字符串 */
		String hexValue = Long.toHexString( countReg );
		StringBuilder tagValue = new StringBuilder();
		// Pads with zeros up to eight digits, so 99 becomes 63 and then 00000063. A hex string
		// already eight digits or longer, such as a negative value's sixteen, gets no padding and
		// is not cut.
		for ( int i = 0; i < HEX_VALUE_LENGTH - hexValue.length(); i++ )
		{
			tagValue.append( "0" );
		}
		tagValue.append( hexValue );
		return tagValue.toString().toUpperCase( Locale.ENGLISH );
	}

}
