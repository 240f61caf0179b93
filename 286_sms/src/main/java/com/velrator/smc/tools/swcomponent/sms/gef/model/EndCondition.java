/*
 * Models a diagram block made of a condition header and two branches, "no" and "yes". Each branch
 * holds an ordered list of elements followed by one tail End element. initialize builds the header
 * and both tails and wires them with connection lines. addElement, removeElement and
 * replaceElement keep the branch lists and the id-keyed childrenMap in step, firing "CHILDREN"
 * property changes. The inner serializers write a "block" memento holding a header child and two
 * "branch" children. The deserializer rebuilds each branch from such a memento by splicing new
 * blocks into the existing connection lines.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignSource;
import com.velrator.smc.tools.swcomponent.sms.element.SMSElementsParser;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ElementLocation;
import com.velrator.smc.tools.swcomponent.sms.gef.factory.SMSElementFactory;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableSource;
import com.velrator.smc.tools.swcomponent.sms.replacer.ReplacerItemType;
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
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.w3c.dom.Element;

/**
 * Acts as an End element that also contains children, so a whole EndCondition can stand as the
 * tail of another EndCondition's branch.
 */
public class EndCondition extends End implements IParentElement
{
    /**
     * Header child, created from this block's own config element; it is null before initialize and
     * after uninitialize.
     */
    private IElementConnectable endConditionHeader;
    /**
     * Tail of the yes branch; replaceElement can swap it for another End, including a nested
     * EndCondition.
     */
    private IElementConnectable yesEnd;
    /**
     * Tail of the no branch, replaceable in the same way as yesEnd.
     */
    private IElementConnectable noEnd;
    /**
     * Yes-branch elements between the header and yesEnd, in flow order; index 0 is the element
     * directly after the header.
     */
    private List<IElementConnectable> yesElements = new ArrayList<IElementConnectable>();
    /**
     * No-branch elements between the header and noEnd, in the same order as yesElements.
     */
    private List<IElementConnectable> noElements = new ArrayList<IElementConnectable>();

    /**
     * Index of every child by id, including the header and both tails; whenever a child's id
     * changes the entry must be removed under the old id and put under the new one, or getChild
     * and testDeserialize lose it.
     */
    private Map<String, IElementConnectable> childrenMap = new HashMap<String, IElementConnectable>();

    @Override
    public void initialize(Element configElement)
    {
        super.initialize(configElement);

        // The header shares the configuration element this block was initialized with.
        endConditionHeader = (IElementConnectable) new SMSElementFactory(ConditionHeader.class, configElement).getNewObject();

        // Each tail goes through its own parse and factory call, so the no and yes tails are
        // separate End objects.
        Element endElementConfig = SMSElementsParser.getConfigElement("resources/modules/InternalBlocks/EndElement.xml");
        yesEnd = (IElementConnectable) new SMSElementFactory(End.class, endElementConfig).getNewObject();

        endElementConfig = SMSElementsParser.getConfigElement("resources/modules/InternalBlocks/EndElement.xml");
        noEnd = (IElementConnectable) new SMSElementFactory(End.class, endElementConfig).getNewObject();

        // The line objects are not stored; addNewElement later finds them again through the
        // header's getOutputElements, matched by OUTPUT_RESULT_YES or OUTPUT_RESULT_NO.
        new ConnectionLine(endConditionHeader, yesEnd, ConnectionType.OUTPUT_RESULT_YES, ConnectionType.INPUT_RESULT_YES);
        new ConnectionLine(endConditionHeader, noEnd, ConnectionType.OUTPUT_RESULT_NO, ConnectionType.INPUT_RESULT_NO);

        // Registers the three fixed children so getChild resolves them before any branch element
        // exists.
        childrenMap.put(endConditionHeader.getId(), endConditionHeader);
        childrenMap.put(yesEnd.getId(), yesEnd);
        childrenMap.put(noEnd.getId(), noEnd);
    }

    @Override
    public void uninitialize()
    {
        super.uninitialize();

        // Children are uninitialized before the fields are nulled, because getChildren reads those
        // fields.
        for (IElementConnectable element : getChildren())
        {
            element.uninitialize();
        }

        endConditionHeader = null;
        yesEnd = null;
        noEnd = null;
        yesElements.clear();
        noElements.clear();
        childrenMap.clear();
    }

