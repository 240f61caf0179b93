/*
 * Holds the parsed attributes of one error source (id, category id, number, English and Japanese
 * names) together with the operations and tags attached to it. Operations and tags arrive as lists
 * through setFunctions and setTags and are stored in insertion-ordered maps keyed by funcId and
 * tag key. The getters return those same map instances, so changes made by callers show up in this
 * object.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ECMErrorSource implements IECMErrorSource {
    private String                             errorSourceId;
    private String                             categoryId;
    private String                             errorSourceNumber;
    private String                             errorSourceEnName;
    private String                             errorSourceJpName;
    /**
     * Keyed by funcId in first-insertion order; putting an existing funcId again replaces the
     * value but leaves its position unchanged.
     */
    private Map<String, IECMOperation>         functionInfos = new LinkedHashMap<String, IECMOperation>();
    private Map<String, IECMTag>               tags          = new LinkedHashMap<String, IECMTag>();

    /**
     * @return errorSourceId
     */
    @Override
    public String getErrorSourceId() {
        return errorSourceId;
    }

    /**
     * @param errorSourceId the errorSourceId to set
     */
    @Override
    public void setErrorSourceId(String errorSourceId) {
        this.errorSourceId = errorSourceId;
    }

    /**
     * @return categoryId
     */
    @Override
    public String getCategoryId() {
        return this.categoryId;
    }

    /**
     * @param categoryId the categoryId to set
     */
    @Override

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * @return errorSourceNumber
     */
    @Override
    public String getErrorSourceNumber() {
        return errorSourceNumber;
    }

    /**
     * @param errorSourceNumber the errorSourceNumber to set
     */
    @Override
    public void setErrorSourceNumber(String errorSourceNumber) {
        this.errorSourceNumber = errorSourceNumber;
    }

    /**
     * @return errorSourceEnName
     */
    @Override
    public String getErrorSourceEnName() {
        return errorSourceEnName;
    }

    /**
     * @param errorSourceEnName the errorSourceEnName to set
     */
    @Override
    public void setErrorSourceEnName(String errorSourceEnName) {
        this.errorSourceEnName = errorSourceEnName;
    }

    /**
     * @return errorSourceJpName
     */
    @Override
    public String getErrorSourceJpName() {
        return errorSourceJpName;
    }

    /**
     * @param errorSourceJpName the errorSourceJpName to set
     */
    @Override
    public void setErrorSourceJpName(String errorSourceJpName) {
        this.errorSourceJpName = errorSourceJpName;
    }

    /**
     * @return Functions
     */
    @Override
    public Map<String, IECMOperation> getFunctions() {
        // Returns the field itself, so the caller sees later merges made by setFunctions.
        return functionInfos;
    }

    /**
     * @param operations the functions to set
     */
    @Override
    public void setFunctions(List<IECMOperation> operations) {
        // A null list leaves the map as it is; otherwise entries are merged into the existing map,
        // so repeated calls accumulate operations instead of resetting them.
        if (operations == null) {
            return;
        }

        for (IECMOperation operation : operations) {
            String funcId = operation.getFuncId();
            // Operations without a usable funcId cannot be keyed and are skipped; for ids "A", ""
            // and "A" the map ends with one entry for "A" holding the last operation.
            if (funcId == null || funcId.isEmpty()) {
                continue;
            }
            functionInfos.put(funcId, operation);
        }
    }

    /**
     * @return tags
     */
    @Override
    public Map<String, IECMTag> getTag() {
        return this.tags;
    }

    /**
     * @param tagList the tags to set
     */
    @Override
    public void setTags(List<IECMTag> tagList) {
        // Same merge rules as setFunctions: null is ignored, and repeated calls add to the map.
        if (tagList == null) {
            return;
        }
        for (IECMTag tag : tagList) {
            String key = tag.getKey();
            // Tags with a null or empty key are dropped; a repeated key keeps the last tag.
            if (key == null || key.isEmpty())
                continue;
            tags.put(key, tag);
        }
    }
}
