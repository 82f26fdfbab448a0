/*
 * Presents an annotation list as Annotations. The storage manager builds the list from the
 * callback, and iteration and the emptiness check read that list. Lookups by qualified name go to
 * DialogHolder with this instance as the source, so both lookups see the same computed list.
 */
package app.annotations

import app.delegates.getValue
import app.descriptors.AnnotationDescriptor
import app.descriptors.Annotations
import app.dialogs.DialogHolder
import app.functions.Callback
import app.names.FqName
import app.storage.StorageManager

open class AnnotationsList(storageManager: StorageManager, computation: Callback) : Annotations {
    // Computed lazily on first access through the storage manager
    private val annotations : List<AnnotationDescriptor> by storageManager.createLazyValue(computation)

    public final override fun iterator() : Iterator<AnnotationDescriptor> = annotations.iterator()

    public override fun isEmpty() : Boolean = annotations.isEmpty()

    /**
     * Final, like iterator and hasAnnotation, so subclasses can override only isEmpty; the lookup
     * goes through DialogHolder.
     */
    public final override fun findAnnotation(fqName : FqName) : AnnotationDescriptor? {
        return DialogHolder.findAnnotation(this,fqName)
    }

    public final override fun hasAnnotation(fqName : FqName) : Boolean {
        return DialogHolder.hasAnnotation(this,fqName)
    }

}