    @Override
    public void attachTo(IConfiguration configuration)
    {
        super.attachTo(configuration);

        for (IElementConnectable subElement : getChildren())
        {
            subElement.attachTo(configuration);
        }
        /* select wakeUp as the end function of yesEnd */
        setChildFunction(yesEnd, "wakeUp");
    }

    @Override
    public void dettachFrom(IConfiguration configuration)
    {
        for (IElementConnectable subElement : getChildren())
        {
            subElement.dettachFrom(configuration);
        }

        super.dettachFrom(configuration);
    }

    /**
     * Sets the "endFunction" option of a child to functionId; it quietly does nothing when the
     * child has no IElementGroupSource adapter or no such option.
     */
    private void setChildFunction(IElementConnectable child, String functionId)
    {
        IElementGroupSource groupSource = child.getAdapter(IElementGroupSource.class);
        if (null == groupSource)
        {
            return;
        }

        IOption option = groupSource.getOption("endFunction");
        if (null == option)
        {
            return;
        }

        option.setSelection(functionId);

    }

    @Override
    public IElementConnectable getHeader()
    {
        return endConditionHeader;
    }

    @Override
    public List<IElementConnectable> getTails()
    {
        // Returns a new list on each call, always in the order no tail, then yes tail.
        return Stream.of(noEnd, yesEnd).collect(Collectors.toList());
    }

    /**
     * Inserts element into a branch. When elementBefore is the header, sourceType picks the branch
     * and the element goes to index 0. Otherwise sourceType is ignored and the element goes right
     * after elementBefore in whichever list holds it. Example: no list [A, B], addElement(A,
     * OUTPUT_NORMAL, C) gives [A, C, B]. A tail or unknown elementBefore, or any other source type
     * from the header, adds nothing.
     */
    @Override
    public void addElement(IElementConnectable elementBefore, ConnectionType sourceType, IElementConnectable element)
    {
        if (null == elementBefore || null == sourceType || null == element)
        {
            return;
        }

        if (elementBefore instanceof ConditionHeader)
        {
            if (sourceType.equals(ConnectionType.OUTPUT_RESULT_NO))
            {
                noElements.add(0, element);
                childrenMap.put(element.getId(), element);
                element.setParent(this);
                firePropertyChange("CHILDREN", null, element);
            }
            else if (sourceType.equals(ConnectionType.OUTPUT_RESULT_YES))
            {
                yesElements.add(0, element);
                childrenMap.put(element.getId(), element);
                element.setParent(this);
                firePropertyChange("CHILDREN", null, element);
            }
        }
        else
        {
            if (noElements.contains(elementBefore))
            {
                // Adding one to the found index places the new element directly after
                // elementBefore.
                int index = SMSUtility.getIndex(noElements, elementBefore);
                noElements.add(index + 1, element);
                childrenMap.put(element.getId(), element);
                element.setParent(this);
                firePropertyChange("CHILDREN", null, element);
            }
            else if (yesElements.contains(elementBefore))
            {
                int index = SMSUtility.getIndex(yesElements, elementBefore);
                yesElements.add(index + 1, element);
                childrenMap.put(element.getId(), element);
                element.setParent(this);
                firePropertyChange("CHILDREN", null, element);
            }
        }
    }

    /**
     * Swaps one of the two tails for a new End element; an old element that is neither tail is
     * ignored. Connection lines are not touched here, so replaceTailElement moves them before
     * calling this.
     */
    @Override
    public void replaceElement(IElementConnectable endElementOld, IElementConnectable endElementNew)
    {
        if (null == endElementOld || null == endElementNew)
        {
            return;
        }

        if (endElementNew instanceof End)
        {
            if (endElementOld.equals(noEnd))
            {
                // The map is re-keyed because the new tail usually carries a different id.
                childrenMap.remove(noEnd.getId());
                childrenMap.put(endElementNew.getId(), endElementNew);
                noEnd = endElementNew;
                noEnd.setParent(this);
                firePropertyChange("CHILDREN", endElementOld, endElementNew);
            }
            else if (endElementOld.equals(yesEnd))
            {
                childrenMap.remove(yesEnd.getId());
                childrenMap.put(endElementNew.getId(), endElementNew);
                yesEnd = endElementNew;
                yesEnd.setParent(this);
                firePropertyChange("CHILDREN", endElementOld, endElementNew);
            }                   
        }
    }

