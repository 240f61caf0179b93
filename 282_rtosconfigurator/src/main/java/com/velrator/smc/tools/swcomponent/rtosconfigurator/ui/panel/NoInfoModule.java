/*
 * Placeholder tree model whose toString returns a localized message; GridComposite shows it when
 * no module or application info exists.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.panel;

import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;

public class NoInfoModule extends BaseNodeModel {

    private String message = Messages.NoInfoModule_0;

    @Override
    public String toString() {
        return message;
    }


}
