package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.xml;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.Constants;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.FreeRTOSObject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.core.runtime.IPath;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds one heap element's properties, control blocks, defines and kernel predefines. These
 * resolve expressions against each other through the id lookups below.
 */
public class Heap
{
    private Collection<Property>             properties;

    private Collection<ControlBlock>     controlBlocks;

    private Collection<DefineValue>          defines;

    private Collection<KernelPreDefineObject>    kernelPreDefines;

    /**
     * Retry budget for loadAllProperty. It resets to 5 once used up, so every outer call starts
     * fresh.
     */
    private int timeToLive = 5;
    
    private static final String KERNEL_CONFIG = "FreeRTOS_Kernel";

    private Heap()
    {
        properties = new LinkedList<>();
        controlBlocks = new LinkedList<>();
        defines = new LinkedList<>();
        kernelPreDefines = new LinkedList<>();
    }

    /**
     * Returns null for any tag other than "heap". Child tags other than the four known ones are
     * skipped.
     */
    static Heap parseHeap(Element element)
    {
        if (!"heap".equals(element.getTagName()))
            return null;

        Heap heap = new Heap();

        NodeList children = element.getChildNodes();

        for (int i = 0; i < children.getLength(); ++i)
        {
            Node childNode = children.item(i);

            if (childNode.getNodeType() == Node.ELEMENT_NODE)
            {
                Element childElement = (Element) childNode;

                switch (childElement.getTagName())
                {
                case "property":
                    heap.addProperty(Property.parseConfig(childElement));
                    break;

                case "controlBlock":
                    heap.addControlBlock(ControlBlock
                            .parseControlBlock(childElement));
                    break;

                case "defineValue":
                    heap.addDefine(DefineValue.parseDefine(childElement));
                    break;

                case "kernelPredefineObject":
                    heap.addKernelPreDefine(KernelPreDefineObject
                            .parseDefine(childElement));
                    break;

                default:
                    break;
                }
            }
        }

        return heap;

    }

    /**
     * Initialize the properties owned by its child memory size. Value of each
     * property is calculated and set to them.
     * 
     * @param project
     */
    public void initialize(ISMCProject project)
    {
        // if no property no need to put within child memory
        if (properties.isEmpty())
        {
            // Returning here also skips control blocks, defines and kernel predefines, which stay
            // uninitialised.
            return;
        }

        IPlatform platform = PlatformUtils.getPlatformService(project);
        IToolchain toolchain = PlatformUtils.getToolchainService(project);
        String toolchainId = toolchain.getId();
        String group = platform.getGroup();
        String series = platform.getSeries();
        String family = platform.getFamily();

        Iterator<Property> iterator = properties.iterator();
        while (iterator.hasNext())
        {
            Property prop = iterator.next();
            // A property is dropped when its series, group, family or toolchain list is non-empty
            // and excludes the project target. An empty list matches every target. Removal is
            // permanent for this Heap.
            if ((!prop.getSeries().contains(series)
                    && !prop.getSeries().isEmpty())
                    || (!prop.getGroups().contains(group)
                            && !prop.getGroups().isEmpty())
                    || (!prop.getFamilies().contains(family)
                            && !prop.getFamilies().isEmpty())
                    || (!PlatformUtils.checkToolchain(prop, toolchainId)
                            && !prop.getToolchains().isEmpty()))
            {
                iterator.remove();
            }
        }

        // Runs after filtering, so only properties kept for this target are loaded and counted.
        Boolean isSuccess = loadAllProperty(project.getPath());
        if (isSuccess == false)
        {
            FreeRTOSObject
                    .log("Heap.java: Load and initialize all properties from file is not success");
        }

        for (Property prop : properties)
        {
            // init the value of ONLY MACRO(#define)
            String macroDefinition = RTOSConfigDataUtility
                    .getConfigValue(prop.getId(), project, KERNEL_CONFIG);

            // skip Property instances without any value assigned
            if (macroDefinition == null)
            {
                continue;
            }

            // Initialize value for each property
            ConditionEvaluator evaluator = ConditionEvaluator.getInstance();

            // Replace property to value that owned by that property
            // respectively.
            String dataValue = evaluator.replaceData(macroDefinition, this);

            // calculate the value of this property
            try
            {
                // A property whose expression does not yield an int gets NA_VAL. Control blocks
                // and predefines that use it then see NA_VAL.
                prop.setValue((int) evaluator.evaluate(dataValue));
            } catch (Exception e)
            {
                prop.setValue(Constants.NA_VAL);
            }
        }

        // init the control block after initialize property
        for (ControlBlock controlBlock : controlBlocks)
        {
            // Additions that reference a kernel predefine read its iData before the predefines
            // below are initialised, which is 0 on the first call.
            controlBlock.initialize(this);
        }

        // init the define object
        for (DefineValue define : defines)
        {
            define.initialize();
        }

        // init the Kernel Predefine object
        for (KernelPreDefineObject preDefine : getKernelPreDefines())
        {
            // Kernel predefines run last. One that references another through "${id}" reads that
            // object's iData as it stands, so an entry later in the list is still 0 on the first
            // call.
            preDefine.initialize(this);
        }
    }

