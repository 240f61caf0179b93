package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * CodeCenter for adding G23 UARTA head.
 *
 */
public class G23UARTAConfigCHeadCode extends ConfigurationCHeadCode {
	/**
	 * Instantiates a G23 UARTA code generator
	 *
	 * @param allocatable
	 *            G23 UARTA allocatable.
	 */
	public G23UARTAConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The inherited globals are copied first and the include entries are appended after them.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(final Collection<Global> globles) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));

		namespace = "Include." + this.getFileName();
		key = "Type";
		value = "ImportUARTA";
		globles.add(new Global(namespace, key, value));

		key = "Header";
		// For file name F and extension h, the header value is "F.h".
		value = this.getFileName() + "." + this.getFileExtend();
		globles.add(new Global(namespace, key, value));
	}
}
