/*
 * Restores ECM child allocatables from saved mementos, using the error-source tables of the parent
 * AbstractECM to decide which child ids are valid. testChildDeserialize copies the parent's three
 * tables into this object, and recoverChild reads them, so that copy must happen first.
 * recoverChild passes each memento through handleMemento, which rewrites an old "ECMLINK<number>"
 * child into an "allocatable" memento keyed by error-source id and sets oldProject. Missing
 * children are created through the subclass's addChildAllocatable, and for rewritten mementos
 * handleOldProject copies the supported option selections. oldProject is shared state that
 * recoverChild clears after each child.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * ECM deserializer abstract class.
 *
 */
public abstract class AbstractECMDeserializer extends AbstractAllocatableDeserializer {

    /**
     * Category information.
     */
    protected LinkedHashMap<String, List<IECMCategory>> categoryInfos;

    /**
     * ErrorSource information
     */
    protected LinkedHashMap<String, List<IECMErrorSource>> errorSourceInfos;

    /** Error Source List */
    protected LinkedHashMap<String, List<String>> errorList;

    /**
     * ECMLINK
     */
    public static final String ECMLINK = "ECMLINK";

    /**
     * Option of Allocatable.
     */
    public static final String OPTION = "option";
    /**
     * Allocatable.
     */
    public static final String ALLOCATABLE = "allocatable";

