/*
 * Loads an RTOS description from an XML file. The constructor reads the file as UTF-8, parses it
 * with a document builder from XmlProcessorFactory, and hands the root element to parseRTOS.
 * parseRTOS accepts only a refinfo root and dispatches each child element by tag to the model
 * classes. It fills the toolchain, target and unqualified-target lists and the single package and
 * memory requirement fields. Name, version, id and type are all derived from the parsed source
 * package. Failures while reading or parsing are logged, not thrown, so a constructed instance may
 * be empty or partly filled.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import javax.xml.parsers.DocumentBuilder;

import org.eclipse.core.runtime.IPath;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class RTOS
{
    private Collection<Toolchain> toolchains = new LinkedList<>();
    private Collection<TargetDevice> targets = new LinkedList<>();
    private Collection<UnqualifiedTarget> unqualifiedTargets = new LinkedList<>();
    private SourcePackage sourcePackage;
    private MemoryRequirement memoryRequirement;
    private String type;
    private IPath rtosRoot;

    public RTOS(File file)
    {
        // With no root path, null is passed on to every SourcePackage built while parsing.
        this(null, file);
    }

    public RTOS(IPath rtosRoot, File file) {

        try {
            // Assigned before parsing because parseRTOS passes rtosRoot to the SourcePackage
            // constructor.
            this.rtosRoot = rtosRoot;
            // try-with-resources closes the reader and its underlying stream whether parsing
            // succeeds or fails.
            try (Reader isr = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                DocumentBuilder builder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();
                InputSource is = new InputSource(isr);
                Document doc = builder.parse(is);
                Element rootNode = doc.getDocumentElement();
                parseRTOS(rootNode);
            }
        } catch (Exception e) {
            // Catches every exception, including a missing file, malformed XML, and number or
            // parse errors thrown from the child model constructors. Fields filled before the
            // failure stay set.
            RTOSConfiguratorPlugin.logException(e);
        }
    }

    private void parseRTOS(Element rootNode) {
        // Any other root tag leaves all lists empty and the package and memory requirement null.
        if(!"refinfo".equals(rootNode.getTagName())) {
            return;
        }
        NodeList children = rootNode.getChildNodes();
        for(int u = 0; u < children.getLength(); u++) {
            Node child = children.item(u);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                Element childNode = (Element) child;
                String nodeName = childNode.getTagName();
                switch(nodeName) {
                case "toolchain":
                {
                    Toolchain toolchain = Toolchain.parseToolchain(childNode);
                    addToolchian(toolchain);
                    break;
                }
                case "package":
                {
                    // If package or memoryreq appears more than once, the later element replaces
                    // the earlier one.
                    SourcePackage p = new SourcePackage(this.rtosRoot, childNode);
                    setPackage(p);
                    break;
                }
                case "memoryreq":
                {
                    MemoryRequirement req = new MemoryRequirement(childNode);
                    setMemoryRequirement(req);
                    break;
                }
                // Both target and additionaltarget elements go into the same targets list, in
                // document order. Tags not listed in this switch are ignored.
                case "target":
                case "additionaltarget":
                {
                    TargetDevice device = new TargetDevice(childNode);
                    addTarget(device);
                    break;
                }
                case "unqualifiedtarget":
                {
                    UnqualifiedTarget device = new UnqualifiedTarget(childNode);
                    addUnqualifiedTarget(device);
                    break;
                }
                }
            }
        }
    }

    public IPath getRTOSRoot()
    {
        return rtosRoot;
    }

    /**
     * Requires a package element to have been parsed, because sourcePackage is dereferenced. For
     * example, name "kernel" and version "1.2" give "kernel_v1.2".
     */
    public String getId()
    {
        return sourcePackage.getName() + "_v" + sourcePackage.getVersion();
    }

    public String getType()
    {
        // Computed once and cached as the text before the first underscore of the package name.
        // "kernel_rx" gives "kernel", and a name with no underscore is returned whole.
        if (type == null)
        {
            type = sourcePackage.getName().split("_")[0];
        }
        return type;
    }

    public String getName()
    {
        return sourcePackage.getName();
    }

    public String getVersion()
    {
        return sourcePackage.getVersion();
    }

    public Collection<Toolchain> getToolchians()
    {
        return toolchains;
    }

    private void addToolchian(Toolchain toolchain)
    {
        toolchains.add(toolchain);
    }

    public Collection<TargetDevice> getTargets()
    {
        return targets;
    }

    public TargetDevice getTargetByToolchain(String toolchain)
    {
        // Returns the first target in document order that lists the toolchain. An empty toolchain
        // string matches the first target. No match, or an empty list, gives null. toolchain must
        // not be null, since isEmpty is called on it.
        for (TargetDevice target : targets)
        {
            if (toolchain.isEmpty() || target.getToolchains().contains(toolchain))
            {
                return target;
            }
        }

        return null;
    }

    private void addTarget(TargetDevice target)
    {
        targets.add(target);
    }

    public Collection<UnqualifiedTarget> getUnqualifiedTargets()
    {
        return unqualifiedTargets;
    }

    public UnqualifiedTarget getUnqualifiedTargetByToolchain(String toolchain)
    {
        // Same lookup as getTargetByToolchain, but over the unqualified targets.
        for (UnqualifiedTarget target : unqualifiedTargets)
        {
            if (toolchain.isEmpty() || target.getToolchains().contains(toolchain))
            {
                return target;
            }
        }
        return null;
    }

    private void addUnqualifiedTarget(UnqualifiedTarget unqualifiedTarget)
    {
        unqualifiedTargets.add(unqualifiedTarget);
    }

    public SourcePackage getPackage()
    {
        return sourcePackage;
    }

    private void setPackage(SourcePackage p)
    {
        sourcePackage = p;
    }

    public MemoryRequirement getMemoryRequirement()
    {
        return memoryRequirement;
    }

    private void setMemoryRequirement(MemoryRequirement memReq)
    {
        this.memoryRequirement = memReq;
    }

}
