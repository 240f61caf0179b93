/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the clock output/buzzer output controller.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef PCLBUZ_H
#define PCLBUZ_H

/* Clock output select register n (CKSn): PCLBUZn output enable (PCLOEn, bit 7) */
#define _80_PCLBUZ_OUTPUT_ENABLE    (0x80U)

#endif
