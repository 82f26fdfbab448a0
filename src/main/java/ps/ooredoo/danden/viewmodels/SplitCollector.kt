package ps.ooredoo.danden.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SplitCollector(model: EditorViewModel, private val callback: (() -> Unit)?) :
    FlowCollector<Any?> {

    /**
     * processSplit runs for each value the split emits.
     */
    override suspend fun emit(value: Any?) {
        processSplit()
    }

    suspend fun processSplit() {
        withContext(Dispatchers.Main) { callback?.invoke() }
    }
}
