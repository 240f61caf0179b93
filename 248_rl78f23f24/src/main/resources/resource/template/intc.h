/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the external interrupts (INTP).
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef INTC_H
#define INTC_H

/* External interrupt rising edge enable register 0 (EGP0) */
#define _01_INTP0_EDGE_RISING_SEL    (0x01U)
#define _02_INTP1_EDGE_RISING_SEL    (0x02U)
#define _04_INTP2_EDGE_RISING_SEL    (0x04U)
#define _08_INTP3_EDGE_RISING_SEL    (0x08U)
#define _10_INTP4_EDGE_RISING_SEL    (0x10U)
#define _20_INTP5_EDGE_RISING_SEL    (0x20U)
#define _40_INTP6_EDGE_RISING_SEL    (0x40U)
#define _80_INTP7_EDGE_RISING_SEL    (0x80U)
/* External interrupt rising edge enable register 1 (EGP1) */
#define _01_INTP8_EDGE_RISING_SEL    (0x01U)
#define _02_INTP9_EDGE_RISING_SEL    (0x02U)
#define _04_INTP10_EDGE_RISING_SEL    (0x04U)
#define _08_INTP11_EDGE_RISING_SEL    (0x08U)
#define _10_INTP12_EDGE_RISING_SEL    (0x10U)
#define _20_INTP13_EDGE_RISING_SEL    (0x20U)
/* External interrupt falling edge enable register 0 (EGN0) */
#define _01_INTP0_EDGE_FALLING_SEL    (0x01U)
#define _02_INTP1_EDGE_FALLING_SEL    (0x02U)
#define _04_INTP2_EDGE_FALLING_SEL    (0x04U)
#define _08_INTP3_EDGE_FALLING_SEL    (0x08U)
#define _10_INTP4_EDGE_FALLING_SEL    (0x10U)
#define _20_INTP5_EDGE_FALLING_SEL    (0x20U)
#define _40_INTP6_EDGE_FALLING_SEL    (0x40U)
#define _80_INTP7_EDGE_FALLING_SEL    (0x80U)
/* External interrupt falling edge enable register 1 (EGN1) */
#define _01_INTP8_EDGE_FALLING_SEL    (0x01U)
#define _02_INTP9_EDGE_FALLING_SEL    (0x02U)
#define _04_INTP10_EDGE_FALLING_SEL    (0x04U)
#define _08_INTP11_EDGE_FALLING_SEL    (0x08U)
#define _10_INTP12_EDGE_FALLING_SEL    (0x10U)
#define _20_INTP13_EDGE_FALLING_SEL    (0x20U)
/* INTP4 to INTP6 requests to the interrupt control circuit disabled */
#define _01_INTP4_REQUEST_DISABLED    (0x01U)
#define _02_INTP5_REQUEST_DISABLED    (0x02U)
#define _04_INTP6_REQUEST_DISABLED    (0x04U)

#endif
