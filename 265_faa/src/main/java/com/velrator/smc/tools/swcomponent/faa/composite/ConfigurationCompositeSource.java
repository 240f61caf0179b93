/*
 * Creates the FAA settings composite for a configuration and remembers which feature was selected
 * when that composite was disposed. A composite created later by the same source reopens with that
 * feature selected, and the selection lasts only as long as this source object.
 */
package com.velrator.smc.tools.swcomponent.faa.composite;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;

public class ConfigurationCompositeSource implements IConfigurationCompositeSource {
	private FAAConfiguration configuration;
	/**
	 * Null until the first composite is disposed; the dispose listener writes it and the next
	 * createComposite call reads it.
	 */
	private FeatureService selectedFeature;
	public ConfigurationCompositeSource(FAAConfiguration configuration) {
		this.configuration = configuration;
	}

	public IConfiguration getConfiguration() {
		return this.configuration;
	}

	@Override
	public Composite createComposite(Composite parent, int style) {
		final FAAComposite composite = new FAAComposite(parent, style, configuration);
		composite.addDisposeListener(new DisposeListener() {
			
			@Override
			public void widgetDisposed(DisposeEvent e) {
				selectedFeature = composite.getSelectedFeature();
			}
		});
		// Restores the selection captured from the previous composite; the first composite gets no
		// default selection.
		if (selectedFeature != null) {
			composite.setDefualtSelectionItem(selectedFeature);
		}
		return composite;
	}
}
