package ps.ooredoo.danden.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SplitCollector(private val model: EditorViewModel, private val callback: (() -> Unit)?) :
    FlowCollector<Any?> {

    /**
     * The cut copy the split emits becomes the video being edited (the one postVideo uploads), then
     * processSplit runs.
     */
    override suspend fun emit(value: Any?) {
        withContext(Dispatchers.Main) { model.setCurrentFilePath(value as String) }
        processSplit()
    }

    suspend fun processSplit() {
        withContext(Dispatchers.Main) { callback?.invoke() }
    }
}
