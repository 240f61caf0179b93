/*
 * Models the interrupt controller node: on initialization it reads the project's platform pin
 * count and adds one G22INTPn child per external interrupt channel that pin count allows. It also
 * supplies a lazily built tag customizer, the controller's settings panel, and three generated C
 * files (header, body, user) from bundled templates. The platform is looked up through the
 * platform service for the allocator's project, so an allocator must be available before children
 * are added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g22;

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

public class G22INTP extends EditorGeneratedAllcatable {

    @Override
    public String getId() {
        return "INTC";
    }

    public String getName() {
        return "INTC";
    }

    @Override
    public String getType() {
        return "INTC";
    }

    /**
     * Created on the first IConfiguraitonTagCustomize request and reused afterwards.
     */
    private ConfiguraitonTagCustomize tagCustomize;

    @Override
    public <T> T getAdapter(Class<T> adapterType) {
        // Identity comparison: only this exact interface is served here; every other type goes to
        // the base class.
        if (adapterType == IConfiguraitonTagCustomize.class) {
            if (tagCustomize == null) {
                tagCustomize = new ConfiguraitonTagCustomize(this);
            }
            return (T) tagCustomize;
        }
        return super.getAdapter(adapterType);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Children are added after the base initialization because getPlatform reaches the project
        // through getAllocator().
        addINTPChildren();
    }

    /**
     * add INTP children depending on the pin count.
     */
    protected void addINTPChildren() {
        // Pin count sets the highest channel index: under 20 pins gives 3, 20 to 47 gives 5, and
        // 48 or more gives 9.
        int currentPinCount = getPlatform().getPinCount();
        int intpnum = 0;
        if (currentPinCount < 20) {
            intpnum = 3;
        } else if (currentPinCount < 48) {
            intpnum = 5;
        } else {
            intpnum = 9;
        }
        addINTP(intpnum, getPlatform());
    }

    /**
     * @param intpnum
     * @param platform
     */
    private void addINTP(int intpnum, IPlatform platform) {
        // The bound is inclusive. Channel 7 is never added, 2 needs at least 30 pins, and 1 and 4
        // need at least 24. E.g. 20 pins: indices 0 to 5 minus 1, 2 and 4 leave channels 0, 3 and
        // 5; 64 pins leave 0 to 6, 8 and 9.
        for (int i = 0; i <= intpnum; i++) {
            if (i == 7) {
                continue;
            } else if (i == 2 && platform.getPinCount() < 30) {
                continue;
            } else if ((i == 4 || i == 1) && platform.getPinCount() < 24) {
                continue;
            }
            String intpno = Integer.toString(i);
            G22INTPn intp = new G22INTPn();
            // The channel string also becomes the child's id suffix, e.g. "INTP3".
            intp.setChannel(ChannelLevel.Level1, intpno);
            addChild(intp);
        }
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new INTPCompositeSource(this);
    }

    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Header, body and user code are registered on the same code source in that order, each
        // with its own template entry from the bundle.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/RL78G22/intc.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/RL78G22/intc.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/RL78G22/intc_user.c"));
        codeSource.addCode(code);
    }

    /**
     * Method to get the current platform.
     *
     * @return platform
     */
    private IPlatform getPlatform() {
        final ISMCProject project = getAllocator().getProject();
        // Each call builds a new reader and queries the service again, and addINTPChildren makes
        // two such calls.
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

    protected String getBindingId() {
        return G22Constants.BINDINGIDINTP;
    }

    protected String getSettingId() {
        // There is no setting id, and hasSetting reports false to match.
        return null;
    }

    protected boolean hasSetting() {
        return false;
    }

    protected String parseChannel(String string) {
        // Replaces the Level0 placeholder sequence with this node's own Level0 channel value.
        return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
    }
}
