package com.velrator.smc.tools.pins.model.info;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.model.PinFactory;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.info.pin.PinInfoBase;
import com.velrator.smc.tools.pins.util.PinNameComparator;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.utils.xml.oss.XmlProcessorFactory;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Model info class
 * 
 */
public class ModelInfo
{

    // attribute values in the device file
    private static final String ID = "Id";
    private static final String PIN = "Pin";
    private static final String FUNCTION = "Function";
    private static final String DATA = "data";
    private static final String DATAID = "id";
    private static final String KEY = "key";
    private static final String ATTRIBUTE_VOLTAGE = "Voltage";

    /** Feature Value to load group feature integration file*/
    private static final String GROUP_FEATURE = "_Grouping";
    
    private static Logger logger = Logger.getLogger(ModelInfo.class.getName());

    /** project */
    private ISMCProject project;

    /** device information */
    protected DeviceInfo deviceInfo;

    /** Map for access the pin data by name */
    private Map<String, PinInfoBase> pinInfoNameMap;

    /** map for access the Function information by name */
    private Map<String, FunInfoBase> funInfoNameMap;

    /** map for access the pin information by Id */
    private Map<String, PinInfoBase> pinInfoIdMap;

    /** Map for access the function information by Id */
    private Map<String, FunInfoBase> funInfoIdMap;

    /** Map for access the keytomessage conversion */
    private Map<String, String> keytoMessageMap;

    /** Pin group information*/
    private PinGroupInfo pinGroup;

    /** Alternate function*/
    private AltFunctionInfo altFunction;

    /** Group feature information */
    private GroupFeatureInfo groupFeatureInfo;

    /** Voltage function information */
    private VoltageFunctionInfo voltageFunction;

    /** Map from pin Id to its voltage attribute */
    private final Map<String, String> voltageIDMap;

    /** model factory */
    private PinFactory factory;

    /** PINFO enty */
    private IPinInformationServiceEntry pinInfoSvcEntry;

    /** RINFO enty */
    private IPeripheralInformationService resourceSvcEntry;

    /** Categories information*/
    private PeriphCategoryInfo categoryInfo;

    /** Currently loaded XML document */
    protected Document document;

    /** Group feature XML document */
    private Document groupFeatureDocument;

    /** Map from peripheral prefix to category */
    private Map<String, PeriphCategoryInfo.Category> periphPrefixCategoryMap;

    /** Map from peripheral Id to category */
    private Map<String, PeriphCategoryInfo.Category> periphCategoryMap;

    /** platform service*/
    private IPlatformService platformService;
    
    /** platform entry*/
    protected IPlatformServiceEntry platformEntry;

    /**
     * 
     * @param project
     * @param factory
     * @param entry
     * @param peripheralInfoService
     * @throws IOException
     */
    public ModelInfo(ISMCProject project, PinFactory factory, IPinInformationServiceEntry entry,
            IPeripheralInformationService peripheralInfoService) throws IOException
    {
        // Builds the whole model eagerly. A missing device, grouping, function, category or
        // message file throws IOException and stops construction.
        this.project = project;
        this.factory = factory;
        this.pinInfoSvcEntry = entry;
        this.resourceSvcEntry = peripheralInfoService;

        // we will used letter first then number to sort pin
        Comparator<String> pinComparator = new Comparator<String>() {
            @Override
            public int compare(String s1, String s2)
            {
                return PinNameComparator.compareLetterNumber(s1, s2);
            }
        };

        // we will used letter first then number to sort pin
        Comparator<String> pinNumberComparator = new Comparator<String>() {
            @Override
            public int compare(String s1, String s2)
            {
                return PinNameComparator.compareLetterNumber2(s1, s2);
            }
        };

        // Name lookups use HashMap. The id maps are TreeMaps, so they iterate in comparator order,
        // and two ids the comparator rates equal share one entry.
        this.pinInfoNameMap = new HashMap<String, PinInfoBase>();
        this.funInfoNameMap = new HashMap<String, FunInfoBase>();
        this.voltageIDMap = new HashMap<String, String>();
        this.funInfoIdMap = new TreeMap<String, FunInfoBase>(pinComparator);
        this.pinInfoIdMap = new TreeMap<String, PinInfoBase>(pinNumberComparator);
        this.periphPrefixCategoryMap = new HashMap<String, PeriphCategoryInfo.Category>();
        this.periphCategoryMap = new HashMap<String, PeriphCategoryInfo.Category>();
        this.keytoMessageMap = new HashMap<String, String>();
        // platformEntry must be set before createDevice, which reads the platform from it.
        this.platformService = PAPlugin.getDefault().getService(IPlatformService.class);
        this.platformEntry = platformService.getServiceEntry(project);

        // Order matters. createDevice sets document and deviceInfo for createPins, and createPins
        // fills the function maps that createResource and initEditablePins read. createPins and
        // createKeytoMessageInfo each replace document, so after construction it holds the
        // KeytoMessage file.
        createDevice();
        createPins();
        createResource();
        initEditablePins();
        createKeytoMessageInfo();
    }

