/*
 * Models a two-way branch block in the diagram. It holds a header element, an ordered "no" list
 * and "yes" list of child elements, and a hanging anchor where both branches join again.
 * initialize creates the header and the anchor and links them with one yes line and one no line.
 * addElement and removeElement keep the branch lists and the id map in step and fire "CHILDREN"
 * events. Three inner classes turn the block into a Memento tree (block, header child, then
 * noBranch and yesBranch children) and rebuild it by splicing new elements into the existing
 * connection lines. initialize must run before size, tail or serialization calls, because those
 * dereference the header and the anchor.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.element.SMSElementsParser;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ElementLocation;
import com.velrator.smc.tools.swcomponent.sms.gef.factory.SMSElementFactory;
import com.velrator.smc.tools.swcomponent.sms.serialize.BlockMatchTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockMissRecorder;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializer;
import com.velrator.smc.tools.swcomponent.sms.utility.IDataFile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.w3c.dom.Element;

/**
 * The Class Condition.
 */
/*
 * Condition is a group of element connectable
 */
public class Condition extends AbstractConnectableElement implements IParentElement {

    /** condition header */
    private IElementConnectable conditionHeader;

    /** hanging anchor */
    private IElementConnectable hangingAnchor;

    /** a list of yes elements */
    private List<IElementConnectable> yesElements;

    /** a list of no elements */
    private List<IElementConnectable> noElements;
    
    /**
     * Maps element id to child for getChild. It holds the header and every branch element, but
     * never the hanging anchor, so the anchor cannot be found by id.
     */
    private Map<String, IElementConnectable> childrenMap;

    /**
     * Instantiates a new condition.
     */
    public Condition() {

        super();
        // The branch lists and the map start empty. The header and the anchor stay null until
        // initialize runs.
        yesElements = new ArrayList<IElementConnectable>();
        noElements = new ArrayList<IElementConnectable>();
        childrenMap = new HashMap<String, IElementConnectable>();
    }

    @Override
    public void attachTo(IConfiguration parentConfig) {

        // The base element attaches first, then every child from getChildren, including the header
        // and the anchor.
        super.attachTo(parentConfig);
        for (IElementConnectable subElement : getChildren()) {
            subElement.attachTo(parentConfig);
        }
    }

    @Override
    public void dettachFrom(IConfiguration parentConfig) {

        // Runs in the reverse order of attachTo: the children detach before the condition itself.
        for (IElementConnectable subElement : getChildren()) {
            subElement.dettachFrom(parentConfig);
        }
        super.dettachFrom(parentConfig);
    }

    /**
     * Initializes the element
     * 
     * @param dndElement
     *            the dnd element
     */
    @Override
    public void initialize(Element dndElement) {

        super.initialize(dndElement);
        // The header is built from the drag-and-drop element, so it carries the block's
        // configuration. The anchor is built with no configuration element.
        conditionHeader = (IElementConnectable) new SMSElementFactory(ConditionHeader.class, dndElement).getNewObject();
        hangingAnchor = (IElementConnectable) new SMSElementFactory(HangingAnchor.class, null).getNewObject();
        // Both lines run from the header straight to the anchor, so empty yes and no branches
        // already join. Inserting an element later splits one of these lines instead of adding a
        // new one from the header.
        new ConnectionLine(conditionHeader, hangingAnchor, ConnectionType.OUTPUT_RESULT_YES, ConnectionType.INPUT_RESULT_YES);
        new ConnectionLine(conditionHeader, hangingAnchor, ConnectionType.OUTPUT_RESULT_NO, ConnectionType.INPUT_RESULT_NO);
        // Only the header is registered here; branch elements are registered as they are added.
        childrenMap.put(conditionHeader.getId(), conditionHeader);
    }

