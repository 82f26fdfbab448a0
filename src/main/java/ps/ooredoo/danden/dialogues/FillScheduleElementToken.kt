/*
 * Guava TypeToken subclass that keeps the List<Int> type at runtime.
 */
package ps.ooredoo.danden.dialogues

import com.google.common.reflect.TypeToken

class FillScheduleElementToken : TypeToken<List<Int>>()
