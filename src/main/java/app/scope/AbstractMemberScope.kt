/*
 * Answers member lookups by forwarding each query, with its arguments unchanged, to the scope a
 * subclass returns from getWorkerScope, and hands back that scope's result. A subclass supplies
 * only the worker scope. It may override the variable, function and descriptor lookups but not the
 * classifier or name-set lookups. getDeepestScope walks through nested wrappers of this kind to
 * reach the innermost real scope.
 */
package app.scope

import functions.ConsumerFunction
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import names.Name
import descriptors.ClassifierDescriptor

abstract class AbstractMemberScope : MemberScope {
    @Override
    override fun getContributedVariables(name: Name, location: NoLookupLocation): Collection<SimpleConversionHandler> {
        return this.getWorkerScope().getContributedVariables(name, location)
    }

    @Override
    override fun getContributedFunctions(name: Name, location: NoLookupLocation): Collection<ConversionHandler> {
        return this.getWorkerScope().getContributedFunctions(name, location)
    }

    /**
     * Marked final, like the three name-set getters, so every subclass answers these queries
     * exactly as its worker scope does.
     */
    @Override
    final override fun getContributedClassifier(
        name: Name,
        location: NoLookupLocation
    ): ClassifierDescriptor? {
        return this.getWorkerScope().getContributedClassifier(name, location)
    }

    @Override
    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: ConsumerFunction<in Name?>
    ): Collection<DeclarationDescriptor> {
        return this.getWorkerScope().getContributedDescriptors(kindFilter, nameFilter)
    }

    @Override
    final override fun getFunctionNames(): Set<Name> {
        return this.getWorkerScope().getFunctionNames()
    }

    @Override
    final override fun getVariableNames(): Set<Name> {
        return this.getWorkerScope().getVariableNames()
    }

    @Override
    final override fun getClassifierNames(): Set<Name>? {
        return this.getWorkerScope().getClassifierNames()
    }

    /**
     * Recurses while the worker is itself an AbstractMemberScope. For example, A wrapping B
     * wrapping plain scope C returns C, and A wrapping C returns C directly.
     */
    fun getDeepestScope(): MemberScope {
        return if ((this.getWorkerScope() is AbstractMemberScope)) {
            (this.getWorkerScope() as AbstractMemberScope).getDeepestScope()
        } else {
            this.getWorkerScope()
        }
    }

    /**
     * Called again on every lookup, so each query goes to whatever scope this returns at that
     * moment.
     */
    abstract fun getWorkerScope(): MemberScope
}
