/*
 * Builds the ordered list of register name and value pairs that configure one pin, from per-group
 * XML pin-setting data. getPinSetValues unmarshals that XML on every call and drops items whose
 * Condition does not fit the platform pin count. It takes the first item matching both pin Id and
 * port pin. That item then fills the shared list, with init values first and setting values after.
 * Ports starting with "J" use the JP* attributes and all others the P* attributes. The same list
 * instance is cleared and refilled on each call, so a caller must use the result before calling
 * again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4.RH850F1KMS1S4;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4.pinsetinformation.PinSettingInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4.pinsetinformation.PinSettingInformation.PinSettingItem;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * The default implementation of {@link IPinSetProvider}.
 * 
 *
 */
public class F1KMPinsetProvider implements IPinSetProvider {

    /**
     * The list is created once per instance and cleared on every call, which fills it and
     * returns the same list object.
     */
    private List<IPinSetValue> pinSetValues;

    @Override
    public List<IPinSetValue> getPinSetValues(String pinName, String portName, ISMCProject project) {
        // The XML is read again on every call. If it cannot be read, the loop is skipped and an
        // empty list is returned.
        PinSettingInformation pinsetInfos = readPinSetInformation(project);
        if (pinSetValues == null){
            pinSetValues = new LinkedList<IPinSetValue>();
        }
        pinSetValues.clear();
        int pinCount = getPinCount(project);
        if (pinsetInfos != null) {
            for (PinSettingItem item : pinsetInfos.getPinSettingItem()) { //遍历每一个引脚信息文件中的每个项
                String condition = item.getCondition();
                // A null Condition lets the item through. An empty Condition skips it. Otherwise
                // the item is kept only if the Condition text contains the pin count as a decimal
                // substring. For example, pin count 100 keeps "100/144" and skips "144".
                if (condition != null && (condition.isEmpty() || !condition.contains(Integer.toString(pinCount)))) continue; //判断每个项的condition是否满足 
                if (pinName.equals(item.getId()) && portName.equals(item.getPortPin())) { //判断最后一个条件,是否是要查找的引脚
                    getPinsetValue(portName, item); //为要设置的引脚添加初始化和设置值
                    // Stops at the first match, so later items with the same Id and port pin are
                    // ignored.
                    break;
                }
            }
        }
        return pinSetValues;
    }

    private void getPinsetValue(String portName, PinSettingItem item) {
        // Chooses the register family from the port name's prefix, not from which attributes the
        // item carries.
        if (portName.startsWith("J")) {
            getJPortPinsetValue(item);
        } else {
            getPortPinsetValue(item);
        }
    }

    /**
     * Init values are queued before setting values, so a register listed in both appears twice,
     * and the setting entry comes later in list order.
     */
    private void getPortPinsetValue(PinSettingItem item) {
        getPortInitValue(item);
        getPortSettingValue(item);
    }

    private void getPortSettingValue(PinSettingItem item) {
        // Function-control attributes are copied as given when present, non-empty and not "-".
        if (item.getPFC() != null && !"-".equals(item.getPFC()) && !item.getPFC().isEmpty()) {
            pinSetValues.add(new F1KMPinsetValue("PFC", item.getPFC()));
        }
        if (item.getPFCE() != null && !"-".equals(item.getPFCE()) && !item.getPFCE().isEmpty()) {
            pinSetValues.add(new F1KMPinsetValue("PFCE", item.getPFCE()));
        }
        if (item.getPFCAE() != null && !"-".equals(item.getPFCAE()) && !item.getPFCAE().isEmpty()) {
            pinSetValues.add(new F1KMPinsetValue("PFCAE", item.getPFCAE()));
        }
        // PIPC is queued only when its attribute is exactly "1".
        if (item.getPIPC() != null && "1".equals(item.getPIPC())) {
            pinSetValues.add(new F1KMPinsetValue("PIPC", item.getPIPC()));
        }
        // Any present PMC other than "-" queues "1", whatever its text.
        if (item.getPMC() != null && !"-".equals(item.getPMC())) {
            pinSetValues.add(new F1KMPinsetValue("PMC", "1"));
        }
        // PM is queued only for "0". For example, an item with PM="0", PMC="1", PFC="1" produces
        // PM=1, PMC=0, then PFC=1, PMC=1, PM=0.
        if (item.getPM() != null && "0".equals(item.getPM())) {
            pinSetValues.add(new F1KMPinsetValue("PM", item.getPM()));
        }

    }

