/*
 * Base allocatable for one ECM unit. On initialization it loads category, error-source and
 * error-list tables from XML resources chosen by the project's platform group and pin count. It
 * keeps them in three ordered maps, which deserializers and child link allocatables read through
 * the getters. The id and name are both "ECM" followed by the Level0 channel, and the settings UI
 * is an ECMCompositeSource. The maps are assigned only in initialize, so the getters return null
 * until it has run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.ECMCompositeSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * This class is used for ECM Allocator.
 *
 */
public abstract class AbstractECM extends EditorGeneratedAllcatable {

    /**
     * catInfo
     */
    protected LinkedHashMap<String, List<IECMCategory>> catInfo;

    /**
     * errorInfo
     */
    protected LinkedHashMap<String, List<IECMErrorSource>> errorInfo;

    /**
     * errorList
     */
    protected LinkedHashMap<String, List<String>> errorList;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new ECMCompositeSource(this);
    }

    /**
     * The id and the display name are built the same way, so a Level0 channel of "0" gives "ECM0"
     * for both.
     */
    @Override
    public String getId() {
        return "ECM" + this.getChannel(ChannelLevel.Level0);
    }

    public String getName() {
        return "ECM" + this.getChannel(ChannelLevel.Level0);
    }

    public String getType() {
        return "ECM";
    }

    protected String parseChannel(String string) {
    // Replaces every occurrence of the Level0 placeholder sequence in the given string with this
    // allocatable's Level0 channel value. A tag computed by a calculator has no value (null) and is returned as it is.
    if (string == null) {
        return string;
    }
    return string.replace(ChannelLevel.Level0.subSequence(),
            this.getChannel(ChannelLevel.Level0));
    }

    /**
     * Same string as Constants.IP1_SETTING.
     */
    protected String getSettingId() {

        return "com.velrator.smc.tools.swcomponent.codegenerator.ecm.ip1";
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Two readers are built: one for the group-wide file
        // resource/EventLinkInfo/<group>/<group>.xml and one for a pin-specific file with
        // "_<pins>" before ".xml". For example, group G with 144 pins gives G/G.xml and
        // G/G_144.xml.
        String device = getPlatform().getGroup();
        int pincount = getPlatform().getPinCount();
        String device_pin = "_" + String.valueOf(pincount);
        String datapath = Constants.ECMInfo_XML + device + "/" + device + ".xml";
        ECMInfoReader srcGetterdevice = new ECMInfoReader(datapath);
        ECMInfoReader srcGetterpin = new ECMInfoReader(datapath.replaceAll(".xml", device_pin + ".xml"));
        // Each table prefers the pin-specific file and falls back to the group file only when the
        // pin reader returns null for that table, so the two files can supply different tables.
        this.catInfo = srcGetterpin.getCatInfo();
        if (catInfo == null) {
            this.catInfo = srcGetterdevice.getCatInfo();
        }
        this.errorInfo = srcGetterpin.getErrorInfo();
        if (errorInfo == null) {
            this.errorInfo = srcGetterdevice.getErrorInfo();
        }
        this.errorList = srcGetterpin.getErrorList();
        if (errorList == null) {
            this.errorList = srcGetterdevice.getErrorList();
        }
    }

    /**
     * Get platform
     * @return platform
     */
    protected IPlatform getPlatform() {

        // The anonymous operation captures the project and returns the platform of its service
        // entry; ServiceReader runs it against IPlatformService. initialize calls this twice, so
        // the lookup is repeated.
        final ISMCProject project = getAllocator().getProject();
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                return service.getServiceEntry(project).getPlatform();
            }
        };
        return getPlatform.run();
    }

    /**
     * Get catInfo
     * @return catInfo
     */
    public LinkedHashMap<String, List<IECMCategory>> getCatInfo() {
        // Returns the field itself, so callers such as the deserializer and link allocatables
        // share the same map instance.
        return catInfo;
    }

    /**
     * Get errorInfo
     * @return errorInfo
     */
    public LinkedHashMap<String, List<IECMErrorSource>> getErrorInfo() {
        return errorInfo;
    }

    /**
     * Get errorList
     * @return errorList
     */
    public LinkedHashMap<String, List<String>> getErrorList() {
        return errorList;
    }

}
