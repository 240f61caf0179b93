/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the OS timer (OSTM) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef OSTM_H
#define OSTM_H

/* OSTMn control register (OSTMnCTL) */
#define _OSTM_INTERRUPT_START_DISABLE        (0x00U) /* MD0: no interrupt when counting starts */
#define _OSTM_INTERRUPT_START_ENABLE         (0x01U) /* MD0: interrupt when counting starts */
#define _OSTM_MODE_INTERVAL_TIMER            (0x00U) /* MD1: interval timer mode */
#define _OSTM_MODE_FREE_RUNNING              (0x02U) /* MD1: free-run compare mode */
/* OSTMn count start (OSTMnTS) and stop (OSTMnTT) triggers */
#define _OSTM_COUNTER_START                  (0x01U)
#define _OSTM_COUNTER_STOP                   (0x01U)
/* EIINT channel control (EICn) */
#define _OSTM_INT_MASK                       (0x0080U) /* EIMK */
#define _OSTM_INT_REQUEST                    (0x1000U) /* EIRF */

#endif