    /**
     * create device.
     * 
     * @throws IOException
     */
    protected void createDevice() throws IOException
    {
        final Bundle bundle = Platform.getBundle("com.velrator.smc.tools.pins");

        // DocumentBuilder type Instance
        DocumentBuilderFactory dbFactory = XmlProcessorFactory.createDocumentBuilderFactoryIgnoringDOCTYPE();

        IPlatform platform = platformEntry.getPlatform();
        // Only the package names PackageType maps to 1 get BgaDeviceInfo; every other name,
        // unknown ones included, gets QfpDeviceInfo.
        if(PackageType.getPackageType(platform.getPackage()) == PackageType.BGA.value())
            deviceInfo = new BgaDeviceInfo();
        else
            deviceInfo = new QfpDeviceInfo();

        // With PackagePath "P/" and PackageName "N" this is "P/N.xml", and the grouping file below
        // is "P/N_Grouping.xml".
        String filePath = platform.getProperty("PackagePath")
                + platform.getProperty("PackageName") + ".xml";

        URL url = FileLocator.find(bundle, new Path(filePath), null);
        if (url != null)
        {
            try
            {
                URL fileURL = FileLocator.toFileURL(url);
                File fXmlFile = new File(fileURL.getPath());
                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                this.document = dBuilder.parse(fXmlFile);
                this.document.getDocumentElement().normalize();
            }
            catch (IOException | ParserConfigurationException | SAXException e)
            {
                // A parse failure is only logged, and parseDocument below still runs with whatever
                // document holds.
                PAPlugin.logException(e);
            }
            // Try to load the deviceInfo
            this.deviceInfo.parseDocument(document);

            // Try to load the group feature.
            if(PlatformInfoUtil.isRzGroupingDevice(project))
            {
                // The grouping file is required only for RZ grouping devices. When one is missing
                // it throws, the same as for the main package file.
                filePath = platform.getProperty("PackagePath")
                    + platform.getProperty("PackageName") + GROUP_FEATURE + ".xml";

                url = FileLocator.find(bundle, new Path(filePath), null);
                if (url != null)
                {
                    try
                    {
                        URL fileURL = FileLocator.toFileURL(url);
                        File fXmlFile = new File(fileURL.getPath());
                        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                        this.groupFeatureDocument = dBuilder.parse(fXmlFile);
                        this.groupFeatureDocument.getDocumentElement().normalize();
                    }
                    catch (IOException | ParserConfigurationException | SAXException e)
                    {
                        PAPlugin.logException(e);
                    }
                }
                else
                {
                    String msg = "Missing Pin Allocator device file : " + filePath;
                    PAPlugin.log(msg);
                    throw new IOException(msg);
                }
            }
        }
        else
        {
            String msg = "Missing Pin Allocator device file : " + filePath;
            PAPlugin.log(msg);
            throw new IOException(msg);
        }
    }