    private void getPortInitValue(PinSettingItem item) {
        // Each present attribute other than "-" queues a fixed value regardless of its text: PIBC,
        // PBDC, PMC and PIPC get "0", and PM gets "1".
        if (item.getPIBC() != null && !"-".equals(item.getPIBC())) {
            pinSetValues.add(new F1KMPinsetValue("PIBC", "0"));
        }
        if (item.getPBDC() != null && !"-".equals(item.getPBDC())) {
            pinSetValues.add(new F1KMPinsetValue("PBDC", "0"));
        }
        if (item.getPM() != null && !"-".equals(item.getPM())) {
            pinSetValues.add(new F1KMPinsetValue("PM", "1"));
        }
        if (item.getPMC() != null && !"-".equals(item.getPMC())) {
            pinSetValues.add(new F1KMPinsetValue("PMC", "0"));
        }
        if (item.getPIPC() != null && !"-".equals(item.getPIPC())) {
            pinSetValues.add(new F1KMPinsetValue("PIPC", "0"));
        }
    }

    /**
     * Does the same init-then-setting sequence as the port path, inline, with the JP* attributes
     * and register names.
     */
    private void getJPortPinsetValue(PinSettingItem item) {
        if (item.getJPIBC() != null && !"-".equals(item.getJPIBC())) {
            pinSetValues.add(new F1KMPinsetValue("JPIBC", "0"));
        }
        if (item.getJPBDC() != null && !"-".equals(item.getJPBDC())) {
            pinSetValues.add(new F1KMPinsetValue("JPBDC", "0"));
        }
        if (item.getJPM() != null && !"-".equals(item.getJPM())) {
            pinSetValues.add(new F1KMPinsetValue("JPM", "1"));
        }
        if (item.getJPMC() != null && !"-".equals(item.getJPMC())) {
            pinSetValues.add(new F1KMPinsetValue("JPMC", "0"));
        }
        if (item.getJPIPC() != null && !"-".equals(item.getJPIPC())) {
            pinSetValues.add(new F1KMPinsetValue("JPIPC", "0"));
        }

        if (item.getJPFC() != null && !"-".equals(item.getJPFC()) && !item.getJPFC().isEmpty()) {
            pinSetValues.add(new F1KMPinsetValue("JPFC", item.getJPFC()));
        }
        if (item.getJPFCE() != null && !"-".equals(item.getJPFCE()) && !item.getJPFCE().isEmpty()) {
            pinSetValues.add(new F1KMPinsetValue("JPFCE", item.getJPFCE()));
        }
        if (item.getJPFCAE() != null && !"-".equals(item.getJPFCAE()) && !item.getJPFCAE().isEmpty()) {
            pinSetValues.add(new F1KMPinsetValue("JPFCAE", item.getJPFCAE()));
        }
        if (item.getJPIPC() != null && "1".equals(item.getJPIPC())) {
            pinSetValues.add(new F1KMPinsetValue("JPIPC", item.getJPIPC()));
        }
        if (item.getJPMC() != null && !"-".equals(item.getJPMC())) {
            pinSetValues.add(new F1KMPinsetValue("JPMC", "1"));
        }
        if (item.getJPM() != null && "0".equals(item.getJPM())) {
            pinSetValues.add(new F1KMPinsetValue("JPM", item.getJPM()));
        }
    }

    @Override
    public boolean isSupport(ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();
        // The project is supported only when its platform group is one of the three named groups.
        if (!"RH850F1KMS1".equals(platform.getGroup()) &&
        !"RH850F1KMS2".equals(platform.getGroup()) && 
        !"RH850F1KMS4".equals(platform.getGroup())) {
            return false;
        }
        return true;
    }

    /**
     * Read the pin setting information of the project's platform from the resource.
     * 
     * @param project
     *            the project whose platform group selects the resource
     * @return the {@link PinSettingInformation} instance, or null if it could not be read
     */
    @SuppressWarnings("restriction")
    static PinSettingInformation readPinSetInformation(ISMCProject project) {
        PinSettingInformation result = null;
        try {
            // The context is created from the package of the generated XML classes, using the
            // plug-in's class loader, once per call.
            JAXBContext jaxbContext = com.sun.xml.bind.v2.ContextFactory.createContext("com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4.pinsetinformation",
                RH850F1KMS1S4.class.getClassLoader(), null);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            InputStream inputStream = RH850F1KMS1S4.getInputStream("com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4", getPinsetInfoPath(project));
            result = (PinSettingInformation) unmarshaller.unmarshal(inputStream);
        } catch (JAXBException e) {
            RH850F1KMS1S4.logException(e);
        }
        return result;
    }

    private static String getPinsetInfoPath(ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();
        String group = platform.getGroup();
        String path;
        // S1 and S2 each map to their own file. Every other group, including any unlisted one,
        // falls through to the S4 file.
        if("RH850F1KMS1".equals(group)){
            path =  "resource/pinsetinformation/PinSettingInfo_RH850F1KMS1.xml";
        } else if ("RH850F1KMS2".equals(group)){
            path =  "resource/pinsetinformation/PinSettingInfo_RH850F1KMS2.xml";
        } else {
            path =  "resource/pinsetinformation/PinSettingInfo_RH850F1KMS4.xml";
        }
        return path;
    }
    
    private static int getPinCount(ISMCProject project){
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();
        // This pin count is the number that item Conditions are matched against.
        return platform.getPinCount();
    }

}
