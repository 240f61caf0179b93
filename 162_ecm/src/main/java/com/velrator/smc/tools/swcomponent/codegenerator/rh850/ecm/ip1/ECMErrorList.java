package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

/**
 * Holder for the categoryId and errorSourceId attributes of one ErrorSource element, from which
 * ECMInfoReader builds its category to error source list.
 */
public class ECMErrorList implements IECMErrorList {
    private String categoryId;
    private String errorSourceId;

    /**
     * @return categoryId
     */
    @Override
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * @param categoryId the categoryId to set
     */
    @Override
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * @return errorSourceId
     */
    @Override
    public String getErrorSourceId() {
        return errorSourceId;
    }

    /**
     * @param errorsourceId the errorSourceId to set
     */
    @Override
    public void setErrorSourceId(String errorsourceId) {
        this.errorSourceId = errorsourceId;
    }
}
