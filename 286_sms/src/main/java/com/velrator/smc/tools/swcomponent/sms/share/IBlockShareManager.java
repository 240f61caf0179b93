/*
 * Contract for a diagram-wide registry that adds and removes shared table data by share id and
 * lists the share infos under one id.
 */
package com.velrator.smc.tools.swcomponent.sms.share;

import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;

import java.util.Collection;

public interface IBlockShareManager {

    public void addShareInfo(String shareId, ITableData tableData);

    public void removeShareInfo(String shareId, ITableData tableData);

    public Collection<IBlockShareInfo> getShareInfos(String shareId);

    public Diagram getDiagram();

}
