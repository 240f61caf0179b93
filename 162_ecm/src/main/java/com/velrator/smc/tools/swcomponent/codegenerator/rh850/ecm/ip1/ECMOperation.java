package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

/**
 * Holder for one Operation element's funcId, support and errorNote attributes. ECMErrorSource keys
 * it by funcId, so an operation without one is dropped there.
 */
public class ECMOperation implements IECMOperation {
    private String funcId;
    private String support;
    private String errorNote;

    /**
     * @return funcId
     */
    @Override
    public String getFuncId() {
        return funcId;
    }

    /**
     * @param funcId the funcId to set
     */
    @Override
    public void setFuncId(String funcId) {
        this.funcId = funcId;
    }

    /**
     * @return support
     */
    @Override
    public String getSupport() {
        return support;
    }

    /**
     * @param support the support to set
     */
    @Override
    public void setSupport(String support) {
        this.support = support;
    }
    /**
     * @return errorNote
     */
    @Override
    public String getErrorNote() {
        return errorNote;
    }

    /**
     * @param errorNote
     */
    @Override
    public void setErrorNote(String errorNote) {
        this.errorNote = errorNote;
    }
}
