/* tx_user.h of the example Azure RTOS kernel package for RX, version 6.1.0: the kernel options that the
   RTOS configurator's kernel page sets (each #define below is rewritten with its setting on Generate Code). */

#ifndef TX_USER_H
#define TX_USER_H

#define TX_MAX_PRIORITIES               32
#define TX_TIMER_TICKS_PER_SECOND       100
#define TX_MINIMUM_STACK                200

#endif /* TX_USER_H */
