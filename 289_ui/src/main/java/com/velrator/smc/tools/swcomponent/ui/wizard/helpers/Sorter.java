package com.velrator.smc.tools.swcomponent.ui.wizard.helpers;

import com.velrator.smc.tools.swcomponent.component.IComponent;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Sorter table 
 */
public class Sorter extends ViewerComparator {

    /**
     * Do sort ascending or descending
     */
    private boolean isSort;
    /**
     * When set, elements are not reordered by this sorter
     */
    private boolean dependence;
    /**
     * Check should sort Component name short or full length
     */
    private boolean isShortName;

    /**
     * true sorts names in descending order, false in ascending order.
     */
    public void doSort(boolean isSort) {
        this.isSort = isSort;
    }

    /**
     * Set Sort dependence
     * 
     * @param dependence
     */
    public void setsortDependence(boolean dependence) {
        this.dependence = dependence;
    }
    
    /**
     * Get if sorter depends on another sorter
     * 
     * @return dependence : if sorter depends on another sorter
     */
    public boolean getSortDependence(){
     return dependence;
 }
    

    /**
     * Set if sorter should sort based on short or full name
     * 
     * @param isShortName
     */
    public void setIsShortNameSorter(boolean isShortName) {
        this.isShortName = isShortName;
    }

    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
        // With dependence set, all elements compare as equal
        if (dependence) {
            return 0;
        }
        int result = 0;
        // Every element is cast to IComponent. Any other element type throws ClassCastException.
        IComponent component1 = (IComponent) e1;
        IComponent component2 = (IComponent) e2;
        if (isShortName) {
            result = getCompareResult(component1.getShortDisplay(), component2.getShortDisplay());
        } else {
            result = getCompareResult(component1.getFullDisplay(), component2.getFullDisplay());
        }
        return result;
    }

    /**
     * Compare two Component name
     * 
     * @param firstName
     * @param secondName
     * @return comparison result
     */
    private int getCompareResult(String firstName, String secondName) {
        // Names compare case-insensitively and the result is reduced to -1, 0 or 1. For example,
        // "abc" against "ABD" gives -1 when ascending and 1 when descending. Equal names ignoring
        // case give 0 either way.
        int result = 0;
        int comparison = firstName.compareToIgnoreCase(secondName);
        if (comparison == 0) {
            result = 0;
        } else if (comparison < 0) {
            if (isSort) {
                result = 1;
            } else {
                result = -1;
            }
        } else {
            if (isSort) {
                result = -1;
            } else {
                result = 1;
            }
        }
        return result;
    }
}
