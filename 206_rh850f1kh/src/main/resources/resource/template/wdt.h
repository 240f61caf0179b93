/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the watchdog timer (WDTA) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef WDT_H
#define WDT_H

/* WDTAn mode register (WDTAnMD) */
#define _WDT_OVERFLOW_SHIFT                  (4U)    /* WDTAnOVF[2:0]: overflow interval 2^(9 + OVF)/WDTATCKI */
#define _WDT_75_INTERRUPT_DISABLE            (0x00U) /* WDTAnWIE: no interrupt */
#define _WDT_75_INTERRUPT_ENABLE             (0x08U) /* WDTAnWIE: INTWDTAn at 75% of the overflow interval */
#define _WDT_ERROR_MODE_NMI                  (0x00U) /* WDTAnERM: NMI request on an error */
#define _WDT_ERROR_MODE_RESET                (0x04U) /* WDTAnERM: reset request on an error */
#define _WDT_WINDOW_OPEN_25                  (0x00U) /* WDTAnWS[1:0]: window open period 25% */
#define _WDT_WINDOW_OPEN_50                  (0x01U) /* WDTAnWS[1:0]: 50% */
#define _WDT_WINDOW_OPEN_75                  (0x02U) /* WDTAnWS[1:0]: 75% */
#define _WDT_WINDOW_OPEN_100                 (0x03U) /* WDTAnWS[1:0]: 100% */
/* WDTAn enable register (WDTAnWDTE): start or restart code */
#define _WDT_START_CODE                      (0xACU)
/* EIINT channel control (EICn) */
#define _WDT_INT_MASK                        (0x0080U) /* EIMK */
#define _WDT_INT_REQUEST                     (0x1000U) /* EIRF */

#endif
