/*
 * Shows an entry's physical address as hex padded to eight digits, so 0x1000 appears as
 * 0x00001000; other elements get null.
 */
package com.velrator.smc.tools.mmu.page;

import com.velrator.smc.tools.mmu.model.PageTableEntry;

import org.eclipse.jface.viewers.ColumnLabelProvider;

public class PageTablePhysicalAddressColumnLabelProvider extends
		ColumnLabelProvider
{

	@Override
	public String getText(Object element)
	{
		if( element instanceof PageTableEntry )
		{
			return 
					String.format(
							"0x%08X",
							((PageTableEntry)element).getPhysicalAddress());
		}
				
		return null;
	}

}
