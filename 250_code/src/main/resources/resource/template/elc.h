/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the event link controller (ELC).
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef ELC_H
#define ELC_H

#include "r_cg_macrodriver.h"

/* Event output destination select registers (ELSELRn): link destination of event n */
#define _00_ELC_EVENT_LINK_OFF      (0x00U) /* event n is not linked */
#define _01_ELC_EVENT_LINK_AD       (0x01U) /* A/D converter (conversion start) */
#define _02_ELC_EVENT_LINK_TI00     (0x02U) /* TAU0 channel 0 timer input */
#define _03_ELC_EVENT_LINK_TI01     (0x03U) /* TAU0 channel 1 timer input */

#endif
