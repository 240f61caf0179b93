/*
 * Writes the current pin and function allocation to a Board XML file and reads such files back
 * into the setting model. It also loads secure pin assignments from a bundle read through
 * SbdSupport. Export writes a Device element, then a Pin element holding one Function element per
 * allocated function, per commented function and per commented or named free pin. Import parses
 * the same shape, checks the Device family, and applies each Function element to the function and
 * pin settings. The info and setting models come from the factory given to the constructor, and
 * each import ends by posting update events.
 */
package com.velrator.smc.tools.pins.util;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.message.MessagePieceProcess;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.event.FunctionUpdateEvent;
import com.velrator.smc.tools.pins.event.PinUpdateEvent;
import com.velrator.smc.tools.pins.event.SecurePinUpdateEvent;
import com.velrator.smc.tools.pins.event.TreeUpdateEvent;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.model.ModelFactory;
import com.velrator.smc.tools.pins.model.info.DeviceInfo;
import com.velrator.smc.tools.pins.model.info.ModelInfo;
import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.info.pin.PinInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.ModelSetting;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.model.setting.rz.RzPinSettingBase;
import com.velrator.smc.tools.pins.sbd.DDSCInterlockBundleReader;
import com.velrator.smc.tools.pins.sbd.SbdInfo;
import com.velrator.smc.tools.pins.sbd.SbdSupport;
import com.velrator.smc.tools.pins.utility.FormatXmlUtil;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.runtime.IPath;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Export and import share the info model, the setting model and the message service, so an export
 * followed by an import on the same device applies the same allocations again.
 */
public class BoardSettingParser {
    /**
     * Element and attribute names shared by export and import, so what one writes is what the
     * other reads; PIN names both the container element and the pin-id attribute of a Function
     * element.
     */
    private static final String BOARD = "Board";
    private static final String PIN = "Pin";
    private static final String FUNCTION = "Function";
    private static final String ID = "Id";
    private static final String PORT = "Port";
    private static final String IO = "IO";
    private static final String OPERATION = "Operation";
    private static final String IOPORT = "IOPort";
    private static final String GROUP = "Group";
    private static final String POSNEG = "Posneg";
    private static final String OUTPUT = "Output";
    private static final String PULLUP = "PullUpDown";
    private static final String DRVCTRL = "Drive";
    private static final String INTERRUPT = "Interrupt";
    private static final String LEVELEDGE = "EdgeLevel";
    private static final String SAFESTATE = "SafeState";
    private static final String FUNTABCOMMENT = "FunTabComments";
    private static final String COMMENT = "Comments";
    private static final String SYMBOLICNAME = "SymbolicName";
    private static final String INITIALIZE = "Initialize";

    private ISMCProject smcProject;
    /**
     * Read-only device data: maps between pin ids, pin names, ports and function ids and names.
     */
    private ModelInfo modelInfo;
    /**
     * Mutable allocation state that export reads and import writes; export also updates each
     * allocated pin's function field.
     */
    private ModelSetting modelSetting;
    private IMessageService messageService;

    /**
     * Both models are taken from the factory once, so later reads and writes go through these two
     * references. The message service is looked up from the plugin and receives every progress
     * line.
     */
    public BoardSettingParser(ISMCProject smcProject, ModelFactory factory) throws IOException {
        modelInfo = factory.getInfoModel();
        modelSetting = factory.getSettingModel();
        this.smcProject = smcProject;
        messageService = PAPlugin.getDefault().getService(IMessageService.class);
    }

