// LEFT OUT OF THE BUILD FOR GOOD: the library members that PreferenceStore.kt carried, moved here
// unchanged. They are merged internals of other libraries (kotlin-reflect's Java type enhancement
// resolve/finishResolve/mapTypeArgument, Firebase analytics logEvent, material's typeface applier,
// NavigationView and ExtendedFloatingActionButton callbacks, window insets, a spread list builder,
// a Task helper) and name hundreds of obfuscated classes; none of the app calls them. The app part
// (the "user" preferences) stays in PreferenceStore.kt.
package app.storage

import analytics.EventLogger
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.c0_2
import annotations.Annotations
import app.http.FlexibleType
import app.http.KotlinType
import app.http.RawType
import app.http.ReverseTuneApiHolder
import app.http.TypeConstructor
import app.http.TypeProjection
import app.http.TypeUtils
import app.http.UnwrappedType
import app.misc.MiscUtils
import app.misc.ResultMapper
import app.misc.TaskResult
import attributes.AttributeFactory
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import config.EnhancementConfig
import connector.AnalyticsConnector
import conversion.CollectionConversion
import defaults.Defaults
import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import enhancement.EnhancedTypeAnnotations
import enhancement.NotNullTypeVariable
import enhancement.TypeQualifiers
import fonts.TypefaceApplier
import functions.IndexedFunction
import java.lang.reflect.Type
import java.util.Optional
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeComponentPosition
import layout.InsetsHolder
import mapping.CollectionMapping
import menu.MenuCallback
import menu.MyTunesAdapter
import names.QualifiedName
import ps.ooredoo.danden.models.GetPlansBO
import ps.ooredoo.danden.models.UserBO
import repository.ForgotPassRepository
import request.RequestParams
import resolution.DescriptorUtils
import results.CountedResult
import sizing.SizeSpec
import text.StringUtils
import typechecks.TypeChecks
import util.Iterables
import viewcompat.InsetsListener
import viewcompat.WindowInsetsCompat
import wrapping.Enhancements

/**
 * Each interface member reads target and casts it to the type that member needs, so one instance
 * serves only the members that match what it was built with. The list members need the capacity
 * constructor. createLayoutParams, toVoidSource and onDetached never read target, and resolve
 * reads it only for definitelyNotNull qualifiers.
 */
