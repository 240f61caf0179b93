package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Header file for HLM
 *
 *
 */
public class F22HLMConfigurationCHeadCode extends ConfigurationCHeadCode {

    /**
     * constructor.
     *
     * @param allocatable
     *            code's owner
     */
    public F22HLMConfigurationCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode
     * #getGlobal()
     */
    @Override
    public Collection<Global> getGlobal() {
        // The inherited globals are copied into a new list before the include entries are
        // appended.
        Collection<Global> globals = new LinkedList<>(super.getGlobal());

        this.addHeaderFileGlobal(globals);
        return globals;
    }

    /**
     * add global which is used for import the header file of the specified IP
     * configuration to main function's head file.
     *
     * @param globals
     *            global list
     */
    private void addHeaderFileGlobal(Collection<Global> globals) {
        // Insert "Include" node
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globals.add(new Global(namespace, key, value));

        namespace = "Include." + this.getFileName();
        key = "Type";
        value = "ImportTAU";
        // Both the import type and the header name share the per-file namespace, so they describe
        // the same include.
        globals.add(new Global(namespace, key, value));

        key = "Header";
        // The header name is the file name, a dot and the extension; a file "X" with extension "h"
        // gives "X.h".
        value = getFileName() + "." + getFileExtend();
        globals.add(new Global(namespace, key, value));
    }

}
