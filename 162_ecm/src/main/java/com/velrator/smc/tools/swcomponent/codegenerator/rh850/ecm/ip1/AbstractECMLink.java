/*
 * Allocatable for a single ECM error source placed under an AbstractECM parent. Its id and name
 * are whatever setAllocatorId stored, so they are null until that call; its type and settings id
 * come from Constants. When options are initialized it takes the parent's three tables and marks
 * the maskable and EF-level interrupt options as masked. For the child with id "WDTErrPE0" it also
 * sets optIntrg to "Enable".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.ECMLinkCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.HashMap;
import java.util.List;

/**
 *  This class is used for ECM Operation Allocator.
 *
 */
public abstract class AbstractECMLink extends EditorGeneratedAllcatable {
    /**
     * Option ids that initializeOptionSource marks as masked; an id the source does not have is
     * skipped.
     */
    private String maskedOptions[] = { "optMaskableInpt", "optEFInpt" };

    /**
     * AllocatorId
     */
    protected String allocatorId;

    /**
     * catInfo
     */
    protected HashMap<String, List<IECMCategory>> catInfo;

    /**
     * errorList
     */
    protected HashMap<String, List<String>> errorList;

    /**
     * errorInfo
     */
    protected HashMap<String, List<IECMErrorSource>> errorInfo;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new ECMLinkCompositeSource(this);
    }

    @Override
    public String getId() {
        return allocatorId;
    }

    public String getName() {
        return allocatorId;
    }

    public String getType() {
        return Constants.ECMLINK;
    }

    protected String getSettingId() {
        return Constants.ECMLINK_SETTING;
    }

    /**
     * set allocatorId
     * @param allocatorId allocatorId
     */
    public void setAllocatorId(String allocatorId) {
        this.allocatorId = allocatorId;
    }

    /**
     * Initialize options
     * @param optionSource optionSource
     */
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Requires the parent to be an AbstractECM; the maps are the parent's own instances, seen
        // here through the HashMap type.
        AbstractECM ecm = (AbstractECM) this.getParent();
        this.catInfo = ecm.getCatInfo();
        this.errorList = ecm.getErrorList();
        this.errorInfo = ecm.getErrorInfo();
        for (String maskedOption : maskedOptions) {
            Option option = optionSource.getAnyOption(maskedOption);
            if (option != null) {
                option.setMasked(true);
            }
        }
        // Both the default and the current selection are set, so the option starts as "Enable" and
        // also resets to it.
        if (optionSource.getAllocatable().getId().equals("WDTErrPE0")) {
            optionSource.getAnyOption("optIntrg").setDefaultSelection("Enable");
            optionSource.getAnyOption("optIntrg").setSelection("Enable");
        }
    }
}
