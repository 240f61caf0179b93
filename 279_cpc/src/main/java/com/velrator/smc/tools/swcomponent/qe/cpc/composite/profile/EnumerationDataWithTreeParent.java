package com.velrator.smc.tools.swcomponent.qe.cpc.composite.profile;

import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.EnumerationData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.FieldDataWithIndex;

/**
 * This class holds the enumeration data and its parent field data on the client data input UI.
 * 
 * 
 */
public class EnumerationDataWithTreeParent {
    private EnumerationData data;
    private FieldDataWithIndex treeParent;
    
    /**
     * Neither argument is checked here.
     */
    public EnumerationDataWithTreeParent(EnumerationData data, FieldDataWithIndex treeParent) {
        this.data = data;
        this.treeParent = treeParent;
    }
    
    public EnumerationData getData() {
        return data;
    }
    
    public FieldDataWithIndex getTreeParent() {
        return treeParent;
    }
    
    /**
     * Delegates to the tree parent, so treeParent must be non-null when this is called.
     */
    public int[] getIndices() {
        return treeParent.getIndices();
    }
}