    /**
     * Writes one XML document to path. Any exception, I/O or XML, is logged through PAPlugin and
     * not rethrown, so the caller gets no failure signal; the success message is sent only after
     * the document is written and formatted.
     */
    public void exportSetting(String path){
        try (FileOutputStream fs = new FileOutputStream(path)
                ) {
            XMLStreamWriter writer = XMLOutputFactory.newFactory().createXMLStreamWriter(new BufferedOutputStream(fs), "UTF-8"); //$NON-NLS-1$
            writer.writeStartDocument();
            writer.writeStartElement(BOARD);
            // Device data is written before the Pin element so it comes first among Board's
            // children. importSetting reads those children in order and needs the device
            // comparison done before it handles any Function element.
            modelInfo.getDeviceInfo().writeElement(writer);
            writer.writeStartElement(PIN);
            // First pass over function settings, with null entries skipped. A function with a
            // non-empty allocated pin produces a full Function element; an unallocated one
            // produces an element only if it has comments.
            for (IPinBinding funBinding : modelSetting.getFunSettingMap().values()) {
                FunSettingBase funSet = (FunSettingBase)funBinding;
                if (funSet == null)
                    continue;
                String allocatedPin = funSet.getAllocatedPin();
                if (!allocatedPin.isEmpty()) {                    
                    writer.writeEmptyElement(FUNCTION);     
                    writer.writeAttribute(ID, funSet.getId());
                    // Pin holds the pin id and Port the port name for the same pin; import uses
                    // Pin when the part number matches and falls back to Port otherwise.
                    writer.writeAttribute(PIN, modelInfo.getPinIdbyName(allocatedPin));
                    writer.writeAttribute(PORT, modelInfo.getPortbyPinName(allocatedPin));
                    if (!PinDir.None.equals(funSet.getFunIO()))
                        writer.writeAttribute(IOPORT, funSet.getFunIO().toString());
                    // The pin setting is found by pin id and marked with this function's id. The
                    // second loop then treats the pin as allocated and does not write it again as
                    // a free pin.
                    PinSettingBase pinSettingBase = modelSetting.getPinSetting(modelInfo.getPinIdbyName(allocatedPin));
                    pinSettingBase.setAllocatedFun(funSet.getId());
                    if (pinSettingBase.getDirection() != null)
                        writer.writeAttribute(IO, pinSettingBase.getDirection());
                    // Group is written unconditionally, while Operation and IO only when non-null,
                    // so an import reads absent optional attributes as empty strings.
                    writer.writeAttribute(GROUP, funSet.getAllocatedGroup());
                    if (funSet.getOperationMode() != null) {
                        writer.writeAttribute(OPERATION, funSet.getOperationMode());
                    }
                    // R-Car pins carry seven extra electrical attributes, each written only when
                    // it is set.
                    if (PlatformInfoUtil.isDeviceForRCar(smcProject)) {
                        if (pinSettingBase.getOutput() != null) {
                            writer.writeAttribute(OUTPUT, pinSettingBase.getOutput());
                        }
                        if (pinSettingBase.getPosNeg() != null) {
                            writer.writeAttribute(POSNEG, pinSettingBase.getPosNeg());
                        }
                        if (pinSettingBase.getPullupDown() != null) {
                            writer.writeAttribute(PULLUP, pinSettingBase.getPullupDown());
                        }
                        if (pinSettingBase.getDrvCtrl() != null) {
                            writer.writeAttribute(DRVCTRL, pinSettingBase.getDrvCtrl());
                        }
                        if (pinSettingBase.getInterrupt() != null) {
                            writer.writeAttribute(INTERRUPT, pinSettingBase.getInterrupt());
                        }
                        if (pinSettingBase.getLevelEdge() != null) {
                            writer.writeAttribute(LEVELEDGE, pinSettingBase.getLevelEdge());
                        }
                        if (pinSettingBase.getSafeState() != null) {
                            writer.writeAttribute(SAFESTATE, pinSettingBase.getSafeState());
                        }
                    }
                    // RZ/A2 pin settings are cast to RzPinSettingBase. Output, Drive, Interrupt
                    // and Initialize are written as a group, and only when output, drive and
                    // interrupt are all non-null.
                    if (PlatformInfoUtil.isDeviceForRZA2(smcProject)) {
                        RzPinSettingBase rzPinSettingBase = (RzPinSettingBase) pinSettingBase;
                        String output = rzPinSettingBase.getOutput();
                        String drive = rzPinSettingBase.getDrvCtrl();
                        String interrupt = rzPinSettingBase.getInterrupt();
                        String initSource = rzPinSettingBase.getInitSource();
                        if (output != null && drive != null && interrupt != null) {
                            writer.writeAttribute(OUTPUT, output);
                            writer.writeAttribute(DRVCTRL, drive);
                            writer.writeAttribute(INTERRUPT, interrupt);
                            writer.writeAttribute(INITIALIZE, initSource);
                        }
                    }

                    // Function-tab comments, pin-tab comments and symbolic names are written only
                    // when non-empty. Import reads a missing attribute as an empty string, so the
                    // value returns as empty either way.
                    if (!funSet.getComments().isEmpty()) {
                        writer.writeAttribute(FUNTABCOMMENT, funSet.getComments());
                    }
                    if (!pinSettingBase.getComments().isEmpty()) {
                        writer.writeAttribute(COMMENT, pinSettingBase.getComments());
                    }
                    if (!pinSettingBase.getSymbolicName().isEmpty()) {
                        writer.writeAttribute(SYMBOLICNAME, pinSettingBase.getSymbolicName());
                    }
                } else {
                    // Unallocated function with a comment: the element carries only Id and
                    // FunTabComments, with no Pin attribute, which is the shape importSetting's
                    // Id-only branch handles.
                    if (!funSet.getComments().isEmpty()) {
                        writer.writeEmptyElement(FUNCTION);     
                        writer.writeAttribute(ID, funSet.getId());
                        writer.writeAttribute(FUNTABCOMMENT, funSet.getComments());
                    }
                }
            }
            // Second pass over pin settings: a pin with no allocated function but with a comment
            // or symbolic name gets a Function element with only Pin and those attributes,
            // matching import's Pin-only branch.
            for (PinSettingBase pinSettingBase : modelSetting.getPinSettingMap().values()) {
                if (pinSettingBase == null) continue;
                if ((pinSettingBase.getAllocatedFun() == null || pinSettingBase.getAllocatedFun().isEmpty())
                        && (!pinSettingBase.getComments().isEmpty() || !pinSettingBase.getSymbolicName().isEmpty())
                    ) {
                    writer.writeEmptyElement(FUNCTION);
                    writer.writeAttribute(PIN, pinSettingBase.getPinNum());
                    if (!pinSettingBase.getComments().isEmpty()) {
                        writer.writeAttribute(COMMENT, pinSettingBase.getComments());
                    }
                    if (!pinSettingBase.getSymbolicName().isEmpty()) {
                        writer.writeAttribute(SYMBOLICNAME, pinSettingBase.getSymbolicName());
                    }
                }
            }
            // Closes the Pin element and then Board, the reverse of the order they were opened.
            writer.writeEndElement();
            writer.writeEndElement();
            writer.flush();
            writer.close();
            // Runs after the writer is flushed and closed, so the formatter sees the complete
            // document on disk.
            FormatXmlUtil.format(path);
            // The lengths let MessagePieceProcess mark the path inside the text. For example, a
            // 20-character msg and a 15-character path give a 35-character line whose path piece
            // starts at offset 20 with length 15.
            String msg = modelInfo.getKey("Pins_ExportXmlSuccee") + ": " + Messages.PinAllocator_ExportSetting; //$NON-NLS-1$ //$NON-NLS-2$
            messageService.sendMessage(new MessagePieceProcess(msg + path, msg.length(), path.length(), path));
        } catch (Exception e) {
            PAPlugin.logException(e);
        }
    }
    
