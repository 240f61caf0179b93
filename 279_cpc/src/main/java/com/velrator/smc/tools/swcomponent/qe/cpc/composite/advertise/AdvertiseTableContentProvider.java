/*
 * Supplies the tree rows for the advertising table. The input list gives the top-level rows, and
 * each advertising or scan-response item expands to its checked entries. Each entry finds its row
 * above through its own parent link.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertisingData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IBleAdvertiseDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IParentBleAdvertiseDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ScanResponseData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class AdvertiseTableContentProvider implements ITreeContentProvider
{

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}

	public Object[] getChildren(Object parent)
	{
		// Unchecked entries are dropped. The returned array keeps the order of the data list, and
		// it is empty when nothing is checked.
		if (parent instanceof AdvertisingData || parent instanceof ScanResponseData)
		{
			List<AdvertiseDataSettingInterface> list = ((IParentBleAdvertiseDataItem) parent).getDataList();
	        List<AdvertiseDataSettingInterface> adList = new ArrayList<>();
			// only the checked items are shown
			int count = 0;
			for (int i = 0; i < list.size(); i++)
			{
				if(list.get(i).getCheckStatus())
				{
					adList.add(list.get(i));
					count++;
				}
			}
			// The array is sized by the number of checked entries, so it holds no trailing null
			// slots.
			return adList.toArray(new Object[count]);
		}
		return new Object[0];
	}

	@SuppressWarnings("unchecked")
	public Object[] getElements(Object inputElement)
	{
		// The viewer input must be a List. Each element of that List becomes one top-level row.
		if (inputElement instanceof List<?>)
		{
			List<?> list = (List<Object>) inputElement;
			return list.toArray();
		}

		// Any other input trips the assertion when assertions are enabled. Otherwise the table
		// simply shows no rows.
		assert false;
		return new Object[0];
	}

	@Override
	public Object getParent(Object element)
	{
		if (element instanceof IBleAdvertiseDataItem)
		{
			final IBleAdvertiseDataItem child = (IBleAdvertiseDataItem) element;
			return child.getParent();
		}

		return null;
	}

	@Override
	public boolean hasChildren(Object element)
	{
		// True for every advertising or scan-response item, even one with no checked entries. In
		// that case the expand arrow leads to an empty list.
		final boolean status = element instanceof AdvertisingData || element instanceof ScanResponseData;

		return status;
	}

}