    /**
     * Initialize all property value are stored in config file
     * 
     * @param projectPath
     * @return true if all property in config files are initialized
     */
    public boolean loadAllProperty(IPath projectPath)
    {
        // Every remaining property is counted, so one that never initialises uses up all retries.
        int totalProperty = getProperties().size();
        int initProperty = 0;
        // load all property using initialize method for each property
        for (Property prop : getProperties())
        {
            boolean isSuccess = prop.initialize(projectPath, this);
            if (isSuccess == true)
            {
                initProperty++;
            }
        }
        if (initProperty == totalProperty)
        {
            return true;
        } else
        {
            // A fresh budget allows six attempts in total. Each attempt re-initialises every
            // property, including ones that already succeeded.
            if (timeToLive <= 0)
            {
                timeToLive = 5;
                return false;
            }
            else
            {
                timeToLive--;
                return loadAllProperty(projectPath);
            }
        }
    }

    /**
     * @return the properties
     */
    public Collection<Property> getProperties()
    {
        return properties;
    }

    /**
     * @param property
     *            the property to add
     */
    private void addProperty(Property property)
    {
        this.properties.add(property);
    }

    /**
     * @return the controlBlocks
     */
    public Collection<ControlBlock> getControlBlocks()
    {
        return controlBlocks;
    }

    /**
     * @param controlBlock
     *            the controlBlock to add
     */
    private void addControlBlock(ControlBlock controlBlock)
    {
        this.controlBlocks.add(controlBlock);
    }

    /**
     * @return the defines
     */
    public Collection<DefineValue> getDefines()
    {
        return defines;
    }

    /**
     * @param defines
     *            the define to add
     */
    private void addDefine(DefineValue defines)
    {
        this.defines.add(defines);
    }

    /**
     * @return the kernelPreDefines
     */
    public Collection<KernelPreDefineObject> getKernelPreDefines()
    {
        return kernelPreDefines;
    }

    /**
     * @param kernelPreDefines
     *            the kernel predefine object to add
     */
    public void addKernelPreDefine(KernelPreDefineObject kernelPreDefines)
    {
        this.kernelPreDefines.add(kernelPreDefines);
    }

    /**
     * Get property by property id
     * 
     * @param id
     * @return
     */
    public Property getPropertyById(String id)
    {
        // Lookups compare ids ignoring case and return the first match in document order. They
        // return null when nothing matches.
        for (Property prop : properties)
        {
            if (prop.getId().equalsIgnoreCase(id))
            {
                return prop;
            }
        }
        return null;
    }

    /**
     * @param id
     * @return the ControlBlock value in the Heap memory to get value from
     *         ControlBlock id.
     */
    public ControlBlock getControlBlockById(String id)
    {
        for (ControlBlock cb : controlBlocks)
        {
            if (cb.getId().equalsIgnoreCase(id))
            {
                return cb;
            }
        }
        return null;
    }

    /**
     * @param id
     * @return the DefineObject value in the Heap memory.
     */
    public DefineValue getDefineById(String id)
    {
        for (DefineValue define : defines)
        {
            if (define.getId().equalsIgnoreCase(id))
            {
                return define;
            }
        }
        return null;
    }

    /**
     * @param id
     * @return the KernelPreDefineObject value in the Heap memory.
     */
    public KernelPreDefineObject getKernelPreDefineById(String id)
    {
        for (KernelPreDefineObject kernelPreDefine : kernelPreDefines)
        {
            if (kernelPreDefine.getId().equalsIgnoreCase(id))
            {
                return kernelPreDefine;
            }
        }
        return null;
    }
}
