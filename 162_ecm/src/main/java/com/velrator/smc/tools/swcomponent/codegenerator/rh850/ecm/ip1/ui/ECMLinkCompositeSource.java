/*
 * Carries the table, table row, tab type, child id, error source id and module allocatable for a
 * link page, each set through its setter. It creates an ECMLinkComposite and registers the link
 * with addOneLink, using the table, row and module set beforehand.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class ECMLinkCompositeSource extends AbstractCompositeSource {
    protected Table table;
    protected TableItem item;
    protected String tabType;
    protected String childId;
    protected String errorSourceId;
    /**
     * The allocatable handed to addOneLink, read and written through getEcm and setEcm.
     */
    protected Allocatable ecmlink;

    public Allocatable getEcm() {
        return ecmlink;
    }

    public void setEcm(Allocatable ecm) {
        this.ecmlink = ecm;
    }

    public ECMLinkCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    public Table getTable() {
        return this.table;
    }

    public void setTable(Table table) {
        this.table = table;
    }

    public TableItem getItem() {
        return this.item;
    }

    public void setItem(TableItem item) {
        this.item = item;
    }

    public String getTabType() {
        return this.tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public String getChildId() {
        return this.childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getErrorSourceId() {
        return this.errorSourceId;
    }

    public void setErrorSourceId(String errorSourceId) {
        this.errorSourceId = errorSourceId;
    }


    /**
     * The table, item and module must be set before the composite is created, because their
     * current values are passed to addOneLink. tabType, childId and errorSourceId are not passed
     * here.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        ECMLinkComposite link = new ECMLinkComposite(parent, style);
        link.addOneLink(table, item, ecmlink);
        return link;
    }
}
