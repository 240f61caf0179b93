/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the A/D interrupt request routing (AIR) of the A/D, DMA and ABFG drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef ADC_AIR_H
#define ADC_AIR_H

/* AIR request n: bit n % 32 of the request select registers AIRISELR0 (requests 0-31) and AIRISELR1 (32-63);
   a cleared bit routes the request to the interrupt controller (INTAIRINTREQn), a set bit to the DMA */
#define _AIR_REQUEST_BIT(n)                  (1UL << ((n) & 0x1FUL))
/* EIINT channel control (EICn) */
#define _AIR_INT_MASK                        (0x0080U) /* EIMK */
#define _AIR_INT_REQUEST                     (0x1000U) /* EIRF */

#endif
