/*
 * Base for an allocatable that adds its child entries during initialization, supplies a
 * configuration-tag adapter, and declares no setting of its own. Initialization runs the base step
 * first and then the subclass code that adds children. The composite it creates lays out those
 * children's panels, and its tag adapter gathers bindings from it and its children. Helpers
 * resolve the Level0 channel placeholder in strings and look up the project's platform through the
 * platform service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.ui.INTPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public abstract class AbstractINTP extends EditorGeneratedAllcatable {

	private ConfiguraitonTagCustomize tagCustomize;

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IConfiguraitonTagCustomize.class) {
			// Lazy creation: the first request builds the tag adapter and every later request
			// returns that same instance.
			if (this.tagCustomize == null) {
				this.tagCustomize = new ConfiguraitonTagCustomize(this);
			}
			return (T) this.tagCustomize;
		} else {
			return super.getAdapter(adapterType);
		}

	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// Base initialization must finish before children are added, so addINTPChildren always
		// runs against an already initialized allocatable and allocator.
		super.initialize(parent, allocator);
		addINTPChildren();
	}

	protected abstract void addINTPChildren();

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new INTPCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return null;
	}

	/**
	 * Goes with the null setting id above: this allocatable has no setting.
	 */
	@Override
	protected boolean hasSetting() {
		return false;
	}

	protected String parseChannel(String s) {
		// String.replace swaps every occurrence of the Level0 sequence, so a template that holds
		// the marker twice gets the channel in both places.
		return s.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

	protected IPlatform getPlatform() {

		// Made final so the anonymous reader below can capture it.
		final ISMCProject project = getAllocator().getProject();

		ServiceReader<IPlatformService, IPlatform> getPlatform =
				new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
					@Override
					protected IPlatform operation(IPlatformService service) {
						IPlatformServiceEntry entry = service.getServiceEntry(project);
						return entry.getPlatform();
					}
				};

		return getPlatform.run();
	}

}