    /**
     * Uninitializes the element
     */
    @Override
    public void uninitialize() {

        // Children are uninitialized through getChildren before the fields are nulled, so the
        // header and the anchor are still reachable. After this call, getIntructionSize and
        // getTails fail until initialize runs again.
        super.uninitialize();
        for (IElementConnectable element : getChildren()) {
            element.uninitialize();
        }
        conditionHeader = null;
        hangingAnchor = null;
        yesElements.clear();
        noElements.clear();
        childrenMap.clear();
    }

    /**
     * Gets instruction size
     * 
     * @return int
     */
    @Override
    public int getIntructionSize() {

        // The total is the base size, plus the header, plus every no and yes element, plus the
        // anchor. For example, a base size of 0, one no element and two yes elements, each child
        // reporting 1, gives 0 + 1 + 1 + 2 + 1 = 5.
        int size = super.getIntructionSize();
        size = size + conditionHeader.getIntructionSize();
        for (IElementConnectable elementConnectable : yesElements) {
            size = size + elementConnectable.getIntructionSize();
        }
        for (IElementConnectable elementConnectable : noElements) {
            size = size + elementConnectable.getIntructionSize();
        }
        size = size + hangingAnchor.getIntructionSize();
        return size;
    }

    /**
     * Gets condition header
     * 
     * @return the condition header
     */
    @Override
    public IElementConnectable getHeader() {

        return conditionHeader;
    }

    /**
     * Gets the tails, which is the hanging anchor only
     * 
     * @return list containing the hanging anchor
     */
    @Override
    public List<IElementConnectable> getTails() {

        // Returns a new single-item list on each call, because both branches converge on the
        // anchor, which makes it the only exit.
        return Stream.of(hangingAnchor).collect(Collectors.toList());
    }

    /**
     * Removes element
     * 
     * @param element
     *            the element
     */
    @Override
    public void removeElement(IElementConnectable element) {
        // A null element is ignored.
        if ((element == null)) {
            return;
        }

        // The no list is searched first, then the yes list. The header and the anchor are in
        // neither list, so they can never be removed here. An element that is not found changes
        // nothing and fires no event.
        if (noElements.remove(element)) {
        	childrenMap.remove(element.getId());
            firePropertyChange("CHILDREN", element, null);
        } else if (yesElements.remove(element)) {
            childrenMap.remove(element.getId());
            firePropertyChange("CHILDREN", element, null);
        }
    }
    
    /**
     * Gets child
     * 
     * @param id
     *            the naming id
     * @return child
     */
    @Override
    public IElementConnectable getChild(String id) {
        // A null id or an unknown id both give null.
        if (id == null) {
            return null;
        }

        return childrenMap.get(id);
    }

    /**
     * Gets children
     * 
     * @return children
     */
    @Override
    public List<IElementConnectable> getChildren() {

        // The order is header, no elements, yes elements, anchor. attachTo, dettachFrom and
        // uninitialize walk children in this order. A fresh list is built on each call, so
        // changing it does not change the condition.
        List<IElementConnectable> children = new ArrayList<IElementConnectable>();
        children.add(conditionHeader);
        children.addAll(noElements);
        children.addAll(yesElements);
        children.add(hangingAnchor);
        return children;
    }

