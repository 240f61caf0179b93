package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Groups the sub-options that share one option id. The adapter returns the element, table data or
 * element group source from whichever attach call last set them.
 */
class MergedOption implements IAdaptable {
    private String optId;

    private Collection<IOption> subOptions;

    private IElementGroupSource elementGroupSource;
    private ITableData tableData;

    private IBaseElement element;

    /**
     * Constructor
     *
     * @param optId option id
     */
    public MergedOption(String optId) {
        this.optId = optId;
    }

    /**
     * Get optionId
     *
     * @return optionId
     */
    public String getOptionId() {
        return this.optId;
    }

    /**
     * Add a sub-option for sub option pool
     *
     * @param option
     */
    public void addSubOption(IOption option) {
        // Null options are ignored, so the sub-option list never holds null. The list is created
        // on the first add.
        if (option == null)
            return;
        if (this.subOptions == null)
            this.subOptions = new LinkedList<IOption>();
        this.subOptions.add(option);
    }

    /**
     * Add to element group source
     *
     * @param elementGroupSource element group source
     */
    public void addToElementGrpSource(IElementGroupSource elementGroupSource) {
        this.elementGroupSource = elementGroupSource;
        this.element = elementGroupSource.getElement();

        // Only sub-options added before this call are attached. Each one is cast to Option, so
        // another IOption implementation would throw ClassCastException.
        if (this.subOptions != null) {
            for (IOption subOption : this.subOptions) {
                ((Option) subOption).addToElementGrpSource(elementGroupSource);
            }
        }
    }

    /**
     * Add element table data from element group source
     *
     * @param diagramData table data
     */
    public void addToTableData(ITableData diagramData) {
        this.tableData = diagramData;
        // The element is overwritten by whichever attach method ran last.
        this.element = diagramData.getTableDataSource().getElement();

        if (this.subOptions != null) {
            for (IOption subOption : this.subOptions) {
                ((Option) subOption).addToTableData(diagramData);
            }
        }

    }

    /**
     * Get the supported sub-options
     *
     * @return collection of option list
     */
    public Collection<IOption> getSupportedOptions() {
        // With no sub-options added yet, a shared empty list is returned.
        if (subOptions == null)
            return Collections.emptyList();
        Collection<IOption> supportedOptions = new LinkedList<IOption>();
        for (IOption subOption : this.subOptions) {
            if (((Option) subOption).getSupported())
                supportedOptions.add(subOption);
        }
        // A fresh filtered copy wrapped read-only, so callers cannot change the sub-option pool
        // through it.
        return Collections.unmodifiableCollection(supportedOptions);
    }

    /**
     * Whether has option is supported
     *
     * @return true has supported option, false if not
     */
    public boolean hasSupportedOption() {
        return !this.getSupportedOptions().isEmpty();
    }

    /**
     * Get the first support option.
     *
     * @return return null if no support option
     */
    public IOption getFirstSupportedOption() {
        // Returns the first supported sub-option in the order they were added.
        if (subOptions == null)
            return null;
        for (IOption subOption : this.subOptions) {
            if (((Option) subOption).getSupported())
                return subOption;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T> T getAdapter(Class<T> adapter) {
        // Each type is answered only once its field has been set. Until then, and for any other
        // type, the result is null.
        if (IBaseElement.class == adapter && element != null) {
            return (T) element;
        } else if (ITableData.class == adapter && tableData != null) {
            return (T) tableData;
        } else if (IElementGroupSource.class == adapter && elementGroupSource != null) {
            return (T) elementGroupSource;
        } else {
            return null;
        }
    }

}