class PreferenceStoreLibraryPart : EventLogger, TypefaceApplier, MenuCallback, InsetsListener, SizeSpec, ResultMapper,
    ForgotPassRepository {

    /**
     * The StringUtils argument is not kept; target becomes Defaults.DEFAULT.
     */
    constructor(arg: StringUtils) {
        target = Defaults.DEFAULT
    }
    constructor(target: Any?) {
        this.target = target
    }
    /**
     * Creates the ArrayList that size2, toArray2, add2 and addAll2 cast target to; capacity only
     * presizes it.
     */
    constructor(capacity: Int) {
        target = ArrayList<Any?>(capacity)
    }
    /**
     * With target null, every member that casts target throws.
     */
    constructor() {
        target = null
    }


    /**
     * The constructors set target, and no member here reassigns it.
     */
    var target: Any? = null

    /**
     * Requires target to be a NavigationView and always returns false, whatever item is passed.
     */
    override fun onNavigationItemSelected(p: MyTunesAdapter, item: MenuItem): Boolean {
        target as NavigationView

        return false
    }

    override fun onDetached(p: MyTunesAdapter) {
    }

    /**
     * Only the left, top and right system-window insets are copied into the holder before
     * applyInsets runs. The insets object is returned as it came.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val holder = target as InsetsHolder
        holder.insetLeft = insets.systemWindowInsetLeft
        holder.insetTop = insets.systemWindowInsetTop
        holder.insetRight = insets.systemWindowInsetRight
        holder.applyInsets()

        return insets
    }

    /**
     * Both dimensions are WRAP_CONTENT, whatever target holds.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    override fun getMeasuredHeight2(): Int {

        return (target as ExtendedFloatingActionButton).measuredHeight
    }

    override fun getEndPadding(): Int {

        return (target as ExtendedFloatingActionButton).m0_3
    }

    override fun getStartPadding(): Int {

        return (target as ExtendedFloatingActionButton).n0
    }
    /**
     * The result is the measured width minus twice collapsedPadding, plus m0_3 and n0. For
     * example, width 200, collapsedPadding 16, m0_3 12 and n0 12 give 200 − 32 + 24 = 192.
     */
    override fun getFullWidth(): Int {
        val fab = target as ExtendedFloatingActionButton
        return fab.measuredWidth - fab.collapsedPadding * 2 +
                fab.m0_3 + fab.n0
    }

    /**
     * The argument is ignored; the result always comes from MiscUtils.forResult(true).
     */
    override fun toVoidSource(any: Any?): TaskResult {

        return MiscUtils.forResult(true)
    }


    /**
     * The key must be a RequestParams or null, or the cast throws. A null result from the wrapped
     * repository becomes an empty Optional.
     */
    override fun findOptional(key: Any?): Optional<Any> {

        return Optional.ofNullable((target as ForgotPassRepository).findOptional(key as RequestParams?))
    }

    fun size2(): Int {
        return (target as ArrayList<*>).size
    }

    /**
     * ArrayList.toArray fills arr when it is large enough; otherwise it returns a new array of
     * arr's runtime type.
     */
    fun <T: Any?> toArray2(arr: Array<T>): Array<T> {

        return (target as ArrayList<*>).toArray(arr)
    }

    fun add2(item: Any?) {
        (target as ArrayList<Any?>).add(item)
    }
    /**
     * A null argument adds nothing. Collection is tested before Iterable because every Collection
     * is also an Iterable, so collections take the bulk addAll path. An Iterator is drained and
     * left exhausted, and any other type throws UnsupportedOperationException naming its class.
     */
    fun addAll2(elements: Any?) {
        if (elements == null) {
            return
        }

        if (elements is Array<*>) {
            // An empty array is skipped; otherwise ensureCapacity grows the list once before the
            // copy.
            if (elements.isNotEmpty()) {
                (target as ArrayList<Any?>).apply {
                    ensureCapacity(size + elements.size)
                    addAll(elements)
                }
            }
        } else if (elements is Collection<*>) {
            (target as ArrayList<Any?>).addAll(elements)
        } else if (elements is Iterable<*>) {
            elements.forEach {
                (target as ArrayList<Any?>).add(it)
            }
        } else if (elements is Iterator<*>) {
            while (elements.hasNext()) {
                (target as ArrayList<Any?>).add(elements.next())
            }
        } else {
            throw UnsupportedOperationException("Don't know how to spread " + elements.javaClass.toString())
        }

    }


    // Returns the enhanced type (or null), the number of positions consumed and the warning flag.
    fun resolve(v: ReverseTuneApiHolder, b: IndexedFunction, i: Int,

                position: TypeComponentPosition, z1: Boolean,

                z: Boolean): androidx.appcompat.widget.a_2 {

        // when both flags are set the type arguments are left as they are
        val failureExpr = z1 && z

        // An inflexible type with no arguments, or a type with no declaration descriptor, yields
        // no enhanced type and consumes a single position.
        if ((position == TypeComponentPosition.INFLEXIBLE) && v.getArguments().isEmpty()) {
            return androidx.appcompat.widget.a_2(null, 1, false)
        }
        val h = v.getConstructor().getDeclarationDescriptor() ?: return androidx.appcompat.widget.a_2(null, 1, false)
        // The qualifiers for this type are read at index i; its arguments are read from i + 1
        // onward in finishResolve.
        val ignrave = b.invoke(i) as TypeQualifiers

        var kotlinType: ClassifierDescriptor? = null
        // Mutability changes only for flexible bounds of class types. That means a READ_ONLY lower
        // bound whose name is in readOnlyToMutable, or a MUTABLE upper bound whose name is in
        // mutableToReadOnly.
        if (position != TypeComponentPosition.INFLEXIBLE && h is ClassDescriptor) {

            if (ignrave.mutability == MutabilityQualifier.READ_ONLY && position == TypeComponentPosition.FLEXIBLE_LOWER
                && CollectionMapping.readOnlyToMutable.containsKey(DescriptorUtils.fqNameOf(h))) {
                // Given the containsKey check above, the throw fires only when the entry's value
                // is null.
                val analog = CollectionMapping.readOnlyToMutable[DescriptorUtils.fqNameOf(h)] as QualifiedName?
                    ?: throw IllegalArgumentException("Given class $h is not a mutable collection")
                val mutableAnalog = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.e(h).j(analog)
                return finishResolve(v, b, i, position, z1, c = ignrave, mutableAnalog, failureExpr)
            }
            if (ignrave.mutability == MutabilityQualifier.MUTABLE && position == TypeComponentPosition.FLEXIBLE_UPPER) {
                if (CollectionMapping.mutableToReadOnly.containsKey(DescriptorUtils.fqNameOf(h))) {
                    kotlinType = CollectionConversion.toReadOnly(h)
                }
            }

        }
        // When neither mutability rule applied, kotlinType stays null and finishResolve keeps the
        // original constructor.
        return finishResolve(v, b, i, position, z1, c = ignrave, kotlinType, failureExpr)
    }

    /**
     * Builds the enhanced type from the chosen classifier, the qualifiers c and the recursively
     * enhanced arguments. It returns that type together with the number of positions it covered
     * and the warning flag.
     */
    private fun finishResolve(
        v: ReverseTuneApiHolder, b: IndexedFunction, i: Int, position: TypeComponentPosition, z1: Boolean,
        c: TypeQualifiers, kotlinType: ClassifierDescriptor?, failureExpr: Boolean)
            : androidx.appcompat.widget.a_2 {

        var nullable: Boolean? = null
        // Inflexible positions never take a nullability from the qualifiers; nullable stays null
        // and the type's own marking is kept. Otherwise NULLABLE maps to true, NOT_NULL to false
        // and anything else to null.
        if (position != TypeComponentPosition.INFLEXIBLE) {
            nullable = when (c.nullability) {
                NullabilityQualifier.NULLABLE -> true
                NullabilityQualifier.NOT_NULL -> false
                else -> null
            }
        }

        val typeConstructor: TypeConstructor = kotlinType?.getTypeConstructor() ?: v.getConstructor()
        // Each argument advances nextIndex by the count it reports. Example: i = 4 with two plain
        // one-position arguments gives nextIndex 5, then 6, then 7, and a subtree size of 3. With
        // failureExpr every count is 0, so the size is 1.
        var nextIndex = i + 1

        val arguments = v.getArguments()
        val parameters = typeConstructor.getParameters()
        val it = arguments.iterator()
        val iterator = parameters.iterator()
        // Arguments and the constructor's parameters are walked in pairs, so any surplus on the
        // longer side is dropped.
        val mainTypeArguments = ArrayList<TypeProjection?>(
            Math.min(Iterables.sizeOrDefault(arguments), Iterables.sizeOrDefault(parameters)))

        while (it.hasNext() && iterator.hasNext()) {
            val r0 = it.next()
            val p0 = iterator.next()
            // Outside failureExpr a star projection takes one position. Under FORCE_FLEXIBILITY it
            // gets a type built from the argument with nullability false and true; otherwise it
            // gets no replacement.
            val e = if (failureExpr) {
                CountedResult(0, null as Any?)
            } else if (!r0.isStarProjection()) {
                mapTypeArgument(r0.getType().unwrap(), b, nextIndex, z1)
            } else if ((b.invoke(nextIndex) as TypeQualifiers).nullability == NullabilityQualifier.FORCE_FLEXIBILITY) {
                val arg = r0.getType().unwrap()
                CountedResult(1, kotlin.reflect.jvm.internal.impl.types.d_2.a(
                    c0_2.W(arg).withNullability(false), c0_2.m0(arg).withNullability(true)))
            } else {
                CountedResult(1, null as Any?)
            }
            nextIndex += e.count
            val type = e.value as KotlinType?
            val kotlinTypeArgument = if (type != null) {
                kotlin.reflect.jvm.internal.impl.types.typeUtil.a_2.e(type, r0.getProjectionKind(), p0)
            } else if ((kotlinType != null) && (!r0.isStarProjection())) {
                kotlin.reflect.jvm.internal.impl.types.typeUtil.a_2.e(r0.getType(), r0.getProjectionKind(), p0)
            } else if (kotlinType != null) {
                TypeUtils.makeStarProjection(p0)
            } else {
                null
            }
            mainTypeArguments.add(kotlinTypeArgument)
        }
        val subtreeSize = nextIndex - i

        // With no classifier swap, no nullability and no enhanced argument, null is returned.
        // subtreeSize still lets the caller skip this type's positions.
        if (kotlinType == null && nullable == null) {
            if (mainTypeArguments.all { it == null }) {
                return androidx.appcompat.widget.a_2(null, subtreeSize, false)
            }
        }
        // The mutability and nullability markers are added only for what actually changed, and the
        // filter drops the nulls.
        val annotationsList = arrayOf(v.getAnnotations(),
            if (kotlinType != null) EnhancedTypeAnnotations.enhancedMutability else null,
            if (nullable != null) EnhancedTypeAnnotations.enhancedNullability else null).filterIsInstance<Annotations>()

        val typeAttributes = AttributeFactory.fromAnnotations(
            when (annotationsList.size) {
                0 -> throw IllegalStateException("At least one Annotations object expected")
                // A single Annotations is used as it is; several are combined into one.
                1 -> kotlin.collections.d_2.H1(annotationsList) as Annotations
                else -> kotlin.reflect.jvm.internal.impl.descriptors.annotations.c_2(kotlin.collections.d_2.P1(annotationsList))
            }
        )

        val originalArguments = v.getArguments()
        val enhancedIterator = mainTypeArguments.iterator()
        val second = originalArguments.iterator()
        val destination = ArrayList<TypeProjection>(
            Math.min(Iterables.sizeOrDefault(mainTypeArguments), Iterables.sizeOrDefault(originalArguments)))
        // A null entry in mainTypeArguments falls back to the original projection at the same
        // place.
        while (enhancedIterator.hasNext() && second.hasNext()) {
            val next = enhancedIterator.next()
            val orig: TypeProjection = second.next()
            destination.add(next ?: orig)
        }

        // An explicit nullability from the qualifiers wins; otherwise the type keeps its own
        // isMarkedNullable.
        var enhancedType: ReverseTuneApiHolder = kotlin.reflect.jvm.internal.impl.types.d_2.d(typeAttributes,
            typeConstructor, destination, nullable ?: v.isMarkedNullable())
        // A definitelyNotNull qualifier wraps the type in NotNullTypeVariable. This is the only
        // place where resolve needs target, which must then be an EnhancementConfig.
        if (c.definitelyNotNull) {
            target as EnhancementConfig
            enhancedType = NotNullTypeVariable(enhancedType)
        }

        // The warning flag is set only when nullability was changed and the qualifiers are marked
        // forWarning.
        val isDefScape = nullable != null && c.forWarning

        return androidx.appcompat.widget.a_2(enhancedType, subtreeSize, isDefScape)
    }


    /**
     * Enhances one type argument at index i. It returns how many positions the argument covered,
     * together with the new type, or null when the type is unchanged.
     */
    fun mapTypeArgument(a1: UnwrappedType, b: IndexedFunction,
                        i: Int, z1: Boolean): CountedResult {

        // Error types are left as they are and count as one position.
        if (TypeChecks.isError(a1)) {
            return CountedResult(1, null as Any?)
        }

        return when (a1) {
            is FlexibleType -> {
                // Both bounds are resolved at the same index, so the count returned is the lower
                // bound's. isRaw goes into the first flag slot of resolve and z1 into the second.
                val isRaw = a1 is RawType
                val resolve1 = resolve(a1.lowerBound, b, i, TypeComponentPosition.FLEXIBLE_LOWER, isRaw, z1)
                val resolve2 = resolve(a1.upperBound, b, i, TypeComponentPosition.FLEXIBLE_UPPER, isRaw, z1)
                val lowerType = resolve1.c as ReverseTuneApiHolder?
                val upperType = resolve2.c as ReverseTuneApiHolder?
                var result: UnwrappedType? = null
                if ((lowerType != null) || upperType != null) {
                    // When neither bound carries the warning flag, the result is a fresh flexible
                    // type, raw if the input was raw. A null bound is replaced by the original
                    // one.
                    if ((!resolve1.a) && !resolve2.a) {
                        result = if (isRaw) {
                            kotlin.reflect.jvm.internal.impl.load.java.lazy.types.c_2(
                                lowerType ?: a1.lowerBound, upperType ?: a1.upperBound)
                        } else {
                            kotlin.reflect.jvm.internal.impl.types.d_2.a(
                                lowerType ?: a1.lowerBound, upperType ?: a1.upperBound)
                        }
                    } else {
                        // With a warning, the enhancement is wrapped around the original type.
                        // lowerType!! holds here because at least one bound changed and upperType
                        // is null.
                        val type = if (upperType != null) {
                            kotlin.reflect.jvm.internal.impl.types.d_2.a(lowerType ?: upperType, upperType)
                        } else {
                            lowerType!!
                        }
                        result = Enhancements.wrap(a1, type)
                    }
                }
                CountedResult(resolve1.b, result)
            }
            is ReverseTuneApiHolder -> {
                val resolve1 = resolve(a1, b, i, TypeComponentPosition.INFLEXIBLE, false, z1)
                // An inflexible type is wrapped only when its resolve set the warning flag;
                // otherwise the enhanced type, or null, is returned directly.
                val aType: UnwrappedType? = if (resolve1.a) {
                    Enhancements.wrap(a1, resolve1.c as ReverseTuneApiHolder?)
                } else {
                    resolve1.c as ReverseTuneApiHolder?
                }

                CountedResult(resolve1.b, aType)
            }
            else -> throw NoWhenBranchMatchedException()
        }


    }

    /**
     * Forwards the bundle unchanged under the fixed strings "clx" and "_ae"; target must be an
     * AnalyticsConnector.
     */
    override fun logEvent(bundle: Bundle?) {
        (target as AnalyticsConnector).logEvent("clx", "_ae", bundle)
    }

    /**
     * The second call runs only when the first one returns true for the given typeface.
     */
    override fun applyTypeface(typeface: Typeface?) {
        (target as com.google.android.material.internal.b_2).apply {
            if (m(typeface)) {
                i(false)
            }

        }
    }

}