    /**
     * create pins.
     * 
     * @throws IOException
     */
    private void createPins() throws IOException
    {
        // Step 1: create PinInfo and PinExtendedInfo from service.xml return
        // map<Pin.ID, PinInfoBase> pinInfoIdMap
        Collection<IPinInformation> pinInfos = pinInfoSvcEntry.getPins();

        // set the pin count
        deviceInfo.setPinCount(pinInfos.size());

        IPlatform platform = platformEntry.getPlatform();
        // set up the device name, package name and package type
        deviceInfo.setDevName(platform.getGroup());
        deviceInfo.setDevFamilyName(platform.getFamily());
        deviceInfo.setDevPkgName(platform.getProperty("PackageName"));
        deviceInfo.setDevPartNum(platform.getId());
        deviceInfo.setDevDisplayName(platform.getDisplay());

        factory.setPackage(deviceInfo.getPkgType());

        // handle pin group, board related information
        pinGroup = new PinGroupInfo(document);

        factory.setPinGroupInfo(pinGroup);

        // handle alternate pfc function definition
        altFunction = new AltFunctionInfo(document);
        
        // handle group feature integration
        if(PlatformInfoUtil.isRzGroupingDevice(project))
            groupFeatureInfo = new GroupFeatureInfo(groupFeatureDocument);
        
        factory.setPinExtendedColumnInfo(altFunction); 

        // handle voltage function definition
        voltageFunction = new VoltageFunctionInfo(document);

        // PinGroupInfo, AltFunctionInfo and VoltageFunctionInfo all read the package file, so they
        // must be built before loadFunctionInformation replaces document.
        factory.setVoltageColumnInfo(voltageFunction);

        // set up pinInfoNameMap
        for (IPinInformation pin : pinInfos)
        {
            // The name map is keyed by pin number and the id map by pin id. A repeated key keeps
            // the last pin.
            PinInfoBase pinInfo = factory.getPinInfo(pin.getID());
            this.pinInfoNameMap.put(pin.getNumber(), pinInfo);

            // fill up pin Id map as well
            this.pinInfoIdMap.put(pin.getID(), pinInfo);
        }

        // Step 2: create the pinInfoIdMap - using package file
        // Step 2.1 - parse the Pins (non-excluded) from package file
        NodeList pinNodes = document.getElementsByTagName(PIN);
        // A count mismatch is only logged. Construction goes on, and unmatched ids are reported
        // one by one below.
        if (pinNodes.getLength() != pinInfos.size())
        {
            String message = "Pin device file pin count not matched with framework!\n";
            message += String.format("Package file pincount = %s; Pin service count = %s", pinNodes.getLength(),
                    pinInfos.size());

            logger.log(Level.SEVERE, message);
        }

        for (int cnt = 0; cnt < pinNodes.getLength(); cnt++)
        {
            Node node = pinNodes.item(cnt);

            if (node.getNodeType() == Node.ELEMENT_NODE)
            {
                Element element = (Element) node;

                String pinId = element.getAttribute(ID);

                // Update the pin info from package file
                if (pinId != null && this.pinInfoIdMap.containsKey(pinId))
                {
                    // Only pins the service knows are updated from the package file. Others are
                    // logged and skipped, but their voltage is still recorded.
                    this.pinInfoIdMap.get(pinId).parseNode(element);
                }
                else
                {
                    logger.log(Level.SEVERE, "Pin Id is not matched with framework!");
                }

                // RZT - Setup the list of pins having Voltage attribute.
                String voltage = element.getAttribute(ATTRIBUTE_VOLTAGE);
                // Element.getAttribute returns an empty string for an absent attribute. Every pin
                // element therefore gets an entry, with "" when it has no Voltage.
                if (voltage != null)
                {
                    voltageIDMap.put(pinId, voltage);
                }
            }
        }

        // Step 3: create the funNameInfoMap - using service.xml return
        // map<Func.ID, FunInfoBase> funNameInfoMap

        Collection<IPinFunction> pinFuns = pinInfoSvcEntry.getFuns();

        // set the function count
        deviceInfo.setFuncCount(pinFuns.size());
        for (IPinFunction fun : pinFuns)
        {
            // Functions are keyed by name here and by id below. A repeated key keeps the last
            // function.
            FunInfoBase funInfo = factory.getFunInfo(fun.getId());
            this.funInfoNameMap.put(fun.getName(), funInfo); // Information
                                                      // from
                                                      // PinInformation
                                                      // service

            // fill up function Id map as well
            this.funInfoIdMap.put(fun.getId(), funInfo);
        }

        // This replaces document with FunctionInformation.xml, so the Function elements parsed
        // below come from that file, not the package file.
        loadFunctionInformation(platform);

        // Step 4: create the funInfoIdMap - using package file
        // Step 4: parse the Func (non-excluded) from package file
        NodeList funNodes = document.getElementsByTagName(FUNCTION);

        for (int cnt = 0; cnt < funNodes.getLength(); cnt++)
        {
            Node node = funNodes.item(cnt);

            if (node.getNodeType() == Node.ELEMENT_NODE)
            {
                Element element = (Element) node;

                String funId = element.getAttribute(ID);

                // Update the function info from package file
                if (funId != null && this.funInfoIdMap.containsKey(funId))
                {
                    // Function ids unknown to the service are skipped without a log, unlike pins.
                    this.funInfoIdMap.get(funId).parseNode(element);
                }

            }
        }
    }

