/*
 * Turns one configured RTOS object, held as a tree of tab and row children, into generated code
 * entries and tag bindings. initializeCodes first has each tab push its rows' option values into
 * their tags. It then reads the file-name column of every dynamic generation from the rows and
 * compares those names with the ones saved for the project. It emits a removed-code entry for each
 * saved file that no longer appears, followed by entries for the current dynamic and static files.
 * The tag source is built once from the tabs' bindings and cached in tagSrc, and constraint checks
 * share one lazily created ObjectCheckConstraint.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.object.allocatable;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatableeditor.EditorGeneratedAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.AbstractCode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.IAllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.issue.ICheckConstrain;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosDynamicGeneration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosObject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.RtosStaticGeneration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.code.ObjectAllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.code.ObjectCode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.code.RemovedObjectCode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.issue.ObjectCheckConstraint;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.object.ui.ObjectComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.IDeserializer;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IOption;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Composite;

public abstract class ObjectAllocatable extends EditorGeneratedAllocatable {
    
    /**
     * Created on the first ICheckConstrain adapter request and returned on every later one, so all
     * checks share one instance.
     */
    private ObjectCheckConstraint checkConstraint;
    
    /**
     * Creates a tab with the given id and attaches it as a child; the deserializer calls this for
     * any child type other than ROWALLOCATABLE.
     */
    public ObjectTabAllocatable addChildTab(String id) {
        ObjectTabAllocatable tab = new ObjectTabAllocatable(id);
        addChild(tab);
        return tab;
    }
    
    /**
     * Supplies the RTOS definition (tabs, columns and generation lists) this allocatable is
     * configured against; initializeCodes emits no code entries when it returns null, and tabs
     * look themselves up in it by id.
     */
    public abstract RtosObject getRtosObject();
    
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getAdapter(Class<T> adapterType) {
        if (adapterType == IDeserializer.class) {
            // A new deserializer instance is handed out on every request.
            return (T) new ObjectDeserializer();
        } 
        else if (adapterType == ICheckConstrain.class) {
            if (checkConstraint == null) {
                checkConstraint = new ObjectCheckConstraint();
            } 
            return (T) checkConstraint;
        }
        return super.getAdapter(adapterType);
    }
    
    @Override
    protected AllocatableTagSource initializeTags() { 
        // Built only once: later calls return the cached source, so tabs added after the first
        // call contribute no bindings.
        if (tagSrc != null) {
            return tagSrc;
        }
        
        tagSrc = new AllocatableTagSource(this);
        
        // Copies the bindings of each direct child, which are the tabs, into this source; each
        // binding is cast to TagBinding.
        for (AbstractAllocatable child : getChildren()) {
           
            IAllocatableTagSource childtagsrc = child.getAdapter(IAllocatableTagSource.class);
            for (ITagBinding tag : childtagsrc.getBindings()) {
                tagSrc.addBinding((TagBinding)tag);
            }
        }
        return tagSrc;
    }

    /**
     * Cache filled by initializeTags and returned unchanged on later calls.
     */
    AllocatableTagSource tagSrc;
    /**
     * Joins a row id and a column id into a skeleton-name key, and splits such a key again to get
     * the column back.
     */
    private static final String SEPARATOR = ",";
    
    public IAllocatableCodeSource initializeCodes() {
        ObjectAllocatableCodeSource codeSource = new ObjectAllocatableCodeSource(this);
        
        // Without an RTOS definition there are no generations, so the code source is returned with
        // no entries.
        if (getRtosObject() == null) {
            return codeSource;
        }        
        
        // Runs first so that each row's option values are already written into its tag bindings
        // before any code entry is built; every child is cast to a tab.
        for (AbstractAllocatable child : this.getChildren()) {
            ObjectTabAllocatable tab = (ObjectTabAllocatable)child;
            tab.initializeCode(codeSource);
        }
        
        // Collects the current file names of every dynamic generation, keyed by row id and column
        // id, e.g. row task1 with file-name column fileName gives the key task1,fileName; a later
        // generation producing the same key overwrites the earlier value.
        Map<String,String> newSkeletonNames = new HashMap<String, String>();
        for (RtosDynamicGeneration gen : getRtosObject().getDynamicGenerationList()) {
           newSkeletonNames.putAll(getColumnData(gen.getFileNameFieldId()));
        }

        // Names saved for this project, keyed the same way; the text after the last comma is taken
        // as the column id.
        Map<String,String> oldSkeletonNames = FileUtility.getMapValues(getConfiguration().getProject().getName()); 
        oldSkeletonNames.forEach((oldId, oldFileName) -> { 
            String columnId = oldId.split(SEPARATOR)[oldId.split(SEPARATOR).length - 1];
            RtosDynamicGeneration removedGen = getRtosObject().getDynamicGeneration(columnId);
            // A saved key with no current entry, whose column still belongs to a dynamic
            // generation, means the row is gone or renamed, so its saved file is added as a
            // RemovedObjectCode; keys whose column has no generation are ignored.
            if (!newSkeletonNames.containsKey(oldId) && removedGen != null) {
                AbstractCode code = new RemovedObjectCode(this);
                code.setFileName(oldSkeletonNames.get(oldId));
                code.setFileExtend(removedGen.getFileExtend());
                code.setGeneratePath(removedGen.getGeneratePath());
                codeSource.addCode(code);
            }
        });
        
        // One code entry per row and dynamic generation; the old value is the name saved under the
        // same key, or null for a row not saved before, e.g. a row whose name changed from taskA
        // to taskB gets file name taskB and old value taskA.
        for (RtosDynamicGeneration gen : getRtosObject().getDynamicGenerationList()) {
            for (Map.Entry<String, String> entry : getColumnData(gen.getFileNameFieldId()).entrySet()) {
                String id = entry.getKey();
                String fileName = entry.getValue();
                ObjectCode code = new ObjectCode(this);
                code.setFileName(fileName);
                code.setFileExtend(gen.getFileExtend());
                code.setGeneratePath(gen.getGeneratePath());
                code.setTempleate(gen.getTemplate());
                code.setVersion(gen.getVersion());
                code.setCopyright(gen.getCopyright());
                code.setOldValue(oldSkeletonNames.get(id));
                code.setReGenerate(gen.isReGenerate());
                codeSource.addCode(code);
            }
        }
        
        // Static files have a fixed name, so their old value is that same name.
        for (RtosStaticGeneration gen : getRtosObject().getStaticGenerationList()) {
            ObjectCode code = new ObjectCode(this);
            code.setFileName(gen.getFileName());
            code.setFileExtend(gen.getFileExtend());
            code.setGeneratePath(gen.getGeneratePath());
            code.setTempleate(gen.getTemplate());
            code.setVersion(gen.getVersion());
            code.setCopyright(gen.getCopyright());
            code.setOldValue(gen.getFileName());
            code.setReGenerate(gen.isReGenerate());
            codeSource.addCode(code);
        }
        // Stores the current names on the code source next to its entries.
        codeSource.setSkeletonNames(newSkeletonNames);
        
        return codeSource;
    }

    /**
     * Walks every row of every tab and returns, in tab then row order, the value of the given
     * column keyed as rowId,columnId; rows without that option are left out, so the map may be
     * empty.
     */
    private Map<String, String> getColumnData(String columnId) {
        Map<String,String> columnData = new LinkedHashMap<String, String>();
        IAllocatableOptionSource optionSrc = null;
        IOption option = null;
        for (AbstractAllocatable tab : getChildren()) {
            for (AbstractAllocatable row : tab.getChildren()) {
                optionSrc = row.getAdapter(IAllocatableOptionSource.class);
                option = optionSrc.getOption(columnId);
                if (option != null) {
                    columnData.put(row.getId() + SEPARATOR + columnId, option.getValue());
                }
            }
        }
        return columnData;
    }
    
    @Override
    public void checkContrain() {
        // Runs the shared constraint check on this object, then asks the editor composite to
        // refresh its validation display when it is an ObjectComposite.
        getAdapter(ICheckConstrain.class).checkConstraint(this);
        
        ICompositeSource compositeSrc = getAdapter(ICompositeSource.class);
        Composite composite = compositeSrc.getComposite();
        if (composite instanceof ObjectComposite) {
            ((ObjectComposite) composite).updateValidateStatus();
        }
    }
}
