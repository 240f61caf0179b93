/*
 * Builds the library tree downward from the input. An Allocatable yields its known library
 * services followed by its unknown ones, and a known library yields its feature services. Any
 * other element gets null children, and no element ever reports a parent.
 */
package com.velrator.smc.tools.swcomponent.faa.composite;

import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.FAALibraryService;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.allocate.UnknownFAALibraryService;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.jface.viewers.ITreeContentProvider;

public class TreeContentProvider implements ITreeContentProvider {

	public TreeContentProvider() {
	}

	public Object[] getChildren(Object element) {
		if (element instanceof Allocatable) {
			Collection<FAALibraryService> faaLibraryServiceCollection = ((Allocatable) element)
					.getFaaLibraryServices();
			Collection<UnknownFAALibraryService> unknownFAALibraryServiceCollection = ((Allocatable) element)
					.getUnknownFaaLibraryServices();
			// With no known libraries only the unknown collection is returned; that collection is
			// used without a null check in both branches.
			if (faaLibraryServiceCollection == null)
				return unknownFAALibraryServiceCollection.toArray();
			else {
				// Example: two known libraries and one unknown library give a three-slot array
				// with the unknown one at index 2.
				Object[] togatherObjects = new Object[faaLibraryServiceCollection
						.toArray().length
						+ unknownFAALibraryServiceCollection.toArray().length];
				System.arraycopy(faaLibraryServiceCollection.toArray(), 0,
						togatherObjects, 0, faaLibraryServiceCollection
								.toArray().length);
				System.arraycopy(unknownFAALibraryServiceCollection.toArray(),
						0, togatherObjects,
						faaLibraryServiceCollection.toArray().length,
						unknownFAALibraryServiceCollection.toArray().length);
				return togatherObjects;
			}
		}
		if (element instanceof FAALibraryService) {
			Collection<FeatureService> featureServiceCollection = ((FAALibraryService) element)
					.getFeatureServices();
			// A library with no feature collection yields an empty array rather than null.
			if (featureServiceCollection == null) {
				return Collections.<FeatureService> emptyList().toArray();
			}
			return featureServiceCollection.toArray();
		}
		return null;
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object getParent(Object element) {
		return null;
	}

	/**
	 * Allocatables and libraries always report children, even when their collections turn out
	 * empty.
	 */
	public boolean hasChildren(Object element) {
		if (element instanceof Allocatable) {
			return true;
		}
		if (element instanceof FAALibraryService) {
			return true;
		}
		return false;
	}
}
