/*
 * Labels one attribute column of the page table: each instance keeps the attribute index it was
 * built with and shows that attribute's selected value for an entry.
 */
package com.velrator.smc.tools.mmu.page;

import com.velrator.smc.tools.mmu.model.PageTableEntry;

import org.eclipse.jface.viewers.ColumnLabelProvider;

public class PageTableDeviceAttributeLabelProvider extends ColumnLabelProvider
{
	private int fIndex;

	public PageTableDeviceAttributeLabelProvider(int i)
	{
		fIndex=i;
	}
	
	@Override
	public String getText(Object element)
	{
		if( element instanceof PageTableEntry )
		{
			return ((PageTableEntry)element).getAttributes().get(fIndex).getSelectedValue();
		}
		
		return null;
	}

}