    /**
     * Adds an element connectable
     * 
     * @param elementBefore
     *            the element after which the new element is inserted
     * @param sourceType
     *            ConnectionType of the outgoing connection of elementBefore
     * @param element
     *            the element
     */
    @Override
    public void addElement(IElementConnectable elementBefore, ConnectionType sourceType, IElementConnectable element) {
        // Any null argument makes the call a silent no-op.
        if ((elementBefore == null) || (sourceType == null) || (element == null)) {
            return;
        }

        // An element placed directly after the header becomes the first item of the branch chosen
        // by sourceType. A header source type other than yes or no result adds nothing.
        if (elementBefore instanceof ConditionHeader) {
            if (sourceType.equals(ConnectionType.OUTPUT_RESULT_NO)) {
                noElements.add(0, element);
                childrenMap.put(element.getId(), element);
                element.setParent(this);
                firePropertyChange("CHILDREN", null, element);
            } else if (sourceType.equals(ConnectionType.OUTPUT_RESULT_YES)) {
                yesElements.add(0, element);
                childrenMap.put(element.getId(), element);
                element.setParent(this);
                firePropertyChange("CHILDREN", null, element);
            }
        } else {
            // After a branch element, the new element goes into the same list at the index
            // getIndex reports plus one, and sourceType is not consulted. If getIndex gives 0 for
            // A in [A, B], the list becomes [A, new, B]. If elementBefore is in neither list, for
            // example the anchor, nothing is added.
            if (noElements.contains(elementBefore)) {
                int index = SMSUtility.getIndex(noElements, elementBefore);
                noElements.add(index + 1, element);
                childrenMap.put(element.getId(), element);
                element.setParent(this);
                firePropertyChange("CHILDREN", null, element);
            } else if (yesElements.contains(elementBefore)) {
                int index = SMSUtility.getIndex(yesElements, elementBefore);
                yesElements.add(index + 1, element);
                childrenMap.put(element.getId(), element);
                element.setParent(this);
                firePropertyChange("CHILDREN", null, element);
            }
        }
    }

    /**
     * Gets element location
     * 
     * @param element
     *            the element
     * @return element location
     */
    @Override
    public ElementLocation getElementLocation(IElementConnectable element) {
        // The header is checked first, then the anchor, the no list and the yes list. An element
        // that belongs to none of them gets null.
        if (element == null) {
            return null;
        }

        ElementLocation location = null;
        if (element.equals(conditionHeader)) {
            location = ElementLocation.CONDITION_HEADER;
        } else if (element.equals(hangingAnchor)) {
            location = ElementLocation.HANGING_ANCHOR;
        } else if (noElements.contains(element)) {
            location = ElementLocation.NO;
        } else if (yesElements.contains(element)) {
            location = ElementLocation.YES;
        }
        return location;
    }

    @Override
    public void showDialog() {

        // The dialog belongs to the header. Before initialize, or after uninitialize, this does
        // nothing.
        if (conditionHeader != null) {
            conditionHeader.showDialog();
        }
    }

    /**
     * Gets list of branch elements
     * 
     * @param location
     *            the location
     * @return branch elements
     */
    @Override
    public List<IElementConnectable> getBranchElements(ElementLocation location) {

        // Returns read-only views of the live lists, so later adds and removes show through. A
        // null location throws NullPointerException, and any location other than YES or NO gives
        // null.
        if (location.equals(ElementLocation.YES)) {
            return Collections.unmodifiableList(yesElements);
        } else if (location.equals(ElementLocation.NO)) {
            return Collections.unmodifiableList(noElements);
        }
        return null;
    }

    @Override
    protected IBlockSerializer initializeBlockSerializer() {
        return new ConditionSerializer();
    }

    /**
     * Writes one "block" memento holding the condition's id, the header's name, the type
     * "condition" and the block file id. The header child follows, then a noBranch child and a
     * yesBranch child.
     */
    private class ConditionSerializer implements IBlockSerializer {
        @Override
        public Memento serialize() {
            Memento conditionMemento = new Memento("block", Condition.this.getId());
            conditionMemento.putString("name", Condition.this.getHeader().getName());
            conditionMemento.putString("type", "condition");
            
            String blockFileId = Condition.this.getBlockFileId();
            // A "blockMissing" file id means the block file was not found when the block was
            // loaded. The header is not written from the placeholder; the backup memento recorded
            // at load time supplies it. Without a usable backup, the whole condition serializes to
            // null, and an enclosing branch serializer skips null mementos.
            if (blockFileId.equals("blockMissing")) {
            	if(restoreBackUp(conditionMemento) == false) {
                	return null;
                }
            }else {
            	conditionMemento.putString("blockFileId", Condition.this.getBlockFileId());
            	serializeHeader(conditionMemento);
            }
            // Both branches are written even when empty, no before yes; initBlock later reads them
            // back in memento order.
            serializeNoBranch(conditionMemento);
            serializeYesBranch(conditionMemento);
            return conditionMemento;
        }
        