    /**
     * Load the function information file.
     * 
     * @param platform
     * @throws IOException
     */
    protected void loadFunctionInformation(IPlatform platform) throws IOException
    {
        String filePath = "";
        // With PackagePath "P/" this is "P/FunctionInformation.xml".
        filePath = platform.getProperty("PackagePath") + "FunctionInformation.xml";

        Bundle bundle = Platform.getBundle("com.velrator.smc.tools.pins");
        URL url = FileLocator.find(bundle, new Path(filePath), null);
        DocumentBuilderFactory dbFactory = XmlProcessorFactory.createDocumentBuilderFactoryIgnoringDOCTYPE();
        if (url != null)
        {
            try
            {
                URL fileURL = FileLocator.toFileURL(url);
                File fXmlFile = new File(fileURL.getPath());

                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                // createPins reads Function elements from document right after this returns, so an
                // override must leave document set to the function file.
                this.document = dBuilder.parse(fXmlFile);
                this.document.getDocumentElement().normalize();
            }
            catch (IOException | ParserConfigurationException | SAXException e)
            {
                PAPlugin.logException(e);
            }
        }
        else
        {
            String msg = "Pin Allocator file '" + filePath + "' is missing!";
            PAPlugin.log(msg);
            throw new IOException(msg);
        }
    }


    //------------------------------------------------------------------------------

    /**
     * Get unused function map.
     * 
     * @return unused function map.
     */
    public Map<String, AlternatePfcItem> getUnusedFunctionMap()
    {
        return altFunction.getUnusedFunctionMap();
    }

    /**
     * Get better alternate function - version 2.
     * 
     * @return alternate function.
     */
    public Map<String, AlternatePfcItem> getAlternateFunctionMapV2()
    {
        return altFunction.getAlternateFunctionMapV2();
    }

    /**
     * Get number reference information.
     * 
     * @return alternate function.
     */
    public Map<String, String> getAlternateNumberRefFunctionMap()
    {
        return altFunction.getAlternateNumberRefFunctionMap();
    }


