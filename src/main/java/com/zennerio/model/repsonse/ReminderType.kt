/*
 * Lists how often a reminder is shown, from every app open to never.
 */
package com.zennerio.model.repsonse

enum class ReminderType {

    /**
     * 每次打开app的时候
     */
    REMINDER_TYPE_EVERY_OPEN,

    /**
     * 每天一时间点
     */
    REMINDER_TYPE_DAILY,

    /**
     * 每周一时间点
     */
    REMINDER_TYPE_WEEKLY,

    /**
     * 永不提醒
     */
    REMINDER_TYPE_NEVER,
}
