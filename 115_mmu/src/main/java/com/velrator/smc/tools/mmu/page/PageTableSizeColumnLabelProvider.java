/*
 * Shows an entry's size in bytes as hex, taking the stored value as a count of 1 MiB units, so 4
 * becomes 4 × 1048576 = 0x400000.
 */
package com.velrator.smc.tools.mmu.page;

import com.velrator.smc.tools.mmu.model.PageTableEntry;

import org.eclipse.jface.viewers.ColumnLabelProvider;

public class PageTableSizeColumnLabelProvider extends ColumnLabelProvider
{

	@Override
	public String getText(Object element)
	{
		if( element instanceof PageTableEntry )
		{
			// longValue keeps the product out of int range limits: 4096 units make 2^32.
			return
					String.format(
							"0x%X",
							((PageTableEntry)element).getSize().longValue() * 1048576);
		}
		
		return null;
	}

}
