/*
 * Extends the header-file globals with include entries. getGlobal copies the superclass globals
 * into a new list. addHeaderFileGlobal then appends a generic Include type and, under a per-file
 * namespace, an ImportTRD type and the header name built from the file name and extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * This class overrides {@link ConfigurationCHeadCode}
 * 
 *
 */
public class G24TRDConfigCHeadCode extends ConfigurationCHeadCode {

    /**
     * constructor
     * 
     * @param allocatable instance of {@link Allocatable}
     */
    public G24TRDConfigCHeadCode(final Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
        // Appended after the copied entries, so the superclass globals stay at the front.
        addHeaderFileGlobal(globals);
        return globals;
    }

    /**
     * This method adds header file to globals
     * 
     * @param globals {@link Collection}<{@link Global}>
     */
    private void addHeaderFileGlobal(final Collection<Global> globals) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globals.add(new Global(namespace, key, value));

        namespace = "Include" + "." + this.getFileName();
        key = "Type";
        value = "ImportTRD";
        globals.add(new Global(namespace, key, value));
        key = "Header";
        // With file name "Config_TRD0" and extension "h", the header value is "Config_TRD0.h".
        value = this.getFileName() + "." + this.getFileExtend();
        globals.add(new Global(namespace, key, value));
    }
}
