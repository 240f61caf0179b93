/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the event link controller (ELC) drivers: register bit values.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef ELC_H
#define ELC_H

/* Event link setting registers (ELSRn): event signal numbers of the link sources */
#define _01_ELC_EVENT_SRC_MTU0_TGIA0    (0x01U)
#define _02_ELC_EVENT_SRC_MTU0_TGIB0    (0x02U)
#define _03_ELC_EVENT_SRC_MTU0_TGIC0    (0x03U)
#define _04_ELC_EVENT_SRC_MTU0_TGID0    (0x04U)
#define _05_ELC_EVENT_SRC_MTU0_TCIV0    (0x05U)
#define _1F_ELC_EVENT_SRC_CMT1_CMI1     (0x1FU)
#define _22_ELC_EVENT_SRC_TMR0_CMIA0    (0x22U)
#define _23_ELC_EVENT_SRC_TMR0_CMIB0    (0x23U)
#define _24_ELC_EVENT_SRC_TMR0_OVI0     (0x24U)

/* Interrupt priority level (IPR) */
#define _00_ELC_PRIORITY_LEVEL0         (0x00U)
#define _01_ELC_PRIORITY_LEVEL1         (0x01U)
#define _02_ELC_PRIORITY_LEVEL2         (0x02U)
#define _03_ELC_PRIORITY_LEVEL3         (0x03U)
#define _04_ELC_PRIORITY_LEVEL4         (0x04U)
#define _05_ELC_PRIORITY_LEVEL5         (0x05U)
#define _06_ELC_PRIORITY_LEVEL6         (0x06U)
#define _07_ELC_PRIORITY_LEVEL7         (0x07U)
#define _08_ELC_PRIORITY_LEVEL8         (0x08U)
#define _09_ELC_PRIORITY_LEVEL9         (0x09U)
#define _0A_ELC_PRIORITY_LEVEL10        (0x0AU)
#define _0B_ELC_PRIORITY_LEVEL11        (0x0BU)
#define _0C_ELC_PRIORITY_LEVEL12        (0x0CU)
#define _0D_ELC_PRIORITY_LEVEL13        (0x0DU)
#define _0E_ELC_PRIORITY_LEVEL14        (0x0EU)
#define _0F_ELC_PRIORITY_LEVEL15        (0x0FU)

#endif