    /**
     * Removes a branch element from its list and the id index only; the header and tails cannot be
     * removed, and the element's parent and connection lines are left as they are.
     */
    @Override
    public void removeElement(IElementConnectable element)
    {
        if (null == element)
        {
            return;
        }

        if (noElements.remove(element))
        {
            childrenMap.remove(element.getId());
            firePropertyChange("CHILDREN", element, null);
        }
        else if (yesElements.remove(element))
        {
            childrenMap.remove(element.getId());
            firePropertyChange("CHILDREN", element, null);
        }
        /* no report, no search down, do nothing */
    }

    @Override
    public IElementConnectable getChild(String id)
    {
        if (null == id)
        {
            return null;
        }

        return childrenMap.get(id);
    }

    /**
     * Builds a new list on each call in the fixed order header, no elements, noEnd, yes elements,
     * yesEnd. Callers such as uninitialize and attachTo iterate this copy, not the live lists.
     */
    @Override
    public List<IElementConnectable> getChildren()
    {
        List<IElementConnectable> children = new ArrayList<IElementConnectable>();
        children.add(endConditionHeader);
        children.addAll(noElements);
        children.add(noEnd);
        children.addAll(yesElements);
        children.add(yesEnd);

        return children;

    }

    /**
     * Identity with the header or a tail is checked before branch membership; null is returned for
     * null or for an element that is not a direct child.
     */
    @Override
    public ElementLocation getElementLocation(IElementConnectable element)
    {
        if (null == element)
        {
            return null;
        }

        ElementLocation location = null;
        if (element.equals(endConditionHeader))
        {
            location = ElementLocation.CONDITION_HEADER;
        }
        else if (element.equals(yesEnd))
        {
            location = ElementLocation.YES_END;
        }
        else if (element.equals(noEnd))
        {
            location = ElementLocation.NO_END;
        }
        else if (noElements.contains(element))
        {
            location = ElementLocation.NO;
        }
        else if (yesElements.contains(element))
        {
            location = ElementLocation.YES;
        }
        return location;
    }

    /**
     * Returns a read-only view of the branch with its tail appended; a location other than NO or
     * YES gives an empty list, and a null location throws NullPointerException from the equals
     * call.
     */
    @Override
    public List<IElementConnectable> getBranchElements(ElementLocation location)
    {
        List<IElementConnectable> branchElements = new LinkedList<IElementConnectable>();

        if (location.equals(ElementLocation.NO))
        {
            branchElements.addAll(noElements);
            branchElements.add(noEnd);
        }
        else if (location.equals(ElementLocation.YES))
        {
            branchElements.addAll(yesElements);
            branchElements.add(yesEnd);
        }

        return Collections.unmodifiableList(branchElements);
    }

    @Override
    public void showDialog()
    {
        if (endConditionHeader != null)
        {
            endConditionHeader.showDialog();
        }
    }

    /**
     * Sums the base size with the header, every branch element and both tails; it must run between
     * initialize and uninitialize, since a null header or tail throws NullPointerException.
     */
    @Override
    public int getIntructionSize()
    {
        int size = super.getIntructionSize();

        /* header */
        size += endConditionHeader.getIntructionSize();
        for (IElementConnectable child : yesElements)
        {
            size += child.getIntructionSize();
        }

        for (IElementConnectable child : noElements)
        {
            size += child.getIntructionSize();
        }

        /* foot part */
        size += noEnd.getIntructionSize();
        size += yesEnd.getIntructionSize();

        return size;
    }

