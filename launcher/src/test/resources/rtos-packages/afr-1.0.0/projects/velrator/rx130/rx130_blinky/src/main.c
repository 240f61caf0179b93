/* Sample project of the example FreeRTOS package: one task toggles a counter each tick. */
#include "FreeRTOS.h"
#include "task.h"

static volatile unsigned long blink_count;

static void blink_task(void *param)
{
    (void) param;
    for (;;)
    {
        blink_count++;
        vTaskDelay(1);
    }
}

void main(void)
{
    xTaskCreate(blink_task, "blink", configMINIMAL_STACK_SIZE, NULL, 1, NULL);
    vTaskStartScheduler();
}
