package ps.ooredoo.danden.viewmodels

import ge.a_2
import kotlinx.coroutines.flow.FlowCollector

class SplitCollector(model: EditorViewModel, callback: a_2) :
    FlowCollector<Any?> {

    /**
     * z gets each value before processSplit runs for it.
     */
    override suspend fun emit(value: Any?) {
        androidx.activity.b_2.z(value)
        processSplit()
    }

    suspend fun processSplit() {
    }
}