    /**
     * Walks the tails of the given element rather than this one, recursing into tails that are
     * themselves EndCondition blocks, and feeds the variables chosen in each plain tail's tables
     * into source.
     */
    public void collectEndArgs(IAssignSource source, EndCondition element)
    {
        Collection<IElementConnectable> endElements = element.getTails();
        for (IElementConnectable tail : endElements)
        {
            if (tail instanceof EndCondition)
            {
                collectEndArgs(source, (EndCondition) tail);
            }
            else
            {
                ITableSource tableSource = tail.getAdapter(ITableSource.class);
                if (null == tableSource)
                {
                    return;
                }
                for (ITableDataSource tableDataSource : tableSource.getTables())
                {
                    collectionTableArgs(source, tableDataSource);
                }
            }
        }
    }

    /**
     * Skips disabled tables; for each option in an enabled table it adds the selected variable
     * name, passing null when nothing is selected.
     */
    private void collectionTableArgs(IAssignSource source, ITableDataSource tableDataSource)
    {
        if (null == source || null == tableDataSource || !tableDataSource.getEnable())
        {
            return;
        }
        for (ITableData tableData : tableDataSource.getTableDatas())
        {
            for (IOption option : tableData.getOptions())
            {
                // Calls getSelection twice, first to test it for null and then to read its name.
                String varName = (null == option.getSelection()) ? null : option.getSelection().getName();
                source.addAssignItem(varName, ReplacerItemType.VARIABLE);
            }
        }
    }

    @Override
    protected IBlockSerializer initializeBlockSerializer()
    {
        return new EndConditionSerializer();
    }

    @Override
    protected IBlockDeserializer initializeBlockDeserializer()
    {
        return new EndConditionDeserializer();
    }

    @Override
    protected IBlockFullSerializer initializeBlockFullSerializer()
    {
        return new EndConditionFullSerializer();
    }

    /**
     * Writes the block as: "block" with this id, name, type "endCondition" and blockFileId, then
     * the header memento, then a "noBranch" branch and a "yesBranch" branch, each listing its
     * element mementos followed by its tail.
     */
    private class EndConditionSerializer implements IBlockSerializer
    {
        @Override
        public Memento serialize()
        {
            Memento endConditionMemento = new Memento("block", getId());
            endConditionMemento.putString("name", getName());
            endConditionMemento.putString("type", "endCondition");

            String blockFileId = getBlockFileId();
            // A block whose definition file was missing on load has no real header data, so the
            // header and file id come back from the backup memento recorded by createBlock; if
            // that fails, null is returned and an enclosing branch serializer drops this block.
            if (blockFileId.equals("blockMissing"))
            {/* block missing */
                if (!restoreBackUp(endConditionMemento))
                {
                    return null;
                }
            }
            else
            {
                endConditionMemento.putString("blockFileId", getBlockFileId());
                serializeHeader(endConditionMemento);
            }
            serializeNoBranch(endConditionMemento);
            serializeYesBranch(endConditionMemento);

            return endConditionMemento;
        }

        /**
         * Accepts the backup only if it has a non-empty blockFileId and a child "block" of type
         * "header"; otherwise returns false and leaves the memento without a file id or header.
         */
        private boolean restoreBackUp(Memento endConditionMemento)
        {
            IBlockMissRecorder blockMissRecorder = getDiagram().getAdapter(IBlockMissRecorder.class);
            if (null == blockMissRecorder)
            {
                return false;
            }

            Memento mementoBackUp = blockMissRecorder.getBlockMemento(getId());
            if (null == mementoBackUp)
            {
                return false;
            }

            /* restore the new memento data */
            String blockFileId = mementoBackUp.getString("blockFileId");
            Memento headerMemento = mementoBackUp.getChild("block");
            String type = headerMemento.getString("type");
            if (blockFileId.isEmpty() || !type.equals("header"))
            {
                return false;
            }

            endConditionMemento.putString("blockFileId", blockFileId);
            endConditionMemento.putChild(headerMemento);
            return true;
        }

        private void serializeHeader(Memento endConditionMemento)
        {
            // A header without an IBlockSerializer adapter adds no header child to the memento.
            IBlockSerializer serializer = getHeader().getAdapter(IBlockSerializer.class);
            if (null != serializer)
            {
                endConditionMemento.putChild(serializer.serialize());
            }
        }

