/* FreeRTOSConfig.h of the example FreeRTOS kernel package for RX, version 1.0.0: the kernel options that the
   RTOS configurator's kernel page sets (each #define below is rewritten with its setting on Generate Code). */

#ifndef FREERTOS_CONFIG_H
#define FREERTOS_CONFIG_H

#define configUSE_PREEMPTION                    1
#define configTICK_RATE_HZ                      1000
#define configMAX_PRIORITIES                    7
#define configMINIMAL_STACK_SIZE                128
#define configTOTAL_HEAP_SIZE                   8192
#define configMAX_SYSCALL_INTERRUPT_PRIORITY    4

#endif /* FREERTOS_CONFIG_H */
