/*
 * RX72M POE controller; it keeps every behaviour of AbstractPOEIP5Controller unchanged.
 */
package com.velrator.smc.swc.cg.rx.poe.rx72m.ui;

import com.velrator.smc.swc.cg.rx.poe.ip5.ui.AbstractPOEIP5Controller;

public class RX72MPOEController extends AbstractPOEIP5Controller {

}
