/*
 * Device context for the RX651 CRC component; it adds nothing to AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX651Context  extends AbstractRXComponentContext {
    
}
