/*
 * Sorts viewer elements case-insensitively: Allocator pairs by display text and FilterItem pairs
 * by name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.page.provider;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class SortProvider extends ViewerComparator{

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {

		int result = 0;
		if(e1 instanceof Allocator && e2 instanceof Allocator){
			Allocator allocator1 = (Allocator) e1;
			Allocator allocator2 = (Allocator) e2;

			// Only a strictly greater text gives 1, so equal texts such as abc and ABC give -1,
			// while mixed or unrelated pairs keep the result 0.
			if(allocator1.getDisplay().compareToIgnoreCase(allocator2.getDisplay()) > 0){
				result = 1;
			}else{
				result = -1;
			}
		}

		if(e1 instanceof FilterItem && e2 instanceof FilterItem){
			FilterItem filterItem1 = (FilterItem) e1;
			FilterItem filterItem2 = (FilterItem) e2;

			if(filterItem1.getName().compareToIgnoreCase(filterItem2.getName()) > 0){
				result = 1;
			}else{
				result = -1;
			}
		}

		return result;
	}

}
