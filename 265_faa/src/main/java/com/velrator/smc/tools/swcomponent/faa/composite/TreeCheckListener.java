/*
 * Keeps the used flags of features in step with checkbox clicks in the library tree. It marks the
 * configuration dirty after every event, whatever the element. Checking a library checks its whole
 * subtree and marks all its features used; checking a feature marks it used and gray-checks its
 * library. Unchecking a library clears all its features. Unchecking a feature leaves its library
 * gray-checked while any sibling is still used.
 */
package com.velrator.smc.tools.swcomponent.faa.composite;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.faa.allocate.FAALibraryService;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;

public class TreeCheckListener implements ICheckStateListener {
	private IConfiguration configuration;

	public TreeCheckListener(IConfiguration configuration) {
		this.configuration = configuration;
	}

	public void checkStateChanged(CheckStateChangedEvent event) {
		CheckboxTreeViewer viewer = (CheckboxTreeViewer) event.getSource();
		if (event.getChecked()) {
			if (event.getElement() instanceof FeatureService) {
				FeatureService service = (FeatureService) event.getElement();
				service.setUsed(true);
				viewer.setGrayChecked(service.getParent(), true);
			}
			if (event.getElement() instanceof FAALibraryService) {
				FAALibraryService library = (FAALibraryService) event
						.getElement();
				viewer.setSubtreeChecked(library, true);
				viewer.setGrayChecked(library, true);
				for (FeatureService featureService : library
						.getFeatureServices()) {
					featureService.setUsed(true);
				}
			}
		} else {
			if (event.getElement() instanceof FeatureService) {
				FeatureService service = (FeatureService) event.getElement();
				service.setUsed(false);
				viewer.setChecked(service, false);
				boolean grayChecked = false;
				// The loop has no break, so grayChecked ends true whenever at least one feature of
				// the library is still used.
				for (FeatureService federSvc : service.getParent()
						.getFeatureServices()) {
					if (federSvc.isUsed()) {
						grayChecked = true;
					}
				}
				viewer.setGrayChecked(service.getParent(), grayChecked);
			}
			if (event.getElement() instanceof FAALibraryService) {
				FAALibraryService library = (FAALibraryService) event
						.getElement();
				for (FeatureService feature : library.getFeatureServices()) {
					feature.setUsed(false);
					viewer.setChecked(feature, false);
				}
				viewer.setGrayChecked(library, false);
			}
		}
		configuration.setDirty(true);
	}
}
