/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the interrupt controller (INTC) drivers.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef INTC_H
#define INTC_H

/* Filter control of the NMI and INTPn pins (FCLAnCTLm): detection */
#define _INTC_EDGE_FALLING                   (0x01U) /* falling edge */
#define _INTC_EDGE_RISING                    (0x02U) /* rising edge */
#define _INTC_EDGE_BOTH                      (0x03U) /* both edges */
#define _INTC_LEVEL_LOW                      (0x04U) /* low level */
#define _INTC_LEVEL_HIGH                     (0x05U) /* high level */
/* EIINT channel control (EICn) */
#define _INTC_INT_PRIORITY_MASK              (0x000FU) /* EIP */
#define _INTC_INT_TABLE_REFERENCE            (0x0040U) /* EITB */
#define _INTC_INT_MASK                       (0x0080U) /* EIMK */
#define _INTC_INT_REQUEST                    (0x1000U) /* EIRF */

#endif
