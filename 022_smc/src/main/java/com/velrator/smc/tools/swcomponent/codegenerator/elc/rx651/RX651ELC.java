package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ELCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.AbstractELC;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ELCConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.ui.RX651ELCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.osgi.framework.ServiceReference;

/**
 * Entry class for ELC driver
 * 
 */
public class RX651ELC extends AbstractELC {

    /** Template folder path */
    protected String templateFolder = "resource/template/RX651/";

    /** Value definition of Select field of Level0-Level15 */
    protected static final String[] VALS_PRI = { "Level0",
        "Level1",
        "Level2",
        "Level3",
        "Level4",
        "Level5",
        "Level6",
        "Level7",
        "Level8",
        "Level9",
        "Level10",
        "Level11",
        "Level12",
        "Level13",
        "Level14",
        "Level15" };

    /** Enable port group 1 */
    protected boolean enPortGrp1;

    /** Enable port group 2 */
    protected boolean enPortGrp2;

    /** Stores list of pin used in port group1 */
    protected List<String> pinGrp1 = new ArrayList<String>();

    /** Stores list of pin used in port group2 */
    protected List<String> pinGrp2 = new ArrayList<String>();

    /** allocatable tag for template */
    protected AllocatableTagSource tagSource;

    /** option source of this driver */
    protected IAllocatableOptionSource options;

    /**
     * {@inheritDoc}
     */
    @Override
    public <T> T getAdapter(final Class<T> adapter) {
        // Each call returns a new deserializer bound to this driver, so restored links are added
        // as its children through addChildRX651.
        if (adapter == IAllocatableDeserializer.class) {
            return (T) new RX651ELCDeserializer(this);
        }
        return super.getAdapter(adapter);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX651ELCCompositeSource(this);
    }

    /**
     * Get ID of binding module of this driver.
     * 
     * @return binding ID
     */
    protected String getBindingId() {
        return RX651ELCConstants.IP1_BIND;
    }

