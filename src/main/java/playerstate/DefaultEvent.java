/*
 * A field-less BaseEvent subtype, exposed through two prebuilt instances, instanceA and instanceB.
 */
package playerstate;



public final class DefaultEvent extends BaseEvent {

   public DefaultEvent() {
       super();
   }

   public static final DefaultEvent instanceA = new DefaultEvent();
   public static final DefaultEvent instanceB = new DefaultEvent();
}
