/*
 * Top-level INTC allocatable that creates one G23INTPn child for each INTP channel the device's
 * pin count allows. It generates header, body and user C files from bundle templates. It exposes a
 * lazily created tag customizer through getAdapter. initialize must run first, because the
 * children depend on the project's platform, which is looked up through the allocator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g23;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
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
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui.INTPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class G23INTP extends EditorGeneratedAllcatable {
	public G23INTP() {
	}

	@Override
	public String getId() {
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

	/**
	 * Created on the first request for IConfiguraitonTagCustomize and reused afterwards, so every
	 * request returns the same instance.
	 */
	private ConfiguraitonTagCustomize tagCustomize;

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (tagCustomize == null) {
				tagCustomize = new ConfiguraitonTagCustomize(this);
			}
			return (T) tagCustomize;
		}
		return super.getAdapter(adapterType);
	}
	@Override
	public void initialize(final Allocatable parent, final Allocator allocator) {
		// addINTPChildren reaches the project through getAllocator(), so it is kept after
		// super.initialize has received the allocator.
		super.initialize(parent, allocator);
		
		addINTPChildren();
	}

	/**
	 * intpnum is the highest channel index, not a count. With fewer than 48 pins it is 5, giving
	 * channels 0 to 5 (6 children). At 48 pins it is 9, giving 9 children once channel 7 is
	 * skipped. At 52 pins it is 11, giving 11 children. Any other count above 48 gives all 12
	 * channels, 0 to 11.
	 */
	protected void addINTPChildren() {
		IPlatform platform = getPlatform();
		int intpnum = 0;
		if (platform.getPinCount() < 48) {
			intpnum = 5;
		} else if (platform.getPinCount() == 48) {
			intpnum = 9;
		} else {
			intpnum = 11;
		}
		addINTP(intpnum, platform);
	}

	private void addINTP(int intpnum, IPlatform platform) {
		// The bound is inclusive, and children are added in ascending channel order. TagCustomize
		// relies on that order when it merges bindings.
		for (int i = 0; i <= intpnum; i++) {
			// INTP7 is not added on 48- and 52-pin devices
			if ((i == 7)
					&& ((platform.getPinCount() == 48) || (platform
							.getPinCount() == 52))) {
				continue;
			}
			String intpno = Integer.toString(i);
			G23INTPn intp = new G23INTPn();
			// The channel is stored as a decimal string with no padding, for example "8". The
			// calculators and conditions parse it back into a number.
			intp.setChannel(ChannelLevel.Level1, intpno);
			addChild(intp);

		}
	}
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new INTPCompositeSource(this);
	}
	/**
	 * Adds three codes in a fixed order: header, body, then user code. Each is tied to this
	 * allocatable and given its template entry from the INTP bundle.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/RL78G23/intc.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/RL78G23/intc.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/RL78G23/intc_user.c"));
		codeSource.addCode(code);
	}
	/**
	 * Resolves the platform through ServiceReader. run() calls operation with the
	 * IPlatformService, which looks up the service entry for this allocatable's project.
	 * addINTPChildren calls it once and reads the pin count from the returned platform.
	 */
	private IPlatform getPlatform() {
        final ISMCProject project = getAllocator().getProject();

        final ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            protected IPlatform operation(IPlatformService service) {
                final IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };

        final IPlatform platform = getPlatform.run();

        return platform;
    }
	
	@Override
	protected String getBindingId() {
		return G23Constants.BINDINGIDINTP;
	}
	@Override
	protected String getSettingId() {
		// This allocatable has no setting ID, and hasSetting below reports false to match.
		return null;
	}
	@Override
	protected boolean hasSetting() {
		return false;
	}
	@Override
	protected String parseChannel(String string) {
		// Replaces the Level0 placeholder sequence in the string with this allocatable's own
		// Level0 channel value.
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}
}