    /**
     * Order matters: previous secure allocations are cleared, the bundle is loaded into
     * SbdSupport, and only then are its pin assignments applied and events posted.
     */
    public void importSecureSetting(IPath path) throws IOException, SAXException {
        // Frees the pins assigned by any earlier bundle first, so pins absent from the new bundle
        // do not keep an old secure function.
        releaseImportedSbd();
        Set<String> updatedPins = new HashSet<String>();
        Set<String> updatedFuns = new HashSet<String>();
        // This message is sent before the bundle is read, so it appears even when the bundle
        // yields no secure settings and the method returns early.
        String msg = String.format("%s: %s", modelInfo.getKey("Pins_ImportSbdSucceed"), Messages.PinAllocator_ImportSetting); //$NON-NLS-1$ //$NON-NLS-2$
        messageService.sendMessage(new MessagePieceProcess(msg + path.toOSString(), msg.length(), path.toOSString().length(), path.toOSString()));
        SbdSupport.initialize(smcProject, modelInfo, path, messageService);
        Map<String, SbdInfo> secureInfoList = SbdSupport.getSecurePinSettings(smcProject);
        // With no secure settings nothing is applied and no update events are posted.
        if (secureInfoList == null || secureInfoList.isEmpty())
            return;
        messageService.sendMessage(Messages.pinAllocator_MessageSpaceforImport + Messages.PinAllocator_ImportSettingForPinSuccess1);
        // Map keys are pin numbers; an entry is applied only when both its pin and its assigned
        // function are non-empty, and each applied pin is reported with its core name.
        secureInfoList.forEach((pinNum, secureInfo) -> {
            String coreName = secureInfo.getCoreName();
            String funName = secureInfo.getAssignedFunc();
            if(!funName.isEmpty() && !pinNum.isEmpty()) {
                updatedFuns.add(funName);
                PinSettingBase pinSettingBase = modelSetting.getPinSetting(pinNum);
                pinSettingBase.allocateSecureFunction(funName, coreName);
                updatedPins.add(pinNum);
                messageService.sendMessage(Messages.pinAllocator_MessageSpaceforImport
                        + String.format(Messages.PinAllocator_ImportSettingForPinCoreSuccess, pinNum, funName, coreName));
            }
        });
        // One pin event for the changed pins, then the secure-pin and tree events, posted once
        // after all entries are applied.
        PinUpdateEvent.postEvent(smcProject, updatedPins, false);
        SecurePinUpdateEvent.postEvent(smcProject);
        TreeUpdateEvent.postEvent(smcProject);        
    }

