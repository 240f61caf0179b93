/*
 * Produces the transfer-count text for generated code from the "transferCount" option of the tag's
 * allocatable. A disabled option gives "00". Otherwise the item value is formatted as uppercase
 * hex and only its last two digits are kept.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * 転送カウント設定格納クラス
 * <br>※IPデータは「transferCount」というパラメータIDで取得される。<br>
 */
public class CntTagValueCalculator extends AbstractTagValueCalculator {

	 //転送回数を16進数にし、下位2桁を返す（無効時は"00"）
	   public String getValue(){

		   IAllocatableOptionSource source = getTag().
		   																			getPeers().
		   																				getAllocatalbe().
		   																					getAdapter(IAllocatableOptionSource.class);
		   IOption optCntValue  = source.getOption("transferCount");
		   IDynamicItem itemCntValue = (IDynamicItem) optCntValue.getItem("transferCount");
		   // A disabled option skips formatting entirely, so the item value is not read.
		   if(optCntValue.getEnabled() != true){
				return "00";
			} else {
				 // %02X pads to at least two digits and needs an integral value; 5 gives "05" and
				 // 255 gives "FF", while 256 gives "100" and the substring keeps "00".
				 String str = String.format(Locale.ENGLISH, "%02X", itemCntValue.getValue());
				 return str.substring(str.length() - 2);
			}
	   }
}