    /**
     * create resource.
     * @throws IOException 
     */
    private void createResource() throws IOException
    {

        // A null bundle returns silently: no categories are loaded, and functions get no
        // peripheral or category.
        Bundle bundle = Platform.getBundle("com.velrator.smc.tools.pins");
        if (bundle == null)
        {
            return;
        }
        String id = "/resources/PeripheralCategories.xml";// save file path/id
        URL url = FileLocator.find(bundle, new Path(id), null);
        if(url == null)
        {
            String msg = "The file '" + id + "' is missing!";
            PAPlugin.log(msg);
            throw new IOException(msg);
        }

        try
        {
            URL fileURL = FileLocator.toFileURL(url);
            if (fileURL != null)
            {
                // The JAXB context is built from this package name through the plugin class
                // loader. It resolves the bound types from ObjectFactory in this package.
                JAXBContext jaxbContext =
                        ContextFactory.createContext("com.velrator.smc.tools.pins.model.info", PAPlugin.class.getClassLoader(),
                                null);

                Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

                this.categoryInfo = (PeriphCategoryInfo)unmarshaller.unmarshal(new File(fileURL.getPath()));
            }
        }
        catch (JAXBException | IOException e)
        {
            // Errors are only logged here.
            PAPlugin.logException(e);
        }
        
        // to get all categories with peripherals find and stored in prefixMap
        for (int i = 0; i < this.categoryInfo.category.size(); i++)
        {
            // Every category except OTHERS (in any case) adds its peripheral ids as prefixes, and
            // the first category naming a prefix keeps it. OTHERS itself is stored under "All".
            PeriphCategoryInfo.Category categoryValue = this.categoryInfo.getCategory().get(i);
            if (categoryValue != null)
            {
                // takes all other peripheral which are not in specified in xml
                if (!categoryValue.id.equalsIgnoreCase("OTHERS"))
                {
                    for (int j = 0; j < this.categoryInfo.getCategory().get(i).getPeripheral().size(); j++)
                    {
                        String peripheralValue = this.categoryInfo.getCategory().get(i).getPeripheral().get(j).id;
                        if (peripheralValue != null && !periphPrefixCategoryMap.containsKey(peripheralValue))
                        {
                            periphPrefixCategoryMap.put(peripheralValue, categoryValue);
                        }
                    }

                }
                else
                {
                    periphCategoryMap.put("All", categoryValue);
                }
            }
        }
        // Get all peripherals of the specified project
        Collection<IPeripheralInformation> peripheralInfos =
                this.resourceSvcEntry.getServiceEntry(project).getPeripherals();
        
        /*
         * For each peripheral take all peripheral id and compare with categoryMap
         * if id is matched with key find store peripheral id and category id to periphCategoryMap
         */
        for (IPeripheralInformation periph : peripheralInfos)
        {
            // category stays "" when no prefix matches, and the functions then get "others".
            String category = "";
            for (String periphPrefix : this.periphPrefixCategoryMap.keySet())
            {
                // The match is a case-insensitive prefix test; prefix "AB" matches "ab1" and
                // "ABC2". Each matching prefix overwrites the last one, so the category kept
                // depends on HashMap iteration order.
                if (periph.getId().toUpperCase().startsWith(periphPrefix.toUpperCase()))
                {
                    category = this.periphPrefixCategoryMap.get(periphPrefix).id;

                    periphCategoryMap.put(periph.getId(), this.periphPrefixCategoryMap.get(periphPrefix));

                }
            }

            /*
             * From perpheral get all pin functions and compare it with all Function map
             * if pin function is matched then get peripheral name of this pin function
             */
             for (String pinfunction :periph.getPins()){
                if (funInfoNameMap.containsKey(pinfunction))
                {
                    // The peripheral is set only when none is set yet, using the root ancestor's
                    // name. Category is overwritten each time, so the last peripheral listing the
                    // function decides it.
                    if(this.funInfoNameMap.get(pinfunction).getPeripheral()==null)
                    {
                        IPeripheralInformation root_periph = periph;
                        while (root_periph.getParent() != null)
                        {
                            root_periph = root_periph.getParent();
                        }
                        this.funInfoNameMap.get(pinfunction).setPeripheral(root_periph.getName());
                    }
                    if (category != null && !category.isEmpty())
                    {
                        this.funInfoNameMap.get(pinfunction).setCategory(category);
                    }
                    else
                    {
                        this.funInfoNameMap.get(pinfunction).setCategory("others");
                    }
                }
            }
            // Handling parent and subperipheral(subchild) code
            /*
             * if peripheral is not root then skip it
             */
            if (periph.getParent() != null)
            {
                // Children are handled only from their root, so each subtree is walked once in the
                // code below.
                continue;
            }

            // get peripheral information of subperipheral(subchild)
            if (periph.hasChildren())
            {
                // store peripheral information
                for (IPeripheralInformation subPeri : periph.getChildren())
                {
                    // Only two levels below the root are walked. A grandchild's pins record both
                    // the grandchild id and the child id as channels.
                    if (subPeri.hasChildren())
                    {
                        for (IPeripheralInformation childperi : subPeri.getChildren())
                        {
                            for (String pinfunction : childperi.getPins() )
                            {
                                // A pin entry is looked up as a function id for channels and as a
                                // function name for peripheral and category.
                                if (funInfoIdMap.containsKey(pinfunction))
                                {
                                    this.funInfoIdMap.get(pinfunction).getChannels().add(childperi.getId());
                                    this.funInfoIdMap.get(pinfunction).getChannels().add(subPeri.getId());
                                }

                                if (funInfoNameMap.containsKey(pinfunction))
                                {
                                    // The root name is set last, and this happens even if a
                                    // peripheral was already set above.
                                    this.funInfoNameMap.get(pinfunction).setPeripheral(subPeri.getName());
                                    this.funInfoNameMap.get(pinfunction).setPeripheral(periph.getName());
                                    if (category != null && !category.isEmpty())
                                    {
                                        this.funInfoNameMap.get(pinfunction).setCategory(category);
                                    }
                                    else
                                    {
                                        this.funInfoNameMap.get(pinfunction).setCategory("others");
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        for (String pinfunction : subPeri.getPins())
                        {
                            if (funInfoIdMap.containsKey(pinfunction))
                            {
                                this.funInfoIdMap.get(pinfunction).getChannels().add(subPeri.getId());
                            }
                            if (funInfoNameMap.containsKey(pinfunction))
                            {
                                // A direct child's functions are labelled with the root
                                // peripheral's name.
                                this.funInfoNameMap.get(pinfunction).setPeripheral(periph.getName());
                                if (category != null && !category.isEmpty())
                                {
                                    this.funInfoNameMap.get(pinfunction).setCategory(category);
                                }
                                else
                                {
                                    this.funInfoNameMap.get(pinfunction).setCategory("others");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * create keytomessage info.
     * @throws IOException 
     */
    private void createKeytoMessageInfo() throws IOException
    {
        final Bundle bundle = Platform.getBundle("com.velrator.smc.tools.pins");

        // DocumentBuilder type Instance
        DocumentBuilderFactory dbFactory = XmlProcessorFactory.createDocumentBuilderFactoryIgnoringDOCTYPE();

        String filePath = "/resources/KeytoMessage.xml";

        URL url = FileLocator.find(bundle, new Path(filePath), null);
        if (url != null)
        {
            try
            {
                URL fileURL = FileLocator.toFileURL(url);
                File fXmlFile = new File(fileURL.getPath());
                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                this.document = dBuilder.parse(fXmlFile);
                this.document.getDocumentElement().normalize();

                // parse the data entries into the key to message map
                NodeList funNodes = document.getElementsByTagName(DATA);

                for (int cnt = 0; cnt < funNodes.getLength(); cnt++)
                {
                    Node node = funNodes.item(cnt);

                    if (node.getNodeType() == Node.ELEMENT_NODE)
                    {
                        Element element = (Element) node;

                        String id = element.getAttribute(DATAID);
                        String key = element.getAttribute(KEY);
                        // Maps the id attribute to the key attribute. A repeated id keeps the last
                        // entry, and a missing attribute gives "".
                        this.keytoMessageMap.put(id, key);

                    }
                }
            }
            catch (IOException | ParserConfigurationException | SAXException e)
            {
                // A parse failure is only logged, and the map keeps whatever entries were read
                // before it.
                PAPlugin.logException(e);
            }
        }
        else
        {
            String msg = "Missing KeytoMessage file : " + filePath;
            PAPlugin.log(msg);
            throw new IOException(msg);
        }
    }

    /**
     * update the pin to editable flag via it's Function.
     * which will help to lock the pin from editable while have no function can edit
     */
    private void initEditablePins()
    {
        // parse all pins
        for (PinInfoBase pinInfo : this.pinInfoNameMap.values())
        {
            // check all functions of this pin if has at least one is editable
            boolean isEditable = false;
            // A pin is editable only if at least one of its functions is known by name and
            // editable. A pin with no functions is locked.
            for (String pinFun : pinInfo.getPinFuns())
            {
                if (this.funInfoNameMap.containsKey(pinFun) && this.funInfoNameMap.get(pinFun).isEditable())
                {
                    isEditable = true;

                    break;
                }
            }

            // update the flag
            pinInfo.setEditable(isEditable);
        }
    }

    //--------------------------------------------------------------
    // Get functions
    //--------------------------------------------------------------

    /**
     * get device info.
     * 
     * @return the deviceInfo
     */
    public DeviceInfo getDeviceInfo()
    {
        return deviceInfo;
    }

    /** 
     * @return the periphCategoryMap
     */
    public Map<String, PeriphCategoryInfo.Category> getPeriphCategoryMap()
    {
        // Returns the internal map itself. Under "All" it holds the OTHERS category.
        return this.periphCategoryMap;
    }

    /**
     * get the pin data map.
     * 
     * @return pin data map
     */
    public Map<String, PinInfoBase> getPinInfoNameMap()
    {
        return pinInfoNameMap;
    }

    /**
     * get the function data map via name.
     * 
     * @return function data map
     */
    public Map<String, FunInfoBase> getFunInfoNameMap()
    {
        return this.funInfoNameMap;
    }

    /**
     * get the pin data map via id.
     * 
     * @return pin data map
     */
    public Map<String, PinInfoBase> getPinInfoIdMap()
    {
        return pinInfoIdMap;
    }

    /**
     * get the function data map.
     * 
     * @return Function data map
     */
    public Map<String, FunInfoBase> getFunInfoIdMap()
    {
        return funInfoIdMap;
    }

    /**
     * get the key to message map.
     * 
     * @return keytomessage map
     */
    public Map<String, String> getKeytoMessage()
    {
        return keytoMessageMap;
    }

    public String getFunNameById(String id)
    {
        // Returns "" for a null, empty or unknown id.
        String name = "";
        if (id != null && !id.isEmpty())
        {
            if (getFunInfoIdMap().containsKey(id))
            {
                FunInfoBase funInfo = getFunInfoIdMap().get(id);
                if (funInfo != null)
                    name = funInfo.getFunName();
            }
        }

        return name;
    }

    public String getPortbyPinName(String pin)
    {
        String port = "";
        String pinIdname = pin;
        // check the parameter valid
        if (pin != null)
        {
            // The key is the pin number, and the first entry of the pin's function list is taken
            // as its port. Returns "" when pin is null or unknown.
            if (this.pinInfoNameMap.containsKey(pinIdname))
                port = this.getPinInfoNameMap().get(pinIdname).getPinFuns().get(0);

        }

        return port;
    }

    public String getPinNamebyPort(String port)
    {
        String pinNum = "";
        // Linear scan. When several pins match, the last one visited in HashMap order wins; "" if
        // none match.
        for (PinInfoBase pinInfo : this.pinInfoNameMap.values())
        {
            if (pinInfo.getPinFuns().get(0).equals(port))
            {
                pinNum = pinInfo.getPinNum();
            }
        }

        return pinNum;
    }

    public String getPinIdbyName(String pinName)
    {
        String pinId = "";
        // check the parameter valid
        if (pinName != null && !pinName.isEmpty())
        {
            // pinName is the pin number used as key in pinInfoNameMap. Returns "" when it is null,
            // empty or unknown.
            if (this.pinInfoNameMap.containsKey(pinName))
            {
                PinInfoBase pinInfo = this.pinInfoNameMap.get(pinName);
                pinId = pinInfo.getId();
            }
        }

        return pinId;
    }

    public String getPinNameById(String pinId)
    {
        String pinName = "";
        // check the parameter valid
        if (pinId != null && !pinId.isEmpty())
        {
            // Returns "" when pinId is null, empty or unknown.
            if (this.pinInfoIdMap.containsKey(pinId))
            {
                PinInfoBase pinInfo = this.pinInfoIdMap.get(pinId);
                pinName = pinInfo.getPinNum();
            }
        }

        return pinName;
    }

    public String getKey(String value)
    {
        // Reverse lookup that returns an id whose key attribute equals value, or null. With
        // duplicate values, the id returned depends on HashMap order.
        for (String key : this.keytoMessageMap.keySet())
        {
            if (keytoMessageMap.get(key).equals(value))
            {
                return key;
            }
        }
        return null;
    }

    /**
     * @return the pinGroup
     */
    public PinGroupInfo getPinGroupInfo()
    {
        return pinGroup;
    }

    /**
     * get alternate infor.
     * 
     * @return the altFunction
     */
    public AltFunctionInfo getAltFuncInfo()
    {
        return altFunction;
    }

    /**
     * Return group feature information.
     * @return the group feature information
     */
    public GroupFeatureInfo getGroupFeatureInfo()
    {
        return groupFeatureInfo;
    }

    public String getVoltageID(String pinId)
    {
        // null only for pin ids never seen in the package file.
        return voltageIDMap.get(pinId);
    }

    public void setVoltageInfo(String functionId, boolean effective)
    {
        // Ignored for function ids absent from the voltage map.
        if (voltageFunction.getVoltageMap().get(functionId) != null)
        {
            voltageFunction.getVoltageMap().get(functionId).setVoltageValue(effective);
        }
    }

    /**
     * @return the voltage map
     */
    public Map<String, VoltageItem> getVoltageMap()
    {
        return voltageFunction.getVoltageMap();
    }

}
