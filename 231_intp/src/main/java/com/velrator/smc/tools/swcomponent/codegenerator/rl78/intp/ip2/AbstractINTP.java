package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.ui.INTPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * @ingroup Exported_RL78_Tool_Description
 * The abstract interrupt component groups the INTP#n child components. It has no setting of its own;
 * the child components are added by subclasses.
 */
public abstract class AbstractINTP extends EditorGeneratedAllcatable {
	/**
	 * Created on the first request for IConfiguraitonTagCustomize and reused after that, so every
	 * later request gets the same instance.
	 */
	private ConfiguraitonTagCustomize tagCustomize;

	/**
	 * @attention Provides a customized tag collection for IConfiguraitonTagCustomize.
	 */
	@Override
	public <T> T getAdapter (Class<T> adapterType) {
		// Only IConfiguraitonTagCustomize is handled here. Every other adapter type goes to the
		// superclass unchanged.
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (this.tagCustomize == null) {
				this.tagCustomize = new ConfiguraitonTagCustomize (this);
			}
			return (T)this.tagCustomize;
		} else {
			return super.getAdapter (adapterType);
		}

	}
	/**
	 * @attention Initializes the component and adds the INTP children.
	 */
	@Override
	public void initialize (Allocatable parent, Allocator allocator) {
		// The superclass is initialized before addINTPChildren runs, so subclasses add children to
		// a component that already has its parent and allocator.
		super.initialize (parent, allocator);
		addINTPChildren();
	}
	/**
	 * @brief Adds the INTP child components.
	 * @attention Subclasses override this function to create the child components.
	 */
	protected abstract void addINTPChildren();
	/**
	 * @brief INTPCompositeSource is a user interface.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new INTPCompositeSource (this);
	}
	/**
	 * @brief The INTP component has no setting id.
	 */
	protected String getSettingId() {
		return null;
	}
	/**
	 * @brief The INTP component has no setting of its own.
	 */
	protected boolean hasSetting() {
		return false;
	}
	/**
	 * @brief Replaces the level 0 channel placeholder with this component's channel.
	 * @param string The string containing the placeholder.
	 * @retval The resulting string.
	 */
	protected String parseChannel (String string) {
		// Every occurrence of the level 0 placeholder is replaced, not just the first.
		return string.replace (ChannelLevel.Level0.subSequence(), getChannel (ChannelLevel.Level0));
	}
	/**
	 * Get IPlatform information.
	 */
	protected IPlatform getPlatform() {
		// The platform is looked up through the platform service for this component's project on
		// each call. Nothing is cached.
		final ISMCProject project = getAllocator().getProject();
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform> (IPlatformService.class) {
			@Override
			protected IPlatform operation (IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry (project);
				return entry.getPlatform();
			}
		};
		return getPlatform.run();
	}
}
