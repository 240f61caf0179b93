package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * This class provides the globals of the TAU configuration header code. <br>
 * 
 */
public class F22TAUConfigCHeadCode extends ConfigurationCHeadCode {

    /**
     * @param allocatable
     *            Allocatable
     * @see ConfigurationCHeadCode
     */
    public F22TAUConfigCHeadCode(final Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<Global> getGlobal() {

        // The base globals come first and the include entries are appended after them.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(globles);
        return globles;
    }

    /**
     * add HeaderFile Global. <br>
     * 
     * @param globles
     * */
    private void addHeaderFileGlobal(Collection<Global> globles) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globles.add(new Global(namespace, key, value));
        namespace = "Include" + "." + getFileName();
        key = "Type";
        value = "ImportTAU";
        globles.add(new Global(namespace, key, value));
        key = "Header";
        // Example: file name X with extension h gives the Header value X.h.
        value = this.getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));

    }
}