    /**
     * Selection of option.
     */
    public static final String SELECTION = "selection";
    /**
     * OP_MASKINT
     */
    public static final String OP_MASKINT = "opMaskint";
    /**
     * OPT_MASKINT
     */
    public static final String OPT_MASKINT = "optMaskint";
    /**
     * OP_MASKABLEINTP
     */
    public static final String OP_MASKABLEINTP = "opMaskableInpt";
    /**
     * OPT_MASKABLEINPT
     */
    public static final String OPT_MASKABLEINPT = "optMaskableInpt";
    /**
     * OP_EFINPT
     */
    public static final String OP_EFINPT = "opEFInpt";
    /**
     * OPT_EFINPT
     */
    public static final String OPT_EFINPT = "optEFInpt";
    /**
     * isOldProject.
     */
    public boolean oldProject = false;
    /**
     * Constructor.
     * @param allocatable allocatable
     */
    public AbstractECMDeserializer(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void testChildDeserialize(Allocatable parentAllocatable, IAllocatableSerializeTracker parentTracker,
            Memento childMemento) {
        // Requires the parent to be an AbstractECM. The tables are cached before delegating to the
        // superclass; until this method has run once they are null and handleMemento and
        // recoverChild would fail on them.
        AbstractECM ecm = (AbstractECM) parentAllocatable;
        this.categoryInfos = ecm.getCatInfo();
        this.errorSourceInfos = ecm.getErrorInfo();
        this.errorList = ecm.getErrorList();
        super.testChildDeserialize(parentAllocatable, parentTracker, childMemento);
    }

    /**
     * handle old project's memento.
     * @param childMemento childMemento
     * @return childMemento
     */
    protected Memento handleMemento(Memento childMemento) {
        String childKey = childMemento.getId();
        // Only ids containing "ECMLINK" are rewritten; any other memento is returned unchanged.
        if (childKey.contains(ECMLINK)) {
            oldProject = true;
            for (List<IECMErrorSource> infos : errorSourceInfos.values()) {
                for (IECMErrorSource info : infos) {
                    // The text after the last "ECMLINK" (7 characters long) is compared with each
                    // error source's number, so an id "ECMLINK12" yields "12". The first matching
                    // source in map order wins.
                    if (info.getErrorSourceNumber()
                            .equals(childKey.substring(childKey.lastIndexOf(ECMLINK) + 7, childKey.length()))) {
                        // The replacement keeps only the "option" children of the old memento, now
                        // under the error-source id, so recoverChild can find the source by that
                        // id.
                        Collection<Memento> option = childMemento.getChildren(OPTION);
                        Memento childitem = new Memento(ALLOCATABLE, info.getErrorSourceId());
                        childitem.putChildren(option);
                        return childitem;
                    }
                }
            }
        }
        // When no source number matches, the original memento comes back but oldProject stays true
        // until recoverChild clears it.
        return childMemento;
    }

    protected void recoverChild(Allocatable parentAllocatable, Memento childMemento) {
        childMemento = handleMemento(childMemento);
        String childKey = childMemento.getId();
        // A child is created only when the id is non-empty and the parent has no child with that
        // id; an existing child is left untouched.
        Allocatable childAllocatable = parentAllocatable.getChild(childKey);

        if (!childKey.isEmpty() && childAllocatable == null) {
            for (List<IECMErrorSource> errorinfos : errorSourceInfos.values()) {
                // Only the first error source of each list is compared with the id, so ids of
                // later entries in a list never create a child here; an empty list would throw.
                IECMErrorSource errorinfo = errorinfos.get(0);
                if (errorinfo.getErrorSourceId().equals(childKey)) {
                    addChildAllocatable(parentAllocatable, errorinfo.getErrorSourceId(),
                            errorinfo.getErrorSourceNumber());
                    // Selections are migrated only for mementos rewritten from the old format, and
                    // only after the child exists, because handleOldProject fetches it by id.
                    if (oldProject) {
                        handleOldProject(parentAllocatable, childMemento, errorinfo, childKey);
                    }
                    break;
                }
            }
        }
        // Clearing the flag here keeps an old-format result from carrying over to the next child.
        oldProject = false;
    }

    /**
     * Copies the supported option selections of an old project's memento to the child allocatable.
     * @param parentAllocatable parentAllocatabe
     * @param childMemento childMemento
     * @param errorinfo errorinfo
     * @param childKey childkey
     */
    protected void handleOldProject(Allocatable parentAllocatable, Memento childMemento, IECMErrorSource errorinfo,
            String childKey) {
        // The old "op..." ids for the three interrupt options map to the "opt..." names. Any other
        // id is copied only if a function with that same id exists and is supported. The first
        // three branches are skipped when their function entry is missing.
        for (Memento optionMemento : childMemento.getChildren(OPTION)) {
            if (optionMemento.getId().equals(OP_MASKINT)
                    && errorinfo.getFunctions().containsKey(OPT_MASKINT)
                    && errorinfo.getFunctions().get(OPT_MASKINT).getSupport().equals("true")) {
                // The saved "selection" string is written through the child's
                // IAllocatableOptionSource. For example, an old opMaskint memento with selection
                // "Enable" sets optMaskint to "Enable" when that function's support is the exact
                // string "true".
                parentAllocatable.getChild(childKey).getAdapter(IAllocatableOptionSource.class).getOption(OPT_MASKINT)
                        .setSelection(optionMemento.getString(SELECTION));
            } else if (optionMemento.getId().equals(OP_MASKABLEINTP)
                    && errorinfo.getFunctions().containsKey(OPT_MASKABLEINPT)
                    && errorinfo.getFunctions().get(OPT_MASKABLEINPT).getSupport().equals("true")) {
                parentAllocatable.getChild(childKey).getAdapter(IAllocatableOptionSource.class)
                        .getOption(OPT_MASKABLEINPT).setSelection(optionMemento.getString(SELECTION));
            } else if (optionMemento.getId().equals(OP_EFINPT)
                    && errorinfo.getFunctions().containsKey(OPT_EFINPT)
                    && errorinfo.getFunctions().get(OPT_EFINPT).getSupport().equals("true")) {
                parentAllocatable.getChild(childKey).getAdapter(IAllocatableOptionSource.class).getOption(OPT_EFINPT)
                        .setSelection(optionMemento.getString(SELECTION));

            } else if (errorinfo.getFunctions().containsKey(optionMemento.getId()) && errorinfo.getFunctions()
                    .get(optionMemento.getId()).getSupport().equals("true")) {
                // An option whose id matches no function, or whose support is not "true", is
                // dropped without any message.
                parentAllocatable.getChild(childKey).getAdapter(IAllocatableOptionSource.class)
                        .getOption(optionMemento.getId()).setSelection(optionMemento.getString(SELECTION));
            }
        }
    }

    /**
     * @param parentAllocatable parentAllocatable
     * @param errorSourceId errorSourceId
     * @param errorSourceNumber errorSourceNumber
     */
    protected abstract void addChildAllocatable(Allocatable parentAllocatable, String errorSourceId,
            String errorSourceNumber);
}
