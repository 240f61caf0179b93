/*
 * Looks up the register settings for one pin of an RL78G24 project in a pin setting XML resource.
 * Each call unmarshals the whole resource with JAXB, then walks its PinSettingItem entries and
 * takes the first whose id and port pin match and whose condition fits the device's pin count and
 * ROM size, both read from the platform service. The chosen item's set attributes become
 * G24PinsetValue entries in the shared pinSetValues list, which is also what the call returns.
 * With no match, or when the resource cannot be parsed, the list comes back empty.
 */
package com.velrator.smc.tools.swcomponent.faa.pinInfo.rl78g24.provider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.pinInfo.rl78g24.PinSettingInformation;
import com.velrator.smc.tools.swcomponent.faa.ui.pinparser.api.IPinSetProvider;
import com.velrator.smc.tools.swcomponent.faa.ui.pinparser.api.IPinSetValue;
import com.velrator.smc.utility.ServiceReader;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class G24PinsetProvider implements IPinSetProvider {
    /**
     * Created once and cleared on every call, so every call fills the same list, and callers
     * receive that list itself.
     */
    private List<IPinSetValue> pinSetValues;

    /**
     * Resolved inside the "com.velrator.smc.tools.swcomponent.faa" plugin by
     * SWPlugin.getInputStream.
     */
    private static String path = "resources/pinsetInfomation/RL78G24PinSettingInfo.xml";

    /**
     * Adds the register values of the first setting item matching the pin, the port and the device's pin count and
     * ROM size conditions.
     */
    public List<IPinSetValue> getPinSetValues(String id, String symbolicPortName,
            ISMCProject project) {
        // The resource is read and parsed on every call; on a JAXB failure this is null and the
        // loop is skipped.
        PinSettingInformation pinsetInfos = readPinSetInformation(project);
        if (pinSetValues == null) {
            pinSetValues = new LinkedList<IPinSetValue>();
        }
        pinSetValues.clear();
        // Each of these two calls does its own platform service lookup.
        int pincount = getPinCount(project);
        int romsize = getRomSize(project);
        TEST: if (pinsetInfos != null) {
            for (PinSettingInformation.PinSettingItem item : pinsetInfos.getPinSettingItem()) {
                String cond1 = null;
                String cond2 = null;
                String condstring = item.getCondition();
                // The first two parts of the split on "##" are used: "PinCount48##Rom128" gives
                // cond1 "PinCount48" and cond2 "Rom128". Without "##", text containing "PinCount"
                // counts as a pin-count condition, otherwise text containing "Rom" as a ROM
                // condition. Text with neither leaves both null, just like a missing condition.
                if ((condstring != null) && condstring.contains("##")) {
                    cond1 = condstring.split("##")[0];
                    cond2 = condstring.split("##")[1];
                } else if (condstring == null) {
                    cond1 = null;
                    cond2 = null;
                } else if (!condstring.contains("##") && condstring.contains("PinCount")) {
                    cond1 = condstring;
                    cond2 = null;
                } else if (!condstring.contains("##") && condstring.contains("Rom")) {
                    cond1 = null;
                    cond2 = condstring;
                }

                // The item passes when it has no condition, when both parts are set and each
                // contains its number, or when the only set part contains its number. The test is
                // a substring match, so a pin count of 48 matches any text containing "48". The id
                // and port pin must also equal the item's attributes exactly.
                if (!((cond1 != null || cond2 != null)
                        && (cond1 == null || cond2 == null || !cond1.contains(Integer.toString(pincount))
                                || !cond2.contains(Integer.toString(romsize)))
                        && (cond1 == null || cond2 != null || !cond1.contains(Integer.toString(pincount)))
                        && (cond1 != null || cond2 == null || !cond2.contains(Integer.toString(romsize))))
                        && id.equals(item.getId()) && symbolicPortName.equals(item.getPortPin())) {
                    getPinsetValue(symbolicPortName, item);
                    // Breaking out of the labeled if also ends the loop, so only the first passing
                    // item is used and later items are never added.
                    break TEST;
                }

            }
        }

        return pinSetValues;
    }

    /**
     * Adds every register value of the item that is set and not "-".
     */
    private void getPinsetValue(String symbolicPortName, PinSettingInformation.PinSettingItem item) {
        // A null attribute is absent from the XML and "-" marks a register with no setting; both
        // are skipped. The order of these checks fixes the order of the list, which matches the
        // analyzer's register sequence.
        if (item.getPOM() != null && !"-".equals(item.getPOM())) {
            pinSetValues.add(new G24PinsetValue("POM", item.getPOM()));
        }
        if (item.getPMCA() != null && !"-".equals(item.getPMCA())) {
            pinSetValues.add(new G24PinsetValue("PMCA", item.getPMCA()));
        }
        if (item.getPMCT() != null && !"-".equals(item.getPMCT())) {
            pinSetValues.add(new G24PinsetValue("PMCT", item.getPMCT()));
        }
        if (item.getPMCE() != null && !"-".equals(item.getPMCE())) {
            pinSetValues.add(new G24PinsetValue("PMCE", item.getPMCE()));
        }
        if (item.getCCDE() != null && !"-".equals(item.getCCDE())) {
            pinSetValues.add(new G24PinsetValue("CCDE", item.getCCDE()));
        }

        if (item.getCCS0() != null && !"-".equals(item.getCCS0())) {
            pinSetValues.add(new G24PinsetValue("CCS0", item.getCCS0()));
        }
        if (item.getCCS4() != null && !"-".equals(item.getCCS4())) {
            pinSetValues.add(new G24PinsetValue("CCS4", item.getCCS4()));
        }
        if (item.getCCS5() != null && !"-".equals(item.getCCS5())) {
            pinSetValues.add(new G24PinsetValue("CCS5", item.getCCS5()));
        }
        if (item.getCCS6() != null && !"-".equals(item.getCCS6())) {
            pinSetValues.add(new G24PinsetValue("CCS6", item.getCCS6()));
        }
        if (item.getCCS7() != null && !"-".equals(item.getCCS7())) {
            pinSetValues.add(new G24PinsetValue("CCS7", item.getCCS7()));
        }

        if (item.getP() != null && !"-".equals(item.getP())) {
            pinSetValues.add(new G24PinsetValue("P", item.getP()));
        }
        if (item.getPU() != null && !"-".equals(item.getPU())) {
            pinSetValues.add(new G24PinsetValue("PU", item.getPU()));
        }
        if (item.getPIM() != null && !"-".equals(item.getPIM())) {
            pinSetValues.add(new G24PinsetValue("PIM", item.getPIM()));
        }
        if (item.getPM() != null && !"-".equals(item.getPM())) {
            pinSetValues.add(new G24PinsetValue("PM", item.getPM()));
        }
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.faa.ui.pinparser.api.IPinSetProvider#isSupport(com.velrator.smc.service.project.ISMCProject)
     */
    public boolean isSupport(final ISMCProject project) {
        // Returns true only when the project's platform group is exactly "RL78G24".
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService t) {
                IPlatformServiceEntry entry = t.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();
        return "RL78G24".equals(platform.getGroup());
    }

    static PinSettingInformation readPinSetInformation(ISMCProject project) {
        PinSettingInformation pinSetInfo = null;
        Unmarshaller unmarshaller;
        try {
            // A new JAXB context is built on each call through the reference implementation's
            // ContextFactory. It uses the package holding ObjectFactory as context path and this
            // class's class loader to load it, with a null property map.
            JAXBContext jaxbContext = ContextFactory.createContext(
                    "com.velrator.smc.tools.swcomponent.faa.pinInfo.rl78g24",
                    G24PinsetProvider.class.getClassLoader(), null);
            unmarshaller = jaxbContext.createUnmarshaller();
            // The try-with-resources closes the stream once unmarshalling ends, even if it throws.
            try (InputStream inputStream = SWPlugin.getInputStream("com.velrator.smc.tools.swcomponent.faa", path)) {
                pinSetInfo = (PinSettingInformation) unmarshaller.unmarshal(inputStream);
            }

        } catch (JAXBException e) {
            // The exception is logged and null is returned, which getPinSetValues turns into an
            // empty result.
            FAAPlugin.logException("get pin set info failed", e);
        } catch (IOException e) {
            // Only closing the stream can fail here; the result already read is kept.
        }
        return pinSetInfo;
    }

    /**
     * Pin count of the project's platform, compared as text against the item conditions.
     */
    private static int getPinCount(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService t) {
                IPlatformServiceEntry entry = t.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();
        return platform.getPinCount();
    }

    /**
     * ROM size, used the same way for the ROM part of a condition.
     */
    private static int getRomSize(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService t) {
                IPlatformServiceEntry entry = t.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();
        return platform.getRomSize();
    }

}
