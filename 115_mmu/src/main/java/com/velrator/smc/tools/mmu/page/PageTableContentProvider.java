/*
 * Gives a viewer the entries of a PageTable input as an array made from its table collection; any
 * other input, null included, yields null.
 */
package com.velrator.smc.tools.mmu.page;

import com.velrator.smc.tools.mmu.model.PageTable;

import org.eclipse.jface.viewers.IStructuredContentProvider;

public class PageTableContentProvider implements IStructuredContentProvider
{

	public PageTableContentProvider()
	{}
	
	public Object[] getElements(Object inputElement)
	{
		if(inputElement instanceof PageTable)
		{
			return ((PageTable)inputElement).getTable().toArray();
		}
		
		return null;
	}

}