        /**
         * Serializes noElements followed by noEnd, because getBranchElements appends the tail.
         * Elements without a serializer, or whose serializer returns null, are left out, while the
         * branch node is still written even if it ends up empty.
         */
        private void serializeNoBranch(Memento endConditionMemento)
        {
            if (null == endConditionMemento)
            {
                return;
            }

            Memento noBranchMemento = new Memento("branch");
            noBranchMemento.putString("type", "noBranch");

            Collection<IElementConnectable> noBranchElements = getBranchElements(ElementLocation.NO);
            for (IElementConnectable element : noBranchElements)
            {

                IBlockSerializer serializer = element.getAdapter(IBlockSerializer.class);
                if (null == serializer)
                {
                    continue;
                }

                Memento elementMemento = serializer.serialize();
                if (null != elementMemento)
                {
                    noBranchMemento.putChild(elementMemento);
                }
            }
            endConditionMemento.putChild(noBranchMemento);
        }

        /**
         * Writes the yes branch the same way as the no branch: yesElements, then yesEnd.
         */
        private void serializeYesBranch(Memento endConditionMemento)
        {
            if (null == endConditionMemento)
            {
                return;
            }

            Memento yesBranchMemento = new Memento("branch");
            yesBranchMemento.putString("type", "yesBranch");

            Collection<IElementConnectable> yesBranchElements = getBranchElements(ElementLocation.YES);
            for (IElementConnectable element : yesBranchElements)
            {
                IBlockSerializer serializer = element.getAdapter(IBlockSerializer.class);
                if (null == serializer)
                {
                    continue;
                }

                Memento elementMemento = serializer.serialize();
                if (null != elementMemento)
                {
                    yesBranchMemento.putChild(elementMemento);
                }
            }
            endConditionMemento.putChild(yesBranchMemento);
        }
    }

    /**
     * Restores the block in two steps. First initBlock rebuilds the structure from the memento.
     * Then testDeserialize pairs each memento with the child of the same id in a tracker, and
     * deserialize applies that tracker.
     */
    private class EndConditionDeserializer implements IBlockDeserializer
    {

        @Override
        public void initBlock(Memento blockMemento)
        {
            // The header object is kept and only adopts the saved id; this relies on the memento's
            // first child "block" being the header, and its removal, id change and put follow the
            // re-keying rule of childrenMap.
            Memento headerMemento = blockMemento.getChild("block");
            if (headerMemento.getString("type").equals("header"))
            {
                IElementConnectable header = getHeader();
                childrenMap.remove(header.getId());
                header.setId(headerMemento.getId());
                childrenMap.put(header.getId(), header);
            }

            // Branches are handled in memento order; each one finds its own tail by its type, so
            // the order of the two branches does not matter.
            Collection<Memento> branchMementos = blockMemento.getChildren("branch");
            for (Memento branchMemento : branchMementos)
            {
                createBranch(branchMemento);
            }
        }

        /**
         * Walks the saved blocks of one branch in order, with elementBefore starting at the header
         * and then moving to each block placed. Example: noBranch [P1, end] splices P1 between the
         * header and noEnd, then noEnd takes the saved id of the "end" block.
         */
        private void createBranch(Memento branchMemento)
        {
            String branchType = branchMemento.getString("type");

            IElementConnectable elementBefore = getHeader();
            IElementConnectable element;

            Collection<Memento> blockMementos = branchMemento.getChildren("block");

            for (Memento blockMemento : blockMementos)
            {
                // A block with file id "end" stands for the default tail; the existing tail object
                // is reused and only re-keyed to the saved id.
                if (blockMemento.getString("blockFileId").equals("end"))
                {
                    element = getOldTail(branchType);
                    childrenMap.remove(element.getId());
                    element.setId(blockMemento.getId());
                    childrenMap.put(element.getId(), element);
                }
                else
                {
                    element = createBlock(blockMemento);
                    if (null == element)
                    {
                        // A block whose type is unknown is skipped, and elementBefore stays on the
                        // previous element, so the next block attaches there.
                        continue;
                    }

                    // A nested EndCondition cannot sit inside the list, so it takes the tail's
                    // place and all its incoming lines.
                    if (element instanceof EndCondition)
                    {
                        replaceTailElement(branchType, element);
                    }
                    else
                    {
                        addNewElement(elementBefore, element, branchType);
                    }
                }

                // Each placed element, tails included, then restores its own contents from its
                // memento, which recurses into nested blocks.
                IBlockDeserializer deserializer = element.getAdapter(IBlockDeserializer.class);
                if (null != deserializer)
                {
                    deserializer.initBlock(blockMemento);
                }

                // Advances the anchor so the next block is spliced after this one.
                elementBefore = element;
            }
        }

