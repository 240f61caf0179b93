/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the error control module (ECM) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef ECM_H
#define ECM_H

/* ECM delay timer control register (ECMDTMCTL) */
#define _ECM_DELAY_TIMER_STOP                (0x00000002UL) /* STP: stop the delay timer */
#define _ECM_DELAY_TIMER_START               (0x00000001UL) /* STA: start the delay timer */
/* EIINT channel control (EICn) */
#define _ECM_INT_MASK                        (0x0080U) /* EIMK */
#define _ECM_INT_REQUEST                     (0x1000U) /* EIRF */

#endif
