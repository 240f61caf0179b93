/*
 * Shows an entry's virtual address as hex padded to eight digits, so 0x40 appears as 0x00000040;
 * other elements get null.
 */
package com.velrator.smc.tools.mmu.page;

import com.velrator.smc.tools.mmu.model.PageTableEntry;

import org.eclipse.jface.viewers.ColumnLabelProvider;

public class PageTableVirtualAddressColumnLabelProvider extends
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
							((PageTableEntry)element).getVirtualAddress());
		}
		
		return null;
	}

}