        private boolean restoreBackUp(Memento conditionMemento) {
        	// The recorder stores mementos from createBlock, where the element takes the memento's
        	// id, so looking up by this condition's id finds the memento it was loaded from.
        	IBlockMissRecorder blockMissRecorder = Condition.this.getDiagram().getAdapter(IBlockMissRecorder.class);
            if(blockMissRecorder == null) {
            	return false;
            }
            
            Memento mementoBackUp = blockMissRecorder.getBlockMemento(Condition.this.getId());
            if(mementoBackUp == null) {
            	return false;
            }
            
            // The backup is used only if it has a non-empty file id and its first "block" child is
            // typed "header". In that case the saved header memento is copied in unchanged.
            String blockFileId = mementoBackUp.getString("blockFileId");
            Memento headerMemento = mementoBackUp.getChild("block");
            String type = headerMemento.getString("type");
            if(!blockFileId.isEmpty() && type.equals("header")) {
            	conditionMemento.putString("blockFileId", blockFileId);
                conditionMemento.putChild(headerMemento);
                
                return true;
            }
            return false;
        }
        
        private void serializeHeader(Memento conditionMemento) {
            // Without a serializer adapter on the header, no header child is written.
            IBlockSerializer serializer = Condition.this.getHeader().getAdapter(IBlockSerializer.class);
            if (serializer != null) {
                conditionMemento.putChild(serializer.serialize());
            }
        }
        
        /**
         * Each branch element is serialized by its own adapter, so nested conditions and loops
         * recurse. Elements with no adapter, or whose serializer returns null, are left out of the
         * branch.
         */
        private void serializeNoBranch(Memento conditionMemento) {
            if (conditionMemento == null) {
                return;
            }
            Memento noBranchMemento = new Memento("branch");
            noBranchMemento.putString("type", "noBranch");

            Collection<IElementConnectable> noBranchElements = Condition.this.getBranchElements(ElementLocation.NO);
            for (IElementConnectable element : noBranchElements) {
                IBlockSerializer serializer = element.getAdapter(IBlockSerializer.class);
                if (serializer == null) {
                    continue;
                }
                Memento elementMemento = serializer.serialize();
                if (elementMemento != null) {
                    noBranchMemento.putChild(elementMemento);
                }
            }

            conditionMemento.putChild(noBranchMemento);
        }

        /**
         * Mirrors serializeNoBranch for the yes list, tagged "yesBranch".
         */
        private void serializeYesBranch(Memento conditionMemento) {
            if (conditionMemento == null) {
                return;
            }
            Memento yesBranchMemento = new Memento("branch");
            yesBranchMemento.putString("type", "yesBranch");

            Collection<IElementConnectable> yesBranchElements = Condition.this.getBranchElements(ElementLocation.YES);
            for (IElementConnectable element : yesBranchElements) {
                IBlockSerializer serializer = element.getAdapter(IBlockSerializer.class);
                if (serializer == null) {
                    continue;
                }
                Memento elementMemento = serializer.serialize();
                if (elementMemento != null) {
                    yesBranchMemento.putChild(elementMemento);
                }
            }
            conditionMemento.putChild(yesBranchMemento);
        }
    }

    @Override
    protected IBlockDeserializer initializeBlockDeserializer() {
        return new ConditionDeserializer();
    }

    /**
     * Works in two ways. initBlock builds a fresh structure from a memento. testDeserialize
     * compares a memento with the children already present and collects trackers, which
     * deserialize then applies.
     */
    private class ConditionDeserializer implements IBlockDeserializer {
        @Override
        public void initBlock(Memento blockMemento) {
            // The header takes the id from the header memento. Its map entry is removed under the
            // old id before setId and put back under the new one, so getChild keeps finding it.
            Memento headerMemento = blockMemento.getChild("block");
            if (headerMemento.getString("type").equals("header")) {
                IElementConnectable header = Condition.this.getHeader();
                childrenMap.remove(header.getId());
                header.setId(headerMemento.getId());
                childrenMap.put(header.getId(), header);
            }
            // Each branch memento starts its own chain at the header.
            for (Memento branchMemento : blockMemento.getChildren("branch")) {
                createBranch(branchMemento);
            }
        }