    /**
     * Returns the device id stored in a bundle's secure document, or null when the bundle has
     * none. The reader is closed by try-with-resources before the id is extracted from the
     * already-read document.
     */
    public String getImportDevice(IPath path) throws IOException, SAXException {
        Document secureDoc;
        try (DDSCInterlockBundleReader reader = new DDSCInterlockBundleReader(path)) {
            secureDoc = reader.getSecureDoc();
        }
        if (secureDoc == null)
            return null;
        return SbdSupport.getImportedId(secureDoc);
    }

    /**
     * Returns false only when the Device family check fails. Every other outcome returns true,
     * including a parse or processing exception, which is logged.
     */
    public boolean importSetting(InputSource source, String path) {
        // The factory comes from XmlProcessorFactory and ignores DOCTYPE declarations while
        // parsing.
        DocumentBuilderFactory factory = XmlProcessorFactory.createDocumentBuilderFactoryIgnoringDOCTYPE();
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(source);
            // normalize merges adjacent text nodes, so the child loop sees the document in its
            // simplest form.
            doc.getDocumentElement().normalize();
            Element element = doc.getDocumentElement();
            NodeList nodes = element.getChildNodes();
            Set<String> updatedPins = new HashSet<String>();
            Set<String> updatedFuns = new HashSet<String>();
            boolean isSameDevice = false;
            // Walks the root's direct children in document order and skips text and other
            // non-element nodes.
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                if (node.getNodeType() != Node.ELEMENT_NODE)
                    continue;
                if (node.getNodeName().equals("Device")) {
                    DeviceInfo deviceInfo = modelInfo.getDeviceInfo();
                    Element deviceElement = (Element)node;
                    // On a family mismatch the method returns before any Function element is
                    // applied, provided Device precedes Pin as export writes it.
                    if(!isProperDevice(deviceInfo, deviceElement)) {
                        messageService.sendMessage(modelInfo.getKey("Pins_NotSameFamily") + ": " //$NON-NLS-1$ //$NON-NLS-2$
                                + Messages.PinAllocator_NotSameFamily);
                        return false;
                    }
                     // A matching part number, compared ignoring case, means pin ids in the file
                     // can be used as they stand; otherwise pins are located through their port
                     // names.
                     if (deviceElement.getAttribute("PartNumber").equalsIgnoreCase(deviceInfo.getDevPartNum())) {
                        isSameDevice = true;
                    }
                }
                if (node.getNodeName().equals(PIN)) {
                    String msg = modelInfo.getKey("Pins_ImportXmlSuccee") + ": " + Messages.PinAllocator_ImportSetting;
                    messageService.sendMessage(new MessagePieceProcess(msg + path, msg.length(), path.length(), path));
                    Element pinElement = (Element) node;
                    // getElementsByTagName collects Function elements from every depth below Pin,
                    // not just direct children.
                    NodeList pinList = pinElement.getElementsByTagName(FUNCTION);
                    if (pinList.getLength() > 0)
                        messageService.sendMessage(Messages.pinAllocator_MessageSpaceforImport + Messages.PinAllocator_ImportSettingForPinSuccess1);
                    for (int j = 0; j < pinList.getLength(); j++) {
                        Node pinNode = pinList.item(j);
                        if (pinNode.getNodeType() != Node.ELEMENT_NODE)
                            continue;
                        Element funElement = (Element) pinNode;
                        // Three element shapes are handled: Id with Pin is a full allocation, Id
                        // alone is a function comment, and Pin alone is a pin comment and symbolic
                        // name.
                        if (funElement.hasAttribute(ID) && funElement.hasAttribute(PIN)) {                            
                            String funId = funElement.getAttribute(ID);
                            String funName = modelInfo.getFunNameById(funId);
                            // An id unknown to the info model is reported and skipped, and its
                            // function is not added to the updated set.
                            if (funName.isEmpty()) {
                                messageService.sendMessage(Messages.pinAllocator_MessageSpaceforImport
                                        + Messages.PinAllocator_FunNotFound0 + funId + Messages.PinAllocator_FunNotFound1);
                                continue;
                            }
                            FunSettingBase funSet = modelSetting.getFunSetting(funName);
                            updatedFuns.add(funName);
                            String pinGroup = funElement.getAttribute(GROUP);
                            // getAttribute returns an empty string for a missing attribute, so the
                            // operation mode is changed only when the file supplies one.
                            String operation = funElement.getAttribute(OPERATION);
                            if (operation != null && !operation.isEmpty())
                                funSet.setOperationMode(operation);
                            String pinNum;
                            // Same part number: the Pin id is used directly. Different part: the
                            // Port is mapped to a pin name, and when that yields nothing or a pin
                            // lacking this function, the function's first listed pin is used.
                            if (isSameDevice)
                                pinNum = funElement.getAttribute(PIN);
                            else {
                                pinNum = modelInfo.getPinNamebyPort(funElement.getAttribute(PORT));
                                // fall back to the function's first pin when the port does not map to a usable pin
                                if (pinNum.isEmpty() || !existPinFunc(pinNum, funName)){
                                    FunInfoBase funInfo = modelInfo.getFunInfoNameMap().get(funName);
                                    // If the function lists no pins, get(0) throws, the outer
                                    // catch logs it, and the method returns true without posting
                                    // events.
                                    pinNum = funInfo.getPins().get(0);
                                }                                
                            }
                            // The function records its pin and group, and the pin records the
                            // function name, so both settings point at each other.
                            funSet.allocatePin(pinNum, pinGroup);
                            updatedPins.add(pinNum);
                            PinSettingBase pinSettingBase = modelSetting.getPinSetting(pinNum);
                            pinSettingBase.setAllocatedFun(funName);
                            
                            // A missing IO attribute sets the direction to an empty string,
                            // replacing any earlier value.
                            String direction = funElement.getAttribute(IO);
                            pinSettingBase.setDirection(direction);
                            if (funElement.hasAttribute(IOPORT))
                                funSet.setFunIO(PinDir.valueOf(funElement.getAttribute(IOPORT)));
                            
                            // On R-Car all seven attributes are applied unconditionally, so any
                            // missing from the file overwrite the pin's values with empty strings.
                            if (PlatformInfoUtil.isDeviceForRCar(smcProject)) {
                                String posneg = funElement.getAttribute(POSNEG);
                                String output = funElement.getAttribute(OUTPUT);
                                String pullUpDown = funElement.getAttribute(PULLUP);
                                String drive = funElement.getAttribute(DRVCTRL);
                                String interrupt = funElement.getAttribute(INTERRUPT);
                                String edgeLevel = funElement.getAttribute(LEVELEDGE);
                                String safestate = funElement.getAttribute(SAFESTATE);
                                pinSettingBase.setPosNeg(posneg);
                                pinSettingBase.setOuput(output);
                                pinSettingBase.setPullupDown(pullUpDown);
                                pinSettingBase.setDrvCtrl(drive);
                                pinSettingBase.setInterrupt(interrupt);
                                pinSettingBase.setLevelEdge(edgeLevel);
                                pinSettingBase.setSafeState(safestate);
                            }
                            if (PlatformInfoUtil.isDeviceForRZA2(smcProject)) {
                                String output = funElement.getAttribute(OUTPUT);
                                String drive = funElement.getAttribute(DRVCTRL);
                                String interrupt = funElement.getAttribute(INTERRUPT);
                                String initSource = funElement.getAttribute(INITIALIZE);
                                // The RZ/A2 values need the RZ subclass, so the pin setting is
                                // cast before the four setters are called.
                                RzPinSettingBase rzPinSettingBase = (RzPinSettingBase) pinSettingBase;
                                rzPinSettingBase.setOuput(output);
                                rzPinSettingBase.setDrvCtrl(drive);
                                rzPinSettingBase.setInterrupt(interrupt);
                                rzPinSettingBase.setInitSource(initSource);
                            }

                            // Comments and symbolic name are always applied, so an element without
                            // them clears what the pin and function had before.
                            String pinTabComments = funElement.getAttribute(COMMENT);
                            pinSettingBase.setComments(pinTabComments);
                            String funTabComments = funElement.getAttribute(FUNTABCOMMENT);
                            funSet.setComments(funTabComments);
                            String pinTabSymbolic = funElement.getAttribute(SYMBOLICNAME);
                            pinSettingBase.setSymbolicName(pinTabSymbolic);
                            String message = String.format(Messages.PinAllocator_ImportSettingForPinSuccess2, pinNum, funName);
                            messageService.sendMessage(Messages.pinAllocator_MessageSpaceforImport + message);
                        } else if (funElement.hasAttribute(ID)) {
                            String funId = funElement.getAttribute(ID);
                            String funName = modelInfo.getFunNameById(funId);
                            if (!funName.isEmpty()) {
                                FunSettingBase funSet = modelSetting.getFunSetting(funName);
                                funSet.setComments(funElement.getAttribute(FUNTABCOMMENT));
                            } else {
                                messageService.sendMessage(Messages.pinAllocator_MessageSpaceforImport
                                        + Messages.PinAllocator_FunNotFound0 + funId + Messages.PinAllocator_FunNotFound1);
                            }
                        } else if (funElement.hasAttribute(PIN)) {
                            // The pin id is checked through the info model first, and only a known
                            // id is used to fetch and update the pin setting.
                            String pinNum = funElement.getAttribute(PIN);
                            String pinName = modelInfo.getPinNameById(pinNum);
                            if (!pinName.isEmpty()) {
                                PinSettingBase pinSettingBase = modelSetting.getPinNumSetting(pinNum);
                                pinSettingBase.setComments(funElement.getAttribute(COMMENT));
                                pinSettingBase.setSymbolicName(funElement.getAttribute(SYMBOLICNAME));
                            } else {
                                messageService.sendMessage(Messages.pinAllocator_MessageSpaceforImport
                                        + Messages.PinAllocator_Pin + pinNum + Messages.PinAllocator_FunNotFound1);
                            }
                        }
                    }
                }
            }
            // Events are posted once, after every child of the root has been handled, and only
            // when no exception occurred.
            PinUpdateEvent.postEvent(smcProject, updatedPins, false);
            FunctionUpdateEvent.postEvent(smcProject, updatedFuns);
            TreeUpdateEvent.postEvent(smcProject);
            return true;
        } catch (Exception e) {
            PAPlugin.logException(e);
        }
        return true;
    }

    /**
     * Reads the current secure map, clears the secure function and core on each non-empty pin, and
     * only then tells SbdSupport to drop the imported bundle, since the map is needed first.
     */
    private void releaseImportedSbd(){
        final Set<String> securePinNumSet = SbdSupport.getSecurePinSettings(smcProject).keySet();
        securePinNumSet.forEach(pinNum -> {
            if (!pinNum.isEmpty()) {
                PinSettingBase pinSettingBase = modelSetting.getPinSetting(pinNum);
                pinSettingBase.allocateSecureFunction(null, null);
            }
        });
        SbdSupport.releaseImportedSbd(smcProject);
    }

    /**
     * Checks whether the named pin offers the function, matching by substring rather than
     * equality. For example, a pin whose function list holds "ABC" accepts "AB". An unknown pin
     * name gives false.
     */
    private boolean existPinFunc(String pinNum, String pinFunc) {
        boolean result = false;
        PinInfoBase pinInfo = this.modelInfo.getPinInfoNameMap().get(pinNum);
        if (pinInfo != null) {
            for (String funcInfo : pinInfo.getPinFuns()) {
                if (funcInfo.contains(pinFunc)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
    
    /**
     * RISC-V projects skip the check and always pass. Other devices pass when the file's Family
     * attribute starts with the model's family name; for example, model family "F1" accepts "F1X"
     * but not "G1".
     */
    private boolean isProperDevice(DeviceInfo devInfo, Element devElement) {
        boolean result = true;
        if (!PlatformInfoUtil.isDeviceForRISCV(this.smcProject)
                && !devElement.getAttribute("Family").startsWith(devInfo.getDevFamilyName())) {
            result = false;
        }
        return result;
    }
}
