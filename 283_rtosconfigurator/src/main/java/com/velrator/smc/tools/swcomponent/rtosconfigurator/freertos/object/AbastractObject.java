/*
 * Root allocatable of the object configuration tree, which registers generated-code units with a
 * code source when code generation starts. initializeCode first walks every child and every
 * grandchild, treating each grandchild as an AbastractObjectLink. Each such link writes its option
 * values into its tags and adds any TaskCode value to a fresh map. It then adds a startup init
 * code unit, a task_function.h header unit in the skeleton folder, and one task.c skeleton unit
 * per distinct task-code entry in that map. Constraint checking goes through a CheckConstrain
 * adapter that is created once and reused.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatableeditor.EditorGeneratedAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.AbstractCode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.code.IAllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.ui.CheckConstrain;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.issue.ICheckConstrain;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.IAllocatableTagSource;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Path;

public abstract class AbastractObject extends EditorGeneratedAllocatable {

    protected static final String TEMPLATE_FOLDER = "resource/template/";
    
    protected static final String SKELETON_PATH = "frtos_skeleton/";
    protected static final String STARTUP_PATH = "frtos_startup/";
    
    protected AllocatableTagSource tagSource;
    private CheckConstrain checkConstrain;
    
    /**
     * Maps each task-code value to its previous value. It is null until the first initializeCode
     * call, and each call replaces it with a new map.
     */
    private Map<String,String> mapTaskCode = null;

    @Override
    public String getId() {
        return "OBJECT";
    }

    @Override
    public String getName() {
        return "OBJECT";
    }

    protected String getSettingId() {
        return "";
    }

    protected String getBindingId() {
        return "";
    }

    public void initializeCode(IAllocatableCodeSource codeSource) {
        // The tag source is fetched before the links run, so it is current for this generation
        // pass.
        tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);
        mapTaskCode = new HashMap<String, String>();
        // Every grandchild must be an AbastractObjectLink, or the cast throws ClassCastException.
        // Children are only containers here.
        for(AbstractAllocatable child : getChildren()){
            for( AbstractAllocatable subChild : child.getChildren()){
                AbastractObjectLink link = (AbastractObjectLink) subChild;
                link.updateChildTags(mapTaskCode);
            }
        }
        Path skeletonPath = new Path(SKELETON_PATH);
        Path ipath = new Path(STARTUP_PATH);
        AbstractCode code = new ObjectConfigCode(this);
        // getObjectInitTemplate is public and not final, so a subclass can select a different init
        // template.
        code.setTempleate(FreeRTOSObject.getEntry(getObjectInitTemplate()));
        code.setGeneratePath(ipath);
        codeSource.addCode(code);
        
        code = new ObjectConfigCHeadCode(this);
        code.setTempleate(FreeRTOSObject.getEntry(TEMPLATE_FOLDER + "task_function.h"));
        code.setGeneratePath(skeletonPath);
        codeSource.addCode(code);

        // Map keys are unique, so two links with the same TaskCode value produce one skeleton
        // file. The old value of whichever link was visited later wins.
        for(Map.Entry<String,String> entry :mapTaskCode.entrySet()){
            code = new ObjectSkeletonBodyCode(this, entry.getKey(),entry.getValue());
            // Skeleton bodies get setReGenerate(false). The old task-code value goes both to the
            // constructor and to setOldValue.
            code.setReGenerate(false);
            code.setTempleate(FreeRTOSObject.getEntry(TEMPLATE_FOLDER + "task.c"));
            code.setGeneratePath(skeletonPath);
            code.setOldValue(entry.getValue());
            codeSource.addCode(code);
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapterType) {
        // The first request creates a single CheckConstrain, and later requests return that same
        // instance. Any other adapter type is delegated to the superclass.
        if (adapterType == ICheckConstrain.class) {
            if (checkConstrain == null) {
                checkConstrain = new CheckConstrain();
            }
            return (T)checkConstrain;
        }
        return super.getAdapter(adapterType);
    }

    @Override
    public void checkContrain() {
        // Routing through getAdapter makes sure the lazily created checker exists before
        // checkAllData runs on this object.
        this.getAdapter(ICheckConstrain.class).checkAllData(this);
    }

    public String getObjectInitTemplate(){
        return TEMPLATE_FOLDER + "freertos_object_init.c";
    }
}
