/*
 * Loads the device-specific ELCL data set from six XML classpath resources under
 * /resource/<deviceName>/. The constructor reads each file into its JAXB bean: diagram, registers,
 * categories, event source, register relation and option register values. It then flattens the
 * relation and option beans into nested hash maps keyed by ID. Getters expose the beans,
 * createAllocatable builds an Allocatable from this object, and the two value methods answer
 * register-value queries from the maps.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.beans;

import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLDataModel;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.categories.Categories;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.diagram.DiagramData;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.lnkregister.OptionRegisterValue;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.registers.Registers;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.selregister.Relation;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.sourceevent.EventSource;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.sun.xml.bind.v2.ContextFactory;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class Allocate {

    /**
     * the device name, used as the folder of the data files
     */
    private String deviceName;

    /**
     * the diagram elements list
     */
    private DiagramData diagramData;

    /**
     * the register address list
     */
    private Registers registers;

    /**
     * the event source
     */
    private EventSource eventSource;

    private Categories categories;
    private OptionRegisterValue optionRegisterValue;
    private Relation relation;

    /**
     * Index register ID mapped to a map of target register ID to value, built by parseRelation.
     */
    private Map<String, Map<String, String>> relatoinSELRegisterMap;

    /**
     * LNK register ID, then cell ID, then option ID, mapped to a value, built by
     * parseOptionRegisterValue.
     */
    private Map<String, Map<String, Map<String, String>>> optionCellRegisterMap;

    private ELCLDataModel elclDataModel;

    /**
     * constructor
     *
     * @param deviceName
     *
     * @param elclDataModel
     */
    public Allocate(String deviceName, ELCLDataModel elclDataModel) {
        super();
        this.elclDataModel = elclDataModel;
        this.deviceName = deviceName;
        // Each loader reads one XML file for deviceName, so deviceName must be set before these
        // calls.
        this.diagramData = this.getInitDiagramData();
        this.registers = this.getInitRegisters();
        this.categories = this.getInitCategories();
        this.eventSource = this.getInitEventSource();
        this.relation = this.getInitSELRegisters();
        this.optionRegisterValue = this.getInitLNKRegisters();
        // Both parse steps read the relation and option beans loaded just above, so they must come
        // after those loads.
        this.parseRelation();
        this.parseOptionRegisterValue();
    }

    /**
     * Flattens the relation bean, e.g. index register A with targets X=1 and Y=2 becomes
     * {A:{X:1,Y:2}}; a repeated ID replaces the earlier entry, as HashMap.put does.
     */
    private void parseRelation() {
        this.relatoinSELRegisterMap = new HashMap<String, Map<String, String>>();
        for (Relation.IndexRegister indexRegister : this.relation.getIndexRegister()) {
            Map<String, String> targetRegisterValueMap = new HashMap<String, String>();
            for (Relation.IndexRegister.TargetRegister targetRegister : indexRegister.getTargetRegister()) {
                targetRegisterValueMap.put(targetRegister.getId(), targetRegister.getValue());
            }
            this.relatoinSELRegisterMap.put(indexRegister.getId(), targetRegisterValueMap);
        }
    }

    /**
     * Flattens the option bean three levels deep, e.g. register L, cell C1, option O2 with value 5
     * becomes {L:{C1:{O2:5}}}; repeated IDs at any level keep the last entry.
     */
    private void parseOptionRegisterValue() {
        this.optionCellRegisterMap = new HashMap<String, Map<String, Map<String, String>>>();
        for (OptionRegisterValue.IndexLNKRegister lnkRegister : this.optionRegisterValue.getIndexLNKRegister()) {
            Map<String, Map<String, String>> cellOptionMap = new HashMap<String, Map<String, String>>();
            for (OptionRegisterValue.IndexLNKRegister.IndexCell indexCell : lnkRegister.getIndexCell()) {
                Map<String, String> optionValue = new HashMap<String, String>();
                for (OptionRegisterValue.IndexLNKRegister.IndexCell.Relate relate : indexCell.getRelate()) {
                    optionValue.put(relate.getOptionId(), relate.getValue());
                }
                cellOptionMap.put(indexCell.getId(), optionValue);
            }
            this.optionCellRegisterMap.put(lnkRegister.getId(), cellOptionMap);
        }
    }

    public ELCLDataModel getDataModel() {
        return this.elclDataModel;
    }

    /**
     * Each loader follows one pattern: build a JAXB context for a single bean class through the
     * JAXB reference implementation's ContextFactory, unmarshal the device file from the
     * classpath, and on JAXBException log it and return null, which leaves the field null. The
     * annotation silences Eclipse's access-restriction warning for that internal class.
     */
    @SuppressWarnings("restriction")
    private DiagramData getInitDiagramData() {
        DiagramData diagramData = null;
        try {
            JAXBContext jaxbContext = ContextFactory.createContext(new Class[] { DiagramData.class }, null);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            diagramData = (DiagramData) unmarshaller.unmarshal(ELCLPlugin.class.getResourceAsStream(this.getDataPath("diagram.xml")));
        } catch (JAXBException e) {
            ELCLPlugin.logException(Allocate.class, "Error occured when read diagram element in data file", e);
        }
        return diagramData;
    }
    /**
     * Reads categories.xml for the device.
     */
    @SuppressWarnings("restriction")
    private Categories getInitCategories() {
        Categories categories = null;
        try {
            JAXBContext jaxbContext = ContextFactory.createContext(new Class[] { Categories.class }, null);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            categories = (Categories) unmarshaller.unmarshal(ELCLPlugin.class.getResourceAsStream(this.getDataPath("categories.xml")));
        } catch (JAXBException e) {
            ELCLPlugin.logException(Allocate.class, "Error occured when read categories element in data file", e);
        }
        return categories;
    }

    /**
     * For deviceName devA and diagram.xml this gives /resource/devA/diagram.xml; the leading slash
     * makes Class.getResourceAsStream treat it as an absolute classpath name, not one relative to
     * ELCLPlugin's package.
     */
    private String getDataPath(String fileName) {
        return "/resource/" + this.deviceName + "/" + fileName;
    }

    /**
     * Reads registers.xml for the device.
     */
    @SuppressWarnings("restriction")
    private Registers getInitRegisters() {
        Registers registers = null;
        try {
            JAXBContext jaxbContext = ContextFactory.createContext(new Class[] { Registers.class }, null);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            registers = (Registers) unmarshaller.unmarshal(ELCLPlugin.class.getResourceAsStream(this.getDataPath("registers.xml")));
        } catch (JAXBException e) {
            ELCLPlugin.logException(Allocate.class, "Error occured when read registers element in data file", e);
        }
        return registers;
    }

    /**
     * Reads RegisterRelationMap.xml, the source that parseRelation flattens.
     */
    @SuppressWarnings("restriction")
    private Relation getInitSELRegisters() {
        Relation relation = null;
        try {
            JAXBContext jaxbContext = ContextFactory.createContext(new Class[] { Relation.class }, null);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            relation = (Relation) unmarshaller.unmarshal(ELCLPlugin.class.getResourceAsStream(this.getDataPath("RegisterRelationMap.xml")));
        } catch (JAXBException e) {
            ELCLPlugin.logException(Allocate.class, "Error occured when read Relation element in data file", e);
        }
        return relation;
    }

    /**
     * Reads OptionRegisterValueMap.xml, the source that parseOptionRegisterValue flattens.
     */
    @SuppressWarnings("restriction")
    private OptionRegisterValue getInitLNKRegisters() {
        OptionRegisterValue optionRegisterValue = null;
        try {
            JAXBContext jaxbContext = ContextFactory.createContext(new Class[] { OptionRegisterValue.class }, null);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            optionRegisterValue = (OptionRegisterValue) unmarshaller.unmarshal(ELCLPlugin.class.getResourceAsStream(this.getDataPath("OptionRegisterValueMap.xml")));
        } catch (JAXBException e) {
            ELCLPlugin.logException(Allocate.class, "Error occured when read Relation element in data file", e);
        }
        return optionRegisterValue;
    }

    /**
     * Reads sourceEvent.xml for the device.
     */
    @SuppressWarnings("restriction")
    private EventSource getInitEventSource() {
        EventSource eventSource = null;
        try {
            JAXBContext jaxbContext = ContextFactory.createContext(new Class[] { EventSource.class }, null);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            eventSource = (EventSource) unmarshaller.unmarshal(ELCLPlugin.class.getResourceAsStream(this.getDataPath("sourceEvent.xml")));
        } catch (JAXBException e) {
            ELCLPlugin.logException(Allocate.class, "Error occured when read sourceEvent element in data file", e);
        }
        return eventSource;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public DiagramData getDiagramData() {
        return this.diagramData;
    }

    public Registers getRegisters() {
        return this.registers;
    }

    public EventSource getEventSource() {
        return this.eventSource;
    }

    public Categories getCategories() {
        return this.categories;
    }

    /**
     * Each call constructs a new Allocatable from this object; nothing is cached here.
     */
    public Allocatable createAllocatable() {
        return new Allocatable(this);
    }

    public OptionRegisterValue getOptionRegisterValue() {
        return this.optionRegisterValue;
    }

    /**
     * Two-level lookup in the relation map; the first key must be present, and an unknown second
     * key yields null.
     */
    public String getELLXSELnValue(String ellxseln, String eliseln) {
        return this.relatoinSELRegisterMap.get(ellxseln).get(eliseln);
    }

    /**
     * Three-level lookup in the option map. An unknown option ID at the last level yields null
     * directly. An unknown register or cell ID raises an exception, which is caught; the three
     * keys are then printed to standard output and null is returned.
     */
    public String getELLXLNKnValue(String ellxlnkn, String cellId, String optionId) {
        try{
            return this.optionCellRegisterMap.get(ellxlnkn).get(cellId).get(optionId);
        }catch(Exception e) {
            System.out.println(ellxlnkn+"   "+cellId+"  "+optionId);
        }
        return null;
        
    }

}
