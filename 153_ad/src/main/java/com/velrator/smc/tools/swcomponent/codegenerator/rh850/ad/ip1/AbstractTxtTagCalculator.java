/*
 * Computes a tag's value on every call. It maps the tag ID to an option ID and an item ID, reads
 * that item's numeric value from the allocatable's option source, and turns it into text through
 * getTagValue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public abstract class AbstractTxtTagCalculator extends AbstractTagValueCalculator {

	/**
	 * 返回tag对应的值，每次做getValue时都根据tagId实时计算ID。
	 * 计算流程如下：
	 * 1、计算比较对象OptionId、ItemId，如果有一个取不到就返回null
	 * 2、取得比较值
	 * 3、返回对应的Tag值
	 */
	@Override
	public String getValue() {

		// 根据tagId计算计算比较对象
		String optionId = getOptionId( getTag().getId());
		String itemId = getItemId( getTag().getId());
		// An empty ID from either mapping yields null; e.g. a subclass returning "" for an unknown
		// tag ID makes getValue return null.
		if( optionId.isEmpty() || itemId.isEmpty()) {
			return null;
		}

		// 设置计算比较值
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter( IAllocatableOptionSource.class);
		// 计算比较对象
		IOption optComparingValue = optionSource.getOption( optionId);
		// An option missing from the source also yields null.
		if( optComparingValue == null) {
			return null;
		}
		// The cast requires the mapped item to be a dynamic item.
		IDynamicItem itemComparingValue = (IDynamicItem)optComparingValue.getItem( itemId);
		// getTagValue receives the raw long value and chooses the text that is returned.
		return getTagValue( itemComparingValue.getValue());

	}

	protected abstract String getOptionId( String tagId);

	protected abstract String getItemId( String tagId);

	protected abstract String getTagValue( long itemValue);

}