        /**
         * Splices newElement into the line leaving elementBefore on this branch. Example: header
         * to noEnd on OUTPUT_RESULT_NO and INPUT_RESULT_NO becomes header to newElement on
         * OUTPUT_RESULT_NO and INPUT_NORMAL, plus newElement to noEnd on OUTPUT_NORMAL and
         * INPUT_RESULT_NO. It then records the element in the branch list.
         */
        private void addNewElement(IElementConnectable elementBefore, IElementConnectable newElement, String branchType)
        {
            ConnectionLine beforeLine = getBeforeLine(elementBefore, branchType);
            if (null == beforeLine)
            {
                // With no matching outgoing line the element is neither wired nor added to any
                // list.
                return;
            }

            ConnectionType sourceType = beforeLine.getSourceType();
            ConnectionType targetType = beforeLine.getTargetType();

            IElementConnectable elementAfter = beforeLine.getTarget();
            // The old target must drop the line before it is retargeted, or it would keep an input
            // that no longer ends at it.
            elementAfter.removeInputElement(beforeLine);
            beforeLine.setTarget(newElement);
            beforeLine.setTargetType(ConnectionType.INPUT_NORMAL);
            newElement.setInputElement(beforeLine);

            new ConnectionLine(newElement, elementAfter, ConnectionType.OUTPUT_NORMAL, targetType);

            // The source type of the original line tells addElement which branch to use when
            // elementBefore is the header.
            addElement(elementBefore, sourceType, newElement);

        }

        /**
         * Returns the first outgoing line of elementBefore whose source type matches what this
         * branch expects, or null if none matches.
         */
        private ConnectionLine getBeforeLine(IElementConnectable elementBefore, String branchType)
        {
            ConnectionType sourceType = getSourceType(branchType, elementBefore);

            for (ConnectionLine line : elementBefore.getOutputElements())
            {
                if (line.getSourceType().equals(sourceType))
                {
                    return line;
                }
            }

            return null;
        }

        private ConnectionType getSourceType(String branchType, IElementConnectable elementBefore)
        {

            // From the header, the branch decides between the no and yes result outputs, and any
            // branch type other than "noBranch" counts as yes; from any other element the normal
            // output is used.
            return (elementBefore.equals(getHeader())) ? branchType.equals("noBranch") ? ConnectionType.OUTPUT_RESULT_NO
                    : ConnectionType.OUTPUT_RESULT_YES
                    : ConnectionType.OUTPUT_NORMAL;
        }

        @Override
        public IBlockSerializeTracker testDeserialize(Memento memento)
        {
            // The tracker for this block collects one child tracker for the header and one for
            // each saved block that matches a current child.
            IBlockSerializeTracker blockTracker = new BlockMatchTracker(EndCondition.this, memento);

            Memento headerMemento = memento.getChild("block");
            testHeaderDeserialize(headerMemento, blockTracker);

            Collection<Memento> branchMementos = memento.getChildren("branch");
            for (Memento branchMemento : branchMementos)
            {
                testBranchDeserialize(branchMemento, blockTracker);
            }

            return blockTracker;
        }

        private void testHeaderDeserialize(Memento headerMemento, IBlockSerializeTracker blockTracker)
        {
            IElementConnectable header = getHeader();

            IBlockDeserializer deserializer = header.getAdapter(IBlockDeserializer.class);
            if (null != deserializer)
            {
                // A header memento of any other type contributes no tracker.
                String type = headerMemento.getString("type");
                if (type.equals("header"))
                {
                    blockTracker.addBlockTracker(deserializer.testDeserialize(headerMemento));
                }
            }
        }

