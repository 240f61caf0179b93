/*
 * Shows a page table entry's name in its column; elements that are not entries get null text.
 */
package com.velrator.smc.tools.mmu.page;

import com.velrator.smc.tools.mmu.model.PageTableEntry;

import org.eclipse.jface.viewers.ColumnLabelProvider;

public class PageTableNameColumnLabelProvider extends ColumnLabelProvider
{

	@Override
	public String getText(Object element)
	{
		if( element instanceof PageTableEntry )
		{
			return ((PageTableEntry)element).getName();
		}
		
		return null;
	}

}
