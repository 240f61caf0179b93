/*
 * Adds a duplicate-name check for diagram data to the table item error binding. It runs only when
 * the inherited check finds no error: an empty trimmed name clears the error, and a trimmed name
 * equal to another entry's in the same source sets an Error. When the table data's source is a
 * diagram data source, the binding also listens for that source's modify events and re-runs the
 * check through synRefreshError, so renaming another entry updates this label as well.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramDataSourceModifyListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;

import org.eclipse.swt.custom.CLabel;

public class DiagramDataItemErrBindingToDiagramData extends TableItemErrBindingToTableData {
    private IDiagramDataSourceModifyListener diagramDataSourceModifyListener;

    public DiagramDataItemErrBindingToDiagramData(CLabel errLabel, ITableData tableData) {
        super(errLabel, tableData);
    }

    @Override
    protected void installListeners() {
        super.installListeners();

        ITableDataSource tableDataSource = tableData.getTableDataSource();
        if (tableDataSource == null || !(tableDataSource instanceof IDiagramDataSource))
            return;

        // The listener is created once and reused, so that unstallListeners removes the same
        // instance that was added.
        if (diagramDataSourceModifyListener == null) {
            diagramDataSourceModifyListener = event -> {
                synRefreshError();
            };
        }
        ((IDiagramDataSource) tableDataSource).addSourceModifyListener(diagramDataSourceModifyListener);
    }

    @Override
    protected void unstallListeners() {
        super.unstallListeners();

        ITableDataSource tableDataSource = tableData.getTableDataSource();
        if (tableDataSource == null || !(tableDataSource instanceof IDiagramDataSource))
            return;

        ((IDiagramDataSource) tableDataSource).removeSourceModifyListener(diagramDataSourceModifyListener);
    }

    @Override
    protected void refreshError() {
        super.refreshError();

        // An error already set by the inherited check is kept, and data that is not diagram data
        // gets no name check.
        if (hasError() || !(tableData instanceof IDiagramData)) {
            return;
        }

        String dataName = ((IDiagramData) tableData).getDataName().trim();
        if (dataName.isEmpty()) {
            removeError();
            return;
        }

        // Every other entry in the source is compared by its trimmed name. Example: "A " and "A"
        // both trim to "A", so this entry gets an Error.
        for (ITableData subTableData : tableData.getTableDataSource().getTableDatas()) {
            if (subTableData.equals(tableData))
                continue;

            String dataNameTemp = ((IDiagramData) subTableData).getDataName().trim();
            if (dataNameTemp.equals(dataName)) {
                setError(SeverityType.Error);
                return;
            }
        }
    }

}
