/*
 * Models the G24 interrupt controller as a parent allocatable. When it is initialized, it reads
 * the project's platform and adds one G24INTPn child for each external interrupt channel that the
 * pin count provides. It also registers the header, body and user-code templates and supplies the
 * INTC panel source. It creates a ConfiguraitonTagCustomize on first request, so tag generation
 * can merge the parent's bindings with the children's. A pin count outside the switch adds no
 * children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.INTPUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.ui.INTPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class G24INTP extends EditorGeneratedAllcatable {

	/**
	 * helper variable.
	 */
	private ConfiguraitonTagCustomize tagCustomize;

	/**
	 * Channel sets for each package size. The number in each name is the entry count, and each
	 * entry becomes one child's Level1 channel string.
	 */
	String[] list4IntChannel = { "0", "6", "7", "20" };

	String[] list6IntChannel = { "0", "5", "6", "7", "20", "21" };

	String[] list10IntChannel = { "0", "1", "2", "3", "4", "5", "6", "7", "20", "21" };

	String[] list12IntChannel = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "20", "21" };

	String[] list14IntChannel = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "20", "21" };

	@Override
	public String getId() {
		// Id, name and type all return the same fixed "INTC" string.
		return "INTC";
	}

	@Override
	public String getName() {
		return "INTC";
	}

	@Override
	public String getType() {
		return "INTC";
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// Only this adapter type is handled here; every other type goes to the parent class.
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (this.tagCustomize == null) {
				this.tagCustomize = new ConfiguraitonTagCustomize(this);
			}
			return (T) this.tagCustomize;
		}
		return super.getAdapter(adapterType);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The parent setup runs first; addINTPChildren then reaches the project through
		// getAllocator().
		super.initialize(parent, allocator);
		this.addINTPChildren();
	}

	/**
	 * dynamic add or remove INTP children allocatable.
	 */
	protected void addINTPChildren() {
		IPlatform platform = this.getPlatform();
		// Example: a 48-pin platform adds twelve children, channels 0 to 9 plus 20 and 21, while a
		// 20-pin platform adds only 0, 6, 7 and 20.
		switch (platform.getPinCount()) {
		case 20:
			this.addINTP(this.list4IntChannel);
			break;
		case 24:
		case 25:
			this.addINTP(this.list6IntChannel);
			break;
		case 30:
		case 32:
		case 40:
		case 44:
			this.addINTP(this.list10IntChannel);
			break;
		case 48:
			this.addINTP(this.list12IntChannel);
			break;
		case 52:
		case 64:
			this.addINTP(this.list14IntChannel);
			break;
		default:
			break;
		}
	}

	private void addINTP(String[] intList) {
		// The try wraps the whole loop, so the first exception is logged and ends it, and children
		// added before that point stay.
		try {
			for (String item : intList) {
				G24INTPn intp = new G24INTPn();
				// The channel is set before addChild, so the child's id, for example "INTP20", is
				// already defined when the child is added.
				intp.setChannel(ChannelLevel.Level1, item);
				this.addChild(intp);
			}
		} catch (Exception e) {
			CGPlugin.logException(e);
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new INTPCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		// Three code parts are registered in order (header, body, then user code), and each is
		// tied to its own template from the RL78G24 folder of the INTP bundle.
		code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/RL78G24/intc.h")); //$NON-NLS-1$
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/RL78G24/intc.c")); //$NON-NLS-1$
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/RL78G24/intc_user.c")); //$NON-NLS-1$
		codeSource.addCode(code);
	}

	/**
	 * get a platform.
	 *
	 * @return target platform
	 */
	private IPlatform getPlatform() {
		// Builds a ServiceReader whose operation asks the platform service for this project's
		// entry; run() carries out that lookup and returns the platform.
		ISMCProject project = this.getAllocator().getProject();
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		return getPlatform.run();
	}

	@Override
	protected String getBindingId() {
		return G24Constants.BINDINGIDINTP;
	}

	@Override
	protected String getSettingId() {
		// No setting id is given, which matches hasSetting returning false.
		return null;
	}

	@Override
	protected boolean hasSetting() {
		return false;
	}

	protected String parseChannel(String string) {
		// Replaces the Level0 placeholder sequence in the string with this allocatable's Level0
		// channel.
		return string.replace(ChannelLevel.Level0.subSequence(), this.getChannel(ChannelLevel.Level0));
	}
}
