/*
 * Lists the hours a daily notification can be set to, each with an hour of day, a string key and a
 * display label; TIME_NOT_SET uses -1 to mean no notification. The companion builds label and key
 * arrays and turns a stored key back into a constant.
 */
package app.feed

enum class NotificationTime(val hour: Int, val key: String, val label: String) {
    TIME_NOT_SET(-1, "-1", "No notification"),
    TIME_MIDNIGHT(0, "0", "Midnight"),
    TIME_1_AM(1, "1", "1:00 AM"),
    TIME_2_AM(2, "2", "2:00 AM"),
    TIME_3_AM(3, "3", "3:00 AM"),
    TIME_4_AM(4, "4", "4:00 AM"),
    TIME_5_AM(5, "5", "5:00 AM"),
    TIME_6_AM(6, "6", "6:00 AM"),
    TIME_7_AM(7, "7", "7:00 AM"),
    TIME_8_AM(8, "8", "8:00 AM"),
    TIME_9_AM(9, "9", "9:00 AM"),
    TIME_10_AM(10, "10", "10:00 AM"),
    TIME_11_AM(11, "11", "11:00 AM"),
    TIME_NOON(12, "12", "Noon"),
    TIME_1_PM(13, "13", "1:00 PM"),
    TIME_2_PM(14, "14", "2:00 PM"),
    TIME_3_PM(15, "15", "3:00 PM"),
    TIME_4_PM(16, "16", "4:00 PM"),
    TIME_5_PM(17, "17", "5:00 PM"),
    TIME_6_PM(18, "18", "6:00 PM"),
    TIME_7_PM(19, "19", "7:00 PM"),
    TIME_8_PM(20, "20", "8:00 PM"),
    TIME_9_PM(21, "21", "9:00 PM"),
    TIME_10_PM(22, "22", "10:00 PM"),
    TIME_11_PM(23, "23", "11:00 PM");

    companion object {
        /**
         * Rebuilt on every read in declaration order, so labels[i] and keys[i] always describe the
         * same constant.
         */
        val labels: Array<String> get() {
            return values().map { it.label }.toTypedArray()
        }

        val keys: Array<String> get() {
            return values().map { it.key }.toTypedArray()
        }

        /**
         * Every key is distinct, so no constant is lost; fromKey("13") returns TIME_1_PM, and an
         * unknown key such as "24" returns null.
         */
        private val keyMap = values().associateBy(NotificationTime::key)

        fun fromKey(hourOfDay: String): NotificationTime? {
            return keyMap[hourOfDay]
        }

        val defaultTime: NotificationTime get() {
            return TIME_8_AM
        }

    }
}