        private void createBranch(Memento branchMemento) {
            String branchType = branchMemento.getString("type");
            // elementBefore starts at the header and moves to each created element, so blocks are
            // chained in memento order. A skipped block leaves elementBefore unchanged, so the
            // next block attaches to the previous one.
            IElementConnectable elementBefore = Condition.this.getHeader();
            for (Memento blockMemento : branchMemento.getChildren("block")) {
                IElementConnectable element = createBlock(blockMemento);
                if (element == null) {
                    continue;
                }
                // The element is linked and placed in its branch before its own initBlock runs, so
                // a nested block fills in its children only after it is placed.
                addNewElement(elementBefore, element, branchType);
                IBlockDeserializer deserializer = element.getAdapter(IBlockDeserializer.class);
                if (deserializer != null) {
                    deserializer.initBlock(blockMemento);
                }
                elementBefore = element;
            }
        }

        /**
         * Splices newElement into the line leaving elementBefore. For an empty yes branch, the
         * line header to anchor (OUTPUT_RESULT_YES, INPUT_RESULT_YES) becomes header to A
         * (OUTPUT_RESULT_YES, INPUT_NORMAL), plus A to anchor (OUTPUT_NORMAL, INPUT_RESULT_YES).
         * addElement then puts A at the front of the yes list.
         */
        private void addNewElement(IElementConnectable elementBefore, IElementConnectable newElement, String branchType) {
            ConnectionLine beforeLine = getBeforeLine(elementBefore, branchType);
            // If elementBefore has no output of the expected type, the element is neither linked
            // nor added to any branch.
            if (beforeLine == null) {
                return;
            }

            // Both end types are read before the line is changed. The source type decides the
            // branch in addElement, and the old target type moves to the new outgoing line.
            ConnectionType sourceType = beforeLine.getSourceType();
            ConnectionType targetType = beforeLine.getTargetType();

            // insert new element to branch
            IElementConnectable elementAfter = beforeLine.getTarget();
            // The old target drops the line before the line is re-targeted, so that element no
            // longer lists it as an input.
            elementAfter.removeInputElement(beforeLine);
            beforeLine.setTarget(newElement);
            beforeLine.setTargetType(ConnectionType.INPUT_NORMAL);
            newElement.setInputElement(beforeLine);
            new ConnectionLine(newElement, elementAfter, ConnectionType.OUTPUT_NORMAL, targetType);
            Condition.this.addElement(elementBefore, sourceType, newElement);
        }

        /**
         * Returns the first output of elementBefore whose source type matches, or null.
         */
        private ConnectionLine getBeforeLine(IElementConnectable elementBefore, String branchType) {
            ConnectionType sourceType = getSourceType(branchType, elementBefore);
            for (ConnectionLine connection : elementBefore.getOutputElements()) {
                if (connection.getSourceType().equals(sourceType)) {
                    return connection;
                }
            }
            return null;
        }

        private ConnectionType getSourceType(String branchType, IElementConnectable elementBefore) {
            ConnectionType sourceType;
            // From the header, any branch type other than "noBranch" is treated as the yes branch.
            // From any other element the chain continues through its normal output.
            if (elementBefore.equals(Condition.this.getHeader())) {
                sourceType = branchType.equals("noBranch") ? ConnectionType.OUTPUT_RESULT_NO : ConnectionType.OUTPUT_RESULT_YES;
            } else {
                sourceType = ConnectionType.OUTPUT_NORMAL;
            }
            return sourceType;
        }