        /**
         * Matches saved blocks to children by id, so it relies on initBlock having already given
         * the children their saved ids; ids with no child are skipped.
         */
        private void testBranchDeserialize(Memento branchMemento, IBlockSerializeTracker blockTracker)
        {
            Collection<Memento> blockMementos = branchMemento.getChildren("block");

            for (Memento blockMemento : blockMementos)
            {
                IElementConnectable element = getChild(blockMemento.getId());
                if (null == element)
                {
                    continue;
                }

                IBlockDeserializer deserializer = element.getAdapter(IBlockDeserializer.class);
                if (null != deserializer)
                {
                    blockTracker.addBlockTracker(deserializer.testDeserialize(blockMemento));
                }
            }
        }

        /**
         * Maps the saved type to a model class and builds the element from the data file named by
         * blockFileId. When the diagram model has no such file, the internal BlockMissing
         * configuration is used and the memento is handed to the IBlockMissRecorder, which
         * restoreBackUp later reads back.
         */
        private IElementConnectable createBlock(Memento blockMemento)
        {
            String type = blockMemento.getString("type");
            Class<?> classType = getElementModelType(type);
            if (null == classType)
            {
                return null;
            }

            Element configElement;
            IDataFile dataFile = getDiagram().getModel().getDataFile(blockMemento.getString("blockFileId"));

            if (null != dataFile)
            {
                configElement = dataFile.getConfigElement();
            }
            else
            {
                String blockPath = "resources/modules/InternalBlocks/BlockMissing.xml";
                configElement = SMSElementsParser.getConfigElement(blockPath);

                IBlockMissRecorder blockMissRecorder = getDiagram().getAdapter(IBlockMissRecorder.class);
                if (null != blockMissRecorder)
                {
                    blockMissRecorder.addBlockMemento(blockMemento);
                }
            }

            IElementConnectable element = (IElementConnectable) new SMSElementFactory(classType, configElement).getNewObject();
            if (null != element)
            {
                // The saved name is applied only to elements built from the placeholder
                // configuration; the saved id is applied to every element built.
                if (null == dataFile)
                {
                    element.setName(blockMemento.getString("name"));
                }
                element.setId(blockMemento.getId());
            }

            return element;
        }

        /**
         * Moves every incoming line from the current tail to newElement, then lets replaceElement
         * update the tail field and the id index.
         */
        private void replaceTailElement(String branchType, IElementConnectable newElement)
        {
            IElementConnectable oldTail = getOldTail(branchType);

            // Iterates a copy because removeInputElement changes the tail's own input collection.
            List<ConnectionLine> inputConnectionLines = new LinkedList<ConnectionLine>(oldTail.getInputElements());
            for (ConnectionLine connectionLine : inputConnectionLines)
            {
                oldTail.removeInputElement(connectionLine);
                connectionLine.setTarget(newElement);
                newElement.setInputElement(connectionLine);
            }

            replaceElement(oldTail, newElement);
        }

        private IElementConnectable getOldTail(String branchType)
        {
            // Any branch type other than "noBranch" selects the yes tail.
            return branchType.equals("noBranch") ? noEnd : yesEnd;
        }

        /**
         * Returns null for null, empty or unknown types, which makes createBlock return null and
         * createBranch skip the block.
         */
        private Class<?> getElementModelType(String type)
        {
            if (null == type || type.isEmpty())
            {
                return null;
            }

            switch (type)
            {
                case "process":
                    return Processes.class;

                case "condition":
                    return Condition.class;

                case "endCondition":
                    return EndCondition.class;

                case "loop":
                    return Loop.class;
            }

            return null;
        }

        /**
         * Nothing is applied to this block itself; each child tracker is passed to its element's
         * own deserializer, and elements without one are skipped.
         */
        @Override
        public void deserialize(IBlockSerializeTracker blockSerializeTracker)
        {
            Collection<IBlockSerializeTracker> blockTrackers = blockSerializeTracker.getBlockTrackers();
            for (IBlockSerializeTracker childTracker : blockTrackers)
            {
                IBlockDeserializer deserializer = childTracker.getElement().getAdapter(IBlockDeserializer.class);
                if (null == deserializer)
                {
                    continue;
                }

                deserializer.deserialize(childTracker);
            }
        }
    }

