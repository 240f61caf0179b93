package com.velrator.smc.tools.swcomponent.faa.composite;

import com.velrator.smc.tools.swcomponent.faa.allocate.FAALibraryService;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Columns of the info dialog: the name of a library or feature, then the library's version.
 * Features have no version of their own, so their second column stays empty.
 */
public class FAAInfoLabelProvider extends LabelProvider implements ITableLabelProvider
{

	@Override
	public Image getColumnImage(Object element, int columnIndex)
	{
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex)
	{
		if (element instanceof FAALibraryService)
		{
			FAALibraryService library = (FAALibraryService) element;
			return columnIndex == 0 ? library.getName() : library.getVersion();
		}
		if (element instanceof FeatureService && columnIndex == 0)
		{
			return ((FeatureService) element).getName();
		}
		return ""; //$NON-NLS-1$
	}

}