        @Override
        public IBlockSerializeTracker testDeserialize(Memento blockMemento) {
            // Builds no elements. The header is tested only when its memento is typed "header",
            // and branch blocks are tested against existing children found by id.
            BlockMatchTracker blockTracker = new BlockMatchTracker(Condition.this, blockMemento);
            Memento headerMemento = blockMemento.getChild("block");
            testHeaderDeserialize(headerMemento, blockTracker);
            for (Memento branchMemento : blockMemento.getChildren("branch")) {
                testBranchDeserialize(branchMemento, blockTracker);
            }
            return blockTracker;
        }

        private void testHeaderDeserialize(Memento headerMemento, IBlockSerializeTracker blockTracker) {
            IElementConnectable header = Condition.this.getHeader();
            IBlockDeserializer deserializer = header.getAdapter(IBlockDeserializer.class);
            if (deserializer != null) {
                String type = headerMemento.getString("type");
                if (type.equals("header")) {
                    blockTracker.addBlockTracker(deserializer.testDeserialize(headerMemento));
                }
            }
        }

        private void testBranchDeserialize(Memento branchMemento, IBlockSerializeTracker blockTracker) {
            for (Memento blockMemento : branchMemento.getChildren("block")) {
                // The lookup goes through the id map, so memento blocks whose ids match no current
                // branch element or header are skipped.
                IElementConnectable element = Condition.this.getChild(blockMemento.getId());
                if (element == null) {
                    continue;
                }
                IBlockDeserializer deserializer = element.getAdapter(IBlockDeserializer.class);
                if (deserializer != null) {
                    blockTracker.addBlockTracker(deserializer.testDeserialize(blockMemento));
                }
            }
        }

        /**
         * The block type selects the model class, and the data file is looked up by blockFileId.
         * If no data file exists, the internal BlockMissing configuration stands in, and the
         * memento is recorded so that restoreBackUp can write it back on the next save.
         */
        private IElementConnectable createBlock(Memento blockMemento) {
            String type = blockMemento.getString("type");
            Class<?> classType = getElementModelType(type);
            if (classType == null) {
                return null;
            }

            IDataFile dataFile = Condition.this.getDiagram().getModel().getDataFile(blockMemento.getString("blockFileId"));
            Element configElement;
            if (dataFile != null) {
                configElement = dataFile.getConfigElement();
            } else {
                configElement = SMSElementsParser.getConfigElement("resources/modules/InternalBlocks/BlockMissing.xml");
                IBlockMissRecorder blockMissRecorder = Condition.this.getDiagram().getAdapter(IBlockMissRecorder.class);
                if(blockMissRecorder != null) {
                	blockMissRecorder.addBlockMemento(blockMemento);
                }
            }

            IElementConnectable element = (IElementConnectable) new SMSElementFactory(classType, configElement).getNewObject();
            if (element != null) {
                // The name is taken from the memento only when the data file is missing. The id is
                // always copied, which keeps the recorded backup and later lookups by getId in
                // agreement.
                if(dataFile == null) {
                	element.setName(blockMemento.getString("name"));
                }
                element.setId(blockMemento.getId());
            }
            return element;
        }

        /**
         * A null, empty or unknown type gives null, and createBranch skips that block. "condition"
         * nests another Condition.
         */
        private Class<?> getElementModelType(String type) {
            if ((type == null) || type.isEmpty()) {
                return null;
            }

            switch (type) {
                case "process":
                    return Processes.class;
                case "condition":
                    return Condition.class;
                case "loop":
                    return Loop.class;
                default:
                    return null;
            }
        }

        @Override
        public void deserialize(IBlockSerializeTracker blockSerializeTracker) {
            // Applies each collected tracker to the deserializer of its own element. Trackers
            // whose element has no deserializer adapter are skipped.
            for (IBlockSerializeTracker tracker : blockSerializeTracker.getBlockTrackers()) {
                IBlockDeserializer deserializer = tracker.getElement().getAdapter(IBlockDeserializer.class);
                if (deserializer == null) {
                    continue;
                }
                deserializer.deserialize(tracker);
            }
        }
    }

