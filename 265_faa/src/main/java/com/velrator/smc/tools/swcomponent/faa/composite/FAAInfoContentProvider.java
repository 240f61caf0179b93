/*
 * Supplies the info dialog's tree: an Allocatable yields its library services, and a library
 * service yields its feature services. A null collection gives an empty array, and other elements
 * give null.
 */
package com.velrator.smc.tools.swcomponent.faa.composite;

import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.FAALibraryService;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.jface.viewers.ITreeContentProvider;

public class FAAInfoContentProvider implements ITreeContentProvider
{
	/**
	 * Default constructor
	 *
	 */
	public FAAInfoContentProvider()
	{

	}

	@Override
	public Object[] getChildren(Object parentElement)
	{
		if (parentElement instanceof Allocatable)
		{
			Collection<FAALibraryService> faaLibraryServices = ((Allocatable) parentElement).getFaaLibraryServices();
			return faaLibraryServices == null ? Collections.emptyList().toArray() : faaLibraryServices.toArray();
		}
		else if (parentElement instanceof FAALibraryService)
		{
			Collection<FeatureService> featureServices = ((FAALibraryService) parentElement).getFeatureServices();
			return featureServices == null ? Collections.emptyList().toArray() : featureServices.toArray();
		}
		// Feature services and unknown elements have no children, so null is returned for them.
		return null;

	}

	@Override
	public Object[] getElements(Object inputElement)
	{
		// The input is the Allocatable itself, so its library services become the top-level rows.
		return getChildren(inputElement);
	}

	@Override
	public Object getParent(Object element)
	{
		return null;
	}

	@Override
	public boolean hasChildren(Object element)
	{
		// Reports children for both container types even when their collection is empty, so those
		// rows may show an expand arrow that opens to nothing.
		if (element instanceof Allocatable)
			return true;
		else if (element instanceof FAALibraryService)
			return true;

		return false;
	}


}
