/*
 * Extends the parent C header code's globals with include globals for the header template. It
 * always adds a generic "Include" type global. It also adds an "ImportCommon" entry naming the
 * file's own header, except for files whose name contains "r_cg_interrupt_handlers".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class CommonCHeadCode extends GeneralCHeadCode {

    public CommonCHeadCode(ISMCProject project) {
        super(project);
    }

    @Override
    public Collection<Global> getGlobal() {
        // The parent's globals are copied into a new list so the entries appended below do not go
        // into the collection the parent returned.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globles);
        return globles;
    }

    private void addHeaderFileGlobal(Collection<Global> globles) {

        {// add include type
            String namespace = "Include";
            String key = "Type";
            String value = "Include";

            globles.add(new Global(namespace, key, value));
        }

        // For example, with a file name of "r_cg_port" and an extension of "h", this adds
        // "Include.r_cg_port" with Type "ImportCommon" and Header "r_cg_port.h".
        if (!getFileName().contains("r_cg_interrupt_handlers")) {
            String namespace = "Include" + "." + getFileName();
            String key = "Type";
            String value = "ImportCommon";

            globles.add(new Global(namespace, key, value));

            key = "Header";

            value = getFileName() + "." + getFileExtend();

            globles.add(new Global(namespace, key, value));
        }

    };

}