    @Override
    protected IBlockFullSerializer initializeBlockFullSerializer() {
        return new ConditionFullSerializer();
    }

    /**
     * Uses the same layout and missing-block handling as ConditionSerializer, but asks the header
     * and the branch elements for their full-serializer adapters, so nested elements are written
     * in their full form.
     */
    private class ConditionFullSerializer implements IBlockFullSerializer {
        @Override
        public Memento serialize() {
            Memento conditionMemento = new Memento("block", Condition.this.getId());
            conditionMemento.putString("name", Condition.this.getHeader().getName());
            conditionMemento.putString("type", "condition");
            
            String blockFileId = Condition.this.getBlockFileId();
            // Same rule as in ConditionSerializer: without a usable backup, the condition is
            // written as null and is left out by the enclosing branch.
            if (blockFileId.equals("blockMissing")) {
            	if(restoreBackUp(conditionMemento) == false) {
                	return null;
                }
            }else {
            	conditionMemento.putString("blockFileId", Condition.this.getBlockFileId());
            	serializeHeader(conditionMemento);
            }
            serializeNoBranch(conditionMemento);
            serializeYesBranch(conditionMemento);
            return conditionMemento;
        }
        
        private boolean restoreBackUp(Memento conditionMemento) {
        	IBlockMissRecorder blockMissRecorder = Condition.this.getDiagram().getAdapter(IBlockMissRecorder.class);
            if(blockMissRecorder == null) {
            	return false;
            }
            
            Memento mementoBackUp = blockMissRecorder.getBlockMemento(Condition.this.getId());
            if(mementoBackUp == null) {
            	return false;
            }
            
            String blockFileId = mementoBackUp.getString("blockFileId");
            Memento headerMemento = mementoBackUp.getChild("block");
            String type = headerMemento.getString("type");
            if(!blockFileId.isEmpty() && type.equals("header")) {
            	conditionMemento.putString("blockFileId", blockFileId);
                conditionMemento.putChild(headerMemento);
                
                return true;
            }
            return false;
        }
        
        private void serializeHeader(Memento conditionMemento) {
            // Only an IBlockFullSerializer adapter counts here; a header with only a plain
            // serializer produces no header child.
            IBlockFullSerializer serializer = Condition.this.getHeader().getAdapter(IBlockFullSerializer.class);
            if (serializer != null) {
                conditionMemento.putChild(serializer.serialize());
            }
        }
        
        private void serializeNoBranch(Memento conditionMemento) {
            if (conditionMemento == null) {
                return;
            }
            Memento noBranchMemento = new Memento("branch");
            noBranchMemento.putString("type", "noBranch");

            Collection<IElementConnectable> noBranchElements = Condition.this.getBranchElements(ElementLocation.NO);
            for (IElementConnectable element : noBranchElements) {
                IBlockFullSerializer serializer = element.getAdapter(IBlockFullSerializer.class);
                if (serializer == null) {
                    continue;
                }
                Memento elementMemento = serializer.serialize();
                if (elementMemento != null) {
                    noBranchMemento.putChild(elementMemento);
                }
            }

            conditionMemento.putChild(noBranchMemento);
        }

        private void serializeYesBranch(Memento conditionMemento) {
            if (conditionMemento == null) {
                return;
            }
            Memento yesBranchMemento = new Memento("branch");
            yesBranchMemento.putString("type", "yesBranch");

            Collection<IElementConnectable> yesBranchElements = Condition.this.getBranchElements(ElementLocation.YES);
            for (IElementConnectable element : yesBranchElements) {
                IBlockFullSerializer serializer = element.getAdapter(IBlockFullSerializer.class);
                if (serializer == null) {
                    continue;
                }
                Memento elementMemento = serializer.serialize();
                if (elementMemento != null) {
                    yesBranchMemento.putChild(elementMemento);
                }
            }
            conditionMemento.putChild(yesBranchMemento);
        }
    }
}