    /**
     * Add child link channel for this allocatable driver.
     * 
     * @param parentAllocatable - entry allocatable driver
     * @param childChannel - child link channel to add
     * @param tabType - tab ID of link channel to add
     */
    public static void addChildRX651(final Allocatable parentAllocatable, final String childChannel,
            final String tabType) {
        // Every link is an RX651ELCLink on Level1, because initializeCode casts each child to this
        // type.
        RX651ELCLink link = new RX651ELCLink();
        link.setTabType(tabType);
        link.setChannel(ChannelLevel.Level1, childChannel);
        parentAllocatable.addChild(link);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AllocatableTagSource initializeTags() {

        // The parent tag source is built first and kept in the field, because addPriTags appends
        // its bindings there and would fail on a null field.
        tagSource = super.initializeTags();

        // ELSR18 and ELSR19 are the interrupt IDs whose Enable state gates each priority binding.
        addPriTags(RX651ELCConstants.INT1_PRI, "ELSR18", "PriInt1");
        addPriTags(RX651ELCConstants.INT2_PRI, "ELSR19", "PriInt2");

        return tagSource;
    }

    /**
     * Add priority binding to the tag source.
     * 
     * @param tagKey - key of tag in template
     * @param intId - ID of interrupt
     * @param priId - ID of priority item
     */
    protected void addPriTags(final String tagKey, final String intId, final String priId) {

        // Add tags
        for (int i = 0; i < VALS_PRI.length; i++) {
            TagBinding tag = new TagBinding();
            // One binding is made per level, all sharing one key with IDs like "INT1_PRI3". Only
            // the binding whose condition matches the selected level supplies the value.
            tag.setId(tagKey + i);
            tag.setKey(tagKey);
            // "%01X" gives one hex digit because i stays below 16. For example, i=10 gives
            // "_0A_ELC_PRIORITY_LEVEL10" and i=3 gives "_03_ELC_PRIORITY_LEVEL3".
            String value = "_0" + String.format(Locale.ENGLISH, "%01X", i)
                    + "_ELC_PRIORITY_LEVEL" + i;
            tag.setValue(value);

            // Set condition to tag
            AndCondition cond = new AndCondition(intId, "Enable", priId,
                    VALS_PRI[i]);
            tag.setCondition(cond);

            tagSource.addBinding(tag);
        }
    }

    /**
     * Calculate and assign the PDBF mask1 and PDBF mask 2 value to tag source.
     * 
     * @param tagSource - allocatable tag source
     */
    protected void initializeTagSource(final AllocatableTagSource tagSource) {

        // Bit i is set when pin PBi (mask 1) or PEi (mask 2) has a pin function on this device.
        // For example, PB0, PB1 and PB3 give 0x0B. The Math.pow results are exact for 2^0..2^7 and
        // are narrowed back to int by +=.
        int mask1Value = 0;
        int mask2Value = 0;
        for (int i = 0; i < 8; i++) {
            IPinFunction portB = getPinInfoEntry().getFun("PB" + i);
            if (portB != null) {
                mask1Value += Math.pow(2, i);
            }
            IPinFunction portE = getPinInfoEntry().getFun("PE" + i);
            if (portE != null) {
                mask2Value += Math.pow(2, i);
            }
        }

        // A missing tag is skipped silently, so its template value stays unwritten.
        TagBinding tagMask1 = tagSource.getTag(RX651ELCConstants.PDBF1_MASK);
        if (tagMask1 != null) {
            tagMask1.setValue(String.format(Locale.ENGLISH, "%02X", mask1Value));
        }

        TagBinding tagMask2 = tagSource.getTag(RX651ELCConstants.PDBF2_MASK);
        if (tagMask2 != null) {
            tagMask2.setValue(String.format(Locale.ENGLISH, "%02X", mask2Value));
        }
    }

    /**
     * Get service which provides information of pin.
     * 
     * @return service provides information of pin
     */
    protected IPinInformationServiceEntry getPinInfoEntry() {
        // Get pin information
        final ISMCProject project = getProject();
        // A new reader is created on every call, and initializeTagSource calls this twice per loop
        // pass.
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService =
                new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                        IPinInformationService.class) {
                    @Override
                    protected IPinInformationServiceEntry operation(final IPinInformationService service) {
                        // The project is captured as a final local so the anonymous reader can use
                        // it.
                        return service.getServiceEntry(project);
                    }
                };
        return getPinInfoService.run();
    }

    /**
     * Collect link settings, update tags and generate code.
     * 
     * @param codeSource - source of code
     */
    protected void initializeCode(final AllocatableCodeSource codeSource) {
        // Get context of ELC
        options = getAdapter(IAllocatableOptionSource.class);
        // The fields are refreshed on every run. The cast assumes the tag adapter is an
        // AllocatableTagSource.
        tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);
        // The flags and pin lists persist between runs, so they are reset here or pins from an
        // earlier generation would leak in.
        enPortGrp1 = false;
        enPortGrp2 = false;
        pinGrp1.clear();
        pinGrp2.clear();

        // Check all link
        for (Allocatable child : getChildren()) {
            // Any child that is not an RX651ELCLink causes a ClassCastException here.
            RX651ELCLink link = (RX651ELCLink) child;
            // Update tags for child
            link.updateChildTags();
            // Check Enable Port group 1
            enPortGrp1 = enPortGrp1 || link.getUsePortGrp("1");
            // Once any link uses a group, the flag stays true for the rest of the loop.
            updatePinGrp1(link);
            // Check Enable Port group 2
            enPortGrp2 = enPortGrp2 || link.getUsePortGrp("2");
            updatePinGrp2(link);
        }

        // Calculate value of Select field of port group 1
        TagBinding tag = tagSource.getTag(RX651ELCConstants.PGR1_VAL);
        // This runs after the loop so both pin lists are complete. updateElcTags and generateCode
        // below depend on the flags and values set here, so they must stay last.
        if (tag != null) {
            // Two hex digits are written. For example, pins numbered 3 and 5 give 8+32=40, written
            // as "28".
            String value = String.format(Locale.ENGLISH, "%02X", calPinGrpValue("1"));
            tag.setValue(value);
        }