    /**
     * Writes the same memento layout as EndConditionSerializer, but asks the header and the branch
     * elements for their IBlockFullSerializer adapters.
     */
    private class EndConditionFullSerializer implements IBlockFullSerializer
    {
        @Override
        public Memento serialize()
        {
            Memento endConditionMemento = new Memento("block", getId());
            endConditionMemento.putString("name", getName());
            endConditionMemento.putString("type", "endCondition");

            String blockFileId = getBlockFileId();
            // Uses the same backup path as the plain serializer, returning null when no valid
            // header backup exists.
            if (blockFileId.equals("blockMissing"))
            {/* block missing */
                if (!restoreBackUp(endConditionMemento))
                {
                    return null;
                }
            }
            else
            {
                endConditionMemento.putString("blockFileId", getBlockFileId());
                serializeHeader(endConditionMemento);
            }
            serializeNoBranch(endConditionMemento);
            serializeYesBranch(endConditionMemento);

            return endConditionMemento;
        }

        /**
         * Applies the same acceptance rules as the plain serializer's restoreBackUp: a non-empty
         * blockFileId and a child of type "header".
         */
        private boolean restoreBackUp(Memento endConditionMemento)
        {
            IBlockMissRecorder blockMissRecorder = getDiagram().getAdapter(IBlockMissRecorder.class);
            if (null == blockMissRecorder)
            {
                return false;
            }

            Memento mementoBackUp = blockMissRecorder.getBlockMemento(getId());
            if (null == mementoBackUp)
            {
                return false;
            }

            /* restore the new memento data */
            String blockFileId = mementoBackUp.getString("blockFileId");
            Memento headerMemento = mementoBackUp.getChild("block");
            String type = headerMemento.getString("type");
            if (blockFileId.isEmpty() || !type.equals("header"))
            {
                return false;
            }

            endConditionMemento.putString("blockFileId", blockFileId);
            endConditionMemento.putChild(headerMemento);
            return true;
        }

        private void serializeHeader(Memento endConditionMemento)
        {
            // Uses the header's full serializer; without that adapter no header child is written.
            IBlockFullSerializer serializer = getHeader().getAdapter(IBlockFullSerializer.class);
            if (null != serializer)
            {
                endConditionMemento.putChild(serializer.serialize());
            }
        }

        /**
         * Writes noElements and then noEnd through their full serializers, leaving out elements
         * with no adapter or a null result.
         */
        private void serializeNoBranch(Memento endConditionMemento)
        {
            if (null == endConditionMemento)
            {
                return;
            }

            Memento noBranchMemento = new Memento("branch");
            noBranchMemento.putString("type", "noBranch");

            Collection<IElementConnectable> noBranchElements = getBranchElements(ElementLocation.NO);
            for (IElementConnectable element : noBranchElements)
            {

                IBlockFullSerializer serializer = element.getAdapter(IBlockFullSerializer.class);
                if (null == serializer)
                {
                    continue;
                }

                Memento elementMemento = serializer.serialize();
                if (null != elementMemento)
                {
                    noBranchMemento.putChild(elementMemento);
                }
            }
            endConditionMemento.putChild(noBranchMemento);
        }

        /**
         * Writes yesElements and then yesEnd through their full serializers, by the same rules as
         * the no branch.
         */
        private void serializeYesBranch(Memento endConditionMemento)
        {
            if (null == endConditionMemento)
            {
                return;
            }

            Memento yesBranchMemento = new Memento("branch");
            yesBranchMemento.putString("type", "yesBranch");

            Collection<IElementConnectable> yesBranchElements = getBranchElements(ElementLocation.YES);
            for (IElementConnectable element : yesBranchElements)
            {
                IBlockFullSerializer serializer = element.getAdapter(IBlockFullSerializer.class);
                if (null == serializer)
                {
                    continue;
                }

                Memento elementMemento = serializer.serialize();
                if (null != elementMemento)
                {
                    yesBranchMemento.putChild(elementMemento);
                }
            }
            endConditionMemento.putChild(yesBranchMemento);
        }
    }

}
