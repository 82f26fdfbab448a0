/*
 * A model type that declares no fields, constructors or methods of its own.
 */
package ps.ooredoo.danden.models;

public class EmptyObject {
}