        // Calculate value of Select field of port group 2
        tag = tagSource.getTag(RX651ELCConstants.PGR2_VAL);
        if (tag != null) {
            String value = String.format(Locale.ENGLISH, "%02X", calPinGrpValue("2"));
            tag.setValue(value);
        }

        // Update link tags
        updateElcTags();

        // Generate code
        generateCode(codeSource);
    }

    /**
     * Generate source code of ELC driver.
     * 
     * @param codeSource - source of code
     */
    protected void generateCode(final AllocatableCodeSource codeSource) {
        // Add header source
        ICode code = new ConfigurationCHeadCode(this);
        // Templates are read from templateFolder, which a subclass may change. Codes are added in
        // the order header, body, user source.
        code.setTempleate(ELCPlugin.getEntry(templateFolder + "elc.h"));
        codeSource.addCode(code);
        // Add body source
        code = new ELCConfigCBodyCode(this);
        code.setTempleate(ELCPlugin.getEntry(templateFolder + "elc.c"));
        codeSource.addCode(code);
        // Add configuration user source
        code = new ConfigurationCUserCode(this);
        code.setTempleate(ELCPlugin.getEntry(templateFolder + "elc_user.c"));
        codeSource.addCode(code);
    }

    /**
     * Update pin used in port group1 from uplug link.
     * 
     * @param link - link channel to get pin
     */
    protected void updatePinGrp1(final RX651ELCLink link) {
        // Duplicates are dropped because calPinGrpValue adds 2^n per entry, and a pin counted
        // twice would carry into another bit.
        for (String pin : link.getEnabledPins("1")) {
            if (!pinGrp1.contains(pin)) {
                pinGrp1.add(pin);
            }
        }
    }

    /**
     * Update pin used in port group2 from uplug link.
     * 
     * @param link - link channel to get pin
     */
    protected void updatePinGrp2(final RX651ELCLink link) {
        for (String pin : link.getEnabledPins("2")) {
            if (!pinGrp2.contains(pin)) {
                pinGrp2.add(pin);
            }
        }
    }

    /**
     * Calculate value of Select field in Port group definition.
     * 
     * @param group - '1' or '2', the port group definition to calculate value
     * @return value of Select field in Port group definition
     */
    protected int calPinGrpValue(final String group) {
        int value = 0;
        List<String> pinList = new ArrayList<String>();
        // Get list of pin in port group
        if ("1".equals(group)) {
            pinList.addAll(pinGrp1);
        } else {
            pinList.addAll(pinGrp2);
        }
        for (String pinName : pinList) {
            // Removing uppercase letters leaves the pin number, so a name like "PB3" gives "3" and
            // adds 8.
            String pinNo = pinName.replaceAll("[A-Z]", "");
            try {
                value += (int) Math.pow(2, Integer.parseInt(pinNo));
            } catch (NumberFormatException exception) {
                // The first name that is not numeric ends the sum. Pins listed after it are not
                // counted, and pins before it are kept.
                break;
            }
        }
        return value;
    }

    /**
     * Update link information from option tab and binding tab.
     */
    protected void updateElcTags() {

        // Get interrupt source
        IAllocatableInterruptSource intSource = getAdapter(IAllocatableInterruptSource.class);

        // Set information for port group 1
        TagBinding tag = tagSource.getTag(RX651ELCConstants.PORT_GRP1);
        // getTag is not null-checked here, so the PORT_GRP1, PORT_GRP2, INT1/INT2 VECT and SLIBR
        // tags must exist.
        if (enPortGrp1) {
            tag.setValue("EN"); //$NON-NLS-1$
        } else {
            tag.setValue("DIS"); //$NON-NLS-1$
        }

        // Set information for port group 2
        tag = tagSource.getTag(RX651ELCConstants.PORT_GRP2);
        if (enPortGrp2) {
            tag.setValue("EN");
        } else {
            tag.setValue("DIS");
        }

        // Set vector number for priority interrupt 1
        tag = tagSource.getTag(RX651ELCConstants.INT1_VECT);
        // The binding for ELSR18I must exist. Its function ID is resolved to an allocated vector
        // number.
        String intFunId = intSource.getBinding(RX651ELCConstants.INT1_ID).getFunctionId();
        // This is empty when nothing is allocated, and getRegINTB then falls back to SLIBXR.
        String vecNo = getVectNumberOfDynamicInterrupt(intFunId);
        tag.setValue(vecNo);

        // Set value for SLIBR register for priority interrupt 1
        tag = tagSource.getTag(RX651ELCConstants.INT1_SLIBR);
        tag.setValue(getRegINTB(vecNo));

        // Set vector number for priority interrupt 2
        tag = tagSource.getTag(RX651ELCConstants.INT2_VECT);
        intFunId = intSource.getBinding(RX651ELCConstants.INT2_ID).getFunctionId();
        vecNo = getVectNumberOfDynamicInterrupt(intFunId);
        tag.setValue(vecNo);

        // Set value for SLIBXR/SLIBR register for priority interrupt 2
        tag = tagSource.getTag(RX651ELCConstants.INT2_SLIBR);
        tag.setValue(getRegINTB(vecNo));
    }

    /**
     * Get interrupt register tab from vector number.
     * 
     * @param sVectNo - vector number as a string
     * @return interrupt register tab string
     */
    protected String getRegINTB(final String sVectNo) {
        // Set default value 'SLIBXR'.
        String reg = "SLIBXR";
        // A parse failure, including an empty string, keeps SLIBXR. Only 144..207 inclusive select
        // SLIBR, so 150 gives SLIBR and 208 gives SLIBXR.
        try {
            int vectNo = Integer.parseInt(sVectNo);

            // Set value for the case Vector number from 144 to 207
            if ((144 <= vectNo) && (vectNo <= 207)) {
                reg = "SLIBR";
            }
        } catch (NumberFormatException exception) {
            // do nothing
        }

        return reg;
    }

    /**
     * Get vector number for interrupt with input interrupt function ID.
     * 
     * @param intFunId - ID of interrupt function
     * @return vector number
     */
    protected String getVectNumberOfDynamicInterrupt(final String intFunId) {
        // Get interrupt information
        ServiceReference<IInterruptInformationService> reference =
                ELCPlugin.getContext().getServiceReference(IInterruptInformationService.class);
        IInterruptInformationService interruptInfoService =
                ELCPlugin.getContext().getService(reference);
        // The project is taken from the allocator context here, not from getProject() as in
        // getPinInfoEntry.
        ISMCProject smcProject = getAllocator().getContext().getProject();
        IInterruptInformationServiceEntry intServiceEntry =
                interruptInfoService.getServiceEntry(smcProject);
        ELCPlugin.getContext().ungetService(reference);
        Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();
        for (IInterruptInformation intItem : interruptInfos) {
            // Every interrupt entry is assumed to be an RX600 type, and any other type throws
            // ClassCastException.
            IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;
            // Only dynamic interrupts are searched, and the first non-empty vector number wins.
            if (intRX600Item.getType() == InterruptType.Dynamic) {
                String vecNo = getRX600DynamicIntNo(intFunId, intRX600Item);
                if (!vecNo.isEmpty()) {
                    return vecNo;
                }
            }
        }
        // Empty means no dynamic function with this ID is allocated.
        return "";
    }

    /**
     * Get vector number for dynamic interrupt with input interrupt function ID.
     * 
     * @param intFunId - ID of interrupt function
     * @param intItem - an IRX600InterruptInformation object
     * @return vector number
     */
    protected String getRX600DynamicIntNo(final String intFunId, final IRX600InterruptInformation intItem) {
        for (Object item : intItem.getDynamicFunctions()) {
            IRX600InterruptFunction funcItem = (IRX600InterruptFunction) item;
            if (funcItem.getId().equals(intFunId)) {
                // Check allocate
                if (funcItem.getAllocate() == null) {
                    // An unallocated function is skipped, so a later function with the same ID
                    // that does have an allocation can still match.
                    continue;
                }
                // The number is returned as a decimal string, which getRegINTB parses back to
                // choose the register.
                return String.valueOf(funcItem.getAllocate().getNumber());
            }
        }
        return "";
    }
}
