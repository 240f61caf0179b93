/*
 * Formats the "destinationAddress" item value of the tag's allocatable as uppercase hex with at
 * least four digits. Unlike the count value, it has no enabled check and no truncation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * 宛先アドレス設定格納クラス
 * <br>※IPデータは「destinationAddress」というパラメータIDで取得される。<br>
 */

public class DesAdrTagValueCalculator extends AbstractTagValueCalculator {

       public String getValue(){

		   IAllocatableOptionSource source = getTag().
		   																			getPeers().
		   																				getAllocatalbe().
		   																					getAdapter(IAllocatableOptionSource.class);
		   IOption optDesAdrValue  = source.getOption("destinationAddress");
		   IDynamicItem itemDesAdrValue = (IDynamicItem) optDesAdrValue.getItem("destinationAddress");
		   // 0x1F gives "001F"; a value above 0xFFFF would give more than four digits, because
		   // %04X only pads and never cuts.
		   return String.format(Locale.ENGLISH, "%04X", itemDesAdrValue.getValue());

	   }
}
